/*
 * Builds a ProxyImpl from the target, handler and config carried in the given params.
 */
package app.core;

public final class ClientFactory implements ProxyFactory.Creator {
    @Override
    public ProxyFactory create(final ProxyFactory.Params params) {
        return new ProxyImpl(params.target, params.handler, params.config);
    }
}
