/*
 * Caches train cities and route searches in SQLite. The traincity table is replaced in bulk and
 * read back through search, hot-city and history queries, all of which queryRows turns into arrays
 * [_id, name, quanpin, jianpin, hot, false]. Picked cities go to trainhistory through saveHistory,
 * which inserts a new entry or refreshes its timestamp. Routes go to linehistory through saveLine,
 * keyed by the start/end pair, and queryLineRows reads them back as [startcity, endcity]. Every
 * database access holds the shared lock, and nested calls take it again because Java monitors are
 * reentrant.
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
 * 火车城市缓存
 */
public class TrainCityCache {

	/**
	 * Shared monitor for every method here, so list replacement, history writes and reads never
	 * run concurrently.
	 */
	private static final byte[] lock = new byte[0];

	public static void createTables(SQLiteDatabase db) {
		db.execSQL("create table traincity(_id text primary key,name text,quanpin text,jianpin text,hot text)");
		db.execSQL("create table trainhistory(_id text primary key,name text,quanpin text,jianpin text,hot text,createdate text)");
		// linehistory has no primary key; saveLine keeps one row per start/end pair by looking the
		// pair up before it inserts.
		db.execSQL("create table linehistory(startcity text,endcity text,createtime text)");
	}

	public static void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS traincity");
		db.execSQL("DROP TABLE IF EXISTS trainhistory");
		db.execSQL("DROP TABLE IF EXISTS linehistory");
	}

	/**
	 * 替换最新的城市数据
	 * 
	 * @param context
	 * @param cities
	 */
	public static void replaceTrainCities(Context context, JSONArray cities) {
		synchronized (lock) {
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			// 先清空原有数据
			db.execSQL("delete from traincity ");
			// 再批量插入数据
			String sql = "insert into traincity(_id,name,quanpin,jianpin,hot) values(?,?,?,?,?)";
			// One compiled insert is rebound for each city, and the whole loop commits as a single
			// transaction.
			SQLiteStatement statement = db.compileStatement(sql);
			db.beginTransaction();
			for (int i = 0; i < cities.length(); i++) {
				// Each element is read in the same order as the first five fields from queryRows,
				// so rows from a search can be passed back unchanged; unlike rental cities, the
				// pinyin columns come from the input rather than being computed.
				JSONArray city = CommonUtils.getArrayJsonArray(cities, i);
				statement.bindString(1, CommonUtils.getArrayString(city, 0));// id
				statement.bindString(2, CommonUtils.getArrayString(city, 1));// name
				statement.bindString(3, CommonUtils.getArrayString(city, 2));// quanpin
				statement.bindString(4, CommonUtils.getArrayString(city, 3));// jianpin
				statement.bindString(5, CommonUtils.getArrayString(city, 4));// hot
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
	public static JSONArray searchTrainCities(Context context, String key) {
		// A null or empty key drops the filter and lists all cities. Otherwise the key becomes a
		// substring pattern tested against name, quanpin and jianpin; key "sh" becomes "%sh%",
		// which matches any row whose pinyin contains sh, in either ASCII case under SQLite's
		// default LIKE. Output is ordered by quanpin.
		String sql = "select * from traincity ";
		String strs[] = new String[] {};
		if (!CommonUtils.isNullOrEmpty(key)) {
			String like = "%" + key + "%";
			sql += "where name like ? ";
			sql += "or quanpin like ? or jianpin like ? ";
			strs = new String[] { like, like, like };
		}

		sql += "order by quanpin asc";
		return queryRows(context, sql, strs);
	}
	
	/**
	 * 获取热门城市
	 * @param context
	 * @return
	 */
	public static JSONArray getHotCities(Context context){
		// Hot cities are those whose text hot column holds "1".
		String sql = "select * from traincity where hot=?";
		return queryRows(context, sql, new String[] { "1" });
	}

	/**
	 * 获取最近浏览火车城市
	 * 
	 * @param context
	 * @return
	 */
	public static JSONArray getTrainHistory(Context context) {
		// createdate is zero-padded yyyy-MM-dd HH:mm:ss text, so descending text order puts the
		// newest first; at most six rows come back.
		String sql = "select * from trainhistory order by createdate desc limit 6";
		return queryRows(context, sql, new String[] {});
	}

	/**
	 * 添加城市到浏览历史
	 * 
	 * @param context
	 * @param city
	 */
	public static void addHistory(Context context, JSONArray city) {
		// Expects queryRows' field order. _id is the primary key, so inserting a city that is
		// already in history returns -1 without adding a row; saveHistory is the path that updates
		// existing rows.
		synchronized (lock) {
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("_id", CommonUtils.getArrayString(city, 0));
			cv.put("name", CommonUtils.getArrayString(city, 1));
			cv.put("quanpin", CommonUtils.getArrayString(city, 2));
			cv.put("jianpin", CommonUtils.getArrayString(city, 3));
			cv.put("hot", CommonUtils.getArrayString(city, 4));
			cv.put("createdate",
					CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
			db.insert("trainhistory", null, cv);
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
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			// The lookup runs inside the lock this method already holds; for a new id it returns
			// an empty array, not null, which leads to addHistory.
			JSONArray cities = queryRows(context, "select * from trainhistory where _id=?",
					new String[] { CommonUtils.getArrayString(city, 0) });
			if ((cities == null) || (cities.length() == 0)) {
				addHistory(context, city);
			} else {
				ContentValues cv = new ContentValues();
				cv.put("_id", CommonUtils.getArrayString(city, 0));
				cv.put("name", CommonUtils.getArrayString(city, 1));
				cv.put("quanpin", CommonUtils.getArrayString(city, 2));
				cv.put("jianpin", CommonUtils.getArrayString(city, 3));
				cv.put("hot", CommonUtils.getArrayString(city, 4));
				cv.put("createdate",
						CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
				// Rewriting createdate moves the city to the front of getTrainHistory.
				db.update("trainhistory", cv, "_id=?", new String[] { CommonUtils.getArrayString(city, 0) });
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
				// If a writable handle cannot be opened, a read-only one is used, which is enough
				// for selects.
				db = DatabaseHelper.getInstance(context).getWritableDatabase();
			} catch (Exception e) {
				db = DatabaseHelper.getInstance(context).getReadableDatabase();
			}
			JSONArray cities = new JSONArray();
			Cursor cursor = db.rawQuery(sql, strs);
			// An empty result closes the cursor and returns an empty array, never null.
			if ((cursor == null) || !cursor.moveToFirst()) {
				if (cursor != null) {
					cursor.close();
				}
				return cities;
			}
			while (!cursor.isAfterLast()) {
				JSONArray item = new JSONArray();
				CommonUtils.putArrayString(item, 0,
						cursor.getString(cursor.getColumnIndex("_id")));
				CommonUtils.putArrayString(item, 1,
						cursor.getString(cursor.getColumnIndex("name")));
				CommonUtils.putArrayString(item, 2,
						cursor.getString(cursor.getColumnIndex("quanpin")));
				CommonUtils.putArrayString(item, 3,
						cursor.getString(cursor.getColumnIndex("jianpin")));
				CommonUtils.putArrayString(item, 4,
						cursor.getString(cursor.getColumnIndex("hot")));
				// Every row gets a sixth element set to false; replaceTrainCities, addHistory and
				// saveHistory read only indexes 0 to 4, so they ignore it.
				CommonUtils.putArrayBoolean(item, 5,false);
				cities.put(item);
				cursor.moveToNext();
			}
			cursor.close();
			return cities;
		}
	}
	

	/**
	 * 保存路线记录
	 * @param context
	 * @param start
	 * @param end
	 */
	public static void saveLine(Context context,String start,String end){
		synchronized (lock) {
			// The lookup comes first so that a repeated route only has its timestamp refreshed and
			// no second row is created; holding the lock across both the lookup and the write
			// stops two threads from both inserting the same pair.
			JSONArray lines = queryLineRows(context, "select * from linehistory where startcity=? and endcity=? ", new String[]{start,end});
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.getWritableDatabase();
			if(lines.length() == 0){
				String sql = "insert into linehistory(startcity,endcity,createtime) values(?,?,?)";
				SQLiteStatement statement = db.compileStatement(sql);
				// Either branch opens the transaction after compiling its statement, and the
				// shared commit below closes it for both branches.
				db.beginTransaction();
				
				statement.bindString(1, start);
				statement.bindString(2, end);
				// createtime comes from CommonUtils.getNowDateTime, and getLineHistory sorts on
				// this text, so newest-first order depends on that value sorting as text in time
				// order.
				statement.bindString(3, CommonUtils.getNowDateTime());
				
				statement.executeInsert();
				statement.close();
			}else{
				String sql = "update linehistory set createtime=? where startcity=? and endcity=? ";
				SQLiteStatement statement = db.compileStatement(sql);
				db.beginTransaction();
				
				statement.bindString(1, CommonUtils.getNowDateTime());
				statement.bindString(2, start);
				statement.bindString(3, end);
				
				statement.executeUpdateDelete();
				statement.close();
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			db.close();
		}
	}
	
	/**
	 * 获取路线记录
	 * 
	 * @param context
	 * @return
	 */
	public static JSONArray getLineHistory(Context context) {
		// Returns every stored route with the newest createtime first and no row limit; each entry
		// carries only the start and end city.
		String sql = "select * from linehistory order by createtime desc ";
		return queryLineRows(context, sql, new String[] {});
	}
	
	/**
	 * Works like queryRows but reads the route columns, so it suits only selects over linehistory.
	 */
	private static JSONArray queryLineRows(Context context, String sql,String strs[]) {
		synchronized (lock) {
			SQLiteDatabase db = null;
			try {
				db = DatabaseHelper.getInstance(context).getWritableDatabase();
			} catch (Exception e) {
				db = DatabaseHelper.getInstance(context).getReadableDatabase();
			}
			JSONArray cities = new JSONArray();
			Cursor cursor = db.rawQuery(sql, strs);
			if ((cursor == null) || !cursor.moveToFirst()) {
				if (cursor != null) {
					cursor.close();
				}
				return cities;
			}
			while (!cursor.isAfterLast()) {
				JSONArray item = new JSONArray();
				CommonUtils.putArrayString(item, 0, cursor.getString(cursor.getColumnIndex("startcity")));
				CommonUtils.putArrayString(item, 1, cursor.getString(cursor.getColumnIndex("endcity")));
				cities.put(item);
				cursor.moveToNext();
			}
			cursor.close();
			return cities;
		}
	}

}
