package app.core;

import java.sql.SQLException;
import java.util.List;

/**
 * Base for statements against one table; the data class and id field come from the dao at
 * construction.
 */
public abstract class MappedStatement<T, ID> {
    protected static Logger2 logger = LoggerFactory2.getLogger(MappedStatement.class);
    protected final Dao2<T, ID> dao;
    protected final Class<T> dataClass;
    protected final FieldConfig idField;
    protected final String tableName;
    protected final FieldConfig[] fieldConfigs;

    protected MappedStatement(Dao2<T, ID> dao, String str, FieldConfig[] fieldConfigArr) {
        this.dao = dao;
        this.dataClass = dao.getDataClass();
        this.idField = dao.getIdField();
        this.tableName = str;
        this.fieldConfigs = fieldConfigArr;
    }

    /**
     * One argument per field config, in the same order; foreign fields use the foreign id, and a
     * null value falls back to the field's default.
     */
    protected Object[] extractArgs(Object obj) throws SQLException {
        Object[] objArr = new Object[this.fieldConfigs.length];
        int i = 0;
        while (true) {
            FieldConfig[] fieldConfigArr = this.fieldConfigs;
            if (i < fieldConfigArr.length) {
                FieldConfig fieldConfig = fieldConfigArr[i];
                if (fieldConfig.isForeign()) {
                    objArr[i] = fieldConfig.getForeignId(obj);
                } else {
                    objArr[i] = fieldConfig.extractValue(obj);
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

    protected Object extractId(ID id) throws SQLException {
        return this.idField.convertToId(id);
    }

    /**
     * Builds "WHERE <column> = ?"; when a list is given, the field is added to it to match the
     * placeholder.
     */
    static void appendWhereClause(SqlDialect sqlDialect, FieldConfig fieldConfig, StringBuilder sb, List<FieldConfig> list) {
        sb.append("WHERE ");
        appendFieldName(sqlDialect, sb, fieldConfig, list);
        sb.append("= ?");
    }

    /**
     * A null prefix is omitted; a trailing space is always appended.
     */
    static void appendPrefixed(SqlDialect sqlDialect, StringBuilder sb, String str, String str2) {
        if (str != null) {
            sb.append(str);
        }
        sqlDialect.appendEscapedName(sb, str2);
        sb.append(' ');
    }

    static void appendFieldName(SqlDialect sqlDialect, StringBuilder sb, FieldConfig fieldConfig, List<FieldConfig> list) {
        sqlDialect.appendEscapedName(sb, fieldConfig.getColumnName());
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
