package unnamed;

import com.ta.util.db.TASQLiteDatabase;
import com.ta.util.db.TASQLiteDatabasePool;

/**
 * Pool entry pairing a database with an in-use flag, false until set. Nothing here takes a lock,
 * so the pool must coordinate threads.
 */
public class DatabaseConnectionHolder
{
	final TASQLiteDatabasePool pool;
	TASQLiteDatabase database = null;
	boolean inUse = false;
	
	public DatabaseConnectionHolder(TASQLiteDatabasePool pool, TASQLiteDatabase database)
	{
		this.pool = pool;
		this.database = database;
	}

	/**
	 * @return the database
	 */
	public TASQLiteDatabase getDatabase()
	{
		return database;
	}

	/**
	 * @param database
	 *            the database to set
	 */
	public void setDatabase(TASQLiteDatabase database)
	{
		this.database = database;
	}

	/**
	 * @return the inUse
	 */
	public boolean isInUse()
	{
		return inUse;
	}

	/**
	 * @param inUse
	 *            the inUse to set
	 */
	public void setInUse(boolean inUse)
	{
		this.inUse = inUse;
	}
}
