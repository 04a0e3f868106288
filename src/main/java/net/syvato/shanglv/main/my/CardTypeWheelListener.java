package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

/**
 * Writes the certificate type picked on the wheel and its index back into the activity,
 * hides the birthday row for "NI" and shows it for the other types, then closes the wheel popup.
 */
class CardTypeWheelListener implements View.OnClickListener {
    final YinGongPassengersActivity activity;
    private final WheelView         wheelView;
    private final RelativeLayout    relativeLayout;
    private final LinearLayout      linearLayout;
    private final PopupWindow       popupWindow;

    CardTypeWheelListener( YinGongPassengersActivity activity, WheelView wheelView, RelativeLayout relativeLayout, LinearLayout linearLayout, PopupWindow popupWindow ) {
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
        // The index order must match the wheel items: 0 is NI, 1 is FOID, and any other index is
        // ID. PassengerSaveListener skips the birthday check only for NI, which matches the row
        // hidden here.
        if ( activity.cardTypeIndex == 0 ) {
            activity.cardType = "NI";
            activity.birthdayLayout.setVisibility( View.GONE );
        }
        else if ( activity.cardTypeIndex == 1 ) {
            activity.cardType = "FOID";
            activity.birthdayLayout.setVisibility( View.VISIBLE );
        }
        else {
            // Any index above 1 ends up as ID.
            activity.cardType = "ID";
            activity.birthdayLayout.setVisibility( View.VISIBLE );
        }
        activity.hideWheelPopup( relativeLayout, linearLayout, popupWindow );
    }
}
