package app.core;

/**
 * What drives a multi-factor authentication screen (MfaFlowContract.MfaView's presenter).
 */
public interface FlowController {
}
