/*
 * Flips the checkbox of a tapped row in the passenger list, so the whole row works as the toggle.
 */
package net.syvato.shanglv.custom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import net.syvato.shanglv.R;

class PassengerItemToggleListener implements AdapterView.OnItemClickListener {

    final ChoosePassengerActivity activity;

    PassengerItemToggleListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View convertView,
                            int position, long id) {
        CheckBox checkBox = (CheckBox) convertView
                .findViewById(R.id.checkbox);
        // Changing the box through setChecked fires any change listener on it, such as
        // PassengerSelectCheckListener, which stores the flag on the passenger.
        checkBox.setChecked(!checkBox.isChecked());

    }
}
