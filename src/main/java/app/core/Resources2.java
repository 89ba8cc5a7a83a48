/*
 * Declares twelve nested holder classes of int resource numbers, each named for a resource kind.
 * StyleableRes also holds int arrays and small index values from 0 to 120. Apart from static
 * initialization there is no behaviour: other code only reads the fields. Most fields are
 * compile-time constants, so javac copies their numbers into any class that reads them. A few
 * layout and id fields are blank finals set in static blocks, so readers fetch them from the field
 * at run time. Every StyleableRes array lists its values in ascending order, and the longest array
 * has 121 values, which covers exactly the index range 0 to 120.
 */
package app.core;

/**
 * Acts only as a namespace. The class is final, has no fields of its own and has a private
 * constructor, so the nested classes are reached as Resources2.StyleableRes and so on without
 * creating any object. Each nested class is a separate class that the JVM initializes on its own
 * the first time a non-constant member is touched, so using one holder does not load the others.
 */
public final class Resources2 {
    /**
     * Private, so no instance can be made from outside; with only static members, an instance
     * would hold nothing anyway.
     */
    private Resources2() {}

    /**
     * Holds two kinds of members: int fields with values from 0 to 120, and int arrays. Each
     * array's name gives its first element and its length. Everything is static and final, and
     * nothing in the class reads these values. Any meaning they have comes from the code that uses
     * them.
     */
    public static final class StyleableRes {
        /**
         * A compile-time constant, like every index field. A class that reads index50 gets the
         * number 50 compiled into it, so changing the value here has no effect in that class until
         * it is recompiled as well.
         */
        public static final int index50 = 50;
        /**
         * Values are not unique: index3 here and index3_2 through index3_22 further down all hold
         * 3. Two fields with different names can therefore select the same slot, and removing or
         * renaming one leaves the others untouched.
         */
        public static final int index3 = 3;
        public static final int index53 = 53;
        /**
         * Zero is the first slot of any array, and every array below has at least one value. So
         * this is the only index value that is in range for all of them, including the one-value
         * arrays such as attrs_16842931_1, where index1 would already be past the end.
         */
        public static final int index0 = 0;
        /**
         * index2 and its twins index2_2 to index2_27 all hold 2. That is the last slot of the
         * three-value arrays such as attrs_16843173_3, and one past the end of the two-value
         * arrays such as attrs_16843436_2.
         */
        public static final int index2 = 2;
        public static final int index1 = 1;
        public static final int index54 = 54;
        /**
         * index4 is the last slot of the five-value arrays attrs_16842930_5 and attrs_16842752_5,
         * and one past the end of the four-value ones such as attrs_16843033_4.
         */
        public static final int index4 = 4;
        public static final int index7 = 7;
        public static final int index51 = 51;
        public static final int index55 = 55;
        public static final int index52 = 52;
        /**
         * index8 is one past the last slot of the eight-value arrays, whose slots run 0 to 7. It
         * is the last slot of the nine-value arrays such as attrs_16842926_9.
         */
        public static final int index8 = 8;
        /**
         * The suffix after the underscore only tells apart fields that share a number. index7 and
         * index7_2 up to index7_13 each hold 7; the suffix itself carries no value.
         */
        public static final int index7_2 = 7;
        public static final int index5 = 5;
        public static final int index6 = 6;
        /**
         * index0_2 through index0_34 are further zeros, so 34 differently named fields hold the
         * same 0. A search for one name finds only that field's own uses.
         */
        public static final int index0_2 = 0;
        public static final int index1_2 = 1;
        /**
         * index13 is the last slot of the fourteen-value attrs_16843044_14, where it reaches
         * 2130969439.
         */
        public static final int index13 = 13;
        /**
         * index12 is the last slot of the thirteen-value attrs_16842901_13, which holds 2130969377
         * there, the same number that index10 reaches as the last slot of attrs_16842804_11.
         */
        public static final int index12 = 12;
        public static final int index9 = 9;
        /**
         * index18 lies inside the 23-value, 29-value and 121-value arrays, but past
         * attrs_16842970_17, whose last slot is 16.
         */
        public static final int index18 = 18;
        public static final int index3_2 = 3;
        public static final int index11 = 11;
        public static final int index10 = 10;
        public static final int index14 = 14;
        public static final int index15 = 15;
        public static final int index16 = 16;
        public static final int index0_3 = 0;
        public static final int index4_2 = 4;
        public static final int index1_3 = 1;
        public static final int index3_3 = 3;
        public static final int index6_2 = 6;
        /**
         * From 29 upward, values such as 58 fall past the end of every array here except
         * attrs_16842839_121. Used to index a shorter array, they would raise
         * ArrayIndexOutOfBoundsException at run time; nothing checks the range at compile time.
         */
        public static final int index58 = 58;
        public static final int index57 = 57;
        public static final int index60 = 60;
        public static final int index2_2 = 2;
        public static final int index3_4 = 3;
        public static final int index1_4 = 1;
        public static final int index2_3 = 2;
        public static final int index2_4 = 2;
        public static final int index0_4 = 0;
        public static final int index4_3 = 4;
        public static final int index7_3 = 7;
        /**
         * index22 is the last slot of the 23-value attrs_16842754_23, whose slots run 0 to 22. Any
         * larger index used on that array would be out of range.
         */
        public static final int index22 = 22;
        public static final int index5_2 = 5;
        public static final int index9_2 = 9;
        public static final int index5_3 = 5;
        public static final int index6_3 = 6;
        public static final int index8_2 = 8;
        public static final int index13_2 = 13;
        public static final int index10_2 = 10;
        public static final int index12_2 = 12;
        public static final int index11_2 = 11;
        public static final int index3_5 = 3;
        public static final int index2_5 = 2;
        public static final int index8_3 = 8;
        public static final int index56 = 56;
        public static final int index59 = 59;
        public static final int index64 = 64;
        public static final int index4_4 = 4;
        public static final int index1_5 = 1;
        public static final int index0_5 = 0;
        public static final int index7_4 = 7;
        public static final int index4_5 = 4;
        public static final int index1_6 = 1;
        public static final int index5_4 = 5;
        public static final int index9_3 = 9;
        public static final int index19 = 19;
        public static final int index2_6 = 2;
        public static final int index8_4 = 8;
        public static final int index6_4 = 6;
        public static final int index12_3 = 12;
        public static final int index10_3 = 10;
        public static final int index11_3 = 11;
        public static final int index0_6 = 0;
        public static final int index4_6 = 4;
        public static final int index3_6 = 3;
        public static final int index21 = 21;
        public static final int index2_7 = 2;
        public static final int index1_7 = 1;
        public static final int index5_5 = 5;
        public static final int index65 = 65;
        public static final int index63 = 63;
        public static final int index3_7 = 3;
        public static final int index62 = 62;
        public static final int index23 = 23;
        public static final int index8_5 = 8;
        public static final int index9_4 = 9;
        public static final int index10_4 = 10;
        public static final int index61 = 61;
        public static final int index67 = 67;
        public static final int index69 = 69;
        public static final int index70 = 70;
        public static final int index6_5 = 6;
        public static final int index68 = 68;
        public static final int index7_5 = 7;
        public static final int index20 = 20;
        public static final int index13_3 = 13;
        public static final int index15_2 = 15;
        public static final int index12_4 = 12;
        public static final int index66 = 66;
        public static final int index71 = 71;
        public static final int index0_7 = 0;
        public static final int index72 = 72;
        /**
         * index28 is the last slot of each 29-value array: attrs_2130968633_29 holds 2130969428
         * there and attrs_16842927_29 holds 2130969427.
         */
        public static final int index28 = 28;
        public static final int index11_4 = 11;
        public static final int index14_2 = 14;
        public static final int index19_2 = 19;
        public static final int index74 = 74;
        public static final int index73 = 73;
        public static final int index2_8 = 2;
        public static final int index75 = 75;
        public static final int index3_8 = 3;
        public static final int index20_2 = 20;
        public static final int index1_8 = 1;
        public static final int index6_6 = 6;
        public static final int index3_9 = 3;
        public static final int index78 = 78;
        public static final int index76 = 76;
        public static final int index77 = 77;
        public static final int index79 = 79;
        public static final int index26 = 26;
        public static final int index25 = 25;
        public static final int index80 = 80;
        public static final int index18_2 = 18;
        public static final int index16_2 = 16;
        public static final int index17 = 17;
        public static final int index24 = 24;
        public static final int index21_2 = 21;
        public static final int index12_5 = 12;
        public static final int index24_2 = 24;
        public static final int index84 = 84;
        public static final int index83 = 83;
        public static final int index25_2 = 25;
        public static final int index23_2 = 23;
        public static final int index22_2 = 22;
        public static final int index26_2 = 26;
        public static final int index81 = 81;
        public static final int index28_2 = 28;
        public static final int index0_8 = 0;
        public static final int index85 = 85;
        public static final int index82 = 82;
        public static final int index89 = 89;
        public static final int index27 = 27;
        public static final int index86 = 86;
        public static final int index88 = 88;
        public static final int index0_9 = 0;
        public static final int index3_10 = 3;
        public static final int index6_7 = 6;
        public static final int index7_6 = 7;
        public static final int index4_7 = 4;
        public static final int index87 = 87;
        public static final int index90 = 90;
        public static final int index91 = 91;
        public static final int index93 = 93;
        public static final int index27_2 = 27;
        public static final int index0_10 = 0;
        public static final int index94 = 94;
        public static final int index2_9 = 2;
        public static final int index1_9 = 1;
        public static final int index4_8 = 4;
        public static final int index0_11 = 0;
        public static final int index11_5 = 11;
        public static final int index95 = 95;
        public static final int index92 = 92;
        public static final int index1_10 = 1;
        public static final int index0_12 = 0;
        /**
         * index100 is valid only for attrs_16842839_121. Slots count from zero, so it picks that
         * array's 101st value, 2130969393.
         */
        public static final int index100 = 100;
        public static final int index2_10 = 2;
        public static final int index1_11 = 1;
        public static final int index2_11 = 2;
        public static final int index99 = 99;
        public static final int index98 = 98;
        public static final int index96 = 96;
        public static final int index97 = 97;
        public static final int index102 = 102;
        public static final int index103 = 103;
        public static final int index5_6 = 5;
        public static final int index105 = 105;
        public static final int index0_13 = 0;
        public static final int index104 = 104;
        public static final int index101 = 101;
        public static final int index1_12 = 1;
        public static final int index108 = 108;
        public static final int index109 = 109;
        public static final int index2_12 = 2;
        public static final int index0_14 = 0;
        public static final int index107 = 107;
        public static final int index106 = 106;
        /**
         * In attrs_16842839_121, index110 reaches 2130969470. After it the values run without a
         * gap from 2130969472 in slot 111 to 2130969481 in slot 120.
         */
        public static final int index110 = 110;
        public static final int index112 = 112;
        public static final int index115 = 115;
        public static final int index114 = 114;
        public static final int index3_11 = 3;
        public static final int index0_15 = 0;
        public static final int index9_5 = 9;
        public static final int index113 = 113;
        public static final int index10_5 = 10;
        public static final int index111 = 111;
        public static final int index118 = 118;
        /**
         * index120 is the highest index value in the class and matches the last slot of
         * attrs_16842839_121. That array's 121 values fill slots 0 to 120, and slot 120 holds
         * 2130969481, the same number as AttrRes.attr_2130969481.
         */
        public static final int index120 = 120;
        public static final int index119 = 119;
        public static final int index1_13 = 1;
        public static final int index117 = 117;
        public static final int index116 = 116;
        public static final int index10_6 = 10;
        public static final int index0_16 = 0;
        public static final int index1_14 = 1;
        public static final int index0_17 = 0;
        public static final int index9_6 = 9;
        public static final int index8_6 = 8;
        public static final int index4_9 = 4;
        public static final int index1_15 = 1;
        public static final int index2_13 = 2;
        public static final int index2_14 = 2;
        public static final int index1_16 = 1;
        public static final int index0_18 = 0;
        public static final int index5_7 = 5;
        public static final int index2_15 = 2;
        public static final int index3_12 = 3;
        public static final int index1_17 = 1;
        public static final int index2_16 = 2;
        public static final int index4_10 = 4;
        public static final int index0_19 = 0;
        public static final int index8_7 = 8;
        public static final int index10_7 = 10;
        public static final int index3_13 = 3;
        public static final int index2_17 = 2;
        public static final int index4_11 = 4;
        public static final int index1_18 = 1;
        public static final int index0_20 = 0;
        public static final int index9_7 = 9;
        public static final int index6_8 = 6;
        public static final int index7_7 = 7;
        public static final int index15_3 = 15;
        public static final int index13_4 = 13;
        public static final int index17_2 = 17;
        public static final int index13_5 = 13;
        public static final int index12_6 = 12;
        public static final int index14_3 = 14;
        public static final int index14_4 = 14;
        public static final int index5_8 = 5;
        public static final int index6_9 = 6;
        public static final int index11_6 = 11;
        public static final int index5_9 = 5;
        public static final int index7_8 = 7;
        public static final int index4_12 = 4;
        public static final int index1_19 = 1;
        public static final int index5_10 = 5;
        public static final int index16_3 = 16;
        public static final int index16_4 = 16;
        public static final int index17_3 = 17;
        public static final int index3_14 = 3;
        public static final int index0_21 = 0;
        public static final int index2_18 = 2;
        public static final int index0_22 = 0;
        public static final int index20_3 = 20;
        public static final int index5_11 = 5;
        public static final int index2_19 = 2;
        public static final int index19_3 = 19;
        public static final int index18_3 = 18;
        public static final int index23_3 = 23;
        public static final int index24_3 = 24;
        public static final int index21_3 = 21;
        public static final int index25_3 = 25;
        public static final int index1_20 = 1;
        public static final int index6_10 = 6;
        public static final int index22_3 = 22;
        public static final int index28_3 = 28;
        public static final int index4_13 = 4;
        /**
         * index30, like index29 nearby, is past the end of both 29-value arrays, whose last slot
         * is 28, so among the arrays here it fits only the 121-value one.
         */
        public static final int index30 = 30;
        public static final int index27_3 = 27;
        public static final int index29 = 29;
        public static final int index3_15 = 3;
        public static final int index5_12 = 5;
        public static final int index7_9 = 7;
        public static final int index4_14 = 4;
        public static final int index3_16 = 3;
        public static final int index1_21 = 1;
        public static final int index8_8 = 8;
        public static final int index0_23 = 0;
        public static final int index15_4 = 15;
        public static final int index0_24 = 0;
        public static final int index9_8 = 9;
        public static final int index1_22 = 1;
        public static final int index3_17 = 3;
        public static final int index5_13 = 5;
        public static final int index2_20 = 2;
        public static final int index4_15 = 4;
        public static final int index6_11 = 6;
        public static final int index1_23 = 1;
        public static final int index7_10 = 7;
        public static final int index0_25 = 0;
        public static final int index8_9 = 8;
        public static final int index1_24 = 1;
        public static final int index2_21 = 2;
        public static final int index0_26 = 0;
        public static final int index3_18 = 3;
        public static final int index26_3 = 26;
        public static final int index2_22 = 2;
        public static final int index4_16 = 4;
        public static final int index0_27 = 0;
        public static final int index33 = 33;
        public static final int index3_19 = 3;
        public static final int index1_25 = 1;
        public static final int index2_23 = 2;
        public static final int index1_26 = 1;
        public static final int index35 = 35;
        public static final int index32 = 32;
        public static final int index5_14 = 5;
        public static final int index31 = 31;
        public static final int index0_28 = 0;
        public static final int index4_17 = 4;
        public static final int index34 = 34;
        public static final int index4_18 = 4;
        public static final int index6_12 = 6;
        public static final int index2_24 = 2;
        public static final int index0_29 = 0;
        public static final int index5_15 = 5;
        public static final int index3_20 = 3;
        public static final int index40 = 40;
        public static final int index8_10 = 8;
        public static final int index7_11 = 7;
        public static final int index36 = 36;
        public static final int index10_8 = 10;
        public static final int index37 = 37;
        public static final int index9_9 = 9;
        public static final int index11_7 = 11;
        public static final int index15_5 = 15;
        public static final int index16_5 = 16;
        public static final int index13_6 = 13;
        public static final int index7_12 = 7;
        public static final int index39 = 39;
        public static final int index12_7 = 12;
        public static final int index14_5 = 14;
        public static final int index20_4 = 20;
        public static final int index38 = 38;
        public static final int index18_4 = 18;
        public static final int index17_4 = 17;
        public static final int index45 = 45;
        public static final int index21_4 = 21;
        public static final int index6_13 = 6;
        public static final int index19_4 = 19;
        public static final int index2_25 = 2;
        public static final int index43 = 43;
        public static final int index22_4 = 22;
        public static final int index5_16 = 5;
        public static final int index0_30 = 0;
        public static final int index42 = 42;
        public static final int index1_27 = 1;
        public static final int index5_17 = 5;
        public static final int index3_21 = 3;
        public static final int index4_19 = 4;
        public static final int index3_22 = 3;
        public static final int index41 = 41;
        public static final int index7_13 = 7;
        public static final int index6_14 = 6;
        public static final int index1_28 = 1;
        public static final int index1_29 = 1;
        public static final int index8_11 = 8;
        public static final int index44 = 44;
        public static final int index2_26 = 2;
        public static final int index48 = 48;
        public static final int index49 = 49;
        public static final int index0_31 = 0;
        public static final int index0_32 = 0;
        public static final int index47 = 47;
        public static final int index0_33 = 0;
        public static final int index2_27 = 2;
        public static final int index1_30 = 1;
        public static final int index46 = 46;
        /**
         * The last index field. Unlike these int constants, the arrays that follow are objects
         * created when StyleableRes is initialized, so reading any of them triggers that
         * initialization first.
         */
        public static final int index0_34 = 0;
        /**
         * Each array's name is attrs_, then its first element, then its length: this one starts
         * with 2130968633 and holds 29 values. Every array in this class lists its values in
         * strictly ascending order, so the number in the name is also the array's smallest value.
         */
        public static final int[] attrs_2130968633_29 = {2130968633, 2130968634, 2130968635, 2130968760, 2130968761, 2130968762,
                2130968763, 2130968764, 2130968765, 2130968808, 2130968817, 2130968818, 2130968833, 2130968882,
                2130968887, 2130968896, 2130968897, 2130968900, 2130968912, 2130968932, 2130969044, 2130969063,
                2130969086, 2130969101, 2130969102, 2130969342, 2130969345, 2130969417, 2130969428};
        /**
         * A one-value array: only slot 0 exists, so index0 or one of its zero-valued twins is the
         * only index in range. Its name begins like attrs_16842931_4, and only the trailing length
         * tells the two apart.
         */
        public static final int[] attrs_16842931_1 = {16842931};
        /**
         * Also one value long. final pins the field to this array object, not its elements. A
         * write such as attrs_16843071_1[0] = x still compiles, and every reader would see it,
         * because all readers share the single array created at initialization.
         */
        public static final int[] attrs_16843071_1 = {16843071};
        /**
         * Five of its six values also appear in attrs_2130968633_29, but at different positions,
         * so a slot number does not carry over between arrays. For example, 2130968882 sits in
         * slot 3 here and in slot 13 of the 29-value array.
         */
        public static final int[] attrs_2130968633_6 = {2130968633, 2130968634, 2130968734, 2130968882, 2130969345, 2130969428};
        /**
         * Two values in slots 0 and 1. AttrRes declares both of them as its own constants,
         * attr_2130968841 and attr_2130968913.
         */
        public static final int[] attrs_2130968841_2 = {2130968841, 2130968913};
        /**
         * One small value is followed by seven much larger ones, in keeping with the ascending
         * order. Inserting a value earlier in the array would shift every later slot by one:
         * 2130969316, now in slot 7, would move to slot 8.
         */
        public static final int[] attrs_16842994_8 = {16842994, 2130968674, 2130968675, 2130969034, 2130969035, 2130969060,
                2130969311, 2130969316};
        /**
         * Four values in slots 0 to 3: index3 reaches the last one, 2130969416, and index4 would
         * be out of range.
         */
        public static final int[] attrs_16843033_4 = {16843033, 2130969328, 2130969415, 2130969416};
        /**
         * Its first value, 16843074, also sits in slot 2 of attrs_16843044_14; the same number can
         * appear in several arrays at different slots.
         */
        public static final int[] attrs_16843074_4 = {16843074, 2130969411, 2130969412, 2130969413};
        /**
         * All seven values are small. attrs_16842804_11 starts with the same 16842804 but
         * continues with ten larger values. The two arrays share only that first value, so their
         * names differ only in the length suffix.
         */
        public static final int[] attrs_16842804_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * 2130968866 and 2130969377 sit in slots 7 and 10 here, but in slots 11 and 12 of
         * attrs_16842901_13.
         */
        public static final int[] attrs_16842804_11 = {16842804, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632,
                2130968861, 2130968866, 2130968944, 2130969030, 2130969377};
        /**
         * The longest array, with 121 values in slots 0 to 120, and the only one that index values
         * from 29 upward fit. Traced slots: slot 0 holds 16842839, slot 1 holds 16842926, slot 2
         * holds 2130968576, slot 100 holds 2130969393 and slot 120 holds 2130969481. The values
         * rise but skip some numbers; 2130968588 is followed by 2130968590, for example. So a slot
         * cannot be found by subtracting one value from another; it has to be counted.
         */
        public static final int[] attrs_16842839_121 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
                2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
                2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596,
                2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968627,
                2130968651, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968677, 2130968678,
                2130968697, 2130968702, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745,
                2130968746, 2130968747, 2130968748, 2130968751, 2130968772, 2130968814, 2130968815, 2130968816,
                2130968822, 2130968824, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968896,
                2130968911, 2130969032, 2130969033, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
                2130969041, 2130969042, 2130969075, 2130969076, 2130969077, 2130969085, 2130969087, 2130969106,
                2130969107, 2130969108, 2130969109, 2130969286, 2130969300, 2130969301, 2130969302, 2130969324,
                2130969325, 2130969349, 2130969388, 2130969389, 2130969390, 2130969391, 2130969393, 2130969394,
                2130969395, 2130969396, 2130969399, 2130969400, 2130969430, 2130969431, 2130969432, 2130969433,
                2130969470, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
                2130969479, 2130969480, 2130969481};
        /**
         * One value, 2130968617, which AttrRes also declares as attr_2130968617. Reading this
         * array initializes StyleableRes. Reading the AttrRes constant does not initialize
         * AttrRes, because constants are inlined.
         */
        public static final int[] attrs_2130968617_1 = {2130968617};
        /**
         * Three values; the third, 2130968618, is also AttrRes.attr_2130968618. Its position here
         * is slot 2, which comes from its place in this array, not from the value itself.
         */
        public static final int[] attrs_16843173_3 = {16843173, 16843551, 2130968618};
        /**
         * Slots 1 and 2 hold 2130968679 and 2130968680, which AttrRes also declares as
         * attr_2130968679 and attr_2130968680.
         */
        public static final int[] attrs_16843015_3 = {16843015, 2130968679, 2130968680};
        /**
         * Eight values running from 2130968624 in slot 0 to 2130969407 in slot 7.
         */
        public static final int[] attrs_2130968624_8 = {2130968624, 2130968625, 2130968639, 2130968739, 2130968826, 2130968878,
                2130969323, 2130969407};
        /**
         * Six consecutive values, 2130968868 to 2130968873, in slots 0 to 5. Because the run has
         * no gaps, a value minus the first value gives its slot here: 2130968871 - 2130968868 = 3.
         */
        public static final int[] attrs_2130968868_6 = {2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873};
        /**
         * Ten values: five smaller ones in slots 0 to 4, then five larger ones in slots 5 to 9,
         * ending with 2130969453.
         */
        public static final int[] attrs_16844082_10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968865, 2130968874,
                2130968875, 2130968876, 2130969453};
        /**
         * Nine values. The first is also the first value of attrs_16842927_29, but they differ
         * after that: slot 1 holds 16842948 here and 16843072 there.
         */
        public static final int[] attrs_16842927_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968818, 2130968823,
                2130969057, 2130969308};
        public static final int[] attrs_16842931_4 = {16842931, 16842996, 16842997, 16843137};
        public static final int[] attrs_16843436_2 = {16843436, 16843437};
        /**
         * The first five of its six values also appear in attrs_16842754_23, one or two slots
         * later there: 16842766 moves from slot 0 to slot 1 and 16843231 from slot 4 to slot 6.
         * Its sixth value, 16843232, does not appear there.
         */
        public static final int[] attrs_16842766_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Twenty-three values: thirteen small ones in slots 0 to 12, then ten larger ones in slots
         * 13 to 22. index22 reaches the last of them, 2130969434.
         */
        public static final int[] attrs_16842754_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608,
                2130968619, 2130968758, 2130968906, 2130968907, 2130969065, 2130969304, 2130969434};
        /**
         * Nine values: 16842926, then six consecutive values 16843052 to 16843057 in slots 1 to 6,
         * then two larger values in slots 7 and 8.
         */
        public static final int[] attrs_16842926_9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                2130969089, 2130969340};
        /**
         * Three values; the first, 16843126, is also slot 1 of attrs_16842930_5.
         */
        public static final int[] attrs_16843126_3 = {16843126, 16843465, 2130969069};
        /**
         * One value, 2130969330, which AttrRes also declares as attr_2130969330.
         */
        public static final int[] attrs_2130969330_1 = {2130969330};
        /**
         * AttrRes also declares these two values as attr_2130969070 and attr_2130969073. The
         * numbers between them, 2130969071 and 2130969072, sit instead in slots 2 and 3 of
         * attrs_16842752_5.
         */
        public static final int[] attrs_2130969070_2 = {2130969070, 2130969073};
        /**
         * Seventeen values: four small ones in slots 0 to 3, then thirteen larger ones up to
         * 2130969471 in slot 16. So index16 is its last valid index and index17 would be out of
         * range.
         */
        public static final int[] attrs_16842970_17 = {16842970, 16843039, 16843296, 16843364, 2130968727, 2130968754, 2130968811,
                2130968879, 2130968908, 2130968949, 2130969103, 2130969104, 2130969284, 2130969285, 2130969341,
                2130969346, 2130969471};
        /**
         * Five values ending with 2130969086 in slot 4. The same value sits in slot 22 of
         * attrs_2130968633_29 and slot 16 of attrs_16842927_29.
         */
        public static final int[] attrs_16842930_5 = {16842930, 16843126, 16843131, 16843362, 2130969086};
        /**
         * Fourteen values, three small then eleven larger, in slots 0 to 13; the last three,
         * 2130969437 to 2130969439, are consecutive.
         */
        public static final int[] attrs_16843044_14 = {16843044, 16843045, 16843074, 2130969310, 2130969326, 2130969347, 2130969348,
                2130969350, 2130969408, 2130969409, 2130969410, 2130969437, 2130969438, 2130969439};
        /**
         * Thirteen values with a gap between 16842904 and 16842906. So 16842906 sits in slot 4,
         * not in slot 5 as its distance of 5 from the first value would suggest.
         */
        public static final int[] attrs_16842901_13 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843692, 2130968866, 2130969377};
        /**
         * Same length as attrs_2130968633_29 and shares several values with it, such as the run
         * 2130968760 to 2130968765, which fills slots 5 to 10 here and slots 3 to 8 there.
         */
        public static final int[] attrs_16842927_29 = {16842927, 16843072, 2130968673, 2130968735, 2130968736, 2130968760,
                2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130969044, 2130969045, 2130969054,
                2130969061, 2130969062, 2130969086, 2130969342, 2130969343, 2130969344, 2130969417, 2130969420,
                2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427};
        /**
         * Five values; its second, 16842970, is the first value of attrs_16842970_17.
         */
        public static final int[] attrs_16842752_5 = {16842752, 16842970, 2130969071, 2130969072, 2130969406};
        /**
         * Three values; AttrRes also declares the two larger ones as attr_2130968636 and
         * attr_2130968637.
         */
        public static final int[] attrs_16842964_3 = {16842964, 2130968636, 2130968637};
        /**
         * The last array: three small values. Its second, 16842994, is also the first value of
         * attrs_16842994_8.
         */
        public static final int[] attrs_16842960_3 = {16842960, 16842994, 16842995};

        /**
         * Private, so the holder cannot be instantiated; the arrays belong to the class itself and
         * exist once, not once per object.
         */
        private StyleableRes() {}
    }

    /**
     * Each field is an int constant whose name ends with its own value; style_2131951900, for
     * example, holds 2131951900. Keeping that match means changing the name and the number
     * together. Every field here has a constant initializer, so readers get the numbers compiled
     * in and can use them as switch case labels.
     */
    public static final class StyleRes2 {
        public static final int style_2131951900 = 2131951900;
        /**
         * The fields are not in numeric order; style_2131952954 comes right after
         * style_2131951900. Constant initializers run no code that could see another field, so
         * declaration order has no effect.
         */
        public static final int style_2131952954 = 2131952954;
        public static final int style_2131951902 = 2131951902;
        public static final int style_2131952953 = 2131952953;
        public static final int style_2131951780 = 2131951780;
        public static final int style_2131952957 = 2131952957;
        public static final int style_2131952955 = 2131952955;
        public static final int style_2131951903 = 2131951903;
        public static final int style_2131952958 = 2131952958;
        public static final int style_2131951635 = 2131951635;
        public static final int style_2131951905 = 2131951905;
        public static final int style_2131951904 = 2131951904;
        public static final int style_2131951906 = 2131951906;
        public static final int style_2131952962 = 2131952962;
        public static final int style_2131952961 = 2131952961;
        public static final int style_2131952960 = 2131952960;
        public static final int style_2131952959 = 2131952959;
        public static final int style_2131951825 = 2131951825;
        public static final int style_2131951828 = 2131951828;
        public static final int style_2131952966 = 2131952966;
        public static final int style_2131952965 = 2131952965;
        public static final int style_2131952963 = 2131952963;
        public static final int style_2131951716 = 2131951716;
        public static final int style_2131951827 = 2131951827;
        public static final int style_2131952964 = 2131952964;
        public static final int style_2131952967 = 2131952967;
        public static final int style_2131952972 = 2131952972;
        public static final int style_2131952968 = 2131952968;
        public static final int style_2131952971 = 2131952971;
        public static final int style_2131952970 = 2131952970;
        public static final int style_2131952969 = 2131952969;
        public static final int style_2131952974 = 2131952974;
        public static final int style_2131952973 = 2131952973;
        public static final int style_2131952977 = 2131952977;
        public static final int style_2131952975 = 2131952975;
        public static final int style_2131951634 = 2131951634;
        public static final int style_2131951910 = 2131951910;
        public static final int style_2131951911 = 2131951911;
        public static final int style_2131951907 = 2131951907;
        public static final int style_2131952976 = 2131952976;
        public static final int style_2131952981 = 2131952981;
        public static final int style_2131952978 = 2131952978;
        public static final int style_2131952980 = 2131952980;
        public static final int style_2131951829 = 2131951829;
        public static final int style_2131951826 = 2131951826;
        public static final int style_2131952982 = 2131952982;
        public static final int style_2131952979 = 2131952979;
        public static final int style_2131952983 = 2131952983;
        public static final int style_2131951720 = 2131951720;
        public static final int style_2131951830 = 2131951830;
        public static final int style_2131952987 = 2131952987;
        public static final int style_2131952984 = 2131952984;
        public static final int style_2131952985 = 2131952985;
        public static final int style_2131952986 = 2131952986;
        public static final int style_2131952990 = 2131952990;
        public static final int style_2131952989 = 2131952989;
        public static final int style_2131952988 = 2131952988;
        public static final int style_2131951636 = 2131951636;
        public static final int style_2131951909 = 2131951909;
        public static final int style_2131951908 = 2131951908;
        public static final int style_2131951914 = 2131951914;
        public static final int style_2131951783 = 2131951783;
        public static final int style_2131951785 = 2131951785;
        public static final int style_2131951718 = 2131951718;
        public static final int style_2131951784 = 2131951784;
        public static final int style_2131951722 = 2131951722;
        public static final int style_2131951912 = 2131951912;
        public static final int style_2131951913 = 2131951913;
        public static final int style_2131951831 = 2131951831;
        public static final int style_2131951915 = 2131951915;
        public static final int style_2131951721 = 2131951721;
        public static final int style_2131951916 = 2131951916;
        public static final int style_2131951918 = 2131951918;
        public static final int style_2131951788 = 2131951788;
        public static final int style_2131951919 = 2131951919;
        public static final int style_2131951920 = 2131951920;
        public static final int style_2131951921 = 2131951921;
        public static final int style_2131951719 = 2131951719;
        public static final int style_2131951917 = 2131951917;
        public static final int style_2131951923 = 2131951923;
        public static final int style_2131951790 = 2131951790;
        public static final int style_2131952671 = 2131952671;
        public static final int style_2131951725 = 2131951725;
        public static final int style_2131951924 = 2131951924;
        public static final int style_2131951922 = 2131951922;
        public static final int style_2131951789 = 2131951789;
        public static final int style_2131952678 = 2131952678;
        public static final int style_2131951621 = 2131951621;
        public static final int style_2131951787 = 2131951787;
        public static final int style_2131951786 = 2131951786;
        public static final int style_2131951796 = 2131951796;
        public static final int style_2131952684 = 2131952684;
        public static final int style_2131952687 = 2131952687;
        public static final int style_2131952686 = 2131952686;
        public static final int style_2131952685 = 2131952685;
        public static final int style_2131951726 = 2131951726;
        public static final int style_2131951724 = 2131951724;
        public static final int style_2131952679 = 2131952679;
        public static final int style_2131951710 = 2131951710;
        public static final int style_2131951727 = 2131951727;
        public static final int style_2131952701 = 2131952701;
        public static final int style_2131952691 = 2131952691;
        public static final int style_2131952689 = 2131952689;
        public static final int style_2131952688 = 2131952688;
        public static final int style_2131952690 = 2131952690;
        public static final int style_2131952704 = 2131952704;
        public static final int style_2131952702 = 2131952702;
        public static final int style_2131952703 = 2131952703;
        public static final int style_2131951620 = 2131951620;
        public static final int style_2131951792 = 2131951792;
        public static final int style_2131951793 = 2131951793;
        public static final int style_2131951791 = 2131951791;
        public static final int style_2131952708 = 2131952708;
        public static final int style_2131952705 = 2131952705;
        public static final int style_2131952711 = 2131952711;
        public static final int style_2131952710 = 2131952710;
        public static final int style_2131951723 = 2131951723;
        public static final int style_2131951729 = 2131951729;
        public static final int style_2131952713 = 2131952713;
        public static final int style_2131951711 = 2131951711;
        public static final int style_2131951732 = 2131951732;
        public static final int style_2131952712 = 2131952712;
        public static final int style_2131952715 = 2131952715;
        public static final int style_2131952714 = 2131952714;
        public static final int style_2131952730 = 2131952730;
        public static final int style_2131952729 = 2131952729;
        public static final int style_2131952717 = 2131952717;
        public static final int style_2131952716 = 2131952716;
        public static final int style_2131951728 = 2131951728;
        public static final int style_2131952731 = 2131952731;
        public static final int style_2131952732 = 2131952732;
        public static final int style_2131951794 = 2131951794;
        public static final int style_2131952735 = 2131952735;
        public static final int style_2131951731 = 2131951731;
        public static final int style_2131952733 = 2131952733;
        public static final int style_2131952734 = 2131952734;
        public static final int style_2131951617 = 2131951617;
        public static final int style_2131952738 = 2131952738;
        public static final int style_2131952736 = 2131952736;
        public static final int style_2131951730 = 2131951730;
        public static final int style_2131951737 = 2131951737;
        public static final int style_2131951847 = 2131951847;
        public static final int style_2131952739 = 2131952739;
        public static final int style_2131952737 = 2131952737;
        public static final int style_2131952740 = 2131952740;
        public static final int style_2131952745 = 2131952745;
        public static final int style_2131951622 = 2131951622;
        public static final int style_2131952744 = 2131952744;
        public static final int style_2131952742 = 2131952742;
        public static final int style_2131951735 = 2131951735;
        public static final int style_2131951734 = 2131951734;
        public static final int style_2131951850 = 2131951850;
        public static final int style_2131952741 = 2131952741;
        public static final int style_2131951712 = 2131951712;
        public static final int style_2131952743 = 2131952743;
        public static final int style_2131952746 = 2131952746;
        public static final int style_2131952750 = 2131952750;
        public static final int style_2131952749 = 2131952749;
        public static final int style_2131951736 = 2131951736;
        public static final int style_2131952748 = 2131952748;
        public static final int style_2131952747 = 2131952747;
        public static final int style_2131951846 = 2131951846;
        public static final int style_2131952753 = 2131952753;
        public static final int style_2131952755 = 2131952755;
        public static final int style_2131952751 = 2131952751;
        public static final int style_2131952754 = 2131952754;
        public static final int style_2131951696 = 2131951696;
        public static final int style_2131951848 = 2131951848;
        public static final int style_2131951795 = 2131951795;
        public static final int style_2131952752 = 2131952752;
        public static final int style_2131951733 = 2131951733;
        public static final int style_2131951854 = 2131951854;
        public static final int style_2131952760 = 2131952760;
        public static final int style_2131951849 = 2131951849;
        public static final int style_2131952756 = 2131952756;
        public static final int style_2131951738 = 2131951738;
        public static final int style_2131952758 = 2131952758;
        public static final int style_2131952759 = 2131952759;
        public static final int style_2131951851 = 2131951851;
        public static final int style_2131952757 = 2131952757;
        public static final int style_2131951853 = 2131951853;
        public static final int style_2131952765 = 2131952765;
        public static final int style_2131952764 = 2131952764;
        public static final int style_2131951852 = 2131951852;
        public static final int style_2131952762 = 2131952762;
        public static final int style_2131951856 = 2131951856;
        public static final int style_2131952763 = 2131952763;
        public static final int style_2131951857 = 2131951857;
        public static final int style_2131952761 = 2131952761;
        /**
         * Values in this class stay below Integer.MAX_VALUE, 2147483647; style_2131952990, for
         * example, leaves room, so each field is a positive int.
         */
        public static final int style_2131951616 = 2131951616;
        public static final int style_2131952770 = 2131952770;
        public static final int style_2131951742 = 2131951742;
        public static final int style_2131951740 = 2131951740;
        public static final int style_2131951739 = 2131951739;
        public static final int style_2131951855 = 2131951855;
        public static final int style_2131951864 = 2131951864;
        public static final int style_2131951860 = 2131951860;
        public static final int style_2131951861 = 2131951861;
        public static final int style_2131951695 = 2131951695;
        public static final int style_2131951714 = 2131951714;
        public static final int style_2131951866 = 2131951866;
        public static final int style_2131951862 = 2131951862;
        public static final int style_2131951715 = 2131951715;
        public static final int style_2131951863 = 2131951863;
        public static final int style_2131951741 = 2131951741;
        public static final int style_2131952767 = 2131952767;
        public static final int style_2131952768 = 2131952768;
        public static final int style_2131951865 = 2131951865;
        public static final int style_2131952769 = 2131952769;
        public static final int style_2131952766 = 2131952766;
        public static final int style_2131952771 = 2131952771;
        public static final int style_2131952775 = 2131952775;
        public static final int style_2131951632 = 2131951632;
        public static final int style_2131951713 = 2131951713;
        public static final int style_2131951869 = 2131951869;
        public static final int style_2131951870 = 2131951870;
        public static final int style_2131952774 = 2131952774;
        public static final int style_2131952773 = 2131952773;
        public static final int style_2131952772 = 2131952772;
        public static final int style_2131952783 = 2131952783;
        public static final int style_2131951868 = 2131951868;
        public static final int style_2131952777 = 2131952777;
        public static final int style_2131952780 = 2131952780;
        public static final int style_2131951867 = 2131951867;
        public static final int style_2131951871 = 2131951871;
        public static final int style_2131952776 = 2131952776;
        public static final int style_2131951873 = 2131951873;
        public static final int style_2131951872 = 2131951872;
        public static final int style_2131951874 = 2131951874;
        public static final int style_2131951876 = 2131951876;
        public static final int style_2131952778 = 2131952778;
        public static final int style_2131952822 = 2131952822;
        public static final int style_2131951875 = 2131951875;
        public static final int style_2131951885 = 2131951885;
        public static final int style_2131951633 = 2131951633;
        public static final int style_2131951879 = 2131951879;
        public static final int style_2131951886 = 2131951886;
        public static final int style_2131951877 = 2131951877;
        public static final int style_2131952820 = 2131952820;
        public static final int style_2131952785 = 2131952785;
        public static final int style_2131952821 = 2131952821;
        public static final int style_2131952883 = 2131952883;
        public static final int style_2131951747 = 2131951747;
        public static final int style_2131951746 = 2131951746;
        public static final int style_2131952887 = 2131952887;
        public static final int style_2131952888 = 2131952888;
        public static final int style_2131952886 = 2131952886;
        public static final int style_2131951717 = 2131951717;
        public static final int style_2131951745 = 2131951745;
        public static final int style_2131952884 = 2131952884;
        public static final int style_2131952885 = 2131952885;
        public static final int style_2131952889 = 2131952889;
        public static final int style_2131952826 = 2131952826;
        public static final int style_2131952825 = 2131952825;
        public static final int style_2131952827 = 2131952827;
        public static final int style_2131952824 = 2131952824;
        public static final int style_2131952830 = 2131952830;
        public static final int style_2131952828 = 2131952828;
        public static final int style_2131952832 = 2131952832;
        public static final int style_2131952829 = 2131952829;
        public static final int style_2131952831 = 2131952831;
        public static final int style_2131952833 = 2131952833;
        public static final int style_2131951744 = 2131951744;
        public static final int style_2131952836 = 2131952836;
        public static final int style_2131952835 = 2131952835;
        public static final int style_2131952837 = 2131952837;
        public static final int style_2131951878 = 2131951878;
        public static final int style_2131952834 = 2131952834;
        public static final int style_2131951743 = 2131951743;
        public static final int style_2131952840 = 2131952840;
        public static final int style_2131952842 = 2131952842;
        public static final int style_2131951883 = 2131951883;
        public static final int style_2131952838 = 2131952838;
        public static final int style_2131952841 = 2131952841;
        public static final int style_2131952839 = 2131952839;
        public static final int style_2131952911 = 2131952911;
        public static final int style_2131951881 = 2131951881;
        public static final int style_2131952912 = 2131952912;
        public static final int style_2131951882 = 2131951882;
        public static final int style_2131952910 = 2131952910;
        public static final int style_2131951880 = 2131951880;
        public static final int style_2131952843 = 2131952843;
        public static final int style_2131952844 = 2131952844;
        public static final int style_2131951884 = 2131951884;
        public static final int style_2131952916 = 2131952916;
        public static final int style_2131952917 = 2131952917;
        public static final int style_2131952914 = 2131952914;
        public static final int style_2131951750 = 2131951750;
        public static final int style_2131952913 = 2131952913;
        public static final int style_2131952915 = 2131952915;
        public static final int style_2131951889 = 2131951889;
        public static final int style_2131952919 = 2131952919;
        public static final int style_2131952921 = 2131952921;
        public static final int style_2131951890 = 2131951890;
        public static final int style_2131952927 = 2131952927;
        public static final int style_2131951891 = 2131951891;
        public static final int style_2131952920 = 2131952920;
        public static final int style_2131952918 = 2131952918;
        public static final int style_2131952925 = 2131952925;
        public static final int style_2131952928 = 2131952928;
        public static final int style_2131952922 = 2131952922;
        public static final int style_2131951749 = 2131951749;
        public static final int style_2131951887 = 2131951887;
        public static final int style_2131952924 = 2131952924;
        public static final int style_2131951752 = 2131951752;
        public static final int style_2131952923 = 2131952923;
        public static final int style_2131952931 = 2131952931;
        public static final int style_2131951888 = 2131951888;
        public static final int style_2131952929 = 2131952929;
        public static final int style_2131952932 = 2131952932;
        public static final int style_2131951895 = 2131951895;
        public static final int style_2131952926 = 2131952926;
        public static final int style_2131951751 = 2131951751;
        public static final int style_2131952930 = 2131952930;
        public static final int style_2131952936 = 2131952936;
        public static final int style_2131951894 = 2131951894;
        public static final int style_2131952937 = 2131952937;
        public static final int style_2131951748 = 2131951748;
        public static final int style_2131952933 = 2131952933;
        public static final int style_2131952934 = 2131952934;
        public static final int style_2131951896 = 2131951896;
        public static final int style_2131952935 = 2131952935;
        public static final int style_2131952940 = 2131952940;
        public static final int style_2131951782 = 2131951782;
        public static final int style_2131952939 = 2131952939;
        public static final int style_2131952941 = 2131952941;
        public static final int style_2131951893 = 2131951893;
        public static final int style_2131952942 = 2131952942;
        public static final int style_2131952938 = 2131952938;
        public static final int style_2131951781 = 2131951781;
        public static final int style_2131952944 = 2131952944;
        public static final int style_2131952947 = 2131952947;
        public static final int style_2131951892 = 2131951892;
        public static final int style_2131952943 = 2131952943;
        public static final int style_2131951901 = 2131951901;
        public static final int style_2131952946 = 2131952946;
        public static final int style_2131951899 = 2131951899;
        public static final int style_2131952945 = 2131952945;
        public static final int style_2131951753 = 2131951753;
        public static final int style_2131952949 = 2131952949;
        public static final int style_2131952948 = 2131952948;
        public static final int style_2131951898 = 2131951898;
        public static final int style_2131952951 = 2131952951;
        public static final int style_2131951754 = 2131951754;
        public static final int style_2131952950 = 2131952950;
        public static final int style_2131952952 = 2131952952;
        public static final int style_2131951897 = 2131951897;
        /**
         * Last style constant. A new field only needs a name not already used in the class; Java
         * does not stop two names from holding the same number.
         */
        public static final int style_2131952956 = 2131952956;

        private StyleRes2() {}
    }

    /**
     * Thirty-one string constants, each named after the value it holds. All of them lie between
     * 2131886081 and 2131886119, except string_2131886865 and string_2131886886.
     */
    public static final class StringRes2 {
        public static final int string_2131886086 = 2131886086;
        public static final int string_2131886096 = 2131886096;
        public static final int string_2131886090 = 2131886090;
        public static final int string_2131886111 = 2131886111;
        public static final int string_2131886088 = 2131886088;
        public static final int string_2131886114 = 2131886114;
        public static final int string_2131886115 = 2131886115;
        public static final int string_2131886112 = 2131886112;
        public static final int string_2131886113 = 2131886113;
        public static final int string_2131886865 = 2131886865;
        public static final int string_2131886081 = 2131886081;
        public static final int string_2131886117 = 2131886117;
        public static final int string_2131886118 = 2131886118;
        public static final int string_2131886095 = 2131886095;
        public static final int string_2131886119 = 2131886119;
        public static final int string_2131886084 = 2131886084;
        public static final int string_2131886116 = 2131886116;
        public static final int string_2131886091 = 2131886091;
        public static final int string_2131886886 = 2131886886;
        public static final int string_2131886085 = 2131886085;
        public static final int string_2131886083 = 2131886083;
        public static final int string_2131886094 = 2131886094;
        public static final int string_2131886092 = 2131886092;
        public static final int string_2131886082 = 2131886082;
        public static final int string_2131886093 = 2131886093;
        public static final int string_2131886099 = 2131886099;
        public static final int string_2131886100 = 2131886100;
        public static final int string_2131886087 = 2131886087;
        public static final int string_2131886097 = 2131886097;
        public static final int string_2131886089 = 2131886089;
        public static final int string_2131886098 = 2131886098;

        private StringRes2() {}
    }

    /**
     * Mixes two kinds of fields. Most have constant initializers, but layout_2131558505,
     * layout_2131558504, layout_2131558506 and layout_2131558507 are declared final with no
     * initializer and get their values in the static block. Those four are not constant variables,
     * so readers fetch them at run time, and they cannot serve as switch case labels.
     */
    public static final class LayoutRes2 {
        public static final int layout_2131558405 = 2131558405;
        public static final int layout_2131558418 = 2131558418;
        public static final int layout_2131558406 = 2131558406;
        public static final int layout_2131558422 = 2131558422;
        public static final int layout_2131558409 = 2131558409;
        public static final int layout_2131558425 = 2131558425;
        public static final int layout_2131558423 = 2131558423;
        public static final int layout_2131558421 = 2131558421;
        public static final int layout_2131558424 = 2131558424;
        /**
         * Blank final. Code in another class cannot read it before it is assigned, because the
         * first such read triggers initialization of LayoutRes2, which runs the static block.
         */
        public static final int layout_2131558505;
        public static final int layout_2131558400 = 2131558400;
        public static final int layout_2131558504;
        public static final int layout_2131558426 = 2131558426;
        public static final int layout_2131558414 = 2131558414;
        public static final int layout_2131558506;
        public static final int layout_2131558404 = 2131558404;
        public static final int layout_2131558507;
        /**
         * Like the other layout fields with initializers, this one can appear where Java requires
         * a constant expression, such as an annotation element or a case label. layout_2131558505
         * cannot.
         */
        public static final int layout_2131558709 = 2131558709;
        public static final int layout_2131558412 = 2131558412;
        public static final int layout_2131558710 = 2131558710;
        public static final int layout_2131558702 = 2131558702;
        public static final int layout_2131558714 = 2131558714;
        public static final int layout_2131558401 = 2131558401;
        public static final int layout_2131558701 = 2131558701;
        public static final int layout_2131558892 = 2131558892;
        public static final int layout_2131558402 = 2131558402;
        public static final int layout_2131558906 = 2131558906;
        public static final int layout_2131558891 = 2131558891;
        public static final int layout_2131558415 = 2131558415;
        public static final int layout_2131558893 = 2131558893;
        public static final int layout_2131558410 = 2131558410;
        public static final int layout_2131558715 = 2131558715;
        public static final int layout_2131558403 = 2131558403;
        public static final int layout_2131558413 = 2131558413;
        public static final int layout_2131558417 = 2131558417;
        public static final int layout_2131558420 = 2131558420;
        public static final int layout_2131558407 = 2131558407;
        public static final int layout_2131558419 = 2131558419;
        public static final int layout_2131558408 = 2131558408;
        public static final int layout_2131558416 = 2131558416;

        static {
            // Each of the four blank finals must be assigned exactly once here, or the class does
            // not compile. Their values are set by code rather than by constant initializers. So a
            // class that reads layout_2131558505 picks up a changed value once LayoutRes2 alone is
            // recompiled, unlike readers of the constant fields.
            layout_2131558505 = 2131558505;
            layout_2131558504 = 2131558504;
            layout_2131558506 = 2131558506;
            layout_2131558507 = 2131558507;
        }

        private LayoutRes2() {}
    }

    /**
     * Five constants named after their own values, declared out of numeric order: 2131427328,
     * 2131427329, 2131427332, 2131427333 and 2131427346.
     */
    public static final class IntegerRes {
        public static final int integer_2131427328 = 2131427328;
        public static final int integer_2131427329 = 2131427329;
        public static final int integer_2131427333 = 2131427333;
        public static final int integer_2131427332 = 2131427332;
        public static final int integer_2131427346 = 2131427346;

        private IntegerRes() {}
    }

    /**
     * Most ids have constant initializers. Nineteen of them, id_2131362171 to id_2131362191 except
     * 2131362180 and 2131362181, are blank finals assigned in the static block. The two groups act
     * differently for callers: constants are compiled into the reading class and can be case
     * labels, while the blank finals are read at run time and cannot.
     */
    public static final class IdRes2 {
        public static final int id_2131362424 = 2131362424;
        public static final int id_2131361866 = 2131361866;
        public static final int id_2131362545 = 2131362545;
        public static final int id_2131362622 = 2131362622;
        public static final int id_2131361890 = 2131361890;
        public static final int id_2131362554 = 2131362554;
        public static final int id_2131361879 = 2131361879;
        public static final int id_2131362550 = 2131362550;
        public static final int id_2131362546 = 2131362546;
        public static final int id_2131361918 = 2131361918;
        public static final int id_2131362666 = 2131362666;
        public static final int id_2131361871 = 2131361871;
        public static final int id_2131362660 = 2131362660;
        public static final int id_2131362638 = 2131362638;
        public static final int id_2131362021 = 2131362021;
        public static final int id_2131362667 = 2131362667;
        public static final int id_2131361946 = 2131361946;
        public static final int id_2131362659 = 2131362659;
        public static final int id_2131362108 = 2131362108;
        public static final int id_2131362788 = 2131362788;
        public static final int id_2131361987 = 2131361987;
        public static final int id_2131362804 = 2131362804;
        public static final int id_2131362140 = 2131362140;
        public static final int id_2131362702 = 2131362702;
        public static final int id_2131361863 = 2131361863;
        public static final int id_2131362789 = 2131362789;
        public static final int id_2131362668 = 2131362668;
        public static final int id_2131362945 = 2131362945;
        public static final int id_2131362164 = 2131362164;
        public static final int id_2131362160 = 2131362160;
        public static final int id_2131361889 = 2131361889;
        /**
         * First of the blank finals: the declaration gives only the type, and the static block
         * supplies 2131362171.
         */
        public static final int id_2131362171;
        public static final int id_2131361865 = 2131361865;
        public static final int id_2131362864 = 2131362864;
        public static final int id_2131362942 = 2131362942;
        public static final int id_2131362865 = 2131362865;
        public static final int id_2131362111 = 2131362111;
        public static final int id_2131362176;
        public static final int id_2131361888 = 2131361888;
        public static final int id_2131362174;
        public static final int id_2131362175;
        public static final int id_2131362944 = 2131362944;
        public static final int id_2131362173;
        public static final int id_2131361861 = 2131361861;
        public static final int id_2131362172;
        public static final int id_2131362177;
        public static final int id_2131362958 = 2131362958;
        public static final int id_2131361864 = 2131361864;
        public static final int id_2131362179;
        public static final int id_2131362183;
        public static final int id_2131362957 = 2131362957;
        public static final int id_2131361885 = 2131361885;
        public static final int id_2131362178;
        public static final int id_2131362955 = 2131362955;
        public static final int id_2131361886 = 2131361886;
        public static final int id_2131362947 = 2131362947;
        public static final int id_2131362956 = 2131362956;
        public static final int id_2131362182;
        public static final int id_2131362960 = 2131362960;
        public static final int id_2131362961 = 2131362961;
        public static final int id_2131362185;
        public static final int id_2131362959 = 2131362959;
        public static final int id_2131362962 = 2131362962;
        public static final int id_2131362963 = 2131362963;
        public static final int id_2131362964 = 2131362964;
        public static final int id_2131363006 = 2131363006;
        public static final int id_2131361862 = 2131361862;
        public static final int id_2131362186;
        public static final int id_2131362184;
        public static final int id_2131362188;
        public static final int id_2131363005 = 2131363005;
        public static final int id_2131362984 = 2131362984;
        public static final int id_2131362971 = 2131362971;
        public static final int id_2131363009 = 2131363009;
        public static final int id_2131361887 = 2131361887;
        public static final int id_2131361904 = 2131361904;
        public static final int id_2131363038 = 2131363038;
        public static final int id_2131363037 = 2131363037;
        public static final int id_2131361905 = 2131361905;
        public static final int id_2131363011 = 2131363011;
        public static final int id_2131362187;
        public static final int id_2131363010 = 2131363010;
        public static final int id_2131361872 = 2131361872;
        public static final int id_2131361907 = 2131361907;
        public static final int id_2131363073 = 2131363073;
        public static final int id_2131363074 = 2131363074;
        public static final int id_2131363055 = 2131363055;
        public static final int id_2131363049 = 2131363049;
        public static final int id_2131363075 = 2131363075;
        public static final int id_2131363076 = 2131363076;
        public static final int id_2131363088 = 2131363088;
        public static final int id_2131363087 = 2131363087;
        public static final int id_2131363085 = 2131363085;
        public static final int id_2131363078 = 2131363078;
        public static final int id_2131363296 = 2131363296;
        public static final int id_2131361867 = 2131361867;
        public static final int id_2131363245 = 2131363245;
        public static final int id_2131363243 = 2131363243;
        public static final int id_2131363106 = 2131363106;
        public static final int id_2131362189;
        /**
         * id_2131362197 and id_2131362196 sit just past the blank-final run but have constant
         * initializers, so, unlike id_2131362191, they can be case labels.
         */
        public static final int id_2131362197 = 2131362197;
        public static final int id_2131361910 = 2131361910;
        public static final int id_2131362196 = 2131362196;
        public static final int id_2131362190;
        public static final int id_2131363094 = 2131363094;
        public static final int id_2131362191;
        public static final int id_2131362255 = 2131362255;
        public static final int id_2131362361 = 2131362361;
        public static final int id_2131362294 = 2131362294;
        public static final int id_2131362293 = 2131362293;
        public static final int id_2131362402 = 2131362402;
        public static final int id_2131362450 = 2131362450;
        public static final int id_2131362440 = 2131362440;
        public static final int id_2131362428 = 2131362428;
        public static final int id_2131362423 = 2131362423;

        static {
            // Assigns each of the nineteen blank finals once. None reads another, so the order of
            // the assignments does not matter, but leaving one out or assigning one twice stops
            // the class from compiling.
            id_2131362171 = 2131362171;
            id_2131362176 = 2131362176;
            id_2131362174 = 2131362174;
            id_2131362175 = 2131362175;
            id_2131362173 = 2131362173;
            id_2131362172 = 2131362172;
            id_2131362177 = 2131362177;
            id_2131362179 = 2131362179;
            id_2131362183 = 2131362183;
            id_2131362178 = 2131362178;
            id_2131362182 = 2131362182;
            id_2131362185 = 2131362185;
            id_2131362186 = 2131362186;
            id_2131362184 = 2131362184;
            id_2131362188 = 2131362188;
            id_2131362187 = 2131362187;
            id_2131362189 = 2131362189;
            id_2131362190 = 2131362190;
            // Last assignment; once the block completes, IdRes2 is initialized and these values
            // stay fixed for as long as the class is loaded.
            id_2131362191 = 2131362191;
        }

        private IdRes2() {}
    }

    /**
     * Drawable constants named after their values, all with constant initializers. The values run
     * from 2131230726 up to 2131231312 and are declared out of order.
     */
    public static final class DrawableRes2 {
        public static final int drawable_2131230786 = 2131230786;
        public static final int drawable_2131230731 = 2131230731;
        public static final int drawable_2131230788 = 2131230788;
        public static final int drawable_2131230789 = 2131230789;
        public static final int drawable_2131230743 = 2131230743;
        public static final int drawable_2131230790 = 2131230790;
        public static final int drawable_2131230735 = 2131230735;
        public static final int drawable_2131230787 = 2131230787;
        public static final int drawable_2131230791 = 2131230791;
        public static final int drawable_2131230749 = 2131230749;
        public static final int drawable_2131230795 = 2131230795;
        public static final int drawable_2131230732 = 2131230732;
        public static final int drawable_2131230794 = 2131230794;
        public static final int drawable_2131230792 = 2131230792;
        public static final int drawable_2131230747 = 2131230747;
        public static final int drawable_2131230793 = 2131230793;
        public static final int drawable_2131230746 = 2131230746;
        public static final int drawable_2131230796 = 2131230796;
        public static final int drawable_2131230750 = 2131230750;
        public static final int drawable_2131230799 = 2131230799;
        public static final int drawable_2131230748 = 2131230748;
        public static final int drawable_2131230797 = 2131230797;
        public static final int drawable_2131230753 = 2131230753;
        public static final int drawable_2131230800 = 2131230800;
        public static final int drawable_2131230728 = 2131230728;
        public static final int drawable_2131230798 = 2131230798;
        public static final int drawable_2131230801 = 2131230801;
        public static final int drawable_2131230806 = 2131230806;
        public static final int drawable_2131230754 = 2131230754;
        public static final int drawable_2131230755 = 2131230755;
        public static final int drawable_2131230738 = 2131230738;
        public static final int drawable_2131230751 = 2131230751;
        public static final int drawable_2131230726 = 2131230726;
        public static final int drawable_2131230802 = 2131230802;
        public static final int drawable_2131230805 = 2131230805;
        public static final int drawable_2131230804 = 2131230804;
        public static final int drawable_2131230752 = 2131230752;
        public static final int drawable_2131230758 = 2131230758;
        public static final int drawable_2131230739 = 2131230739;
        public static final int drawable_2131230760 = 2131230760;
        public static final int drawable_2131230757 = 2131230757;
        public static final int drawable_2131230803 = 2131230803;
        public static final int drawable_2131230759 = 2131230759;
        public static final int drawable_2131230730 = 2131230730;
        public static final int drawable_2131230756 = 2131230756;
        public static final int drawable_2131230763 = 2131230763;
        public static final int drawable_2131230809 = 2131230809;
        public static final int drawable_2131230727 = 2131230727;
        public static final int drawable_2131230761 = 2131230761;
        public static final int drawable_2131230765 = 2131230765;
        public static final int drawable_2131230808 = 2131230808;
        public static final int drawable_2131230740 = 2131230740;
        public static final int drawable_2131230762 = 2131230762;
        public static final int drawable_2131230807 = 2131230807;
        public static final int drawable_2131230736 = 2131230736;
        public static final int drawable_2131230912 = 2131230912;
        public static final int drawable_2131230911 = 2131230911;
        public static final int drawable_2131230764 = 2131230764;
        public static final int drawable_2131231099 = 2131231099;
        public static final int drawable_2131230916 = 2131230916;
        public static final int drawable_2131230770 = 2131230770;
        public static final int drawable_2131230914 = 2131230914;
        public static final int drawable_2131230915 = 2131230915;
        public static final int drawable_2131230913 = 2131230913;
        public static final int drawable_2131231102 = 2131231102;
        public static final int drawable_2131231101 = 2131231101;
        public static final int drawable_2131230729 = 2131230729;
        public static final int drawable_2131230769 = 2131230769;
        public static final int drawable_2131230768 = 2131230768;
        public static final int drawable_2131230767 = 2131230767;
        public static final int drawable_2131231103 = 2131231103;
        public static final int drawable_2131231104 = 2131231104;
        public static final int drawable_2131231100 = 2131231100;
        public static final int drawable_2131231106 = 2131231106;
        public static final int drawable_2131230737 = 2131230737;
        public static final int drawable_2131230744 = 2131230744;
        public static final int drawable_2131231108 = 2131231108;
        public static final int drawable_2131231107 = 2131231107;
        public static final int drawable_2131230741 = 2131230741;
        public static final int drawable_2131231105 = 2131231105;
        public static final int drawable_2131230771 = 2131230771;
        public static final int drawable_2131231109 = 2131231109;
        public static final int drawable_2131230734 = 2131230734;
        public static final int drawable_2131230742 = 2131230742;
        public static final int drawable_2131231111 = 2131231111;
        public static final int drawable_2131231312 = 2131231312;
        public static final int drawable_2131231311 = 2131231311;
        public static final int drawable_2131230733 = 2131230733;
        public static final int drawable_2131230775 = 2131230775;
        public static final int drawable_2131230772 = 2131230772;
        public static final int drawable_2131230745 = 2131230745;
        public static final int drawable_2131230773 = 2131230773;
        public static final int drawable_2131230776 = 2131230776;
        public static final int drawable_2131230774 = 2131230774;
        public static final int drawable_2131230779 = 2131230779;
        public static final int drawable_2131230781 = 2131230781;
        public static final int drawable_2131230780 = 2131230780;
        public static final int drawable_2131230778 = 2131230778;
        public static final int drawable_2131230777 = 2131230777;
        public static final int drawable_2131230784 = 2131230784;
        public static final int drawable_2131230785 = 2131230785;
        public static final int drawable_2131230783 = 2131230783;
        public static final int drawable_2131230782 = 2131230782;

        private DrawableRes2() {}
    }

    /**
     * Each constant holds the number in its name, for example dimen_2131165244 = 2131165244. The
     * class stores no sizes, only these numbers.
     */
    public static final class DimenRes {
        public static final int dimen_2131165244 = 2131165244;
        public static final int dimen_2131165193 = 2131165193;
        public static final int dimen_2131165248 = 2131165248;
        public static final int dimen_2131165250 = 2131165250;
        public static final int dimen_2131165199 = 2131165199;
        public static final int dimen_2131165247 = 2131165247;
        public static final int dimen_2131165192 = 2131165192;
        public static final int dimen_2131165246 = 2131165246;
        public static final int dimen_2131165249 = 2131165249;
        public static final int dimen_2131165208 = 2131165208;
        public static final int dimen_2131165255 = 2131165255;
        public static final int dimen_2131165191 = 2131165191;
        public static final int dimen_2131165254 = 2131165254;
        public static final int dimen_2131165251 = 2131165251;
        public static final int dimen_2131165205 = 2131165205;
        public static final int dimen_2131165253 = 2131165253;
        public static final int dimen_2131165206 = 2131165206;
        public static final int dimen_2131165252 = 2131165252;
        public static final int dimen_2131165207 = 2131165207;
        public static final int dimen_2131165256 = 2131165256;
        public static final int dimen_2131165209 = 2131165209;
        public static final int dimen_2131165303 = 2131165303;
        public static final int dimen_2131165214 = 2131165214;
        public static final int dimen_2131165302 = 2131165302;
        public static final int dimen_2131165187 = 2131165187;
        public static final int dimen_2131165257 = 2131165257;
        public static final int dimen_2131165258 = 2131165258;
        public static final int dimen_2131165395 = 2131165395;
        public static final int dimen_2131165215 = 2131165215;
        public static final int dimen_2131165210 = 2131165210;
        public static final int dimen_2131165197 = 2131165197;
        public static final int dimen_2131165213 = 2131165213;
        public static final int dimen_2131165185 = 2131165185;
        public static final int dimen_2131165306 = 2131165306;
        public static final int dimen_2131165396 = 2131165396;
        public static final int dimen_2131165304 = 2131165304;
        public static final int dimen_2131165212 = 2131165212;
        public static final int dimen_2131165216 = 2131165216;
        public static final int dimen_2131165196 = 2131165196;
        public static final int dimen_2131165217 = 2131165217;
        public static final int dimen_2131165219 = 2131165219;
        public static final int dimen_2131165305 = 2131165305;
        public static final int dimen_2131165218 = 2131165218;
        public static final int dimen_2131165186 = 2131165186;
        public static final int dimen_2131165220 = 2131165220;
        public static final int dimen_2131165221 = 2131165221;
        public static final int dimen_2131165425 = 2131165425;
        public static final int dimen_2131165188 = 2131165188;
        public static final int dimen_2131165222 = 2131165222;
        public static final int dimen_2131165223 = 2131165223;
        public static final int dimen_2131165426 = 2131165426;
        public static final int dimen_2131165195 = 2131165195;
        public static final int dimen_2131165225 = 2131165225;
        public static final int dimen_2131165422 = 2131165422;
        public static final int dimen_2131165194 = 2131165194;
        public static final int dimen_2131165423 = 2131165423;
        public static final int dimen_2131165424 = 2131165424;
        public static final int dimen_2131165224 = 2131165224;
        public static final int dimen_2131165499 = 2131165499;
        public static final int dimen_2131165428 = 2131165428;
        public static final int dimen_2131165230 = 2131165230;
        public static final int dimen_2131165498 = 2131165498;
        public static final int dimen_2131165500 = 2131165500;
        public static final int dimen_2131165427 = 2131165427;
        public static final int dimen_2131165503 = 2131165503;
        public static final int dimen_2131165504 = 2131165504;
        public static final int dimen_2131165184 = 2131165184;
        public static final int dimen_2131165226 = 2131165226;
        public static final int dimen_2131165227 = 2131165227;
        public static final int dimen_2131165229 = 2131165229;
        public static final int dimen_2131165505 = 2131165505;
        public static final int dimen_2131165501 = 2131165501;
        public static final int dimen_2131165502 = 2131165502;
        public static final int dimen_2131165506 = 2131165506;
        public static final int dimen_2131165198 = 2131165198;
        public static final int dimen_2131165200 = 2131165200;
        public static final int dimen_2131165508 = 2131165508;
        public static final int dimen_2131165507 = 2131165507;
        public static final int dimen_2131165203 = 2131165203;
        public static final int dimen_2131165510 = 2131165510;
        public static final int dimen_2131165228 = 2131165228;
        public static final int dimen_2131165509 = 2131165509;
        public static final int dimen_2131165190 = 2131165190;
        public static final int dimen_2131165204 = 2131165204;
        public static final int dimen_2131165645 = 2131165645;
        public static final int dimen_2131165646 = 2131165646;
        public static final int dimen_2131165647 = 2131165647;
        public static final int dimen_2131165511 = 2131165511;
        public static final int dimen_2131165512 = 2131165512;
        public static final int dimen_2131165648 = 2131165648;
        public static final int dimen_2131165651 = 2131165651;
        public static final int dimen_2131165652 = 2131165652;
        public static final int dimen_2131165650 = 2131165650;
        public static final int dimen_2131165649 = 2131165649;
        public static final int dimen_2131165189 = 2131165189;
        public static final int dimen_2131165231 = 2131165231;
        public static final int dimen_2131165233 = 2131165233;
        public static final int dimen_2131165202 = 2131165202;
        public static final int dimen_2131165235 = 2131165235;
        public static final int dimen_2131165234 = 2131165234;
        public static final int dimen_2131165232 = 2131165232;
        public static final int dimen_2131165240 = 2131165240;
        public static final int dimen_2131165238 = 2131165238;
        public static final int dimen_2131165239 = 2131165239;
        public static final int dimen_2131165236 = 2131165236;
        public static final int dimen_2131165237 = 2131165237;
        public static final int dimen_2131165245 = 2131165245;
        public static final int dimen_2131165243 = 2131165243;
        public static final int dimen_2131165242 = 2131165242;
        public static final int dimen_2131165241 = 2131165241;

        private DimenRes() {}
    }

    /**
     * Each constant holds the number in its name, for example color_2131099863 = 2131099863. The
     * class keeps nothing else.
     */
    public static final class ColorRes {
        public static final int color_2131099863 = 2131099863;
        public static final int color_2131099653 = 2131099653;
        public static final int color_2131099874 = 2131099874;
        public static final int color_2131099880 = 2131099880;
        public static final int color_2131099664 = 2131099664;
        public static final int color_2131099878 = 2131099878;
        public static final int color_2131099656 = 2131099656;
        public static final int color_2131099875 = 2131099875;
        public static final int color_2131099877 = 2131099877;
        public static final int color_2131099670 = 2131099670;
        public static final int color_2131099883 = 2131099883;
        public static final int color_2131099654 = 2131099654;
        public static final int color_2131099882 = 2131099882;
        public static final int color_2131099881 = 2131099881;
        public static final int color_2131099671 = 2131099671;
        public static final int color_2131099887 = 2131099887;
        public static final int color_2131099673 = 2131099673;
        public static final int color_2131099886 = 2131099886;
        public static final int color_2131099669 = 2131099669;
        public static final int color_2131100044 = 2131100044;
        public static final int color_2131099668 = 2131099668;
        public static final int color_2131100041 = 2131100041;
        public static final int color_2131099679 = 2131099679;
        public static final int color_2131100042 = 2131100042;
        public static final int color_2131099649 = 2131099649;
        public static final int color_2131100051 = 2131100051;
        public static final int color_2131100043 = 2131100043;
        public static final int color_2131100052 = 2131100052;
        public static final int color_2131099681 = 2131099681;
        public static final int color_2131099678 = 2131099678;
        public static final int color_2131099659 = 2131099659;
        public static final int color_2131099674 = 2131099674;
        public static final int color_2131099652 = 2131099652;
        public static final int color_2131100054 = 2131100054;
        public static final int color_2131100053 = 2131100053;
        public static final int color_2131100055 = 2131100055;
        public static final int color_2131099680 = 2131099680;
        public static final int color_2131099691 = 2131099691;
        public static final int color_2131099660 = 2131099660;
        public static final int color_2131099694 = 2131099694;
        public static final int color_2131099692 = 2131099692;
        public static final int color_2131100056 = 2131100056;
        public static final int color_2131099693 = 2131099693;
        public static final int color_2131099651 = 2131099651;
        public static final int color_2131099695 = 2131099695;
        public static final int color_2131099696 = 2131099696;
        public static final int color_2131099650 = 2131099650;
        public static final int color_2131099704 = 2131099704;
        public static final int color_2131099788 = 2131099788;
        public static final int color_2131099658 = 2131099658;
        public static final int color_2131099787 = 2131099787;
        public static final int color_2131099662 = 2131099662;
        public static final int color_2131100069 = 2131100069;
        public static final int color_2131100070 = 2131100070;
        public static final int color_2131099703 = 2131099703;
        public static final int color_2131099789 = 2131099789;
        public static final int color_2131099648 = 2131099648;
        public static final int color_2131099807 = 2131099807;
        public static final int color_2131099800 = 2131099800;
        public static final int color_2131099801 = 2131099801;
        public static final int color_2131099661 = 2131099661;
        public static final int color_2131099665 = 2131099665;
        public static final int color_2131099666 = 2131099666;
        public static final int color_2131099790 = 2131099790;
        public static final int color_2131099657 = 2131099657;
        public static final int color_2131099667 = 2131099667;
        public static final int color_2131099655 = 2131099655;
        public static final int color_2131099819 = 2131099819;
        public static final int color_2131099820 = 2131099820;
        public static final int color_2131099663 = 2131099663;
        public static final int color_2131099821 = 2131099821;
        public static final int color_2131099808 = 2131099808;
        public static final int color_2131099822 = 2131099822;
        public static final int color_2131099827 = 2131099827;
        public static final int color_2131099826 = 2131099826;
        public static final int color_2131099823 = 2131099823;
        public static final int color_2131099825 = 2131099825;
        public static final int color_2131099824 = 2131099824;
        public static final int color_2131099828 = 2131099828;
        public static final int color_2131099830 = 2131099830;
        public static final int color_2131099862 = 2131099862;
        public static final int color_2131099829 = 2131099829;

        private ColorRes() {}
    }

    /**
     * Three consecutive constants, 2131034112 to 2131034114.
     */
    public static final class BoolRes {
        public static final int bool_2131034112 = 2131034112;
        public static final int bool_2131034113 = 2131034113;
        public static final int bool_2131034114 = 2131034114;

        private BoolRes() {}
    }

    /**
     * Attribute constants named after their values, many of which also occur inside the
     * StyleableRes arrays. A constant tells nothing about its position in any array; the slot has
     * to be counted in each array separately.
     */
    public static final class AttrRes {
        public static final int attr_2130968916 = 2130968916;
        public static final int attr_2130969034 = 2130969034;
        public static final int attr_2130968670 = 2130968670;
        public static final int attr_2130968932 = 2130968932;
        public static final int attr_2130968584 = 2130968584;
        public static final int attr_2130969032 = 2130969032;
        public static final int attr_2130969033 = 2130969033;
        public static final int attr_2130968949 = 2130968949;
        public static final int attr_2130968678 = 2130968678;
        public static final int attr_2130968677 = 2130968677;
        public static final int attr_2130968592 = 2130968592;
        public static final int attr_2130968675 = 2130968675;
        public static final int attr_2130968582 = 2130968582;
        public static final int attr_2130969036 = 2130969036;
        public static final int attr_2130969039 = 2130969039;
        public static final int attr_2130969035 = 2130969035;
        public static final int attr_2130968672 = 2130968672;
        public static final int attr_2130968673 = 2130968673;
        public static final int attr_2130968600 = 2130968600;
        public static final int attr_2130968702 = 2130968702;
        public static final int attr_2130968581 = 2130968581;
        public static final int attr_2130969038 = 2130969038;
        public static final int attr_2130969037 = 2130969037;
        public static final int attr_2130969045 = 2130969045;
        public static final int attr_2130968727 = 2130968727;
        public static final int attr_2130968697 = 2130968697;
        public static final int attr_2130968599 = 2130968599;
        public static final int attr_2130968679 = 2130968679;
        public static final int attr_2130968596 = 2130968596;
        public static final int attr_2130969044 = 2130969044;
        public static final int attr_2130969042 = 2130969042;
        public static final int attr_2130968680 = 2130968680;
        public static final int attr_2130969041 = 2130969041;
        public static final int attr_2130968597 = 2130968597;
        public static final int attr_2130969040 = 2130969040;
        public static final int attr_2130969061 = 2130969061;
        public static final int attr_2130968740 = 2130968740;
        public static final int attr_2130969057 = 2130969057;
        public static final int attr_2130969062 = 2130969062;
        public static final int attr_2130969054 = 2130969054;
        public static final int attr_2130968598 = 2130968598;
        public static final int attr_2130969060 = 2130969060;
        public static final int attr_2130969069 = 2130969069;
        public static final int attr_2130968736 = 2130968736;
        public static final int attr_2130969065 = 2130969065;
        public static final int attr_2130968605 = 2130968605;
        public static final int attr_2130969071 = 2130969071;
        public static final int attr_2130969063 = 2130969063;
        public static final int attr_2130968739 = 2130968739;
        public static final int attr_2130969070 = 2130969070;
        public static final int attr_2130968578 = 2130968578;
        public static final int attr_2130968734 = 2130968734;
        public static final int attr_2130968735 = 2130968735;
        public static final int attr_2130968744 = 2130968744;
        public static final int attr_2130969075 = 2130969075;
        public static final int attr_2130969076 = 2130969076;
        public static final int attr_2130969077 = 2130969077;
        public static final int attr_2130969073 = 2130969073;
        public static final int attr_2130968602 = 2130968602;
        public static final int attr_2130968604 = 2130968604;
        public static final int attr_2130969072 = 2130969072;
        public static final int attr_2130968587 = 2130968587;
        public static final int attr_2130968601 = 2130968601;
        public static final int attr_2130969089 = 2130969089;
        public static final int attr_2130969101 = 2130969101;
        public static final int attr_2130969085 = 2130969085;
        public static final int attr_2130969087 = 2130969087;
        /**
         * Its value sits in three arrays at three different slots: slot 22 of attrs_2130968633_29,
         * slot 16 of attrs_16842927_29 and slot 4 of attrs_16842930_5.
         */
        public static final int attr_2130969086 = 2130969086;
        public static final int attr_2130969104 = 2130969104;
        public static final int attr_2130969106 = 2130969106;
        public static final int attr_2130969107 = 2130969107;
        public static final int attr_2130968579 = 2130968579;
        public static final int attr_2130968745 = 2130968745;
        public static final int attr_2130968743 = 2130968743;
        public static final int attr_2130968742 = 2130968742;
        public static final int attr_2130969103 = 2130969103;
        public static final int attr_2130969102 = 2130969102;
        public static final int attr_2130969108 = 2130969108;
        public static final int attr_2130969109 = 2130969109;
        public static final int attr_2130968603 = 2130968603;
        public static final int attr_2130968607 = 2130968607;
        public static final int attr_2130969285 = 2130969285;
        public static final int attr_2130968590 = 2130968590;
        public static final int attr_2130968606 = 2130968606;
        public static final int attr_2130969284 = 2130969284;
        public static final int attr_2130969286 = 2130969286;
        public static final int attr_2130969300 = 2130969300;
        public static final int attr_2130969301 = 2130969301;
        public static final int attr_2130969304 = 2130969304;
        public static final int attr_2130969302 = 2130969302;
        public static final int attr_2130969308 = 2130969308;
        public static final int attr_2130968610 = 2130968610;
        public static final int attr_2130969311 = 2130969311;
        public static final int attr_2130969310 = 2130969310;
        public static final int attr_2130968741 = 2130968741;
        public static final int attr_2130969316 = 2130969316;
        public static final int attr_2130968608 = 2130968608;
        public static final int attr_2130969324 = 2130969324;
        public static final int attr_2130969323 = 2130969323;
        public static final int attr_2130968577 = 2130968577;
        public static final int attr_2130969330 = 2130969330;
        public static final int attr_2130969325 = 2130969325;
        public static final int attr_2130968609 = 2130968609;
        public static final int attr_2130968611 = 2130968611;
        public static final int attr_2130968747 = 2130968747;
        public static final int attr_2130969326 = 2130969326;
        public static final int attr_2130969340 = 2130969340;
        public static final int attr_2130969328 = 2130969328;
        public static final int attr_2130969341 = 2130969341;
        public static final int attr_2130968580 = 2130968580;
        public static final int attr_2130969345 = 2130969345;
        public static final int attr_2130969343 = 2130969343;
        public static final int attr_2130968617 = 2130968617;
        public static final int attr_2130968612 = 2130968612;
        public static final int attr_2130968746 = 2130968746;
        public static final int attr_2130969342 = 2130969342;
        public static final int attr_2130968586 = 2130968586;
        public static final int attr_2130969344 = 2130969344;
        public static final int attr_2130969349 = 2130969349;
        public static final int attr_2130969346 = 2130969346;
        public static final int attr_2130969347 = 2130969347;
        public static final int attr_2130968618 = 2130968618;
        public static final int attr_2130969350 = 2130969350;
        public static final int attr_2130969348 = 2130969348;
        public static final int attr_2130968751 = 2130968751;
        public static final int attr_2130969389 = 2130969389;
        public static final int attr_2130969390 = 2130969390;
        public static final int attr_2130969388 = 2130969388;
        public static final int attr_2130969377 = 2130969377;
        public static final int attr_2130968588 = 2130968588;
        public static final int attr_2130968748 = 2130968748;
        public static final int attr_2130968754 = 2130968754;
        public static final int attr_2130969391 = 2130969391;
        public static final int attr_2130968613 = 2130968613;
        public static final int attr_2130968758 = 2130968758;
        public static final int attr_2130969395 = 2130969395;
        public static final int attr_2130968762 = 2130968762;
        public static final int attr_2130969394 = 2130969394;
        public static final int attr_2130968627 = 2130968627;
        public static final int attr_2130969393 = 2130969393;
        public static final int attr_2130969396 = 2130969396;
        public static final int attr_2130968761 = 2130968761;
        public static final int attr_2130969399 = 2130969399;
        public static final int attr_2130968760 = 2130968760;
        public static final int attr_2130969407 = 2130969407;
        public static final int attr_2130969408 = 2130969408;
        public static final int attr_2130968763 = 2130968763;
        public static final int attr_2130969409 = 2130969409;
        public static final int attr_2130968765 = 2130968765;
        public static final int attr_2130969400 = 2130969400;
        public static final int attr_2130968811 = 2130968811;
        public static final int attr_2130969406 = 2130969406;
        /**
         * Same value as slot 2 of attrs_16842839_121, the first of the large values in that array.
         */
        public static final int attr_2130968576 = 2130968576;
        public static final int attr_2130969412 = 2130969412;
        public static final int attr_2130968625 = 2130968625;
        public static final int attr_2130968619 = 2130968619;
        public static final int attr_2130968628 = 2130968628;
        public static final int attr_2130968764 = 2130968764;
        public static final int attr_2130968772 = 2130968772;
        public static final int attr_2130968808 = 2130968808;
        public static final int attr_2130968822 = 2130968822;
        public static final int attr_2130968589 = 2130968589;
        public static final int attr_2130968593 = 2130968593;
        public static final int attr_2130968817 = 2130968817;
        public static final int attr_2130968816 = 2130968816;
        public static final int attr_2130968595 = 2130968595;
        public static final int attr_2130968818 = 2130968818;
        public static final int attr_2130968624 = 2130968624;
        public static final int attr_2130969410 = 2130969410;
        public static final int attr_2130969413 = 2130969413;
        public static final int attr_2130968815 = 2130968815;
        public static final int attr_2130969411 = 2130969411;
        public static final int attr_2130969415 = 2130969415;
        public static final int attr_2130969421 = 2130969421;
        public static final int attr_2130969417 = 2130969417;
        public static final int attr_2130968585 = 2130968585;
        public static final int attr_2130968591 = 2130968591;
        public static final int attr_2130968827 = 2130968827;
        public static final int attr_2130968826 = 2130968826;
        public static final int attr_2130969422 = 2130969422;
        public static final int attr_2130969420 = 2130969420;
        public static final int attr_2130969416 = 2130969416;
        public static final int attr_2130969423 = 2130969423;
        public static final int attr_2130968828 = 2130968828;
        public static final int attr_2130969425 = 2130969425;
        public static final int attr_2130969427 = 2130969427;
        public static final int attr_2130968824 = 2130968824;
        public static final int attr_2130968823 = 2130968823;
        public static final int attr_2130969426 = 2130969426;
        public static final int attr_2130968831 = 2130968831;
        public static final int attr_2130968832 = 2130968832;
        public static final int attr_2130968833 = 2130968833;
        public static final int attr_2130968829 = 2130968829;
        public static final int attr_2130969424 = 2130969424;
        public static final int attr_2130969430 = 2130969430;
        public static final int attr_2130968830 = 2130968830;
        public static final int attr_2130968841 = 2130968841;
        public static final int attr_2130968583 = 2130968583;
        public static final int attr_2130968869 = 2130968869;
        public static final int attr_2130968868 = 2130968868;
        public static final int attr_2130968865 = 2130968865;
        public static final int attr_2130969428 = 2130969428;
        public static final int attr_2130969433 = 2130969433;
        public static final int attr_2130969432 = 2130969432;
        public static final int attr_2130969431 = 2130969431;
        public static final int attr_2130968629 = 2130968629;
        public static final int attr_2130968630 = 2130968630;
        public static final int attr_2130969434 = 2130969434;
        public static final int attr_2130969471 = 2130969471;
        public static final int attr_2130969439 = 2130969439;
        public static final int attr_2130968594 = 2130968594;
        public static final int attr_2130968631 = 2130968631;
        public static final int attr_2130969437 = 2130969437;
        public static final int attr_2130969438 = 2130969438;
        public static final int attr_2130969476 = 2130969476;
        public static final int attr_2130969475 = 2130969475;
        public static final int attr_2130969472 = 2130969472;
        public static final int attr_2130969473 = 2130969473;
        public static final int attr_2130969474 = 2130969474;
        public static final int attr_2130969477 = 2130969477;
        public static final int attr_2130969479 = 2130969479;
        public static final int attr_2130969480 = 2130969480;
        public static final int attr_2130969481 = 2130969481;
        public static final int attr_2130969478 = 2130969478;
        /**
         * Same value as the first slot of attrs_2130968633_29 and of attrs_2130968633_6, the two
         * arrays whose names begin with it.
         */
        public static final int attr_2130968633 = 2130968633;
        public static final int attr_2130968866 = 2130968866;
        public static final int attr_2130968632 = 2130968632;
        public static final int attr_2130968872 = 2130968872;
        public static final int attr_2130968873 = 2130968873;
        public static final int attr_2130968870 = 2130968870;
        public static final int attr_2130968871 = 2130968871;
        public static final int attr_2130968874 = 2130968874;
        public static final int attr_2130968634 = 2130968634;
        public static final int attr_2130968879 = 2130968879;
        public static final int attr_2130968882 = 2130968882;
        public static final int attr_2130968887 = 2130968887;
        public static final int attr_2130968639 = 2130968639;
        public static final int attr_2130968878 = 2130968878;
        public static final int attr_2130968635 = 2130968635;
        public static final int attr_2130968876 = 2130968876;
        public static final int attr_2130968907 = 2130968907;
        public static final int attr_2130968636 = 2130968636;
        public static final int attr_2130968900 = 2130968900;
        public static final int attr_2130968637 = 2130968637;
        public static final int attr_2130968897 = 2130968897;
        public static final int attr_2130968669 = 2130968669;
        public static final int attr_2130968896 = 2130968896;
        public static final int attr_2130968651 = 2130968651;
        public static final int attr_2130968906 = 2130968906;
        public static final int attr_2130968912 = 2130968912;
        public static final int attr_2130968911 = 2130968911;
        public static final int attr_2130968671 = 2130968671;
        public static final int attr_2130968908 = 2130968908;
        public static final int attr_2130968668 = 2130968668;
        public static final int attr_2130968913 = 2130968913;

        private AttrRes() {}
    }

    /**
     * Ten consecutive constants, 2130771968 to 2130771977, declared out of numeric order. Like the
     * other holders' constants, they are inlined into any class that reads them.
     */
    public static final class AnimRes {
        public static final int anim_2130771973 = 2130771973;
        public static final int anim_2130771974 = 2130771974;
        public static final int anim_2130771976 = 2130771976;
        public static final int anim_2130771969 = 2130771969;
        public static final int anim_2130771972 = 2130771972;
        public static final int anim_2130771970 = 2130771970;
        public static final int anim_2130771971 = 2130771971;
        public static final int anim_2130771968 = 2130771968;
        public static final int anim_2130771977 = 2130771977;
        public static final int anim_2130771975 = 2130771975;

        private AnimRes() {}
    }
}
