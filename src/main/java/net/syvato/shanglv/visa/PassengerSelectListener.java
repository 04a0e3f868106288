/*
 * Handles taps on search results. An unchecked row opens YinGongPassengersActivity for that
 * passenger with CostCenter true and forwards a "T" type from the chooser's intent. It then resets
 * pendingIndex to 0 and closes the chooser.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import java.io.Serializable;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;

class PassengerSelectListener implements AdapterView.OnItemClickListener {
    final ChoosePassengerActivity activity;

    PassengerSelectListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                                                long id) {
        // A tap at position 0 never maps to a search result.
        if (position == 0) {
            return;
        }
        CheckBox checkbox = ((CheckBox) v.findViewById(R.id.checkbox));
        // Rows that have no checkbox view, or whose checkbox is already checked, do nothing.
        if (checkbox != null && !checkbox.isChecked()) {

            Intent intent = new Intent(activity, YinGongPassengersActivity.class);
            intent.putExtra("UserInfo",
                    (Serializable)activity.searchResults.get(position - 2));
            intent.putExtra("CostCenter", true);
            if (activity.getIntent().getStringExtra("type") != null && activity.getIntent().getStringExtra("type").equals("T") ){
                intent.putExtra("type", "T");
            }

            activity.startActivity(intent);
            activity.pendingIndex = 0;
            activity.finish();
        }
    }
}
