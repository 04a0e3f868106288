/*
 * Records the tapped row of the count picker as bxChoice and highlights that row.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.ScreeningListAdapter;

class InsuranceCountClickListener implements AdapterView.OnItemClickListener {
    final FillOrderActivity activity;
    private final ScreeningListAdapter insurancePicker;

    InsuranceCountClickListener(FillOrderActivity activity, ScreeningListAdapter insurancePicker) {
        this.activity = activity;
        this.insurancePicker = insurancePicker;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position is the count itself: ProductApplyListener stores it as the edited
        // passenger's insCount, so row 2 gives "2", and row 0 makes it clear that passenger's
        // insurance instead.
        activity.bxChoice = position;
        insurancePicker.setSelectedPosition(position);
    }
}
