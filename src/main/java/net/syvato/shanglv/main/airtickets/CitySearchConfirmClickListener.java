/*
 * Confirms the search result. It scans domCities for the first entry whose name equals
 * currentCity, returns it as the "city" extra with result code 1, and closes the activity.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CitySearchConfirmClickListener implements View.OnClickListener {
    final SelectACityActivity activity;

    CitySearchConfirmClickListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no matching name, the loop ends without a result and the activity stays open.
        for (int i = 0; i < activity.domCities.size(); i++) {
            if (activity.domCities.get(i).getCityName().equals(activity.currentCity)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("city", activity.domCities.get(i));
                intent.putExtras(bundle);
                activity.setResult(1, intent);
                activity.finish();
                // The break keeps the earliest entry when names repeat.
                break;
            }
        }
    }
}
