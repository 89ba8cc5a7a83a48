package app.core;

import com.j256.ormlite.field.SqlType;

/**
 * Type for the primitive short.
 */
public class ShortType extends ShortSqlType {
	
	/**
	 * Created eagerly, so every caller shares one instance.
	 */
	private static final ShortType INSTANCE = new ShortType();
	public static ShortType getInstance() {
		return INSTANCE;
	}

	private ShortType() {
		super(SqlType.SHORT, new Class[] { short.class });
	}

	/**
	 * Lets subclasses map other SqlType values or Java classes while keeping isPrimitive true.
	 */
	protected ShortType(SqlType dbType, Class<?>[] classes) {
		super(dbType, classes);
	}

	@Override
	public boolean isPrimitive() {
		return true;
	}
}
