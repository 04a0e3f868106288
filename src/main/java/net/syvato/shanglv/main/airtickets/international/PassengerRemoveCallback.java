/*
 * Handles the passenger list adapter's user actions on the fill-order screen. A removal deletes
 * the first user with the given id from noCostCenterUsers, or failing that from contactUsers, and
 * then recalculates the price. A standard click puts the given text into the tip view and shows
 * the standard layout.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

import app.adapter2.UserListAdapter;
import net.syvato.shanglv.main.info.UserInfo;

class PassengerRemoveCallback implements UserListAdapter.OnUserActionListener {
    final IFillOrderActivity activity;

    PassengerRemoveCallback(IFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserRemoved(String username) {
        // Contact users are only searched when the id is not among the other passengers
        boolean isContact = true;
        for (int i = 0; i < activity.noCostCenterUsers.size(); i++) {
            UserInfo item = activity.noCostCenterUsers.get(i);
            if (item.getUserID().equals(username)) {
                isContact = false;
                // Removing during the loop is only possible because the break leaves it straight
                // after. The username argument is compared against user ids, not names.
                activity.noCostCenterUsers.remove(item);
                break;
            }
        }
        if (isContact) {
            for (int i = 0; i < activity.contactUsers.size(); i++) {
                UserInfo item = activity.contactUsers.get(i);
                if (item.getUserID().equals(username)) {
                    activity.contactUsers.remove(item);
                    break;
                }
            }
        }
        activity.refreshPrice();
    }

    @Override
    public void onStandardClicked(String data) {
        activity.standardTipView.setText(data);
        activity.standardLayout.setVisibility(View.VISIBLE);
    }
}
