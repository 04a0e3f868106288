package app.util;

import android.util.Log;

/**
 * The app's log: each call writes one line to the Android log, under the given tag or under
 * "shanglv" when none is given.
 */
public class Logger {

	private static final String TAG = "shanglv";

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void logTagged(String tag, String msg) {
		log(tag, msg);
	}

	public static void debug(String msg) {
		log(msg);
	}

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void logError(String msg) {
		error(msg);
	}
}
