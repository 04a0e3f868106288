package app.util;

import android.content.Context;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Formatting and input checks used by the screens: prices, dates and weekdays, card and phone
 * numbers, names, and the pay request signature. Dates are "yyyy-MM-dd", times "HH:mm".
 */
public class PriceFormatter {

	private static final String MOBILE = "1\\d{10}";
	private static final String NATIONAL_ID = "\\d{15}|\\d{17}[\\dXx]";
	private static final String CARD_NUMBER = "[A-Za-z0-9]{5,20}";
	private static final String NAME = "[\\u4e00-\\u9fa5A-Za-z /]+";

	/** The date numDays after date. */
	public static String addDays(int numDays, String date) {
		return CommonUtils.addDays(date, numDays);
	}

	/** The weekday name of a date, e.g. "周一". */
	public static String getWeekdayName(String date, Context context) {
		return CommonUtils.getWeekdayName(date, context);
	}

	public static String getWeekDay(String date, Context context) {
		return getWeekdayName(date, context);
	}

	public static String formatWeekday(String date, Context context) {
		return getWeekdayName(date, context);
	}

	public static String getDayLabel(String date, Context context) {
		return getWeekdayName(date, context);
	}

	public static String formatDate(String date, Context context) {
		return getWeekdayName(date, context);
	}

	public static String formatDate(Date date, Context context) {
		return getWeekdayName(CommonUtils.formatDate(date, "yyyy-MM-dd"), context);
	}

	public static String getDayOfWeek(Date date, Context context) {
		return formatDate(date, context);
	}

	/** True for a valid date that is today or later. */
	public static boolean isNotPastDate(String date) {
		return isValidDate(date) && date.compareTo(CommonUtils.getTodayDate()) >= 0;
	}

	public static boolean isNotBeforeToday(String date) {
		return isNotPastDate(date);
	}

	/** True for an existing calendar date written as yyyy-MM-dd. */
	public static boolean isValidDate(String date) {
		if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
			return false;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setLenient(false);
		try {
			sdf.parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	public static boolean isDate(String date) {
		return isValidDate(date);
	}

	/** A valid date that is not in the future. */
	public static boolean isValidBirthday(String date) {
		return isValidDate(date) && date.compareTo(CommonUtils.getTodayDate()) <= 0;
	}

	/** True when time lies between from and to (all "HH:mm"), both ends included. */
	public static boolean isTimeBetween(String from, String time, String to) {
		return CommonUtils.isTimeInRange(from, time, to);
	}

	public static boolean isInTimeRange(String from, String time, String to) {
		return isTimeBetween(from, time, to);
	}

	/** A price without trailing zeros: "120.50" gives "120.5", "99.0" gives "99". */
	public static String formatPrice(String price) {
		try {
			return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
		} catch (RuntimeException e) {
			return price;
		}
	}

	public static String format(String price) {
		return formatPrice(price);
	}

	public static String trimPrice(String price) {
		return formatPrice(price);
	}

	/** A card number with its middle hidden, as CommonUtils.maskPhone does. */
	public static String formatCardId(String cardId) {
		return CommonUtils.maskPhone(cardId);
	}

	public static String maskCardId(String cardId) {
		return formatCardId(cardId);
	}

	public static String maskIdCard(String cardId) {
		return formatCardId(cardId);
	}

	public static String maskPhone(String phone) {
		return CommonUtils.maskPhone(phone);
	}

	/** A mainland identity card number: 15 digits, or 17 digits and a check digit or X. */
	public static boolean isIdCard(String id) {
		return id != null && id.matches(NATIONAL_ID);
	}

	public static boolean isIdCardNumber(String id) {
		return isIdCard(id);
	}

	public static boolean isValidNationalId(String id) {
		return isIdCard(id);
	}

	/** Another paper's number: 5 to 20 letters and digits. */
	public static boolean isValidIdNumber(String id) {
		return id != null && id.matches(CARD_NUMBER);
	}

	public static boolean isValidCardNumber(String id) {
		return isValidIdNumber(id);
	}

	public static boolean isPassportNumber(String id) {
		return isValidIdNumber(id);
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isMobileNumber(String phone) {
		return phone != null && phone.trim().matches(MOBILE);
	}

	public static boolean isPhoneNumber(String phone) {
		return isMobileNumber(phone);
	}

	public static boolean isValidPhone(String phone) {
		return isMobileNumber(phone);
	}

	public static boolean isValidNumber(String phone) {
		return isMobileNumber(phone);
	}

	/** Chinese characters or Latin letters (spaces and "/" allowed between them). */
	public static boolean isValidName(String name) {
		return name != null && name.trim().length() > 0 && name.trim().matches(NAME);
	}

	public static boolean isNotEmpty(String str) {
		return !CommonUtils.isNullOrEmpty(str);
	}

	/**
	 * The signature of a pay request: "name=value&..." in the given order, then "key=" + key,
	 * as an upper-case MD5.
	 */
	public static String createSign(List<NameValuePair> params, String key) {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair p : params) {
			sb.append(p.getName()).append('=').append(p.getValue()).append('&');
		}
		sb.append("key=").append(key);
		return PasswordEncoder.encode(sb.toString()).toUpperCase();
	}

	public static String sign(List<NameValuePair> params, String key) {
		return createSign(params, key);
	}
}
