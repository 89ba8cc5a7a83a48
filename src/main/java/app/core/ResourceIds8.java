/*
 * Holds fixed int values in nested holder classes, one per category, read as static fields such as
 * ResourceIds8.Ids.RES_3. No holder can be instantiated. Within a group the RES_n suffix does not
 * follow the numeric order of the values, so each field must be used by name and not by position
 * or adjacency.
 */
package app.core;

public final class ResourceIds8 {
    /**
     * This private constructor, repeated in each nested class, keeps every holder uninstantiable
     * because they carry only static data.
     */
    private ResourceIds8() {
    }

    public static final class Bools {
        private Bools() {
        }

        /**
         * RES_1, RES_3 and RES_4 have constant initializers, so the compiler inlines them into
         * every class that reads them, and such classes keep the old value until they are
         * recompiled.
         */
        public static final int RES_1 = 2131034116;

        /**
         * RES_2 is a blank final set in the static block below, so it is not a compile-time
         * constant. It is read through the field at run time, reading it initializes Bools, and it
         * cannot serve as a switch case label.
         */
        public static final int RES_2;

        public static final int RES_3 = 2131034112;

        public static final int RES_4 = 2131034115;

        static {
            // A blank final must be assigned exactly once, and here is that place. Moving the
            // value onto the declaration would make it an inlined constant like its siblings.
            RES_2 = 2131034119;
        }
    }

    /**
     * The twenty values form two runs: 2131165302–2131165306 (five values) and
     * 2131165498–2131165512 (fifteen values).
     */
    public static final class Dimens {
        private Dimens() {
        }

        public static final int RES_1 = 2131165501;

        public static final int RES_2 = 2131165508;

        public static final int RES_3 = 2131165500;

        public static final int RES_4 = 2131165498;

        public static final int RES_5 = 2131165304;

        public static final int RES_6 = 2131165505;

        public static final int RES_7 = 2131165302;

        public static final int RES_8 = 2131165507;

        public static final int RES_9 = 2131165303;

        public static final int RES_10 = 2131165306;

        public static final int RES_11 = 2131165506;

        public static final int RES_12 = 2131165504;

        public static final int RES_13 = 2131165305;

        public static final int RES_14 = 2131165503;

        public static final int RES_15 = 2131165509;

        public static final int RES_16 = 2131165510;

        public static final int RES_17 = 2131165502;

        public static final int RES_18 = 2131165511;

        public static final int RES_19 = 2131165499;

        public static final int RES_20 = 2131165512;
    }

    public static final class Drawables {
        private Drawables() {
        }

        public static final int RES_1 = 2131231107;

        public static final int RES_2 = 2131231104;

        public static final int RES_3 = 2131231106;

        public static final int RES_4 = 2131231102;

        public static final int RES_5 = 2131231100;

        public static final int RES_6 = 2131231101;

        public static final int RES_7 = 2131231099;

        public static final int RES_8 = 2131231109;

        public static final int RES_9 = 2131231103;

        public static final int RES_10 = 2131231111;

        public static final int RES_11 = 2131231105;

        public static final int RES_12 = 2131231108;
    }

    /**
     * All twenty-five values are distinct, and the suffix says nothing about size; for example,
     * RES_3 is smaller than RES_1.
     */
    public static final class Ids {
        private Ids() {
        }

        public static final int RES_1 = 2131362111;

        public static final int RES_2 = 2131362666;

        public static final int RES_3 = 2131361946;

        public static final int RES_4 = 2131363073;

        public static final int RES_5 = 2131362423;

        public static final int RES_6 = 2131363087;

        public static final int RES_7 = 2131362865;

        public static final int RES_8 = 2131363085;

        public static final int RES_9 = 2131363074;

        public static final int RES_10 = 2131361905;

        public static final int RES_11 = 2131362424;

        public static final int RES_12 = 2131361871;

        public static final int RES_13 = 2131362450;

        public static final int RES_14 = 2131361879;

        public static final int RES_15 = 2131361885;

        public static final int RES_16 = 2131362546;

        public static final int RES_17 = 2131362440;

        public static final int RES_18 = 2131361904;

        public static final int RES_19 = 2131362545;

        public static final int RES_20 = 2131362864;

        public static final int RES_21 = 2131362667;

        public static final int RES_22 = 2131362361;

        public static final int RES_23 = 2131362660;

        public static final int RES_24 = 2131361987;

        public static final int RES_25 = 2131362668;
    }

    public static final class Layouts {
        private Layouts() {
        }

        public static final int RES_1 = 2131558710;

        public static final int RES_2 = 2131558701;

        public static final int RES_3 = 2131558709;

        public static final int RES_4 = 2131558714;

        public static final int RES_5 = 2131558702;

        public static final int RES_6 = 2131558715;
    }

    public static final class Integers {
        private Integers() {
        }

        public static final int RES_1 = 2131427346;
    }

    public static final class Styles {
        private Styles() {
        }

        public static final int RES_1 = 2131952983;

        public static final int RES_2 = 2131952783;

        public static final int RES_3 = 2131952778;

        public static final int RES_4 = 2131952780;

        public static final int RES_5 = 2131952785;

        public static final int RES_6 = 2131952777;

        public static final int RES_7 = 2131952982;
    }

    public static final class Strings {
        private Strings() {
        }

        public static final int RES_1 = 2131886886;
    }

    public static final class Colors {
        private Colors() {
        }

        public static final int RES_1 = 2131099887;

        public static final int RES_2 = 2131100042;

        public static final int RES_3 = 2131099862;

        public static final int RES_4 = 2131099863;
    }

    /**
     * Six of these values appear again, written out as literals, in Styleable.ARRAY_1, and three
     * more (RES_6, RES_1, RES_2) appear in ARRAY_2. A change here has to be repeated there by
     * hand.
     */
    public static final class Attrs {
        private Attrs() {
        }

        public static final int RES_1 = 2130968874;

        public static final int RES_2 = 2130968876;

        public static final int RES_3 = 2130968868;

        public static final int RES_4 = 2130968870;

        public static final int RES_5 = 2130968869;

        public static final int RES_6 = 2130968865;

        public static final int RES_7 = 2130968871;

        public static final int RES_8 = 2130968873;

        public static final int RES_9 = 2130968872;
    }

    /**
     * The int fields here are small, 0 to 9, and several share a value; for example, RES_3 and
     * RES_4 are both 3, and RES_2 and RES_5 are both 0.
     */
    public static final class Styleable {
        private Styleable() {
        }

        public static final int RES_1 = 5;

        public static final int RES_2 = 0;

        public static final int RES_3 = 3;

        public static final int RES_4 = 3;

        public static final int RES_5 = 0;

        public static final int RES_6 = 2;

        public static final int RES_7 = 2;

        public static final int RES_8 = 5;

        public static final int RES_9 = 4;

        public static final int RES_10 = 1;

        public static final int RES_11 = 6;

        public static final int RES_12 = 7;

        public static final int RES_13 = 4;

        public static final int RES_14 = 8;

        public static final int RES_15 = 1;

        public static final int RES_16 = 9;

        /**
         * The six elements are ascending and equal, in order, to Attrs RES_3, RES_5, RES_4, RES_7,
         * RES_9 and RES_8. Each Styleable int from 0 to 5 is a valid position in it.
         */
        public static final int[] ARRAY_1 = {
                2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873
        };

        /**
         * The ten elements are ascending, and the first five are far below the rest. Every
         * Styleable int from 0 to 9 is a valid position here.
         */
        public static final int[] ARRAY_2 = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968865, 2130968874, 2130968875, 2130968876, 2130969453
        };
    }
}
