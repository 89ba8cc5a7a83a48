/*
 * Holds the credit-card payment screen's layout id and disclosure web view id as constants taken
 * from the generated R class.
 */
package app.core;

/**
 * The resources of the credit-card payment screens.
 */
public final class PaymentResources {

    private PaymentResources() {
    }

    public static final class LayoutIds {
        public static final int paymentCardFragment = R.layout.payment_card_fragment;
    }

    public static final class ViewIds {
        public static final int disclosureWebView = R.id.disclosureWebView;
    }
}
