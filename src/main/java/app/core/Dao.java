package app.core;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Data access over entities T keyed by ID, and also iterable over T. Database failures surface as
 * the checked SQLException that most methods declare.
 */
public interface Dao<T, ID> extends TypedIterable<T> {

    int create(T data) throws SQLException;

    /**
     * Unlike the other methods, closing reports failure as IOException.
     */
    void close() throws IOException;

    DatabaseConnection getConnection() throws SQLException;

    int update(T data) throws SQLException;

    Class<T> getDataClass();

    /**
     * Returns an Options value rather than a count.
     */
    Options createOrUpdate(T data) throws SQLException;

    String getTableName();

    HelperComponent getTableConfig();

    int deleteIds(Collection<ID> ids) throws SQLException;

    T queryForFirst(DataCursor preparedQuery) throws SQLException;

    T queryForFirstQuery(PreparedQuery<T> preparedQuery) throws SQLException;

    List<T> queryForMatching(T matchObj) throws SQLException;

    List<T> queryForFieldValues(Map<String, Object> fieldValues) throws SQLException;

    <UO> RawResults<UO> queryRaw(String query, RowMapper<UO> rowMapper,
            String... arguments) throws SQLException;

    QueryBuilder<T, ID> queryBuilder();

    void assignField(T data, String field) throws SQLException;

    void registerListener(CacheApi listener) throws SQLException;

    void setCallback(ResultCallback<T> listener);

    void setAutoCommit(boolean autoCommit) throws SQLException;

    boolean isAutoCommit();

    T refresh(T data) throws SQLException;

    <CT> CT callBatchTasks(Callable<CT> task) throws Exception;

    List<T> queryList(PreparedQuery<T> preparedQuery) throws SQLException;

    TypedIterator<T> iterator(int perPage);

    RawResults<String[]> queryRaw(String query, String... arguments) throws SQLException;

    <UO> RawResults<UO> queryRaw(String query, ArgType[] queryType,
            ObjectMapper<UO> mapper, String... arguments) throws SQLException;

    ObjectCache<T, ID> getObjectCache();

    void registerHook(Callback2 hook);

    void setConnection(DatabaseConnection connection) throws SQLException;

    int deleteById(ID id) throws SQLException;

    boolean isTableExists() throws SQLException;

    int updateId(T data, ID newId) throws SQLException;

    int executeRaw(String statement) throws SQLException;

    int updateRaw(String statement, String... arguments) throws SQLException;

    int deleteObjects(Collection<T> datas) throws SQLException;

    int executeUpdate(UpdateBuilder<T> updateBuilder) throws SQLException;

    List<T> queryForAll() throws SQLException;

    List<T> queryForSame(T matchObj) throws SQLException;

    List<T> queryForEq(String fieldName, Object value) throws SQLException;

    CloseableCursor<T> getWrappedIterable(PreparedQuery<T> preparedQuery);

    /**
     * The readOnly flag is fixed at initialisation time.
     */
    void initialize(DatabaseConnection connection, boolean readOnly) throws SQLException;

    boolean tryConnect(DatabaseConnection databaseConnection) throws SQLException;

    int deleteRaw(String statement, String... arguments) throws SQLException;

    int createMany(Collection<T> dataList) throws SQLException;

    int deleteBuilder(DeleteBuilder<T> deleteBuilder) throws SQLException;

    long countOf(PreparedQuery<T> preparedQuery) throws SQLException;

    T queryForId(ID id) throws SQLException;

    TypedIterator<T> iteratorWithFetch(PreparedQuery<T> preparedQuery, int perPage)
            throws SQLException;

    <FT> ForeignDao<FT> getForeignDao(String fieldName) throws SQLException;

    <UO> RawResults<UO> queryRaw(String query, ResultConverter<UO> rowConverter,
            String... arguments) throws SQLException;

    RawResults<Object[]> queryRaw(String query, ArgType[] queryType, String... arguments) throws SQLException;

    FieldConfig getFieldConfig(Class<?> objectClass);

    void removeHook(Callback2 hook);

    void disconnect(DatabaseConnection connection) throws SQLException;

    ID extractId(T data) throws SQLException;

    void clearObjectCache();

    long countOfAll() throws SQLException;

    boolean idExists(ID id) throws SQLException;

    int delete(T data) throws SQLException;

    long countOfRaw(String query, String... arguments) throws SQLException;

    List<T> queryForFieldValuesList(Map<String, Object> fieldValues) throws SQLException;

    TypedIterator<T> iteratorQuery(PreparedQuery<T> preparedQuery) throws SQLException;

    RawQuery<T, ID> getRawQuery();

    void setupConnection(DatabaseConnection connection) throws SQLException;

    boolean equalsEntity(T entity1, T entity2) throws SQLException;

    String objectToString(T data);

    CacheApi getObjectFactory();

    StatementExecutor<T> getStatement() throws SQLException;

    int saveAll(T data) throws SQLException;

    CloseableCursor<T> iterableAll();

    ResultConverter<T> getResultConverter();

    T merge(T data) throws SQLException;

    TypedIterator<T> closeableIterator();

    void flushCache();

    /**
     * Single-method callback, so a lambda can stand in. The same instance must be passed to
     * removeHook to unregister it.
     */
    interface Callback2 {

        void onComplete();
    }

    /**
     * Immutable value: fields are set only in the constructor and have no setters.
     */
    class Options {

        private boolean cached;
        private boolean nullable;
        /**
         * Depth is stored as given, with no range check, so zero or negative values pass through.
         */
        private int depth;

        public Options(boolean cached, boolean nullable, int depth) {
            this.cached = cached;
            this.nullable = nullable;
            this.depth = depth;
        }

        public boolean isCached() {
            return cached;
        }

        public boolean isNullable() {
            return nullable;
        }

        public int getDepth() {
            return depth;
        }
    }
}
