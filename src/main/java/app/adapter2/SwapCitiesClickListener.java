/*
 * On click, swaps an inquiry's start and stop cities in place and asks the adapter to redraw, so
 * both city fields show the exchanged values; no listener is told.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.main.info.CityInfo;
import net.syvato.shanglv.main.info.MakeInquiryInfo;

class SwapCitiesClickListener implements View.OnClickListener {

	final InquiryListAdapter adapter;
	private final MakeInquiryInfo inquiry;

	SwapCitiesClickListener(InquiryListAdapter adapter, MakeInquiryInfo inquiry) {
		this.adapter = adapter;
		this.inquiry = inquiry;
	}

	@Override
	public void onClick(View v) {

		CityInfo cityInfo = new CityInfo();
		// The start city is kept before it is overwritten; a null city is swapped like any other
		// value.
		CityInfo startCityInfo = inquiry.getStartcity();
		inquiry.setStartcity(inquiry.getStopcity());
		inquiry.setStopcity(startCityInfo);

		adapter.notifyDataSetChanged();

	}



}
