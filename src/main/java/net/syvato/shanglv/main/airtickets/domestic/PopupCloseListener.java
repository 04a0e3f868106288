/*
 * On each click, passes the root layout, content layout and popup captured at construction to
 * WheelPopupHelper.hidePopup.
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
class PopupCloseListener implements View.OnClickListener {
    final FillOrderActivity activity;
    /**
     * The three references are fixed when the listener is built, so an instance always acts on the
     * popup it was created with.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    PopupCloseListener(FillOrderActivity activity, RelativeLayout rootLayout, LinearLayout contentLayout, PopupWindow popupWindow) {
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
