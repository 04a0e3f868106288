/*
 * Switches the city picker to its international tab. It highlights buttonTwo, dims buttonOne, and
 * shows intlListView in place of domListView.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;

import net.syvato.shanglv.R;

class GridTabClickListener implements View.OnClickListener {
    final SelectACityActivity activity;

    GridTabClickListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buttonTwo.setBackgroundResource(R.drawable.btn);
        activity.buttonTwo.setTextColor(activity.getResources().getColor(R.color.white));
        activity.buttonOne.setBackgroundResource(R.color.transparent);
        activity.buttonOne.setTextColor(activity.getResources().getColor(R.color.main_small));
        // Any isDomc value other than "D" makes CityLetterSideBarListener scroll intlListView.
        activity.isDomc = "";
        activity.domListView.setVisibility(View.GONE);
        activity.intlListView.setVisibility(View.VISIBLE);
    }
}
