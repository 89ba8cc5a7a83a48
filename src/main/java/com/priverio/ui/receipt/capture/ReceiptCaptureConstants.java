package com.priverio.ui.receipt.capture;

/**
 * Shared keys, request codes and defaults for the capture flow. Keys that are built from
 * SENSIBILL_DOMAIN are namespaced. For example, EXTRA_IMAGES_LIMIT resolves to
 * "com.priverio.intent.extra.EXTRA_IMAGES_LIMIT".
 */
public class ReceiptCaptureConstants {

    public static final String SENSIBILL_DOMAIN = "com.priverio";

    /**
     * Resolves to "com.priverio.intent.action.PICK".
     */
    public static final String SENSIBILL_ACTION_CAPTURE_PICK = SENSIBILL_DOMAIN + ".intent.action.PICK";

    public static final String SENSIBILL_METADATA_CAPTURE_KEY = SENSIBILL_DOMAIN + ".capture.activity";

    /**
     * Request the image (uri)
     **/
    public static final int REQUEST_CAPTURE_RECEIPT = 1;

    /**
     * Request to activity that will process the image upload
     **/
    public static final int REQUEST_AFTER_CAPTURING_PROCESS = 2;

    /**
     * <br>Type: int</br>
     * Extra used to setup the images limit to capture
     *
     * @see #DEFAULT_IMAGES_LIMIT
     */
    public static final String EXTRA_IMAGES_LIMIT = SENSIBILL_DOMAIN + ".intent.extra.EXTRA_IMAGES_LIMIT";

    /**
     * <br>Type: boolean</br>
     * Extra used to setup UI to start process images
     */
    public static final String EXTRA_IMAGES_PROCESSED = SENSIBILL_DOMAIN + ".intent.extra" +
            ".EXTRA_IMAGES_PROCESSED";

    /**
     * Default value for {EXTRA_IMAGES_LIMIT}
     */
    public static final int DEFAULT_IMAGES_LIMIT = 1;

    /**
     * <br>Type: String</br>
     * Extra used to change the default capture mode the capture flow is launched in
     */
    public static final String EXTRA_CAPTURE_MODE = SENSIBILL_DOMAIN + ".intent.extra" +
            ".EXTRA_CAPTURE_MODE";

    /**
     * <br>Type: boolean</br>
     * Extra used to enable/disable the onBoarding experience for mode summary
     */
    public static final String EXTRA_USE_MODE_SUMMARY_ONBOARDING = SENSIBILL_DOMAIN + ".intent" +
            ".extra.EXTRA_USE_MODE_SUMMARY_ONBOARDING";

    /**
     * Default value for the adjustment feature extra
     */
    public static final boolean DEFAULT_ADJUSTMENT_ENABLED = true;

    /**
     * Default value for {EXTRA_CAPTURE_MODE}
     */
    public static final String DEFAULT_DEFAULT_CAPTURE_MODE = "auto";

    /**
     * Default value for {EXTRA_USE_MODE_SUMMARY_ONBOARDING}
     */
    public static final boolean DEFAULT_USE_MODE_SUMMARY_ONBOARDING = true;

    /**
     * These three keys carry no domain prefix and are protected, so only this package and
     * subclasses can reach them. ReceiptCaptureActivityBuilder writes them.
     */
    protected static final String EXTRA_EXTERNAL_ACCOUNT_TRANSACTION_ID = "EXTRA_EXTERNAL_ACCOUNT_TRANSACTION_ID";

    protected static final String EXTRA_SHOW_PROCESSING = "EXTRA_SHOW_PROCESSING";

    protected static final String EXTRA_EXTERNAL_METADATA = "EXTRA_EXTERNAL_METADATA";

    /**
     * A null default means "not supplied". Readers have to handle null for both the transaction id
     * and the metadata.
     */
    public static final String DEFAULT_EXTERNAL_ACCOUNT_TRANSACTION_ID = null;

    public static final boolean DEFAULT_SHOW_PROCESSING = false;

    public static final ExternalMetadata DEFAULT_EXTERNAL_METADATA = null;
}
