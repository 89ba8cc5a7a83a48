/*
 * Base for SQL statements bound to one mapped table. It keeps the table's metadata, data class, id
 * field, table name and an ordered list of fields whose values become statement arguments.
 * extractArgs turns an object into arguments in that order, and extractId converts an id value.
 * The static helpers append escaped column names and a WHERE clause to SQL text, and can record
 * each field used so later arguments line up with the placeholders.
 */
package app.core;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;
import java.util.List;

public abstract class MappedStatement<T, ID> {
    protected static Logger logger = LoggerFactory.getLogger(MappedStatement.class);
    protected final TableInfo<T, ID> dao;
    protected final Class<T> dataClass;
    protected final FieldType idField;
    protected final String tableName;
    /**
     * The order of this array fixes the argument positions: extractArgs fills slot i from entry i.
     */
    protected final FieldType[] fieldConfigs;

    protected MappedStatement(TableInfo<T, ID> dao, String str, FieldType[] fieldConfigArr) {
        this.dao = dao;
        this.dataClass = dao.getDataClass();
        this.idField = dao.getIdField();
        this.tableName = str;
        this.fieldConfigs = fieldConfigArr;
    }

    /**
     * Builds an array the same length as fieldConfigs. A field that converts to null takes the
     * field's configured default value instead, which can itself be null.
     */
    protected Object[] extractArgs(Object obj) throws SQLException {
        Object[] objArr = new Object[this.fieldConfigs.length];
        int i = 0;
        while (true) {
            FieldType[] fieldConfigArr = this.fieldConfigs;
            if (i < fieldConfigArr.length) {
                FieldType fieldConfig = fieldConfigArr[i];
                if (fieldConfig.isForeign()) {
                    objArr[i] = fieldConfig.extractJavaFieldToSqlArgValue(obj);
                } else {
                    objArr[i] = fieldConfig.extractJavaFieldToSqlArgValue(obj);
                }
                if (objArr[i] == null) {
                    objArr[i] = fieldConfig.getDefaultValue();
                }
                i++;
            } else {
                return objArr;
            }
        }
    }

    /**
     * Uses the id field's own conversion, so the id is bound in the same SQL form as the stored
     * column.
     */
    protected Object extractId(ID id) throws SQLException {
        return this.idField.convertJavaFieldToSqlArgValue(id);
    }

    /**
     * Emits text like WHERE plus the escaped column, a space and "= ?". The field is added to the
     * list so the caller knows which value binds to that placeholder.
     */
    static void appendWhereClause(SqlDialect sqlDialect, FieldType fieldConfig, StringBuilder sb, List<FieldType> list) {
        sb.append("WHERE ");
        appendFieldName(sqlDialect, sb, fieldConfig, list);
        sb.append("= ?");
    }

    /**
     * A null prefix is skipped. A non-null prefix is appended unescaped, directly before the
     * escaped identifier, and a space follows.
     */
    static void appendPrefixed(SqlDialect sqlDialect, StringBuilder sb, String str, String str2) {
        if (str != null) {
            sb.append(str);
        }
        sqlDialect.appendEscapedIdentifier(sb, str2);
        sb.append(' ');
    }

    /**
     * The list may be null when the caller does not track argument fields. The trailing space lets
     * the next token follow without extra spacing.
     */
    static void appendFieldName(SqlDialect sqlDialect, StringBuilder sb, FieldType fieldConfig, List<FieldType> list) {
        sqlDialect.appendEscapedIdentifier(sb, fieldConfig.getColumnName());
        if (list != null) {
            list.add(fieldConfig);
        }
        sb.append(' ');
    }

    @Override
    public String toString() {
        return "MappedStatement: " + this.tableName;
    }
}
