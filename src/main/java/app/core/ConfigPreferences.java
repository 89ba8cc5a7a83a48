/*
 * Reads and writes one private SharedPreferences file. Writes go through write, which keeps
 * Boolean, Integer, Long and Float in native form and stores any other value as text. The typed
 * getters accept either the native form or text, so a Double written as "2.5" comes back from
 * getDouble as 2.5. Every change is saved with apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Preference store kept in the named SharedPreferences file. Values written as text are parsed
 * by the typed getters.
 */
public class ConfigPreferences implements PreferenceStore {
    private final SharedPreferences prefs;

    public ConfigPreferences(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public Object get(String key) {
        return raw(key);
    }

    protected Object raw(String key) {
        return prefs.getAll().get(key);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        Object v = raw(key);
        // A stored value that is neither text nor a number throws ClassCastException; unparsable
        // text throws NumberFormatException.
        return v == null ? defaultValue : v instanceof String ? Float.parseFloat((String) v) : ((Number) v).floatValue();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Object v = raw(key);
        // Text is parsed as a double and then truncated, so "3.9" gives 3.
        return v == null ? defaultValue : v instanceof String ? (int) Double.parseDouble((String) v) : ((Number) v).intValue();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Object v = raw(key);
        return v == null ? defaultValue : v instanceof String ? (long) Double.parseDouble((String) v) : ((Number) v).longValue();
    }

    @Override
    public String getString(String key, String defaultValue) {
        Object v = raw(key);
        return v == null ? defaultValue : v.toString();
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        Object v = raw(key);
        return v == null ? defaultValue : v instanceof String ? Double.parseDouble((String) v) : ((Number) v).doubleValue();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = raw(key);
        // Text other than "true", in any letter case, gives false.
        return v == null ? defaultValue : v instanceof String ? Boolean.parseBoolean((String) v) : (Boolean) v;
    }

    @Override
    public String getStringOrThrow(String key) {
        Object v = raw(key);
        if (v == null) {
            // An absent key throws rather than returning a default.
            throw new ClassCastException("No value for " + key);
        }
        return v.toString();
    }

    @Override
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        write(editor, key, value);
        // apply updates the in-memory values at once and saves to disk in the background.
        editor.apply();
    }

    @Override
    public void putAll(Map<String, Object> values) {
        // One editor for every entry, so all values are stored by a single apply.
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            write(editor, e.getKey(), e.getValue());
        }
        editor.apply();
    }

    private static void write(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            // A null value removes the key rather than storing anything.
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles, Strings and any other type are stored by their toString form.
            editor.putString(key, value.toString());
        }
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public void removeAll(Collection<String> keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public Set<String> getKeys() {
        return prefs.getAll().keySet();
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }
}
