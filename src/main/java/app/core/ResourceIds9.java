/*
 * Groups integer resource identifiers into nested holder classes, one per kind: styleable arrays
 * with index constants, styles, a theme, layouts, an integer, views, drawables, dimensions, colors
 * and attributes. Every member is public static final, so code reads them as
 * ResourceIds9.ViewIds.VIEW_1 and the like. The outer class and each nested class have private
 * constructors, so none is ever instantiated. The int constants written as literals are
 * compile-time constants that javac copies into the code that reads them, so a changed value
 * reaches callers only when those callers are recompiled.
 */
package app.core;

/**
 * Contains resource IDs.
 */
public final class ResourceIds9 {

    /**
     * Private and empty so the class cannot be instantiated and serves only as a namespace.
     */
    private ResourceIds9() {
    }

    /**
     * Contains styleable attribute arrays and their indexes.
     */
    public static final class Styleables {

        /**
         * Three entries in ascending order, as in every array of this class; the last equals
         * AttrIds.ATTR_5. An index is only usable below an array's length, so valid positions here
         * run 0 to 2.
         */
        public static final int[] ARRAY_1 = {
            16843173,
            16843551,
            2130968618
        };

        /**
         * Index constants in this class are plain positions, not resource values, and several
         * share a number: STYLEABLE_1, STYLEABLE_8, STYLEABLE_12, STYLEABLE_21 and STYLEABLE_23
         * are all 0, so they cannot be told apart by value and no two of them can be case labels
         * in the same switch.
         */
        public static final int STYLEABLE_1 = 0;
        public static final int STYLEABLE_2 = 3;
        public static final int STYLEABLE_3 = 1;

        /**
         * Six consecutive values, each also defined in AttrIds (ATTR_6, ATTR_4, ATTR_7, ATTR_11,
         * ATTR_1, ATTR_2 in that order), so changing one place without the other leaves them out
         * of step.
         */
        public static final int[] ARRAY_2 = {
            2130968868,
            2130968869,
            2130968870,
            2130968871,
            2130968872,
            2130968873
        };

        public static final int STYLEABLE_4 = 4;
        public static final int STYLEABLE_5 = 8;
        public static final int STYLEABLE_6 = 9;
        public static final int STYLEABLE_7 = 1;
        public static final int STYLEABLE_8 = 0;
        public static final int STYLEABLE_9 = 2;
        public static final int STYLEABLE_10 = 5;
        public static final int STYLEABLE_11 = 3;
        public static final int STYLEABLE_12 = 0;
        public static final int STYLEABLE_13 = 4;

