package app.core;

/**
 * A Stub object that represents Check Eligibility.
 */
public class CheckDepositStatus extends AuthCallback {

    /**
     * Stays false until setValid is called.
     */
    private boolean valid;

    /**
     * @return whether the check deposit is valid
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * Sets whether the check deposit is valid.
     * @param valid - boolean
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
