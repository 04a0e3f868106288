/*
 * Click handler for a passenger row's type area. It reports the row position with action code 1 to
 * the PassengerAdapter2 listener, or does nothing while no listener is set.
 */
package app.adapter2;

import android.view.View;

class PersonTypeClickListener implements android.view.View.OnClickListener {

    private final int position;

    final PassengerAdapter2 adapter;

    PersonTypeClickListener(PassengerAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // action code for the person type row
            adapter.listener.onActionSelected(position, 1);
        }
    }
}
