/*
 * Keyword picker for the hotel search: a category list beside a list of keyword groups. The groups
 * come from the local KeywordDao store, or from a server request for the launching intent's city
 * code when the store has nothing for category "0". Both paths build four groups in the order of
 * categories "0" to "3", which for the server reply are ComLocations, Brands, Districts and
 * Landmarks. The screen closes itself on the keyword broadcast, the same one HotelHomeActivity
 * listens to for the chosen keyword.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter2.KeyWordGroupAdapter;
import app.adapter2.KeywordAdapter;
import app.db.KeywordDao;
import app.util.Logger;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.KeyWordInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelKeywordActivity extends BaseHasTopActivity {

	private ListView categoryListView;
	
	private ListView contentListView;
	
	/**
	 * Holds exactly four inner lists once filled, one per category, in the same index order as the
	 * DAO categories "0" to "3".
	 */
	List<List<KeyWordInfo>> keywordGroups;
	KeyWordGroupAdapter contentAdapter;
	KeywordAdapter categoryAdapter;
	
	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.keyword, false, false);
		return R.layout.activity_hotel_keyword;
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		// The broadcast that delivers the choice to HotelHomeActivity also closes this screen.
		if(intent != null && intent.getAction().equals("com.jintai.hotel.keyword")){
			finish();
		}
	}

	@Override
	protected void initData() {
		registerActions(new String[]{"com.jintai.hotel.keyword"});
		categoryListView = (ListView)findViewById(R.id.listview);
		categoryListView.setOnItemClickListener(new HotelKeywordItemClickListener(this));
		contentListView = (ListView)findViewById(R.id.listview2);
		contentListView.setOnItemClickListener(new HotelKeywordResultClickListener(this));
		LinearLayout searchButton = (LinearLayout)findViewById(R.id.ll_search);
		searchButton.setOnClickListener(new HotelKeywordSearchClickListener(this));
		// 查询历史记录是否存在
		List<KeyWordInfo> list0 = KeywordDao.getKeywordInfos(this, "0");
		// Only category "0" is checked: if it has rows, all four groups are read locally and no
		// request is made, even if the other three are empty.
		if(list0.size() > 0){
			keywordGroups = new ArrayList<List<KeyWordInfo>>();
			keywordGroups.add(list0);
			//查询历史记录
			List<KeyWordInfo> list1 = KeywordDao.getKeywordInfos(this, "1");
			keywordGroups.add(list1);
			//查询历史记录
			List<KeyWordInfo> list2 = KeywordDao.getKeywordInfos(this, "2");
			keywordGroups.add(list2);
			//查询历史记录
			List<KeyWordInfo> list3 = KeywordDao.getKeywordInfos(this, "3");
			keywordGroups.add(list3);
			
			// The loading view is hidden only once the adapters have data, here or in onSuccess.
			findViewById(R.id.loading).setVisibility(View.GONE);
			String[] category = getResources().getStringArray(R.array.keyword);
			categoryAdapter = new KeywordAdapter(this,category);
			categoryListView.setAdapter(categoryAdapter);
	        contentAdapter = new KeyWordGroupAdapter(this,keywordGroups);
	        contentListView.setAdapter(contentAdapter);
		}else{
			queryKeywordData();
		}
	}
	
	private void queryKeywordData() {
		try{
			JSONObject json = new JSONObject();
			json.put("xmlrootnode", "M_GetHotelBaseData_1_0");
			// The city code comes from the launching intent, where HotelHomeActivity puts it under
			// "cityCode".
			json.put("CityCode", getIntent().getStringExtra("cityCode"));
			getApiClient().sendRequest(this, json);
		}catch (JSONException e) {
			Logger.log(e.toString());
		}
	}
	
	@Override
	public void onSuccess(JSONObject json) {
		try {
			// Logs the size of the reply in bytes, using the platform's default charset.
			Logger.log(json.toString().getBytes().length + "");
			if(json.has("QueryHotelBaseData_2_0")){
				json = json.getJSONObject("QueryHotelBaseData_2_0");
				keywordGroups = new ArrayList<List<KeyWordInfo>>();
				// Each section is an object that wraps its item array; the array is read as a
				// string and parsed by Gson. A missing section throws JSONException, which is only
				// logged, so no adapters are set in that case.
				String arrs = json.getJSONObject("ComLocations").getString("ComLocation");
				List<KeyWordInfo> list = new Gson().fromJson(arrs,new HotelKeywordTypeToken(this).getType());
				keywordGroups.add(list);
				arrs = json.getJSONObject("Brands").getString("Brand");
				List<KeyWordInfo> brands = new Gson().fromJson(arrs,new HotelKeywordHistoryTypeToken(this).getType());
				keywordGroups.add(brands);
				arrs = json.getJSONObject("Districts").getString("District");
				List<KeyWordInfo> districts = new Gson().fromJson(arrs,new HotelKeywordSearchTypeToken(this).getType());
				keywordGroups.add(districts);
				arrs = json.getJSONObject("Landmarks").getString("Landmark");
				List<KeyWordInfo> landMarks = new Gson().fromJson(arrs,new HotelKeywordCacheTypeToken(this).getType());
				keywordGroups.add(landMarks);
				String[] category = getResources().getStringArray(R.array.keyword);
				findViewById(R.id.loading).setVisibility(View.GONE);
				categoryAdapter = new KeywordAdapter(this, category);
				categoryListView.setAdapter(categoryAdapter);
				contentAdapter = new KeyWordGroupAdapter(this,keywordGroups);
		        contentListView.setAdapter(contentAdapter);
			}
		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}					
};
