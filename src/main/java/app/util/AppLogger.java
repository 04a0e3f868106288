package app.util;

/** Logger under the name the request layer uses. */
public class AppLogger extends Logger {

	public static void logWithTag(String tag, String msg) {
		log(tag, msg);
	}
}
