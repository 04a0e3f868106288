/*
 * Closes its popup when any item in the attached list is clicked; the position and id are ignored,
 * so every row acts the same.
 */
package net.syvato.shanglv.train;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * 弹窗选项点击后关闭监听器
 */
class DismissPopupItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    private final PopupWindow popupWindow;

    DismissPopupItemClickListener(Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        popupWindow.dismiss();
    }
}
