/*
 * Makes the same hidePopup call with the same four arguments as PopupConfirmClickListener; the
 * click only hides the popup and changes no screening selection or list content.
 */
package net.syvato.shanglv.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.util.WheelPopupHelper;

/**
 * 点击后关闭弹窗的监听器
 */
class PopupResetClickListener implements View.OnClickListener {
    final TrainListActivity activity;
    private final RelativeLayout filterLayout;
    private final LinearLayout expandLayout;
    private final PopupWindow popupWindow;

    PopupResetClickListener(TrainListActivity activity, RelativeLayout filterLayout, LinearLayout expandLayout, PopupWindow popupWindow) {
        this.activity = activity;
        this.filterLayout = filterLayout;
        this.expandLayout = expandLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        WheelPopupHelper.hidePopup(activity, filterLayout, expandLayout, popupWindow);
    }
}
