/*
 * Handles ConfirmDialog's positive button: it runs positiveCallback with the dialog's context when
 * that callback is set, and then dismisses the dialog either way.
 */
package net.syvato.shanglv.rewriteviews;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final ConfirmDialog holder;

    PositiveClickListener(ConfirmDialog confirmDialog) {
        this.holder = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.positiveCallback!=null) this.holder.positiveCallback.onConfirm(this.holder.context);
        this.holder.dialog.dismiss();
    }
}
