/*
 * Click handler for a row's start city: it sends the row position with action code 0 to the
 * adapter's listener, if one is set.
 */
package app.adapter2;

import android.view.View;

class StartCityClickListener implements View.OnClickListener {

	final InquiryListAdapter adapter;
	private final int position;

	StartCityClickListener(InquiryListAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.listener!=null){
			adapter.listener.onItemAction(position, 0);
		}
	}

}
