/*
 * Item-click listener that holds a reference to the admin-region activity; its click handler has
 * an empty body, so selecting a row runs no code here.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;

class AdminRegionItemClickListener2 implements AdapterView.OnItemClickListener {

    AdminRegionItemClickListener2(HotelAdminRegionActivity activity) {
        this.activity = activity;
    }

    final HotelAdminRegionActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }
}
