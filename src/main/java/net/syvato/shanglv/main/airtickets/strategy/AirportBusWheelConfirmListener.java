/*
 * Confirm handler for the bus wheel popup: it writes the wheel's chosen item into the activity
 * title through the airport_bus format string, stores the chosen index on the activity, closes the
 * popup and then calls showNetworkPrompt.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.WheelView;

class AirportBusWheelConfirmListener implements View.OnClickListener {
    final AirportShuttleBusActivity activity;

    private final RelativeLayout container;
    private final LinearLayout contentLayout;
    private final PopupWindow popup;
    private final WheelView wheel;

    AirportBusWheelConfirmListener(final AirportShuttleBusActivity activity,final WheelView wheel, final RelativeLayout container,
                    final LinearLayout contentLayout, final PopupWindow popup) {
        this.activity = activity;
   
        this.wheel = wheel;
        this.container = container;
        this.contentLayout = contentLayout;
        this.popup = popup;
    }

    @Override
	public void onClick(View v) {
		activity.titleMiddleView.setText(String.format(activity.getResources()
				.getString(R.string.airport_bus), wheel.getSeletedItem()));
		// The index is stored before dismissPopup and showNetworkPrompt run, so it is already set
		// when those two activity methods are called.
		activity.selectedIndex = wheel.getSeletedIndex();
		activity.dismissPopup(container, contentLayout, popup);
		activity.showNetworkPrompt();
	}

}
