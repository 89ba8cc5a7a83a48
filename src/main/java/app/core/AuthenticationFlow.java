/*
 * Names the two authentication flows: NORMAL carries a null flow id and STEP_UP carries a fixed
 * string id.
 */
package app.core;

public enum AuthenticationFlow {
    NORMAL(null),
    STEP_UP("step.up.flow");

    private String flowId;

    AuthenticationFlow(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowId() {
        return flowId;
    }
}
