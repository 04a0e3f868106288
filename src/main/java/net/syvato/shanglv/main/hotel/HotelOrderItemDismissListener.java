/*
 * A list item click handler that closes the popup no matter which row was tapped. The position and
 * id are ignored and nothing about the row is recorded.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

class HotelOrderItemDismissListener implements AdapterView.OnItemClickListener {

	final HotelOrderActivity activity;
	private final PopupWindow popupWindow;

	HotelOrderItemDismissListener(HotelOrderActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popupWindow.dismiss();
	}
}
