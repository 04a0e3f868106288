/*
 * Click handler that passes its stored title layout, content layout and popup window to the
 * activity's hidePopup, the same call MakeInquiryPopupCancelListener makes.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class MakeInquiryPopupShowListener implements View.OnClickListener {
    final MakeInquiryActivity activity;
    private final RelativeLayout titleLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow  pop;

    /**
     * The views are fixed at construction, so each click acts on the same popup and layouts.
     */
    MakeInquiryPopupShowListener(MakeInquiryActivity activity, RelativeLayout titleLayout, LinearLayout contentLayout, PopupWindow pop) {
        this.activity = activity;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        activity.hidePopup(titleLayout, contentLayout, pop);

    }
}
