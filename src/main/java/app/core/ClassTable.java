package app.core;

/**
 * Looks up the helper class that the session screens call reflectively: every key leads to
 * SessionLog, which records what happens to the session.
 */
public final class ClassTable {

    private ClassTable() {
    }

    public static Object lookup(int a, int b, char c) {
        return SessionLog.class;
    }
}
