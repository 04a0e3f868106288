/*
 * Runs a fresh custom passenger search when the right-side button of the search field fires. It
 * resets paging to page 1, empties the shown list, reloads, then hides the keyboard.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;

class SearchActionListener implements ClickableButtonEditText.ClickListener {
    final ChoosePassengersActivity activity;

    SearchActionListener(ChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchAction(ActionType actionType) {
        // Other action types are ignored.
        if (actionType == ActionType.RIGHT) {
            activity.isFrequentTab = false;
            activity.customPageIndex = 1;
            activity.selectablePassengers.clear();
            // Pull-to-load is switched off while the list is empty, and the adapter is rebound to
            // the cleared list before the new load starts.
            activity.selectableList.setPullLoadEnable(false);
            activity.selectableAdapter.setItems(activity.selectablePassengers);
            activity.loadCustomPassengers();
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.selectableList.getWindowToken(), 0);
            }
        }
    }
}
