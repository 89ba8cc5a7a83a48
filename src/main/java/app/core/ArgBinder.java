package app.core;

/**
 * Takes a statement's arguments by position, as BindArgs binds them; the same shape as
 * androidx.sqlite's SupportSQLiteProgram.
 */
public interface ArgBinder {

    void bindNull(int position);

    void bindLong(int position, long value);

    void bindDouble(int position, double value);

    void bindString(int position, String value);

    void bindBlob(int position, byte[] value);

    void clearBindings();

    void close();
}
