/*
 * Closes the OkDialog's popup when its container view is tapped, without running the OK callback.
 */
package net.syvato.shanglv.rewriteviews;

import android.view.View;

class DialogContainerClickListener implements View.OnClickListener {
    final OkDialog owner;

    DialogContainerClickListener(OkDialog okDialog) {
        this.owner = okDialog;
    }

    @Override
    public void onClick(View v) {
        this.owner.dialog.dismiss();
    }
}
