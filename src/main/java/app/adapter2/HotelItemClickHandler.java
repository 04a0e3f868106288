/*
 * Passes a hotel row's navigation click, with the row position captured at bind time, to the
 * adapter's listener when one is set.
 */
package app.adapter2;

import android.view.View;

class HotelItemClickHandler implements View.OnClickListener {
    final HotelAdapter adapter;
    private final int position;

    HotelItemClickHandler(HotelAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onItemClick(v, position);
    }
}
