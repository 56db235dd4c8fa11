package com.welsalio.app.dkplayer;

/**
 * This file shows part of the R.drawable class, a generated holder of drawable resource IDs.
 * This part declares the integer IDs for the emoji drawable resources.
 */
public final class R$drawable {
    /**
     * These fields are compile-time constants, so javac copies each value into every class that
     * reads it, rather than reading it from this class at run time. When the resource table is
     * rebuilt and IDs shift, any class compiled against the old values keeps the old numbers until
     * it is recompiled too. A stale number can then point at a different drawable, or at no
     * resource at all.
     */
    public static final int emoji_1f645 = 2131232540;
    /**
     * The part after "emoji_" is a hex code point sequence, with an underscore between code
     * points. A trailing 1f3fb to 1f3ff is one of the five Unicode skin-tone modifiers. So each
     * toned group has one base entry and five toned entries, and their IDs are consecutive: here
     * 2131232540 for the base through 2131232545 for 1f3ff.
     */
    public static final int emoji_1f645_1f3fb = 2131232541;
    public static final int emoji_1f645_1f3fc = 2131232542;
    public static final int emoji_1f645_1f3fd = 2131232543;
    public static final int emoji_1f645_1f3fe = 2131232544;
    public static final int emoji_1f645_1f3ff = 2131232545;
    /**
     * The order of declarations in this file does not match the order of the IDs. emoji_1f644
     * (2131232539) is exactly one below emoji_1f645 (2131232540), yet it is declared after all six
     * emoji_1f645 entries. The IDs rise with the sorted resource name, so no code should depend on
     * where a field sits in this listing.
     */
    public static final int emoji_1f644 = 2131232539;
    public static final int emoji_1f643 = 2131232538;
    public static final int emoji_1f642 = 2131232537;
    public static final int emoji_1f641 = 2131232536;
    public static final int emoji_1f640 = 2131232535;
    /**
     * emoji_1f63e (2131232533) and emoji_1f63f (2131232534) come just before emoji_1f640
     * (2131232535) in value, although they are declared after it. Lowercase hex digits sort after
     * the digits 0 to 9, which puts 1f63a through 1f63f ahead of 1f640.
     */
    public static final int emoji_1f63e = 2131232533;
    public static final int emoji_1f63f = 2131232534;
    public static final int emoji_1f63c = 2131232531;
    public static final int emoji_1f63d = 2131232532;
    public static final int emoji_1f638 = 2131232527;
    public static final int emoji_1f639 = 2131232528;
    public static final int emoji_1f63a = 2131232529;
    public static final int emoji_1f63b = 2131232530;
    /**
     * The names from 1f62e to 1f637 are declared in a scattered order (1f630, 1f637, 1f636, 1f635,
     * 1f62f, ...). Their IDs still run without a break, from 2131232517 for 1f62e to 2131232526
     * for 1f637, in name order.
     */
    public static final int emoji_1f630 = 2131232519;
    public static final int emoji_1f637 = 2131232526;
    public static final int emoji_1f636 = 2131232525;
    public static final int emoji_1f635 = 2131232524;
    public static final int emoji_1f62f = 2131232518;
    public static final int emoji_1f62e = 2131232517;
    public static final int emoji_1f631 = 2131232520;
    public static final int emoji_1f632 = 2131232521;
    public static final int emoji_1f633 = 2131232522;
    public static final int emoji_1f620 = 2131232503;
    public static final int emoji_1f621 = 2131232504;
    public static final int emoji_1f622 = 2131232505;
    public static final int emoji_1f623 = 2131232506;
    public static final int emoji_1f61e = 2131232501;
    public static final int emoji_1f61f = 2131232502;
    public static final int emoji_1f624 = 2131232507;
    public static final int emoji_1f625 = 2131232508;
    public static final int emoji_1f626 = 2131232509;
    public static final int emoji_1f627 = 2131232510;
    public static final int emoji_1f628 = 2131232511;
    public static final int emoji_1f629 = 2131232512;
    public static final int emoji_1f62a = 2131232513;
    public static final int emoji_1f634 = 2131232523;
    public static final int emoji_1f62b = 2131232514;
    public static final int emoji_1f62c = 2131232515;
    public static final int emoji_1f62d = 2131232516;
    public static final int emoji_1f61a = 2131232497;
    public static final int emoji_1f61b = 2131232498;
    public static final int emoji_1f61c = 2131232499;
    public static final int emoji_1f61d = 2131232500;
    public static final int emoji_1f618 = 2131232495;
    public static final int emoji_1f619 = 2131232496;
    public static final int emoji_1f616 = 2131232493;
    public static final int emoji_1f617 = 2131232494;
    public static final int emoji_1f612 = 2131232489;
    public static final int emoji_1f613 = 2131232490;
    public static final int emoji_1f614 = 2131232491;
    public static final int emoji_1f615 = 2131232492;
    public static final int emoji_1f60a = 2131232481;
    public static final int emoji_1f60b = 2131232482;
    public static final int emoji_1f60c = 2131232483;
    public static final int emoji_1f60d = 2131232484;
    public static final int emoji_1f60e = 2131232485;
    public static final int emoji_1f60f = 2131232486;
    public static final int emoji_1f610 = 2131232487;
    public static final int emoji_1f611 = 2131232488;
    public static final int emoji_1f608 = 2131232479;
    public static final int emoji_1f609 = 2131232480;
    public static final int emoji_1f604 = 2131232475;
    public static final int emoji_1f605 = 2131232476;
    public static final int emoji_1f606 = 2131232477;
    public static final int emoji_1f607 = 2131232478;
    public static final int emoji_1f602 = 2131232473;
    public static final int emoji_1f603 = 2131232474;
    /**
     * Each value uses Android's packed resource ID layout 0xPPTTEEEE. For example, 2131232471 is
     * 0x7F0806D7, which gives package 0x7F, type 0x08 and entry index 0x06D7 (1751). Every
     * drawable here shares the 0x7F08 prefix, and only the entry index differs. Because the top
     * byte is 0x7F, each value stays positive in a Java int.
     */
    public static final int emoji_1f600 = 2131232471;
    public static final int emoji_1f601 = 2131232472;
    public static final int emoji_1f5ff = 2131232470;
    public static final int emoji_1f5fe = 2131232469;
    public static final int emoji_1f5fd = 2131232468;
    public static final int emoji_1f5fc = 2131232467;
    public static final int emoji_1f5fb = 2131232466;
    /**
     * emoji_1f4ff is declared among the 1f5xx names, but its value 2131232321 falls between
     * emoji_1f4fd (2131232320) and emoji_1f500 (2131232322). That matches where its name sorts,
     * not where it appears in this list.
     */
    public static final int emoji_1f4ff = 2131232321;
    public static final int emoji_1f5fa = 2131232465;
    /**
     * Gaps in the code points leave no gap in the IDs. emoji_1f5f3 is 2131232464 and the next
     * name, emoji_1f5fa, is 2131232465, even though six code points lie between them. An ID
     * therefore cannot be computed from a code point by offset arithmetic; it has to be read from
     * the field.
     */
    public static final int emoji_1f5f3 = 2131232464;
    public static final int emoji_1f5ef = 2131232463;
    public static final int emoji_1f5e8 = 2131232462;
    public static final int emoji_1f5e3 = 2131232461;
    public static final int emoji_1f5e1 = 2131232460;
    public static final int emoji_1f5de = 2131232459;
    public static final int emoji_1f5dd = 2131232458;
    public static final int emoji_1f5dc = 2131232457;
    public static final int emoji_1f5d3 = 2131232456;
    public static final int emoji_1f5d2 = 2131232455;
    public static final int emoji_1f5d1 = 2131232454;
    public static final int emoji_1f5c4 = 2131232453;
    public static final int emoji_1f5c3 = 2131232452;
    public static final int emoji_1f5c2 = 2131232451;
    public static final int emoji_1f5bc = 2131232450;
    public static final int emoji_1f5b2 = 2131232449;
    public static final int emoji_1f5b1 = 2131232448;
    public static final int emoji_1f5a8 = 2131232447;
    public static final int emoji_1f5a5 = 2131232446;
    public static final int emoji_1f596_1f3ff = 2131232445;
    public static final int emoji_1f596_1f3fe = 2131232444;
    public static final int emoji_1f596_1f3fd = 2131232443;
    public static final int emoji_1f596_1f3fc = 2131232442;
    public static final int emoji_1f596_1f3fb = 2131232441;
    /**
     * The base entry emoji_1f596 (2131232440) is declared after its five toned variants, but it
     * holds the lowest ID of the group, 2131232441 to 2131232445 being the variants. This is
     * because the plain name sorts ahead of every name with a suffix. The groups for 1f595 and
     * 1f590 follow the same pattern.
     */
    public static final int emoji_1f596 = 2131232440;
    public static final int emoji_1f595_1f3ff = 2131232439;
    public static final int emoji_1f595_1f3fe = 2131232438;
    public static final int emoji_1f595_1f3fd = 2131232437;
    public static final int emoji_1f595_1f3fc = 2131232436;
    public static final int emoji_1f595_1f3fb = 2131232435;
    public static final int emoji_1f595 = 2131232434;
    public static final int emoji_1f590_1f3ff = 2131232433;
    public static final int emoji_1f590_1f3fe = 2131232432;
    public static final int emoji_1f590_1f3fd = 2131232431;
    public static final int emoji_1f590_1f3fc = 2131232430;
    public static final int emoji_1f590_1f3fb = 2131232429;
    public static final int emoji_1f590 = 2131232428;
    public static final int emoji_1f58d = 2131232427;
    public static final int emoji_1f58c = 2131232426;
    public static final int emoji_1f58b = 2131232425;
    public static final int emoji_1f58a = 2131232424;
    public static final int emoji_1f587 = 2131232423;
    public static final int emoji_1f579 = 2131232422;
    public static final int emoji_1f578 = 2131232421;
    public static final int emoji_1f577 = 2131232420;
    public static final int emoji_1f576 = 2131232419;
    public static final int emoji_1f575 = 2131232418;
    public static final int emoji_1f574 = 2131232417;
    public static final int emoji_1f573 = 2131232416;
    public static final int emoji_1f570 = 2131232415;
    public static final int emoji_1f56f = 2131232414;
    public static final int emoji_1f567 = 2131232413;
    public static final int emoji_1f566 = 2131232412;
    public static final int emoji_1f565 = 2131232411;
    public static final int emoji_1f564 = 2131232410;
    public static final int emoji_1f563 = 2131232409;
    public static final int emoji_1f562 = 2131232408;
    public static final int emoji_1f561 = 2131232407;
    public static final int emoji_1f560 = 2131232406;
    public static final int emoji_1f55f = 2131232405;
    public static final int emoji_1f55e = 2131232404;
    public static final int emoji_1f55d = 2131232403;
    public static final int emoji_1f55c = 2131232402;
    public static final int emoji_1f55b = 2131232401;
    public static final int emoji_1f55a = 2131232400;
    public static final int emoji_1f559 = 2131232399;
    public static final int emoji_1f558 = 2131232398;
    public static final int emoji_1f557 = 2131232397;
    public static final int emoji_1f556 = 2131232396;
    public static final int emoji_1f555 = 2131232395;
    public static final int emoji_1f554 = 2131232394;
    public static final int emoji_1f553 = 2131232393;
    public static final int emoji_1f552 = 2131232392;
    public static final int emoji_1f551 = 2131232391;
    public static final int emoji_1f550 = 2131232390;
    public static final int emoji_1f54e = 2131232389;
    public static final int emoji_1f54d = 2131232388;
    public static final int emoji_1f54c = 2131232387;
    public static final int emoji_1f54b = 2131232386;
    public static final int emoji_1f54a = 2131232385;
    public static final int emoji_1f549 = 2131232384;
    public static final int emoji_1f53d = 2131232383;
    public static final int emoji_1f53c = 2131232382;
    public static final int emoji_1f53b = 2131232381;
    public static final int emoji_1f53a = 2131232380;
    public static final int emoji_1f539 = 2131232379;
    public static final int emoji_1f538 = 2131232378;
    public static final int emoji_1f537 = 2131232377;
    public static final int emoji_1f536 = 2131232376;
    public static final int emoji_1f535 = 2131232375;
    public static final int emoji_1f534 = 2131232374;
    public static final int emoji_1f533 = 2131232373;
    public static final int emoji_1f532 = 2131232372;
    public static final int emoji_1f531 = 2131232371;
    public static final int emoji_1f530 = 2131232370;
    public static final int emoji_1f52f = 2131232369;
    public static final int emoji_1f52e = 2131232368;
    public static final int emoji_1f52d = 2131232367;
    public static final int emoji_1f52c = 2131232366;
    public static final int emoji_1f52b = 2131232365;
    public static final int emoji_1f52a = 2131232364;
    public static final int emoji_1f529 = 2131232363;
    public static final int emoji_1f528 = 2131232362;
    public static final int emoji_1f527 = 2131232361;
    public static final int emoji_1f526 = 2131232360;
    public static final int emoji_1f525 = 2131232359;
    public static final int emoji_1f524 = 2131232358;
    public static final int emoji_1f523 = 2131232357;
    public static final int emoji_1f522 = 2131232356;
    public static final int emoji_1f521 = 2131232355;
    public static final int emoji_1f520 = 2131232354;
    public static final int emoji_1f51f = 2131232353;
    public static final int emoji_1f51e = 2131232352;
    public static final int emoji_1f51d = 2131232351;
    public static final int emoji_1f51c = 2131232350;
    public static final int emoji_1f51b = 2131232349;
    public static final int emoji_1f51a = 2131232348;
    public static final int emoji_1f519 = 2131232347;
    public static final int emoji_1f518 = 2131232346;
    public static final int emoji_1f517 = 2131232345;
    public static final int emoji_1f516 = 2131232344;
    public static final int emoji_1f515 = 2131232343;
    public static final int emoji_1f514 = 2131232342;
    public static final int emoji_1f513 = 2131232341;
    public static final int emoji_1f512 = 2131232340;
    public static final int emoji_1f511 = 2131232339;
    public static final int emoji_1f510 = 2131232338;
    public static final int emoji_1f50f = 2131232337;
    public static final int emoji_1f50e = 2131232336;
    public static final int emoji_1f50d = 2131232335;
    public static final int emoji_1f50c = 2131232334;
    public static final int emoji_1f50b = 2131232333;
    public static final int emoji_1f50a = 2131232332;
    public static final int emoji_1f509 = 2131232331;
    public static final int emoji_1f508 = 2131232330;
    public static final int emoji_1f507 = 2131232329;
    public static final int emoji_1f506 = 2131232328;
    public static final int emoji_1f505 = 2131232327;
    public static final int emoji_1f504 = 2131232326;
    public static final int emoji_1f503 = 2131232325;
    public static final int emoji_1f502 = 2131232324;
    public static final int emoji_1f501 = 2131232323;
    public static final int emoji_1f500 = 2131232322;
    public static final int emoji_1f4fd = 2131232320;
    public static final int emoji_1f4fc = 2131232319;
    public static final int emoji_1f4fb = 2131232318;
    public static final int emoji_1f4fa = 2131232317;
    public static final int emoji_1f4f9 = 2131232316;
    public static final int emoji_1f4f8 = 2131232315;
    public static final int emoji_1f4f7 = 2131232314;
    public static final int emoji_1f4f6 = 2131232313;
    public static final int emoji_1f4f5 = 2131232312;
    public static final int emoji_1f4f4 = 2131232311;
    public static final int emoji_1f4f3 = 2131232310;
    public static final int emoji_1f4f2 = 2131232309;
    public static final int emoji_1f4f1 = 2131232308;
    public static final int emoji_1f4f0 = 2131232307;
    public static final int emoji_1f4ef = 2131232306;
    public static final int emoji_1f4ee = 2131232305;
    public static final int emoji_1f4ed = 2131232304;
    public static final int emoji_1f4ec = 2131232303;
    public static final int emoji_1f4eb = 2131232302;
    public static final int emoji_1f4ea = 2131232301;
    public static final int emoji_1f4e9 = 2131232300;
    public static final int emoji_1f4e8 = 2131232299;
    public static final int emoji_1f4e7 = 2131232298;
    public static final int emoji_1f4e6 = 2131232297;
    public static final int emoji_1f4e5 = 2131232296;
    public static final int emoji_1f4e4 = 2131232295;
    public static final int emoji_1f4e3 = 2131232294;
    public static final int emoji_1f4e2 = 2131232293;
    public static final int emoji_1f4e1 = 2131232292;
    public static final int emoji_1f4e0 = 2131232291;
    public static final int emoji_1f4df = 2131232290;
    public static final int emoji_1f4de = 2131232289;
    public static final int emoji_1f4dd = 2131232288;
    public static final int emoji_1f4dc = 2131232287;
    public static final int emoji_1f4db = 2131232286;
    public static final int emoji_1f4da = 2131232285;
    public static final int emoji_1f4d9 = 2131232284;
    public static final int emoji_1f4d8 = 2131232283;
    public static final int emoji_1f4d7 = 2131232282;
    public static final int emoji_1f4d6 = 2131232281;
    public static final int emoji_1f4d5 = 2131232280;
    public static final int emoji_1f4d4 = 2131232279;
    public static final int emoji_1f4d3 = 2131232278;
    public static final int emoji_1f4d2 = 2131232277;
    public static final int emoji_1f4d1 = 2131232276;
    public static final int emoji_1f4d0 = 2131232275;
    public static final int emoji_1f4cf = 2131232274;
    public static final int emoji_1f4ce = 2131232273;
    public static final int emoji_1f4cd = 2131232272;
    public static final int emoji_1f4cc = 2131232271;
    public static final int emoji_1f4cb = 2131232270;
    public static final int emoji_1f4ca = 2131232269;
    public static final int emoji_1f4c9 = 2131232268;
    public static final int emoji_1f4c8 = 2131232267;
    public static final int emoji_1f4c7 = 2131232266;
    public static final int emoji_1f4c6 = 2131232265;
    public static final int emoji_1f4c5 = 2131232264;
    public static final int emoji_1f4c4 = 2131232263;
    public static final int emoji_1f4c3 = 2131232262;
    public static final int emoji_1f4c2 = 2131232261;
    public static final int emoji_1f4c1 = 2131232260;
    public static final int emoji_1f4c0 = 2131232259;
    public static final int emoji_1f4bf = 2131232258;
    public static final int emoji_1f4be = 2131232257;
    public static final int emoji_1f4bd = 2131232256;
    public static final int emoji_1f4bc = 2131232255;
    public static final int emoji_1f4bb = 2131232254;
    public static final int emoji_1f4ba = 2131232253;
    public static final int emoji_1f4b9 = 2131232252;
    public static final int emoji_1f4b8 = 2131232251;
    public static final int emoji_1f4b7 = 2131232250;
    public static final int emoji_1f4b6 = 2131232249;
    public static final int emoji_1f4b5 = 2131232248;
    public static final int emoji_1f4b4 = 2131232247;
    public static final int emoji_1f4b3 = 2131232246;
    public static final int emoji_1f4b2 = 2131232245;
    public static final int emoji_1f4b1 = 2131232244;
    public static final int emoji_1f4b0 = 2131232243;
    public static final int emoji_1f4af = 2131232242;
    public static final int emoji_1f4ae = 2131232241;
    public static final int emoji_1f4ad = 2131232240;
    public static final int emoji_1f4ac = 2131232239;
    public static final int emoji_1f4ab = 2131232238;
    /**
     * In this group the toned variants are listed from 1f3ff down to 1f3fb, with the base last.
     * The values still climb from the base, emoji_1f4aa at 2131232232, up to 1f3ff at 2131232237.
     * Reordering these lines does not change the IDs.
     */
    public static final int emoji_1f4aa_1f3ff = 2131232237;
    public static final int emoji_1f4aa_1f3fe = 2131232236;
    public static final int emoji_1f4aa_1f3fd = 2131232235;
    public static final int emoji_1f4aa_1f3fc = 2131232234;
    public static final int emoji_1f4aa_1f3fb = 2131232233;
    public static final int emoji_1f4aa = 2131232232;
    public static final int emoji_1f4a9 = 2131232231;
    public static final int emoji_1f4a8 = 2131232230;
    public static final int emoji_1f4a7 = 2131232229;
    public static final int emoji_1f4a6 = 2131232228;
    public static final int emoji_1f4a5 = 2131232227;
    public static final int emoji_1f4a4 = 2131232226;
    public static final int emoji_1f4a3 = 2131232225;
    public static final int emoji_1f4a2 = 2131232224;
    public static final int emoji_1f4a1 = 2131232223;
    public static final int emoji_1f4a0 = 2131232222;
    public static final int emoji_1f49f = 2131232221;
    public static final int emoji_1f49e = 2131232220;
    public static final int emoji_1f49d = 2131232219;
    public static final int emoji_1f49c = 2131232218;
    public static final int emoji_1f49b = 2131232217;
    public static final int emoji_1f49a = 2131232216;
    public static final int emoji_1f499 = 2131232215;
    public static final int emoji_1f498 = 2131232214;
    public static final int emoji_1f497 = 2131232213;
    public static final int emoji_1f496 = 2131232212;
    public static final int emoji_1f495 = 2131232211;
    public static final int emoji_1f494 = 2131232210;
    public static final int emoji_1f493 = 2131232209;
    public static final int emoji_1f492 = 2131232208;
    public static final int emoji_1f491 = 2131232207;
    public static final int emoji_1f490 = 2131232206;
    public static final int emoji_1f48f = 2131232205;
    public static final int emoji_1f48e = 2131232204;
    public static final int emoji_1f48d = 2131232203;
    public static final int emoji_1f48c = 2131232202;
    public static final int emoji_1f48b = 2131232201;
    public static final int emoji_1f48a = 2131232200;
    public static final int emoji_1f489 = 2131232199;
    public static final int emoji_1f488 = 2131232198;
    public static final int emoji_1f487_1f3ff = 2131232197;
    public static final int emoji_1f487_1f3fe = 2131232196;
    public static final int emoji_1f487_1f3fd = 2131232195;
    public static final int emoji_1f487_1f3fc = 2131232194;
    public static final int emoji_1f487_1f3fb = 2131232193;
    public static final int emoji_1f487 = 2131232192;
    public static final int emoji_1f486_1f3ff = 2131232191;
    public static final int emoji_1f486_1f3fe = 2131232190;
    public static final int emoji_1f486_1f3fd = 2131232189;
    public static final int emoji_1f486_1f3fc = 2131232188;
    public static final int emoji_1f486_1f3fb = 2131232187;
    public static final int emoji_1f486 = 2131232186;
    public static final int emoji_1f485_1f3ff = 2131232185;
    public static final int emoji_1f485_1f3fe = 2131232184;
    public static final int emoji_1f485_1f3fd = 2131232183;
    public static final int emoji_1f485_1f3fc = 2131232182;
    public static final int emoji_1f485_1f3fb = 2131232181;
    public static final int emoji_1f485 = 2131232180;
    public static final int emoji_1f484 = 2131232179;
    public static final int emoji_1f483_1f3ff = 2131232178;
    public static final int emoji_1f483_1f3fe = 2131232177;
    public static final int emoji_1f483_1f3fd = 2131232176;
    public static final int emoji_1f483_1f3fc = 2131232175;
    public static final int emoji_1f483_1f3fb = 2131232174;
    public static final int emoji_1f483 = 2131232173;
    public static final int emoji_1f482_1f3ff = 2131232172;
    public static final int emoji_1f482_1f3fe = 2131232171;
    public static final int emoji_1f482_1f3fd = 2131232170;
    public static final int emoji_1f482_1f3fc = 2131232169;
    public static final int emoji_1f482_1f3fb = 2131232168;
    public static final int emoji_1f482 = 2131232167;
    public static final int emoji_1f481_1f3ff = 2131232166;
    public static final int emoji_1f481_1f3fe = 2131232165;
    public static final int emoji_1f481_1f3fd = 2131232164;
    public static final int emoji_1f481_1f3fc = 2131232163;
    public static final int emoji_1f481_1f3fb = 2131232162;
    public static final int emoji_1f481 = 2131232161;
    public static final int emoji_1f480 = 2131232160;
    public static final int emoji_1f47f = 2131232159;
    public static final int emoji_1f47e = 2131232158;
    public static final int emoji_1f47d = 2131232157;
    /**
     * The entries for 1f47c_1f3fc through 1f47c_1f3ff hold 2131232153 to 2131232156, and the next
     * ID, 2131232157, belongs to emoji_1f47d. The toned entries of one code point therefore sit
     * directly before the next code point's entries in ID order.
     */
    public static final int emoji_1f47c_1f3ff = 2131232156;
    public static final int emoji_1f47c_1f3fe = 2131232155;
    public static final int emoji_1f47c_1f3fd = 2131232154;
    public static final int emoji_1f47c_1f3fc = 2131232153;
}
