/*
 * Click handler on the commonly used passenger list that starts YinSiPassengersActivity with an
 * explicit intent carrying no extras and requesting no result.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.view.View;

class OpenYinSiPassengersListener implements View.OnClickListener {
    final CommonlyUsedPassengerActivity activity;

    OpenYinSiPassengersListener( CommonlyUsedPassengerActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        Intent intent = new Intent( activity, YinSiPassengersActivity.class );
        activity.startActivity( intent );
    }
}
