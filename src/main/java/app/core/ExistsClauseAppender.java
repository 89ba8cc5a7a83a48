/*
 * Renders an EXISTS test around a nested query. It writes the opening text, lets the wrapped
 * sub-query append its statement and arguments to the same builder and list, then closes the
 * parenthesis.
 */
package app.core;

import com.j256.ormlite.stmt.ArgumentHolder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class ExistsClauseAppender implements ClauseAppender {

  private final QueryBuilder.InternalQueryBuilderWrapper subQuery;

  public ExistsClauseAppender(QueryBuilder.InternalQueryBuilderWrapper subQuery) {
    this.subQuery = subQuery;
  }

  @Override
  public void appendClause(
      SqlDialect dialect,
      String tableAlias,
      StringBuilder sb,
      List<ArgumentHolder> arguments) throws SQLException {
    sb.append("EXISTS (");
    // The sub-query adds to the same argument list, so its placeholders stay in order with those
    // of the surrounding statement.
    subQuery.appendStatementString(sb, arguments);
    // The trailing space keeps the next appended clause apart from the parenthesis.
    sb.append(") ");
  }
}
