/*
 * Handles a checkbox tap on one HotelScreeningAdapter row: it tells the listener first, then
 * changes selection in the adapter's current items list.
 */
package app.adapter2;

import android.view.View;

class CheckClickListener implements View.OnClickListener {

    private final int position;
    final HotelScreeningAdapter owner;

    CheckClickListener(HotelScreeningAdapter hotelScreeningAdapter, int position) {
        this.owner = hotelScreeningAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemChecked(position);
        }

        // Row 0 is exclusive: tapping it clears all rows so the toggle below sets it, while any
        // other tap clears row 0 and flips just that row.
        if (position == 0) {
            for (int i = 0; i < owner.items.size(); i++) {
                owner.items.get(i).setSelect(false);
            }
        } else {
            owner.items.get(0).setSelect(false);
        }
        owner.items.get(position).setSelect(!owner.items.get(position).isSelect());
        owner.notifyDataSetChanged();
    }
}
