package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

class HotelDetailsPopupConfirmListener implements View.OnClickListener {
    final HotelDetailsActivity activity;

    private final PopupWindow popupWindow;

    HotelDetailsPopupConfirmListener(HotelDetailsActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Applies the pending tab choices to bedFilter and mealFilter, then the room list is
        // rebuilt.
        popupWindow.dismiss();
        activity.bedFilter = activity.pendingBedFilter;
        activity.mealFilter = activity.pendingMealFilter;
        activity.roomAdapter.setRooms(activity.getFilteredRooms());
    }
}
