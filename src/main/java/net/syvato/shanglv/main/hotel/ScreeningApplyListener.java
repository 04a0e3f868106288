/*
 * Collects the checked options from the three screening groups and joins each group into a
 * comma-separated string. It returns them as the Brand, Amenities and type extras, then closes the
 * screen. Groups 0 and 1 contribute ids, and group 2 contributes names.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;

import java.util.List;

import net.syvato.shanglv.main.info.HotelScreeningRoghtInfo;

class ScreeningApplyListener implements View.OnClickListener {
	
	final HotelScreeningActivity screeningActivity;

	ScreeningApplyListener(HotelScreeningActivity screeningActivity) {
		this.screeningActivity = screeningActivity;
	}

	@Override public void onClick(View v) {
		if (null != screeningActivity.optionAdapter) {
			List<List<HotelScreeningRoghtInfo>> groups = screeningActivity.optionAdapter.getGroups();
			// Only exactly three groups produce a result. With any other count the click does
			// nothing and the screen stays open.
			if (groups.size() == 3) {
				String brand = "";
				List<HotelScreeningRoghtInfo> brandList = groups.get(0);
				for (int i = 0; i < brandList.size(); i++) {
					// Entry 0 of each group is skipped even when it is selected. If the selected
					// entries are at indices 1 and 3 with ids 5 and 9, the result is "5,9"; if
					// nothing is selected, it is an empty string.
					if (i != 0 && brandList.get(i).isSelect()) {
						if (brand.length() != 0)
							brand = brand + ",";
						brand = brand + brandList.get(i).getId();
					}
				}
				String serive = "";
				List<HotelScreeningRoghtInfo> serviceList = groups.get(1);
				for (int i = 0; i < serviceList.size(); i++) {
					if ((i != 0) && (serviceList.get(i).isSelect())) {
						if (serive.length() != 0)
							serive = serive + ",";
						serive = serive + serviceList.get(i).getId();
					}
				}
				List<HotelScreeningRoghtInfo> typeList = groups.get(2);
				String type = "";
				for (int i = 0; i < typeList.size(); i++) {
					if ((i != 0) && (typeList.get(i).isSelect())) {
						if (type.length() != 0)
							type = type + ",";
						type = type + typeList.get(i).getName();
					}
				}
				Intent intent = new Intent();
				intent.putExtra("Brand", brand);
				intent.putExtra("Amenities", serive);
				intent.putExtra("type", type);
				// The result is returned with code 0 and the three joined strings.
				screeningActivity.setResult(0, intent);
				screeningActivity.finish();
			}
		}
		else{
			// Without an option adapter, the screen closes with no result set.
			screeningActivity.finish();
		}
	}
}
