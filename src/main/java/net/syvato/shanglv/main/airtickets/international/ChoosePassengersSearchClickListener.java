/*
 * Starts a fresh customer search when the right-hand button of the search field is tapped. It
 * resets paging to page 1, empties the customer list and rebinds it to the adapter, and turns off
 * load-more. It then starts loading and hides the soft keyboard. Other button actions are ignored.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;

class ChoosePassengersSearchClickListener implements ClickableButtonEditText.ClickListener {
    final IChoosePassengersActivity activity;

    ChoosePassengersSearchClickListener(IChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(ClickableButtonEditText.ClickListener.ActionType action) {
        if (action == ClickableButtonEditText.ClickListener.ActionType.RIGHT) {
            activity.isFrequentTravelers = false;
            activity.customerPageIndex = 1;
            // The list is emptied and rebound before loading starts, so the adapter no longer
            // holds rows from the previous search when the new load begins.
            activity.customers.clear();
            activity.customerListView.setPullLoadEnable(false);
            activity.customerAdapter.setData(activity.customers);
            activity.loadCustomerTravelers();
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow only hides the keyboard and never shows it. It only runs
            // while the input method is active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.customerListView.getWindowToken(), 0);
            }
        }
    }
}
