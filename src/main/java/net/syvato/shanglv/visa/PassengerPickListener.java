/*
 * Toggles the tapped row's checkbox, then broadcasts that row's passenger within the app and
 * closes the chooser.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import java.io.Serializable;

import net.syvato.shanglv.R;

class PassengerPickListener implements AdapterView.OnItemClickListener {
    final ChoosePassengerActivity activity;

    PassengerPickListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox box = (CheckBox)view.findViewById(R.id.checkbox);
        // The toggle only changes the row's look before the activity finishes; the broadcast below
        // is sent whatever the new state is.
        box.setChecked(!box.isChecked());

        Intent intent = new Intent();
        // List positions run one ahead of passengers, so position 1 sends passengers index 0.
        intent.putExtra("UserInfo", (Serializable) activity.passengers.get(position - 1));
        intent.setAction("com.jintai.refresh.userinfo");
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
