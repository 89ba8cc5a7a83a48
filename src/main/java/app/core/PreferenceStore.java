package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 *
 * <p>
 * defines a simple preference store which can persist basic primitive
 * values
 * </p>
 *
 */
public interface PreferenceStore {

    /**
     * returns the value associated with key
     *
     * @param key key used to store the value
     * @return value associated with key
     */
    public Object get(String key);

    /**
     * returns the value associated with key or the default
     * value provided if no value is associated with key
     *
     * @param key key used to store the value
     * @param defaultValue value to return if a null value is defined
     * @return value found or defaultValue
     */
    public float getFloat(String key, float defaultValue) throws ClassCastException;

    /**
     * returns the value associated with key or the default
     * value provided if no value is associated with key
     *
     * @param key key used to store the value
     * @param defaultValue value to return if a null value is defined
     * @return value found or defaultValue
     */
    public int getInt(String key, int defaultValue) throws ClassCastException;

    /**
     * returns the value associated with key or the default
     * value provided if no value is associated with key
     *
     * @param key key used to store the value
     * @param defaultValue value to return if a null value is defined
     * @return value found or defaultValue
     */
    public long getLong(String key, long defaultValue)
            throws ClassCastException;

    /**
     * returns the value associated with key or the default
     * value provided if no value is associated with key
     *
     * @param key key used to store the value
     * @param defaultValue value to return if a null value is defined
     * @return value found or defaultValue
     */
    public String getString(String key, String defaultValue)
            throws ClassCastException;

    /**
     * returns the value associated with key or the default
     * value provided if no value is associated with key
     *
     * @param key key used to store the value
     * @param defaultValue value to return if a null value is defined
     * @return value found or defaultValue
     */
    public double getDouble(String key, double defaultValue)
            throws ClassCastException;

    /**
     * returns the value associated with key or the default
     * value provided if no value is associated with key
     *
     * @param key key used to store the value
     * @param defaultValue value to return if a null value is defined
     * @return value found or defaultValue
     */
    public boolean getBoolean(String key, boolean defaultValue)
            throws ClassCastException;

    /**
     * returns the value associated with key as a String
     *
     * @param key key used to store the value
     * @return value found
     */
    public String getStringOrThrow(String key) throws ClassCastException;

    /**
     * stores the value for the provided key
     *
     * @param key key to store the value at
     * @param value value to be stored
     */
    public void put(String key, Object value);

    /**
     * stores multiple values
     *
     * @param values values to store
     */
    public void putAll(Map<String, Object> values);

    /**
     * removes the value associated with key
     *
     * @param key key to the value to remove
     */
    public void remove(String key);

    /**
     * removes all values associated with the provided
     * keys
     *
     * @param keys keys to remove
     */
    public void removeAll(Collection<String> keys);

    /**
     * checks to see if there is a value associated with
     * the provided key
     *
     * @param key key
     * @return true if the key is associated with a value in this store
     */
    public boolean contains(String key);

    /**
     * returns a list of all keys in this store
     *
     * @return list of keys
     */
    public Set<String> getKeys();

    /**
     * clears all values from this store
     */
    public void clear();
}
