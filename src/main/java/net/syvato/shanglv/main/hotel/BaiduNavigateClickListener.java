/*
 * Click handler for a map popup that starts driving directions in an external map app. The route
 * runs from the user's converted position to the activity's destination. If no converted position
 * exists, it only shows a toast and leaves the popup open.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.net.URISyntaxException;

import net.syvato.shanglv.R;

class BaiduNavigateClickListener implements View.OnClickListener {

    BaiduNavigateClickListener(MarkerActivity activity, RelativeLayout relativeLayout,
            LinearLayout linearLayout,
            PopupWindow popupWindow) {
        this.activity = activity;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.popupWindow = popupWindow;
    }

    private final MarkerActivity activity;

    private final RelativeLayout relativeLayout;

    private final LinearLayout linearLayout;

    private final PopupWindow popupWindow;

    @Override
    public void onClick(View v) {
        try {
            // An empty convertedCoords string marks a failed location fix; the user then gets a
            // short toast saying the map cannot be opened, and nothing is launched.
            if ("".equals(activity.convertedCoords)) {
                Toast.makeText(activity, "定位失败，百度地图无法打开", Toast.LENGTH_SHORT).show();
            } else {
                // Intent.getIntent parses an intent: URI. Origin is convertedCoords labelled as
                // the user's position, destination is bdLat,bdLon labelled as the destination,
                // mode is driving, and src is the app name. The fragment sets the scheme and
                // target package.
                Intent intent = Intent
                        .getIntent("intent://map/direction?origin=latlng:"
                                + activity.convertedCoords + "|name:我的位置"
                                + "&destination=latlng:" + activity.bdLat + "," + activity.bdLon
                                + "|name:目的地&mode=driving"
                                + "&src="
                                + activity.getString(R.string.app_name)
                                + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                activity.startActivity(intent);
                // The popup is dismissed only on the launch path, so the failure toast leaves it
                // open.
                activity.dismissPopup(relativeLayout, linearLayout, popupWindow);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
