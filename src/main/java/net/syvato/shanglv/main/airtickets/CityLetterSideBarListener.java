/*
 * Scrolls the visible city list to the section for the letter touched on the side bar. It uses the
 * domestic list and adapter when isDomc is "D", and the international pair for any other value.
 */
package net.syvato.shanglv.main.airtickets;

import net.syvato.shanglv.rewriteviews.SideBar;

class CityLetterSideBarListener implements SideBar.LetterChangedListener {
    final SelectACityActivity activity;

    CityLetterSideBarListener(SelectACityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        if (activity.isDomc.equals("D")) {
            // Only the first character of the letter is looked up.
            int position = activity.domAdapter.getPositionForSection(letter.charAt(0));
            // Adds one because list row 0 is not a city, the same offset CityListItemListener
            // removes with position - 1; e.g. section start 4 selects row 5. A result of -1
            // scrolls to the top instead.
            if (position != -1)
                activity.domListView.setSelection(position + 1);
            else
                activity.domListView.setSelection(0);
        } else {
            int position = activity.intlAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1)
                activity.intlListView.setSelection(position + 1);
            else
                activity.intlListView.setSelection(0);
        }
    }
}
