package app.core;

/**
 * Looks up the activity logger that PersonalFinanceLogger calls reflectively: every key leads to
 * ZBDatabase, the app's store of usage records.
 */
public final class ReflectiveLoader {

    private ReflectiveLoader() {
    }

    public static Object invokeWithChar(int a, int b, char c) {
        return ZBDatabase.class;
    }
}
