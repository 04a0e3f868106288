/*
 * Starts a fresh customer search when the right-hand action of the ClickableButtonEditText is
 * chosen, then hides the keyboard.
 */
package net.syvato.shanglv.custom;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;

class SearchActionListener implements ClickableButtonEditText.ClickListener {

    final ChoosePassengerActivity activity;

    SearchActionListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionSelected(ClickableButtonEditText.ClickListener.ActionType actionType) {
        // Any other action type is ignored.
        if (actionType == ClickableButtonEditText.ClickListener.ActionType.RIGHT) {
            activity.isPassengerList = false;
            activity.customerPageIndex = 1;
            // The list is emptied, redrawn and has load-more turned off before page 1 is loaded,
            // so old results do not stay mixed with the new ones.
            activity.customers.clear();
            activity.customerListView.setPullLoadEnable(false);
            activity.customerAdapter.updateItems(activity.customers);
            activity.loadCustomers();
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow only hides the keyboard and never shows it.
            if (imm.isActive()) {
                // The list view's window token identifies which window's keyboard is hidden.
                imm.hideSoftInputFromWindow(activity.customerListView.getWindowToken(), 0);
            }
        }
    }
}
