package app.core;

public class PasscodeHolder extends ResultBase implements DevicePasscodeResponse {
    private Passcode passcode;

    /**
     * getValue, getPasscodeValue and getPasscode all return the same field; null until set.
     */
    @Override
    public Object getValue() {
        return getPasscodeValue();
    }

    public Passcode getPasscode() {
        return passcode;
    }

    public void setPasscode(Passcode passcode) {
        this.passcode = passcode;
    }

    public Passcode getPasscodeValue() {
        return getPasscode();
    }
}
