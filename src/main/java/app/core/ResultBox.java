package app.core;

/**
 * Builds the value a continuation resumes with: a successful result is the value itself, a failed
 * one the failure made by kotlin.ResultKt.createFailure.
 */
final class ResultBox {
    static final Companion Companion = new Companion();

    static Object create(Object value) {
        return value;
    }

    static final class Companion {
        private Companion() {
        }
    }

    private ResultBox() {
    }
}
