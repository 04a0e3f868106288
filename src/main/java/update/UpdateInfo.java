package update;

/**
 * A version the server offers in its M_VersionUP_1_1 reply.
 */
public class UpdateInfo {

	/** Compared with the installed versionCode; a higher value means a newer build. */
	public final int versionCode;
	public final String versionName;
	/** What the new version brings, shown as the dialog's text. */
	public final String content;
	public final String downloadUrl;

	public UpdateInfo(int versionCode, String versionName, String content, String downloadUrl) {
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.content = content;
		this.downloadUrl = downloadUrl;
	}
}
