package app.core;

/**
 * How a device is validated with an account: by the card's CVV, or by the account's PIN.
 */
public enum DeviceValidationFlow {
    CVV, PIN
}
