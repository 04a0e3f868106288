/*
 * Click handler for a row's stop city; when the adapter has a listener, it receives the row
 * position with action code 1.
 */
package app.adapter2;

import android.view.View;

class StopCityClickListener implements View.OnClickListener {

	final InquiryListAdapter adapter;
	private final int position;

	StopCityClickListener(InquiryListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.listener!=null){
			adapter.listener.onItemAction(position, 1);
		}


	}

}
