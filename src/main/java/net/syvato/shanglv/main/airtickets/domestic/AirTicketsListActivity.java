/*
 * Shows the flights for one leg of a trip carried in an OrderFieldsInfo extra, and lets the user
 * sort them, filter them, or move the search date. initView picks the leg, wires the buttons and
 * sends a flight search. onSuccess sends each reply down one path based on its top-level key: date
 * prices fill three labels, a flight result goes to AirTicketsJsonParser on a new thread, and an
 * error reply ends loading. allFlights holds the full result and displayedFlights is what the
 * adapter shows, so sorting, screening and broadcast matching only reorder or narrow
 * displayedFlights. While dataReady is false the date buttons do nothing, and shiftDate and
 * onActivityResult reset it before each new search.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.airtickets.SelectDateActivity;
import net.syvato.shanglv.main.airtickets.TripStandardActivity;
import net.syvato.shanglv.main.info.AirTicketsInfo;
import net.syvato.shanglv.main.info.OrderFieldsInfo;
import net.syvato.shanglv.main.info.OrderFlightInfo;
import net.syvato.shanglv.main.info.ScreeningInfo;

import app.adapter2.AirTicketsAdapter;
import app.adapter2.ScreeningAdapter;
import app.util.AirTicketComparator;
import app.util.AppConstants;
import app.util.PriceFormatter;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 飞机票表
 */
public class AirTicketsListActivity extends BaseActivity implements View.OnClickListener{

	ListView listView;
	TextView flightCountText;

	private TextView beforeDayPriceText;	// 向前1天日期价格
	private TextView afterDayPriceText;	// 向后1天日期价格
	private TextView dateText;
	private TextView priceText;

	private TextView timeSortLabel;
	private TextView priceSortLabel;
	private ImageView timeArrow , priceArrow ;
	ImageView checkMark;

	/**
	 * Read from the launching intent in initView; its trip type and leg index pick
	 * currentFlightInfo and are compared with incoming broadcasts.
	 */
	OrderFieldsInfo orderFieldsInfo;;	// 保存的信息
	/**
	 * The leg being searched; shiftDate and onActivityResult change its departure date before each
	 * new search.
	 */
	OrderFlightInfo currentFlightInfo; 	// 切换控制的信息

	AirTicketsAdapter adapter;
	/**
	 * Only read in this class: filterFlights and the broadcast handler both start from it, so it
	 * must hold the whole search result.
	 */
	List<AirTicketsInfo> allFlights = new ArrayList<>(); // 完整的列表
	/**
	 * The list handed to the adapter; it is cleared whenever a new search starts.
	 */
	List<AirTicketsInfo> displayedFlights = new ArrayList<>();	// 显示的列表
	AirTicketComparator sorter;			// 排列器
	/**
	 * Each sort tap flips its flag first. The first price tap finds false, so it sets the down
	 * arrow and setArrivalSort(1). The first time tap finds true, so it sets the up arrow and
	 * setDepartureSort(0).
	 */
	private Boolean priceDescending = false, timeDescending = true;

	/**
	 * The date picker and the previous-day and next-day buttons do nothing while this is false.
	 */
	boolean dataReady = false;
	Map<String,String> filterParams = new HashMap<>();
	JSONObject screeningParams = new JSONObject();
	List<JSONObject> jsonList = new ArrayList<>();
	TicketScreenView screeningHelper;
	ScreeningInfo screeningInfo = new ScreeningInfo();
	Integer defaultAirport = 0;
	RelativeLayout loadingLayout;
	/**
	 * Set true after broadcast matching narrows the list, and reset to false when a fresh flight
	 * result arrives.
	 */
	Boolean filtered = false;
	
	/**
	 * Screening tab index passed to the list builder, the adapter and highlightTab.
	 */
	int selectedIndex = 0;

	/**
	 * Passed back into createView on every popup, so the same view can be reused across openings.
	 */
	View popupView = null;

