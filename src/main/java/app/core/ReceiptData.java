package app.core;

/** A receipt plugin callback's Data argument, handed on as it comes. */
public interface ReceiptData {
}
