/*
 * Mutable bean that pairs a text label with its receipt data; both fields stay null until their
 * setters are called.
 */
package app.core;

/**
 * Holds a receipt label and its detail.
 */
public class ReceiptDetail {

    private String label;
    private ReceiptData detail;

    public ReceiptData getDetail() {
        return detail;
    }

    public void setDetail(ReceiptData detail) {
        this.detail = detail;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
