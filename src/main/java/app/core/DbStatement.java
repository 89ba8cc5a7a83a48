package app.core;

import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.field.SqlType;

import java.io.Closeable;
import java.sql.SQLException;

/**
 * Database statement type abstraction.
 */
public interface DbStatement extends Closeable {

  /**
   * Runs the database query using a data source.
   *
   * @param cache Cache source.
   * @return Cursor wrapper for query results.
   */
  DataCursor runQuery(ObjectCache cache) throws SQLException;

  /**
   * The execute and update calls return an int result. Like the column and limit accessors, they
   * may throw SQLException.
   */
  int runExecute() throws SQLException;

  int runUpdate() throws SQLException;

  /**
   * Closes the statement quietly.
   */
  void closeQuietly();

  String getColumnName(int position) throws SQLException;

  void setObject(int index, Object value, SqlType converter) throws SQLException;

  int getColumnCount() throws SQLException;

  void setMaxRows(int maxRows) throws SQLException;

  /**
   * The timeout is given in seconds, not milliseconds.
   */
  void setQueryTimeout(long timeOutSeconds) throws SQLException;

  void cancel() throws SQLException;
}
