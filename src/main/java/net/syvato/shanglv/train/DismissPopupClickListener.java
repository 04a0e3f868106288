/*
 * Closes its popup on click; because it takes any Activity rather than the order page, screens
 * other than the order page can use it.
 */
package net.syvato.shanglv.train;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 点击关闭弹窗监听器
 */
class DismissPopupClickListener implements View.OnClickListener {
    final Activity activity;
    private final PopupWindow popupWindow;

    DismissPopupClickListener(Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
