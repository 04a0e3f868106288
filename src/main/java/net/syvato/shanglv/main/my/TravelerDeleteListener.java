/*
 * Click handler bound to one traveler's paper entry: it calls updateTraveler with that entry's
 * traveler ID only when showNetworkPrompt returns true, and otherwise does nothing itself.
 */
package net.syvato.shanglv.main.my;

import android.view.View;

import net.syvato.shanglv.main.info.UserPaperInfo;

/**
 * Hands this traveler's ID to the activity's updateTraveler once showNetworkPrompt passes.
 */
class TravelerDeleteListener implements View.OnClickListener {
    final YinSiPassengersActivity activity;
    private final UserPaperInfo   userPaperInfo;

    TravelerDeleteListener( YinSiPassengersActivity activity, UserPaperInfo userPaperInfo ) {
        this.activity = activity;
        this.userPaperInfo = userPaperInfo;
    }

    @Override
    public void onClick( View view ) {
        if ( activity.showNetworkPrompt() ) {
            activity.updateTraveler( userPaperInfo.getTravelerID() );
        }
    }
}
