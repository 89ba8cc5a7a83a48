package app.core;

import java.sql.SQLException;
import java.util.List;

public class ExistsClauseAppender implements ClauseAppender {

  private final SubQuery subQuery;

  public ExistsClauseAppender(SubQuery subQuery) {
    this.subQuery = subQuery;
  }

  /**
   * Writes "EXISTS (<subquery>) " with a trailing space. dialect and tableAlias are unused; the
   * subquery receives arguments to add its bound values.
   */
  @Override
  public void appendClause(
      SqlDialect dialect,
      String tableAlias,
      StringBuilder sb,
      List<QueryArgument> arguments) throws SQLException {
    sb.append("EXISTS (");
    subQuery.appendTo(sb, arguments);
    sb.append(") ");
  }
}
