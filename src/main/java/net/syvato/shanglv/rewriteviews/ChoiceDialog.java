package net.syvato.shanglv.rewriteviews;

import android.content.Context;

/**
 * The confirm popup under the name whose listener types (ChoiceOkListener, CancelListener) some
 * callers hand to ConfirmDialog.
 */
public class ChoiceDialog extends ConfirmDialog {
    public ChoiceDialog(Context context) {
        super(context);
    }
}
