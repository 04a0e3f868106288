package net.syvato.shanglv.rewriteviews;

import android.content.Context;

/**
 * The OK popup under the name whose OkCallback some callers hand to OkDialog.setCallback.
 */
public class MessageDialog extends OkDialog {
    public MessageDialog(Context context) {
        super(context);
    }
}
