package com.welsalio.app.dkplayer;

// Drawable resource id constants, covering emoji images and ExoPlayer control and icon resources.
public final class R$drawable {
  /**
   * Each id packs three fields: the top byte 0x7f marks the app package, the next byte 0x08 is the
   * drawable type, and the low 16 bits are the entry index, here 0x0722 (1826). The 392 constants
   * in this class use indices 1826 through 2217. Because these are static final ints, javac copies
   * their values into every class that uses them. Changing a value here without recompiling all of
   * those classes leaves them holding the old id.
   */
  public static final int emoji_1f646 = 0x7f080722;

  /**
   * Suffixed variants sit directly after their base name and take the next five ids, here
   * 0x7f080723 to 0x7f080727 after the base's 0x7f080722. Bases without variants, such as
   * emoji_1f648, are followed directly by the next base. Stepping from a base id by offsets 1 to 5
   * is therefore correct only for bases that have all five variants.
   */
  public static final int emoji_1f646_1f3fb = 0x7f080723;

  public static final int emoji_1f646_1f3fc = 0x7f080724;

  public static final int emoji_1f646_1f3fd = 0x7f080725;

  public static final int emoji_1f646_1f3fe = 0x7f080726;

  public static final int emoji_1f646_1f3ff = 0x7f080727;

  public static final int emoji_1f647 = 0x7f080728;

  public static final int emoji_1f647_1f3fb = 0x7f080729;

  public static final int emoji_1f647_1f3fc = 0x7f08072a;

  public static final int emoji_1f647_1f3fd = 0x7f08072b;

  public static final int emoji_1f647_1f3fe = 0x7f08072c;

  public static final int emoji_1f647_1f3ff = 0x7f08072d;

  public static final int emoji_1f648 = 0x7f08072e;

  public static final int emoji_1f649 = 0x7f08072f;

  public static final int emoji_1f64a = 0x7f080730;

  public static final int emoji_1f64b = 0x7f080731;

  public static final int emoji_1f64b_1f3fb = 0x7f080732;

  public static final int emoji_1f64b_1f3fc = 0x7f080733;

  public static final int emoji_1f64b_1f3fd = 0x7f080734;

  public static final int emoji_1f64b_1f3fe = 0x7f080735;

  public static final int emoji_1f64b_1f3ff = 0x7f080736;

  public static final int emoji_1f64c = 0x7f080737;

  public static final int emoji_1f64c_1f3fb = 0x7f080738;

  public static final int emoji_1f64c_1f3fc = 0x7f080739;

  public static final int emoji_1f64c_1f3fd = 0x7f08073a;

  public static final int emoji_1f64c_1f3fe = 0x7f08073b;

  public static final int emoji_1f64c_1f3ff = 0x7f08073c;

  public static final int emoji_1f64d = 0x7f08073d;

  public static final int emoji_1f64d_1f3fb = 0x7f08073e;

  public static final int emoji_1f64d_1f3fc = 0x7f08073f;

  public static final int emoji_1f64d_1f3fd = 0x7f080740;

  public static final int emoji_1f64d_1f3fe = 0x7f080741;

  public static final int emoji_1f64d_1f3ff = 0x7f080742;

  public static final int emoji_1f64e = 0x7f080743;

  public static final int emoji_1f64e_1f3fb = 0x7f080744;

  public static final int emoji_1f64e_1f3fc = 0x7f080745;

  public static final int emoji_1f64e_1f3fd = 0x7f080746;

  public static final int emoji_1f64e_1f3fe = 0x7f080747;

  public static final int emoji_1f64e_1f3ff = 0x7f080748;

  public static final int emoji_1f64f = 0x7f080749;

  public static final int emoji_1f64f_1f3fb = 0x7f08074a;

  public static final int emoji_1f64f_1f3fc = 0x7f08074b;

  public static final int emoji_1f64f_1f3fd = 0x7f08074c;

  public static final int emoji_1f64f_1f3fe = 0x7f08074d;

  public static final int emoji_1f64f_1f3ff = 0x7f08074e;

  public static final int emoji_1f680 = 0x7f08074f;