        /**
         * Ten entries; the five highest match AttrIds ATTR_9, ATTR_12, ATTR_3, ATTR_8 and ATTR_10,
         * so positions 5 to 9 hold those attribute ids.
         */
        public static final int[] ARRAY_3 = {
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

        public static final int STYLEABLE_14 = 1;
        public static final int STYLEABLE_15 = 6;

        /**
         * Twelve entries, the longest array here, so it is the only one with a position 11;
         * STYLEABLE_16 = 11 is the largest index constant and fits no other array.
         */
        public static final int[] ARRAY_4 = {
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

        public static final int STYLEABLE_16 = 11;
        public static final int STYLEABLE_17 = 1;
        public static final int STYLEABLE_18 = 7;
        public static final int STYLEABLE_19 = 8;
        public static final int STYLEABLE_20 = 10;

        /**
         * Two entries whose first value, 16843173, is also the first value of ARRAY_1; the arrays
         * are separate objects, so editing one leaves the other unchanged.
         */
        public static final int[] ARRAY_5 = {
            16843173,
            16844052
        };

        public static final int STYLEABLE_21 = 0;
        public static final int STYLEABLE_22 = 9;
        public static final int STYLEABLE_23 = 0;
        public static final int STYLEABLE_24 = 1;
        public static final int STYLEABLE_25 = 2;
        public static final int STYLEABLE_26 = 5;
        public static final int STYLEABLE_27 = 2;
        public static final int STYLEABLE_28 = 5;
        public static final int STYLEABLE_29 = 7;
        public static final int STYLEABLE_30 = 3;
        public static final int STYLEABLE_31 = 6;
        public static final int STYLEABLE_32 = 2;
        public static final int STYLEABLE_33 = 4;

        private Styleables() {
        }
    }

    /**
     * Contains style IDs.
     */
    public static final class StyleIds {

        /**
         * Seven style ids in no numeric order: STYLE_3 through STYLE_7 are lower than STYLE_1 and
         * STYLE_2, so the suffix number says nothing about the value.
         */
        public static final int STYLE_1 = 2131952982;
        public static final int STYLE_2 = 2131952983;
        public static final int STYLE_3 = 2131952783;
        public static final int STYLE_4 = 2131952777;
        public static final int STYLE_5 = 2131952778;
        public static final int STYLE_6 = 2131952785;
        public static final int STYLE_7 = 2131952780;

        private StyleIds() {
        }
    }

    /**
     * Contains theme IDs.
     */
    public static final class ThemeIds {

        /**
         * The single theme id; ThemeIds and IntegerIds each hold one constant.
         */
        public static final int THEME_1 = 2131886886;

        private ThemeIds() {
        }
    }

    /**
     * Contains layout IDs.
     */
    public static final class LayoutIds {

        /**
         * Six layout ids; as in the other holders, the numeric suffix is only a name and does not
         * follow the order of the values.
         */
        public static final int LAYOUT_1 = 2131558709;
        public static final int LAYOUT_2 = 2131558710;
        public static final int LAYOUT_3 = 2131558714;
        public static final int LAYOUT_4 = 2131558702;
        public static final int LAYOUT_5 = 2131558701;
        public static final int LAYOUT_6 = 2131558715;

        private LayoutIds() {
        }
    }

    /**
     * Contains integer IDs.
     */
    public static final class IntegerIds {

        public static final int INTEGER_1 = 2131427346;

        private IntegerIds() {
        }
    }

    /**
     * Contains view IDs.
     */
    public static final class ViewIds {

        /**
         * Thirty-eight ids given as literals, plus TRANSITION_ALPHA below.
         */
        public static final int VIEW_1 = 2131362111;
        public static final int VIEW_2 = 2131362666;
        public static final int VIEW_3 = 2131361987;
        public static final int VIEW_4 = 2131362865;
        public static final int VIEW_5 = 2131361946;
        public static final int VIEW_6 = 2131362930;
        public static final int VIEW_7 = 2131362703;
        public static final int VIEW_8 = 2131362929;
        public static final int VIEW_9 = 2131362864;
        public static final int VIEW_10 = 2131363056;
        public static final int VIEW_11 = 2131361871;
        public static final int VIEW_12 = 2131362931;
        public static final int VIEW_13 = 2131363057;
        public static final int VIEW_14 = 2131362545;
        public static final int VIEW_15 = 2131363055;
        public static final int VIEW_16 = 2131361904;
        public static final int VIEW_17 = 2131363073;
        public static final int VIEW_18 = 2131363085;
        public static final int VIEW_19 = 2131362423;
        public static final int VIEW_20 = 2131363074;
        public static final int VIEW_21 = 2131363122;
        public static final int VIEW_22 = 2131363123;
        public static final int VIEW_23 = 2131361905;
        public static final int VIEW_24 = 2131363087;
        public static final int VIEW_25 = 2131361885;
        public static final int VIEW_26 = 2131363125;
        public static final int VIEW_27 = 2131362450;
        public static final int VIEW_28 = 2131363124;
        public static final int VIEW_29 = 2131362424;
        public static final int VIEW_30 = 2131363126;
        public static final int VIEW_31 = 2131361879;
        public static final int VIEW_32 = 2131362440;
        public static final int VIEW_33 = 2131362660;
        public static final int VIEW_34 = 2131362668;
        public static final int VIEW_35 = 2131362361;
        public static final int VIEW_36 = 2131362667;
        public static final int VIEW_37 = 2131362380;
        public static final int VIEW_38 = 2131362546;
        /**
         * Taken from the androidx transition library's R class instead of a literal, so it follows
         * whatever id that library assigns; it is the only value in this file not written out as a
         * number.
         */
        public static final int TRANSITION_ALPHA = androidx.transition.R.id.save_non_transition_alpha;

        private ViewIds() {
        }
    }

    /**
     * Contains drawable IDs.
     */
    public static final class DrawableIds {

        /**
         * Twelve drawable ids, all between 2131231099 and 2131231111.
         */
        public static final int DRAWABLE_1 = 2131231104;
        public static final int DRAWABLE_2 = 2131231106;
        public static final int DRAWABLE_3 = 2131231107;
        public static final int DRAWABLE_4 = 2131231103;
        public static final int DRAWABLE_5 = 2131231100;
        public static final int DRAWABLE_6 = 2131231111;
        public static final int DRAWABLE_7 = 2131231101;
        public static final int DRAWABLE_8 = 2131231099;
        public static final int DRAWABLE_9 = 2131231109;
        public static final int DRAWABLE_10 = 2131231102;
        public static final int DRAWABLE_11 = 2131231108;
        public static final int DRAWABLE_12 = 2131231105;

        private DrawableIds() {
        }
    }

    /**
     * Contains dimension IDs.
     */
    public static final class DimenIds {

        /**
         * Twenty-two dimension ids in two clusters, 2131165302 to 2131165308 and 2131165498 to
         * 2131165512.
         */
        public static final int DIMEN_1 = 2131165500;
        public static final int DIMEN_2 = 2131165509;
        public static final int DIMEN_3 = 2131165308;
        public static final int DIMEN_4 = 2131165307;
        public static final int DIMEN_5 = 2131165512;
        public static final int DIMEN_6 = 2131165511;
        public static final int DIMEN_7 = 2131165305;
        public static final int DIMEN_8 = 2131165502;
        public static final int DIMEN_9 = 2131165304;
        public static final int DIMEN_10 = 2131165504;
        public static final int DIMEN_11 = 2131165303;
        public static final int DIMEN_12 = 2131165302;
        public static final int DIMEN_13 = 2131165501;
        public static final int DIMEN_14 = 2131165503;
        public static final int DIMEN_15 = 2131165306;
        public static final int DIMEN_16 = 2131165505;
        public static final int DIMEN_17 = 2131165510;
        public static final int DIMEN_18 = 2131165506;
        public static final int DIMEN_19 = 2131165498;
        public static final int DIMEN_20 = 2131165508;
        public static final int DIMEN_21 = 2131165499;
        public static final int DIMEN_22 = 2131165507;

        private DimenIds() {
        }
    }

    /**
     * Contains color IDs.
     */
    public static final class ColorIds {

        public static final int COLOR_1 = 2131099862;
        public static final int COLOR_2 = 2131099887;
        public static final int COLOR_3 = 2131100042;
        public static final int COLOR_4 = 2131099863;

        private ColorIds() {
        }
    }

    /**
     * Contains attribute IDs.
     */
    public static final class AttrIds {

        /**
         * Twelve attribute ids, each of which also appears in ARRAY_1, ARRAY_2 or ARRAY_3, so
         * changing one here means changing the matching array entry too to keep them equal.
         */
        public static final int ATTR_1 = 2130968872;
        public static final int ATTR_2 = 2130968873;
        public static final int ATTR_3 = 2130968875;
        public static final int ATTR_4 = 2130968869;
        public static final int ATTR_5 = 2130968618;
        public static final int ATTR_6 = 2130968868;
        public static final int ATTR_7 = 2130968870;
        public static final int ATTR_8 = 2130968876;
        public static final int ATTR_9 = 2130968865;
        public static final int ATTR_10 = 2130969453;
        public static final int ATTR_11 = 2130968871;
        public static final int ATTR_12 = 2130968874;

        private AttrIds() {
        }
    }
}
