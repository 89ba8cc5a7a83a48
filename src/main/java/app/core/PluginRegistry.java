/*
 * Keeps a process-wide map from string keys, usually class names, to ordered lists of plugin
 * holders. The lists are filled from JSON descriptor files or from objects and descriptors
 * registered in code. Each holder wraps a descriptor and creates, configures and caches its object
 * on demand, so lookups can build objects lazily. Registering a holder equal to an existing one
 * moves it to the front of its key's list, and single-value lookups return the front holder's
 * object. When an object is built, configuration strings of the form @ref:key or @ref:key#id are
 * resolved through this same registry.
 */
package app.core;

import com.lanmetec.cpf.core.plugin.PluginException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginRegistry {

	/**
	 * loadLibrary fills in the library name, so "core" gives library/core/plugins.json.
	 */
	private static final String LIBRARY_PLUGINS_PATH =
                "library/%s/plugins.json";

	/**
	 * Created lazily by getInstance and never replaced; reset clears its entries but keeps this
	 * object.
	 */
	private static PluginRegistry instance;
	private static final Logger LOG =
		LoggerFactory.getLogger(PluginRegistry.class);

	/**
	 * Default plugin file location.
	 */
	public static final String DEFAULT_FILE = "plugins.json";

	/**
	 * These types are left out of the keys derived from a class hierarchy, so objects are not
	 * listed under the Configurable interface.
	 */
	private static final List<Class<?>> IGNORED_TYPES = Arrays.asList(
			new Class<?>[] { Configurable.class });

	/**
	 * Key to entry. It is null until first use and after reset, and getEntries creates an empty
	 * map on demand.
	 */
	private Map<String, PluginEntry> entries;
	private Gson gson;

	private PluginRegistry() {
		GsonBuilder builder = new GsonBuilder();
		// Gson hands each DescriptorKind value to this adapter, which reads it as a string and
		// maps it with DescriptorKind.parse.
		JsonDeserializer<DescriptorKind> kindParser =
			new JsonDeserializer<DescriptorKind>() {
				@Override
				public DescriptorKind deserialize(JsonElement el,
						Type t, JsonDeserializationContext ctx)
						throws JsonParseException {
					String val = el.getAsString();
					return DescriptorKind.parse(val);
				}
			};
		builder.registerTypeAdapter(DescriptorKind.class, kindParser);
		this.gson = builder.create();
	}

	/**
	 * Obtains a plugin registry instance for use in managing plugins.
	 *
	 * @return The plugin registry instance
	 */
	public static PluginRegistry getInstance() {
		// The first call builds the registry and loads the default file. A missing or malformed
		// file only logs a warning, and the registry is still returned without those plugins.
		if (instance == null) {
			instance = new PluginRegistry();
			try {
				instance.loadPlugins(DEFAULT_FILE);
			}
			catch (PluginException x) {
				LOG.warn("Unable to load default plugin.json file.");
			}
		}
		return instance;
	}

	protected Map<String, PluginEntry> getEntries() {
		if (entries == null) {
			entries = new HashMap<String, PluginEntry>();
		}
		return entries;
	}

	protected void setEntries(Map<String, PluginEntry> entries) {
		this.entries = entries;
	}

	public void register(Object instance) {
		register(instance, (String[]) null);
	}

	/**
	 * ids must not be null. An empty list reaches registerHolder, which then keys the holder by
	 * class names.
	 */
	public void register(Object instance, List<String> ids) {
		String[] s = new String[ids.size()];
		ids.toArray(s);
		register(instance, s);
	}

	public void register(Object instance, String[] ids) {
		// convert the instance into a holder for registration
		PluginHolder holder = new PluginHolder(instance);
		registerHolder(holder, ids);
	}

	public void register(PluginDescriptor desc) {
		desc.normalize();
		PluginHolder holder = new PluginHolder(desc);
		registerHolder(holder, desc.getIds());
	}

	/**
	 * Every key gets its own entry, but all of them share this one holder, so a cached object is
	 * the same instance under every key.
	 */
	protected void registerHolder(PluginHolder holder, String[] ids) {
		if (ids == null || ids.length == 0) {
			ids = classNamesOf(holder.getDescriptor().getType());
		}
		for (String id : ids) {
			PluginEntry e = getEntries().get(id);
			if (e == null) {
				e = new PluginEntry();
				getEntries().put(id, e);
			}
			e.addHolder(holder);
		}
	}

	/**
	 * Returns the class name followed by the names from ClassHierarchy.hierarchyOf, minus the
	 * ignored types. A null class gives no keys, so a holder without a type is registered nowhere.
	 */
	protected static String[] classNamesOf(Class<?> cls) {
		if (cls == null) {
			return new String[0];
		}
		List<String> ids = new ArrayList<String>();
		ids.add(cls.getName());
		List<Class<?>> types = ClassHierarchy.hierarchyOf(cls);
		// Ignored types are set to null rather than removed, so the indexed loop stays valid; the
		// next loop skips the nulls.
		for (int i = 0; i < types.size(); i++) {
			if (IGNORED_TYPES.contains(types.get(i))) {
				types.set(i, null);
			}
		}
		for (Class<?> type : types) {
			if (type != null) {
				ids.add(type.getName());
			}
		}
		String[] v = new String[ids.size()];
		ids.toArray(v);
		return v;
	}

	public boolean hasPlugin(String key) {
		PluginEntry e = getEntries().get(key);
		return e == null ? false : e.hasHolders();
	}

	/**
	 * Instantiates every holder in the entry. FACTORY holders give a new object on each call, and
	 * the others return their cached one. An unknown key gives a new empty list.
	 */
	public List<Object> getPlugins(String key) {
		PluginEntry e = getEntries().get(key);
		return e == null ? new ArrayList<Object>() : e.getInstances();
	}

	/**
	 * Gives the same result as hasPlugin(String), because hasAny only checks that holders exist,
	 * not that any object has been built yet.
	 */
	public boolean hasInstance(String key) {
		PluginEntry e = getEntries().get(key);
		return e == null ? false : e.hasAny();
	}

	public Object getPlugin(String key) {
		PluginEntry e = getEntries().get(key);
		return e == null ? null : e.getFirstInstance();
	}

	/**
	 * Ids are compared ignoring case, and the first matching holder in list order wins.
	 */
	public boolean hasPluginId(String key, String id) {
		PluginEntry e = getEntries().get(key);
		return e == null ? false : e.hasId(id);
	}

	public Object getPluginById(String key, String id) {
		PluginEntry e = getEntries().get(key);
		return e == null ? null : e.getInstanceById(id);
	}

	public boolean hasPlugin(Class<?> type) {
		String key = type.getName();
		return hasPlugin(key);
	}

	/**
	 * The casts are unchecked and erased, so an object of the wrong type fails only when the
	 * caller uses it as T.
	 */
	public <T> List<T> getPlugins(Class<T> type) {
		String key = type.getName();
		List<Object> res = getPlugins(key);
		List<T> tres = new ArrayList<T>(res.size());
		for (Object o : res) {
			@SuppressWarnings("unchecked")
			T t = (T) o;
			tres.add(t);
		}
		return tres;
	}

	public boolean hasInstance(Class<?> type) {
		String key = type.getName();
		return hasInstance(key);
	}

	public <T> T getPlugin(Class<T> type) {
		String key = type.getName();
		@SuppressWarnings("unchecked")
		T v = (T) getPlugin(key);
		return v;
	}

	public boolean hasPluginId(Class<?> type, String id) {
		String key = type.getName();
		return hasPluginId(key, id);
	}

	public <T> T getPluginById(Class<T> type, String id) {
		String key = type.getName();
		@SuppressWarnings("unchecked")
		T v = (T) getPluginById(key, id);
		return v;
	}

	/**
	 * After this, getEntries starts a fresh empty map, and the default file is not loaded again.
	 */
	public void reset() {
		setEntries((Map<String, PluginEntry>) null);
	}

	/**
	 * On a read failure this throws PluginException code 1, and on a parse failure code 2, each
	 * after a warning. A null parse result registers nothing.
	 */
	@SuppressWarnings("unchecked")
	public void loadPlugins(String path) throws PluginException {
		Type listType =
			new TypeToken<Collection<PluginDescriptor>>() { }.getType();
		List<PluginDescriptor> descriptors;
		try {
			String s = AppContext.getCurrent().getFiles().readText(path);
			descriptors = gson.fromJson(s, listType);
		}
		catch (JsonParseException x) {
			LOG.warn("Error augmenting file (parsing): " + path);
			throw new PluginException(2, x);
		}
		catch (IOException x) {
			LOG.warn("Error augmenting file (missing): " + path);
			throw new PluginException(1, x);
		}
		if (descriptors != null) {
			for (PluginDescriptor desc : descriptors) {
				desc.normalize();
				// The descriptor id is copied into its configuration under the key "id", creating
				// the map if needed, so the built object receives its own id.
				if (desc.getId() != null) {
					if (desc.getConfiguration() == null) {
						desc.setConfiguration(new HashMap<String, Object>());
					}
					desc.getConfiguration().put("id", desc.getId());
				}
				register(desc);
			}
		}
	}

        /**
         * Failures from loadPlugins propagate unchanged. PluginException is thrown here without a
         * throws clause, so it is unchecked.
         */
        public void loadLibrary(String libraryName) {
            loadPlugins(String.format(LIBRARY_PLUGINS_PATH, libraryName));
        }

	/**
	 * Holder counts are summed, so a holder stored under several keys counts once per key. An
	 * object registered without ids under its class and two supertypes adds 3.
	 */
	public int countPlugins() {
		int v = 0;
		for (PluginEntry e : getEntries().values()) {
			v += e.size2();
		}
		return v;
	}

	/**
	 * Returns a string representation of the registry's entries.
	 */
	@Override
	public String toString() {
		// Produces one line per key, such as key -> (h1),(h2), in the map's iteration order.
		StringBuilder sb = new StringBuilder();
		for (String key : getEntries().keySet()) {
			sb.append(key);
			sb.append(" -> ");
			sb.append(getEntries().get(key).toString());
			sb.append('\n');
		}
		return sb.toString();
	}

	/**
	 * Holds the ordered holders for one key; index 0 is the newest registration and the one that
	 * single-value lookups use.
	 */
	class PluginEntry {
		List<PluginHolder> holders;

		public PluginEntry() {
		}

		protected List<PluginHolder> getHolders() {
			if (holders == null) {
				holders = new ArrayList<PluginHolder>();
			}
			return holders;
		}

		/**
		 * An equal holder is removed before the new one goes in at the front, so there are no
		 * duplicates. Adding A, then B, then A again leaves [A, B].
		 */
		public void addHolder(PluginHolder holder) {
			int i = getHolders().indexOf(holder);
			if (i >= 0) {
				getHolders().remove(i);
			}
			getHolders().add(0, holder);
		}

		public boolean hasHolders() {
			return !getHolders().isEmpty();
		}

		/**
		 * Builds the objects in list order, and any failure aborts the whole call with that
		 * holder's PluginException.
		 */
		public List<Object> getInstances() {
			List<Object> items = new ArrayList<Object>(getHolders().size());
			for (PluginHolder h : getHolders()) {
				Object o = h.instantiate();
				items.add(o);
			}
			return items;
		}

		public boolean hasAny() {
			return hasHolders();
		}

		public Object getFirstInstance() {
			return hasAny() ? getHolders().get(0).instantiate() : null;
		}

		public boolean hasId(String id) {
			for (PluginHolder h : getHolders()) {
				if (h.getId() != null && h.getId().equalsIgnoreCase(id)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Holders without an id never match, and null is returned when no holder matches.
		 */
		public Object getInstanceById(String id) {
			for (PluginHolder h : getHolders()) {
				if (h.getId() != null && h.getId().equalsIgnoreCase(id)) {
					return h.instantiate();
				}
			}
			return null;
		}

		public int size2() {
			return getHolders().size();
		}

		/**
		 * Builds a string buffer to describe the plugins in the entry.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			int index = 0;
			for (PluginHolder h : getHolders()) {
				if (index > 0) {
					sb.append(',');
				}
				sb.append('(');
				sb.append(h.toString());
				sb.append(')');
				index += 1;
			}
			return sb.toString();
		}
	} // end inner class

	/**
	 * Pairs a descriptor with the object it produced. instance stays null until the first
	 * instantiate, unless an object was given directly.
	 */
	class PluginHolder {
		private static final char REF_SEPARATOR = '#';
		private static final String REF_PREFIX = "@ref:";

		private PluginDescriptor descriptor;
		private Object instance;

		protected Map<String, Object> resolveReferences(
				Map<String, Object> configuration) {
			if (configuration == null) {
				return null;
			}
			Map<String, Object> res =
				new HashMap<String, Object>(configuration);
			for (String key : configuration.keySet()) {
				Object value = configuration.get(key);
				if (value instanceof String) {
					String s = (String) value;
					if (s.startsWith(REF_PREFIX)) {
						// do reference resolution
						String r = s.substring(REF_PREFIX.length());
						// Splits at the first #, so "@ref:k#a#b" gives key k and id a#b. Without a
						// #, the key's front plugin is used.
						int sepIndex = r.indexOf(REF_SEPARATOR);
						String extId;
						String intId;
						if (sepIndex >= 0) {
							intId = r.substring(sepIndex + 1);
							extId = r.substring(0, sepIndex);
						}
						else {
							intId = null;
							extId = r;
						}
						// Resolving may build the referenced plugin, which applies its own
						// configuration and references in turn.
						Object value2 = intId == null
							? PluginRegistry.this.getPlugin(extId)
							: PluginRegistry.this.getPluginById(extId, intId);
						// An unresolved reference is stored as null instead of failing the build.
						if (value2 == null) {
							// unable to resolve
							LOG.warn(String.format("Unable to resolve " +
								"reference to %s in plugin configuration; " +
								"setting reference to null", r));
						}
						res.put(key, value2);
					}
				}
			}
			return res;
		}

		public PluginHolder(PluginDescriptor descriptor) {
			setDescriptor(descriptor);
		}

		/**
		 * Wraps an existing object as a SINGLETON of its own class. Because the instance is
		 * preset, instantiate returns it without configuring it. A null instance fails at
		 * getClass.
		 */
		public PluginHolder(Object instance) {
			setInstance(instance);
			setDescriptor(new PluginDescriptor(DescriptorKind.SINGLETON,
					instance.getClass()));
		}

		/**
		 * Creates an empty descriptor on demand, so this never returns null.
		 */
		public PluginDescriptor getDescriptor() {
			if (descriptor == null) {
				descriptor = new PluginDescriptor();
			}
			return descriptor;
		}

		protected void setDescriptor(PluginDescriptor descriptor) {
			this.descriptor = descriptor;
		}

		/**
		 * Returns the cached object if there is one. Otherwise a missing type throws
		 * PluginException 4. Kind CLASS yields the Class object itself, and any other kind gets a
		 * new object from the public no-argument constructor, with failures thrown as
		 * PluginException 5.
		 */
		public Object instantiate() {
			if (instance != null) {
				return instance;
			}
			Class<?> type = getType2();
			Object o = type;
			if (o == null) {
				throw new PluginException(4,
					new ClassNotFoundException(getName()));
			}
			if (getKind() != DescriptorKind.CLASS) {
				try {
					o = type.newInstance();
				}
				catch (InstantiationException x) {
					throw new PluginException(5, x);
				}
				catch (IllegalAccessException x) {
					throw new PluginException(5, x);
				}
			}
			// apply configuration
			@SuppressWarnings("unchecked")
			Map<String, Object> config =
				resolveReferences(
					(Map<String, Object>) getConfiguration());
			// The configuration is applied through Configurable first, then through a public
			// setConfiguration(Map) found by reflection, and otherwise through ConfigApplier.
			if (config != null) {
				if (o instanceof Configurable) {
					((Configurable) o).setConfiguration(config);
				}
				else if (hasConfigurationMethod(o)) {
					applyConfiguration(o, config);
				}
				else {
					ConfigApplier.apply(o, config);
				}
			}
			// check to see if the instance needs to be cached
			if (getKind() != DescriptorKind.FACTORY) {
				setInstance(o);
			}
			return o;
		}

		protected void setInstance(Object instance) {
			this.instance = instance;
		}

		public DescriptorKind getKind() {
			return getDescriptor().getKind();
		}

		public String getName() {
			return getDescriptor().getName();
		}

		public Class<?> getType2() {
			return getDescriptor().getType();
		}

		public String getId() {
			return getDescriptor().getId();
		}

		public Map<String, Object> getConfiguration() {
			return getDescriptor().getConfiguration();
		}

		/**
		 * getMethod finds public methods, inherited ones included, whose single parameter type is
		 * exactly Map.
		 */
		protected boolean hasConfigurationMethod(Object o) {
			try {
				Method m = o.getClass().getMethod("setConfiguration",
					new Class[] { Map.class });
				return true;
			}
			catch (NoSuchMethodException x) {
				return false;
			}
			catch (SecurityException x) {
				return false;
			}
		}

		/**
		 * Failures are logged rather than thrown, so instantiate still returns and caches the
		 * object, possibly without its configuration.
		 */
		protected void applyConfiguration(Object o,
				Map<String, Object> config) {
			try {
				Method m = o.getClass().getMethod("setConfiguration",
					new Class[] { Map.class });
				m.invoke(o, config);
			}
			catch (NoSuchMethodException x) {
				LOG.warn("Unable apply configuration; missing expected method");
			}
			catch (InvocationTargetException x) {
				LOG.warn("Unable apply configuration; reflective invocation "
					+ "failure");
			}
			catch (IllegalAccessException x) {
				LOG.warn("Unable apply configuration; illegal access");
			}
			catch (SecurityException x) {
				LOG.warn("Unable apply configuration; security check");
			}
		}

		/**
		 * Equality and hash code follow the descriptor, which is how addHolder recognises a
		 * repeated registration.
		 */
		@Override
		public boolean equals(Object o) {
			if (!(o instanceof PluginHolder)) {
				return false;
			}
			else {
				PluginDescriptor d1 = getDescriptor();
				PluginDescriptor d2 = ((PluginHolder) o).getDescriptor();
				if (d1 == null) {
					return super.equals(o);
				}
				else {
					return d1.equals(d2);
				}
			}
		}

		@Override
		public int hashCode() {
			return getDescriptor() == null
				? super.hashCode() : getDescriptor().hashCode();
		}

		@Override
		public String toString() {
			return getDescriptor() == null
				? super.toString() : getDescriptor().toString();
		}
	}
}
