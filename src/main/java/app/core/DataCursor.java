/*
 * Cursor over query results that is closed when done. Callers position it with next, previous,
 * moveTo or rewind, then read the current row through typed getters that take a column index.
 * findColumn turns a column name into that index. isNull and hasValue test one column, and isEmpty
 * tests the whole result.
 */
package app.core;

import com.j256.ormlite.dao.ObjectCache;

import java.io.Closeable;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

public interface DataCursor extends Closeable {
    byte[] getBytes(int i) throws SQLException;

    String[] getColumnNames() throws SQLException;

    ObjectCache getStatement();

    ObjectCache getWarnings();

    boolean hasValue(int i) throws SQLException;

    boolean isEmpty() throws SQLException;

    boolean isNull(int i) throws SQLException;

    String getString(int i) throws SQLException;

    short getShort(int i) throws SQLException;

    int getInt(int i) throws SQLException;

    int getRow() throws SQLException;

    char getChar(int i) throws SQLException;

    double getDouble(int i) throws SQLException;

    float getFloat(int i) throws SQLException;

    long getLong(int i) throws SQLException;

    byte getByte(int i) throws SQLException;

    /**
     * Resolves a column name to the index that every typed getter and isNull expect.
     */
    int findColumn(String str) throws SQLException;

    boolean moveTo(int i) throws SQLException;

    boolean next() throws SQLException;

    boolean previous() throws SQLException;

    void rewind();

    boolean wasNull() throws SQLException;

    InputStream getStream(int i) throws SQLException;

    Object getObject(int i) throws SQLException;

    BigDecimal getBigDecimal(int i) throws SQLException;

    Timestamp getTimestamp(int i) throws SQLException;

    boolean getBoolean(int i) throws SQLException;
}
