package app.core;

/**
 * A {@link FlowHost} that runs in {@link FlowMode#NORMAL} mode.
 */
public class NormalMode extends FlowHost {

    /**
     * This host always reports NORMAL.
     */
    @Override
    public FlowMode getMode() {
        return FlowMode.NORMAL;
    }
}
