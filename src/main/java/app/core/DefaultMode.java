package app.core;

/**
 * A {@link FlowHost} that, like {@link NormalMode}, runs in {@link FlowMode#NORMAL} mode.
 */
public class DefaultMode extends FlowHost {

    /**
     * Returns the same fixed mode as NormalMode.
     */
    @Override
    public FlowMode getMode() {
        return FlowMode.NORMAL;
    }
}
