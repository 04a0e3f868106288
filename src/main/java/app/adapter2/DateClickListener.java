/*
 * Click handler for a row's date area: when the adapter has a listener set, it reports the row
 * position with action code 2.
 */
package app.adapter2;

import android.view.View;

class DateClickListener implements View.OnClickListener{
	final InquiryListAdapter adapter;

	private final int position;

	DateClickListener(InquiryListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.listener!=null){
			adapter.listener.onItemAction(position, 2);
		}
	}

}
