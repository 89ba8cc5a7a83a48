/*
 * Contract for database-specific SQL behaviour over ORMLite types: boolean capability checks, name
 * and escaping helpers, and builders that add statement text. The builder methods write into a
 * StringBuilder or statement lists that the caller supplies instead of returning strings. The
 * schema builders, table config extraction and driver loading declare SQLException.
 */
package app.core;

import com.j256.ormlite.field.DataPersister;
import com.j256.ormlite.field.FieldConverter;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.Driver;
import java.sql.SQLException;
import java.util.List;

public interface SqlDialect {

    boolean isLimitSupported();

    boolean isNestedSavepointSupported();

    boolean isSequenceSupported();

    boolean isIdentitySupported();

    boolean isBatchUseTransaction();

    String getDatabaseName();

    String buildSequenceName(String tableName, FieldType fieldConfig);

    String adjustEntityName(String name, boolean upperCase);

    FieldConverter getFieldConverter(DataPersister dataType, FieldType fieldConfig);

    /**
     * Appends to the given builder instead of returning the escaped identifier, so callers can
     * assemble one statement from several fragments.
     */
    void appendEscapedIdentifier(StringBuilder sb, String identifier);

    void appendDropStatements(FieldType fieldConfig, List<String> statementsBefore, List<String> statementsAfter);

    /**
     * Adds to four lists owned by the caller, which keep main statements, extra statements, and
     * queries to run before and after apart; nothing is returned.
     */
    void appendPrimaryKeyStatements(FieldType[] fieldConfigs, List<String> statements, List<String> additionalStatements,
                                    List<String> queriesBefore, List<String> queriesAfter) throws SQLException;

    boolean matchesUrl(String url, String urlPart);

    String getPingQuery();

    void loadDriver() throws SQLException;

    boolean isCreateIfNotExistsSupported();

    String escapeEntityName(String name);

    /**
     * Uses the same four-list layout as the key builders, plus the table name and the
     * StringBuilder that receives the column text.
     */
    void appendColumnDefinition(String tableName, StringBuilder sb, FieldType fieldConfig, List<String> statements,
                                List<String> additionalStatements, List<String> queriesBefore,
                                List<String> queriesAfter) throws SQLException;

    void appendLimit(StringBuilder sb, long limit);

    /**
     * Limit is a primitive long while offset is a boxed Long, so only the offset can be null.
     */
    void appendLimitOffset(StringBuilder sb, long limit, Long offset);

    void appendEscapedValue(StringBuilder sb, String value);

    void registerDriver(Driver driver);

    boolean isLimitAfterSelect();

    String adjustColumnName(String name, boolean upperCase);

    void appendTableSuffix(StringBuilder sb);

    void appendUniqueStatements(FieldType[] fieldConfigs, List<String> statements, List<String> additionalStatements,
                                List<String> queriesBefore, List<String> queriesAfter) throws SQLException;

    boolean isTruncateSupported();

    boolean isSelectSequenceBeforeInsert();

    String getDriverClassName();

    DataPersister getFieldConfigTypeToAutoGenerateId(DataPersister fieldType, FieldType fieldConfig);

    <T> DatabaseTableConfig<T> extractTableConfig(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException;

    void appendInsertWithoutColumns(StringBuilder sb);

    void appendNextSequenceValue(StringBuilder sb, String sequenceName);

    boolean isOffsetSqlSupported();

    boolean isOffsetLimitArgument();

    boolean isVarcharWidthSupported();

    boolean isGeneratedIdInsertAllowed();

    boolean isEntityNamesUppercase();

    boolean isLimitPossibleInPreparedStatement();

    boolean isCreateTableReturnsZero();
}
