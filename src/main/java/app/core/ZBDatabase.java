/*
 * Keeps usage records in a local SQLite table. The constructor names the file and schema version
 * 1, onCreate builds the table on first open, and each store call turns one activity into a row.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanmetec.cpas.activity.model.Activity;

/**
 * The app's store of usage records, one row per activity with its properties and errors as text.
 */
public class ZBDatabase extends SQLiteOpenHelper {
    static final String TABLE = "activity";

    public ZBDatabase(Context context) {
        super(context, "activity.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT, domain TEXT, properties TEXT, errors TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a personal finance activity. */
    public void ˏ(MxLogEvent event) {
        // Hands the event to the Activity overload through a cast, so both store calls write the
        // same row.
        ˏ((Activity) event);
    }

    /** Stores activity. */
    public void ˏ(Activity activity) {
        StringBuilder properties = new StringBuilder();
        for (Activity.Property property : activity.getProperties()) {
            // Each property becomes name=value; so properties a=1 and b=2 give a=1;b=2; and none
            // give an empty string.
            properties.append(property.name).append('=').append(property.value).append(';');
        }
        StringBuilder errors = new StringBuilder();
        for (Activity.Error error : activity.getErrors()) {
            // Product p, code 5 and message x give p:5 x; in the errors column.
            errors.append(error.productId).append(':').append(error.code).append(' ').append(error.message).append(';');
        }
        ContentValues values = new ContentValues();
        values.put("event", activity.getEvent());
        values.put("domain", activity.getDomain());
        values.put("properties", properties.toString());
        values.put("errors", errors.toString());
        values.put("time", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE, null, values);
        // The connection is closed after each insert, so the next store opens it again.
        db.close();
    }
}
