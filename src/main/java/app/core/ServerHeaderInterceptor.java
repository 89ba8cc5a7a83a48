package app.core;

/**
 * Adds the Accept header and the session's server and device-install headers, as MxInterceptor
 * does, for the services that name it so.
 */
public class ServerHeaderInterceptor extends MxInterceptor {
}
