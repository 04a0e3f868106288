/*
 * Copies a passenger row's address field into its UserInfo after every edit. PassengerAdapter2
 * fills that field from the same UserInfo when it builds a row, so the typed text comes back when
 * the list redraws.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import net.syvato.shanglv.main.info.UserInfo;

class AddressWatcher implements TextWatcher {

    private final UserInfo user;
    private final PassengerAdapter2.PassengerHolder holder;

    final PassengerAdapter2 adapter;

    AddressWatcher(PassengerAdapter2 adapter, UserInfo user, PassengerAdapter2.PassengerHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //do nothing
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the holder's EditText instead of the Editable argument. PassengerAdapter2.getView
        // attaches this watcher to that same holder.addressEdit, so both refer to the field being
        // edited.
        user.setPersonAddress(holder.addressEdit.getText().toString());
    }
}
