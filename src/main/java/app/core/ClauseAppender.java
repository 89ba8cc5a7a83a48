/*
 * Contract for writing one SQL clause into a shared builder while adding its bound arguments, in
 * order, to a shared list.
 */
package app.core;

import com.j256.ormlite.stmt.ArgumentHolder;

import java.sql.SQLException;
import java.util.List;

public interface ClauseAppender {

  void appendClause(
      SqlDialect dialect,
      String tableAlias,
      StringBuilder sb,
      List<ArgumentHolder> arguments) throws SQLException;
}
