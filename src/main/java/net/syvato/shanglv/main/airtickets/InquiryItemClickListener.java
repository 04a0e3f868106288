/*
 * Handles taps on MakeInquiryActivity's multi-select list; list positions map one to one onto
 * selectList.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.adapter2.SimpleInfoAdapter;

import net.syvato.shanglv.main.info.SimpleInfo;

class InquiryItemClickListener implements OnItemClickListener {

	final MakeInquiryActivity activity;
	private final SimpleInfoAdapter adapter;

	InquiryItemClickListener(MakeInquiryActivity activity,
			SimpleInfoAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((SimpleInfo) activity.selectList.get(position)).setSelect(!((SimpleInfo) activity.selectList.get(position)).isSelect());
		// The tapped entry's select flag is flipped just above. The whole selectList is then
		// handed to the adapter again so the rows redraw with the new state.
		adapter.setItems(activity.selectList);
	}

}
