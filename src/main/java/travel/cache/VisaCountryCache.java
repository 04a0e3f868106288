/*
 * Caches visa countries in SQLite, keyed by country code. The visacountry table is replaced in
 * bulk and queried by keyword, continent code or hot flag, while viewed countries go to
 * visahistory with a save time. All reads pass through queryRows, which yields arrays [code, name,
 * enshort, url, statecode, statename, hot]. replaceCountries and addHistory read that same order,
 * so a returned row can be saved back unchanged. Every database access holds the shared lock, and
 * the same thread takes it again when saveHistory calls getHistory and addHistory.
 */
package travel.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.db.DatabaseHelper;

import app.util.CommonUtils;

import java.util.Date;

import org.json.JSONArray;

/**
 * 签证国家缓存
 */
public class VisaCountryCache {

	/**
	 * Single monitor guarding every read and write of both tables across threads.
	 */
	private static final byte[] lock = new byte[0];

	public static void createTables(SQLiteDatabase db) {
		db.execSQL("create table visacountry(code text primary key,name text,enshort text,url text,statecode text,statename text,hot text)");
		// History rows repeat the country columns and add createdate; code is the primary key, so
		// each country appears at most once.
		db.execSQL("create table visahistory(code text primary key,name text,enshort text,url text,statecode text,statename text,hot text,createdate text)");
	}

