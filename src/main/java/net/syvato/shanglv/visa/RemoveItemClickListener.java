/*
 * Deletes the traveller at a fixed index from the order's persons list, pushes the list to the
 * adapter, recomputes the total price and then closes the popup.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.widget.PopupWindow;

class RemoveItemClickListener implements View.OnClickListener {
    final VisaFillOrderActivity activity;
    private final int index;
    private final PopupWindow window;

    RemoveItemClickListener(VisaFillOrderActivity activity, int position, PopupWindow window) {
        this.activity = activity;
        this.index = position;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The index is captured when the listener is built, so it must still be in range at click
        // time; otherwise remove throws.
        activity.persons.remove(index);
        activity.personAdapter.setUsers(activity.persons);
        activity.updateTotalPrice();
        window.dismiss();
    }
}
