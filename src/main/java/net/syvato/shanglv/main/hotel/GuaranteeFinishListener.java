/*
 * Sends the shared finish broadcast and then finishes the guarantee screen. Unlike the
 * dismiss-and-finish variant, it has no popup to close.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

class GuaranteeFinishListener implements View.OnClickListener {

	final HotelOrderGuaranteeActivity guaranteeActivity;

	GuaranteeFinishListener(HotelOrderGuaranteeActivity guaranteeActivity) {
		this.guaranteeActivity = guaranteeActivity;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.jintai.finish");
		guaranteeActivity.sendBroadcast(intent);
		guaranteeActivity.finish();
	}
}
