/*
 * Handles ok on the single-wheel popup: it reports the chosen index and item under the popup's
 * tag, then starts the closing animation. The second position and item are always 0 and an empty
 * string, so the callback receives the same five arguments as from the two-wheel popup.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

class SingleWheelConfirmListener implements View.OnClickListener {
    private final String[] items;
    private final WheelConfirmCallback callback;
    private final int confirmTag;
    private final WheelView wheel;
    private final Context context;
    private final RelativeLayout overlayLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow popupWindow;

    SingleWheelConfirmListener(String[] items, WheelConfirmCallback callback, int confirmTag, WheelView wheel, Context context, RelativeLayout overlayLayout, LinearLayout contentLayout,
                               PopupWindow popupWindow) {
        this.items = items;
        this.callback = callback;
        this.confirmTag = confirmTag;
        this.wheel = wheel;
        this.context = context;
        this.overlayLayout = overlayLayout;
        this.contentLayout = contentLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // With exactly one item the wheel is skipped and index 0 with items[0] is reported
        // directly; with two or more the wheel's own selection is used.
        if (items.length == 1) {
            callback.onConfirm(confirmTag, 0, items[0], 0, "");
        } else {
            callback.onConfirm(confirmTag, wheel.getSeletedIndex(), wheel.getSeletedItem(), 0, "");
        }
        WheelPopupHelper.hidePopup(context, overlayLayout, contentLayout, popupWindow);
    }
}
