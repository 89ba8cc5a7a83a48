/*
 * A flow host that reports its level as step-up and takes all other behaviour from FlowHost.
 */
package app.core;

public class StepUpAuthMode extends FlowHost {

    @Override
    public FlowLevel getLevel() {
        return FlowLevel.STEP_UP;
    }

}
