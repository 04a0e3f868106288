/*
 * Builds a two-pane hotel filter from server data and the choices passed in. initData splits the
 * comma-separated Brand, type and Amenities extras, then requests base data. That reply starts
 * filterGroups with the brand group and only then requests amenities. The amenities reply appends
 * the amenity group and a hotel-type group taken from resources, then binds both list adapters.
 * The groups therefore sit in the order brand, amenity, type, and neither list is filled until
 * both replies arrive.
 */
package net.syvato.shanglv.main.hotel;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.HotelKeywordAdapter;
import app.adapter2.HotelScreeningAdapter;
import app.util.Logger;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.HotelScreeningRoghtInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelScreeningActivity extends BaseHasTopActivity{
	HotelScreeningAdapter optionAdapter;
	HotelKeywordAdapter categoryAdapter;
	private ListView categoryListView, optionListView;
	private List<List<HotelScreeningRoghtInfo>> filterGroups;
	private String brandParam,typeParam, amenityParam;
	private String[] selectedBrands,selectedTypes,selectedAmenities;
	/**
	 * Besides returning the layout, sets up the top bar: the right text reads restore-default and
	 * the title reads 筛选.
	 */
	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.keyword, false, false);
		TextView reset = getRightTextView();
		TextView title = getTitleView();
		reset.setText(R.string.restore_default);
		title.setText("筛选");
		reset.setOnClickListener(new ScreeningConfirmListener(this));
		
		return R.layout.activity_hotel_screening;
	}

	/**
	 * Called only from the base-data branch of onSuccess, after filterGroups exists; its reply
	 * appends to that list.
	 */
	private void requestAmenities(){
		try{
			JSONObject json = new JSONObject();
			json.put("xmlrootnode", "M_GetHotelAmenities_1_0");
			getApiClient().sendRequest(this, json);
		}catch(JSONException exception){
		}
	}
	
	private void requestBaseData() {
		try {
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_GetHotelBaseData_1_0");
			object.put("CityCode", getIntent().getStringExtra("cityCode"));
			getApiClient().sendRequest(this, object);
		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}

	@Override
	public void onSuccess(JSONObject json) {
		try {
			// Amenities reply: builds the amenity group, then the hotel-type group, then binds
			// both adapters.
			if (json.has("QueryHotelAmenities_2_0")) {
				// 解析设施项目
				JSONObject jsonObj = json.getJSONObject("QueryHotelAmenities_2_0");
				JSONArray jsonArray = jsonObj.getJSONArray("Item");
				List<HotelScreeningRoghtInfo> items = new ArrayList<HotelScreeningRoghtInfo>();
				// Index 0 of each group is a "no limit" entry with an empty id. It ends up
				// selected only when no real entry matched a preselection.
				HotelScreeningRoghtInfo noLimit_amenitie = new HotelScreeningRoghtInfo();
				noLimit_amenitie.setId("");
				noLimit_amenitie.setName(getString(R.string.no_limit));
				noLimit_amenitie.setSelect(false);
				items.add(noLimit_amenitie);
				
				boolean is_noLimit = true, is_selected = false;

				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObj = jsonArray.getJSONObject(i);
					HotelScreeningRoghtInfo item = new HotelScreeningRoghtInfo();
					item.setId(jsonObj.getString("ID"));
					item.setName(jsonObj.getString("Name"));
					is_selected = false;
					// An amenity is selected when its ID equals any entry from the Amenities
					// extra. For example, "3,7" selects the items with IDs 3 and 7 and clears no
					// limit, while an empty extra leaves only no limit selected.
					for (int j = 0; j < selectedAmenities.length; j++) {
						if (selectedAmenities[j].equals(jsonObj
								.getString("ID"))) {
							is_selected = true;
							is_noLimit = false;
							break;
						}
					}
					item.setSelect(is_selected);
					items.add(item);
				}
				items.get(0).setSelect(is_noLimit);
				filterGroups.add(items);
				// 添加酒店类型
				String[] subNames = getResources().getStringArray(R.array.hotel_screening);
				String[] values = getResources().getStringArray(R.array.accommodation_type);
				List<HotelScreeningRoghtInfo> hotelTypeItems = new ArrayList<HotelScreeningRoghtInfo>();
				noLimit_amenitie = new HotelScreeningRoghtInfo();
				noLimit_amenitie.setId("");
				noLimit_amenitie.setName(getString(R.string.no_limit));
				noLimit_amenitie.setSelect(false);
				hotelTypeItems.add(noLimit_amenitie);
				is_noLimit = true;
				// Hotel types come from the accommodation_type array and have empty ids. They are
				// matched against the type extra by name instead of by ID.
				for (int i = 0; i < values.length; i++) {
					HotelScreeningRoghtInfo item = new HotelScreeningRoghtInfo();
					item.setId("");
					item.setName(values[i]);
					is_selected = false;
					for (int j = 0; j < selectedTypes.length; j++) {
						if (selectedTypes[j].equals(values[i])) {
							is_selected = true;
							is_noLimit = false;
							break;
						}
					}
					item.setSelect(is_selected);
					hotelTypeItems.add(item);
				}
				hotelTypeItems.get(0).setSelect(is_noLimit);
				filterGroups.add(hotelTypeItems);
				// subNames from hotel_screening supplies the category labels. Both adapters
				// receive the same filterGroups list.
				categoryAdapter = new HotelKeywordAdapter(HotelScreeningActivity.this,subNames, filterGroups);
				categoryListView.setAdapter(categoryAdapter);
				
				optionAdapter = new HotelScreeningAdapter(HotelScreeningActivity.this, filterGroups);
				optionAdapter.setListener(new ScreeningSelectionCallback(this));
				optionListView.setAdapter(optionAdapter);
			} else if (json.has("QueryHotelBaseData_2_0")) {
				JSONObject brands = json.getJSONObject("QueryHotelBaseData_2_0").getJSONObject("Brands");
				JSONArray jsArr = brands.getJSONArray("Brand");
				// A new list is created here, so a repeated base-data reply starts the groups
				// over.
				filterGroups = new ArrayList<List<HotelScreeningRoghtInfo>>();
				List<HotelScreeningRoghtInfo> items = new ArrayList<HotelScreeningRoghtInfo>();
				HotelScreeningRoghtInfo groupType = new HotelScreeningRoghtInfo();
				groupType.setId("");
				groupType.setName(getString(R.string.no_limit));
				groupType.setSelect(false);
				items.add(groupType);

				boolean is_noLimit = true, is_selected = false;
				for (int i = 0; i < jsArr.length(); i++) {
					brands = jsArr.getJSONObject(i);
					HotelScreeningRoghtInfo item = new HotelScreeningRoghtInfo();
					item.setId(brands.getString("ID"));
					item.setName(brands.getString("Name"));
					is_selected = false;
					// Brands are matched by ID against the Brand extra, the same way as amenities.
					for (int j = 0; j < selectedBrands.length; j++) {
						if (selectedBrands[j].equals(brands.getString("ID"))) {
							is_selected = true;
							is_noLimit = false;
							break;
						}
					}
					item.setSelect(is_selected);
					items.add(item);
				}
				items.get(0).setSelect(is_noLimit);
				filterGroups.add(items);

				// Amenities are requested only after the brand group exists, which the amenities
				// branch relies on because it appends to filterGroups.
				requestAmenities();
			}
		} catch (JSONException exception) {
			Logger.log(exception.toString());
		}
	}
	
	@Override
	protected void initData() {
		categoryListView = (ListView) findViewById(R.id.listview1);
		categoryListView.setOnItemClickListener(new ScreeningItemClickListener(this));
		optionListView = (ListView) findViewById(R.id.listview2);
		optionListView.setOnItemClickListener(new ScreeningNoOpItemClickListener(this));

		brandParam = getIntent().getStringExtra("Brand");
		// A null or empty extra becomes an empty array, so no entry matches and the group starts
		// with only no limit selected. The same holds for type and Amenities below.
		if (brandParam != null && brandParam.length() > 0) {
			selectedBrands = brandParam.split(",");
		} else {
			selectedBrands = new String[0];
		}

		typeParam = getIntent().getStringExtra("type");
		if (typeParam != null && typeParam.length() > 0) {
			selectedTypes = typeParam.split(",");
		} else {
			selectedTypes = new String[0];
		}

		amenityParam = getIntent().getStringExtra("Amenities");
		if (amenityParam != null && amenityParam.length() > 0) {
			selectedAmenities = amenityParam.split(",");
		} else {
			selectedAmenities = new String[0];
		}

		// The request goes out only after the three arrays are set, because onSuccess reads them.
		requestBaseData();
		
		Button sureBt = (Button) findViewById(R.id.submit);
		sureBt.setOnClickListener(new ScreeningApplyListener(this));
	}
}
