/*
 * Handles a click in the screening panel's list. When the selected tab is 2, positions 0, 1 and 2
 * rebuild the seat group from seatTypes, seatTypesShort or sleeperTypes, with the first option
 * preselected; then the clicked position is selected in the panel and the group view refreshed.
 */
package net.syvato.shanglv.train;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.ScreeningGroupAdapter;
import app.adapter.ScreeningItemAdapter;
import app.util.ApiConstants;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.main.info.IAirScreeningItem;

/**
 * ListView项点击监听器
 */
class ScreeningItemClickListener implements AdapterView.OnItemClickListener {
    final TrainListActivity activity;
    private final ScreeningItemAdapter screeningPanel;
    private final ScreeningGroupAdapter listRefresher;

    ScreeningItemClickListener(TrainListActivity activity, ScreeningItemAdapter screeningPanel, ScreeningGroupAdapter listRefresher) {
        this.activity = activity;
        this.screeningPanel = screeningPanel;
        this.listRefresher = listRefresher;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        String[] seatNames;
        List<IAirScreeningItem> seatItems;
        int i;
        if (activity.selectedScreeningTab == 2) {
            if (position == 0) {
                // Index 3 is removed and the new list appended, so the seat group ends up back at
                // index 3 only when screeningItems held exactly four groups.
                activity.screeningItems.remove(3);
                seatNames = ApiConstants.seatTypes;
                seatItems = new ArrayList<>();

                for (i = 0; i < seatNames.length; i++) {
                    IAirScreeningItem seatItem = new IAirScreeningItem();
                    seatItem.setName(seatNames[i]);
                    // Only the first option starts selected, so a freshly rebuilt seat group
                    // passes the item-0 check in ScreeningConfirmClickListener.
                    if (i == 0) {
                        seatItem.setSelected(true);
                    }
                    seatItems.add(seatItem);
                }
                activity.screeningItems.add(seatItems);
            }
            // This is a separate if rather than else-if, but position 0 cannot also be 1, so at
            // most one rebuild runs per click.
            if (position == 1) {
                activity.screeningItems.remove(3);
                seatNames = ApiConstants.seatTypesShort;
                seatItems = new ArrayList<>();

                for (i = 0; i < seatNames.length; i++) {
                    IAirScreeningItem seatItem = new IAirScreeningItem();
                    seatItem.setName(seatNames[i]);
                    if (i == 0) {
                        seatItem.setSelected(true);
                    }
                    seatItems.add(seatItem);
                }
                activity.screeningItems.add(seatItems);
            } else if (position == 2) {
                activity.screeningItems.remove(3);
                seatNames = ApiConstants.sleeperTypes;
                seatItems = new ArrayList<>();

                for (i = 0; i < seatNames.length; i++) {
                    IAirScreeningItem seatItem = new IAirScreeningItem();
                    seatItem.setName(seatNames[i]);
                    if (i == 0) {
                        seatItem.setSelected(true);
                    }
                    seatItems.add(seatItem);
                }
                activity.screeningItems.add(seatItems);
            }
        }

        // Runs for every tab and position, after any rebuild.
        screeningPanel.selectItem(position);
        listRefresher.refresh();
    }
}
