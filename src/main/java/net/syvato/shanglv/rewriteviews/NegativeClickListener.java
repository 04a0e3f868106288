/*
 * Handles ConfirmDialog's negative button: it runs negativeCallback with the dialog's context when
 * that callback is set, and then dismisses the dialog either way.
 */
package net.syvato.shanglv.rewriteviews;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final ConfirmDialog holder;

    NegativeClickListener(ConfirmDialog confirmDialog) {
        this.holder = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.negativeCallback!=null) this.holder.negativeCallback.onConfirm(this.holder.context);
        this.holder.dialog.dismiss();
    }
}
