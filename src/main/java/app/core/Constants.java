package app.core;

public final class Constants {

    /**
     * Has no members, so there is nothing to instantiate.
     */
    private Constants() {
        // private constructor to prevent instantiation
    }
}
