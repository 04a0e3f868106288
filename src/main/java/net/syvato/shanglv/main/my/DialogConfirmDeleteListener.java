/*
 * Confirm handler that removes the edited address through the database helper and closes the
 * editor with RESULT_OK.
 */
package net.syvato.shanglv.main.my;

import android.app.Activity;
import android.content.Context;

import app.db.CommonlyUsedAddressHelper;
import app.util.Logger;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 * Confirm listener for the confirm dialog; dismisses the dialog, deletes the edited address
 * through CommonlyUsedAddressHelper and then calls finishWithResult with RESULT_OK.
 */
class DialogConfirmDeleteListener implements ConfirmDialog.ChoiceOkListener {
    final EditorCommonlyUsedAddressActivity activity;
    private final ConfirmDialog             dialog;

    DialogConfirmDeleteListener( EditorCommonlyUsedAddressActivity activity, ConfirmDialog dialog ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm( Context context ) {
        // The dialog is dismissed first, so it closes even if the deletion below throws.
        dialog.dismiss();
        try {
            CommonlyUsedAddressHelper commonlyUsedHelper = new CommonlyUsedAddressHelper( context );
            commonlyUsedHelper.open();
            commonlyUsedHelper.delete( activity.addressInfo );
            commonlyUsedHelper.close();
            // Reached only after open, delete and close all succeed; any exception is logged and
            // the editor stays open without setting a result.
            activity.finishWithResult( Activity.RESULT_OK );
        }
        catch ( Exception e ) {
            Logger.error( getClass().getName(), e.toString() );
        }
    }

}
