package app.core;

/**
 * Recovery from a failed sign-on step.
 */
public final class ErrorRecovery {
    private ErrorRecovery() {
    }

    /**
     * The action that failed and is offered again.
     */
    public enum Origin {
        SITETOUSER_CONTINUE
    }
}
