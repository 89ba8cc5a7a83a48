/*
 * Holds integer constants grouped by the kind each holder class names, each holder with a private
 * constructor so none is instantiated. Styleable pairs attribute arrays with position constants:
 * every AttrRes2 value appears in exactly one of ATTRS_01, ATTRS_02 or ATTRS_03, and the ATTR_IDX
 * constants name positions within those arrays. As static final ints, all values are compile-time
 * constants copied into the code that reads them, so a changed value takes effect there only after
 * that code is recompiled.
 */
package app.core;

public final class ResourceIds5 {

    private ResourceIds5() {
    }

    /**
     * Twelve attribute values: ATTR_10 matches ATTRS_01 position 2, six of them (ATTR_01, 03, 05,
     * 07, 08, 12) make up all of ATTRS_02, and the other five sit at the end of ATTRS_03.
     */
    public static final class AttrRes2 {
        /**
         * Same value as ATTRS_02 position 5, so the two must change together.
         */
        public static final int ATTR_01 = 2130968873;
        public static final int ATTR_02 = 2130968874;
        public static final int ATTR_03 = 2130968871;
        public static final int ATTR_04 = 2130968865;
        public static final int ATTR_05 = 2130968869;
        public static final int ATTR_06 = 2130968876;
        public static final int ATTR_07 = 2130968868;
        public static final int ATTR_08 = 2130968870;
        public static final int ATTR_09 = 2130969453;
        /**
         * Same value as the last entry of ATTRS_01, position 2.
         */
        public static final int ATTR_10 = 2130968618;
        public static final int ATTR_11 = 2130968875;
        public static final int ATTR_12 = 2130968872;
        private AttrRes2() {
        }
    }


    /**
     * Each array lists its values in ascending order, and readers locate an attribute by position
     * through the ATTR_IDX constants, so inserting, removing or reordering entries shifts every
     * later position.
     */
    public static final class Styleable {
        private Styleable() {
        }

        /**
         * Three entries, positions 0 to 2; its first value is also the first entry of ATTRS_05.
         */
        public static final int[] ATTRS_01 = {
            16843173,
            16843551,
            2130968618
        };

        /**
         * Six consecutive values, positions 0 to 5, each equal to one AttrRes2 constant.
         */
        public static final int[] ATTRS_02 = {
            2130968868,
            2130968869,
            2130968870,
            2130968871,
            2130968872,
            2130968873
        };

        /**
         * Ten entries, positions 0 to 9; the five larger values at positions 5 to 9 are ATTR_04,
         * ATTR_02, ATTR_11, ATTR_06 and ATTR_09, in that order.
         */
        public static final int[] ATTRS_03 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968865,
            2130968874,
            2130968875,
            2130968876,
            2130969453
        };

