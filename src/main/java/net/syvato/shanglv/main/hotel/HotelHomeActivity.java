/*
 * Hotel search form. It loads the last city and stay dates from the "HOTEL" preferences and lets
 * the user change them through a city screen, a date screen, a keyword screen and a cost wheel
 * popup. On submit it packs everything into a HotelSearchCriteria for HotelListActivity and writes
 * the city and dates back to the same preferences for the next start. City and date picks return
 * through onActivityResult with request codes 1 and 2, while the keyword pick arrives as a
 * broadcast. Tapping "my location" runs one AMap location fix, then a city-list request, and
 * adopts the server city whose name matches the located one.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.timessquare.c_2;

import app.db.HotelCityTable;
import app.util.DateUtils;
import app.util.Logger;
import app.util.PriceFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.HotelCityInfo;
import net.syvato.shanglv.main.info.HotelSearchCriteria;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelHomeActivity extends BaseHasTopActivity implements
		View.OnClickListener, AMapLocationListener {

	/**
	 * Sent as the search's travel type on submit and used to preselect the cost wheel: "1" selects
	 * row 1, any other value row 0. It is package-visible, so other classes in this package can
	 * read or set it.
	 */
	String travelType = "1";
	
	private SharedPreferences preferences;
	
	private HotelSearchCriteria searchCriteria;

	/**
	 * Current destination. It is replaced as a whole by the city screen's result or by a server
	 * city matching the located name, and its code, name and domestic flag go into both the
	 * criteria and the preferences on submit.
	 */
	private HotelCityInfo cityInfo;
	// 我的位置
	private TextView myLocationView;
	private LinearLayout myLocationLayout;
	
	// 入住 月
	private TextView checkInMonthView;
	// 入住 日
	private TextView checkInDayView;
	// 入住 节假日
	private TextView checkInHolidayView;
	
	/**
	 * Text under the check-in date, set by initData or taken from the date screen's "dayStr"
	 * extra; updateDateViews only displays it and never recomputes it.
	 */
	private String checkInDayLabel;
	
	// 离店 月
	private TextView departureMonthView;
	// 离店 日
	private TextView departureDayView;
	// 离店 节假日
	private TextView departureHolidayView;
	
	private String checkOutDayLabel;
	
	// 预住天数
	private TextView stayLengthView;
	
	/**
	 * Both dates keep their time of day, but only their yyyy-MM-dd form is sent or saved, so the
	 * time is dropped downstream.
	 */
	private Date checkInDate;
	private Date checkOutDate;
			
	// 关键字
	private TextView keywordView;

	private LocationManagerProxy locationManager;
	
	// 费用
	TextView costView;
	
	/**
	 * Keyword selection received from the broadcast. All three start empty and the delete button
	 * resets them together; an empty id and an empty category at submit mean a free-text keyword.
	 */
	private String keyword = "";
	private String keywordId = "";
	private String keywordCategory = "";

	private ImageView deleteKeywordButton;
	
	/**
	 * Set only when the city screen returns a city, so submit saves city history after an explicit
	 * pick but not for a restored or located city.
	 */
	private boolean cityChosen = false;
	
	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.hotel_query, false, true);
		return R.layout.activity_hotel_home;
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		// The keyword screen's choice comes back on this broadcast, not through onActivityResult;
		// the "keyword", "id" and "categery" extras fill the three fields read at submit.
		if(intent != null && intent.getAction().equals("com.jintai.hotel.keyword")){
			deleteKeywordButton.setVisibility(View.VISIBLE);
			keyword = intent.getStringExtra("keyword");
			keywordId = intent.getStringExtra("id");
			keywordCategory = intent.getStringExtra("categery");
			keywordView.setText(keyword);
		}else if(intent != null && intent.getAction().equals("com.jintai.finish")){
			finish();
		}
	}

	@Override
	protected void initData() {
		registerActions("com.jintai.hotel.keyword","com.jintai.finish");
		preferences = getSharedPreferences("HOTEL", MODE_PRIVATE);
		searchCriteria = new HotelSearchCriteria();
		// 我的位置
		String cityName = preferences.getString("cityName", getString(R.string.beijing));
		// First-start defaults are the beijing string, code "0101" and flag "D"; these keys are
		// the same ones submit writes.
		String cityCode = preferences.getString("cityCode", "0101");
		String domesticFlag = preferences.getString("domInt", "D");
		
		cityInfo = new HotelCityInfo();
		cityInfo.setName(cityName);
		cityInfo.setCode(cityCode);
		cityInfo.setIsDomc(domesticFlag);
		
		//入住和离店日期初始化
		String startDateText = preferences.getString("startDate", "");
		String endDateText = preferences.getString("endDate", "");

		// No saved start date means a first start: the stay runs from now to 24 hours later and
		// the label is the "today" string.
		if(startDateText.equals("")){
			checkInDayLabel = getString(R.string.today);
			checkInDate = new Date(System.currentTimeMillis());
			checkOutDate = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L);
		}else{ 
			try {
				Date startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(startDateText);
				Date endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(endDateText);
				// 如果起始时间小于现在，则将起始时间定义为今天
				if(startDate.getTime() < new Date().getTime()){
					checkInDate = new Date(System.currentTimeMillis());
					checkOutDate = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
				}else{
					checkInDate = startDate;
					checkOutDate = endDate;
				}
			} catch (ParseException e) {
				checkInDate = new Date(System.currentTimeMillis());
				checkOutDate = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L);
			}
			
			//获取入住日期标签，如果没有节假日，显示日期！
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(checkInDate);
			String holiday = c_2.a(calendar);
			if(holiday.equals("")){
				checkInDayLabel = PriceFormatter.formatDate(checkInDate, this);
			}else{
				checkInDayLabel = holiday;
			}
		}
		
		//获取离店日期标签，如果没有节假日，显示日期！
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(checkOutDate);
		checkOutDayLabel = c_2.a(calendar);
		if(checkOutDayLabel.equals("") ){
			checkOutDayLabel = PriceFormatter.formatDate(checkOutDate, this);
		}
		
		((RelativeLayout)findViewById(R.id.ll_destination)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.ll_date)).setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.ll_keyword)).setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.ll_cost)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.my_hotel)).setOnClickListener(this);
		myLocationLayout = (LinearLayout)findViewById(R.id.ll_my_location);
		myLocationLayout.setOnClickListener(this);
		((Button)findViewById(R.id.btn_submit)).setOnClickListener(this);
		myLocationView = (TextView)findViewById(R.id.tv_my_location);
		myLocationView.setText(cityName);
		deleteKeywordButton = (ImageView)findViewById(R.id.img_del_keyword);
		deleteKeywordButton.setOnClickListener(this);
		checkInMonthView = (TextView)findViewById(R.id.tv_check_in_month);
		checkInDayView = (TextView)findViewById(R.id.tv_check_in_day);
		checkInHolidayView = (TextView)findViewById(R.id.tv_check_in_holiday);
		departureMonthView = (TextView)findViewById(R.id.tv_departur_month);
		departureDayView = (TextView)findViewById(R.id.tv_departur_day);
		departureHolidayView = (TextView)findViewById(R.id.tv_departur_holiday);			
		stayLengthView = (TextView)findViewById(R.id.tv_timelong);
		// Runs before costView and keywordView are looked up, which is fine because it only
		// touches the date and stay-length views bound above.
		updateDateViews();
		costView = (TextView)findViewById(R.id.tv_cost);
		keywordView = (TextView)findViewById(R.id.tv_keyword_ect);
	}

	/**
	 * Fills the month, day and label views for both dates, then the night count. Calendar.MONTH is
	 * zero-based, hence the +1, and single digits are padded, so a check-in on 5 March shows "03"
	 * and "05". The labels are shown as stored, so callers must set checkInDayLabel and
	 * checkOutDayLabel first.
	 */
	private void updateDateViews() {
		
		Calendar closeDate = Calendar.getInstance();
		closeDate.setTime(checkInDate);
		int checkInMonth = closeDate.get(Calendar.MONTH) + 1;
		String dateString = "";
		
		if(checkInMonth < 10){
			dateString = "0" + checkInMonth;
		}else{
			dateString = checkInMonth + "";
		}
		checkInMonthView.setText(String.format(getString(R.string.month_), dateString));
		int checkInDayNumber = closeDate.get(Calendar.DATE);
		String checkInDayNumberString = "";
		if(checkInDayNumber < 10){
			checkInDayNumberString = "0" + checkInDayNumber;
		}else{
			checkInDayNumberString = checkInDayNumber + "";
		}
		checkInDayView.setText(checkInDayNumberString );
		checkInHolidayView.setText(checkInDayLabel);			
		
		closeDate.setTime(checkOutDate);
		int departureMonth = closeDate.get(Calendar.MONTH) + 1;
		String departureMonthString = "";
		
		if(departureMonth < 10){
			departureMonthString = "0" + departureMonth;
		}else{
			departureMonthString = departureMonth + "";
		}
		departureMonthView.setText(String.format(getString(R.string.month_), departureMonthString));

		int departureDayNumber = closeDate.get(Calendar.DATE);			
		String departureDayNumberString = "";
		if(departureDayNumber < 10){
			departureDayNumberString = "0" + departureDayNumber;
		}else{
			departureDayNumberString = departureDayNumber + "";
		}
		departureDayView.setText(departureDayNumberString);
		departureHolidayView.setText(checkOutDayLabel);
		
		// The night count is whatever DateUtils.daysBetween returns for the pair, inserted into
		// the for_one_night string.
		int stayCount = DateUtils.daysBetween(checkInDate, checkOutDate);
		stayLengthView.setText(String.format(getString(R.string.for_one_night), stayCount));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_destination:
			// Request code 1 is matched in onActivityResult, which reads the "city" extra; the
			// current code goes along so the city screen can use it.
			Intent showlist = new Intent(this, SelectAHotelCityActivity.class);
			showlist.putExtra("cityCode", cityInfo.getCode());
			startActivityForResult(showlist, 1);
			break;
		case R.id.ll_my_location:
			// The popup opens before locating starts. It is closed by dismissPop, either in
			// onLocationChanged when the fix fails or in onSuccess when a reply arrives.
			showPop(v);
			startLocating();
			break;
		case R.id.ll_date:
			// Both dates are sent as yyyy-MM-dd text, and the date screen returns Date objects
			// plus labels under request code 2.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			Intent dateIntent = new Intent(this, SelectHotelDateActivity.class);
			dateIntent.putExtra("date", format.format(checkInDate));
			dateIntent.putExtra("stopdate", format.format(checkOutDate));
			startActivityForResult(dateIntent, 2);
			break;
		case R.id.ll_keyword:
			// Started without a request code: the choice comes back through the keyword broadcast
			// handled in onBroadcastReceived.
			Intent intent = new Intent(this, HotelKeywordActivity.class);
			intent.putExtra("cityCode", cityInfo.getCode());
			startActivity(intent);
			break;
		case R.id.img_del_keyword:
			// Clears the keyword fields and also the four id filters that may still sit in the
			// reused criteria object from an earlier submit.
			keyword = "";
			keywordId = "";
			keywordCategory = "";
			searchCriteria.setDowntown("");
			searchCriteria.setBrandName("");
			searchCriteria.setDistrict("");
			searchCriteria.setLandmark("");
			deleteKeywordButton.setVisibility(View.GONE);
			keywordView.setText("");
			break;
		case R.id.ll_cost:
			showCostPopup();
			break;
		case R.id.btn_submit:
			// HotelCityTable.save receives the city and "10", and only for a city picked on the
			// city screen.
			if(cityChosen){
				//保存城市记录
				HotelCityTable.save(this, cityInfo, "10");
			}
			Intent intent1 = new Intent(this, HotelListActivity.class);
			// The criteria and the saved preferences use the same yyyy-MM-dd pattern, so initData
			// can parse these values back on the next start.
			SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd",
					Locale.CHINA);
			searchCriteria.setTravelType(travelType);
			searchCriteria.setIsDomc(cityInfo.getIsDomc());
			searchCriteria.setArrivalDate(format2.format(checkInDate));
			searchCriteria.setDepartureDate(format2.format(checkOutDate));
			searchCriteria.setCityCode(cityInfo.getCode());
			searchCriteria.setCityName(cityInfo.getName());
			// searchCriteria is reused across submits. Each category therefore sets one id filter
			// and clears the other three and any earlier typed word: "0" downtown, "1" brand,
			// "2" district, "3" landmark. A history pick carries no id or category and counts as a
			// plain keyword, which clears all four. An unknown category sets none.
			searchCriteria.setKeywords("");
			if (TextUtils.isEmpty(keywordId) && TextUtils.isEmpty(keywordCategory)) {
				searchCriteria.setKeywords(keyword);
				searchCriteria.setDowntown("");
				searchCriteria.setBrandName("");
				searchCriteria.setDistrict("");
				searchCriteria.setLandmark("");
			} else if (keywordCategory.equals("0")) {
				searchCriteria.setDowntown(keywordId);
				searchCriteria.setBrandName("");
				searchCriteria.setDistrict("");
				searchCriteria.setLandmark("");
			} else if (keywordCategory.equals("1")) {
				searchCriteria.setBrandName(keywordId);
				searchCriteria.setDowntown("");
				searchCriteria.setDistrict("");
				searchCriteria.setLandmark("");
			} else if (keywordCategory.equals("2")) {
				searchCriteria.setDistrict(keywordId);
				searchCriteria.setDowntown("");
				searchCriteria.setBrandName("");
				searchCriteria.setLandmark("");
			} else if (keywordCategory.equals("3")) {
				searchCriteria.setLandmark(keywordId);
				searchCriteria.setDowntown("");
				searchCriteria.setBrandName("");
				searchCriteria.setDistrict("");
			}
			// The extra key is "SearchCriteri" as written here, and a reader must use exactly this
			// string.
			intent1.putExtra("SearchCriteri", searchCriteria);
			//保存城市、入住、离店日期
			preferences.edit().putString("cityCode", cityInfo.getCode()).commit();
			preferences.edit().putString("cityName", cityInfo.getName()).commit();
			preferences.edit().putString("domInt", cityInfo.getIsDomc()).commit();
			preferences.edit().putString("startDate", format2.format(checkInDate)).commit();
			preferences.edit().putString("endDate", format2.format(checkOutDate)).commit();
			startActivity(intent1);
			break;
		case R.id.my_hotel:
			Intent intent0 = new Intent(this, HotelHistoryActivity.class);
			startActivity(intent0);
			break;
		}
	}
	
	/**
	 * Creates the location client only when none exists, so repeated taps while a fix is pending
	 * do not register a second listener. onLocationChanged and onDestroy both release the client
	 * and null the field, so a later tap starts afresh with GPS switched off.
	 */
	private void startLocating() {
		if(locationManager == null){
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.requestLocationData("lbs", -1, 15, this);  
	        locationManager.setGpsEnable(false); 
		}
	}

	@Override
	protected void onDestroy() {
		// The null check covers leaving the screen without ever locating, or after
		// onLocationChanged has already released the client.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked: any result that carries data is applied, and a child that
		// returns no data leaves state unchanged.
		if (data != null) {
			if (requestCode == 1) {
				cityChosen = true;
				// Replaces the whole city object, including the domestic flag sent on submit.
				cityInfo = (HotelCityInfo)data.getSerializableExtra("city");
				myLocationView.setText(cityInfo.getName());
			}
			if (requestCode == 2) {
				checkInDate = (Date) data.getSerializableExtra("date");
				checkOutDate = (Date) data.getSerializableExtra("stopdate");

				// The labels arrive ready-made from the date screen, so updateDateViews must run
				// after they are assigned.
				checkInDayLabel = data.getStringExtra("dayStr");
				checkOutDayLabel = data.getStringExtra("stopdayStr");
				updateDateViews();
			}
		}
	}

	/**
	 * Builds a full-screen popup around a WheelView of the R.array.cost entries. Background and
	 * cancel taps go to the close and dismiss listeners, and ok goes to HotelHomeRoomTypeListener
	 * together with the wheel; each listener receives the backdrop, panel and popup, which are the
	 * arguments startHideAnimation takes.
	 */
	private void showCostPopup() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.popup_wheel_view, null, false);
		final PopupWindow pop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false);
		// A background drawable is set together with outside-touchable and focusable, because on
		// older Android versions PopupWindow delivers outside touches only when it has a
		// background.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		final LinearLayout main = (LinearLayout)contentView.findViewById(R.id.main);
		final RelativeLayout all = (RelativeLayout)contentView.findViewById(R.id.all);
		TextView cancelButton = (TextView)contentView.findViewById(R.id.cancel);
		TextView title = (TextView)contentView.findViewById(R.id.title);
		TextView okButton = (TextView)contentView.findViewById(R.id.ok);
		WheelView wheelView1 = (WheelView)contentView.findViewById(R.id.wheel_view);
		all.setOnClickListener(new HotelHomeCloseListener(this, all, main, pop));
		cancelButton.setOnClickListener(new HotelHomeDismissListener(this, all, main, pop));
		if(travelType.equals("1")){
			wheelView1.setSeletion(1);
		}else{
			wheelView1.setSeletion(0);
		}
		title.setText(R.string.cost_);
		String[] items = getResources().getStringArray(R.array.cost);
		okButton.setOnClickListener(new HotelHomeRoomTypeListener(this, wheelView1, all, main, pop));
		wheelView1.setOffset(1);
		wheelView1.setItems(Arrays.asList(items));
		// The backdrop fades in over 300 ms while the panel plays bottom_to_middle, also forced to
		// 300 ms; both start only after showAtLocation has attached the views.
		AlphaAnimation animation1 = new AlphaAnimation(0, 1);
		animation1.setDuration(300);
		Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
		animation2.setDuration(300);
		pop.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		all.startAnimation(animation1);
		main.startAnimation(animation2);
	}
	
	/**
	 * Reverses the show animation: the backdrop fades out and the panel plays middle_to_bottom,
	 * 300 ms each. The popup goes only to the listener on the panel animation, so whatever that
	 * listener does to the window waits until the slide ends.
	 */
	final void startHideAnimation(View all, View main, final PopupWindow pop){
		AlphaAnimation animation1 = new AlphaAnimation(1, 0);
		animation1.setDuration(300);
		Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
		animation2.setDuration(300);
		animation2.setAnimationListener(new HotelHomeHideAnimationListener(this, pop));
		all.startAnimation(animation1);
		main.startAnimation(animation2);
	}
	
	/**
	 * Asks the server for the hotel city list; onSuccess handles the reply under
	 * "QueryHotelCity_2_0", and a JSONException here is only logged.
	 */
	private void queryHotelCity() {

		try {
			JSONObject json = new JSONObject();
			json.put("xmlrootnode", "M_GetHotelCityInfo_1_0");
			getApiClient().sendRequest(this, json);
		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		try {
			// The popup is dismissed on any successful reply, before checking which data the reply
			// holds.
			dismissPop();
			if (json.has("QueryHotelCity_2_0")) {
				json = json.getJSONObject("QueryHotelCity_2_0");
				Gson gson = new Gson();
				String result = json.getString("Item");
				// The "Item" value is read as a JSON array string and parsed by Gson into
				// HotelCityInfo objects through the type token.
				List<HotelCityInfo> hotelCitys = gson.fromJson(result, new HotelCityListTypeToken(this).getType());
				// There is no break, so if several names equal locatedCity the last one wins; with
				// no match, cityInfo and the label stay as they were.
				for (HotelCityInfo hotelCityInfo : hotelCitys) {
					if(hotelCityInfo.getName().equals(locatedCity)){
						cityInfo = hotelCityInfo;
						myLocationView.setText(locatedCity);
					}
				}
			}
		} catch (JsonSyntaxException e) {
			Logger.log(e.toString());
		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}
	
	/**
	 * City name from the last successful fix with a trailing "市" removed. It stays empty until a
	 * fix arrives and is what onSuccess compares names against.
	 */
	private String locatedCity = "";

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Error code 0 means success. A null location or any other code dismisses the popup and
		// shows a toast instead of querying.
		if(location!=null&&location.getAMapException().getErrorCode() == 0){
			locatedCity = location.getCity();
			// Strips the suffix before the comparison in onSuccess, for example "北京市" becomes
			// "北京".
			if(locatedCity.endsWith("市")){	
				locatedCity = locatedCity.substring(0, locatedCity.length() - 1);
			}
			queryHotelCity();
		}else{
			dismissPop();
			Toast.makeText(this, "定位失败,无法获取您的位置", Toast.LENGTH_LONG).show();
		}
		// Releases the client after the first callback, success or not, so each tap yields at most
		// one fix.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;  
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;  
	}

	/**
	 * These android.location callbacks belong to the listener interface but do nothing; results
	 * arrive only through the AMapLocation overload.
	 */
	@Override
	public void onLocationChanged(Location location) {}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}
}
