package app.core;

/**
 * A change to a transfer that the transfer gateway sends.
 */
public class FormRequest extends BaseModel {
}
