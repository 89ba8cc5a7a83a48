package app.core;

/**
 * The service's answer to a multi-factor authentication flow's submission.
 */
public class ServiceResponse {
}
