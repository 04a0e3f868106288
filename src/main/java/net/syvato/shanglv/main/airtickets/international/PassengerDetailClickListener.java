/*
 * Opens a passenger's editor from the passenger adapter, picking the screen by the choosing
 * activity's travelType. A value of "2" opens IYinSiPassengersActivity. Any other value opens
 * IYinGongPassengersActivity with CostCenter false.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.IYinGongPassengersActivity;
import net.syvato.shanglv.main.my.IYinSiPassengersActivity;

class PassengerDetailClickListener implements View.OnClickListener {
    final IChoosePassengersActivity.PassengerAdapter owner;

    private final UserInfo userInfo;

    PassengerDetailClickListener(IChoosePassengersActivity.PassengerAdapter owner, UserInfo userInfo) {
        this.owner = owner;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // travelType must be non-null, because equals is called on it. The adapter's context, not
        // the activity, starts the chosen screen.
        if(owner.activity.travelType.equals("2")){
            Intent intent = new Intent(owner.context, IYinSiPassengersActivity.class);
            intent.putExtra("UserInfo", userInfo);
            owner.context.startActivity(intent);
        }else{
            Intent intent = new Intent(owner.context, IYinGongPassengersActivity.class);
            intent.putExtra("UserInfo", userInfo);
            intent.putExtra("CostCenter", false);
            owner.context.startActivity(intent);
        }
    }
}