  public static final int emoji_1f681 = 0x7f080750;

  public static final int emoji_1f682 = 0x7f080751;

  public static final int emoji_1f683 = 0x7f080752;

  public static final int emoji_1f684 = 0x7f080753;

  public static final int emoji_1f685 = 0x7f080754;

  public static final int emoji_1f686 = 0x7f080755;

  public static final int emoji_1f687 = 0x7f080756;

  public static final int emoji_1f688 = 0x7f080757;

  public static final int emoji_1f689 = 0x7f080758;

  public static final int emoji_1f68a = 0x7f080759;

  public static final int emoji_1f68b = 0x7f08075a;

  public static final int emoji_1f68c = 0x7f08075b;

  public static final int emoji_1f68d = 0x7f08075c;

  public static final int emoji_1f68e = 0x7f08075d;

  public static final int emoji_1f68f = 0x7f08075e;

  public static final int emoji_1f690 = 0x7f08075f;

  public static final int emoji_1f691 = 0x7f080760;

  public static final int emoji_1f692 = 0x7f080761;

  public static final int emoji_1f693 = 0x7f080762;

  public static final int emoji_1f694 = 0x7f080763;

  public static final int emoji_1f695 = 0x7f080764;

  public static final int emoji_1f696 = 0x7f080765;

  public static final int emoji_1f697 = 0x7f080766;

  public static final int emoji_1f698 = 0x7f080767;

  public static final int emoji_1f699 = 0x7f080768;

  public static final int emoji_1f69a = 0x7f080769;

  public static final int emoji_1f69b = 0x7f08076a;

  public static final int emoji_1f69c = 0x7f08076b;

  public static final int emoji_1f69d = 0x7f08076c;

  public static final int emoji_1f69e = 0x7f08076d;

  public static final int emoji_1f69f = 0x7f08076e;

  public static final int emoji_1f6a0 = 0x7f08076f;

  public static final int emoji_1f6a1 = 0x7f080770;

  public static final int emoji_1f6a2 = 0x7f080771;

  public static final int emoji_1f6a3 = 0x7f080772;

  public static final int emoji_1f6a3_1f3fb = 0x7f080773;

  public static final int emoji_1f6a3_1f3fc = 0x7f080774;

  public static final int emoji_1f6a3_1f3fd = 0x7f080775;

  public static final int emoji_1f6a3_1f3fe = 0x7f080776;

  public static final int emoji_1f6a3_1f3ff = 0x7f080777;

  public static final int emoji_1f6a4 = 0x7f080778;

  public static final int emoji_1f6a5 = 0x7f080779;

  public static final int emoji_1f6a6 = 0x7f08077a;

  public static final int emoji_1f6a7 = 0x7f08077b;

  public static final int emoji_1f6a8 = 0x7f08077c;

  public static final int emoji_1f6a9 = 0x7f08077d;

  public static final int emoji_1f6aa = 0x7f08077e;

  public static final int emoji_1f6ab = 0x7f08077f;

  public static final int emoji_1f6ac = 0x7f080780;

  public static final int emoji_1f6ad = 0x7f080781;

  public static final int emoji_1f6ae = 0x7f080782;

  public static final int emoji_1f6af = 0x7f080783;

  public static final int emoji_1f6b0 = 0x7f080784;

  public static final int emoji_1f6b1 = 0x7f080785;

  public static final int emoji_1f6b2 = 0x7f080786;

  public static final int emoji_1f6b3 = 0x7f080787;

  public static final int emoji_1f6b4 = 0x7f080788;

  public static final int emoji_1f6b4_1f3fb = 0x7f080789;

  public static final int emoji_1f6b4_1f3fc = 0x7f08078a;

  public static final int emoji_1f6b4_1f3fd = 0x7f08078b;

  public static final int emoji_1f6b4_1f3fe = 0x7f08078c;

  public static final int emoji_1f6b4_1f3ff = 0x7f08078d;

  public static final int emoji_1f6b5 = 0x7f08078e;

  public static final int emoji_1f6b5_1f3fb = 0x7f08078f;

  public static final int emoji_1f6b5_1f3fc = 0x7f080790;

