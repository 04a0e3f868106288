/*
 * Keeps saved addresses in the T_Address table of this SQLiteOpenHelper's own database. The
 * database is opened once by open and then reused by queryAll, save and delete. open must run
 * before those three, because they use the database field, which stays null until then. onCreate
 * builds the table on first use, and onUpgrade drops and rebuilds it, so a version bump discards
 * stored addresses.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.CommonlyUsedAddressInfo;

/**
 * 常用地址数据库操作
 * 
 */
public class CommonlyUsedAddressHelper extends SQLiteOpenHelper {

	@SuppressLint("SdCardPath")
	public static final String DB_PATH = "/data/data/com.fym.jintai/databases/";
	public static final String DB_NAME = "jintaidb";
	public static final int DB_VERSION = 1;

	private SQLiteDatabase database = null;

	public CommonlyUsedAddressHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public synchronized void open() throws IOException {
		database = getWritableDatabase();
	}

	/**
	 * Closes the held database if it is still open, then lets SQLiteOpenHelper close its own
	 * handle.
	 */
	@Override
	public synchronized void close() {
		if (database != null && database.isOpen())
			database.close();
		super.close();
	}

	/**
	 * Maps each row to a CommonlyUsedAddressInfo. If reading any row throws, the cursor is closed
	 * and the rows read so far are returned.
	 */
	public List<CommonlyUsedAddressInfo> queryAll() {
		List<CommonlyUsedAddressInfo> addressList = new ArrayList<CommonlyUsedAddressInfo>();
		String sql = "select Id, UserName, Tel, Address, DetailAddress, Zipcode from T_Address";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null && cursor.moveToFirst()) {
			try {
				while (!cursor.isAfterLast()) {
					CommonlyUsedAddressInfo address = new CommonlyUsedAddressInfo();
					address.setId(cursor.getLong(cursor.getColumnIndex("Id")));
					address.setName(cursor.getString(cursor
							.getColumnIndex("UserName")));
					address.setTel(cursor.getString(cursor
							.getColumnIndex("Tel")));
					address.setAddress(cursor.getString(cursor
							.getColumnIndex("Address")));
					address.setDetailAddress(cursor.getString(cursor
							.getColumnIndex("DetailAddress")));
					address.setZipCode(cursor.getString(cursor
							.getColumnIndex("Zipcode")));
					addressList.add(address);
					cursor.moveToNext();
				}
			} catch (Exception ex) {
				cursor.close();
				return addressList;
			}
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
		}

		return addressList;
	}

	/**
	 * An Id of 0 marks a new address: it is stored as the current max(Id) plus one, so max 5 gives
	 * row 6 and the method returns 6. A positive Id updates that row and returns it. A null
	 * address or a negative Id writes nothing and returns 0.
	 */
	public long save(CommonlyUsedAddressInfo address) {
		long id = 0;
		if (address != null && address.getId() == 0) {
			Cursor cursor = database
					.rawQuery("Select max(Id) maxId from T_Address", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (!cursor.isAfterLast()) {
					id = cursor.getLong(0);
				}
				cursor.close();
			} else {
				if (cursor != null) {
					cursor.close();
				}
				id = 1;
			}
			Object[] bindArgs = { id + 1, address.getName(), address.getTel(),
					address.getAddress(), address.getDetailAddress(),
					address.getZipCode() };
			String sql = "insert into T_address(Id, UserName, Tel, Address, DetailAddress, ZipCode) values(?, ?, ?, ?, ?, ?)";
			database.execSQL(sql, bindArgs);
			id++;
		} else if (address != null && address.getId() > 0) {
			Object[] bindArgs = { address.getName(), address.getTel(),
					address.getAddress(), address.getDetailAddress(),
					address.getZipCode(), address.getId() };
			String sql = "update T_address set UserName=?, Tel=?, Address=?, DetailAddress=?, ZipCode=? Where Id = ?";
			database.execSQL(sql, bindArgs);
			id = address.getId();
		}
		return id;
	}

	/**
	 * Deletes by Id only, and any exception from the statement is caught and dropped.
	 */
	public void delete(CommonlyUsedAddressInfo address) {
		try {
			if (address != null) {
				Object[] bindArgs = { address.getId() };
				String sql = "delete from T_Address Where Id = ?";
				database.execSQL(sql, bindArgs);
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Id is a plain INTEGER PRIMARY KEY, and save supplies its value explicitly on insert.
		String sql = "CREATE TABLE T_Address (Id INTEGER PRIMARY KEY, UserName TEXT, Tel TEXT, Address TEXT, DetailAddress TEXT, Zipcode TEXT);";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "DROP TABLE IF EXISTS T_Address";
		db.execSQL(sql);
		onCreate(db);
	}
}
