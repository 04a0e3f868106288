/*
 * Moves ChooseAirportActivity's city list to a side bar letter: the adapter maps the letter's
 * first character to a list position.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import net.syvato.shanglv.rewriteviews.SideBar;

class SideBarLetterListener implements SideBar.LetterChangedListener {

	final ChooseAirportActivity activity;

	SideBarLetterListener(final ChooseAirportActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onLetterChanged(String s) {
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        // A result of -1 from the adapter leaves the list where it is.
        if (position != -1) {
            activity.countryList.setSelection(position);

        }
    }

}
