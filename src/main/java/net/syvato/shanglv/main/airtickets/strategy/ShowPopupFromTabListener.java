/*
 * Click handler that passes its stored container, content layout and PopupWindow to
 * AirportShuttleBusActivity.dismissPopup, just as ShowPopupClickListener does.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class ShowPopupFromTabListener implements View.OnClickListener {
    final AirportShuttleBusActivity activity;

    private final RelativeLayout container;
    private final LinearLayout contentLayout;
    private final PopupWindow popup;

	ShowPopupFromTabListener(
			final AirportShuttleBusActivity activity,
			final RelativeLayout container, final LinearLayout contentLayout,
			final PopupWindow popup) {
		this.activity = activity;
		this.container = container;
		this.contentLayout = contentLayout;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// All three views come from the constructor, so each instance acts only on the popup it
		// was built with.
		activity.dismissPopup(container, contentLayout, popup);
	}

}
