/*
 * Closes the service telephone screen when the title's left area is tapped.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.view.View;

class ServiceTelephoneCloseListener implements View.OnClickListener {

    final ServiceTelephoneActivity activity;

    ServiceTelephoneCloseListener(ServiceTelephoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
