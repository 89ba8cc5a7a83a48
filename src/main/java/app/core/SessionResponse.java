package app.core;

/**
 * What the transfer gateway answers a staged transfer's removal with.
 */
public class SessionResponse extends Session {
}
