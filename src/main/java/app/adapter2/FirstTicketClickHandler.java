/*
 * Forwards a click on a passenger's first ticket status to the adapter's ticket listener, passing
 * ticket index 0 and the ticket number captured when the row was bound.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.PassengerInfo;

class FirstTicketClickHandler implements View.OnClickListener {
    final PassengerAdapter adapter;
    private final PassengerInfo item;
    private final String ticketNumber;

    FirstTicketClickHandler(PassengerAdapter adapter, PassengerInfo passengerinfo, String s) {
        this.adapter = adapter;
        item = passengerinfo;
        ticketNumber = s;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onTicketClick(item, 0, ticketNumber);
    }
}
