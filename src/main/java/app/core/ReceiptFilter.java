package app.core;

/** A receipt plugin callback's Filter argument, handed on as it comes. */
public interface ReceiptFilter {
}
