/*
 * Handles OkDialog's OK button: it runs the callback with the dialog's context when one is set,
 * and then dismisses the popup.
 */
package net.syvato.shanglv.rewriteviews;

import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
    final OkDialog owner;

    DialogOkClickListener(OkDialog okDialog) {
        this.owner = okDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.callback!=null) this.owner.callback.onOk(this.owner.context);
        this.owner.dialog.dismiss();
    }
}
