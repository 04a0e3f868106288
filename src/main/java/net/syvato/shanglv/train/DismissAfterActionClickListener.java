/*
 * On click, calls the activity's submitOrder with "1" and an empty string, then closes the popup;
 * the submit call runs before the dismiss.
 */
package net.syvato.shanglv.train;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗操作后关闭监听器
 */
class DismissAfterActionClickListener implements View.OnClickListener {
    final TrainOrderActivity activity;
    private final PopupWindow popupWindow;

    DismissAfterActionClickListener(TrainOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder("1", "");
        popupWindow.dismiss();
    }
}
