/*
 * Handles the visa checkbox of an order row. A check-state change is stored in the captured
 * order's selected flag, then reported with the row position to the adapter's listener.
 */
package app.adapter2;

import android.widget.CompoundButton;

import net.syvato.shanglv.main.info.OrderNewInfo;

class OrderCheckListenerFour implements CompoundButton.OnCheckedChangeListener {
    final OrderAdapter adapter;
    private final OrderNewInfo order;
    private final int position;

    OrderCheckListenerFour(OrderAdapter adapter, OrderNewInfo order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        order.setSelected(isChecked);
        // The flag is stored even when no listener is set.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, buttonView);
        }
    }
}
