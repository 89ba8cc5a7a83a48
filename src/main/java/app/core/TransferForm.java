package app.core;

/**
 * A change to a transfer, under the name the asynchronous transfer calls give it.
 */
public class TransferForm extends FormRequest {
}
