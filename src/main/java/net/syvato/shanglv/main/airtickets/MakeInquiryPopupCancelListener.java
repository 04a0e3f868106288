/*
 * Click handler that closes an inquiry popup. It passes the title layout, content layout and popup
 * window it was built with to the activity's hidePopup, so the activity decides how they are
 * restored.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class MakeInquiryPopupCancelListener implements View.OnClickListener {
    final MakeInquiryActivity activity;
    private final RelativeLayout titleLayout;
    private final LinearLayout contentLayout;
    private final PopupWindow pop;

    /**
     * Keeps the three views for the activity call at click time, so the same popup instance must
     * be passed here.
     */
    MakeInquiryPopupCancelListener(MakeInquiryActivity activity, RelativeLayout titleLayout, LinearLayout contentLayout, PopupWindow pop) {
        this.activity = activity;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        activity.hidePopup(titleLayout, contentLayout, pop);
    }

}
