package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Text checks and the display names of codes: cards (ApiConstants.idTypeNames), order statuses
 * (ApiConstants.orderStatusNames) and cabins (one letter to a class name).
 */
public class StringUtils extends CommonUtils {

	public static Map<String, String> cardTypeNames = ApiConstants.idTypeNames;
	public static Map<String, String> orderStatusMap = ApiConstants.orderStatusNames;
	public static Map<String, String> flightStatusNames = ApiConstants.orderStatusNames;
	public static Map<String, String> hotelStatusNames = ApiConstants.orderStatusNames;
	/** Order statuses in the order an order goes through them; [3] is "TP", ticketed. */
	public static String[] orderStatusCodes = {"WS", "NW", "PY", "TP", "CO"};

	public static Map<String, String> cabinNames = new HashMap<String, String>();
	public static Map<String, String> spaceNameMap = cabinNames;
	public static Map<String, String> spaceTypeNames = cabinNames;

	static {
		String[] cabins = {"FAP", "CJDIZR", "W", "YBHKLMNQTVSXGEOU"};
		String[] names = {"头等舱", "公务舱", "超级经济舱", "经济舱"};
		for (int i = 0; i < cabins.length; i++) {
			for (char c : cabins[i].toCharArray()) {
				cabinNames.put(String.valueOf(c), names[i]);
			}
		}
	}

	public static boolean isEmpty(String str) {
		return isNullOrEmpty(str);
	}

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isPhoneNumber(String phone) {
		return PriceFormatter.isMobileNumber(phone);
	}

	/** The name of a card type code such as "NI"; the code itself when unknown. */
	public static String getCardTypeName(String code) {
		String name = cardTypeNames.get(code);
		return name == null ? code : name;
	}

	/** As getCardTypeName(code), followed by a space before the number when withSpace is true. */
	public static String getCardTypeName(String code, boolean withSpace) {
		return withSpace ? getCardTypeName(code) + " " : getCardTypeName(code);
	}

	public static String cardTypeName(String code, boolean withSpace) {
		return getCardTypeName(code, withSpace);
	}

	/** The display text of an order status code; the code itself when unknown. */
	public static String getOrderStatusText(String code) {
		String name = orderStatusMap.get(code);
		return name == null ? code : name;
	}

	public static String formatOrderStatus(String code) {
		return getOrderStatusText(code);
	}
}
