/*
 * Holds two process-wide UserInfo references, null until some code assigns them.
 */
package app.util;

import net.syvato.shanglv.main.info.UserInfo;

public final class UserSession {
	public static UserInfo currentUser;
	public static UserInfo backupUser;
}