  public static final int emoji_1f6b5_1f3fd = 0x7f080791;

  public static final int emoji_1f6b5_1f3fe = 0x7f080792;

  public static final int emoji_1f6b5_1f3ff = 0x7f080793;

  public static final int emoji_1f6b6 = 0x7f080794;

  public static final int emoji_1f6b6_1f3fb = 0x7f080795;

  public static final int emoji_1f6b6_1f3fc = 0x7f080796;

  public static final int emoji_1f6b6_1f3fd = 0x7f080797;

  public static final int emoji_1f6b6_1f3fe = 0x7f080798;

  public static final int emoji_1f6b6_1f3ff = 0x7f080799;

  public static final int emoji_1f6b7 = 0x7f08079a;

  public static final int emoji_1f6b8 = 0x7f08079b;

  public static final int emoji_1f6b9 = 0x7f08079c;

  public static final int emoji_1f6ba = 0x7f08079d;

  public static final int emoji_1f6bb = 0x7f08079e;

  public static final int emoji_1f6bc = 0x7f08079f;

  public static final int emoji_1f6bd = 0x7f0807a0;

  public static final int emoji_1f6be = 0x7f0807a1;

  public static final int emoji_1f6bf = 0x7f0807a2;

  public static final int emoji_1f6c0 = 0x7f0807a3;

  public static final int emoji_1f6c0_1f3fb = 0x7f0807a4;

  public static final int emoji_1f6c0_1f3fc = 0x7f0807a5;

  public static final int emoji_1f6c0_1f3fd = 0x7f0807a6;

  public static final int emoji_1f6c0_1f3fe = 0x7f0807a7;

  public static final int emoji_1f6c0_1f3ff = 0x7f0807a8;

  public static final int emoji_1f6c1 = 0x7f0807a9;

  public static final int emoji_1f6c2 = 0x7f0807aa;

  public static final int emoji_1f6c3 = 0x7f0807ab;

  public static final int emoji_1f6c4 = 0x7f0807ac;

  public static final int emoji_1f6c5 = 0x7f0807ad;

  /**
   * The name jumps from 1f6c5 to 1f6cb, but the id rises by only one, from 0x7f0807ad to
   * 0x7f0807ae. Ids count entries in name order, so arithmetic on a name's hex suffix never gives
   * its id. Ids are positional: adding or removing a drawable whose name sorts earlier shifts
   * every later id. Don't persist these numbers across builds. Store the resource name and resolve
   * it at run time instead.
   */
  public static final int emoji_1f6cb = 0x7f0807ae;

  public static final int emoji_1f6cc = 0x7f0807af;

  public static final int emoji_1f6cd = 0x7f0807b0;

  public static final int emoji_1f6ce = 0x7f0807b1;

  public static final int emoji_1f6cf = 0x7f0807b2;

  public static final int emoji_1f6d0 = 0x7f0807b3;

  public static final int emoji_1f6e0 = 0x7f0807b4;

  public static final int emoji_1f6e1 = 0x7f0807b5;

  public static final int emoji_1f6e2 = 0x7f0807b6;

  public static final int emoji_1f6e3 = 0x7f0807b7;

  public static final int emoji_1f6e4 = 0x7f0807b8;

  public static final int emoji_1f6e5 = 0x7f0807b9;

  public static final int emoji_1f6e9 = 0x7f0807ba;

  public static final int emoji_1f6eb = 0x7f0807bb;

  public static final int emoji_1f6ec = 0x7f0807bc;

  public static final int emoji_1f6f0 = 0x7f0807bd;

  public static final int emoji_1f6f3 = 0x7f0807be;

  public static final int emoji_1f910 = 0x7f0807bf;

  public static final int emoji_1f911 = 0x7f0807c0;

  public static final int emoji_1f912 = 0x7f0807c1;

  public static final int emoji_1f913 = 0x7f0807c2;

  public static final int emoji_1f914 = 0x7f0807c3;

  public static final int emoji_1f915 = 0x7f0807c4;

  public static final int emoji_1f916 = 0x7f0807c5;

