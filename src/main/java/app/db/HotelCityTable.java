/*
 * Stores hotel-search cities in the hotelcity table of the shared DatabaseHelper database, grouped
 * by a Tag value, with QuanPin and JianPin columns used for lookup. The data methods take the
 * helper singleton from a Context and hold one class-wide lock; createTable and dropTable act on a
 * database the caller passes in. Reads go through query, which builds HotelCityInfo objects from
 * the cursor. queryByTag filters by tag alone, and queryByKeyword adds a substring match. Writes
 * come from insert, update and replaceByTag, and save picks insert or update by whether the tag
 * already has rows.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.HotelCityInfo;

/**
 * 酒店程序里的城市数据
 * 
 */
public class HotelCityTable {

	public static final String tableName = "hotelcity";//表名
	public static final String columnId = "_id";
	public static final String code = "Code";
	public static final String name = "Name";
	public static final String quanPin = "QuanPin";
	public static final String jianPin = "JianPin";
	private static final String isHot = "IsHot";
	private static final String isDomc = "IsDomc";
	private static final String isShow = "IsShow";
	private static final String tag = "Tag";
	/**
	 * Static monitor shared by every data method in this class, so reads and writes on this table
	 * from different threads run one at a time.
	 */
	private static final byte[] lock = new byte[0];

	/**
	 * Code, Name, IsShow and Tag are NOT NULL; QuanPin, JianPin, IsHot and IsDomc may be null.
	 */
	public static void createTable(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder("create table ");
		sql.append(tableName);
		sql.append("(").append(columnId)
				.append(" integer primary key autoincrement,");
		sql.append(code).append(" text not null,");
		sql.append(name).append(" text not null,");
		sql.append(quanPin).append(" text,");
		sql.append(jianPin).append(" text,");
		sql.append(isHot).append(" text,");
		sql.append(isDomc).append(" text,");
		sql.append(isShow).append(" text not null,");
		sql.append(tag).append(" text not null");
		sql.append(")");
		db.execSQL(sql.toString());
	}

