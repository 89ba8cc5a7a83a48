package app.core;

/**
 * An authentication answer that carries the server's pass-through values.
 */
public class AuthCallback {
    private transient AuthPassthruDetails metadata;

    public void onResult(AuthPassthruDetails details) {
        this.metadata = details;
    }

    public AuthPassthruDetails getAttributes() {
        return metadata;
    }

    public AuthPassthruDetails getMetadata() {
        return metadata;
    }
}