	public static void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS visacountry");
		db.execSQL("DROP TABLE IF EXISTS visahistory");
	}

	/**
	 * 替换保存国家数据
	 * 
	 * @param context
	 * @param countries
	 */
	public static void replaceCountries(Context context, JSONArray countries) {
		synchronized (lock) {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			// 先清空原有数据
			db.execSQL("delete from visacountry ");
			// 再批量插入数据
			String sql = "insert into visacountry(code,name,enshort,url,statecode,statename,hot) values(?,?,?,?,?,?,?)";
			// One compiled insert is rebound for each country, and the batch commits in a single
			// transaction.
			SQLiteStatement statement = db.compileStatement(sql);
			db.beginTransaction();
			for (int i = 0; i < countries.length(); i++) {
				JSONArray city = CommonUtils.getArrayJsonArray(countries, i);
				statement.bindString(1, CommonUtils.getArrayString(city, 0));// code
				statement.bindString(2, CommonUtils.getArrayString(city, 1));// name
				statement.bindString(3, CommonUtils.getArrayString(city, 2));// enshort
				statement.bindString(4, CommonUtils.getArrayString(city, 3));// url
				statement.bindString(5, CommonUtils.getArrayString(city, 4));// statecode
				statement.bindString(6, CommonUtils.getArrayString(city, 5));// statename
				statement.bindString(7, CommonUtils.getArrayString(city, 6));// hot
				statement.executeInsert();
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			statement.close();
			db.close();
		}
	}

	/**
	 * 添加浏览记录
	 * 
	 * @param context
	 * @param country
	 */
	public static void addHistory(Context context, JSONArray country) {
		synchronized (lock) {
			// code is the primary key, so inserting a country already in history returns -1
			// instead of adding a row; saveHistory handles that case by updating the existing row.
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("code", CommonUtils.getArrayString(country, 0));
			cv.put("name", CommonUtils.getArrayString(country, 1));
			cv.put("enshort", CommonUtils.getArrayString(country, 2));
			cv.put("url", CommonUtils.getArrayString(country, 3));
			cv.put("statecode", CommonUtils.getArrayString(country, 4));
			cv.put("statename", CommonUtils.getArrayString(country, 5));
			cv.put("hot", CommonUtils.getArrayString(country, 6));
			cv.put("createdate", CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
			db.insert("visahistory", null, cv);
		}
	}

	/**
	 * 保存国家历史表 先查询，有就update，无则add
	 * 
	 * @param context
	 * @param country
	 */
	public static void saveHistory(Context context, JSONArray country) {
		synchronized (lock) {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
			// With a non-empty code, getHistory filters on that code; with an empty code it skips
			// the filter, so the branch below depends only on whether any history exists at all.
			JSONArray countries = getHistory(context, CommonUtils.getArrayString(country, 0));
			if ((countries == null) || (countries.length() == 0)) {
				addHistory(context, country);
			} else {
				// code is left out of the values because it is the key in the where clause; the
				// new createdate moves the country to the top of getHistory.
				ContentValues cv = new ContentValues();
				cv.put("name", CommonUtils.getArrayString(country, 1));
				cv.put("enshort", CommonUtils.getArrayString(country, 2));
				cv.put("url", CommonUtils.getArrayString(country, 3));
				cv.put("statecode", CommonUtils.getArrayString(country, 4));
				cv.put("statename", CommonUtils.getArrayString(country, 5));
				cv.put("hot", CommonUtils.getArrayString(country, 6));
				cv.put("createdate", CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
				db.update("visahistory", cv, "code=?", new String[] { CommonUtils.getArrayString(country, 0) });
			}
		}
	}

	/**
	 * 模糊查询国家
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static JSONArray searchCountries(Context context, String key) {
		// A null or empty key returns all countries. Otherwise "%key%" is matched against code,
		// name and enshort, so key "us" hits a row with code "US" under SQLite's default
		// case-insensitive ASCII LIKE. Results are ordered by name.
		String sql = "select * from visacountry ";
		String strs[] = new String[] {};
		if (!CommonUtils.isNullOrEmpty(key)) {
			String like = "%" + key + "%";
			sql += "where code like ? ";
			sql += "or name like ? or enshort like ? ";
			strs = new String[] { like, like, like };
		}

		sql += "order by name asc";
		return queryRows(context, sql, strs);
	}

	/**
	 * 按大洲获取国家
	 * 
	 * @param context
	 * @return
	 */
	public static JSONArray getCountriesByState(Context context, String statecode) {
		// statecode is bound as a parameter rather than pasted into the SQL, and the countries
		// come back sorted by name.
		String sql = "select * from visacountry where statecode = ? order by name asc";
		return queryRows(context, sql, new String[] { statecode });
	}

	/**
	 * 获取热门国家
	 * 
	 * @param context
	 * @return
	 */
	public static JSONArray getHotCountries(Context context) {
		String sql = "select * from visacountry where hot=?";
		// Hot countries are flagged with the text "Y", not with "1" as in the train cache.
		return queryRows(context, sql, new String[] { "Y" });
	}

	/**
	 * 获取历史浏览
	 * 
	 * @param context
	 * @param country
	 * @return
	 */
	public static JSONArray getHistory(Context context, String country) {
		// With a code, returns that country's history row if there is one; without a code, returns
		// the six newest entries. The zero-padded timestamp text sorts in time order, so desc puts
		// the newest first.
		String sql = "select * from visahistory";
		String strs[] = new String[] {};
		if (!CommonUtils.isNullOrEmpty(country)) {
			sql += " where code = ?";
			strs = new String[] { country };
		}
		sql += " order by createdate desc limit 6";
		return queryRows(context, sql, strs);
	}

	/**
	 * 查询
	 * 
	 * @param context
	 * @param sql
	 * @param strs
	 * @return
	 */
	private static JSONArray queryRows(Context context, String sql, String strs[]) {
		synchronized (lock) {
			SQLiteDatabase db = null;
			try {
				// Falls back to a read-only handle if a writable one cannot be opened, which is
				// enough for selects.
				db = DatabaseHelper.getInstance(context).getWritableDatabase();
			} catch (Exception e) {
				db = DatabaseHelper.getInstance(context).getReadableDatabase();
			}
			JSONArray cities = new JSONArray();
			Cursor cursor = db.rawQuery(sql, strs);
			// No rows yields an empty array, never null, after the cursor is closed.
			if ((cursor == null) || !cursor.moveToFirst()) {
				if (cursor != null) {
					cursor.close();
				}
				return cities;
			}
			while (!cursor.isAfterLast()) {
				JSONArray item = new JSONArray();
				CommonUtils.putArrayString(item, 0, cursor.getString(cursor.getColumnIndex("code")));
				CommonUtils.putArrayString(item, 1, cursor.getString(cursor.getColumnIndex("name")));
				CommonUtils.putArrayString(item, 2, cursor.getString(cursor.getColumnIndex("enshort")));
				CommonUtils.putArrayString(item, 3, cursor.getString(cursor.getColumnIndex("url")));
				CommonUtils.putArrayString(item, 4, cursor.getString(cursor.getColumnIndex("statecode")));
				CommonUtils.putArrayString(item, 5, cursor.getString(cursor.getColumnIndex("statename")));
				CommonUtils.putArrayString(item, 6, cursor.getString(cursor.getColumnIndex("hot")));
				cities.put(item);
				cursor.moveToNext();
			}
			cursor.close();
			return cities;
		}
	}

}
