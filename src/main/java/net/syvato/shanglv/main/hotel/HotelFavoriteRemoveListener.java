/*
 * Removes the current hotel from the saved collection by its hotel ID. It then restores the
 * unsaved icon, clears isFavorite, closes the confirming popup and shows a toast anchored to the
 * clicked view.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

import app.db.HotelDao;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.ToastPopup;

class HotelFavoriteRemoveListener implements View.OnClickListener {
    final HotelDetailsActivity activity;

    private final PopupWindow popupWindow;

    HotelFavoriteRemoveListener(HotelDetailsActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        HotelDao.deleteCollection(activity, activity.hotelInfo.getHotelID());
        activity.setPhoneIcon(R.drawable.icon_sc);
        // The flag and the icon are updated together so that the icon always matches what
        // isFavorite says.
        activity.isFavorite = false;
        popupWindow.dismiss();
        // The toast is shown after the dismiss and is anchored to v, the view inside the popup
        // that was clicked.
        new ToastPopup(activity).setMessage("删除收藏成功").show(v);
    }
}
