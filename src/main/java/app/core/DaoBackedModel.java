package app.core;

/**
 * This abstract class wraps a {@link Dao} and provides convenience methods on an object to perform actions
 * on them. This allows your DAO objects to look like:
 *
 * <code>
 * model.update()
 * model.refresh();
 * </code>
 */
public abstract class DaoBackedModel<T, ID> {

	/**
	 * Transient, so Java serialization skips it; a deserialized model has a null dao until setDao
	 * is called again.
	 */
	protected transient Dao<T, ID> dao;

	/**
	 * @see Dao#create(Object)
	 */
	public int create() throws java.sql.SQLException {
		ensureDaoSet();
		return dao.create((T) this);
	}

	/**
	 * @see Dao#update(Object)
	 */
	public int update() throws java.sql.SQLException {
		ensureDaoSet();
		return dao.update((T) this);
	}

	/**
	 * @see Dao#delete(Object)
	 */
	public int delete() throws java.sql.SQLException {
		ensureDaoSet();
		return dao.delete((T) this);
	}

	/**
	 * @see Dao#deleteById(Object)
	 */
	public int deleteById(ID id) throws java.sql.SQLException {
		ensureDaoSet();
		return dao.deleteById(id);
	}

	/**
	 * @see Dao#saveAll(Object)
	 */
	public int refresh() throws java.sql.SQLException {
		ensureDaoSet();
		return dao.saveAll((T) this);
	}

	/**
	 * @see Dao#objectToString(Object)
	 */
	public String describe() {
		// describe declares no SQLException, so a missing dao is rethrown unchecked.
		try {
			ensureDaoSet();
		} catch (java.sql.SQLException e) {
			throw new IllegalArgumentException(e);
		}
		return dao.objectToString((T) this);
	}

	/**
	 * @see Dao#extractId(Object)
	 */
	public ID getId() throws java.sql.SQLException {
		ensureDaoSet();
		return dao.extractId((T) this);
	}

	/**
	 * @see Dao#equalsEntity(Object, Object)
	 */
	public boolean sameRowAs(T other) throws java.sql.SQLException {
		ensureDaoSet();
		return dao.equalsEntity((T) this, other);
	}

	/**
	 * Set the internal version of the Dao so that the model can perform operations on itself. This must be
	 * called before any operations can happen.
	 */
	public void setDao(Dao<T, ID> dao) {
		// Null is accepted; it only fails at the next operation.
		this.dao = dao;
	}

	public Dao<T,ID> getDao() {
		return dao;
	}

	/**
	 * Every operation runs this first, so a missing dao surfaces as a checked SQLException naming
	 * the class and object, not a NullPointerException.
	 */
	private void ensureDaoSet() throws java.sql.SQLException {
		if (dao == null) {
			throw new java.sql.SQLException("Dao has not been set on " + getClass() + " object: " + this);
		}
	}
}
