/*
 * Closes the popup window it was built with when the bound view is clicked, without touching any
 * order state.
 */
package net.syvato.shanglv.train;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 点击关闭弹窗监听器
 */
class CancelPopupClickListener implements View.OnClickListener {
    final TrainOrderActivity activity;
    private final PopupWindow popupWindow;

    CancelPopupClickListener(TrainOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
