/*
 * Collects the selected ids from the region screen's three filter groups into comma-separated
 * strings. It returns them as the ComLocation, District and Landmark extras and closes the screen.
 * With no right-side adapter, the screen closes without setting a result.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

import java.util.List;

import net.syvato.shanglv.main.info.HotelScreeningRoghtInfo;

class HotelRegionConfirmListener implements View.OnClickListener {
    final HotelAdminRegionActivity activity;

    HotelRegionConfirmListener(HotelAdminRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rightAdapter != null) {
            List<List<HotelScreeningRoghtInfo>> lists = activity.rightAdapter.getGroups();

            // If the adapter holds any number of groups other than three, the click does nothing
            // and the screen stays open.
            if (lists.size() == 3) {
                String comLocation = "";
                List<HotelScreeningRoghtInfo> infos0 = lists.get(0);
                for (int i = 0; i < infos0.size(); i++) {
                    // Row 0 of each group is skipped, so its selection never adds an id. If rows 1
                    // and 3 are selected with ids 12 and 40, the loop builds "12" and then
                    // "12,40", since the first id gets no leading comma.
                    if (i != 0 && infos0.get(i).isSelect()) {
                        comLocation += comLocation.length() != 0 ? "," + infos0.get(i).getId() : infos0.get(i).getId();
                    }
                }

                String district = "";
                // The second group feeds District and the third feeds Landmark, so the order
                // returned by getGroups decides which extra each id lands in.
                List<HotelScreeningRoghtInfo> infos2 = lists.get(1);
                for (int i = 0; i < infos2.size(); i++) {
                    if (i != 0 && infos2.get(i).isSelect()) {
                        district += district.length() != 0 ? "," + infos2.get(i).getId() : infos2.get(i).getId();
                    }
                }

                String landmark = "";
                List<HotelScreeningRoghtInfo> infos3 = lists.get(2);
                for (int i = 0; i < infos3.size(); i++) {
                    if (i != 0 && infos3.get(i).isSelect()) {
                        landmark += landmark.length() != 0 ? "," + infos3.get(i).getId() : infos3.get(i).getId();
                    }
                }

                Intent data = new Intent();
                data.putExtra("ComLocation", comLocation);
                data.putExtra("District", district);
                data.putExtra("Landmark", landmark);
                // Result code 0 has the value of Activity.RESULT_CANCELED, so a caller that tests
                // for RESULT_OK would skip these extras.
                activity.setResult(0, data);
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }
}
