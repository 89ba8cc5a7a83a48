/*
 * Holds the keys, screen ids, property names and display text for the Bill Pay enrollment flow.
 * Each display string comes from Localizer using a key plus English text, and this runs once when
 * the class is initialized, so later changes to the language are not picked up by these fields.
 * Screen ids, the flow name, the property names, the image path and the request code are plain
 * literals. The private constructor keeps anyone from creating an instance.
 */
package app.core;

public class BillPayEnrollment {
    public static final String ACCEPT_ACTION_TEXT = Localizer.getString("lang.core.action.accept", "Accept");
    public static final String ACCOUNTS_LABEL = Localizer.getString("lang.payment.enroll.label.accounts", "Accounts");
    public static final String ACCOUNT_CAPS_LABEL = Localizer.getString("lang.payment.enroll.label.accountCaps", "ACCOUNT");
    public static final String ACCOUNT_LABEL = Localizer.getString("lang.payment.enroll.label.account", "Account");
    /**
     * The English text given here is a single space, not an empty string.
     */
    public static final String CHANGE_DATA_LABEL = Localizer.getString("lang.payment.enroll.label.changeData", " ");
    /**
     * Each screen id starts with "mbank.payment.enroll.ui." followed by the name of the screen.
     */
    public static final String CONFIRM_SCREEN = "mbank.payment.enroll.ui.confirm";
    public static final String CONTINUE_ACTION_TEXT = Localizer.getString("lang.payment.enroll.action.continue", "Continue");
    public static final String DEFAULT_ACCOUNT_LABEL = Localizer.getString("lang.payment.enroll.label.defaultAccount", "Default Account");
    public static final String DEFAULT_ERROR_MESSAGE = Localizer.getString("lang.payment.enroll.message.defaultError", "Your enrollment cannot be processed at this time. Please contact customer service.");
    public static final String DONE_ACTION_TEXT = Localizer.getString("lang.common.action.done", "Done");
    public static final String ENROLL_FLOW_NAME = "payment.enroll.flow";
    public static final String ENROLL_FORM_SCREEN = "mbank.payment.enroll.ui.enrollform";
    public static final String ENROLLMENT_DETAILS_LABEL = Localizer.getString("lang.payment.enroll.label.enrollmentDetails", "ENROLLMENT DETAILS");
    /**
     * This field and MULTISELECT_ENABLED_FLAG hold the names of properties, not their boolean
     * values.
     */
    public static final String ENROLLMENT_ENABLED_FLAG = "mbank.payment.enrollment.enabled";
    public static final String ENROLLMENT_INFO_LABEL = Localizer.getString("lang.payment.enroll.label.enrollmentInformation", "ENROLLMENT INFORMATION");
    public static final String ENROLL_ACTION_TEXT = Localizer.getString("lang.payment.enroll.action.enroll", "Enroll");
    /**
     * This is a boxed Integer; 256 lies outside the range that Integer caches, so compare it with
     * equals or after unboxing, never with == against another Integer.
     */
    public static final Integer REQUEST_CODE = 256;
    public static final String LANDING_MESSAGE_TEXT = Localizer.getString("lang.payment.enroll.message.landing", "Enroll with Bill Pay to quickly pay bills with your banking app.");
    public static final String LANDING_SCREEN = "mbank.payment.enroll.ui.landing";
    /**
     * A path with a leading slash rather than a localized string.
     */
    public static final String LANDING_IMAGE_PATH = "/images/bill-pay-enrollment-landing.png";
    /**
     * The embedded newline splits this message over two lines when it is shown.
     */
    public static final String PENDING_MESSAGE_TEXT = Localizer.getString("lang.payment.enroll.label.pending", "Your enrollment request has been received.\nPlease check back later.");
    public static final String LANDING_BANNER_DESCRIPTION = Localizer.getString("lang.payment.enroll.landing.accessibility.banner", "Stay on top of your bills.");
    public static final String MULTISELECT_ENABLED_FLAG = "mbank.payment.enrollment.multiselect.enabled";
    public static final String MULTIPLE_ACCOUNT_SCREEN = "mbank.payment.enroll.ui.multiple.account";
    public static final String MULTI_ACCOUNT_PROMPT = Localizer.getString("lang.payment.enroll.label.multiAccount", "Select accounts to use for Bill Pay.");
    public static final String POST_ACK_TITLE = Localizer.getString("lang.payment.enroll.posack.title", "You have successfully enrolled in Bill Pay.");
    public static final String PICK_LIST_SCREEN = "mbank.payment.enroll.ui.pick.list";
    public static final String SELECT_ACCOUNT_PROMPT = Localizer.getString("lang.payment.enroll.label.selectAccount", "Select payment account for Bill Pay.");
    public static final String SINGLE_ACCOUNT_PROMPT = Localizer.getString("lang.payment.enroll.label.singleAccount", "Select default account for Bill Pay.");
    public static final String SINGLE_ACCOUNT_SCREEN = "mbank.payment.enroll.ui.single.account";
    public static final String TERMS_SCREEN = "mbank.payment.enroll.ui.terms";

    /**
     * A private constructor leaves only the static constants for use.
     */
    private BillPayEnrollment() {
    }
}
