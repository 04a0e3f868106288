/*
 * Click handler for a passenger row's delete area. It reports the row position with action code 3
 * to the PassengerAdapter2 listener, and does nothing while no listener is set.
 */
package app.adapter2;

import android.view.View;

class DeleteClickListener3 implements android.view.View.OnClickListener {
    private final int position;

    final PassengerAdapter2 adapter;

    DeleteClickListener3(PassengerAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // action code for deleting this entry
            adapter.listener
                    .onActionSelected(
                            position,
                            3);
        }
    }
}
