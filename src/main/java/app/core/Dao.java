/*
 * Declares the data-access contract for entities of type T identified by ID, expressed with
 * ORMLite statement, query, iterator and raw-result types, and makes it iterable as a
 * TypedIterable<T>. Results come back as lists, single objects, int or long counts, ORMLite
 * iterators, raw-result wrappers or the project's CloseableCursor. Several connection methods
 * (setConnection, setupConnection, initialize, tryConnect, disconnect) take a DatabaseConnection,
 * but nothing in the interface fixes the order in which they must be called. A nested Options
 * value and a Callback2 hook type complete the contract.
 */
package app.core;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.DatabaseResultsMapper;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.dao.RawRowObjectMapper;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.StatementExecutor;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.ObjectFactory;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public interface Dao<T, ID> extends TypedIterable<T> {

    int create(T data) throws SQLException;

    void close() throws IOException;

    DatabaseConnection getConnection() throws SQLException;

    int update(T data) throws SQLException;

    Class<T> getDataClass();

    /**
     * Unlike the other write methods, which return an int, this returns an Options value carrying
     * cached, nullable and depth settings.
     */
    Options createOrUpdate(T data) throws SQLException;

    String getTableName();

    ConnectionSource getTableConfig();

    int deleteIds(Collection<ID> ids) throws SQLException;

    /**
     * Takes the project's DataCursor rather than a PreparedQuery; queryForFirstQuery is the
     * PreparedQuery counterpart.
     */
    T queryForFirst(DataCursor preparedQuery) throws SQLException;

    T queryForFirstQuery(PreparedQuery<T> preparedQuery) throws SQLException;

    List<T> queryForMatching(T matchObj) throws SQLException;

    List<T> queryForFieldValues(Map<String, Object> fieldValues) throws SQLException;

    <UO> GenericRawResults<UO> queryRaw(String query, RawRowMapper<UO> rowMapper,
            String... arguments) throws SQLException;

    QueryBuilder<T, ID> queryBuilder();

    void assignField(T data, String field) throws SQLException;

    void registerListener(ObjectCache listener) throws SQLException;

    void setCallback(ObjectFactory<T> listener);

    void setAutoCommit(boolean autoCommit) throws SQLException;

    boolean isAutoCommit();

    T refresh(T data) throws SQLException;

    <CT> CT callBatchTasks(Callable<CT> task) throws Exception;

    List<T> queryList(PreparedQuery<T> preparedQuery) throws SQLException;

    /**
     * Three iterator entry points exist: iterator takes only a page size, iteratorQuery takes a
     * PreparedQuery, and iteratorWithFetch takes both. Each returns an ORMLite CloseableIterator,
     * which exposes close() for releasing its resources.
     */
    CloseableIterator<T> iterator(int perPage);

    /**
     * queryRaw comes in five overloads that differ in how each row becomes a value: this one
     * yields String[] rows, the DataType[]-only form yields Object[] rows typed column by column,
     * and the others map rows through a RawRowMapper, RawRowObjectMapper or DatabaseResultsMapper
     * into UO.
     */
    GenericRawResults<String[]> queryRaw(String query, String... arguments) throws SQLException;

    <UO> GenericRawResults<UO> queryRaw(String query, DataType[] queryType,
            RawRowObjectMapper<UO> mapper, String... arguments) throws SQLException;

    ObjectCache getObjectCache();

    /**
     * Takes a Callback2, whose only method onComplete has no arguments and no result; removeHook
     * accepts the same type.
     */
    void registerHook(Callback2 hook);

    void setConnection(DatabaseConnection connection) throws SQLException;

    int deleteById(ID id) throws SQLException;

    boolean isTableExists() throws SQLException;

    /**
     * Takes the entity and the new ID value separately, unlike update, which takes only the
     * entity.
     */
    int updateId(T data, ID newId) throws SQLException;

    int executeRaw(String statement) throws SQLException;

    int updateRaw(String statement, String... arguments) throws SQLException;

    int deleteObjects(Collection<T> datas) throws SQLException;

    int executeUpdate(PreparedUpdate<T> updateBuilder) throws SQLException;

    List<T> queryForAll() throws SQLException;

    List<T> queryForSame(T matchObj) throws SQLException;

    List<T> queryForEq(String fieldName, Object value) throws SQLException;

    /**
     * Returns the project's CloseableCursor wrapper rather than a CloseableIterator; iterableAll
     * returns the same type without a query.
     */
    CloseableCursor<T> getWrappedIterable(PreparedQuery<T> preparedQuery);

    void initialize(DatabaseConnection connection, boolean readOnly) throws SQLException;

    boolean tryConnect(DatabaseConnection databaseConnection) throws SQLException;

    int deleteRaw(String statement, String... arguments) throws SQLException;

    int createMany(Collection<T> dataList) throws SQLException;

    int deleteBuilder(PreparedDelete<T> deleteBuilder) throws SQLException;

    /**
     * Counting comes in three forms returning long: countOf with a PreparedQuery, countOfAll with
     * no filter, and countOfRaw with a raw query and string arguments.
     */
    long countOf(PreparedQuery<T> preparedQuery) throws SQLException;

    T queryForId(ID id) throws SQLException;

    CloseableIterator<T> iteratorWithFetch(PreparedQuery<T> preparedQuery, int perPage)
            throws SQLException;

    <FT> ForeignCollection<FT> getForeignDao(String fieldName) throws SQLException;

    <UO> GenericRawResults<UO> queryRaw(String query, DatabaseResultsMapper<UO> rowConverter,
            String... arguments) throws SQLException;

    GenericRawResults<Object[]> queryRaw(String query, DataType[] queryType, String... arguments) throws SQLException;

    FieldType getFieldConfig(Class<?> objectClass);

    void removeHook(Callback2 hook);

    void disconnect(DatabaseConnection connection) throws SQLException;

    ID extractId(T data) throws SQLException;

    void clearObjectCache();

    long countOfAll() throws SQLException;

    boolean idExists(ID id) throws SQLException;

    int delete(T data) throws SQLException;

    long countOfRaw(String query, String... arguments) throws SQLException;

    List<T> queryForFieldValuesList(Map<String, Object> fieldValues) throws SQLException;

    CloseableIterator<T> iteratorQuery(PreparedQuery<T> preparedQuery) throws SQLException;

    StatementBuilder<T, ID> getRawQuery();

    void setupConnection(DatabaseConnection connection) throws SQLException;

    boolean equalsEntity(T entity1, T entity2) throws SQLException;

    String objectToString(T data);

    ObjectCache getObjectFactory();

    StatementExecutor<T, ID> getStatement() throws SQLException;

    int saveAll(T data) throws SQLException;

    CloseableCursor<T> iterableAll();

    DatabaseResultsMapper<T> getResultConverter();

    T merge(T data) throws SQLException;

    CloseableIterator<T> closeableIterator();

    void flushCache();

    interface Callback2 {

        void onComplete();
    }

    /**
     * Immutable value returned by createOrUpdate: its three fields are set only in the constructor
     * and exposed through getters, with no setters.
     */
    class Options {

        private boolean cached;
        private boolean nullable;
        /**
         * Plain int with no range check, so zero or negative values are stored as given.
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
