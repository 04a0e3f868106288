/*
 * On click, forwards the root layout, content layout and popup captured at construction to
 * WheelPopupHelper.hidePopup, as PopupCloseListener does.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.util.WheelPopupHelper;

/**
 * 关闭弹窗的监听器
 */
class SecondPopupCloseListener implements View.OnClickListener {
    final FillOrderActivity activity;
    /**
     * These final references are set once in the constructor and decide which popup views each
     * click hands to hidePopup.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    SecondPopupCloseListener(FillOrderActivity activity, RelativeLayout rootLayout, LinearLayout contentLayout, PopupWindow popupWindow) {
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
