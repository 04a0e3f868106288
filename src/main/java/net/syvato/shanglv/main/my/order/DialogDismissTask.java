/*
 * TimerTask for OrderDetailActivity that closes the ToastPopup if it is still shown, then reports
 * RESULT_OK and finishes the activity.
 */
package net.syvato.shanglv.main.my.order;

import android.app.Activity;

import java.util.TimerTask;

import net.syvato.shanglv.rewriteviews.ToastPopup;

class DialogDismissTask extends TimerTask {
    private final ToastPopup dialog;
    final OrderDetailActivity activity;

    DialogDismissTask(OrderDetailActivity activity, ToastPopup dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()){
            dialog.dismiss();
        }

        // The result and finish happen whether or not the popup was still visible.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
