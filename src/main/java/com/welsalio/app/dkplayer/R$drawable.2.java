package com.welsalio.app.dkplayer;

/**
 * Generated drawable resource identifiers, one constant per emoji image.
 */
public final class R$drawable {
    /**
     * Every value is an int constant with a literal initializer, so the Java compiler copies it
     * into each class that reads it. If this file is regenerated with different numbers, a class
     * compiled against the old numbers keeps them until it is rebuilt too. Each value follows the
     * usual Android resource id layout. Taking 0x7f0802cf as an example, 0x7f is the package byte,
     * 0x08 is the type byte that every drawable here shares, and 0x02cf is the entry index. A name
     * made of two code points between 1f1e6 and 1f1ff is a pair of Unicode regional indicator
     * symbols, which together render as one flag.
     */
    public static final int emoji_1f1ee_1f1f8=0x7f0802cf;
    public static final int emoji_1f1ee_1f1f9=0x7f0802d0;
    public static final int emoji_1f1ef_1f1ea=0x7f0802d1;
    public static final int emoji_1f1ef_1f1f2=0x7f0802d2;
    public static final int emoji_1f1ef_1f1f4=0x7f0802d3;
    public static final int emoji_1f1ef_1f1f5=0x7f0802d4;
    public static final int emoji_1f1f0_1f1ea=0x7f0802d5;
    public static final int emoji_1f1f0_1f1ec=0x7f0802d6;
    public static final int emoji_1f1f0_1f1ed=0x7f0802d7;
    public static final int emoji_1f1f0_1f1ee=0x7f0802d8;
    public static final int emoji_1f1f0_1f1f2=0x7f0802d9;
    public static final int emoji_1f1f0_1f1f3=0x7f0802da;
    public static final int emoji_1f1f0_1f1f5=0x7f0802db;
    public static final int emoji_1f1f0_1f1f7=0x7f0802dc;
    public static final int emoji_1f1f0_1f1fc=0x7f0802dd;
    public static final int emoji_1f1f0_1f1fe=0x7f0802de;
    public static final int emoji_1f1f0_1f1ff=0x7f0802df;
    public static final int emoji_1f1f1_1f1e6=0x7f0802e0;
    public static final int emoji_1f1f1_1f1e7=0x7f0802e1;
    public static final int emoji_1f1f1_1f1e8=0x7f0802e2;
    public static final int emoji_1f1f1_1f1ee=0x7f0802e3;
    public static final int emoji_1f1f1_1f1f0=0x7f0802e4;
    public static final int emoji_1f1f1_1f1f7=0x7f0802e5;
    public static final int emoji_1f1f1_1f1f8=0x7f0802e6;
    public static final int emoji_1f1f1_1f1f9=0x7f0802e7;
    public static final int emoji_1f1f1_1f1fa=0x7f0802e8;
    public static final int emoji_1f1f1_1f1fb=0x7f0802e9;
    public static final int emoji_1f1f1_1f1fe=0x7f0802ea;
    public static final int emoji_1f1f2_1f1e6=0x7f0802eb;
    public static final int emoji_1f1f2_1f1e8=0x7f0802ec;
    public static final int emoji_1f1f2_1f1e9=0x7f0802ed;
    public static final int emoji_1f1f2_1f1ea=0x7f0802ee;
    public static final int emoji_1f1f2_1f1eb=0x7f0802ef;
    public static final int emoji_1f1f2_1f1ec=0x7f0802f0;
    public static final int emoji_1f1f2_1f1ed=0x7f0802f1;
    public static final int emoji_1f1f2_1f1f0=0x7f0802f2;
    public static final int emoji_1f1f2_1f1f1=0x7f0802f3;
    public static final int emoji_1f1f2_1f1f2=0x7f0802f4;
    public static final int emoji_1f1f2_1f1f3=0x7f0802f5;
    public static final int emoji_1f1f2_1f1f4=0x7f0802f6;
    public static final int emoji_1f1f2_1f1f5=0x7f0802f7;
    public static final int emoji_1f1f2_1f1f6=0x7f0802f8;
    public static final int emoji_1f1f2_1f1f7=0x7f0802f9;
    public static final int emoji_1f1f2_1f1f8=0x7f0802fa;
    public static final int emoji_1f1f2_1f1f9=0x7f0802fb;
    public static final int emoji_1f1f2_1f1fa=0x7f0802fc;
    public static final int emoji_1f1f2_1f1fb=0x7f0802fd;
    public static final int emoji_1f1f2_1f1fc=0x7f0802fe;
    public static final int emoji_1f1f2_1f1fd=0x7f0802ff;
    public static final int emoji_1f1f2_1f1fe=0x7f080300;
    public static final int emoji_1f1f2_1f1ff=0x7f080301;
    public static final int emoji_1f1f3_1f1e6=0x7f080302;
    public static final int emoji_1f1f3_1f1e8=0x7f080303;
    public static final int emoji_1f1f3_1f1ea=0x7f080304;
    public static final int emoji_1f1f3_1f1eb=0x7f080305;
    public static final int emoji_1f1f3_1f1ec=0x7f080306;
    public static final int emoji_1f1f3_1f1ee=0x7f080307;
    public static final int emoji_1f1f3_1f1f1=0x7f080308;
    public static final int emoji_1f1f3_1f1f4=0x7f080309;
    public static final int emoji_1f1f3_1f1f5=0x7f08030a;
    public static final int emoji_1f1f3_1f1f7=0x7f08030b;
    public static final int emoji_1f1f3_1f1fa=0x7f08030c;
    public static final int emoji_1f1f3_1f1ff=0x7f08030d;
    /**
     * This is the only name that starts with 1f1f4. The flag pairs here include only the
     * combinations that have an image, so most pairs of regional indicators have no field.
     */
    public static final int emoji_1f1f4_1f1f2=0x7f08030e;
    public static final int emoji_1f1f5_1f1e6=0x7f08030f;
    public static final int emoji_1f1f5_1f1ea=0x7f080310;
    public static final int emoji_1f1f5_1f1eb=0x7f080311;
    public static final int emoji_1f1f5_1f1ec=0x7f080312;
    public static final int emoji_1f1f5_1f1ed=0x7f080313;
    public static final int emoji_1f1f5_1f1f0=0x7f080314;
    public static final int emoji_1f1f5_1f1f1=0x7f080315;
    public static final int emoji_1f1f5_1f1f2=0x7f080316;
    public static final int emoji_1f1f5_1f1f3=0x7f080317;
    public static final int emoji_1f1f5_1f1f7=0x7f080318;
    public static final int emoji_1f1f5_1f1f8=0x7f080319;
    public static final int emoji_1f1f5_1f1f9=0x7f08031a;
    public static final int emoji_1f1f5_1f1fc=0x7f08031b;
    public static final int emoji_1f1f5_1f1fe=0x7f08031c;
    public static final int emoji_1f1f6_1f1e6=0x7f08031d;
    public static final int emoji_1f1f7_1f1ea=0x7f08031e;
    public static final int emoji_1f1f7_1f1f4=0x7f08031f;
    public static final int emoji_1f1f7_1f1f8=0x7f080320;
    public static final int emoji_1f1f7_1f1fa=0x7f080321;
    public static final int emoji_1f1f7_1f1fc=0x7f080322;
    public static final int emoji_1f1f8_1f1e6=0x7f080323;
    public static final int emoji_1f1f8_1f1e7=0x7f080324;
    public static final int emoji_1f1f8_1f1e8=0x7f080325;
    public static final int emoji_1f1f8_1f1e9=0x7f080326;
    public static final int emoji_1f1f8_1f1ea=0x7f080327;
    public static final int emoji_1f1f8_1f1ec=0x7f080328;
    public static final int emoji_1f1f8_1f1ed=0x7f080329;
    public static final int emoji_1f1f8_1f1ee=0x7f08032a;
    public static final int emoji_1f1f8_1f1ef=0x7f08032b;
    public static final int emoji_1f1f8_1f1f0=0x7f08032c;
    public static final int emoji_1f1f8_1f1f1=0x7f08032d;
    public static final int emoji_1f1f8_1f1f2=0x7f08032e;
    public static final int emoji_1f1f8_1f1f3=0x7f08032f;
    public static final int emoji_1f1f8_1f1f4=0x7f080330;
    public static final int emoji_1f1f8_1f1f7=0x7f080331;
    public static final int emoji_1f1f8_1f1f8=0x7f080332;
    public static final int emoji_1f1f8_1f1f9=0x7f080333;
    public static final int emoji_1f1f8_1f1fb=0x7f080334;
    public static final int emoji_1f1f8_1f1fd=0x7f080335;
    public static final int emoji_1f1f8_1f1fe=0x7f080336;
    public static final int emoji_1f1f8_1f1ff=0x7f080337;
    public static final int emoji_1f1f9_1f1e6=0x7f080338;
    public static final int emoji_1f1f9_1f1e8=0x7f080339;
    public static final int emoji_1f1f9_1f1e9=0x7f08033a;
    public static final int emoji_1f1f9_1f1eb=0x7f08033b;
    public static final int emoji_1f1f9_1f1ec=0x7f08033c;
    public static final int emoji_1f1f9_1f1ed=0x7f08033d;
    public static final int emoji_1f1f9_1f1ef=0x7f08033e;
    public static final int emoji_1f1f9_1f1f0=0x7f08033f;
    public static final int emoji_1f1f9_1f1f1=0x7f080340;
    public static final int emoji_1f1f9_1f1f2=0x7f080341;
    public static final int emoji_1f1f9_1f1f3=0x7f080342;
    public static final int emoji_1f1f9_1f1f4=0x7f080343;
    public static final int emoji_1f1f9_1f1f7=0x7f080344;
    public static final int emoji_1f1f9_1f1f9=0x7f080345;
    public static final int emoji_1f1f9_1f1fb=0x7f080346;
    public static final int emoji_1f1f9_1f1fc=0x7f080347;
    public static final int emoji_1f1f9_1f1ff=0x7f080348;
    public static final int emoji_1f1fa_1f1e6=0x7f080349;
    public static final int emoji_1f1fa_1f1ec=0x7f08034a;
    public static final int emoji_1f1fa_1f1f2=0x7f08034b;
    public static final int emoji_1f1fa_1f1f8=0x7f08034c;
    public static final int emoji_1f1fa_1f1fe=0x7f08034d;
    public static final int emoji_1f1fa_1f1ff=0x7f08034e;
    public static final int emoji_1f1fb_1f1e6=0x7f08034f;
    public static final int emoji_1f1fb_1f1e8=0x7f080350;
    public static final int emoji_1f1fb_1f1ea=0x7f080351;
    public static final int emoji_1f1fb_1f1ec=0x7f080352;
    public static final int emoji_1f1fb_1f1ee=0x7f080353;
    public static final int emoji_1f1fb_1f1f3=0x7f080354;
    public static final int emoji_1f1fb_1f1fa=0x7f080355;
    public static final int emoji_1f1fc_1f1eb=0x7f080356;
    public static final int emoji_1f1fc_1f1f8=0x7f080357;
    /**
     * The second part changes within the same first part across these lines, for example
     * 1f1fc_1f1eb followed by 1f1fc_1f1f8. The values still stay consecutive, so a flag's value
     * says nothing about which letters it pairs.
     */
    public static final int emoji_1f1fd_1f1f0=0x7f080358;
    public static final int emoji_1f1fe_1f1ea=0x7f080359;
    public static final int emoji_1f1fe_1f1f9=0x7f08035a;
    public static final int emoji_1f1ff_1f1e6=0x7f08035b;
    public static final int emoji_1f1ff_1f1f2=0x7f08035c;
    public static final int emoji_1f1ff_1f1fc=0x7f08035d;
    /**
     * The values rise in the same order as the names sort as strings, each one exactly one more
     * than the one before. emoji_1f1ff_1f1fc closes the two-part names at 0x7f08035d, and
     * emoji_1f201 follows at 0x7f08035e because "1f1ff_" sorts before "1f2". Under this numbering,
     * adding or removing an image whose name sorts earlier would move every later value. For that
     * reason these numbers should not be saved or sent anywhere that outlives one build.
     */
    public static final int emoji_1f201=0x7f08035e;
    public static final int emoji_1f202=0x7f08035f;
    public static final int emoji_1f21a=0x7f080360;
    public static final int emoji_1f22f=0x7f080361;
    public static final int emoji_1f232=0x7f080362;
    public static final int emoji_1f233=0x7f080363;
    public static final int emoji_1f234=0x7f080364;
    public static final int emoji_1f235=0x7f080365;
    public static final int emoji_1f236=0x7f080366;
    public static final int emoji_1f237=0x7f080367;
    public static final int emoji_1f238=0x7f080368;
    public static final int emoji_1f239=0x7f080369;
    public static final int emoji_1f23a=0x7f08036a;
    public static final int emoji_1f250=0x7f08036b;
    public static final int emoji_1f251=0x7f08036c;
    /**
     * The names skip from 1f251 to 1f300, yet this value is only one more than emoji_1f251 at
     * 0x7f08036c. This is another place where gaps in code points leave no gap in the ids.
     */
    public static final int emoji_1f300=0x7f08036d;
    public static final int emoji_1f301=0x7f08036e;
    public static final int emoji_1f302=0x7f08036f;
    public static final int emoji_1f303=0x7f080370;
    public static final int emoji_1f304=0x7f080371;
    public static final int emoji_1f305=0x7f080372;
    public static final int emoji_1f306=0x7f080373;
    public static final int emoji_1f307=0x7f080374;
    public static final int emoji_1f308=0x7f080375;
    public static final int emoji_1f309=0x7f080376;
    public static final int emoji_1f30a=0x7f080377;
    public static final int emoji_1f30b=0x7f080378;
    public static final int emoji_1f30c=0x7f080379;
    public static final int emoji_1f30d=0x7f08037a;
    public static final int emoji_1f30e=0x7f08037b;
    public static final int emoji_1f30f=0x7f08037c;
    public static final int emoji_1f310=0x7f08037d;
    public static final int emoji_1f311=0x7f08037e;
    public static final int emoji_1f312=0x7f08037f;
    public static final int emoji_1f313=0x7f080380;
    public static final int emoji_1f314=0x7f080381;
    public static final int emoji_1f315=0x7f080382;
    public static final int emoji_1f316=0x7f080383;
    public static final int emoji_1f317=0x7f080384;
    public static final int emoji_1f318=0x7f080385;
    public static final int emoji_1f319=0x7f080386;
    public static final int emoji_1f31a=0x7f080387;
    public static final int emoji_1f31b=0x7f080388;
    public static final int emoji_1f31c=0x7f080389;
    public static final int emoji_1f31d=0x7f08038a;
    public static final int emoji_1f31e=0x7f08038b;
    public static final int emoji_1f31f=0x7f08038c;
    public static final int emoji_1f320=0x7f08038d;
    public static final int emoji_1f321=0x7f08038e;
    /**
     * The names jump from 1f321 to 1f324 here, but the values still step by one, from 0x7f08038e
     * to 0x7f08038f. Because of this, a value cannot be worked out from a code point by adding an
     * offset, and each image has to be looked up by its name. The same thing happens at 1f393 to
     * 1f396, at 1f397 to 1f399 and at 1f39b to 1f39e.
     */
    public static final int emoji_1f324=0x7f08038f;
    public static final int emoji_1f325=0x7f080390;
    public static final int emoji_1f326=0x7f080391;
    public static final int emoji_1f327=0x7f080392;
    public static final int emoji_1f328=0x7f080393;
    public static final int emoji_1f329=0x7f080394;
    public static final int emoji_1f32a=0x7f080395;
    public static final int emoji_1f32b=0x7f080396;
    public static final int emoji_1f32c=0x7f080397;
    public static final int emoji_1f32d=0x7f080398;
    public static final int emoji_1f32e=0x7f080399;
    public static final int emoji_1f32f=0x7f08039a;
    public static final int emoji_1f330=0x7f08039b;
    public static final int emoji_1f331=0x7f08039c;
    public static final int emoji_1f332=0x7f08039d;
    public static final int emoji_1f333=0x7f08039e;
    public static final int emoji_1f334=0x7f08039f;
    public static final int emoji_1f335=0x7f0803a0;
    public static final int emoji_1f336=0x7f0803a1;
    public static final int emoji_1f337=0x7f0803a2;
    public static final int emoji_1f338=0x7f0803a3;
    public static final int emoji_1f339=0x7f0803a4;
    public static final int emoji_1f33a=0x7f0803a5;
    public static final int emoji_1f33b=0x7f0803a6;
    public static final int emoji_1f33c=0x7f0803a7;
    public static final int emoji_1f33d=0x7f0803a8;
    public static final int emoji_1f33e=0x7f0803a9;
    public static final int emoji_1f33f=0x7f0803aa;
    public static final int emoji_1f340=0x7f0803ab;
    public static final int emoji_1f341=0x7f0803ac;
    public static final int emoji_1f342=0x7f0803ad;
    public static final int emoji_1f343=0x7f0803ae;
    public static final int emoji_1f344=0x7f0803af;
    public static final int emoji_1f345=0x7f0803b0;
    public static final int emoji_1f346=0x7f0803b1;
    public static final int emoji_1f347=0x7f0803b2;
    public static final int emoji_1f348=0x7f0803b3;
    public static final int emoji_1f349=0x7f0803b4;
    public static final int emoji_1f34a=0x7f0803b5;
    public static final int emoji_1f34b=0x7f0803b6;
    public static final int emoji_1f34c=0x7f0803b7;
    public static final int emoji_1f34d=0x7f0803b8;
    public static final int emoji_1f34e=0x7f0803b9;
    public static final int emoji_1f34f=0x7f0803ba;
    public static final int emoji_1f350=0x7f0803bb;
    public static final int emoji_1f351=0x7f0803bc;
    public static final int emoji_1f352=0x7f0803bd;
    public static final int emoji_1f353=0x7f0803be;
    public static final int emoji_1f354=0x7f0803bf;
    public static final int emoji_1f355=0x7f0803c0;
    public static final int emoji_1f356=0x7f0803c1;
    public static final int emoji_1f357=0x7f0803c2;
    public static final int emoji_1f358=0x7f0803c3;
    public static final int emoji_1f359=0x7f0803c4;
    public static final int emoji_1f35a=0x7f0803c5;
    public static final int emoji_1f35b=0x7f0803c6;
    public static final int emoji_1f35c=0x7f0803c7;
    public static final int emoji_1f35d=0x7f0803c8;
    public static final int emoji_1f35e=0x7f0803c9;
    public static final int emoji_1f35f=0x7f0803ca;
    public static final int emoji_1f360=0x7f0803cb;
    public static final int emoji_1f361=0x7f0803cc;
    public static final int emoji_1f362=0x7f0803cd;
    public static final int emoji_1f363=0x7f0803ce;
    public static final int emoji_1f364=0x7f0803cf;
    public static final int emoji_1f365=0x7f0803d0;
    public static final int emoji_1f366=0x7f0803d1;
    public static final int emoji_1f367=0x7f0803d2;
    public static final int emoji_1f368=0x7f0803d3;
    public static final int emoji_1f369=0x7f0803d4;
    public static final int emoji_1f36a=0x7f0803d5;
    public static final int emoji_1f36b=0x7f0803d6;
    public static final int emoji_1f36c=0x7f0803d7;
    public static final int emoji_1f36d=0x7f0803d8;
    public static final int emoji_1f36e=0x7f0803d9;
    public static final int emoji_1f36f=0x7f0803da;
    public static final int emoji_1f370=0x7f0803db;
    public static final int emoji_1f371=0x7f0803dc;
    public static final int emoji_1f372=0x7f0803dd;
    public static final int emoji_1f373=0x7f0803de;
    public static final int emoji_1f374=0x7f0803df;
    public static final int emoji_1f375=0x7f0803e0;
    public static final int emoji_1f376=0x7f0803e1;
    public static final int emoji_1f377=0x7f0803e2;
    public static final int emoji_1f378=0x7f0803e3;
    public static final int emoji_1f379=0x7f0803e4;
    public static final int emoji_1f37a=0x7f0803e5;
    public static final int emoji_1f37b=0x7f0803e6;
    public static final int emoji_1f37c=0x7f0803e7;
    public static final int emoji_1f37d=0x7f0803e8;
    public static final int emoji_1f37e=0x7f0803e9;
    public static final int emoji_1f37f=0x7f0803ea;
    public static final int emoji_1f380=0x7f0803eb;
    public static final int emoji_1f381=0x7f0803ec;
    public static final int emoji_1f382=0x7f0803ed;
    public static final int emoji_1f383=0x7f0803ee;
    public static final int emoji_1f384=0x7f0803ef;
    public static final int emoji_1f385=0x7f0803f0;
    /**
     * A name whose second part is one of 1f3fb to 1f3ff is the base image followed by one of the
     * five Unicode skin tone modifiers. The plain emoji_1f385 comes first at 0x7f0803f0, and its
     * five variants take the next five values, 0x7f0803f1 to 0x7f0803f5. emoji_1f386 then
     * continues at 0x7f0803f6. A base name with an underscore suffix sorts after the bare base
     * name and before the next code point, which keeps each family in one unbroken run.
     */
    public static final int emoji_1f385_1f3fb=0x7f0803f1;
    public static final int emoji_1f385_1f3fc=0x7f0803f2;
    public static final int emoji_1f385_1f3fd=0x7f0803f3;
    public static final int emoji_1f385_1f3fe=0x7f0803f4;
    public static final int emoji_1f385_1f3ff=0x7f0803f5;
    public static final int emoji_1f386=0x7f0803f6;
    public static final int emoji_1f387=0x7f0803f7;
    public static final int emoji_1f388=0x7f0803f8;
    public static final int emoji_1f389=0x7f0803f9;
    public static final int emoji_1f38a=0x7f0803fa;
    public static final int emoji_1f38b=0x7f0803fb;
    public static final int emoji_1f38c=0x7f0803fc;
    public static final int emoji_1f38d=0x7f0803fd;
    public static final int emoji_1f38e=0x7f0803fe;
    public static final int emoji_1f38f=0x7f0803ff;
    public static final int emoji_1f390=0x7f080400;
    public static final int emoji_1f391=0x7f080401;
    public static final int emoji_1f392=0x7f080402;
    public static final int emoji_1f393=0x7f080403;
    public static final int emoji_1f396=0x7f080404;
    public static final int emoji_1f397=0x7f080405;
    public static final int emoji_1f399=0x7f080406;
    public static final int emoji_1f39a=0x7f080407;
    public static final int emoji_1f39b=0x7f080408;
    public static final int emoji_1f39e=0x7f080409;
    public static final int emoji_1f39f=0x7f08040a;
    public static final int emoji_1f3a0=0x7f08040b;
    public static final int emoji_1f3a1=0x7f08040c;
    public static final int emoji_1f3a2=0x7f08040d;
    public static final int emoji_1f3a3=0x7f08040e;
    public static final int emoji_1f3a4=0x7f08040f;
    public static final int emoji_1f3a5=0x7f080410;
    public static final int emoji_1f3a6=0x7f080411;
    public static final int emoji_1f3a7=0x7f080412;
    public static final int emoji_1f3a8=0x7f080413;
    public static final int emoji_1f3a9=0x7f080414;
    public static final int emoji_1f3aa=0x7f080415;
    public static final int emoji_1f3ab=0x7f080416;
    public static final int emoji_1f3ac=0x7f080417;
    public static final int emoji_1f3ad=0x7f080418;
    public static final int emoji_1f3ae=0x7f080419;
    public static final int emoji_1f3af=0x7f08041a;
    public static final int emoji_1f3b0=0x7f08041b;
    public static final int emoji_1f3b1=0x7f08041c;
    public static final int emoji_1f3b2=0x7f08041d;
    public static final int emoji_1f3b3=0x7f08041e;
    public static final int emoji_1f3b4=0x7f08041f;
    public static final int emoji_1f3b5=0x7f080420;
    public static final int emoji_1f3b6=0x7f080421;
    public static final int emoji_1f3b7=0x7f080422;
    public static final int emoji_1f3b8=0x7f080423;
    public static final int emoji_1f3b9=0x7f080424;
    public static final int emoji_1f3ba=0x7f080425;
    public static final int emoji_1f3bb=0x7f080426;
    public static final int emoji_1f3bc=0x7f080427;
    public static final int emoji_1f3bd=0x7f080428;
    public static final int emoji_1f3be=0x7f080429;
    public static final int emoji_1f3bf=0x7f08042a;
    public static final int emoji_1f3c0=0x7f08042b;
    public static final int emoji_1f3c1=0x7f08042c;
    public static final int emoji_1f3c2=0x7f08042d;
    public static final int emoji_1f3c3=0x7f08042e;
    /**
     * 1f3c3 follows the same pattern, with the base image at 0x7f08042e and its five tones at
     * 0x7f08042f to 0x7f080433. So for a family that has all five tones, the tone's value is the
     * base value plus one to five, in modifier order.
     */
    public static final int emoji_1f3c3_1f3fb=0x7f08042f;
    public static final int emoji_1f3c3_1f3fc=0x7f080430;
    public static final int emoji_1f3c3_1f3fd=0x7f080431;
    public static final int emoji_1f3c3_1f3fe=0x7f080432;
    public static final int emoji_1f3c3_1f3ff=0x7f080433;
    public static final int emoji_1f3c4=0x7f080434;
    /**
     * Unlike 1f385 and 1f3c3, 1f3c4 is declared here with only its 1f3fb variant. Code that joins
     * a base name and a tone into a field name should therefore not assume that all five variants
     * exist for every base image.
     */
    public static final int emoji_1f3c4_1f3fb=0x7f080435;

}
