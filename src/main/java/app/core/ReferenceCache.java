package app.core;

import com.j256.ormlite.dao.ObjectCache;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps a map from id to weak or soft reference for each class. A class must be registered first.
 * Until then get and updateId return null, size returns 0, and the other calls do nothing.
 */
public class ReferenceCache implements ObjectCache
{
	static public ReferenceCache createWeak() {
		return new ReferenceCache(true);
	}

	static public ReferenceCache createSoft() {
		return new ReferenceCache(false);
	}

	private final boolean useWeakReferences;

	private final ConcurrentHashMap<Class<?>,Map<Object,Reference<Object>>> referenceMaps =
		new ConcurrentHashMap<Class<?>,Map<Object,Reference<Object>>>();

	/**
	 * Creates a new reference cache instance.
	 *
	 * @param useWeakReferences True to use weak references, and false to use
	 *   soft references
	 */
	public ReferenceCache(boolean useWeakReferences)
	{
		this.useWeakReferences = useWeakReferences;
	}

	@Override
	synchronized public <T> void registerClass(Class<T> clazz)
	{
		Map<Object, Reference<Object>> entry = referenceMaps.get(clazz);
		if (entry==null) {
			ConcurrentHashMap<Object, Reference<Object>> map =
				new ConcurrentHashMap<Object,Reference<Object>>();
			referenceMaps.put(clazz, map);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T, ID> T get(Class<T> clazz, ID id)
	{
		Map<Object,Reference<Object>> map = mapFor(clazz);
		if (map==null) {
			return null;
		}

		Reference<Object> ref = map.get(id);
		if (ref==null) {
			return null;
		}

		Object value = ref.get();
		// Entries whose referent was collected are removed lazily, here or by a purge.
		if (value==null) {
			// the referent was reclaimed, just drop the entry
			map.remove(id, ref);
			return null;
		}

		return (T)value;
	}

	@Override
	public <T, ID> void put(Class<T> clazz, ID id, T value)
	{
		Map<Object,Reference<Object>> map = mapFor(clazz);
		if (map!=null) {
			if (useWeakReferences) {
				// A weak referent can go at the next collection. A soft one is kept until memory
				// runs short. Putting null stores an entry that reads as absent.
				map.put(id, new WeakReference<Object>(value));
			}
			else {
				map.put(id, new SoftReference<Object>(value));
			}
		}
	}

	@Override
	public <T> void clear(Class<T> clazz)
	{
		Map<Object,Reference<Object>> map = mapFor(clazz);
		if (map!=null) {
			map.clear();
		}
	}

	@Override
	public void clearAll()
	{
		for (Map<Object,Reference<Object>>map : referenceMaps.values()) {
			map.clear();
		}
	}

	@Override
	public <T, ID> void remove(Class<T> clazz, ID id)
	{
		Map<Object,Reference<Object>> map = mapFor(clazz);
		if (map!=null) {
			map.remove(id);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T, ID> T updateId(Class<T> clazz, ID oldId, ID newId)
	{
		Map<Object,Reference<Object>> map = mapFor(clazz);
		if (map==null) {
			return null;
		}

		Reference<Object> ref = map.remove(oldId);
		if (ref==null) {
			return null;
		}

		map.put(newId, ref);
		// May return null when the moved reference was already cleared, as well as when oldId is
		// missing.
		return (T)ref.get();
	}

	@Override
	public <T> int size(Class<T> clazz)
	{
		Map<Object,Reference<Object>> map = mapFor(clazz);
		if (map==null) {
			return 0;
		}
		// Counts include cleared references until they are read or purged.
		return map.size();
	}

	@Override
	public int sizeAll()
	{
		int total = 0;
		for (Map<Object,Reference<Object>>map : referenceMaps.values()) {
			total+=map.size();
		}
		return total;
	}

	/**
	 * Removes all cleaned/reclaimed reference entries from the cache for
	 * the specified object type.
	 *
	 * @param clazz The type identifier
	 */
	public <T> void purgeClass(Class<T> clazz)
	{
		Map<Object,Reference<Object>> map = mapFor(clazz);
		if (map!=null) {
			removeClearedEntries(map);
		}
	}

	/**
	 * Removes all cleaned/reclaimed reference entries from the cache.
	 */
	public <T> void purgeAll()
	{
		for (Map<Object,Reference<Object>>map : referenceMaps.values()) {
			removeClearedEntries(map);
		}
	}

	private void removeClearedEntries(Map<Object,Reference<Object>> map) {
		Iterator<Map.Entry<Object, Reference<Object>>> itr =
			map.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry<Object, Reference<Object>> entry = itr.next();
			if (entry.getValue().get() == null) {
				itr.remove();
			}
		}
	}

	/**
	 * Returns the entry map for the specified entry, or null if none exists.
	 *
	 * @param clazz The type identifier
	 * @return The entry map, or null if an entry map has not been registered
	 *   for the given class
	 */
	private Map<Object,Reference<Object>> mapFor(Class<?> clazz)
	{
		Map<Object,Reference<Object>> map = referenceMaps.get(clazz);
		if (map==null) {
			return null;
		}
		return map;
	}

}
