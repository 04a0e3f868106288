/*
 * Reacts to a row's checkbox in ChoosePassengerActivity.CustomerAdapter by opening
 * YinGongPassengersActivity for that row's passenger with CostCenter true. It forwards the "T"
 * type flag when the launching intent holds it.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;

class CostCenterCheckedListener implements
        CompoundButton.OnCheckedChangeListener {

    final ChoosePassengerActivity.CustomerAdapter itemContext;

    private final UserInfo passenger;

    CostCenterCheckedListener(ChoosePassengerActivity.CustomerAdapter itemContext, UserInfo passenger) {
        this.itemContext = itemContext;
        this.passenger = passenger;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing; only a check starts the next screen.
        if (isChecked) {
            Intent intent = new Intent(itemContext.activity, YinGongPassengersActivity.class);
            intent.putExtra("UserInfo", passenger);
            intent.putExtra("CostCenter", true);
            if (itemContext.activity.getIntent().getStringExtra("type") != null
                    && itemContext.activity.getIntent().getStringExtra("type").equals("T")) {
                intent.putExtra("type", "T");
            }
            itemContext.activity.startActivity(intent);
            // pickState is reset to 0 before the chooser finishes, after the next screen has been
            // started.
            itemContext.activity.pickState = 0;
            itemContext.activity.finish();

        }
    }
}
