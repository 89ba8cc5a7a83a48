package app.core;

/**
 * Texts looked up by key, each with the text shown when the string table lacks it.
 */
enum StringKey {
    SHIPPING_ADDRESS("lang.checkout.label.shippingAddress", "Shipping Address");

    final String key;
    final String defaultText;

    StringKey(String key, String defaultText) {
        this.key = key;
        this.defaultText = defaultText;
    }
}
