package app.core;

/**
 * A proxy for a target whose calls go to a handler, under a config; a Creator makes one from its
 * Params. No file says more of what a proxy does.
 */
public abstract class ProxyFactory {

    public interface Creator {
        ProxyFactory create(Params params);
    }

    public static final class Params {
        public final Object target;
        public final Object handler;
        public final Object config;

        public Params(Object target, Object handler, Object config) {
            this.target = target;
            this.handler = handler;
            this.config = config;
        }
    }
}
