/*
 * Switches the city picker to its domestic tab. It highlights buttonOne, dims buttonTwo, and shows
 * domListView while hiding intlListView.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

import net.syvato.shanglv.R;

class ListTabClickListener implements View.OnClickListener {
    final SelectACityActivity activity;

    ListTabClickListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buttonOne.setBackgroundResource(R.drawable.btn);
        activity.buttonOne.setTextColor(activity.getResources().getColor(R.color.white));
        activity.buttonTwo.setBackgroundResource(R.color.transparent);
        activity.buttonTwo.setTextColor(activity.getResources().getColor(R.color.main_small));
        // "D" is the value CityLetterSideBarListener tests to scroll the domestic list.
        activity.isDomc = "D";
        activity.domListView.setVisibility(View.VISIBLE);
        activity.intlListView.setVisibility(View.GONE);
    }
}
