/*
 * On click, hands the root layout, content layout and popup it was built with to
 * WheelPopupHelper.hidePopup, the same call that PopupCloseListener makes.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.util.WheelPopupHelper;

// PopupDismissListener类作用：关闭弹窗的监听器
class PopupDismissListener implements View.OnClickListener {
    final FillOrderActivity activity;
    /**
     * Nothing is looked up at click time; these final references decide which popup views a click
     * passes on, so one instance serves one popup.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    PopupDismissListener(FillOrderActivity activity, RelativeLayout rootLayout, LinearLayout contentLayout, PopupWindow popupWindow) {
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        WheelPopupHelper.hidePopup(activity, rootLayout, contentLayout, popupWindow);
    }
}
