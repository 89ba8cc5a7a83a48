package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Whether passcode sign-on is on for a device.
 */
public class Passcode {
    private State state;

    public enum State {
        @SerializedName("enabled") ENABLED,
        @SerializedName("disabled") DISABLED
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
