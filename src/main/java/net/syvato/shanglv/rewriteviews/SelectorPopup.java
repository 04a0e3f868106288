package net.syvato.shanglv.rewriteviews;

import android.content.Context;

/**
 * The list popup under the name whose DismissCallback some callers hand to ListPopup.
 */
public class SelectorPopup extends ListPopup {
    public SelectorPopup(Context context) {
        super(context);
    }
}
