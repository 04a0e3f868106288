/*
 * Closes the given popup on click and does nothing else; the stored activity reference is not used
 * by the click.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
    final VisaFillOrderActivity activity;
    private final PopupWindow window;

    DismissPopupClickListener(VisaFillOrderActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
