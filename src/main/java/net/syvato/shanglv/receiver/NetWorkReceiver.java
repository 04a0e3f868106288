/*
 * Tracks connectivity in a shared flag: each broadcast sets AppSession.debugEnabled to true when
 * the system reports an active network and to false when it reports none.
 */
package net.syvato.shanglv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.util.AppSession;

public class NetWorkReceiver extends BroadcastReceiver {
	public NetWorkReceiver() {
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() == null) {
			AppSession.debugEnabled = false;
		} else {
			AppSession.debugEnabled = true;
		}

	}
}
