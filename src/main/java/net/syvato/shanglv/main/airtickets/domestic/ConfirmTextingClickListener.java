/*
 * Returns the chosen contacts to the caller: it packs the activity's users list under
 * "commonUsers", sets result code 1 and finishes.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ConfirmTextingClickListener implements View.OnClickListener {

	final ChooseTextingActivity activity;

	ConfirmTextingClickListener(ChooseTextingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// The cast throws ClassCastException at run time if the list's class is not Serializable.
		intent.putExtra("commonUsers",
				(Serializable) activity.users);
		activity.setResult(1, intent);
		activity.finish();
	}
}