        /**
         * Twelve entries, positions 0 to 11, the longest array here, so it is the only one that
         * ATTR_IDX_18 (10) and ATTR_IDX_22 (11) can index.
         */
        public static final int[] ATTRS_04 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };

        public static final int[] ATTRS_05 = {
            16843173,
            16844052
        };

        // Indices into the attribute arrays above
        public static final int ATTR_IDX_01 = 2;
        /**
         * Values repeat across this list, for example 0 for ATTR_IDX_04, 07, 23, 25 and 26,
         * because each names a slot in one particular array; equal numbers are not interchangeable
         * between arrays.
         */
        public static final int ATTR_IDX_02 = 6;
        public static final int ATTR_IDX_03 = 4;
        public static final int ATTR_IDX_04 = 0;
        public static final int ATTR_IDX_05 = 1;
        public static final int ATTR_IDX_06 = 8;
        public static final int ATTR_IDX_07 = 0;
        public static final int ATTR_IDX_08 = 9;
        public static final int ATTR_IDX_09 = 6;
        public static final int ATTR_IDX_10 = 1;
        public static final int ATTR_IDX_11 = 5;
        public static final int ATTR_IDX_12 = 4;
        public static final int ATTR_IDX_13 = 1;
        public static final int ATTR_IDX_14 = 2;
        public static final int ATTR_IDX_15 = 3;
        public static final int ATTR_IDX_16 = 9;
        public static final int ATTR_IDX_17 = 5;
        public static final int ATTR_IDX_18 = 10;
        public static final int ATTR_IDX_19 = 7;
        public static final int ATTR_IDX_20 = 8;
        public static final int ATTR_IDX_21 = 2;
        public static final int ATTR_IDX_22 = 11;
        public static final int ATTR_IDX_23 = 0;
        public static final int ATTR_IDX_24 = 1;
        public static final int ATTR_IDX_25 = 0;
        public static final int ATTR_IDX_26 = 0;
        public static final int ATTR_IDX_27 = 2;
        public static final int ATTR_IDX_28 = 7;
        public static final int ATTR_IDX_29 = 5;
        public static final int ATTR_IDX_30 = 3;
        public static final int ATTR_IDX_31 = 4;
        public static final int ATTR_IDX_32 = 1;
        /**
         * Every index here lies between 0 and 11, so each fits ATTRS_04, while ATTRS_05 accepts
         * only 0 and 1, ATTRS_01 up to 2, ATTRS_02 up to 5 and ATTRS_03 up to 9.
         */
        public static final int ATTR_IDX_33 = 3;
    }


    /**
     * Twenty-eight identifiers, all distinct and listed out of numeric order; the suffix in a name
     * says nothing about its value.
     */
    public static final class IdRes2 {
        private IdRes2() {
        }

        public static final int ID_01 = 2131362423;
        public static final int ID_02 = 2131362864;
        public static final int ID_03 = 2131361946;
        public static final int ID_04 = 2131363056;
        public static final int ID_05 = 2131361987;
        public static final int ID_06 = 2131363073;
        public static final int ID_07 = 2131363055;
        public static final int ID_08 = 2131363057;
        public static final int ID_09 = 2131362865;
        public static final int ID_10 = 2131363085;
        public static final int ID_11 = 2131361885;
        public static final int ID_12 = 2131363074;
        public static final int ID_13 = 2131362545;
        public static final int ID_14 = 2131363087;
        public static final int ID_15 = 2131361871;
        public static final int ID_16 = 2131362546;
        public static final int ID_17 = 2131361879;
        public static final int ID_18 = 2131361905;
        public static final int ID_19 = 2131362424;
        public static final int ID_20 = 2131362440;
        public static final int ID_21 = 2131361904;
        public static final int ID_22 = 2131362450;
        public static final int ID_23 = 2131362667;
        public static final int ID_24 = 2131362666;
        public static final int ID_25 = 2131362111;
        public static final int ID_26 = 2131362660;
        public static final int ID_27 = 2131362361;
        public static final int ID_28 = 2131362668;
    }


    /**
     * Six layout constants, all distinct and out of numeric order.
     */
    public static final class LayoutRes2 {
        private LayoutRes2() {
        }

        public static final int LAYOUT_01 = 2131558715;
        public static final int LAYOUT_02 = 2131558709;
        public static final int LAYOUT_03 = 2131558702;
        public static final int LAYOUT_04 = 2131558714;
        public static final int LAYOUT_05 = 2131558710;
        public static final int LAYOUT_06 = 2131558701;
    }


    /**
     * A single constant, kept in its own holder like the other kinds.
     */
    public static final class StringRes2 {
        private StringRes2() {
        }

        public static final int STR_01 = 2131886886;
    }


    /**
     * Seven style constants; the numbering of the names does not follow the order of the values.
     */
    public static final class StyleRes {
        private StyleRes() {
        }

        public static final int STYLE_01 = 2131952983;
        public static final int STYLE_02 = 2131952785;
        public static final int STYLE_03 = 2131952778;
        public static final int STYLE_04 = 2131952780;
        public static final int STYLE_05 = 2131952783;
        public static final int STYLE_06 = 2131952777;
        public static final int STYLE_07 = 2131952982;
    }

    /**
     * Twenty-two distinct constants; none is derived from another.
     */
    public static final class DimenRes {
        private DimenRes() {
        }

        public static final int DIMEN_01 = 2131165308;
        public static final int DIMEN_02 = 2131165507;
        public static final int DIMEN_03 = 2131165499;
        public static final int DIMEN_04 = 2131165307;
        public static final int DIMEN_05 = 2131165512;
        public static final int DIMEN_06 = 2131165511;
        public static final int DIMEN_07 = 2131165304;
        public static final int DIMEN_08 = 2131165504;
        public static final int DIMEN_09 = 2131165306;
        public static final int DIMEN_10 = 2131165501;
        public static final int DIMEN_11 = 2131165302;
        public static final int DIMEN_12 = 2131165303;
        public static final int DIMEN_13 = 2131165503;
        public static final int DIMEN_14 = 2131165505;
        public static final int DIMEN_15 = 2131165305;
        public static final int DIMEN_16 = 2131165502;
        public static final int DIMEN_17 = 2131165510;
        public static final int DIMEN_18 = 2131165508;
        public static final int DIMEN_19 = 2131165498;
        public static final int DIMEN_20 = 2131165506;
        public static final int DIMEN_21 = 2131165500;
        public static final int DIMEN_22 = 2131165509;
    }

    /**
     * Twelve distinct constants listed out of numeric order.
     */
    public static final class DrawableRes2 {
        private DrawableRes2() {
        }

        public static final int DRAWABLE_01 = 2131231104;
        public static final int DRAWABLE_02 = 2131231107;
        public static final int DRAWABLE_03 = 2131231106;
        public static final int DRAWABLE_04 = 2131231100;
        public static final int DRAWABLE_05 = 2131231102;
        public static final int DRAWABLE_06 = 2131231111;
        public static final int DRAWABLE_07 = 2131231103;
        public static final int DRAWABLE_08 = 2131231101;
        public static final int DRAWABLE_09 = 2131231099;
        public static final int DRAWABLE_10 = 2131231109;
        public static final int DRAWABLE_11 = 2131231105;
        public static final int DRAWABLE_12 = 2131231108;
    }

    /**
     * Four distinct constants.
     */
    public static final class ColorRes {
        private ColorRes() {
        }

        public static final int COLOR_01 = 2131099862;
        public static final int COLOR_02 = 2131099887;
        public static final int COLOR_03 = 2131100042;
        public static final int COLOR_04 = 2131099863;
    }

    /**
     * One constant in its own holder.
     */
    public static final class IntegerRes {
        private IntegerRes() {
        }

        public static final int INTEGER_01 = 2131427346;
    }
}
