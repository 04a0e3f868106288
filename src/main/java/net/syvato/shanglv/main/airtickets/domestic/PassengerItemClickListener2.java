/*
 * Opens YinGongPassengersActivity for a tapped passenger row that is not yet checked, handing over
 * that passenger from the activity's selectablePassengers list, then finishes the choosing
 * activity.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import java.io.Serializable;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;

class PassengerItemClickListener2 implements
        AdapterView.OnItemClickListener {

    final ChoosePassengersActivity activity;

    PassengerItemClickListener2(ChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Row 0 is not a passenger and is ignored.
        if (position == 0) {
            return;
        }
        CheckBox ch = (CheckBox) view.findViewById(R.id.checkbox);
        // Rows without a check box, or whose box is already checked, start nothing.
        if (ch == null || ch.isChecked()) {
            return;
        }
        Intent intent = new Intent(activity,
                YinGongPassengersActivity.class);
        // The list index is the row position minus two, so row 2 maps to index 0 and row 5 to
        // index 3.
        intent.putExtra("UserInfo", (Serializable) activity.selectablePassengers.get(position - 2));
        intent.putExtra("CostCenter", true);
        if (activity.getIntent().getStringExtra("type") != null
                && activity.getIntent().getStringExtra("type").equals("H")) {
            intent.putExtra("type", "H");
        }
        activity.startActivity(intent);
        activity.finishAnimation = 0;
        activity.finish();
    }
}
