/*
 * Applies the airport chosen on the subway picker's wheel. The title is updated and the subway
 * lines are requested again for that airport.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.WheelView;

class SubwayPopupOkListener implements View.OnClickListener {

    final SubwayActivity activity;
    private final WheelView wheelView;
    private final RelativeLayout layout;
    private final LinearLayout layoutContainer;
    private final PopupWindow window;

    SubwayPopupOkListener(SubwayActivity activity, WheelView wheelView, RelativeLayout layout, LinearLayout layoutContainer, PopupWindow window) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.layout = layout;
        this.layoutContainer = layoutContainer;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The title reuses the airport_subway format string that initViews uses, now filled with
        // the name chosen on the wheel.
        activity.titleMiddleText.setText(String.format(activity.getResources().getString(R.string.airport_subway), wheelView.getSeletedItem()));
        // The index must be saved before requestSubwayInfo, because that method reads
        // selectedAirportIndex to build the CityAT field.
        activity.selectedAirportIndex = wheelView.getSeletedIndex();
        activity.hidePopup(layout, layoutContainer, window);
        // The request starts while the closing animation is still running. It clears both bus
        // lists at once.
        activity.requestSubwayInfo();
    }
}
