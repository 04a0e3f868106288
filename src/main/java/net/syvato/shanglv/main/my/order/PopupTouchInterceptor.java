package net.syvato.shanglv.main.my.order;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor of the refund detail popup. It consumes nothing, so every touch goes on to the
 * popup, and an outside touch closes it.
 */
class PopupTouchInterceptor implements View.OnTouchListener {

	final Activity activity;

	PopupTouchInterceptor(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
