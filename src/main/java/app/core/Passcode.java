package app.core;

/**
 * A device's passcode sign-on: whether it is on, and the passcode chosen with its salt.
 */
public class Passcode {
    private State state;
    private String pin;
    private String salt;

    public enum State {
        enabled, disabled
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
