/*
 * Click handler for a map popup that starts navigation in an external map app. It builds a
 * navigation URI from the destination coordinates held by the activity, then closes the popup.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class AmapNavigateClickListener implements View.OnClickListener {

    AmapNavigateClickListener(MarkerActivity activity, RelativeLayout relativeLayout,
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
        // The activity's lat and lon are read when the click happens, not when the listener is
        // built, so the latest destination values are used.
        Intent intent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse("androidamap://navi?sourceApplication=SampleApp&"
                        + "lat=" + activity.lat + "&lon="
                        + activity.lon
                        + "&dev=1&style=0"));
        // Setting the package means only the app with that package can handle the view intent, so
        // no app chooser is shown.
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
        // The popup is closed only after startActivity returns.
        activity.dismissPopup(relativeLayout, linearLayout, popupWindow);
    }
}
