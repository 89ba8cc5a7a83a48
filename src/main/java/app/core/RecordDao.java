/*
 * Declares a data-access contract on top of ORMLite's GenericRowMapper. Implementations set field
 * values by index and report a statement type and table name. They also produce a DbStatement for
 * a connection and statement type, with one variant that takes a row limit.
 */
package app.core;

import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;

public interface RecordDao<T> extends GenericRowMapper<T> {
    void setFieldValue(int f, Object value) throws SQLException;

    StatementBuilder.StatementType getStatementBuilder();

    DbStatement iterator(DatabaseConnection query, StatementBuilder.StatementType builder) throws SQLException;

    DbStatement iteratorWithLimit(DatabaseConnection query, StatementBuilder.StatementType builder, final int limit) throws SQLException;

    String getTableName() throws SQLException;
}
