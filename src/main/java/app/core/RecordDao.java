package app.core;

import java.sql.SQLException;

public interface RecordDao<T> extends BaseDao<T> {
    void setFieldValue(int f, Object value) throws SQLException;

    StatementBuilder.Builder getStatementBuilder();

    DbStatement iterator(Query query, StatementBuilder.Builder builder) throws SQLException;

    DbStatement iteratorWithLimit(Query query, StatementBuilder.Builder builder, final int limit) throws SQLException;

    String getTableName() throws SQLException;
}
