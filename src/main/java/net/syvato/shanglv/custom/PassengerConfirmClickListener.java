/*
 * Collects every passenger flagged selected in ChoosePassengerActivity.passengers, returns them
 * under "commonUsers" with result code 1, and closes the chooser.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.UserInfo;

class PassengerConfirmClickListener implements View.OnClickListener {

    final ChoosePassengerActivity activity;

    PassengerConfirmClickListener(ChoosePassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        List<UserInfo> userInfos = new ArrayList<>();
        // The flags are set by PassengerSelectCheckListener, the list order is kept, and an empty
        // selection still returns an empty list.
        for (int i = 0; i < activity.passengers.size(); i++) {
            if (((UserInfo) activity.passengers.get(i)).isSelected()) {
                userInfos.add((UserInfo) activity.passengers.get(i));
            }
        }

        Intent intent = new Intent();

        intent.putExtra("commonUsers", (Serializable) userInfos);
        activity.setResult(1, intent);
        activity.finish();
    }
}
