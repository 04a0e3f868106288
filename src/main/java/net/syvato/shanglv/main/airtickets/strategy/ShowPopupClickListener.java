/*
 * Click handler that passes its stored container, content layout and PopupWindow to
 * AirportShuttleBusActivity.dismissPopup, the same call the bus wheel confirm listener makes.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class ShowPopupClickListener implements View.OnClickListener {
    final AirportShuttleBusActivity activity;

    private final RelativeLayout container;
    private final LinearLayout contentLayout;
    private final PopupWindow popup;

	ShowPopupClickListener(
			AirportShuttleBusActivity airportShuttleBusActivity,
			RelativeLayout container, LinearLayout contentLayout,
			PopupWindow popup) {
		this.activity = airportShuttleBusActivity;
		this.container = container;
		this.contentLayout = contentLayout;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// All three views come from the constructor, so the listener only ever acts on the popup
		// it was built with.
		activity.dismissPopup(container, contentLayout, popup);
	}

}
