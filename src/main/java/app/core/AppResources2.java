/*
 * Holds integer resource constants grouped by type into nested classes, none of which can be
 * instantiated. Styleable follows the Android R.styleable layout, pairing arrays of attribute ids
 * with index constants. AttrRes2 names each of its twelve ids singly, and all twelve also appear
 * in the ATTRS arrays. IdRes2 takes its values from the generated R.id class, while every other
 * group holds fixed literal numbers.
 */
package app.core;

public final class AppResources2 {
    /**
     * The INDEX values run from 0 to 11 and repeat, for example 0 appears five times. In
     * R.styleable style they are positions inside the ATTRS arrays, so one value can serve
     * different arrays.
     */
    public static final class Styleable {
        public static final int INDEX_01 = 0;
        public static final int INDEX_02 = 4;
        public static final int INDEX_03 = 1;
        public static final int INDEX_04 = 1;
        public static final int INDEX_05 = 3;
        public static final int INDEX_06 = 8;
        public static final int INDEX_07 = 0;
        public static final int INDEX_08 = 9;
        public static final int INDEX_09 = 5;
        public static final int INDEX_10 = 2;
        public static final int INDEX_11 = 3;
        public static final int INDEX_12 = 6;
        public static final int INDEX_13 = 2;
        public static final int INDEX_14 = 0;
        public static final int INDEX_15 = 4;
        public static final int INDEX_16 = 7;
        public static final int INDEX_17 = 2;
        public static final int INDEX_18 = 8;
        public static final int INDEX_19 = 9;
        public static final int INDEX_20 = 11;
        public static final int INDEX_21 = 10;
        public static final int INDEX_22 = 0;
        public static final int INDEX_23 = 5;
        public static final int INDEX_24 = 0;
        public static final int INDEX_25 = 1;
        public static final int INDEX_26 = 1;
        public static final int INDEX_27 = 1;
        public static final int INDEX_28 = 3;
        public static final int INDEX_29 = 7;
        public static final int INDEX_30 = 2;
        public static final int INDEX_31 = 5;
        public static final int INDEX_32 = 4;
        public static final int INDEX_33 = 6;
        /**
         * Each ATTRS array lists its ids in ascending order. Because the INDEX constants are
         * positions, inserting, removing or reordering entries would change which attribute an
         * index picks out.
         */
        public static final int[] ATTRS_01 = {
            16843173,
            16843551,
            2130968618
        };
        /**
         * These six ids are consecutive, 2130968868 to 2130968873, and are the values of ATTR_09,
         * ATTR_04, ATTR_08, ATTR_11, ATTR_12 and ATTR_03 in AttrRes2.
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
         * Ten entries; the last five match ATTR_06, ATTR_01, ATTR_02, ATTR_07 and ATTR_05 in
         * AttrRes2.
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
         * Twelve entries, the longest array and the only one that the highest index value, 11,
         * fits into.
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
        /**
         * Starts with the same id as ATTRS_01.
         */
        public static final int[] ATTRS_05 = {
            16843173,
            16844052
        };

        /**
         * Each nested class and the outer class have private constructors, so they are only
         * namespaces for constants.
         */
        private Styleable() {}
    }

    /**
     * Fixed literals, unlike IdRes2, so they stay the same even when the generated resource table
     * changes.
     */
    public static final class StringRes2 {
        public static final int STRING_01 = 2131952982;
        public static final int STRING_02 = 2131952780;
        public static final int STRING_03 = 2131952785;
        public static final int STRING_04 = 2131952777;
        public static final int STRING_05 = 2131952783;
        public static final int STRING_06 = 2131952778;
        public static final int STRING_07 = 2131952983;

        private StringRes2() {}
    }

    public static final class StyleRes2 {
        public static final int STYLE_01 = 2131886886;

        private StyleRes2() {}
    }

    /**
     * Six layout ids; their numeric order does not follow the order of their names.
     */
    public static final class LayoutRes2 {
        public static final int LAYOUT_01 = 2131558714;
        public static final int LAYOUT_02 = 2131558709;
        public static final int LAYOUT_03 = 2131558701;
        public static final int LAYOUT_04 = 2131558710;
        public static final int LAYOUT_05 = 2131558702;
        public static final int LAYOUT_06 = 2131558715;

        private LayoutRes2() {}
    }

    public static final class MenuRes {
        public static final int MENU_01 = 2131427346;

        private MenuRes() {}
    }

