/*
 * Forwards a row click to the CarrierListAdapter's listener as onPhoneClick with the captured
 * position. It does nothing when no listener is set.
 */
package app.adapter2;

import android.view.View;

class FlightItemClickListener implements View.OnClickListener {
    final CarrierListAdapter holder;
    private final int position;

    FlightItemClickListener(CarrierListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onPhoneClick(position);
        }
    }
}
