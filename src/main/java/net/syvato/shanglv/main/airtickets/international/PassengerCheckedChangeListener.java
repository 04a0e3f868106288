/*
 * Reacts to a customer row checkbox in the passenger choosing adapter. When the checkbox becomes
 * checked and the customer has no identity papers, a toast is shown. Otherwise the customer is
 * sent to IYinGongPassengersNewActivity with CostCenter true, and the choosing screen finishes.
 * Unchecking does nothing.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.IYinGongPassengersNewActivity;

class PassengerCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final IChoosePassengersActivity.CustomerPassengerAdapter owner;

    private final UserInfo userInfo;

    PassengerCheckedChangeListener(IChoosePassengersActivity.CustomerPassengerAdapter owner, UserInfo userInfo) {
        this.owner = owner;
        this.userInfo = userInfo;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // An empty paper list blocks the hand-off, and the checkbox stays checked because
            // nothing here resets it.
            if ((userInfo.getUserPaperInfos()).size() == 0) {
                Toast.makeText(owner.activity, "选择乘客不存在证件信息，请在后台进行维护。", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Intent intent = new Intent(owner.activity,
                        IYinGongPassengersNewActivity.class);
                intent.putExtra("UserInfo", userInfo);
                intent.putExtra("CostCenter", true);
                owner.activity.startActivity(intent);
                // finishAnimation is set to 0 before the host screen finishes.
                owner.activity.finishAnimation = 0;
                owner.activity.finish();
            }
        }
    }
}