  public static final int emoji_1f917 = 0x7f0807c6;

  public static final int emoji_1f918 = 0x7f0807c7;

  public static final int emoji_1f918_1f3fb = 0x7f0807c8;

  public static final int emoji_1f918_1f3fc = 0x7f0807c9;

  public static final int emoji_1f918_1f3fd = 0x7f0807ca;

  public static final int emoji_1f918_1f3fe = 0x7f0807cb;

  public static final int emoji_1f918_1f3ff = 0x7f0807cc;

  public static final int emoji_1f980 = 0x7f0807cd;

  public static final int emoji_1f981 = 0x7f0807ce;

  public static final int emoji_1f982 = 0x7f0807cf;

  public static final int emoji_1f983 = 0x7f0807d0;

  public static final int emoji_1f984 = 0x7f0807d1;

  public static final int emoji_1f9c0 = 0x7f0807d2;

  /**
   * This entry shows the same string ordering. "emoji_203c" directly follows "emoji_1f9c0" because
   * '2' sorts after '1', although 203c is the smaller hex value. Its id 0x7f0807d3 is one past
   * 0x7f0807d2.
   */
  public static final int emoji_203c = 0x7f0807d3;

  public static final int emoji_2049 = 0x7f0807d4;

  public static final int emoji_2122 = 0x7f0807d5;

  public static final int emoji_2139 = 0x7f0807d6;

  public static final int emoji_2194 = 0x7f0807d7;

  public static final int emoji_2195 = 0x7f0807d8;

  public static final int emoji_2196 = 0x7f0807d9;

  public static final int emoji_2197 = 0x7f0807da;

  public static final int emoji_2198 = 0x7f0807db;

  public static final int emoji_2199 = 0x7f0807dc;

  public static final int emoji_21a9 = 0x7f0807dd;

  public static final int emoji_21aa = 0x7f0807de;

  public static final int emoji_231a = 0x7f0807df;

  public static final int emoji_231b = 0x7f0807e0;

  public static final int emoji_2328 = 0x7f0807e1;

  public static final int emoji_23e9 = 0x7f0807e2;

  public static final int emoji_23ea = 0x7f0807e3;

  public static final int emoji_23eb = 0x7f0807e4;

  public static final int emoji_23ec = 0x7f0807e5;

  public static final int emoji_23ed = 0x7f0807e6;

  public static final int emoji_23ee = 0x7f0807e7;

  public static final int emoji_23ef = 0x7f0807e8;

  public static final int emoji_23f0 = 0x7f0807e9;

  public static final int emoji_23f1 = 0x7f0807ea;

  public static final int emoji_23f2 = 0x7f0807eb;

  public static final int emoji_23f3 = 0x7f0807ec;

  public static final int emoji_23f8 = 0x7f0807ed;

  public static final int emoji_23f9 = 0x7f0807ee;

  public static final int emoji_23fa = 0x7f0807ef;

  public static final int emoji_24c2 = 0x7f0807f0;

  public static final int emoji_25aa = 0x7f0807f1;

  public static final int emoji_25ab = 0x7f0807f2;

  public static final int emoji_25b6 = 0x7f0807f3;

  public static final int emoji_25c0 = 0x7f0807f4;

  public static final int emoji_25fb = 0x7f0807f5;

  public static final int emoji_25fc = 0x7f0807f6;

  public static final int emoji_25fd = 0x7f0807f7;

  public static final int emoji_25fe = 0x7f0807f8;

  public static final int emoji_2600 = 0x7f0807f9;

  public static final int emoji_2601 = 0x7f0807fa;

  public static final int emoji_2602 = 0x7f0807fb;

  public static final int emoji_2603 = 0x7f0807fc;

  public static final int emoji_2604 = 0x7f0807fd;

  public static final int emoji_260e = 0x7f0807fe;

  public static final int emoji_2611 = 0x7f0807ff;

  public static final int emoji_2614 = 0x7f080800;

  public static final int emoji_2615 = 0x7f080801;

  public static final int emoji_2618 = 0x7f080802;

  public static final int emoji_261d = 0x7f080803;

  public static final int emoji_261d_1f3fb = 0x7f080804;

