package update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import net.syvato.shanglv.R;

/**
 * Offers a new version in a dialog with the version's text. Accepting or declining is handed on to
 * the listener. While the activity is paused the offer waits and is shown on the next resume.
 */
public class UpdateManager {

	private final Context context;
	private UpdateManagerFactory.UpdateListener listener;
	private boolean paused = false;
	private UpdateInfo pendingInfo;

	UpdateManager(Context context) {
		this.context = context;
	}

	public void setListener(UpdateManagerFactory.UpdateListener listener) {
		this.listener = listener;
	}

	public void showUpdate(UpdateInfo info) {
		if (paused) {
			pendingInfo = info;
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.update_title, info.versionName))
				.setMessage(info.content)
				.setCancelable(false)
				.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.showNetworkPrompt();
					}
				})
				.setNegativeButton(R.string.update_later, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onNoUpdate();
					}
				})
				.show();
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
		if (pendingInfo != null) {
			UpdateInfo info = pendingInfo;
			pendingInfo = null;
			showUpdate(info);
		}
	}
}
