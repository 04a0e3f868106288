/*
 * Opens the editor for one passenger row of the chooser's adapter, forwarding that row's UserInfo.
 * The activity's travelType decides between the private and the business passenger screen. A
 * "type" of "T" on the chooser's own intent is passed on to either screen.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.YinGongPassengersActivity;
import net.syvato.shanglv.main.my.YinSiPassengersActivity;

class PassengerOpenClickListener implements View.OnClickListener {
    final ChoosePassengerActivity.PassengerListAdapter owner;
    private final UserInfo passenger;

    PassengerOpenClickListener(ChoosePassengerActivity.PassengerListAdapter owner, UserInfo passenger) {
        this.owner = owner;
        this.passenger = passenger;
    }

    @Override
    public void onClick(View v) {
        // travelType must be non-null because equals is called on it; any value other than "2"
        // takes the business branch.
        if(owner.activity.travelType.equals("2")){//因私
            Intent intent = new Intent(owner.context,
                    YinSiPassengersActivity.class);
            intent.putExtra("UserInfo", passenger);
            if (owner.activity.getIntent().getStringExtra("type") != null && owner.activity.getIntent().getStringExtra("type").equals("T") ){
                intent.putExtra("type", "T");
            }
            // The private branch starts its screen through the adapter's context, while the
            // business branch below uses the activity.
            owner.context.startActivity(intent);
        }else {
            Intent intent = new Intent(owner.activity,
                    YinGongPassengersActivity.class);
            intent.putExtra("UserInfo", passenger);
            // CostCenter is false here, unlike the checkbox and search-result paths, which pass
            // true.
            intent.putExtra("CostCenter", false);
            if (owner.activity.getIntent().getStringExtra("type") != null && owner.activity.getIntent().getStringExtra("type").equals("T") ){
                intent.putExtra("type", "T");
            }
            owner.activity.startActivity(intent);
        }
    }
}