	Handler handler = new Handler(new AirTicketsListHandler(this)) ;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_air_tickets_list;
	}
	
	@Override
	protected void onBroadcastReceived(Intent intent) {
		// Only two actions are registered in initView, and the second just closes the screen.
		if (intent != null && intent.getAction().equals("com.jintai.yijia")) {
			// A missing TripTypeInt extra reads as 3, so a broadcast must name this exact trip
			// type and leg for the rest to run.
			if (orderFieldsInfo.getTripType().equals( intent.getStringExtra("TripType")) && orderFieldsInfo.getTripTypeInt() == intent.getIntExtra("TripTypeInt", 3)) {
				((LinearLayout) findViewById(R.id.layout_bottom)).setVisibility(View.GONE);
				((RelativeLayout) findViewById(R.id.lay_top)).setVisibility(View.GONE);
				
				// Price and departure time of a reference flight; the steps below keep only the
				// flights in this list closest to it.
				String resultPrice = intent.getStringExtra("price");
				String resultTime = intent.getStringExtra("Time");
				// Matching always starts from the full result, not from whatever is currently
				// shown.
				displayedFlights.clear();
				for (AirTicketsInfo airTicketsInfo : allFlights) {
					displayedFlights.add(airTicketsInfo);
				}
				
				Iterator<AirTicketsInfo> iterator = displayedFlights.iterator();
				
				//2.判断是否时间相同
				SimpleDateFormat formatyyyyMMddHHmm = new SimpleDateFormat("HH:mm",Locale.getDefault());
				Calendar cal = Calendar.getInstance();
				try {
					// If parsing fails, cal keeps the current time and the window is centred on
					// now.
					cal.setTime(formatyyyyMMddHHmm.parse(resultTime));
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				String maxTime = "";
				String minTime = "";
				
				//控制时间的参数读取
				cal.add(Calendar.HOUR, Integer.parseInt(AppConstants.limitHours));
				maxTime = formatyyyyMMddHHmm.format(cal.getTime());
				cal.add(Calendar.HOUR, -2*Integer.parseInt(AppConstants.limitHours));
				minTime = formatyyyyMMddHHmm.format(cal.getTime());
				while (iterator.hasNext()) {
					AirTicketsInfo airTicketsInfo ;
					airTicketsInfo = iterator.next();
					if (!PriceFormatter.isTimeBetween(minTime,airTicketsInfo.getDepartureTime(), maxTime)) {
						iterator.remove();
						continue;
					}
					//和value值进行比较，低于或等于保留
					if (airTicketsInfo.getTankPrice() == null || airTicketsInfo.getTankPrice().compareTo(new  BigDecimal(resultPrice))  > 0 ) {
						iterator.remove();
						continue;
					}
				}
				
				//3.除去价格非最低的
				BigDecimal lowestPrice = null;
				if (displayedFlights.size()>0) {
					for (int a = 0; a < displayedFlights.size(); a++) {
						lowestPrice = a == 0? displayedFlights.get(a).getTankPrice():displayedFlights.get(a).getTankPrice()!=null && lowestPrice!= null && displayedFlights.get(a).getTankPrice().compareTo(lowestPrice) == -1?displayedFlights.get(a).getTankPrice():lowestPrice;
					}
				}
				Iterator<AirTicketsInfo> iterator2 = displayedFlights.iterator();
				while (iterator2.hasNext()) {
					AirTicketsInfo airTicketsInfo = iterator2.next();
					// Only integer parts are compared, so 500.8 and 500.2 both count as 500 and
					// both stay when 500.2 is the lowest.
					if (new Double(airTicketsInfo.getTankPrice().doubleValue()).intValue()-new Double(lowestPrice.doubleValue()).intValue()>0) {
						iterator2.remove();
					}
				}
				//4.除去时间有差异的
				try {
					Iterator<AirTicketsInfo> iterator3 = displayedFlights.iterator();
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
					long numberTime = 0L;
					long timeDiffer = -1L;
					numberTime = (formatter.parse("1970-01-01 "+resultTime)).getTime();
					long differ = 0L;
					while (iterator3.hasNext()) {
						AirTicketsInfo airTicketsInfo = iterator3.next();
						differ = (numberTime - ( formatter.parse("1970-01-01 "+airTicketsInfo.getDepartureTime()) ).getTime());
						if (differ<0) {
							differ = differ*(-1);
						}
						// -1 marks the gap as unset, since real gaps are never negative; the first
						// flight seeds it.
						if (timeDiffer == -1) {
							timeDiffer = differ;
							continue;
						}
						if (differ<timeDiffer) {
							timeDiffer = differ;
						}
					}
					iterator3 = displayedFlights.iterator();
					while (iterator3.hasNext()) {
						AirTicketsInfo airTicketsInfo = iterator3.next();
						differ = (numberTime - ( formatter.parse("1970-01-01 "+airTicketsInfo.getDepartureTime()) ).getTime());
						if (differ<0) {
							differ = differ*(-1);
						}
						if (timeDiffer != differ) {
							iterator3.remove();
							continue;
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				adapter.setTickets(displayedFlights);
				// Updates the count to the matched flights and marks the list as filtered.
				flightCountText.setText(String.format(getString(R.string.flight_number), displayedFlights.size()));
				filtered = true;
				
				return;
			}
			
			
		}else if (intent != null && intent.getAction().equals("com.jintai.finish")) {
			startAnimation=0;
			finishAnimation=0;
			this.finish();
		}
	}

	@Override
	protected void initView() {
		// Registers both actions that onBroadcastReceived handles.
		registerActions("com.jintai.yijia", "com.jintai.finish");
		orderFieldsInfo = (OrderFieldsInfo) getIntent().getSerializableExtra("orderFieldsInfo");
		// A TripTypeInt extra of 1 forces the return leg even when the serialized order says 0.
		if (getIntent().getIntExtra("TripTypeInt", 0) == 1) {
			orderFieldsInfo.setTripTypeInt(1);
		}
		((RelativeLayout) findViewById(R.id.back) ).setOnClickListener(new AirTicketsListCloseListener(this));
		loadingLayout = (RelativeLayout) findViewById(R.id.loading);

		// 当前获取的航班信息
		TextView backForthText = ((TextView) findViewById(R.id.back_forth));
		// "OW" uses the first flight. Any other trip type needs a second entry in the list,
		// because leg index 1 reads get(1) and also sets the return label.
		if (orderFieldsInfo.getTripType().equals("OW") ){
			// 单程
			currentFlightInfo = orderFieldsInfo.getOrderFlightInfos().get(0);
		} else {
			// 往返 判断第几段
			if (orderFieldsInfo.getTripTypeInt() == 0 ) {
				currentFlightInfo = orderFieldsInfo.getOrderFlightInfos().get(0);
				backForthText.setText(R.string.choose_go);
			} else {
				backForthText.setText(R.string.choose_return);
				currentFlightInfo = orderFieldsInfo.getOrderFlightInfos().get(1);
			}
		}

		(findViewById(R.id.choose_date)).setOnClickListener(this);	// 日期选择

		sorter = new AirTicketComparator() ;

		((TextView)findViewById(R.id.start_city)).setText(currentFlightInfo.getBoardPointName());
		((TextView)findViewById(R.id.stop_city)).setText(currentFlightInfo.getOffPointName());
		beforeDayPriceText = (TextView)findViewById(R.id.before_day_price);
		afterDayPriceText = (TextView) findViewById(R.id.after_day_price);

		dateText = (TextView) findViewById(R.id.date);
		priceText = (TextView) findViewById(R.id.price);
		(findViewById(R.id.screening)).setOnClickListener(this);	// 筛选
		(findViewById(R.id.price_sorting)).setOnClickListener(this); 	// 按价格排序
		(findViewById(R.id.time_sorting)).setOnClickListener(this); 	// 按时间

		(findViewById(R.id.trip_standard)).setOnClickListener(this); 	// 差标
		(findViewById(R.id.before_day)).setOnClickListener(this);		// 向前1天
		(findViewById(R.id.after_day)).setOnClickListener(this);		// 向后一天

		flightCountText = ((TextView)findViewById(R.id.air_number));
		listView = (ListView) findViewById(R.id.listview);
		// the days and the sorting refresh it before any flight has come (a route without flights)
		adapter = new AirTicketsAdapter(this, displayedFlights, null);
		listView.setOnItemClickListener(new AirTicketsItemClickListener(this));

		// Placeholders until a DatePriceInfo reply fills the three price labels.
		beforeDayPriceText.setText(getString(R.string.moneytag)+"--.-");
		priceText.setText(getString(R.string.moneytag)+"--.-");
		afterDayPriceText.setText(getString(R.string.moneytag)+"--.-");

		// 从第1段过来首先查询一遍
		searchFlights("N");

		timeArrow = (ImageView) findViewById(R.id.time_arrow);
		priceArrow = (ImageView) findViewById(R.id.price_arrow);
		checkMark = (ImageView) findViewById(R.id.duihao);
		timeSortLabel = (TextView) findViewById(R.id.time_text);
		priceSortLabel = (TextView) findViewById(R.id.price_text);

		// Sends the platform query whose reply is handled in the PlatForm branch of onSuccess.
		showNetworkPrompt();
		
		screeningHelper = new TicketScreenView();
		screeningHelper.addCabinTypes( orderFieldsInfo.getClassType());	// 把类型传进去
		
		// Shows the count of the still-empty list until results arrive.
		flightCountText.setText(String.format(getString(R.string.flight_number), displayedFlights.size()));
	}

	/**
	 * 查询平台信息
	 */
	private void showNetworkPrompt() {
		// On a JSONException the request is simply not sent.
		try {
			JSONObject jsonObject1 = new JSONObject();
			jsonObject1.put( "xmlrootnode", "M_GetPlatfrom_1_0");
			getApiClient().sendRequest(this, jsonObject1);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择日期
		if (data == null || data.getExtras() == null ) {
			return ;
		}
		// Request code 1 is the date picker started from onClick.
		if (requestCode == 1) {
			dataReady = false;
			loadingLayout.setVisibility(View.VISIBLE);	// 显示加载动画
			displayedFlights.clear();
			adapter.setTickets(displayedFlights);
			flightCountText.setText(String.format(getString(R.string.flight_number), displayedFlights.size()));
			Bundle bundle = data.getExtras();
			String date =  bundle.getString("date");
			currentFlightInfo.setDepartureDate(date);
			// With offset zero the date stays as chosen, and shiftDate resets the labels and list
			// and sends a search.
			shiftDate(0);
			searchFlights("N");
		}
	}

	/**
	 * 查询航班
	 * @param isScreenSearch
	 */
	void searchFlights(String isScreenSearch) {
		try {
			// The label shows characters 5 to 9 of a ten-character yyyy-MM-dd date, which are
			// month and day, plus a day label; any other length leaves the label unchanged.
			if (currentFlightInfo.getDepartureDate() != null && currentFlightInfo.getDepartureDate().length() == 10) {
				dateText.setText(currentFlightInfo.getDepartureDate().substring(5, 10)+" "+PriceFormatter.getDayLabel(currentFlightInfo.getDepartureDate(), this));
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xmlrootnode", "M_FilghtSearch_1_0");
			jsonObject.put("BoardPoint", currentFlightInfo.getBoardPoint());
			jsonObject.put("OffPoint", currentFlightInfo.getOffPoint());
			jsonObject.put("SearchDate", currentFlightInfo.getDepartureDate());
			jsonObject.put("ClassType", orderFieldsInfo.getClassType());
			// Forwarded as given; every caller in this class passes "N".
			jsonObject.put("IsScreenSearch", isScreenSearch);
			getApiClient().sendRequest(this, jsonObject);
		} catch (JSONException e) {
		}
	}

	/**
	 * 查询前后日期价格
	 */
	final void requestDatePrices() {
		this.flightCountText.setText(String.format(getString(R.string.flight_number), displayedFlights.size()));
		// Only sent when both points and the date are known. It asks for 3 days starting the day
		// before, so the reply's entries 0, 1 and 2 fill the before, current and after labels in
		// onSuccess.
		if (currentFlightInfo.getBoardPoint() != null && currentFlightInfo.getOffPoint() != null && currentFlightInfo.getDepartureDate() != null) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("xmlrootnode", "M_GetDatePrice_1_0");
				jsonObject.put("BoardPoint", currentFlightInfo.getBoardPoint());
				jsonObject.put("OffPoint", currentFlightInfo.getOffPoint());
				jsonObject.put("SearchDate", PriceFormatter.addDays(-1, currentFlightInfo.getDepartureDate()));
				jsonObject.put("Days", 3);
				getApiClient().sendRequest(this, jsonObject);
			} catch (JSONException e) {
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choose_date:
			// 选择日期
			if (dataReady) {
				Intent intent = new Intent(this,SelectDateActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("date", currentFlightInfo.getDepartureDate());
				// 附加数据
				bundle.putString("startcitycode", currentFlightInfo.getBoardPoint());
				bundle.putString("stopcitycode", currentFlightInfo.getOffPoint());
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.screening:
			// 筛选
			showScreeningPopup();
			break;
		case R.id.price_sorting:
			// 价格排序
			priceArrow.setVisibility(View.VISIBLE);
			timeArrow.setVisibility(View.GONE);
			timeSortLabel.setText(R.string.time_sorted);
			if (priceDescending == true) {	// 下降
				priceDescending = false;
				priceSortLabel.setText(getString(R.string.price_l_to_t));
				priceArrow.setBackgroundResource(R.drawable.icon_foot_up);
				sorter.setArrivalSort(0);
			} else {	// 上升
				priceSortLabel.setText(getString(R.string.price_t_to_l));
				priceDescending = true;
				priceArrow.setBackgroundResource(R.drawable.icon_foot_down);
				sorter.setArrivalSort(1);
			}
			// Only displayedFlights is reordered; allFlights keeps its order, so a later screening
			// or broadcast match starts unsorted.
			Collections.sort(displayedFlights,sorter); //使用Collections.sort()方法来一步到位地对list集合中元素进行指定排序。
			adapter.setTickets(displayedFlights);
			break;
		case R.id.time_sorting:
			// 时间排序
			timeArrow.setVisibility(View.VISIBLE);
			priceArrow.setVisibility(View.GONE);
			priceSortLabel.setText(R.string.price_sorted);
			if (  timeDescending == true ){	// 降序
				timeDescending = false;
				timeSortLabel.setText( getString(R.string.time_l_t_h));
				timeArrow.setBackgroundResource(R.drawable.icon_foot_up);
				sorter.setDepartureSort(0);
			}else {
				timeDescending = true;
				timeSortLabel.setText(getString(R.string.time_h_t_l));
				timeArrow.setBackgroundResource(R.drawable.icon_foot_down);
				sorter.setDepartureSort(1);
			}
			Collections.sort(displayedFlights,sorter);
			adapter.setTickets(displayedFlights);
			break;
		case R.id.trip_standard:
			//差标说明
			startActivity(new Intent(this,TripStandardActivity.class));
			break;
		case R.id.before_day:
			//前一天
			if (!dataReady) {
				return ;
			}
			// Moves back only when the previous day is not in the past by isNotPastDate's test;
			// the next-day button has no such limit.
			if (PriceFormatter.isNotPastDate(PriceFormatter.addDays(-1, currentFlightInfo.getDepartureDate()))) {
				shiftDate(-1);
			}
			break;
		case R.id.after_day:
			//后一天
			if (!dataReady) {
				return ;
			}
			shiftDate(1);
			break;
		}
	}

	/**
	 * 设置偏移日期
	 * @param offset
	 */
	private void shiftDate(int offset) {
			// Clears the prices, list and count and shows loading before the date moves, so the
			// old flights never appear under the new date.
			dataReady = false;
			beforeDayPriceText.setText(getString(R.string.moneytag)+"--.-");
			priceText.setText(getString(R.string.moneytag)+"--.-");
			afterDayPriceText.setText(getString(R.string.moneytag)+"--.-");
			displayedFlights.clear();
			loadingLayout.setVisibility(View.VISIBLE);
			adapter.setTickets(displayedFlights);
			flightCountText.setText(String.format(getString(R.string.flight_number), displayedFlights.size()));
			currentFlightInfo.setDepartureDate(PriceFormatter.addDays(offset, currentFlightInfo.getDepartureDate()));
			searchFlights("N");
	}


	@Override
	public void onFailure(int statusCode, Header[] headers,
						  byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// Hides loading after a failed request; dataReady is left as it was.
		loadingLayout.setVisibility((View.GONE));
	}

	/**
	 * 显示筛选框
	 */
	private void showScreeningPopup() {
		// A new PopupWindow is built on each opening, while the content view is reused. The rows
		// come from jsonList, filterParams, selectedIndex and screeningParams.
		popupView = screeningHelper.createView(popupView,this);
		PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
		// A background drawable is set so the window reacts to outside touches, which older
		// platform versions need.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		LinearLayout mainLayout = (LinearLayout) popupView.findViewById(R.id.main);
		RelativeLayout blackLayout = (RelativeLayout)popupView.findViewById(R.id.all);
		TextView cancel = (TextView)popupView.findViewById(R.id.cancel);
		TextView reset = (TextView)popupView.findViewById(R.id.title);
		TextView ok = (TextView)popupView.findViewById(R.id.ok);
		ListView listView = (ListView)popupView.findViewById(R.id.listview);
		ScreeningAdapter adapter = new ScreeningAdapter(this
				,screeningHelper.getList(jsonList, filterParams, this, selectedIndex, screeningParams), screeningInfo,selectedIndex);
		screeningHelper.highlightTab(selectedIndex);
		// The tab, item, cancel, confirm and reset listeners each get this activity, and the ones
		// that close the popup also get its two layouts and window.
		screeningHelper.setListener(new ScreeningChangeCallback(this,adapter));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ScreeningItemClickListener(this,adapter));
		blackLayout.setOnClickListener(new FilterPopupClickListener(this,blackLayout,mainLayout,popupWindow));
		cancel.setOnClickListener(new FilterPopupDismissClickListener(this, blackLayout, mainLayout, popupWindow) );
		ok.setOnClickListener(new ScreeningConfirmListener(this, blackLayout,mainLayout, popupWindow,adapter));
		reset.setOnClickListener(new ScreeningResetListener(this,adapter));
		// Fades in the dark backdrop and slides in the panel, both over 300 ms, once the window is
		// showing.
		AlphaAnimation alphaAnimation = new AlphaAnimation( 0.0f, 1.0f);
		alphaAnimation.setDuration(300);
		Animation rightInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.bottom_to_middle);
		rightInAnimation.setDuration(300);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
		blackLayout.startAnimation(alphaAnimation);
		mainLayout.startAnimation(rightInAnimation);
	}
	
	/**
	 * Plays the opening animations in reverse. PopupPresenter is given the window and listens to
	 * the panel's slide-out.
	 */
	void dismissPopup(View blackLayout,View mainLayout,PopupWindow popupWindow) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(300);
		Animation rightOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.middle_to_bottom);
		rightOutAnimation.setDuration(300);
		rightOutAnimation.setAnimationListener(new PopupPresenter(this,popupWindow));
		blackLayout.startAnimation(alphaAnimation);
		mainLayout.startAnimation(rightOutAnimation);
	}

	/**
	 * 进行筛选
	 * @param param
	 */
	List<AirTicketsInfo> filterFlights(ScreeningInfo param) {
		// Time buckets: 0 keeps all, 1 to 4 keep departures within 00:00-06:00, 06:00-12:00,
		// 12:00-18:00 and 18:00-24:01. There is no default case, so any other value yields an
		// empty list and the later steps have nothing left.
		List<AirTicketsInfo> strings = new ArrayList<AirTicketsInfo>();
		for (int a=0;a<allFlights.size();a++) {
			AirTicketsInfo tickeInfo = allFlights.get(a);
			switch (param.time) {
				case 0:
					strings.add(tickeInfo);
					break;
				case 1:
					if (PriceFormatter.isTimeBetween("00:00",tickeInfo.getDepartureTime(),"06:00")) {
						strings.add(tickeInfo);
					}
					break;
				case 2:
					if (PriceFormatter.isTimeBetween("06:00",tickeInfo.getDepartureTime(),"12:00")) {
						strings.add(tickeInfo);
					}
					break;
				case 3:
					if (PriceFormatter.isTimeBetween("12:00",tickeInfo.getDepartureTime(),"18:00")) {
						strings.add(tickeInfo);
					}
					break;
				case 4:
					if (PriceFormatter.isTimeBetween("18:00",tickeInfo.getDepartureTime(),"24:01")) {
						strings.add(tickeInfo);
					}
					break;
			}
		}

		//机场
		if (screeningInfo.airport != 1 || screeningInfo.airport2 != defaultAirport) {
			Iterator<AirTicketsInfo> iterator = strings.iterator();
			while (iterator.hasNext()) {
				AirTicketsInfo ticketsInfo = iterator.next();
				// Airport 1 keeps flights that touch airportkey2 at either end.
				if (screeningInfo.airport == 1) {
					if (ticketsInfo.getStartAirport().equals(param.airportkey2) || ticketsInfo.getStopAirport().equals(param.airportkey2)) {
					} else {
						iterator.remove();
					}
				} else {
					// A default airport2 keeps flights that touch airportkey at either end.
					// Otherwise both departure and arrival must each be one of the two keys.
					if (screeningInfo.airport2 == defaultAirport) {
						if (ticketsInfo.getStartAirport().equals(param.airportkey) || ticketsInfo.getStopAirport().equals(param.airportkey)) {

						} else {
							iterator.remove();
						}
					} else {
						if ((ticketsInfo.getStartAirport().equals(param.airportkey) || ticketsInfo.getStartAirport().equals(param.airportkey2)) && (ticketsInfo.getStopAirport().equals(param.airportkey) || ticketsInfo.getStopAirport().equals(param.airportkey2))) {

						} else {
							iterator.remove();
						}
					}
				}
			}
		}
		//飞机机型
		if (param.airtype != 0) {
			Iterator<AirTicketsInfo> iterator = strings.iterator();
			while (iterator.hasNext()) {
				AirTicketsInfo ticketsInfo = iterator.next();
					// Aircraft type matches as a substring of the model text.
					if (ticketsInfo.getModels().indexOf(param.airtypekey) == -1) {
						iterator.remove();
					}
			}
		}
		//航空公司
		if (param.airlines != 0) {
			Iterator<AirTicketsInfo> iterator = strings.iterator();
			while (iterator.hasNext()) {
				AirTicketsInfo ticketsInfo = iterator.next();
				// The airline must equal airlineskey exactly.
				if (ticketsInfo.getCarrierCode().equals(param.airlineskey)) {

				} else {
					iterator.remove();
				}
			}
		}
		return strings;
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			// Only the first matching key is handled per reply. A DatePriceInfo array that does
			// not hold exactly 3 entries leaves all three labels as they were.
			if (response.has("DatePriceInfo")) {
					JSONArray array = response.getJSONArray("DatePriceInfo");
					if (array.length() == 3 ) {
						//根据日期判断是否有前一价格早于当前日期
						String datekey = PriceFormatter.addDays(-1, currentFlightInfo.getDepartureDate());
						// The day-before price is shown only when that day is not past; otherwise
						// the placeholder stays.
						if (PriceFormatter.isNotPastDate(datekey)) {
							JSONObject object = array.getJSONObject(0);
							String priceString = object.getString("Price");
							beforeDayPriceText.setText( getString(R.string.moneytag)+PriceFormatter.formatPrice(priceString));
						} else {
							beforeDayPriceText.setText(getString(R.string.moneytag)+"--.-");
						}
						JSONObject object = array.getJSONObject(1);
						String priceString = object.getString("Price");
						priceText.setText(getString(R.string.moneytag)+PriceFormatter.formatPrice(priceString));
						object = array.getJSONObject(2);
						priceString = object.getString("Price");
						afterDayPriceText.setText(getString(R.string.moneytag)+PriceFormatter.formatPrice(priceString));
					}

			} else if (response.has("M_ErrorInfo_1_0")) {
				// 未查询到航班
				dataReady = true;
				loadingLayout.setVisibility((View.GONE));
				Toast.makeText(this, getString(R.string.not_query_flight),Toast.LENGTH_SHORT).show();
			} else if (response.has("PlatForm")) {
				// 平台编码
				AppConstants.userPhone = response.getJSONArray("PlatForm").getJSONObject(0).getString("PlatFormCode");
			} else if (response.has("F")) {
				// 查询航班结果
				if (isFinishing()) {
					// A reply arriving after finish() is dropped before any parsing starts.
					return ;
				}
					  // A fresh result replaces any broadcast matching. Parsing runs on a new
					  // thread that is given this activity and the reply.
					  filtered = false;
	              new Thread(new AirTicketsJsonParser(this,response)).start();
			}
		} catch (JSONException e) {
		}
	}
}
