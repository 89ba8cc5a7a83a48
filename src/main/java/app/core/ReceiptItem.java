package app.core;

/** A receipt plugin callback's Item argument, handed on as it comes. */
public interface ReceiptItem {
}
