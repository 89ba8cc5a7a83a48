package app.core;

/**
 * A secure screen that hosts a flow of the given kind.
 */
public abstract class FlowHost extends SecureActivity {

    public abstract ActivityMode getActivityMode();
}
