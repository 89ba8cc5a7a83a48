/*
 * Persists java.sql.Date fields as string columns by converting to and from java.util.Date around
 * the string handling inherited from DateStringType.
 */
package app.core;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.DateStringType;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Date;

/**
 * Type that stores a SQL {@link java.sql.Date} in string format in the database.
 */
public class SqlDateType extends DateStringType {

    private static final SqlDateType INSTANCE = new SqlDateType();

    public static SqlDateType getInstance() {
        return INSTANCE;
    }

    private SqlDateType() {
        super(SqlType.STRING);
    }

    protected SqlDateType(SqlType dbType, Class<?>[] classes) {
        super(dbType, classes);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object obj, int colPos) throws SQLException {
        // The parent parses the column into a java.util.Date, which is rewrapped as a
        // java.sql.Date holding the same millisecond value.
        Date date = (Date) super.sqlArgToJava(fieldType, obj, colPos);
        return new java.sql.Date(date.getTime());
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object obj) {
        // convert the SQL date back to a plain java.util.Date
        java.sql.Date sqlDate = (java.sql.Date) obj;
        return super.javaToSqlArg(fieldType, new Date(sqlDate.getTime()));
    }

    @Override
    public boolean isValidForField(Field field) {
        // Identity comparison, so only fields declared exactly as java.sql.Date qualify; a
        // java.util.Date field does not.
        return (field.getType() == java.sql.Date.class);
    }
}
