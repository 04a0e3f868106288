/*
 * Handles the check box in a passenger row. When it becomes checked, the listener sends the stored
 * user's info to YinGongPassengersActivity with the CostCenter flag set, then closes the choosing
 * activity; unchecking does nothing.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;

class CostCenterCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChoosePassengersActivity.SelectablePassengerAdapter holder;
    private final UserInfo userInfo;

    CostCenterCheckListener(ChoosePassengersActivity.SelectablePassengerAdapter holder, UserInfo userInfo) {
        this.holder = holder;
        this.userInfo = userInfo;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Intent intent = new Intent(
                    holder.activity, YinGongPassengersActivity.class);
            intent.putExtra("UserInfo", userInfo);
            intent.putExtra("CostCenter", true);
            // Type H from the launching intent is passed on; any other or missing type is not
            // forwarded.
            if (holder.activity.getIntent().getStringExtra("type") != null
                    && holder.activity.getIntent().getStringExtra("type").equals("H")) {
                intent.putExtra("type", "H");
            }
            holder.activity.startActivity(intent);
            // finishAnimation is zeroed before finish() is called.
            holder.activity.finishAnimation = 0;
            holder.activity.finish();
        }
    }
}
