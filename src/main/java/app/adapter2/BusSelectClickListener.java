/*
 * Forwards a click on a bus row's select icon to the adapter's listener, with the row position and
 * root view.
 */
package app.adapter2;

import android.view.View;

class BusSelectClickListener implements View.OnClickListener {
	
    final BusListAdapter adapter;
    private final int position;
    private final View itemView;

    BusSelectClickListener(BusListAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        // Same callback as the price tap; a listener left unset throws NullPointerException here.
        adapter.listener.onItemAction(position, itemView);
    }
    
    
}
