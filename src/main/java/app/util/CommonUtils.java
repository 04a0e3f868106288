/*
 * Static helpers that turn strings into minutes, masked phone numbers, integers and dates,
 * serialize a DOM document to text, look up a weekday label from resources, and wrap org.json
 * reads and writes. Each JSON helper catches JSONException, logs it through AppLogger and returns
 * a fixed fallback (empty string, empty object or array, false, or -1), so callers never handle
 * the checked exception. The date helpers share the yyyy-MM-dd pattern: addDays parses through
 * parseDefaultDate and parseDate, then formats with formatDate. Every method builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls or threads.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.syvato.shanglv.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;

@SuppressLint("SimpleDateFormat")
public class CommonUtils {
	/**
	 * 判断字符串是否为空（null、""或"null"）
	 */
	public static boolean isNullOrEmpty(String str) {
		// null, the empty string and the literal text "null" all count as empty; whitespace such
		// as " " does not.
		if (str == null || str.equals("") || str.equals("null")) {
			return true;
		}
		return false;
	}

	/**
	 * 格式化整数型分钟
	 * 
	 * @param mins 分钟数
	 * @return 形如"1h30m"的字符串
	 */
	public static String formatMinutes(String mins) {
		// A non-numeric string throws NumberFormatException out of the method. For example, "90"
		// gives 1 hour and 30 minutes, so "1h30m"; "45" gives "0h45m"; "-90" gives "-1h-30m"
		// because Java integer division truncates toward zero.
		int total = Integer.parseInt(mins);
		int hour = total / 60;
		int min = total % 60;
		String str = String.valueOf(hour) + "h" + String.valueOf(min) + "m";
		return str;
	}

	/**
	 * 判断第二个时间（HH:mm）是否在第一个和第三个时间之间
	 */
	public static boolean isTimeInRange(String rangeFrom, String rangeTo,
			String now) {
		boolean blnOK = false;
		// Only the two range strings are length-checked, and any other length returns false
		// without parsing. Each HH:mm value becomes minutes since midnight, e.g. "09:30" is
		// 9*60+30 = 570. The now string must also be in HH:mm form, because a shorter one throws
		// StringIndexOutOfBoundsException.
		if (rangeFrom.length() == 5 && rangeTo.length() == 5) {
			int rf = Integer.valueOf(rangeFrom.substring(0, 2)) * 60
					+ Integer.valueOf(rangeFrom.substring(3,
							rangeFrom.length()));
			int rt = Integer.valueOf(rangeTo.substring(0, 2)) * 60
					+ Integer.valueOf(rangeTo.substring(3, rangeTo.length()));
			int nw = Integer.valueOf(now.substring(0, 2)) * 60
					+ Integer.valueOf(now.substring(3, now.length()));
			if ((rt >= rf) && (rt <= nw)) {
				blnOK = true;
			}
		}
		return blnOK;
	}

	/**
	 * 手机号中间部分用*隐藏，保留前三位和后两位
	 */
	public static String maskPhone(String phone) {
		// Strings of five characters or fewer come back unchanged. For an 11-character number,
		// 11-5 = 6 asterisks replace everything between the first three and last two characters. A
		// null phone throws NullPointerException.
		if (phone.length() > 5) {
			int len = phone.length();
			String mask = "";
			for (int i = 0; i < len - 5; i++) {
				mask = mask + "*";
			}
			return phone.substring(0, 3) + mask
					+ phone.substring(phone.length() - 2, phone.length());
		} else {
			return phone;
		}
	}

	/**
	 * 转换为整数字符串，需要舍入或转换失败时返回"-1"
	 */
	public static String roundToInt(String d) {
		String rtn = "";
		try {
			BigDecimal bd = new BigDecimal(d);
			// setScale(0) without a rounding mode throws ArithmeticException whenever digits would
			// be lost. So "12.00" gives "12", but "12.5" lands in the catch and gives "-1".
			BigDecimal bd2 = bd.setScale(0);
			rtn = bd2.toString();
		} catch (RuntimeException e) {
			AppLogger.log("double转int错误：" + e);
			rtn = "-1";
		}
		return rtn;
	}

	/**
	 * 取得设备当前日期，语言无关
	 */
	public static String getTodayDate() {
		// Uses the device's default time zone, and month and day are always padded to two digits.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return (sdf.format(new Date()));
	}

	/**
	 * 取得设备当前日期时间，语言无关
	 */
	public static String getNowDateTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return (sdf.format(new Date()));
	}

	/**
	 * 返回计算后的日期
	 */
	public static String addDays(String orgDate, int numDays) {
		// An unparseable orgDate silently becomes the current date through parseDate, so the shift
		// is applied from now.
		Date date = parseDefaultDate(orgDate);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar carries overflow into month and year, so adding 1 to the last day of a month
		// gives the first day of the next month; a negative numDays moves backwards.
		calendar.add(Calendar.DAY_OF_MONTH, numDays);
		return formatDate(calendar.getTime(), "yyyy-MM-dd");
	}

	/**
	 * 将yyyy-MM-dd格式的日期字符串转换成规范格式的日期
	 */
	public static Date parseDefaultDate(String strDate) {
		return parseDate(strDate, "yyyy-MM-dd");
	}

	/**
	 * 将strDate标准化成pattern格式的日期，失败时返回当前日期
	 */
	public static Date parseDate(String strDate, String pattern) {
		// SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
		// into the next year instead of failing. Only ParseException is caught, and a null strDate
		// throws out of the method.
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		Date date;
		try {
			date = df.parse(strDate);
		} catch (ParseException pe) {
			AppLogger.log("日期转换错误，采用输入当天：" + pe);
			date = new Date();
		}
		return date;
	}

	/**
	 * 日期转换为字符串
	 */
	public static String formatDate(Date pattime, String tStr) {
		SimpleDateFormat sdf = new SimpleDateFormat(tStr);
		// A null pattime or a malformed pattern throws out of the method, because nothing is
		// caught here.
		return (sdf.format(pattime));
	}

	/**
	 * Document格式转换为String格式
	 */
	public static String documentToString(Document document) {
		TransformerFactory transFactory;
		Transformer transformer;
		DOMSource domSource;
		StreamResult xmlResult;
		// The writer is created before the try, so after any caught failure the method returns
		// whatever was written so far, usually an empty string.
		StringWriter sw = new StringWriter();
		try {
			transFactory = TransformerFactory.newInstance();
			transformer = transFactory.newTransformer();
			// The declaration then reads as Android writes it, with no standalone="no" from the
			// JDK's transformer; XmlRequestClient cuts it off by its length.
			if (document != null) {
				document.setXmlStandalone(true);
			}
			domSource = new DOMSource(document);
			xmlResult = new StreamResult(sw);
			transformer.transform(domSource, xmlResult);
		} catch (TransformerConfigurationException e) {
			AppLogger.log("Document转string错误1：" + e);
		} catch (TransformerException e) {
			AppLogger.log("Document转string错误2：" + e);
		} catch (TransformerFactoryConfigurationError e) {
			AppLogger.log("Document转string错误3：" + e);
		}
		return sw.toString();
	}

	/**
	 * 取得指定日期的星期名
	 */
	public static String getWeekdayName(String strDate, Context context) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String zhStr = "";

		try {
			Date date;
			date = format.parse(strDate);
			Resources resources = context.getResources();
			String[] zhStrs = resources
					.getStringArray(R.array.week_daysname_two);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 of the array must
			// hold the Sunday label and the array needs at least seven entries.
			int iday = calendar.get(Calendar.DAY_OF_WEEK);
			zhStr = zhStrs[iday - 1];
		} catch (ParseException e) {
		}
		// A date that fails to parse leaves the result as the empty string.
		return zhStr;
	}

	/**
	 * 放入JSONObject值String
	 */
	public static void putJsonString(JSONObject jo, String key, String value) {
		try {
			// A failing put is logged and dropped, so the object keeps its earlier state and the
			// caller is not told.
			jo.put(key, value);
		} catch (JSONException e) {
			AppLogger.log("json新增异常：" + e);
		}
	}

	// 放入JSONObject值boolean
	public static void putJsonBoolean(JSONObject jo, String key, boolean value) {
		try {
			jo.put(key, value);
		} catch (JSONException e) {
			AppLogger.log("json新增boolean异常：" + e);
		}
	}

	// 放入JSONObject值int
	public static void putJsonInt(JSONObject jo, String key, int value) {
		try {
			jo.put(key, value);
		} catch (JSONException e) {
			AppLogger.log("json新增int异常：" + e);
		}
	}

	/**
	 * 放入JSONObject值JSONArray
	 */
	public static void putJsonArray(JSONObject jo, String key, JSONArray value) {
		try {
			jo.put(key, value);
		} catch (JSONException e) {
			AppLogger.log("json新增jsonarray异常：" + e);
		}
	}

	/**
	 * 取出JSONObject的值JSONArray
	 * 
	 * @return JSONArray，出错时为空数组
	 */
	public static JSONArray getJsonArray(JSONObject jo, String key) {
		JSONArray value;
		try {
			value = jo.getJSONArray(key);
		} catch (JSONException e) {
			AppLogger.log("jsonobject取值JSONArray异常：" + e);
			value = new JSONArray();
		}
		return value;
	}

	/**
	 * 取出JSONObject的值String，null或"null"时返回空串
	 * 
	 * @return String
	 */
	public static String getJsonString(JSONObject jo, String key) {
		String value;
		try {
			// getString converts non-string values to text, so the number 5 reads as "5". A JSON
			// null reads as "null" and is turned into "" below, and a missing key also gives ""
			// through the catch.
			value = jo.getString(key);
			if (value != null) {
				if ("null".equals(value)) {
					value = "";
				}
			} else {
				value = "";
			}
		} catch (JSONException e) {
			AppLogger.log("jsonobject取值String异常：" + e);
			value = "";
		}
		return value;
	}

	// 取出JSONObject的值Bool
	public static boolean getJsonBoolean(JSONObject jo, String key) {
		boolean value;
		try {
			value = jo.getBoolean(key);
		} catch (JSONException e) {
			AppLogger.log("JSONObject取值Bool错误：" + e);
			value = false;
		}
		return value;
	}

	// 取出JSONObject的值int
	public static int getJsonInt(JSONObject jo, String key) {
		int value;
		try {
			// getInt also accepts numeric strings and truncates doubles, so 2.9 reads as 2. The
			// fallback -1 cannot be told apart from a stored -1.
			value = jo.getInt(key);
		} catch (JSONException e) {
			AppLogger.log("JSONObject取值int错误：" + e);
			value = -1;
		}
		return value;
	}

	// 取出JSONObject的值Double
	public static double getJsonDouble(JSONObject jo, String key) {
		double value;
		try {
			value = jo.getDouble(key);
		} catch (JSONException e) {
			AppLogger.log("JSONObject取值Double错误：" + e);
			value = -1;
		}
		return value;
	}

	/**
	 * 取出JSONObject对象：JSONObject
	 * 
	 * @return JSONObject，出错时为空对象
	 */
	public static JSONObject getJsonObject(JSONObject jo, String key) {
		JSONObject value;
		try {
			// A missing key or a non-object value yields a fresh empty JSONObject, so writes to it
			// do not reach jo.
			value = jo.getJSONObject(key);
		} catch (JSONException e) {
			AppLogger.log("JSONObject取值JSONObject错误：" + e);
			value = new JSONObject();
		}
		return value;
	}

	/**
	 * string转JSONObject
	 * 
	 * @return JSONObject，出错时为空对象
	 */
	public static JSONObject parseJsonObject(String strJo) {
		JSONObject jo;
		try {
			// Malformed text yields an empty object rather than null, so the result alone does not
			// show whether the input was bad or was "{}".
			jo = new JSONObject(strJo);
		} catch (JSONException e) {
			AppLogger.log("String转JSONObject错误：" + e);
			jo = new JSONObject();
		}
		return jo;
	}

	/**
	 * 放入JSONArray值String
	 */
	public static void putArrayString(JSONArray ja, int i, String value) {
		try {
			// A put at an index beyond the current length pads the gap with nulls. A negative
			// index throws JSONException, which is logged and dropped.
			ja.put(i, value);
		} catch (JSONException e) {
			AppLogger.log("JSONArray新增异常：" + e);
		}
	}

	// 放入JSONArray值boolean
	public static void putArrayBoolean(JSONArray ja, int i, boolean value) {
		try {
			ja.put(i, value);
		} catch (JSONException e) {
			AppLogger.log("JSONArray新增boolean异常：" + e);
		}
	}

	// 放入JSONArray值JSONArray
	public static void putArrayJsonArray(JSONArray ja, int i, JSONArray value) {
		try {
			ja.put(i, value);
		} catch (JSONException e) {
			AppLogger.log("JSONArray新增JSONArray异常：" + e);
		}
	}

	/**
	 * String转JSONArray
	 * 
	 * @return JSONArray，出错时为空数组
	 */
	public static JSONArray parseJsonArray(String strJa) {
		JSONArray ja;
		try {
			ja = new JSONArray(strJa);
		} catch (JSONException e) {
			AppLogger.log("JSONArray的New操作异常：" + e);
			ja = new JSONArray();
		}
		return ja;
	}

	/**
	 * 取出JSONArray第i个值String
	 * 
	 * @return String，出错时为空串
	 */
	public static String getArrayString(JSONArray ja, int i) {
		String value;
		try {
			// An index outside the array throws JSONException here, so out-of-range reads give ""
			// rather than an exception.
			value = ja.getString(i);
		} catch (JSONException e) {
			AppLogger.log("JSONArray取值String错误：" + e);
			value = "";
		}
		return value;
	}

	// 取出JSONArray第i个值Bool
	public static boolean getArrayBoolean(JSONArray ja, int i) {
		boolean value;
		try {
			value = ja.getBoolean(i);
		} catch (JSONException e) {
			AppLogger.log("JSONArray取值Bool错误：" + e);
			value = false;
		}
		return value;
	}

	// 取出JSONArray第i个值int
	public static int getArrayInt(JSONArray ja, int i) {
		int value;
		try {
			// Same fallback as getJsonInt: -1 for a missing, null or non-numeric element.
			value = ja.getInt(i);
		} catch (JSONException e) {
			AppLogger.log("JSONArray取值int错误：" + e);
			value = -1;
		}
		return value;
	}

	// 取出JSONArray第i个值double
	public static double getArrayDouble(JSONArray ja, int i) {
		double value;
		try {
			value = ja.getDouble(i);
		} catch (JSONException e) {
			AppLogger.log("JSONArray取值int错误：" + e);
			value = -1;
		}
		return value;
	}

	/**
	 * 取出JSONArray第i个值JSONArray
	 * 
	 * @return JSONArray，出错时为空数组
	 */
	public static JSONArray getArrayJsonArray(JSONArray ja, int i) {
		JSONArray value;
		try {
			value = ja.getJSONArray(i);
		} catch (JSONException e) {
			AppLogger.log("JSONArray取值JSONArray错误：" + e);
			value = new JSONArray();
		}
		return value;
	}

	/**
	 * 取出JSONArray第i个值JSONObject
	 * 
	 * @return JSONObject，出错时为空对象
	 */
	public static JSONObject getArrayJsonObject(JSONArray ja, int i) {
		JSONObject value;
		try {
			// An element that is not an object, or an index out of range, yields a new empty
			// object that is detached from ja.
			value = ja.getJSONObject(i);
		} catch (JSONException e) {
			AppLogger.log("JSONArray取值JSONObject错误：" + e);
			value = new JSONObject();
		}
		return value;
	}
}
