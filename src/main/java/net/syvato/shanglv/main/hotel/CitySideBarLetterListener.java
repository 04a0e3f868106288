/*
 * Side-bar letter handler that scrolls the active city list to the first city under the chosen
 * letter. It uses the domestic adapter and list when domesticFlag is "D", and the international
 * pair for any other flag.
 */
package net.syvato.shanglv.main.hotel;

import net.syvato.shanglv.rewriteviews.SideBar;

class CitySideBarLetterListener implements SideBar.LetterChangedListener {

    CitySideBarLetterListener(SelectAHotelCityActivity activity) {
        this.activity = activity;
    }

    final SelectAHotelCityActivity activity;

    @Override
    public void onLetterSelected(String s) {
        if (activity.domesticFlag.equals("D")) {
            // getPositionForSection takes the first character of the letter. A result of -1 means
            // no group exists, and the list jumps to the top. Otherwise it adds 1 to skip the
            // header row, so adapter index 5 selects list row 6.
            int position = activity.domAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                activity.domListView.setSelection(position + 1);
            } else {
                activity.domListView.setSelection(0);
            }
        } else {
            int position = activity.intAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                activity.intListView.setSelection(position + 1);
            } else {
                activity.intListView.setSelection(0);
            }
        }
    }
}
