/*
 * Loads the user's frequent travelers from the server and shows them in a list. Each load sends
 * M_GetFrequentTravelers_1_0 with TravelType "2" and an empty TrueName. onSuccess turns every
 * UserInfo entry into a UserInfo object with its UserPaperInfo documents and gives the list to the
 * adapter. Loads run in initView, after any activity result, and on the
 * "com.jintai.refresh.contact" broadcast. Each load shows a loading popup that every path of
 * onSuccess or the send's catch dismisses.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter2.PassengerListAdapter3;
import app.util.CommonUtils;
import app.util.Logger;

public class CommonlyUsedPassengerActivity extends BaseActivity {
	private RelativeLayout titleLeft;
	private TextView titleMiddle;
	private LinearLayout addPassengersLayout;
	private ListView tripList;
	private PassengerListAdapter3 passengerAdapter;
	/**
	 * Sent as TravelType on every request; the shown code never changes it.
	 */
	private String travelType = "2";
	/**
	 * The same instance is passed to the adapter in bindViews, then cleared and refilled by each
	 * successful response.
	 */
	private List<UserInfo> passengers = new ArrayList<UserInfo>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_commonly_used_passenger;
	}

	@Override
	protected void initView() {
		// Subscribes this screen to the refresh broadcast that onBroadcastReceived handles.
		registerActions("com.jintai.refresh.contact");
		bindViews();
		showNetworkPrompt();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads whatever the request or result code is, including after a cancel.
		showNetworkPrompt();
	}

	private void showNetworkPrompt() {
		try {
			showPopAfter(titleMiddle);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
			jsonObject.put("TravelType", travelType);
			jsonObject.put("TrueName", "");
			getApiClient().sendRequest(CommonlyUsedPassengerActivity.this, jsonObject);
		} catch (Exception e) {
			dismissPop();
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			// When the key is missing, the list and the adapter stay untouched. When it is
			// present, the list is cleared first, so a reload replaces the entries instead of
			// adding to them.
			if (response.has("UserInfo")) {
				passengers.clear();
				JSONArray infoArray = response.getJSONArray("UserInfo");
				// An empty array leaves the list cleared, and the adapter is still given the empty
				// list, which empties the screen.
				if (infoArray != null && infoArray.length() > 0) {
					for (int i = 0; i < infoArray.length(); i++) {
						JSONObject userObject = infoArray.getJSONObject(i);
						UserInfo info = new UserInfo();
						// UserID, TrueName and Mobile are read with getString, which throws if any
						// is missing. The loop then stops, entries added so far stay in
						// passengers, and setUserInfos is not called.
						info.setUserID(userObject.getString("UserID"));
						info.setTrueName(userObject.getString("TrueName"));
						info.setMobile(userObject.getString("Mobile"));
						info.setDefaultCostCenterCode(CommonUtils.getJsonString(userObject, "DefaultCostCenterCode"));
						info.setBirthday(CommonUtils.getJsonString(userObject, "Birthday"));
						// getJSONArray throws when the key is absent, so every traveler entry must
						// carry UserPaperInfo, even if it is an empty array.
						JSONArray cardArray = userObject.getJSONArray(
								"UserPaperInfo");
						// When the array is empty, the traveler keeps the empty document list
						// created by UserInfo.
						if (cardArray != null && cardArray.length() > 0) {
							List<UserPaperInfo> papers = new ArrayList<UserPaperInfo>();
							for (int j = 0; j < cardArray.length(); j++) {
								JSONObject cardObject = cardArray
										.getJSONObject(j);
								UserPaperInfo paper = new UserPaperInfo();
								paper.setCardID(cardObject.getString("CardID"));
								paper.setCardName(cardObject
										.getString("CardName"));
								paper.setCardType(cardObject
										.getString("CardType"));
								paper.setTravelerID(cardObject
										.getString("TravelerID"));
								// VisaCountry is also read with getString, so a card entry without
								// it aborts the whole parse.
								paper.setVisaCountry(cardObject
										.getString("VisaCountry"));
								papers.add(paper);
							}
							info.setUserPaperInfos(papers);
						}
						passengers.add(info);
					}
				}
				passengerAdapter.setUserInfos(passengers);
			}
			dismissPop();
		} catch (Exception e) {
			Logger.error(this.getClass().getName(), e.getMessage());
			dismissPop();
		}

	}

	private void bindViews() {
		titleLeft = (RelativeLayout) findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new FinishPassengerListener(this));
		titleMiddle = (TextView) findViewById(R.id.title_middle);
		titleMiddle.setText(R.string.commonly_used_passengers);
		addPassengersLayout = (LinearLayout) findViewById(R.id.add_passengers);
		addPassengersLayout.setOnClickListener(new OpenYinSiPassengersListener(this));
		tripList = (ListView) findViewById(R.id.trip_list);
		passengerAdapter = new PassengerListAdapter3(this, passengers);
		tripList.setAdapter(passengerAdapter);
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		// The action is compared with the one registered in initView before reloading.
		if (intent.getAction().equals("com.jintai.refresh.contact")) {
			showNetworkPrompt();
		}
	}
}
