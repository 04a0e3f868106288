/*
 * Handles a tap on a row's base area. It flips all five checkboxes, copies the ticket box's new
 * state into the order's selected flag, then notifies the adapter's listener with a null view.
 * Each flip fires the checked-change listener getView installed, so the listener also hears about
 * every box first.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.OrderNewInfo;

class OrderRowClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final OrderAdapter.OrderViewHolder holder;
    private final OrderNewInfo order;
    private final int position;

    OrderRowClickListener(OrderAdapter adapter, OrderAdapter.OrderViewHolder holder, OrderNewInfo order, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.ticketCheck
                .setChecked(!holder.ticketCheck.isChecked());
        holder.hotelCheck
                .setChecked(!holder.hotelCheck.isChecked());
        holder.roundTripCheck
                .setChecked(!holder.roundTripCheck
                        .isChecked());
        holder.visaCheck
                .setChecked(!holder.visaCheck
                        .isChecked());
        holder.taxiCheck
                .setChecked(!holder.taxiCheck
                        .isChecked());
        // The ticket box stands in for all five, since getView keeps them equal and each flip
        // inverts them together.
        order.setSelected(holder.ticketCheck
                .isChecked());
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, null);
        }
    }
}