	public static void dropTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + tableName);
	}

	/**
	 * The row's tag comes from category, not from the city. category + "" turns a null category
	 * into the string "null", which still satisfies the NOT NULL Tag column.
	 */
	public static void insert(Context context, HotelCityInfo city,
			String category) {
		synchronized (lock) {
			DatabaseHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(code, city.getCode());
			values.put(name, city.getName());
			values.put(quanPin, city.getQuanPin());
			values.put(jianPin, city.getJianPin());
			values.put(isHot, city.getIsHot());
			values.put(isDomc, city.getIsDomc());
			values.put(isShow, city.getIsShow());
			values.put(tag, category + "");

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
	public static void replaceByTag(Context context,
			List<HotelCityInfo> cityInfos, String tag) {
		// Clears all rows under this tag, then inserts the list inside one transaction, leaving
		// the tag holding exactly the given cities.
		synchronized (lock) {
			DatabaseHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("delete from " + tableName + " where "
					+ HotelCityTable.tag + "=?", new Object[] { tag });

			StringBuilder sql = new StringBuilder("insert into ");
			sql.append(tableName);
			sql.append("(").append(code).append(",");
			sql.append(name).append(",");
			sql.append(quanPin).append(",");
			sql.append(isDomc).append(",");
			sql.append(jianPin).append(",");
			sql.append(isHot).append(",");
			sql.append(isShow).append(",");
			sql.append(HotelCityTable.tag);
			sql.append(") values(");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			sql.append("?,");
			sql.append("?");
			sql.append(")");

			// Bind indexes follow the column list above, where IsDomc is fourth and JianPin fifth,
			// so reorder both together. bindString rejects null, so every field of each item must
			// be set.
			SQLiteStatement statement = db.compileStatement(sql.toString());
			db.beginTransaction();
			for (HotelCityInfo cityInfo : cityInfos) {
				statement.bindString(1, cityInfo.getCode());
				statement.bindString(2, cityInfo.getName());
				statement.bindString(3, cityInfo.getQuanPin());
				statement.bindString(4, cityInfo.getIsDomc());
				statement.bindString(5, cityInfo.getJianPin());
				statement.bindString(6, cityInfo.getIsHot());
				statement.bindString(7, cityInfo.getIsShow());
				statement.bindString(8, tag);
				statement.executeInsert();
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			statement.close();
			db.close();
		}
	}

	/**
	 * Tries the writable database first and opens the readable one only if that throws. An empty
	 * result gives an empty list, not null.
	 */
	private static List<HotelCityInfo> query(Context context, String sql,
			String[] args) {
		synchronized (lock) {
			SQLiteDatabase db;
			try {
				DatabaseHelper helper = DatabaseHelper.getInstance(context);
				db = helper.getWritableDatabase();
			} catch (Exception ex) {
				DatabaseHelper helper = DatabaseHelper.getInstance(context);
				db = helper.getReadableDatabase();
			}

			List<HotelCityInfo> cityList = new ArrayList<HotelCityInfo>();
			Cursor cursor = db.rawQuery(sql, args);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					HotelCityInfo city = new HotelCityInfo();
					city.setCode(cursor.getString(cursor
							.getColumnIndex(code)));
					city.setName(cursor.getString(cursor
							.getColumnIndex(name)));
					city.setQuanPin(cursor.getString(cursor
							.getColumnIndex(quanPin)));
					city.setJianPin(cursor.getString(cursor
							.getColumnIndex(jianPin)));
					city.setIsHot(cursor
							.getString(cursor.getColumnIndex(isHot)));
					city.setIsDomc(cursor.getString(cursor
							.getColumnIndex(isDomc)));
					city.setIsShow(cursor.getString(cursor
							.getColumnIndex(isShow)));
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

	/**
	 * 根据标识值,查询代码、名称、全拼或简拼包含关键字的城市
	 * 
	 * @param context
	 *            上下文
	 * @param tag
	 *            标识值
	 * @param key
	 *            城市代码、城市名称、城市名称简拼或者城市名称全拼
	 * @return 返回符合条件的集合
	 */
	public static List<HotelCityInfo> queryByKeyword(Context context,
			String tag, String key) {
		// Tag must match exactly, while the key may appear anywhere in Code, Name, QuanPin or
		// JianPin. For key "sh" the pattern is "%sh%", bound four times. A % or _ inside the key
		// also acts as a LIKE wildcard.
		String sql = "select * from " + tableName + " where " + HotelCityTable.tag
				+ "=? and (" + code + " like ? or " + name
				+ " like ? or " + quanPin + " like ? or " + jianPin
				+ " like ?" + ")";

		String pattern = "%" + key + "%";
		String[] selectionArgs = { tag, pattern, pattern, pattern, pattern };
		return query(context, sql, selectionArgs);
	}

	public static List<HotelCityInfo> queryByTag(Context context, String tag) {
		String sql = "select * from " + tableName + " where " + HotelCityTable.tag
				+ "=?";
		String[] selectionArgs = { tag };
		return query(context, sql, selectionArgs);
	}

	/**
	 * Overwrites every row whose Tag equals category with this city's values, so a tag with
	 * several rows ends up with identical rows.
	 */
	public static void update(Context context, HotelCityInfo city, String category) {
		synchronized (lock) {
			DatabaseHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put(code, city.getCode());
			values.put(name, city.getName());
			values.put(quanPin, city.getQuanPin());
			values.put(jianPin, city.getJianPin());
			values.put(isHot, city.getIsHot());
			values.put(isDomc, city.getIsDomc());
			values.put(isShow, city.getIsShow());
			values.put(tag, category + "");

			String where = HotelCityTable.tag + "=?";
			String whereValue[] = { category };
			db.update(tableName, values, where, whereValue);
		}
	}

	/**
	 * Checks the tag passed in, not any field of the city: no rows means insert, otherwise update
	 * replaces every row under that tag. If tag "2" is empty, the first save inserts one row and
	 * the next save overwrites it.
	 */
	public static void save(Context context, HotelCityInfo city, String tag) {
		List<HotelCityInfo> cityInfos = queryByTag(context, tag);
		if (cityInfos == null || cityInfos.size() == 0) {
			insert(context, city, tag);
		} else {
			update(context, city, tag);
		}
	}

	public static void upgrade(SQLiteDatabase db) {
	}

}
