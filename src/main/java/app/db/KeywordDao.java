/*
 * Keeps keyword lists in one SQLite table, grouped by a Tag value, through the shared
 * DatabaseHelper connection. Each replace method first deletes every row with the given tag and
 * then inserts the new list inside one transaction, and the matching getter returns the rows for
 * that tag. Two formats share the table: plain maps whose "name" and "type" land in Name and
 * QuanPin, and KeyWordInfo objects that also fill id and JianPin. The methods that read or change
 * rows serialize on a class-wide lock.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.main.info.KeyWordInfo;

public class KeywordDao {

	public static final String keywordTable = "hotelkeyword";

	/**
	 * table_id is the row key; id is a separate text column holding the caller's keyword id, and
	 * it stays null for rows written by replaceKeywordMaps.
	 */
	public static final String tableIdColumn = "table_id";
	public static final String idColumn = "id";
	public static final String nameColumn = "Name";
	public static final String quanPinColumn = "QuanPin";
	public static final String jianPinColumn = "JianPin";
	public static final String tagColumn = "Tag";

	public static void createKeywordTable(SQLiteDatabase db) {
		db.execSQL("create table " + keywordTable + '(' + tableIdColumn
				+ " integer primary key autoincrement," + idColumn + " text,"
				+ nameColumn + " text," + quanPinColumn + " text,"
				+ jianPinColumn + " text," + tagColumn + " text not null)");
	}

	public static void dropKeywordTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + keywordTable);
	}

	private static final byte[] lock = new byte[0];

	public static void replaceKeywordMaps(Context context,
			List<Map<String, String>> datas, String tag) {
		synchronized (lock) {
			SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			// This delete runs before beginTransaction and commits on its own, so if an insert
			// below throws, the old rows for the tag are already gone and the rolled-back batch
			// leaves the tag empty.
			db.execSQL("delete from " + keywordTable + " where " + tagColumn
					+ "=?", new Object[] { tag });
			SQLiteStatement statement = db.compileStatement("insert into "
					+ keywordTable + '(' + nameColumn + ',' + quanPinColumn
					+ "," + tagColumn + ") values(?,?,?)");
			// The inserts commit together, and endTransaction rolls them all back unless
			// setTransactionSuccessful was reached.
			db.beginTransaction();
			try {
				for (Map<String, String> data : datas) {
					// Maps without a "name" entry are skipped; a present name with a null "type",
					// or a null tag, makes bindString throw an IllegalArgumentException.
					if (data.get("name") == null) {
						continue;
					}
					statement.bindString(1, data.get("name"));
					statement.bindString(2, data.get("type"));
					statement.bindString(3, tag);
					statement.executeInsert();
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				statement.close();
			}
			// Closes the helper's shared connection; later calls reopen it through
			// getWritableDatabase.
			db.close();
		}
	}

	public static List<Map<String, String>> getKeywordMaps(Context context,
			String tag) {
		String[] selectionArgs = { tag };
		synchronized (lock) {
			SQLiteDatabase sqdb = null;
			try {
				SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
				sqdb = helper.getWritableDatabase();
			} catch (Exception e) {
				sqdb = DatabaseHelper.getInstance(context)
						.getReadableDatabase();
			}
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			Cursor cursor = sqdb.rawQuery("select * from " + keywordTable
					+ " where " + tagColumn + "=?", selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("name", cursor.getString(cursor
							.getColumnIndex(nameColumn)));
					// "type" is read back from QuanPin, mirroring replaceKeywordMaps; rows stored
					// by replaceKeywordInfos under the same tag come back with their QuanPin as
					// "type".
					map.put("type", cursor.getString(cursor
							.getColumnIndex(quanPinColumn)));
					list.add(map);
					cursor.moveToNext();
				}
				cursor.close();
			} else {
				if (cursor != null) {
					cursor.close();
				}
			}
			return list;
		}
	}

	/**
	 * Removes every row with this tag without inserting replacements.
	 */
	public static void deleteKeywords(Context context, String tag) {
		synchronized (lock) {
			SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("delete from " + keywordTable + " where " + tagColumn
					+ "=?", new Object[] { tag });
		}
	}

	public static void noOp(SQLiteDatabase db) {
	}

	public static void replaceKeywordInfos(Context context,
			List<KeyWordInfo> datas, String tag) {
		synchronized (lock) {
			SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("delete from " + keywordTable + " where " + tagColumn
					+ "=?", new Object[] { tag });
			SQLiteStatement statement = db.compileStatement("insert into "
					+ keywordTable + '(' + idColumn + ',' + nameColumn + ","
					+ quanPinColumn + "," + jianPinColumn + "," + tagColumn
					+ ") values(?,?,?,?,?)");
			db.beginTransaction();
			try {
				for (KeyWordInfo data : datas) {
					// Entries with a null id are skipped; a null name, QuanPin or JianPin makes
					// bindString throw, and the whole batch rolls back.
					if (data.getID() == null) {
						continue;
					} else {
						statement.bindString(1, data.getID());
						statement.bindString(2, data.getName());
						statement.bindString(3, data.getQuanPin());
						statement.bindString(4, data.getJianPin());
						statement.bindString(5, tag);
						statement.executeInsert();
					}
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
				statement.close();
			}
			db.close();
		}
	}

	/**
	 * Runs the given select on the keyword table and maps id, Name, QuanPin and JianPin into
	 * KeyWordInfo objects, returning an empty list when nothing matches; the Tag column is not
	 * copied into the result.
	 */
	private static List<KeyWordInfo> queryKeywords(Context context, String sql,
			String[] selectionArgs) {
		synchronized (lock) {
			SQLiteDatabase sqdb = null;
			try {
				SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
				sqdb = helper.getWritableDatabase();
			} catch (Exception e) {
				sqdb = DatabaseHelper.getInstance(context).getReadableDatabase();
			}
			List<KeyWordInfo> list = new ArrayList<KeyWordInfo>();
			Cursor cursor = sqdb.rawQuery(sql, selectionArgs);
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					KeyWordInfo info = new KeyWordInfo();
					info.setId(cursor.getString(cursor.getColumnIndex(idColumn)));
					info.setName(cursor.getString(cursor
							.getColumnIndex(nameColumn)));
					info.setQuanPin(cursor.getString(cursor
							.getColumnIndex(quanPinColumn)));
					info.setJianPin(cursor.getString(cursor
							.getColumnIndex(jianPinColumn)));
					list.add(info);
					cursor.moveToNext();
				}
				cursor.close();
			} else {
				if (cursor != null) {
					cursor.close();
				}
			}
			return list;
		}
	}

	public static List<KeyWordInfo> getKeywordInfos(Context context, String tag) {
		String[] selectionArgs = { tag };
		String sql = "select * from " + keywordTable + " where " + tagColumn
				+ "=?";
		return queryKeywords(context, sql, selectionArgs);
	}

}
