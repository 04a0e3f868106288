/*
 * Handles taps on rows of the customer list on the passenger choosing screen. If a tapped row is
 * unchecked and its customer has no identity papers, a toast is shown. Otherwise the customer is
 * sent to IYinGongPassengersNewActivity with CostCenter true, and the choosing screen closes. Taps
 * at position 0 and rows whose checkbox is already checked are ignored.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import java.io.Serializable;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.IYinGongPassengersNewActivity;

class ChoosePassengerItemClickListener implements AdapterView.OnItemClickListener {
    final IChoosePassengersActivity activity;

    ChoosePassengerItemClickListener(IChoosePassengersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are offset by two from the customers list, so a tap at position 2 reads
        // customers[0].
        if (position != 0) {

            CheckBox checkBox = ((CheckBox) view.findViewById(R.id.checkbox));
            // A row without a checkbox view gives null here, and the tap is then ignored.
            if (checkBox != null && !checkBox.isChecked()) {
                if ((activity.customers.get(position - 2).getUserPaperInfos()).size() == 0) {
                    Toast.makeText(activity, "选择乘客不存在证件信息，请在后台进行维护。", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity,
                            IYinGongPassengersNewActivity.class);
                    intent.putExtra("UserInfo", (Serializable) activity.customers.get(position - 2));
                    intent.putExtra("CostCenter", true);
                    activity.startActivity(intent);
                    // finishAnimation 0 closes without the slide-out transition whenever
                    // a passenger was picked here.
                    activity.finishAnimation = 0;
                    activity.finish();
                }
            }
        }
    }
}
