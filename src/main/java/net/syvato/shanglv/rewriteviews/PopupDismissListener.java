/*
 * Forwards the dismissal of ListPopup's window to its DismissCallback, which must be non-null by
 * then.
 */
package net.syvato.shanglv.rewriteviews;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ListPopup owner;

    PopupDismissListener(ListPopup listPopup) {
        this.owner = listPopup;
    }

    @Override
    public void onDismiss() {
        this.owner.listener.onDismissed();
    }
}
