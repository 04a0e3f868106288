/*
 * Stores the flight-search city list in the querycity table of the shared DatabaseHelper database,
 * with rows grouped by a Tag value. createTable and dropTable act on a database the caller passes
 * in, while the data methods fetch the helper singleton from a Context. Reads go through query,
 * which maps cursor rows to CityInfo objects. Writes go through insert, update or replaceByTag,
 * and save chooses insert or update by whether the tag already has rows. Every data method holds
 * one class-wide lock, so calls on this table from different threads run one at a time.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.CityInfo;

/**
 * 国际或者国内机票查询城市
 * 
 */
public class CityTable {
	public static final String tableName = "querycity";//表名

	public static final String columnId = "_id";
	public static final String cityCode = "CityCode";
	public static final String cityName = "CityName";
	public static final String airPortName = "AirPortName";
	public static final String isDomc = "IsDomc";
	public static final String tag = "Tag";
	public static final String sortLetters = "sortLetters";
	/**
	 * Empty array used only as the monitor for the synchronized blocks; being static, it
	 * serialises this class's data methods across all threads and contexts.
	 */
	private static final byte[] lock = new byte[0];

	/**
	 * Builds the DDL from the column constants so it matches the queries. _id autoincrements,
	 * CityCode, CityName, IsDomc and Tag are NOT NULL, and AirPortName and sortLetters may be
	 * null.
	 */
	public static void createTable(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder("create table ");
		sql.append(tableName);
		sql.append("(").append(columnId)
				.append(" integer primary key autoincrement,");
		sql.append(cityCode).append(" text not null,");
		sql.append(cityName).append(" text not null,");
		sql.append(airPortName).append(" text,");
		sql.append(sortLetters).append(" text,");
		sql.append(isDomc).append(" text not null,");
		sql.append(tag).append(" text not null");
		sql.append(")");
		db.execSQL(sql.toString());
	}

	public static void dropTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + tableName);
	}

	/**
	 * Adds one row under the CityInfo's own tag. A null in a NOT NULL column makes
	 * SQLiteDatabase.insert return -1 instead of throwing, and that result is ignored here.
	 */
	public static void insert(Context context, CityInfo city) {
		synchronized (lock) {
			DatabaseHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(cityCode, city.getCityCode());
			values.put(cityName, city.getCityName());
			values.put(airPortName, city.getAirPortName());
			values.put(isDomc, city.getIsDomc());
			values.put(sortLetters, city.getSortLetters());
			values.put(tag, city.getTag());

			db.insert(tableName, null, values);
		}
	}

	/**
	 * 更新同一tag下的数据
	 * 
	 * @param context
	 *            上下文
	 * @param cityInfos
	 *            要更新的数据
	 * @param tag
	 *            数据组的标识
	 */
	public static void replaceByTag(Context context, List<CityInfo> cityInfos,
			String tag) {
		// Every row with this tag is deleted first, then each list item is inserted under the
		// given tag, so the tag ends up holding exactly the list; an empty list leaves the tag
		// with no rows.
		synchronized (lock) {
			DatabaseHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("delete from " + tableName + " where " + CityTable.tag
					+ "=?", new Object[] { tag });

			StringBuilder sql = new StringBuilder("insert into ");
			sql.append(tableName);
			sql.append("(").append(cityCode).append(",");
			sql.append(cityName).append(",");
			sql.append(airPortName).append(",");
			sql.append(isDomc).append(",");
			sql.append(CityTable.tag).append(",");
			sql.append(sortLetters);
			sql.append(") values(");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			sql.append("?");
			sql.append(")");

			// One compiled statement is rebound for each item. Bind indexes 1 to 6 follow the
			// column list written above, not the table order. bindString rejects null, so every
			// field of each item must be set.
			SQLiteStatement statement = db.compileStatement(sql.toString());
			db.beginTransaction();
			for (CityInfo cityInfo : cityInfos) {
				statement.bindString(1, cityInfo.getCityCode());
				statement.bindString(2, cityInfo.getCityName());
				statement.bindString(3, cityInfo.getAirPortName());
				statement.bindString(4, cityInfo.getIsDomc());
				statement.bindString(5, tag);
				statement.bindString(6, cityInfo.getSortLetters());
				statement.executeInsert();
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			statement.close();
			db.close();
		}
	}

	/**
	 * Writes the city's fields into every row whose Tag equals the city's tag; the Tag column
	 * itself is left unchanged.
	 */
	public static void update(Context context, CityInfo city) {
		synchronized (lock) {
			DatabaseHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(cityCode, city.getCityCode());
			values.put(cityName, city.getCityName());
			values.put(airPortName, city.getAirPortName());
			values.put(sortLetters, city.getSortLetters());
			values.put(isDomc, city.getIsDomc());

			String where = CityTable.tag + "=?";
			String[] whereValue = { city.getTag() };
			db.update(tableName, values, where, whereValue);
		}
	}

	/**
	 * Prefers the writable database and opens the readable one only if opening for write throws.
	 * Returns an empty list, never null, when nothing matches.
	 */
	private static List<CityInfo> query(Context context, String sql,
			String[] selectionArgs) {
		synchronized (lock) {
			SQLiteDatabase db;
			try {
				DatabaseHelper helper = DatabaseHelper.getInstance(context);
				db = helper.getWritableDatabase();
			} catch (Exception ex) {
				DatabaseHelper helper = DatabaseHelper.getInstance(context);
				db = helper.getReadableDatabase();
			}
			List<CityInfo> cityList = new ArrayList<CityInfo>();
			Cursor cursor = db.rawQuery(sql, selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					CityInfo city = new CityInfo();
					city.setCityCode(cursor.getString(cursor
							.getColumnIndex(cityCode)));
					city.setCityName(cursor.getString(cursor
							.getColumnIndex(cityName)));
					city.setAirPortName(cursor.getString(cursor
							.getColumnIndex(airPortName)));
					city.setIsDomc(cursor.getString(cursor
							.getColumnIndex(isDomc)));
					city.setTag(cursor.getString(cursor.getColumnIndex(tag)));
					city.setSortLetters(cursor.getString(cursor
							.getColumnIndex(sortLetters)));
					cityList.add(city);
					cursor.moveToNext();
				}
				cursor.close();
			} else {
				if (cursor != null) {
					cursor.close();
				}
			}
			return cityList;
		}
	}

	public static List<CityInfo> queryByTag(Context context, String tag) {
		String sql = "select * from " + tableName + " where " + CityTable.tag
				+ "=?";
		String[] selectionArgs = { tag };
		return query(context, sql, selectionArgs);
	}

	/**
	 * If the city's tag has no rows, a new row is inserted; otherwise all rows under that tag are
	 * overwritten. For example, if tag "1" holds ten cities, saving a city with tag "1" sets all
	 * ten rows to its values.
	 */
	public static void save(Context context, CityInfo city) {
		List<CityInfo> infoList = queryByTag(context, city.getTag());
		if (infoList == null || infoList.size() == 0) {
			insert(context, city);
		} else {
			update(context, city);
		}

	}

	public static void upgrade(SQLiteDatabase db) {
	}

}
