package app.core;

/**
 * A secure screen that hosts a flow of the given kind.
 */
public abstract class FlowHost extends SecureActivity {

    public ActivityMode getActivityMode() {
        return ActivityMode.NORMAL;
    }

    public FlowMode getMode() {
        return FlowMode.NORMAL;
    }

    public FlowLevel getLevel() {
        return FlowLevel.NORMAL;
    }
}
