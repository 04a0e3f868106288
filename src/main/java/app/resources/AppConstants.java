/*
 * Groups constant strings; PushConstants holds one action-name string.
 */
package app.resources;

public final class AppConstants {

	public static final class PushConstants {
		public static final String pushMessageAction = "net.syvato.shanglv.permission.JPUSH_MESSAGE";
	}
}
