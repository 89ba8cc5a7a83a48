package app.core;

/**
 * The proxy that ClientFactory makes: it keeps its target, handler and config.
 */
class ProxyImpl extends ProxyFactory {
    private final Object target;
    private final Object handler;
    private final Object config;

    ProxyImpl(Object target, Object handler, Object config) {
        this.target = target;
        this.handler = handler;
        this.config = config;
    }
}
