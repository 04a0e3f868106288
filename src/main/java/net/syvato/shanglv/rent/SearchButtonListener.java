/*
 * Acts only on the right-hand button of the search field in RentSelectPassengerZuzhi. It restarts
 * paging at page 1, empties the user list and hands it to the adapter, and turns off load-more. It
 * then reloads cost centers and hides the soft keyboard.
 */
package net.syvato.shanglv.rent;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import net.syvato.shanglv.rewriteviews.ClickableButtonEditText;

class SearchButtonListener implements ClickableButtonEditText.ClickListener {
	final RentSelectPassengerZuzhi activity;
	
	SearchButtonListener(RentSelectPassengerZuzhi activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(ClickableButtonEditText.ClickListener.ActionType type) {
		if (type == ClickableButtonEditText.ClickListener.ActionType.RIGHT) {
			activity.pagerIndex = 1;
			activity.users.clear();
			activity.listView.setPullLoadEnable(false);
			activity.adapter.setUsers(activity.users);
			activity.loadCostCenters();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// hideSoftInputFromWindow only hides the keyboard and never shows it.
			if (imm.isActive()) {
				// The keyboard is dismissed using the list view's window token.
				imm.hideSoftInputFromWindow(activity.listView.getWindowToken(), 0);
			}
		}
	}
}
