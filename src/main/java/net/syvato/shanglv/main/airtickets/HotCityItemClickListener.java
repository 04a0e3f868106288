/*
 * Returns the tapped entry of intlRecentCities as the "city" extra with result code 1, then closes
 * the activity.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class HotCityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectACityActivity activity;

    HotCityItemClickListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // position indexes intlRecentCities directly with no header offset, so the grid's adapter
        // must present that list in order.
        bundle.putSerializable("city", activity.intlRecentCities.get(position));
        intent.putExtras(bundle);
        activity.setResult(1, intent);
        activity.finish();
    }
}
