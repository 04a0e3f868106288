/*
 * Cancel handler for a confirm dialog on the commonly used address editor; it only dismisses the
 * dialog, so nothing is deleted and the editor screen stays open.
 */
package net.syvato.shanglv.main.my;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 * Cancel listener for the confirm dialog; dismisses the dialog.
 */
class DialogCancelListener implements ConfirmDialog.CancelListener {
    final EditorCommonlyUsedAddressActivity activity;
    private final ConfirmDialog             dialog;

    DialogCancelListener( EditorCommonlyUsedAddressActivity activity, ConfirmDialog dialog ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel( Context context ) {
        dialog.dismiss();
    }
}
