/*
 * Implements ORMLite's ObjectCache with a bounded, access-ordered map for each registered entity
 * class. Every operation finds its map through cacheFor. registerClass is synchronized so each
 * class gets one map, while operations on that map rely on its synchronized wrapper.
 */
package app.core;

import com.j256.ormlite.dao.ObjectCache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one LRU map per entity class, each capped at maxSize entries. Types never passed to
 * registerClass are not cached: get returns null, size returns 0, and put, remove and clear do
 * nothing.
 */
public class LruEntityCache implements ObjectCache {
    private final ConcurrentHashMap<Class<?>, Map<Object, Object>> caches = new ConcurrentHashMap<Class<?>, Map<Object, Object>>();

    /**
     * The cap applies per class, not overall. For example, maxSize 100 with three registered
     * classes can hold up to 300 entities.
     */
    private final int maxSize;

    public LruEntityCache(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Registering a class again keeps its existing map and entries.
     */
    @Override
    public synchronized <T> void registerClass(Class<T> type) {
        Map<Object, Object> map = this.caches.get(type);
        if (map == null) {
            map = Collections.synchronizedMap(new LruMap<Object, Object>(this.maxSize));
            this.caches.put(type, map);
        }
    }

    @Override
    public <T, ID> T get(Class<T> type, ID id) {
        Map<Object, Object> map = cacheFor(type);
        // The cast is unchecked, so the stored object is returned as T without verification.
        return (map == null) ? null : (T) map.get(id);
    }

    @Override
    public <T, ID> void put(Class<T> type, ID id, T entity) {
        Map<Object, Object> map = cacheFor(type);
        if (map != null) {
            map.put(id, entity);
        }
    }

    @Override
    public <T> void clear(Class<T> type) {
        Map<Object, Object> map = cacheFor(type);
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void clearAll() {
        for (Map<Object, Object> cache : this.caches.values()) {
            cache.clear();
        }
    }

    @Override
    public <T, ID> void remove(Class<T> type, ID id) {
        Map<Object, Object> map = cacheFor(type);
        if (map != null) {
            map.remove(id);
        }
    }

    /**
     * Moves an entity from oldId to newId. It returns null and changes nothing when oldId is
     * absent or the class is unregistered. An existing entry under newId is replaced.
     */
    @Override
    public <T, ID> T updateId(Class<T> type, ID oldId, ID newId) {
        Map<Object, Object> map = cacheFor(type);
        T entity = null;
        if (map != null) {
            entity = (T) map.remove(oldId);
        }
        if (entity == null) {
            return (T) null;
        }
        // The map is non-null here, because entity can only be non-null when a map was found.
        map.put(newId, entity);
        return (T) entity;
    }

    @Override
    public <T> int size(Class<T> type) {
        Map<Object, Object> map = cacheFor(type);
        return (map == null) ? 0 : map.size();
    }

    @Override
    public int sizeAll() {
        // Reads each map's size separately, so concurrent writes can make the total differ from
        // any single moment's contents.
        int total = 0;
        for (Map<Object, Object> cache : this.caches.values()) {
            total += cache.size();
        }
        return total;
    }

    private Map<Object, Object> cacheFor(Class<?> type) {
        Map<Object, Object> map = this.caches.get(type);
        return (map == null) ? null : map;
    }

    static class LruMap<K, V> extends LinkedHashMap<K, V> {

        private static final long serialVersionUID = -4566528080395573236L;
        private final int maxSize;

        public LruMap(int maxSize) {
            // Access order makes get move an entry to the end, so eviction drops the least
            // recently accessed entry rather than the oldest inserted.
            super(maxSize, 0.75F, true);
            this.maxSize = maxSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Checked after each insert. With maxSize 2, putting a and b, getting a, then putting
            // c evicts b. With maxSize 0 the newly added entry is itself the eldest and is removed
            // at once, so the map stays empty.
            return (size() > this.maxSize);
        }
    }
}
