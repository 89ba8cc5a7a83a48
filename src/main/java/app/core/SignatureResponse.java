package app.core;

/**
 * The server's record of a device signature.
 */
public class SignatureResponse {
    private String signatureId;

    public String getSignatureId() {
        return signatureId;
    }
}