  public static final int emoji_261d_1f3fc = 0x7f080805;

  public static final int emoji_261d_1f3fd = 0x7f080806;

  public static final int emoji_261d_1f3fe = 0x7f080807;

  public static final int emoji_261d_1f3ff = 0x7f080808;

  public static final int emoji_2620 = 0x7f080809;

  public static final int emoji_2622 = 0x7f08080a;

  public static final int emoji_2623 = 0x7f08080b;

  public static final int emoji_2626 = 0x7f08080c;

  public static final int emoji_262a = 0x7f08080d;

  public static final int emoji_262e = 0x7f08080e;

  public static final int emoji_262f = 0x7f08080f;

  public static final int emoji_2638 = 0x7f080810;

  public static final int emoji_2639 = 0x7f080811;

  public static final int emoji_263a = 0x7f080812;

  public static final int emoji_2648 = 0x7f080813;

  public static final int emoji_2649 = 0x7f080814;

  public static final int emoji_264a = 0x7f080815;

  public static final int emoji_264b = 0x7f080816;

  public static final int emoji_264c = 0x7f080817;

  public static final int emoji_264d = 0x7f080818;

  public static final int emoji_264e = 0x7f080819;

  public static final int emoji_264f = 0x7f08081a;

  public static final int emoji_2650 = 0x7f08081b;

  public static final int emoji_2651 = 0x7f08081c;

  public static final int emoji_2652 = 0x7f08081d;

  public static final int emoji_2653 = 0x7f08081e;

  public static final int emoji_2660 = 0x7f08081f;

  public static final int emoji_2663 = 0x7f080820;

  public static final int emoji_2665 = 0x7f080821;

  public static final int emoji_2666 = 0x7f080822;

  public static final int emoji_2668 = 0x7f080823;

  public static final int emoji_267b = 0x7f080824;

  public static final int emoji_267f = 0x7f080825;

  public static final int emoji_2692 = 0x7f080826;

  public static final int emoji_2693 = 0x7f080827;

  public static final int emoji_2694 = 0x7f080828;

  public static final int emoji_2696 = 0x7f080829;

  public static final int emoji_2697 = 0x7f08082a;

  public static final int emoji_2699 = 0x7f08082b;

  public static final int emoji_269b = 0x7f08082c;

  public static final int emoji_269c = 0x7f08082d;

  public static final int emoji_26a0 = 0x7f08082e;

  public static final int emoji_26a1 = 0x7f08082f;

  public static final int emoji_26aa = 0x7f080830;

  public static final int emoji_26ab = 0x7f080831;

  public static final int emoji_26b0 = 0x7f080832;

  public static final int emoji_26b1 = 0x7f080833;

  public static final int emoji_26bd = 0x7f080834;

  public static final int emoji_26be = 0x7f080835;

  public static final int emoji_26c4 = 0x7f080836;

  public static final int emoji_26c5 = 0x7f080837;

  public static final int emoji_26c8 = 0x7f080838;

  public static final int emoji_26ce = 0x7f080839;

  public static final int emoji_26cf = 0x7f08083a;

  public static final int emoji_26d1 = 0x7f08083b;

  public static final int emoji_26d3 = 0x7f08083c;

  public static final int emoji_26d4 = 0x7f08083d;

  public static final int emoji_26e9 = 0x7f08083e;

  public static final int emoji_26ea = 0x7f08083f;

  public static final int emoji_26f0 = 0x7f080840;

  public static final int emoji_26f1 = 0x7f080841;

  public static final int emoji_26f2 = 0x7f080842;

  public static final int emoji_26f3 = 0x7f080843;

  public static final int emoji_26f4 = 0x7f080844;

  public static final int emoji_26f5 = 0x7f080845;

  public static final int emoji_26f7 = 0x7f080846;

  public static final int emoji_26f8 = 0x7f080847;

  public static final int emoji_26f9 = 0x7f080848;

  public static final int emoji_26f9_1f3fb = 0x7f080849;

  public static final int emoji_26f9_1f3fc = 0x7f08084a;

