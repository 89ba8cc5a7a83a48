package app.core;

/**
 * The mode a {@link FlowHost} runs its flow in.
 */
public enum FlowMode {
    NORMAL
}
