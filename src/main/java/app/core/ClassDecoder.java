package app.core;

/**
 * Looks up the logger holder that DatabaseCloseCallback calls reflectively: every key leads to
 * DatabaseLog.
 */
public final class ClassDecoder {

    private ClassDecoder() {
    }

    public static Object decode(int a, int b, char c) {
        return DatabaseLog.class;
    }
}