  public static final int emoji_26f9_1f3fd = 0x7f08084b;

  public static final int emoji_26f9_1f3fe = 0x7f08084c;

  public static final int emoji_26f9_1f3ff = 0x7f08084d;

  public static final int emoji_26fa = 0x7f08084e;

  public static final int emoji_26fd = 0x7f08084f;

  public static final int emoji_2702 = 0x7f080850;

  public static final int emoji_2705 = 0x7f080851;

  public static final int emoji_2708 = 0x7f080852;

  public static final int emoji_2709 = 0x7f080853;

  public static final int emoji_270a = 0x7f080854;

  public static final int emoji_270a_1f3fb = 0x7f080855;

  public static final int emoji_270a_1f3fc = 0x7f080856;

  public static final int emoji_270a_1f3fd = 0x7f080857;

  public static final int emoji_270a_1f3fe = 0x7f080858;

  public static final int emoji_270a_1f3ff = 0x7f080859;

  public static final int emoji_270b = 0x7f08085a;

  public static final int emoji_270b_1f3fb = 0x7f08085b;

  public static final int emoji_270b_1f3fc = 0x7f08085c;

  public static final int emoji_270b_1f3fd = 0x7f08085d;

  public static final int emoji_270b_1f3fe = 0x7f08085e;

  public static final int emoji_270b_1f3ff = 0x7f08085f;

  public static final int emoji_270c = 0x7f080860;

  public static final int emoji_270c_1f3fb = 0x7f080861;

  public static final int emoji_270c_1f3fc = 0x7f080862;

  public static final int emoji_270c_1f3fd = 0x7f080863;

  public static final int emoji_270c_1f3fe = 0x7f080864;

  public static final int emoji_270c_1f3ff = 0x7f080865;

  public static final int emoji_270d = 0x7f080866;

  public static final int emoji_270d_1f3fb = 0x7f080867;

  public static final int emoji_270d_1f3fc = 0x7f080868;

  public static final int emoji_270d_1f3fd = 0x7f080869;

  public static final int emoji_270d_1f3fe = 0x7f08086a;

  public static final int emoji_270d_1f3ff = 0x7f08086b;

  public static final int emoji_270f = 0x7f08086c;

  public static final int emoji_2712 = 0x7f08086d;

  public static final int emoji_2714 = 0x7f08086e;

  public static final int emoji_2716 = 0x7f08086f;

  public static final int emoji_271d = 0x7f080870;

  public static final int emoji_2721 = 0x7f080871;

  public static final int emoji_2728 = 0x7f080872;

  public static final int emoji_2733 = 0x7f080873;

  public static final int emoji_2734 = 0x7f080874;

  public static final int emoji_2744 = 0x7f080875;

  public static final int emoji_2747 = 0x7f080876;

  public static final int emoji_274c = 0x7f080877;

  public static final int emoji_274e = 0x7f080878;

  public static final int emoji_2753 = 0x7f080879;

  public static final int emoji_2754 = 0x7f08087a;

  public static final int emoji_2755 = 0x7f08087b;

  public static final int emoji_2757 = 0x7f08087c;

  public static final int emoji_2763 = 0x7f08087d;

  public static final int emoji_2764 = 0x7f08087e;

  public static final int emoji_2795 = 0x7f08087f;

  public static final int emoji_2796 = 0x7f080880;

  public static final int emoji_2797 = 0x7f080881;

  public static final int emoji_27a1 = 0x7f080882;

  public static final int emoji_27b0 = 0x7f080883;

  public static final int emoji_27bf = 0x7f080884;

  public static final int emoji_2934 = 0x7f080885;

  public static final int emoji_2935 = 0x7f080886;

  public static final int emoji_2b05 = 0x7f080887;

  public static final int emoji_2b06 = 0x7f080888;

  public static final int emoji_2b07 = 0x7f080889;

  public static final int emoji_2b1b = 0x7f08088a;

  public static final int emoji_2b1c = 0x7f08088b;

  public static final int emoji_2b50 = 0x7f08088c;

  public static final int emoji_2b55 = 0x7f08088d;

  public static final int emoji_3030 = 0x7f08088e;

