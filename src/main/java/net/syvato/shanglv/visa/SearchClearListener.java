/*
 * When the edit text's right-side button is tapped, clears the search. The results are emptied,
 * load-more is disabled, the adapter gets the empty list and the frequent-traveller list reloads
 * from page 1. Finally the soft keyboard is hidden. Taps on any other side are ignored.
 */
package net.syvato.shanglv.visa;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;

class SearchClearListener implements ClickableButtonEditText.ClickListener {
    final ChoosePassengerActivity activity;

    SearchClearListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(ActionType actionType) {
        // 清除查询
        if (actionType == ActionType.RIGHT) {
            activity.frequentMode = false;
            activity.searchPageIndex = 1;
            activity.searchResults.clear();
            activity.searchList.setPullLoadEnable(false);
            // The emptied list is pushed to the adapter so the old rows disappear before the
            // reload is started.
            activity.searchAdapter.updateItems(activity.searchResults);
            // 恢复
            activity.loadCusFrequentTravelers();

            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.searchList.getWindowToken(), 0);
            }
        }
    }
}
