/*
 * Click handler for a row's delete area; it passes the row position with action code 3 to the
 * adapter's listener, or does nothing when none is set.
 */
package app.adapter2;

import android.view.View;

class DeleteClickListener2 implements View.OnClickListener {

	final InquiryListAdapter adapter;

	private final int position;

	DeleteClickListener2(InquiryListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.listener!=null){
			adapter.listener.onItemAction(position, 3);
		}

	}



}
