/*
 * Closes the list screen's popup through WheelPopupHelper.hidePopup, passing the filter and expand
 * layouts along with the popup; it applies no selection, unlike ScreeningConfirmClickListener,
 * which filters the list before calling the same helper.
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
class PopupConfirmClickListener implements View.OnClickListener {
    final TrainListActivity activity;
    private final RelativeLayout filterLayout;
    private final LinearLayout expandLayout;
    private final PopupWindow popupWindow;

    PopupConfirmClickListener(TrainListActivity activity, RelativeLayout filterLayout, LinearLayout expandLayout, PopupWindow popupWindow) {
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
