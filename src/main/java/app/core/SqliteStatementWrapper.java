package app.core;

import android.database.sqlite.SQLiteStatement;

/**
 * Wraps Android's SQLiteStatement as a CachedInstance.
 */
class SqliteStatementWrapper extends SqliteProgram implements CachedInstance { 
	private final SQLiteStatement statement;
	
	/**
	 * @param statement the Android statement to wrap.
	 */
	SqliteStatementWrapper(SQLiteStatement statement) {
		super(statement);
		// Keeps a typed reference because the execute and query calls below exist only on
		// SQLiteStatement; the superclass receives the same object.
		this.statement = statement;
	}
	
	/* 
	 * CachedInstance overrides.
     */
	
	/** 
	 * Delegates to {@link SQLiteStatement#execute()}.
	 */
	@Override
	public void execute() {
		statement.execute();
	}

	/**
	 * Delegates to {@link SQLiteStatement#executeUpdateDelete()}.
	 */
	@Override
	public int executeUpdate() {
		return statement.executeUpdateDelete();
	}
	
	/**
	 * Delegates to {@link SQLiteStatement#executeInsert()}.
	 */
	@Override
	public long insert() {
		// executeInsert returns the new row ID, or -1 if the insert failed.
		return statement.executeInsert();
	}

	/**
	 * Delegates to {@link SQLiteStatement#simpleQueryForLong()}.
	 */
	@Override
	public long simpleQueryForLong() {
		return statement.simpleQueryForLong();
	}

	/**
	 * Delegates to {@link SQLiteStatement#simpleQueryForString()}.
	 */
	@Override
	public String simpleQueryForString() {
		return statement.simpleQueryForString();
	}
}
