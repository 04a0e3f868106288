/*
 * Passes a tap on a room row's reserve button to the adapter's OnReserveListener with the position
 * captured at bind time; ignored when no listener is set.
 */
package app.adapter2;

import android.view.View;

class RoomReserveClickListener implements View.OnClickListener {

    private final int position;
    final HotelRoomAdapter adapter;

    RoomReserveClickListener(HotelRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onReserve(position);
        }
    }

}
