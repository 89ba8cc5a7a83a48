package app.core;

/**
 * Has no members; the private constructor prevents instances.
 */
public final class Holder {

    private Holder() {
        // do nothing
    }

}
