/*
 * Handles taps on the customer list of ChoosePassengerActivity. An unchecked row opens
 * YinGongPassengersActivity for that customer with CostCenter true, resets pickState to 0 and
 * closes the chooser.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import java.io.Serializable;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;

class PassengerItemSelectListener implements AdapterView.OnItemClickListener {

    final ChoosePassengerActivity activity;

    PassengerItemSelectListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
                            long itemId) {
        // Position 0 is ignored, so no customer index is taken from it.
        if (position == 0) {
            return;
        }
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // A row without a checkbox, or one already checked, is left alone.
        if (checkBox != null && !checkBox.isChecked()) {
            Intent intent = new Intent(activity, YinGongPassengersActivity.class);
            // The list position is two ahead of the customers index, so position 3 reads
            // customers.get(1).
            intent.putExtra("UserInfo",
                    (Serializable) activity.customers.get(position - 2));
            intent.putExtra("CostCenter", true);
            if (activity.getIntent().getStringExtra("type") != null
                    && activity.getIntent().getStringExtra("type").equals("T")) {
                intent.putExtra("type", "T");
            }
            activity.startActivity(intent);
            activity.pickState = 0;
            activity.finish();
        }
    }

}
