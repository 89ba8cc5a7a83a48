/*
 * Immutable snapshot of four network flags: connected, validated, metered and not roaming. Two
 * snapshots are equal when all four flags match, and the hash gives each flag its own hex digit.
 */
package app.core;

public class NetworkState {
    private boolean connected;
    private boolean metered;
    private boolean notRoaming;
    private boolean validated;

    /**
     * Arguments come in the order connected, validated, metered, notRoaming, which differs from
     * the field declaration order.
     */
    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    public boolean getConnected() {
        return this.connected;
    }

    public boolean getValidated() {
        return this.validated;
    }

    public boolean getMetered() {
        return this.metered;
    }

    public boolean getNotRoaming() {
        return this.notRoaming;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a plain NetworkState.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NetworkState networkState = (NetworkState) o;
        if (this.connected == networkState.connected && this.validated == networkState.validated && this.metered == networkState.metered && this.notRoaming == networkState.notRoaming) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Flags add 1, 0x10, 0x100 and 0x1000, so the 16 states get distinct hashes; connected and
        // metered alone gives 1 + 256 = 257.
        int result = (this.connected ? 1 : 0) + (this.validated ? 16 : 0);
        if (this.metered) {
            result += 256;
        }
        if (this.notRoaming) {
            return result + 4096;
        }
        return result;
    }

    @Override
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", Boolean.valueOf(this.connected), Boolean.valueOf(this.validated), Boolean.valueOf(this.metered), Boolean.valueOf(this.notRoaming));
    }
}
