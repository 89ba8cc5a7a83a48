package app.core;

/** A receipt plugin callback's Query argument, handed on as it comes. */
public interface ReceiptQuery {
}
