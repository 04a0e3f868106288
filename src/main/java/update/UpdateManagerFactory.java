package update;

import android.content.Context;

/**
 * Creates the update manager of an activity and names the callbacks it reports to.
 */
public class UpdateManagerFactory {

	/**
	 * Told what the user chose in the update dialog.
	 */
	public interface UpdateListener {

		/** The user declined the new version; the app goes on with the installed one. */
		void onNoUpdate();

		/** The user accepted the new version. */
		void showNetworkPrompt();
	}

	public static UpdateManager create(Context context) {
		return new UpdateManager(context);
	}
}
