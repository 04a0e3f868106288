/*
 * On a tap, hands the address at the stored position to the adapter's select listener, reading the
 * list at click time.
 */
package app.adapter2;

import android.view.View;

class AddressEditListener implements View.OnClickListener {

	final CommonAddressAdapter adapter;
	private final int position;

	AddressEditListener(CommonAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		adapter.selectListener.onAddressSelected(adapter.addresses.get(position));
	}
}
