/*
 * Passes a tap on a hotel row to the adapter's listener with the position captured at bind time,
 * and does nothing if no listener is set.
 */
package app.adapter2;

import android.view.View;

class HotelItemClickListener implements View.OnClickListener {

    private final int position;
    final HotelListAdapter adapter;

    HotelItemClickListener(HotelListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position);
        }
    }

}
