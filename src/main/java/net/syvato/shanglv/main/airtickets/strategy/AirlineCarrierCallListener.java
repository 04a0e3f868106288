/*
 * Dials the phone number of a tapped airline carrier row. The activity's currentDomc picks which
 * carrier list the row index refers to.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.net.Uri;

import app.adapter2.CarrierListAdapter;

import net.syvato.shanglv.main.info.AirportCarrier;

class AirlineCarrierCallListener implements CarrierListAdapter.OnCarrierClickListener {

    final AirlineInformationActivity activity;

    AirlineCarrierCallListener(AirlineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneClick(int index) {
        String tel;
        // Only the exact value "D" selects the domestic list; any other value reads the
        // international list. The index must be valid for whichever list is chosen.
        if (activity.currentDomc.equals("D")) {
            AirportCarrier carrier = activity.domesticCarriers.get(index);
            tel = carrier.getCarrierTel();
        } else {
            AirportCarrier carrier = activity.internationalCarriers.get(index);
            tel = carrier.getCarrierTel();
        }

        // ACTION_CALL places the call directly rather than opening the dialer, so the app needs
        // the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + tel));
        activity.startActivity(intent);
    }
}
