/*
 * Caches rental-car cities in a local SQLite database. One table holds the full city list, which
 * is replaced wholesale from a JSON array. The other holds the cities a user picked, each stamped
 * with a save time. Searches, history reads and the history lookup all pass through queryRows,
 * which turns each row into a five-element array [_id, name, quanpin, jianpin, code]. Every
 * database access takes the shared lock. Java monitors are reentrant, so saveHistory can call
 * queryRows and addHistory while it already holds the lock.
 */
package travel.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.db.DatabaseHelper;

import app.util.CommonUtils;

import app.util.PinyinUtil;

import java.util.Date;

import org.json.JSONArray;

/**
 * 租车城市缓存
 */
public class RentCityCache {

	/**
	 * Single monitor shared by all the static methods, so reads and writes of both tables never
	 * interleave across threads; the zero-length array serves only as an object to lock on.
	 */
	private static final byte[] lock = new byte[0];

	/**
	 * _id is the primary key in both tables, so each city can appear at most once in the list and
	 * at most once in history.
	 */
	public static void createTables(SQLiteDatabase db) {
		db.execSQL("create table rentcity(_id text primary key,name text,quanpin text,jianpin text,code text)");
		db.execSQL("create table renthistory(_id text primary key,code text,name text,quanpin text,jianpin text,createdate text)");
	}

