package app.core;

/**
 * The sign-on level a {@link FlowHost}'s flow asks for: a normal one, or a step-up of a signed-on user.
 */
public enum FlowLevel {
    NORMAL, STEP_UP
}