  public static final int emoji_303d = 0x7f08088f;

  public static final int emoji_3297 = 0x7f080890;

  public static final int emoji_3299 = 0x7f080891;

  /**
   * Names sort as strings, not as hex numbers. "emoji_871" comes after "emoji_3299" because the
   * character '8' sorts after '3', so it takes 0x7f080892, one above emoji_3299's 0x7f080891.
   * Walking ids on the assumption that the name suffixes rise numerically would misplace this
   * entry.
   */
  public static final int emoji_871 = 0x7f080892;

  /**
   * emoji_icon is the last emoji-prefixed entry (0x7f080893, index 2195), and the emoji block
   * spans 370 ids starting at 0x7f080722. A range test from emoji_1f646 to emoji_icon also admits
   * this entry and emoji_871, neither of which follows the base-plus-suffix pattern.
   */
  public static final int emoji_icon = 0x7f080893;

  /**
   * The exo_ entries start right after the emoji block at 0x7f080894, and their 22 ids run to
   * 0x7f0808a9. Their values depend on how many emoji_ names sort before them. Adding one emoji
   * drawable would move this id to 0x7f080895.
   */
  public static final int exo_controls_fastforward = 0x7f080894;

  /**
   * This entry pairs with exo_controls_fullscreen_exit on the next line; the two ids differ by one
   * only because of name order. Keep both referenced by name when switching a button between
   * entering and leaving fullscreen.
   */
  public static final int exo_controls_fullscreen_enter = 0x7f080895;

  public static final int exo_controls_fullscreen_exit = 0x7f080896;

  public static final int exo_controls_next = 0x7f080897;

  /**
   * Pause and play hold adjacent ids, 0x7f080898 and 0x7f080899. Toggling code should name both
   * constants rather than add 1 to one of them, because a resource whose name sorts between them
   * would separate the two values.
   */
  public static final int exo_controls_pause = 0x7f080898;

  public static final int exo_controls_play = 0x7f080899;

  public static final int exo_controls_previous = 0x7f08089a;

  /**
   * The three repeat states are separate drawables (0x7f08089b to 0x7f08089d), in alphabetical
   * order all, off, one. That order does not follow any repeat-mode numbering, so map each mode to
   * its constant explicitly.
   */
  public static final int exo_controls_repeat_all = 0x7f08089b;

  public static final int exo_controls_repeat_off = 0x7f08089c;

  public static final int exo_controls_repeat_one = 0x7f08089d;

  public static final int exo_controls_rewind = 0x7f08089e;

  /**
   * The shuffle off and on ids (0x7f08089f and 0x7f0808a0) are also ordered by name alone, with
   * off before on. A boolean cannot be added to the off id to pick the image.
   */
  public static final int exo_controls_shuffle_off = 0x7f08089f;

  public static final int exo_controls_shuffle_on = 0x7f0808a0;

  public static final int exo_controls_vr = 0x7f0808a1;

  /**
   * exo_edit_mode_logo sorts between the controls group and the exo_ic_ group, so it separates the
   * two. Code that treats everything from exo_controls_fastforward up to exo_controls_vr as one
   * contiguous control set must stop before this id.
   */
  public static final int exo_edit_mode_logo = 0x7f0808a2;

  /**
   * The exo_ic_ group starts here at 0x7f0808a3 and ends at exo_ic_fullscreen_enter, 0x7f0808a9,
   * seven ids in all.
   */
  public static final int exo_ic_audiotrack = 0x7f0808a3;

  public static final int exo_ic_check = 0x7f0808a4;

  public static final int exo_ic_chevron_left = 0x7f0808a5;

  public static final int exo_ic_chevron_right = 0x7f0808a6;

  public static final int exo_ic_default_album_image = 0x7f0808a7;

  public static final int exo_ic_forward = 0x7f0808a8;

  /**
   * This entry is distinct from exo_controls_fullscreen_enter (0x7f080895) despite the similar
   * name. It has its own id and drawable, so replacing one constant with the other changes which
   * image loads.
   */
  public static final int exo_ic_fullscreen_enter = 0x7f0808a9;

}
