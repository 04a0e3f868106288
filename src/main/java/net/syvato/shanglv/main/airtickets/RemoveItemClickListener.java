/*
 * Confirm action of the delete dialog. It removes the inquiry row at the stored index, hands the
 * list back to the adapter, and then dismisses the dialog popup.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.PopupWindow;

class RemoveItemClickListener implements View.OnClickListener {
    private final int index;
    private final PopupWindow popupWindow;
    final QueryFragment fragment;

    RemoveItemClickListener(QueryFragment fragment, int index, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.index = index;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // index is fixed when the dialog is built; if the list has become shorter since,
        // remove(int) throws IndexOutOfBoundsException.
        fragment.inquiryInfos.remove(index);
        // The adapter is given the list again so the row disappears from the screen.
        fragment.adapter.setInquiries(fragment.inquiryInfos);
        popupWindow.dismiss();
    }
}
