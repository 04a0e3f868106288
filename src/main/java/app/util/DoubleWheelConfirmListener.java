/*
 * Handles the ok button of the two-wheel popup: it reads both wheels' current selection, reports
 * them to the callback with the popup's tag, then starts the closing animation. All views and the
 * window are captured at construction, so one instance serves one popup.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

class DoubleWheelConfirmListener implements View.OnClickListener {
    private final WheelConfirmCallback callback;
    private final int confirmTag;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final Context context;
    private final RelativeLayout overlayLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    DoubleWheelConfirmListener(WheelConfirmCallback callback, int confirmTag, WheelView wheel1, WheelView wheel2, Context context, RelativeLayout overlayLayout, LinearLayout contentLayout,
                               PopupWindow popupWindow) {
        this.callback = callback;
        this.confirmTag = confirmTag;
        this.wheel1 = wheel1;
        this.wheel2 = wheel2;
        this.context = context;
        this.overlayLayout = overlayLayout;
        this.contentLayout = contentLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before hidePopup starts the closing animations, and the tag lets one
        // callback tell several popups apart.
        callback.onConfirm(confirmTag, wheel1.getSeletedIndex(), wheel1.getSeletedItem(),
                wheel2.getSeletedIndex(), wheel2.getSeletedItem());
        WheelPopupHelper.hidePopup(context, overlayLayout, contentLayout, popupWindow);
    }
}
