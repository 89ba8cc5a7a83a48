/*
 * ORMLite data type that maps Short fields to a SHORT column through one shared singleton, parsing
 * defaults, reading results and converting generated ids as short values.
 */
package app.core;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

public class ShortSqlType extends BaseDataType {
    private static final ShortSqlType INSTANCE = new ShortSqlType();

    public static ShortSqlType getInstance() {
        return INSTANCE;
    }

    private ShortSqlType() {
        super(SqlType.SHORT, new Class<?>[]{Short.class});
    }

    /**
     * Lets subclasses reuse this mapping under another SqlType.
     */
    protected ShortSqlType(SqlType type, Class<?>[] classes) {
        super(type, classes);
    }

    @Override
    public Object parseDefaultString(FieldType fieldConfig, String defaultStr) {
        // Short.parseShort throws NumberFormatException for text that is not numeric or is out of
        // range, such as "40000".
        return Short.parseShort(defaultStr);
    }

    @Override
    public Object resultToSqlArg(FieldType fieldConfig, DatabaseResults results, int columnPos) throws SQLException {
        return results.getShort(columnPos);
    }

    @Override
    public Object convertIdNumber(Number number) {
        // shortValue narrows the number, so an id of 70000 wraps to 4464.
        return number.shortValue();
    }

    @Override
    public Object moveToNextValue(Object value) {
        if (value == null) {
            // A null version starts at 1; the cast wraps 32767 + 1 to -32768.
            return (short)1;
        } else {
            return (short)(((Short)value).shortValue() + 1);
        }
    }

    @Override
    public boolean isEscapedValue() {
        // Returns false, so values are written into SQL as plain numbers without quotes.
        return false;
    }

    @Override
    public boolean isValidForVersion() {
        return true;
    }
}
