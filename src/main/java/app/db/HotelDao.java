/*
 * Stores hotels the user has viewed and hotels the user has saved, in two SQLite tables with
 * identical columns, through the shared DatabaseHelper connection. Writers copy each HotelInfo
 * field into a ContentValues row, adding a travel type and city given by the caller. Readers map
 * every row back to a HotelInfo, including the row _id that deleteHistory takes. The history list
 * moves a re-viewed hotel to the end by deleting and reinserting it, while each save to the other
 * list first trims it so that it holds at most three rows afterwards. The public methods serialize
 * on one class-wide lock.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.HotelInfo;

public class HotelDao {

	public static final String historyTable = "hotelhistory";
	public static final String collectionTable = "hotelcollection";

	/**
	 * _id is an autoincrement key, so a newer insert always gets a larger value; the save and read
	 * methods rely on this to order rows by age.
	 */
	public static final String idColumn = "_id";
	public static final String hotelIdColumn = "HotelID";
	public static final String hotelCodeColumn = "HotelCode";
	public static final String nameColumn = "Name";
	public static final String imgUrlColumn = "ImgUrl";
	public static final String startLevelColumn = "StartLevel";
	public static final String trafficColumn = "Traffic";
	public static final String goodRateColumn = "GoodRate";
	public static final String scoreColumn = "Score";
	public static final String minPriceColumn = "MinPrice";
	public static final String baiduLatColumn = "Baidulat";
	public static final String baiduLonColumn = "Baidulon";
	public static final String amenitiesColumn = "Amenities";
	public static final String businessZoneIdColumn = "BusinessZoneID";
	public static final String businessZoneNameColumn = "BusinessZoneName";
	public static final String distanceColumn = "Distance";
	public static final String arrivalDateColumn = "ArrivalDate";
	public static final String departureDateColumn = "DepartureDate";
	public static final String travelTypeColumn = "TravelType";
	public static final String cityColumn = "city";

	/**
	 * Every column besides _id is text, including score, price and coordinates, so they come back
	 * as strings and compare as strings in SQL; HotelID is the only required column.
	 */
	public static void createHistoryTable(SQLiteDatabase db) {
		db.execSQL("create table " + historyTable + '(' + idColumn
				+ " integer primary key autoincrement," + hotelIdColumn
				+ " text not null," + hotelCodeColumn + " text ," + nameColumn
				+ " text ," + imgUrlColumn + " text," + startLevelColumn
				+ " text," + trafficColumn + " text," + goodRateColumn
				+ " text," + scoreColumn + " text," + minPriceColumn
				+ " text," + baiduLatColumn + " text," + baiduLonColumn
				+ " text," + amenitiesColumn + " text," + businessZoneIdColumn
				+ " text," + businessZoneNameColumn + " text," + distanceColumn
				+ " text," + arrivalDateColumn + " text," + departureDateColumn
				+ " text," + travelTypeColumn + " text," + cityColumn
				+ " text )");
	}

	/**
	 * DatabaseHelper.onUpgrade calls this before recreating both tables, and IF EXISTS keeps it
	 * from failing when a table is absent.
	 */
	public static void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + historyTable);
		db.execSQL("DROP TABLE IF EXISTS " + collectionTable);
	}

	/**
	 * Same column layout as the history table, so the field-copying code in the save and read
	 * methods is identical for both.
	 */
	public static void createCollectionTable(SQLiteDatabase db) {
		db.execSQL("create table " + collectionTable + '(' + idColumn
				+ " integer primary key autoincrement," + hotelIdColumn
				+ " text not null," + hotelCodeColumn + " text ," + nameColumn
				+ " text ," + imgUrlColumn + " text," + startLevelColumn
				+ " text," + trafficColumn + " text," + goodRateColumn
				+ " text," + scoreColumn + " text," + minPriceColumn
				+ " text," + baiduLatColumn + " text," + baiduLonColumn
				+ " text," + amenitiesColumn + " text," + businessZoneIdColumn
				+ " text," + businessZoneNameColumn + " text," + distanceColumn
				+ " text," + arrivalDateColumn + " text," + departureDateColumn
				+ " text," + travelTypeColumn + " text," + cityColumn
				+ " text )");
	}

	/**
	 * Monitor shared by the methods of this class only; KeywordDao has its own lock, so the two
	 * classes do not exclude each other.
	 */
	private static final byte[] lock = new byte[0];

	/**
	 * Records a viewed hotel as the newest history entry: an existing row with the same HotelID is
	 * deleted and a new row is inserted, which gets a higher _id. For example, with rows _id 3
	 * (hotel A) and 4 (hotel B), saving A again deletes 3 and inserts A as 5, so getHistory
	 * returns B then A. The table is not trimmed here; getHistory limits the read to ten rows.
	 */
	public static void saveHistory(Context context, HotelInfo data,
			String travelType, String city) {
		synchronized (lock) {
			SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();

			Cursor isExist = db.rawQuery("select * from " + historyTable
					+ " where " + hotelIdColumn + "=?",
					new String[] { String.valueOf(data.getHotelID()) });
			// Only the first matching row is deleted, so if several rows share a HotelID the
			// others remain.
			if (isExist != null && isExist.moveToFirst()) {
				int id = isExist.getInt(isExist.getColumnIndex(idColumn));
				db.execSQL("delete from " + historyTable + " where " + idColumn
						+ "=" + id);
			}
			ContentValues values = new ContentValues();
			values.put(hotelIdColumn, data.getHotelID());
			values.put(hotelCodeColumn, data.getHotelCode());
			values.put(nameColumn, data.getName());
			values.put(imgUrlColumn, data.getImgUrl());
			values.put(startLevelColumn, data.getStartLevel());
			values.put(trafficColumn, data.getTraffic());
			values.put(goodRateColumn, data.getGoodRate());
			values.put(scoreColumn, data.getScore());
			values.put(minPriceColumn, data.getMinPrice());
			values.put(baiduLatColumn, data.getBaidulat());
			values.put(baiduLonColumn, data.getBaidulon());
			values.put(amenitiesColumn, data.getAmenities());
			values.put(businessZoneIdColumn, data.getBusinessZoneID());
			values.put(businessZoneNameColumn, data.getBusinessZoneName());
			values.put(distanceColumn, data.getDistance());
			values.put(arrivalDateColumn, data.getArrivalDate());
			values.put(departureDateColumn, data.getDepartureDate());
			values.put(travelTypeColumn, travelType);
			values.put(cityColumn, city);
			// db.insert returns -1 instead of throwing on a constraint failure, so a null HotelID,
			// which the not null column rejects, is dropped without an error.
			db.insert(historyTable, null, values);
			// The lookup cursor stays open until after the insert and is closed here whether or
			// not a match was found.
			if (isExist != null) {
				isExist.close();
			}
		}
	}

	/**
	 * Adds a hotel to the saved list after trimming it to its two newest rows, so the table holds
	 * at most three rows after each call. No check is made for a hotel already in the list, so
	 * saving the same HotelID twice gives two rows and getCollection with that id returns both.
	 */
	public static void saveCollection(Context context, HotelInfo data,
			String travelType, String city) {
		synchronized (lock) {
			SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from " + collectionTable
					+ " order by " + idColumn + " desc", new String[] {});
			if (cursor != null) {
				// Once three or more rows exist, delete the third newest entry
				// and every older one.
				int length = 0;
				// The count rises before the cursor moves: the cursor starts before the first row,
				// so on pass n it sits on row n-1. With rows _id 9, 7, 5 (newest first), passes
				// one to three bring length to 3 while the cursor moves to 9, 7, then 5. On pass
				// four length is 4 and the cursor is on 5, so rows with _id up to 5 go, leaving 7
				// and 9. With two rows or fewer, moveToNext fails before length reaches 4 and
				// nothing is deleted.
				do {
					length++;
					if (length > 3) {
						// Rows come newest first by _id, so this removes the third row and all
						// older ones.
						db.execSQL("delete from "
								+ collectionTable
								+ " where "
								+ idColumn
								+ "<=?",
								new Object[] { cursor.getInt(cursor
										.getColumnIndex(idColumn)) });
						// One delete is enough because the <= condition already removed every
						// older row.
						break;
					}
				} while (cursor.moveToNext());
				cursor.close();
			}

			ContentValues values = new ContentValues();
			values.put(hotelIdColumn, data.getHotelID());
			values.put(hotelCodeColumn, data.getHotelCode());
			values.put(nameColumn, data.getName());
			values.put(imgUrlColumn, data.getImgUrl());
			values.put(startLevelColumn, data.getStartLevel());
			values.put(trafficColumn, data.getTraffic());
			values.put(goodRateColumn, data.getGoodRate());
			values.put(scoreColumn, data.getScore());
			values.put(minPriceColumn, data.getMinPrice());
			values.put(baiduLatColumn, data.getBaidulat());
			values.put(baiduLonColumn, data.getBaidulon());
			values.put(amenitiesColumn, data.getAmenities());
			values.put(businessZoneIdColumn, data.getBusinessZoneID());
			values.put(businessZoneNameColumn, data.getBusinessZoneName());
			values.put(distanceColumn, data.getDistance());
			values.put(arrivalDateColumn, data.getArrivalDate());
			values.put(departureDateColumn, data.getDepartureDate());
			values.put(travelTypeColumn, travelType);
			values.put(cityColumn, city);
			db.insert(collectionTable, null, values);
		}
	}

	/**
	 * Removes one history row by its _id, the value getHistory passes to HotelInfo.setId, not by
	 * HotelID.
	 */
	public static void deleteHistory(Context context, int id) {
		synchronized (lock) {
			SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("delete from " + historyTable + " where " + idColumn
					+ "=" + id);
			// Closes the helper's shared connection; the next getWritableDatabase call on the
			// helper opens it again.
			db.close();
		}
	}

	/**
	 * Removes every saved row with this HotelID, so duplicates from repeated saves all go at once.
	 */
	public static void deleteCollection(Context context, String hotelId) {
		synchronized (lock) {
			SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
			SQLiteDatabase db = helper.getWritableDatabase();
			db.execSQL("delete from " + collectionTable + " where "
					+ hotelIdColumn + "=?", new Object[] { hotelId });
			db.close();
		}
	}

	/**
	 * Returns at most ten rows and never null; an empty table gives an empty list. These are the
	 * ten most recent views, newest last.
	 */
	public static List<HotelInfo> getHistory(Context context) {
		synchronized (lock) {
			SQLiteDatabase sqdb = null;
			// If opening for writing throws, the method falls back to a read-only handle, which is
			// enough since it only reads.
			try {
				SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
				sqdb = helper.getWritableDatabase();
			} catch (Exception e) {
				sqdb = DatabaseHelper.getInstance(context).getReadableDatabase();
			}
			List<HotelInfo> list = new ArrayList<HotelInfo>();
			// With _id 1 to 15 stored, the inner select keeps 15 down to 6 and the outer order by
			// returns 6 through 15.
			Cursor cursor = sqdb.rawQuery("select * from (select * from " + historyTable
					+ " order by " + idColumn + " desc limit 10) order by " + idColumn,
					new String[] {});
			// moveToFirst fails on an empty result, so the loop is skipped and only the cursor is
			// closed.
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					HotelInfo info = new HotelInfo();
					info.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
					info.setHotelID(cursor.getString(cursor
							.getColumnIndex(hotelIdColumn)));
					info.setHotelCode(cursor.getString(cursor
							.getColumnIndex(hotelCodeColumn)));
					info.setName(cursor.getString(cursor
							.getColumnIndex(nameColumn)));
					info.setImgUrl(cursor.getString(cursor
							.getColumnIndex(imgUrlColumn)));
					info.setStartLevel(cursor.getString(cursor
							.getColumnIndex(startLevelColumn)));
					info.setTraffic(cursor.getString(cursor
							.getColumnIndex(trafficColumn)));
					info.setGoodRate(cursor.getString(cursor
							.getColumnIndex(goodRateColumn)));
					info.setScore(cursor.getString(cursor
							.getColumnIndex(scoreColumn)));
					info.setMinPrice(cursor.getString(cursor
							.getColumnIndex(minPriceColumn)));
					info.setBaidulat(cursor.getString(cursor
							.getColumnIndex(baiduLatColumn)));
					info.setBaidulon(cursor.getString(cursor
							.getColumnIndex(baiduLonColumn)));
					info.setAmenities(cursor.getString(cursor
							.getColumnIndex(amenitiesColumn)));
					info.setBusinessZoneID(cursor.getString(cursor
							.getColumnIndex(businessZoneIdColumn)));
					info.setBusinessZoneName(cursor.getString(cursor
							.getColumnIndex(businessZoneNameColumn)));
					info.setDistance(cursor.getString(cursor
							.getColumnIndex(distanceColumn)));
					info.setArrivalDate(cursor.getString(cursor
							.getColumnIndex(arrivalDateColumn)));
					info.setDepartureDate(cursor.getString(cursor
							.getColumnIndex(departureDateColumn)));
					info.setTravelType(cursor.getString(cursor
							.getColumnIndex(travelTypeColumn)));
					info.setCity(cursor.getString(cursor
							.getColumnIndex(cityColumn)));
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

	/**
	 * Reads saved hotels: a null or empty hotelId returns up to 20 rows, and any other value
	 * returns only rows whose HotelID equals it, which may be several.
	 */
	public static List<HotelInfo> getCollection(Context context, String hotelId) {
		synchronized (lock) {
			SQLiteDatabase sqdb = null;
			try {
				SQLiteOpenHelper helper = DatabaseHelper.getInstance(context);
				sqdb = helper.getWritableDatabase();
			} catch (Exception e) {
				sqdb = DatabaseHelper.getInstance(context).getReadableDatabase();
			}
			List<HotelInfo> list = new ArrayList<HotelInfo>();
			Cursor cursor = null;
			
			if(null == hotelId || "".equals(hotelId)){
				// No order by is given, so the row order is left to SQLite.
				cursor = sqdb.rawQuery("select * from " + collectionTable
						+ " limit 20", new String[] {});
			}else{
				cursor = sqdb.rawQuery("select * from " + collectionTable
						+ " where " + hotelIdColumn + "=?", new String[] { hotelId });
			}
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					HotelInfo info = new HotelInfo();
					// Logs each row's HotelID before the row is mapped.
					Logger.log(cursor.getString(cursor.getColumnIndex("HotelID"))+"");
					info.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
					info.setHotelID(cursor.getString(cursor
							.getColumnIndex(hotelIdColumn)));
					info.setHotelCode(cursor.getString(cursor
							.getColumnIndex(hotelCodeColumn)));
					info.setName(cursor.getString(cursor
							.getColumnIndex(nameColumn)));
					info.setImgUrl(cursor.getString(cursor
							.getColumnIndex(imgUrlColumn)));
					info.setStartLevel(cursor.getString(cursor
							.getColumnIndex(startLevelColumn)));
					info.setTraffic(cursor.getString(cursor
							.getColumnIndex(trafficColumn)));
					info.setGoodRate(cursor.getString(cursor
							.getColumnIndex(goodRateColumn)));
					info.setScore(cursor.getString(cursor
							.getColumnIndex(scoreColumn)));
					info.setMinPrice(cursor.getString(cursor
							.getColumnIndex(minPriceColumn)));
					info.setBaidulat(cursor.getString(cursor
							.getColumnIndex(baiduLatColumn)));
					info.setBaidulon(cursor.getString(cursor
							.getColumnIndex(baiduLonColumn)));
					info.setAmenities(cursor.getString(cursor
							.getColumnIndex(amenitiesColumn)));
					info.setBusinessZoneID(cursor.getString(cursor
							.getColumnIndex(businessZoneIdColumn)));
					info.setBusinessZoneName(cursor.getString(cursor
							.getColumnIndex(businessZoneNameColumn)));
					info.setDistance(cursor.getString(cursor
							.getColumnIndex(distanceColumn)));
					info.setArrivalDate(cursor.getString(cursor
							.getColumnIndex(arrivalDateColumn)));
					info.setDepartureDate(cursor.getString(cursor
							.getColumnIndex(departureDateColumn)));
					info.setTravelType(cursor.getString(cursor
							.getColumnIndex(travelTypeColumn)));
					info.setCity(cursor.getString(cursor
							.getColumnIndex(cityColumn)));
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
}
