/*
 * Resolves an ORMLite FieldType for a field under a dialect, and a class's table name.
 */
package app.core;

import com.j256.ormlite.field.FieldType;

import java.lang.reflect.Field;
import java.sql.SQLException;

public interface FieldResolver {

    FieldType getFieldType(SqlDialect dialect, Field field) throws SQLException;

    String getTableName(Class<?> clazz);
}
