/*
 * Records the tapped list position as the selected requirement and tells the adapter to mark it. A
 * tap on position 0 is ignored and leaves the previous choice in place.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;

class SpecialRequirementsItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialRequirementsActivity activity;

    SpecialRequirementsItemClickListener(SpecialRequirementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            // The raw list position is stored without the minus-one shift the room list applies,
            // so the confirm screen returns that same position.
            activity.selectedRequirement = position;
            activity.adapter.setSelectedPosition(activity.selectedRequirement);
        }
    }
}
