/*
 * Click handler for a passenger row's person area. When a listener is set, it sends the row
 * position plus the current text of the address, type, census and company views, in that order, to
 * onPersonInfoSubmitted.
 */
package app.adapter2;

import android.view.View;

class PassengerClickListener implements android.view.View.OnClickListener {

    private final PassengerAdapter2.PassengerHolder holder;
    private final int position;

    final PassengerAdapter2 adapter;

    PassengerClickListener(PassengerAdapter2 adapter, int position, PassengerAdapter2.PassengerHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPersonInfoSubmitted(position,
                    holder.addressEdit.getText().toString(), holder.typeText.getText().toString(),
                    holder.censusEdit.getText().toString(),
                    holder.companyEdit.getText().toString());
        }
    }
}
