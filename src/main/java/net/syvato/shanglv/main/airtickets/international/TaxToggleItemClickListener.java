package net.syvato.shanglv.main.airtickets.international;

import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.R;

class TaxToggleItemClickListener implements AdapterView.OnItemClickListener {
	final IAirTicketsListActivity activity;

	TaxToggleItemClickListener(IAirTicketsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The raw position is stored and passed to refreshPrice. setPriceMode gets 0 only for
		// position 1 and 1 for every other row.
		activity.timeSortMode = position;
		if (position == 1) {
			activity.timeSortText.setText(activity.getString(R.string.tprice_add_tax));
			activity.flightAdapter.setPriceMode(0);
		} else {
			activity.timeSortText.setText(activity.getString(R.string.include_tax_price));
			activity.flightAdapter.setPriceMode(1);
		}
		activity.flightAdapter.refreshPrice(activity.timeSortMode);

		activity.dismissPopup();
	}
}