    /**
     * Every id refers to an R.id field, so these values change whenever the generated ids change.
     */
    public static final class IdRes2 {
        public static final int ID_01 = R.id.NO_RENEW_buttonContainer;
        public static final int ID_02 = R.id.NO_RENEW_textBusinessText;
        public static final int ID_03 = R.id.NO_RENEW_barcodeImage;
        public static final int ID_04 = R.id.NO_RENEW_updatePasswordButton;
        public static final int ID_05 = R.id.NO_RENEW_forgotPassword;
        public static final int ID_06 = R.id.NO_RENEW_updatePasswordFragment;
        public static final int ID_07 = R.id.NO_RENEW_textResultText;
        public static final int ID_08 = R.id.NO_RENEW_verifyPrompt;
        public static final int ID_09 = R.id.NO_RENEW_verifyPasswordFragment;
        public static final int ID_10 = R.id.NO_RENEW_continue_button;
        public static final int ID_11 = R.id.NO_RENEW_verifyPasswordField;
        public static final int ID_12 = R.id.NO_RENEW_updatePasswordPrompt;
        public static final int ID_13 = R.id.NO_RENEW_verifyPasswordButton;
        public static final int ID_14 = R.id.NO_RENEW_cancelButton;
        public static final int ID_15 = R.id.NO_RENEW_verifyPasswordPrompt;
        public static final int ID_16 = R.id.NO_RENEW_textPageTitle;
        public static final int ID_17 = R.id.NO_RENEW_continueButton;
        public static final int ID_18 = R.id.NO_RENEW_calendarButton;
        public static final int ID_19 = R.id.NO_RENEW_textBusinessTitle;
        public static final int ID_20 = R.id.NO_RENEW_textLabel2;
        public static final int ID_21 = R.id.NO_RENEW_button_okay;
        public static final int ID_22 = R.id.NO_RENEW_textLabel1;
        public static final int ID_23 = R.id.NO_RENEW_textResultTitle;
        public static final int ID_24 = R.id.NO_RENEW_verifyPasswordText;
        public static final int ID_25 = R.id.NO_RENEW_textBarCode;
        public static final int ID_26 = R.id.NO_RENEW_updatePasswordText;
        public static final int ID_27 = R.id.NO_RENEW_textInstructions;
        public static final int ID_28 = R.id.NO_RENEW_changePasswordField;

        private IdRes2() {}
    }

    /**
     * Twelve drawable ids, listed out of numeric order.
     */
    public static final class DrawableRes2 {
        public static final int DRAWABLE_01 = 2131231108;
        public static final int DRAWABLE_02 = 2131231107;
        public static final int DRAWABLE_03 = 2131231105;
        public static final int DRAWABLE_04 = 2131231101;
        public static final int DRAWABLE_05 = 2131231100;
        public static final int DRAWABLE_06 = 2131231102;
        public static final int DRAWABLE_07 = 2131231099;
        public static final int DRAWABLE_08 = 2131231111;
        public static final int DRAWABLE_09 = 2131231103;
        public static final int DRAWABLE_10 = 2131231109;
        public static final int DRAWABLE_11 = 2131231106;
        public static final int DRAWABLE_12 = 2131231104;

        private DrawableRes2() {}
    }

    /**
     * Twenty-two dimension ids.
     */
    public static final class DimenRes {
        public static final int DIMEN_01 = 2131165499;
        public static final int DIMEN_02 = 2131165508;
        public static final int DIMEN_03 = 2131165500;
        public static final int DIMEN_04 = 2131165511;
        public static final int DIMEN_05 = 2131165307;
        public static final int DIMEN_06 = 2131165512;
        public static final int DIMEN_07 = 2131165304;
        public static final int DIMEN_08 = 2131165503;
        public static final int DIMEN_09 = 2131165306;
        public static final int DIMEN_10 = 2131165502;
        public static final int DIMEN_11 = 2131165303;
        public static final int DIMEN_12 = 2131165305;
        public static final int DIMEN_13 = 2131165505;
        public static final int DIMEN_14 = 2131165504;
        public static final int DIMEN_15 = 2131165302;
        public static final int DIMEN_16 = 2131165501;
        public static final int DIMEN_17 = 2131165509;
        public static final int DIMEN_18 = 2131165510;
        public static final int DIMEN_19 = 2131165498;
        public static final int DIMEN_20 = 2131165506;
        public static final int DIMEN_21 = 2131165308;
        public static final int DIMEN_22 = 2131165507;

        private DimenRes() {}
    }

    public static final class ColorRes {
        public static final int COLOR_01 = 2131100042;
        public static final int COLOR_02 = 2131099887;
        public static final int COLOR_03 = 2131099863;
        public static final int COLOR_04 = 2131099862;

        private ColorRes() {}
    }

    /**
     * The same ids as those inside the ATTRS arrays; ATTR_10 is the third entry of ATTRS_01.
     */
    public static final class AttrRes2 {
        public static final int ATTR_01 = 2130968874;
        public static final int ATTR_02 = 2130968875;
        public static final int ATTR_03 = 2130968873;
        public static final int ATTR_04 = 2130968869;
        public static final int ATTR_05 = 2130969453;
        public static final int ATTR_06 = 2130968865;
        public static final int ATTR_07 = 2130968876;
        public static final int ATTR_08 = 2130968870;
        public static final int ATTR_09 = 2130968868;
        public static final int ATTR_10 = 2130968618;
        public static final int ATTR_11 = 2130968871;
        public static final int ATTR_12 = 2130968872;

        private AttrRes2() {}
    }

    private AppResources2() {}
}
