/*
 * Confirm handler for the return-leg cabin-class wheel. It sets shippingSpaceType2 from the
 * selected item, shows the item in shippingSpaceText2, and then hides the picker through the
 * fragment.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.WheelView;

class ReturnCabinWheelListener implements View.OnClickListener {
    private final WheelView wheelView;
    private final RelativeLayout relativeLayout;
    private final LinearLayout linearLayout;
    private final PopupWindow popupWindow;
    final QueryFragment fragment;

    ReturnCabinWheelListener(QueryFragment fragment,  WheelView wheelView, RelativeLayout relativeLayout,
                             LinearLayout linearLayout, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.wheelView = wheelView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The selection is compared with the economy_class resource by exact equality, so the
        // wheel items must be built from that resource to match.
        if (wheelView.getSeletedItem().equals(fragment.getString(R.string.economy_class))) fragment.shippingSpaceType2 = "";
        else fragment.shippingSpaceType2 = "";
        fragment.shippingSpaceText2.setText(wheelView.getSeletedItem());
        // Hides the picker after both the field and the label are set.
        fragment.hideWheelPicker(relativeLayout, linearLayout, popupWindow);
    }
}
