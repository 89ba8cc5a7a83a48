package app.core;

/**
 * Submits or updates the signature a device signs on with.
 */
public class SignatureRequest {
    private String signatureId;

    public String getSignatureId() {
        return signatureId;
    }
}
