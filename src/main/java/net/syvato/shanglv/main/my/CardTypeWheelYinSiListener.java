package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

/**
 * Writes the certificate type picked on the wheel and its index back into the activity,
 * hides the birthday row for "NI" (index 0) and shows it for the other types, then closes
 * the wheel popup.
 */
class CardTypeWheelYinSiListener implements View.OnClickListener {
    final YinSiPassengersActivity activity;
    private final WheelView       wheelView;
    private final RelativeLayout  relativeLayout;
    private final LinearLayout    linearLayout;
    private final PopupWindow     popupWindow;

    CardTypeWheelYinSiListener( YinSiPassengersActivity activity, WheelView wheelView, RelativeLayout relativeLayout, LinearLayout linearLayout,
            PopupWindow popupWindow ) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick( View view ) {
        activity.cardTypeText.setText( wheelView.getSeletedItem() );
        activity.cardTypeIndex = wheelView.getSeletedIndex();
        // The wheel order is fixed: index 0 maps to NI, 1 to FOID, and anything else to ID.
        // Reordering the wheel items changes which code is stored and whether the birthday row
        // shows.
        if ( activity.cardTypeIndex == 0 ) {
            activity.cardType = "NI";
            activity.birthdayLayout.setVisibility( View.GONE );
        }
        else if ( activity.cardTypeIndex == 1 ) {
            activity.cardType = "FOID";
            activity.birthdayLayout.setVisibility( View.VISIBLE );
        }
        else {
            // Any index above 1 falls back to ID.
            activity.cardType = "ID";
            activity.birthdayLayout.setVisibility( View.VISIBLE );
        }
        // The popup closes only after the type and the birthday row are updated.
        activity.hideWheelPopup( relativeLayout, linearLayout, popupWindow );
    }
}