	/**
	 * Pairs with createTables; IF EXISTS lets it run on a database where either table was never
	 * created.
	 */
	public static void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS rentcity");
		db.execSQL("DROP TABLE IF EXISTS renthistory");
	}

	/**
	 * 替换最新的城市数据
	 * 
	 * @param context
	 * @param cities
	 */
	public static void replaceCities(Context context, JSONArray cities) {
		synchronized (lock) {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			// 先清空原有数据
			db.execSQL("delete from rentcity ");
			// 再批量插入数据
			String sql = "insert into rentcity(_id,name,quanpin,jianpin,code) values(?,?,?,?,?)";
			// One compiled statement is rebound and reused for every row, and all inserts run
			// inside one transaction so the batch commits together rather than as one write per
			// row.
			SQLiteStatement statement = db.compileStatement(sql);
			db.beginTransaction();
			for (int i = 0; i < cities.length(); i++) {
				// Input elements use a different layout from the rows this class returns: id at
				// index 0, code at index 1, name at index 2, and the pinyin forms are computed
				// from the name rather than read from input.
				JSONArray city = CommonUtils.getArrayJsonArray(cities, i);
				statement.bindString(1, CommonUtils.getArrayString(city, 0));// id
				statement.bindString(2, CommonUtils.getArrayString(city, 2));// name
				// Full and initial pinyin are stored upper-cased; SQLite LIKE ignores ASCII case
				// by default, so a lowercase search key still matches them.
				statement.bindString(3, PinyinUtil.toPinyin(CommonUtils.getArrayString(city, 2)).toUpperCase());// quanpin
				statement.bindString(4, PinyinUtil.toPinyinInitials(CommonUtils.getArrayString(city, 2)).toUpperCase());// jianpin
				statement.bindString(5, CommonUtils.getArrayString(city, 1));// code
				statement.executeInsert();
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			statement.close();
			db.close();
		}
	}

	/**
	 * 搜索城市
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static JSONArray searchCities(Context context, String key) {
		// A null or empty key leaves out the WHERE clause and returns every city. Otherwise the
		// key is wrapped as a substring pattern and tested against four columns; key "BJ" becomes
		// "%BJ%", which matches a row whose code or jianpin contains BJ. Results are ordered by
		// quanpin.
		String sql = "select * from rentcity ";
		String strs[] = new String[] {};
		if (!CommonUtils.isNullOrEmpty(key)) {
			String like = "%" + key + "%";
			sql += "where name like ? or code like ? ";
			sql += " or quanpin like ? or jianpin like ? ";
			strs = new String[] { like, like, like, like };
		}

		sql += "order by quanpin asc";
		return queryRows(context, sql, strs);
	}

	/**
	 * 获取最近浏览租车城市
	 * 
	 * @param context
	 * @return
	 */
	public static JSONArray getRecentHistory(Context context) {
		// createdate is written as zero-padded yyyy-MM-dd HH:mm:ss text, so sorting it descending
		// puts the newest first; only the six latest entries come back.
		String sql = "select * from renthistory order by createdate desc limit 6";
		return queryRows(context, sql, new String[] {});
	}

	/**
	 * 添加城市到浏览历史
	 * 
	 * @param context
	 * @param city
	 */
	public static void addHistory(Context context, JSONArray city) {
		// Reads the array in queryRows' layout. Because _id is the primary key, db.insert returns
		// -1 rather than throwing when the city is already in history, so an existing entry is
		// refreshed through saveHistory instead.
		synchronized (lock) {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("_id", CommonUtils.getArrayString(city, 0));
			cv.put("name", CommonUtils.getArrayString(city, 1));
			cv.put("quanpin", CommonUtils.getArrayString(city, 2));
			cv.put("jianpin", CommonUtils.getArrayString(city, 3));
			cv.put("code", CommonUtils.getArrayString(city, 4));
			cv.put("createdate", CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
			db.insert("renthistory", null, cv);
		}
	}

	/**
	 * 保存城市历史表 先查询，有就update，无则add
	 * 
	 * @param context
	 * @param city
	 */
	public static void saveHistory(Context context, JSONArray city) {
		synchronized (lock) {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			// queryRows never returns null, so an unknown _id shows up as an empty array and leads
			// to an insert; a known one has its fields and timestamp overwritten, which moves it
			// to the top of getRecentHistory.
			JSONArray cities = queryRows(context, "select * from renthistory where _id=?",
					new String[] { CommonUtils.getArrayString(city, 0) });
			if ((cities == null) || (cities.length() == 0)) {
				addHistory(context, city);
			} else {
				// This branch reads the incoming array as [_id, name, quanpin, jianpin, code], the
				// layout queryRows returns and addHistory expects.
				ContentValues cv = new ContentValues();
				cv.put("_id", CommonUtils.getArrayString(city, 0));
				cv.put("name", CommonUtils.getArrayString(city, 1));
				cv.put("quanpin", CommonUtils.getArrayString(city, 2));
				cv.put("jianpin", CommonUtils.getArrayString(city, 3));
				cv.put("code", CommonUtils.getArrayString(city, 4));
				cv.put("createdate", CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
				db.update("renthistory", cv, "_id=?", new String[] { CommonUtils.getArrayString(city, 0) });
			}
		}
	}

	/**
	 * 查询返回城市信息
	 * 
	 * @param sql
	 * @param strs
	 * @return
	 */
	private static JSONArray queryRows(Context context, String sql, String strs[]) {
		synchronized (lock) {
			SQLiteDatabase db = null;
			try {
				// A writable handle is tried first; if opening it throws, a read-only handle is
				// used, which is enough for these selects.
				db = DatabaseHelper.getInstance(context).getWritableDatabase();
			} catch (Exception e) {
				db = DatabaseHelper.getInstance(context).getReadableDatabase();
			}
			JSONArray cities = new JSONArray();
			Cursor cursor = db.rawQuery(sql, strs);
			// moveToFirst is false on an empty result, so this path closes the cursor and returns
			// the empty array rather than null.
			if ((cursor == null) || !cursor.moveToFirst()) {
				if (cursor != null) {
					cursor.close();
				}
				return cities;
			}
			while (!cursor.isAfterLast()) {
				JSONArray item = new JSONArray();
				// Columns are looked up by name, so any table queried here needs _id, name,
				// quanpin, jianpin and code columns; both tables have them.
				CommonUtils.putArrayString(item, 0, cursor.getString(cursor.getColumnIndex("_id")));
				CommonUtils.putArrayString(item, 1, cursor.getString(cursor.getColumnIndex("name")));
				CommonUtils.putArrayString(item, 2, cursor.getString(cursor.getColumnIndex("quanpin")));
				CommonUtils.putArrayString(item, 3, cursor.getString(cursor.getColumnIndex("jianpin")));
				CommonUtils.putArrayString(item, 4, cursor.getString(cursor.getColumnIndex("code")));
				cities.put(item);
				cursor.moveToNext();
			}
			cursor.close();
			return cities;
		}
	}

}
