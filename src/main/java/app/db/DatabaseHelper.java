/*
 * Keeps one shared SQLiteOpenHelper for the app's local database and builds its schema by calling
 * the create and drop methods of HotelDao, KeywordDao, CityTable, HotelCityTable and the three
 * cache classes. HotelDao and KeywordDao reach the database through getInstance, which creates the
 * helper lazily under a class lock. switchDatabase points the helper at another file by storing
 * the new name, closing the current instance and then building a fresh one. That order matters
 * because the name is read only when a helper is constructed.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import travel.cache.RentCityCache;
import travel.cache.TrainCityCache;
import travel.cache.VisaCountryCache;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper instance = null;

	/**
	 * Raising this number makes onUpgrade run on the next open, which drops and recreates every
	 * table, so all stored rows are lost.
	 */
	private static final int DATABASE_VERSION = 3;

	/**
	 * Read only by the constructor, so a new value has no effect on an existing instance until
	 * closeInstance and getInstance run again.
	 */
	private static String databaseName = "jintaicity";

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, DATABASE_VERSION);
	}

	public static DatabaseHelper getInstance(Context context) {
		// The outer test skips the lock once a helper exists, and the inner test keeps two threads
		// that both saw null from each building a helper.
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null) {
					instance = new DatabaseHelper(context);
				}
			}

		}
		return instance;
	}

	public static void setDatabaseName(String database) {

		DatabaseHelper.databaseName = database;
	}

	public static void closeInstance() {
		if (instance != null) {
			instance.close();
		}
		// Cleared even when it was already null, so the next getInstance always builds a helper
		// with the current databaseName.
		instance = null;
	}

	public static void switchDatabase(String database, Context context) {
		setDatabaseName(database);
		closeInstance();
		getInstance(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		CityTable.createTable(db);
		HotelCityTable.createTable(db);
		HotelDao.createHistoryTable(db);
		HotelDao.createCollectionTable(db);
		KeywordDao.createKeywordTable(db);
		TrainCityCache.createTables(db);
		VisaCountryCache.createTables(db);
		RentCityCache.createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every drop runs before any create because HotelDao and KeywordDao build their tables
		// with plain create table, which fails if the table still exists.
		CityTable.dropTable(db);
		HotelCityTable.dropTable(db);
		HotelDao.dropTables(db);
		KeywordDao.dropKeywordTable(db);
		TrainCityCache.dropTables(db);
		VisaCountryCache.dropTables(db);
		RentCityCache.dropTables(db);

		CityTable.createTable(db);
		HotelCityTable.createTable(db);
		HotelDao.createHistoryTable(db);
		HotelDao.createCollectionTable(db);
		KeywordDao.createKeywordTable(db);
		TrainCityCache.createTables(db);
		VisaCountryCache.createTables(db);
		RentCityCache.createTables(db);
	}

	// Waits while another thread holds the database lock; returns whether it had to wait.
	public static boolean awaitUnlocked(SQLiteDatabase db) {
		boolean b = false;
		if (null != db) {
			while (!db.isDbLockedByCurrentThread()
					&& db.isDbLockedByOtherThreads()) {
				try {
					Thread.sleep(10);
					b = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return b;
	}

}
