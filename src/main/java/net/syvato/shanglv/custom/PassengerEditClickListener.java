/*
 * Opens an edit screen for one passenger row of ChoosePassengerActivity.PassengerAdapter, choosing
 * the target from the activity's publicOrPrivate value. Both branches pass the passenger as
 * "UserInfo" and forward the "T" type flag when the launching intent carries it.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;
import net.syvato.shanglv.main.my.YinSiPassengersActivity;

class PassengerEditClickListener implements View.OnClickListener {

    final ChoosePassengerActivity.PassengerAdapter rowContext;
    private final UserInfo passenger;

    PassengerEditClickListener(ChoosePassengerActivity.PassengerAdapter rowContext,
                               UserInfo passenger) {
        this.rowContext = rowContext;
        this.passenger = passenger;
    }

    @Override
    public void onClick(View v) {
        // The value "2" leads to YinSiPassengersActivity, started from the adapter's context; any
        // other value leads to YinGongPassengersActivity, started from the activity.
        if (rowContext.activity.publicOrPrivate.equals("2")) {
            Intent intent = new Intent(rowContext.context,
                    YinSiPassengersActivity.class);
            intent.putExtra("UserInfo", passenger);
            if (rowContext.activity.getIntent().getStringExtra("type") != null
                    && rowContext.activity.getIntent().getStringExtra("type")
                    .equals("T")) {
                intent.putExtra("type", "T");
            }
            rowContext.context.startActivity(intent);
        } else {
            Intent intent = new Intent(rowContext.activity,
                    YinGongPassengersActivity.class);
            intent.putExtra("UserInfo", passenger);
            // CostCenter is false here, while the checkbox and item-select listeners on the same
            // screen set it to true.
            intent.putExtra("CostCenter", false);
            if (rowContext.activity.getIntent().getStringExtra("type") != null
                    && rowContext.activity.getIntent().getStringExtra("type")
                    .equals("T")) {
                intent.putExtra("type", "T");
            }
            rowContext.activity.startActivity(intent);
        }
    }
}
