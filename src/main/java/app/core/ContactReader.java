/*
 * Turns rows of the device contacts provider into JSON objects, each with a name, phone numbers
 * and email addresses. readContacts collects every contact row under "contacts", while readContact
 * returns only the first row at a given uri. Both open their cursor through query and build each
 * object with contact, which runs one extra query per kind, keyed by the contact's id. Permission
 * denial, a null cursor, an empty readContact result and JSON errors all surface as
 * BridgeException.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fis.digitalpayments.sdk.core.BridgeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads contacts from the device's contacts provider as JSON: {name, phones[], emails[]} each,
 * all of them under "contacts".
 */
class ContactReader {

    JSONObject readContacts(Context context) throws BridgeException {
        JSONArray contacts = new JSONArray();
        Cursor cursor = query(context, ContactsContract.Contacts.CONTENT_URI);
        try {
            while (cursor.moveToNext()) {
                contacts.put(contact(context, cursor));
            }
            return new JSONObject().put("contacts", contacts);
        } catch (JSONException e) {
            throw new BridgeException(e.getMessage());
        } finally {
            cursor.close();
        }
    }

    JSONObject readContact(Uri uri, Context context) throws BridgeException {
        Cursor cursor = query(context, uri);
        try {
            // An empty result, such as a uri with no contact behind it, is an error rather than an
            // empty object.
            if (!cursor.moveToFirst()) {
                throw new BridgeException("No contact at " + uri);
            }
            return contact(context, cursor);
        } catch (JSONException e) {
            throw new BridgeException(e.getMessage());
        } finally {
            cursor.close();
        }
    }

    private static Cursor query(Context context, Uri uri) throws BridgeException {
        Cursor cursor;
        try {
            // The projection order fixes the column indexes that contact relies on: index 0 is the
            // id and index 1 the display name.
            cursor = context.getContentResolver().query(uri, new String[] {
                    ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
        } catch (SecurityException e) {
            throw new BridgeException(e.getMessage());
        }
        // ContentResolver.query can return null, so a null is turned into a BridgeException and
        // callers never get a null cursor.
        if (cursor == null) {
            throw new BridgeException("Contacts cannot be read");
        }
        return cursor;
    }

    private static JSONObject contact(Context context, Cursor cursor) throws JSONException {
        String id = cursor.getString(0);
        ContentResolver resolver = context.getContentResolver();
        return new JSONObject()
                .put("name", cursor.getString(1))
                .put("phones", values(resolver, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id))
                .put("emails", values(resolver, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.CONTACT_ID, id));
    }

    private static JSONArray values(ContentResolver resolver, Uri uri, String column, String contactColumn, String id) {
        JSONArray values = new JSONArray();
        // Asks only for the one value column of rows whose contact column equals id, with id bound
        // as a selection argument; a contact with two numbers yields a two-element array.
        Cursor cursor = resolver.query(uri, new String[] {column}, contactColumn + " = ?", new String[] {id}, null);
        // A null cursor here gives an empty array instead of an error, unlike query.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    values.put(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        return values;
    }
}
