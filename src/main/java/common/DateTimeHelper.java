package common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time: now, or a date the receipt server wrote (yyyy-MM-dd, its day's start).
 */
public class DateTimeHelper {

    private final Date date;

    public DateTimeHelper() {
        this(new Date());
    }

    private DateTimeHelper(Date date) {
        this.date = date;
    }

    public static DateTimeHelper parse(String text) {
        try {
            return new DateTimeHelper(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text));
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    public boolean isBefore(DateTimeHelper other) {
        return date.before(other.date);
    }
}
