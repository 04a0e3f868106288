/*
 * Builds the flight search screen with three tabs: one-way, round trip and a multi-leg list. Each
 * tab keeps its own cities, dates, cabin and cost choices in fields, which are seeded from
 * CityTable and SharedPreferences when the view is built. onClick opens city and date picker
 * activities for a result (codes 1–5 and 7, plus 1000 and up for multi-leg rows), and
 * onActivityResult writes each reply back into the fields and text views. Wheel popups set cabin,
 * cost and order-type values. The submit buttons either build an OrderFieldsInfo with OW or RT
 * legs and open a list activity, or hand the MakeInquiryInfo rows to MakeInquiryActivity.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter2.InquiryListAdapter;
import app.db.CityTable;
import app.util.AppConstants;
import app.util.PriceFormatter;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseFragment;
import net.syvato.shanglv.main.airtickets.domestic.AirTicketsListActivity;
import net.syvato.shanglv.main.airtickets.international.IAirTicketsListActivity;
import net.syvato.shanglv.main.info.CityInfo;
import net.syvato.shanglv.main.info.MakeInquiryInfo;
import net.syvato.shanglv.main.info.OrderFieldsInfo;
import net.syvato.shanglv.main.info.OrderFlightInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票查询页
 */
public class QueryFragment extends BaseFragment implements
		View.OnClickListener {
	/**
	 * Tab buttons: the selected one gets the btn drawable and white text, the others a transparent
	 * background and main_small text.
	 */
	private Button oneWayButton, twoWayButton, threeWayButton;
	private TextView startCityText, stopCityText;
	/**
	 * One-way cabin and cost labels; these two fields are package-visible rather than private.
	 */
	TextView shippingSpaceText, costText;
	private TextView startCityText2, stopCityText2;
	/**
	 * Round-trip counterparts of the cabin and cost labels.
	 */
	TextView shippingSpaceText2, costText2;
	/**
	 * Content panels for the three tabs; switchWay and WayAnimationListener keep just one of them
	 * visible.
	 */
	private View oneWayView, twoWayView, threeWayView;
	private TextView startTimeText, startTimeDateText;
	private TextView startTimeText2, startTimeDateText2;
	private TextView stopTimeText2, stopTimeDateText2;
	/**
	 * Tapping a city row opens SelectACityActivity; the "2" variants belong to the round-trip tab.
	 */
	private LinearLayout startCityLayout, stopCityLayout, startCityLayout2,
			stopCityLayout2;
	/**
	 * Rows that open the date picker or a wheel popup when tapped; every one of them is routed
	 * through onClick.
	 */
	private RelativeLayout startTimeLayout, shippingSpaceLayout, costLayout,
			shippingSpaceLayout2, dateLayout2, costLayout2;
	/**
	 * Swap icons; each calls exchangeCities for its own tab.
	 */
	private ImageView exchangeImage, exchangeImage2;

	/**
	 * Index of the tab on screen: 0 one-way, 1 round trip, 2 multi-leg. switchWay reads it to
	 * choose which panel animates out, and loadCities sets it from the saved "way" preference.
	 */
	int wayIndex = 0;
	/**
	 * 选择的席位
	 */
	String shippingSpaceType = "";
	/**
	 * 选择的舱位等级
	 */
	String shippingSpaceType2 = "";
	/**
	 * 选择成本类型
	 */
	String costType = "1";
	/**
	 * Round-trip cost type, defaulting to "1" and overwritten from preferences in loadCities. A
	 * value of "2" preselects wheel row 0; anything else preselects row 1.
	 */
	String costType2 = "1";
	/**
	 * 国内国际
	 */
	String domIntType = "";
	/**
	 * Multi-leg cost type. It is sent as the "PublicOrPrivate" extra to MakeInquiryActivity and is
	 * not restored from preferences.
	 */
	String costType3 = "1";
	/**
	 * 出发城市(单程)
	 */
	private CityInfo startCity;
	/**
	 * 目的城市(单程)
	 */
	private CityInfo stopCity;
	/**
	 * 出发城市(往返)
	 */
	private CityInfo startCity2;
	/**
	 * 目的城市(往返)
	 */
	private CityInfo stopCity2;
	/**
	 * Formats both the departure date and the default round-trip return date as year-month-day,
	 * joined by hyphens.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
			Locale.getDefault());
	/**
	 * 日期
	 */
	private String startDate;
	/**
	 * Shared by the init methods. initViews moves it to tomorrow, and initDateViews then adds six
	 * more days, so after setup it holds the default return date.
	 */
	private Calendar calendar = Calendar.getInstance();

	/**
	 * Submit buttons for the one-way, round-trip and multi-leg tabs.
	 */
	private Button submitButton, submitButton2, submitButton3;

	/**
	 * Holds the "way" tab value and the two cost-type keys; it is opened in initViews before
	 * loadCities reads it.
	 */
	private SharedPreferences preferences;

	/**
	 * Multi-leg list; its footer carries that tab's controls.
	 */
	private ListView listView;
	InquiryListAdapter adapter;
	/**
	 * Multi-leg rows, shared by reference with the adapter. Row i owns the request codes 1000+3i,
	 * 1000+3i+1 and 1000+3i+2.
	 */
	List<MakeInquiryInfo> inquiryInfos = new ArrayList<MakeInquiryInfo>();
	/**
	 * Footer labels for the multi-leg order type and cost.
	 */
	TextView orderTypeText3, costText3;
	/**
	 * Compared in refreshShippingSpaceText and showWheelPicker to pick between the shipping_space
	 * and shipping_space_i cabin arrays.
	 */
	String tripKind = "";
	/**
	 * Scratch copies of the label texts, used only inside exchangeCities while it swaps them.
	 */
	private String startCityNameBackup, stopCityNameBackup;
	private String startCityTextBackup2, stopCityTextBackup2;

	/**
	 * Layout that BaseFragment inflates for this fragment.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_air_tickets_query;
	}

	/**
	 * Order matters here. The date must be set before the views show it, and the views must be
	 * bound before loadCities writes city names into them. initFooter must create the adapter
	 * before the last line uses it.
	 */
	@Override
	protected void initViews(View parendView) {
		// Starts from now and moves one day ahead, so the default departure date is tomorrow.
		calendar.setTime(new Date());
		calendar.add(Calendar.DATE, 1);
		startDate = dateFormat.format(calendar.getTime());

		// Private preferences that loadCities and WayAnimationListener read and write.
		preferences = getActivity().getSharedPreferences("", Context.MODE_PRIVATE);
		initWayViews(parendView);
		initCityViews(parendView);
		initDateViews(parendView);
		initFooter(parendView);
		loadCities();


		// Seeds the multi-leg list with one empty row, so the tab opens with a single leg to fill
		// in.
		MakeInquiryInfo makeInquiryInfo = new MakeInquiryInfo();
		inquiryInfos.add(makeInquiryInfo);
		adapter.setInquiries(inquiryInfos);
	}

	/**
	 * Inflates the multi-leg footer, wires its order-type, cost, submit and add-leg controls, and
	 * attaches the adapter over inquiryInfos.
	 */
	private void initFooter(View parentView) {
		listView = (ListView) parentView.findViewById(R.id.listview);

		View footer = LayoutInflater.from(getActivity()).inflate(
				R.layout.inclue_air_tickets_query_three_way_foot, null, false);
		LinearLayout addWayLayout = (LinearLayout) footer
				.findViewById(R.id.layout_add_way);
		orderTypeText3 = (TextView) footer
				.findViewById(R.id.tv_order_type_text3);
		costText3 = (TextView) footer.findViewById(R.id.tv_cost3);
		RelativeLayout daomestic = (RelativeLayout) footer
				.findViewById(R.id.layout_dingdan3);
		RelativeLayout costRelativeLayout = (RelativeLayout) footer
				.findViewById(R.id.layout_leibie3);
		// Both footer rows go through onClick, which maps them to wheel indexes 4 and 5.
		daomestic.setOnClickListener(this);
		costRelativeLayout.setOnClickListener(this);
		submitButton3 = (Button) footer.findViewById(R.id.submit3);
		submitButton3.setOnClickListener(this);
		addWayLayout.setOnClickListener(new AddInquiryClickListener(this));

		// The footer is added before setAdapter, because older Android list views accept footers
		// only before an adapter is set.
		listView.addFooterView(footer);
		// The adapter receives the same list instance that onActivityResult and submit3 read.
		adapter = new InquiryListAdapter(getActivity(), inquiryInfos);
		listView.setAdapter(adapter);
		adapter.setListener(new PickerItemClickListener(this));
	}

	/**
	 * Shows a full-screen confirm popup for the multi-leg row at position; OK hands that position
	 * and the popup to RemoveItemClickListener.
	 */
	protected void showDeleteDialog(final int position) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.popup_dialog, null, false);
		final PopupWindow popupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		Button cancel = (Button) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new PopupDismissClickListener2(this,
				popupWindow));
		Button ok = (Button) view.findViewById(R.id.ok);
		ok.setOnClickListener(new RemoveItemClickListener(this, position,
				popupWindow));
		TextView message = (TextView) view.findViewById(R.id.message);
		message.setText(R.string.delete_message);
		// A non-null background together with outside-touchable and focusable lets a tap outside
		// the content, or the back key, dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * Binds the tab panels and buttons and clears any animation still attached to the panels
	 * before the tabs are wired.
	 */
	private void initWayViews(View parentView) {
		oneWayView = parentView.findViewById(R.id.one_way);
		twoWayView = parentView.findViewById(R.id.two_way);
		threeWayView = parentView.findViewById(R.id.three_way);
		oneWayView.clearAnimation();
		twoWayView.clearAnimation();
		threeWayView.clearAnimation();
		oneWayButton = (Button) parentView.findViewById(R.id.button_one);
		twoWayButton = (Button) parentView.findViewById(R.id.button_two);
		threeWayButton = (Button) parentView.findViewById(R.id.button_three);

		oneWayButton.setOnClickListener(new TabZeroClickListener(this));
		twoWayButton.setOnClickListener(new TabOneClickListener(this));
		threeWayButton.setOnClickListener(new TabTwoClickListener(this));
	}


	/**
	 * Makes the target panel visible and highlights its button. It then uses wayIndex to grey the
	 * previous button and animate the previous panel out while the new one animates in. For
	 * example, going from 0 to 2 slides the one-way panel middle_to_left and the multi-leg panel
	 * right_to_middle. WayAnimationListener(2) on the incoming animation then hides the other
	 * panels and stores 3. If way equals wayIndex there is no outgoing panel, so only the branch's
	 * own animation runs, if it has one.
	 */
	void switchWay(int way) {
		if (way == 0) {
			oneWayView.setVisibility(View.VISIBLE);

			oneWayButton.setBackgroundResource(R.drawable.btn);
			oneWayButton.setTextColor(getResources().getColor(R.color.white));


			// fillAfter is false, so a panel snaps back to its layout position after animating;
			// hiding it is left to the listener's visibility change.
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.left_to_middle_uniform);
			animation.setFillAfter(false);
			if (wayIndex == 1) {
				Animation animation2 = AnimationUtils.loadAnimation(
						getActivity(), R.anim.middle_to_right_uniform);
				animation2.setFillAfter(false);
				twoWayButton
						.setTextColor(getResources().getColor(R.color.main_small));
				twoWayButton.setBackgroundResource(R.color.transparent);


				twoWayView.startAnimation(animation2);
				// When going back to one-way, the listener sits on the outgoing panel's animation,
				// so the other panels are hidden only after they have slid out.
				animation2.setAnimationListener(new WayAnimationListener(0));
			} else if (wayIndex == 2) {
				Animation animation2 = AnimationUtils.loadAnimation(
						getActivity(), R.anim.middle_to_right_uniform);
				animation2.setFillAfter(false);
				threeWayButton.setTextColor(getResources().getColor(
						R.color.main_small));
				threeWayButton.setBackgroundResource(R.color.transparent);
				threeWayView.startAnimation(animation2);
				animation2.setAnimationListener(new WayAnimationListener(0));
			}
			oneWayView.startAnimation(animation);
		} else if (way == 1) {
			twoWayView.setVisibility(View.VISIBLE);

			twoWayButton.setBackgroundResource(R.drawable.btn);

			twoWayButton.setTextColor(getResources().getColor(R.color.white));

			// From one-way, the old panel slides left and the round-trip panel enters from the
			// right; the listener waits for the entering animation.
			if (wayIndex == 0) {
				Animation animation = AnimationUtils.loadAnimation(
						getActivity(), R.anim.middle_to_left_uniform);
				animation.setFillAfter(false);
				Animation animation2 = AnimationUtils.loadAnimation(
						getActivity(), R.anim.right_to_middle_uniform);
				animation2.setFillAfter(false);
				oneWayButton.setTextColor(getResources().getColor(
						R.color.main_small));
				oneWayButton.setBackgroundResource(R.color.transparent);
				animation2.setAnimationListener(new WayAnimationListener(1));
				oneWayView.startAnimation(animation);
				twoWayView.startAnimation(animation2);
			} else if (wayIndex == 2) {
				Animation animation = AnimationUtils.loadAnimation(
						getActivity(), R.anim.left_to_middle_uniform);
				animation.setFillAfter(false);
				Animation animation2 = AnimationUtils.loadAnimation(
						getActivity(), R.anim.middle_to_right_uniform);
				animation2.setFillAfter(false);
				threeWayButton.setTextColor(getResources().getColor(
						R.color.main_small));
				threeWayButton.setBackgroundResource(R.color.transparent);
				animation2.setAnimationListener(new WayAnimationListener(1));
				threeWayView.startAnimation(animation2);
				twoWayView.startAnimation(animation);
			}
		} else if (way == 2) {
			threeWayView.setVisibility(View.VISIBLE);

			threeWayButton.setBackgroundResource(R.drawable.btn);

			threeWayButton.setTextColor(getResources().getColor(R.color.white));
			// The multi-leg panel always enters from the right, and its listener is set in every
			// case, including when it was already showing.
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.right_to_middle_uniform);
			animation.setFillAfter(false);
			if (wayIndex == 0) {
				oneWayButton.setTextColor(getResources().getColor(
						R.color.main_small));
				oneWayButton.setBackgroundResource(R.color.transparent);
				Animation animation2 = AnimationUtils.loadAnimation(
						getActivity(), R.anim.middle_to_left_uniform);
				animation2.setFillAfter(false);
				oneWayView.startAnimation(animation2);
			} else if (wayIndex == 1) {
				twoWayButton.setTextColor(getResources().getColor(
						R.color.main_small));
				twoWayButton.setBackgroundResource(R.color.transparent);
				Animation animation2 = AnimationUtils.loadAnimation(
						getActivity(), R.anim.middle_to_left_uniform);
				animation2.setFillAfter(false);
				twoWayView.startAnimation(animation2);
			}

			animation.setAnimationListener(new WayAnimationListener(2));
			threeWayView.startAnimation(animation);
		}
	}

	/**
	 * Sets the four tab cities from the first CityTable result for each query, or from the Beijing
	 * and Shanghai fallbacks when a query returns nothing. It then shows their names and restores
	 * the saved tab and cost types. The city text views must already be bound.
	 */
	private void loadCities() {
		// Fresh objects, so the fallback branches always have an instance to fill even when the
		// table is empty.
		startCity = new CityInfo();
		startCity2 = new CityInfo();
		stopCity = new CityInfo();
		stopCity2 = new CityInfo();
		List<CityInfo> listCity = CityTable.queryByTag(getActivity(), "");

		if (listCity.size() > 0) {
			startCity = listCity.get(0);
		} else {
			startCity.setCityName(getString(R.string.beijing));
			startCity.setCityCode("");
		}
		List<CityInfo> listCity2 = CityTable
				.queryByTag(getActivity(), "");
		if (listCity2.size() > 0) {
			stopCity = listCity2.get(0);
		} else {
			stopCity.setCityName(getString(R.string.shanghai));
			stopCity.setCityCode("SHA");
		}
		List<CityInfo> listCity3 = CityTable.queryByTag(getActivity(), "");
		if (listCity3.size() > 0) {
			startCity2 = listCity3.get(0);
		} else {
			startCity2.setCityName(getString(R.string.beijing));
			startCity2.setCityCode("");
		}
		List<CityInfo> listCity4 = CityTable
				.queryByTag(getActivity(), "");
		if (listCity4.size() > 0) {
			stopCity2 = listCity4.get(0);
		} else {
			stopCity2.setCityName(getString(R.string.shanghai));
			stopCity2.setCityCode("SHA");
		}
		startCityText.setText(startCity.getCityName());
		startCityText2.setText(startCity2.getCityName());
		stopCityText.setText(stopCity.getCityName());
		stopCityText2.setText(stopCity2.getCityName());
		// Stored values 2 and 3 map to wayIndex 1 and 2. Any other value, including the default 1,
		// leaves the one-way tab as bound and wayIndex at 0.
		int savedWay = preferences.getInt("way", 1);
		if (savedWay == 2) {
			oneWayButton.setBackgroundResource(R.color.transparent);
			oneWayButton.setTextColor(getResources().getColor(R.color.main_small));

			twoWayButton.setBackgroundResource(R.drawable.btn);
			twoWayButton.setTextColor(getResources().getColor(R.color.white));
			oneWayView.setVisibility(View.GONE);
			twoWayView.setVisibility(View.VISIBLE);
			wayIndex = 1;
		} else if (savedWay == 3) {
			oneWayButton.setBackgroundResource(R.color.transparent);

			oneWayButton.setTextColor(getResources().getColor(R.color.main_small));

			threeWayButton.setBackgroundResource(R.drawable.btn);
			threeWayButton.setTextColor(getResources().getColor(R.color.white));
			oneWayView.setVisibility(View.GONE);
			threeWayView.setVisibility(View.VISIBLE);
			wayIndex = 2;
		}
		// Restores the one-way and round-trip cost types; both default to "1" when the keys are
		// missing.
		costType = preferences.getString("PublicOrPriveate", "1");
		costType2 = preferences.getString("PublicOrPriveate2", "1");

	}

	/**
	 * Binds the round-trip tab and fills its default dates: tomorrow for departure and one week
	 * from today for return. It must run after initCityViews, because it advances the shared
	 * calendar.
	 */
	private void initDateViews(View parentView) {
		shippingSpaceLayout2 = (RelativeLayout) parentView
				.findViewById(R.id.layout_cangwei2);
		shippingSpaceLayout2.setOnClickListener(this);
		costLayout2 = (RelativeLayout) parentView
				.findViewById(R.id.layout_leibie2);
		costLayout2.setOnClickListener(this);
		dateLayout2 = (RelativeLayout) parentView
				.findViewById(R.id.layout_date_2);
		dateLayout2.setOnClickListener(this);
		startCityText2 = (TextView) parentView
				.findViewById(R.id.start_city_text2);
		stopCityText2 = (TextView) parentView.findViewById(R.id.stop_city_text2);
		startCityLayout2 = (LinearLayout) parentView
				.findViewById(R.id.layout_ow_city_start2);
		stopCityLayout2 = (LinearLayout) parentView
				.findViewById(R.id.layout_ow_city_stop2);
		startCityLayout2.setOnClickListener(this);
		stopCityLayout2.setOnClickListener(this);
		startTimeText2 = (TextView) parentView.findViewById(R.id.start_time2);
		startTimeText2.setText(startDate);
		startTimeDateText2 = (TextView) parentView
				.findViewById(R.id.start_time_date2);
		// When com.squareup.timessquare.c_2.a returns an empty string, the departure label falls
		// back to the tomorrow string.
		String tip = com.squareup.timessquare.c_2.a(calendar);
		if ("".equals(tip)) {
			tip = getString(R.string.tomorrow);
		}
		startTimeDateText2.setText(tip);
		stopTimeText2 = (TextView) parentView.findViewById(R.id.stop_time2);
		// Tomorrow plus six days: if today is day D, departure defaults to D+1 and return to D+7.
		calendar.add(Calendar.DATE, 6);
		String tip2 = com.squareup.timessquare.c_2.a(calendar);
		if ("".equals(tip2)) {
			// The return label falls back to the weekday name from PriceFormatter instead of a
			// fixed string.
			tip2 = PriceFormatter.getDayOfWeek(calendar.getTime(), getActivity());
		}
		String sdf2 = dateFormat.format(calendar.getTime());
		stopTimeText2.setText(sdf2);
		stopTimeDateText2 = (TextView) parentView
				.findViewById(R.id.stop_time_date2);
		stopTimeDateText2.setText(tip2);
		exchangeImage2 = (ImageView) parentView.findViewById(R.id.exchange2);
		exchangeImage2.setOnClickListener(this);
		shippingSpaceText2 = (TextView) parentView
				.findViewById(R.id.shipping_space_text2);
		costText2 = (TextView) parentView.findViewById(R.id.cost_text2);
		submitButton2 = (Button) parentView.findViewById(R.id.submit2);
		submitButton2.setOnClickListener(this);
	}

	/**
	 * Binds the one-way tab and labels its departure date. It runs while the calendar still holds
	 * tomorrow.
	 */
	private void initCityViews(View parentView) {
		startCityText = (TextView) parentView
				.findViewById(R.id.start_city_text);
		stopCityText = (TextView) parentView.findViewById(R.id.stop_city_text);
		startCityLayout = (LinearLayout) parentView
				.findViewById(R.id.layout_ow_city_start);
		stopCityLayout = (LinearLayout) parentView
				.findViewById(R.id.layout_ow_city_stop);
		startCityLayout.setOnClickListener(this);
		stopCityLayout.setOnClickListener(this);
		exchangeImage = (ImageView) parentView.findViewById(R.id.exchange);
		exchangeImage.setOnClickListener(this);
		shippingSpaceText = (TextView) parentView
				.findViewById(R.id.shipping_space_text);
		costText = (TextView) parentView.findViewById(R.id.cost_text);
		startTimeText = (TextView) parentView.findViewById(R.id.start_time);
		startTimeLayout = (RelativeLayout) parentView
				.findViewById(R.id.layout_start_time);
		shippingSpaceLayout = (RelativeLayout) parentView
				.findViewById(R.id.layout_cangwei);
		costLayout = (RelativeLayout) parentView.findViewById(R.id.layout_leibie);
		startTimeLayout.setOnClickListener(this);
		shippingSpaceLayout.setOnClickListener(this);
		costLayout.setOnClickListener(this);
		startTimeText.setText(startDate);
		startTimeDateText = (TextView) parentView
				.findViewById(R.id.start_time_date);
		String tip = com.squareup.timessquare.c_2.a(calendar);
		if ("".equals(tip)) {
			tip = getString(R.string.tomorrow);
		}
		startTimeDateText.setText(tip);
		submitButton = (Button) parentView.findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Routes picker replies by request code: 1 and 2 are one-way cities, 3 is the one-way date, 4
	 * and 5 are round-trip cities, 7 is both round-trip dates, and 1000 and up are multi-leg rows.
	 * A reply with no data or no extras changes nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null && data.getExtras() != null) {
			if (requestCode == 3) { // 更改出发日期（选择日期）
				Bundle b = data.getExtras();
				String date = b.getString("date");
				startTimeText.setText(date);
				String dayStr = b.getString("dayStr");
				startTimeDateText.setText(dayStr);
			} else if (requestCode == 1) { // 更改出发城市（选择城市）
				// After a city changes, the cabin label may be reset to its first entry through
				// refreshShippingSpaceText, depending on the tripKind check.
				startCity = (CityInfo) data.getSerializableExtra("city");
				startCityText.setText(startCity.getCityName());
				if (!startCity.getIsDomc().equals("")
						&& !stopCity.equals("")
						&& !startCity2.equals("")
						&& !stopCity2.getIsDomc().equals("")) {
					if (tripKind.equals("")) {
						tripKind = "";
						refreshShippingSpaceText();
					}
				} else {
					if (tripKind.equals("")) {
						tripKind = "";
						refreshShippingSpaceText();
					}
				}
			} else if (requestCode == 2) {
				stopCity = (CityInfo) data.getSerializableExtra("city");
				stopCityText.setText(stopCity.getCityName());
				if (!startCity.getIsDomc().equals("")
						&& !stopCity.equals("")
						&& !startCity2.equals("")
						&& !stopCity2.getIsDomc().equals("")) {
					if (tripKind.equals("")) {
						tripKind = "";
						refreshShippingSpaceText();
					}
				} else {
					if (tripKind.equals("")) {
						tripKind = "";
						refreshShippingSpaceText();
					}
				}
			} else if (requestCode == 4) {
				startCity2 = (CityInfo) data.getSerializableExtra("city");
				startCityText2.setText(startCity2.getCityName());
				if (!startCity.getIsDomc().equals("")
						&& !stopCity.equals("")
						&& !startCity2.equals("")
						&& !stopCity2.getIsDomc().equals("")) {
					if (tripKind.equals("")) {
						tripKind = "";
						refreshShippingSpaceText();
					}
				} else {
					if (tripKind.equals("")) {
						tripKind = "";
						refreshShippingSpaceText();
					}
				}
			} else if (requestCode == 5) {
				stopCity2 = (CityInfo) data.getSerializableExtra("city");
				stopCityText2.setText(stopCity2.getCityName());
				if (!startCity.getIsDomc().equals("")
						&& !stopCity.equals("")
						&& !startCity2.equals("")
						&& !stopCity2.getIsDomc().equals("")) {
					if (tripKind.equals("")) {
						tripKind = "";
						refreshShippingSpaceText();
					}
				} else {
					if (tripKind.equals("")) {
						tripKind = "";
						refreshShippingSpaceText();
					}
				}
			} else if (requestCode == 7) {
				// The round-trip date picker returns both legs at once: date and dayStr for
				// departure, stopdate and stopdayStr for return.
				Bundle b = data.getExtras();
				String date = b.getString("date");
				startTimeText2.setText(date);
				String dayStr = b.getString("dayStr");
				startTimeDateText2.setText(dayStr);
				String stopdate = b.getString("stopdate");
				stopTimeText2.setText(stopdate);
				String stopdayStr = b.getString("stopdayStr");
				stopTimeDateText2.setText(stopdayStr);
			} else if (requestCode > 999) {
				// 多程: 每段占三个请求码 (出发城市, 抵达城市, 日期)
				if ((requestCode - 1000) % 3 == 0) {
					CityInfo cityInfo = (CityInfo) data.getSerializableExtra("city");
					inquiryInfos.get((requestCode - 1000) / 3).setStartcity(cityInfo);
				} else if ((requestCode - 1000) % 3 == 1) {
					CityInfo cityInfo = (CityInfo) data.getSerializableExtra("city");
					inquiryInfos.get((requestCode - 1000) / 3).setStopcity(cityInfo);
				} else if ((requestCode - 1000) % 3 == 2) {
					Bundle b = data.getExtras();
					String date = b.getString("date");
					String dayStr = b.getString("dayStr");
					inquiryInfos.get((requestCode - 1000) / 3).setTime(date);
					inquiryInfos.get((requestCode - 1000) / 3).setWeekOrholiday(dayStr);
				}
				// Handing the list back to the adapter makes the changed row visible.
				adapter.setInquiries(inquiryInfos);
			}
		}
	}

	/**
	 * Resets the one-way cabin label to the first entry of the cabin array that tripKind selects,
	 * and clears shippingSpaceType to match.
	 */
	private void refreshShippingSpaceText() {
		if (tripKind.equals("")) {
			shippingSpaceText.setText(getResources().getStringArray(
					R.array.shipping_space)[0]);
			shippingSpaceType = "";
		} else {
			shippingSpaceText.setText(getResources().getStringArray(
					R.array.shipping_space_i)[0]);
			shippingSpaceType = "";
		}
	}

	/**
	 * Handles every view wired to this fragment, dispatching on the view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 单程提交按钮
			case R.id.submit:
				// Tags the chosen cities "10" and "11" and saves them through CityTable before
				// searching; the round-trip tab uses "12" and "13".
				startCity.setTag("10");
				CityTable.save(getActivity(), startCity);
				stopCity.setTag("11");
				CityTable.save(getActivity(), stopCity);
				Intent intent = new Intent();
				OrderFieldsInfo orderFieldsInfo = new OrderFieldsInfo();
				// The list activity is chosen only when both cities carry an isDomc value. It is
				// AirTicketsListActivity when both values are non-empty and
				// IAirTicketsListActivity otherwise.
				if (startCity.getIsDomc() != null
						&& stopCity.getIsDomc() != null) {
					if (!startCity.getIsDomc().equals("")
							&& !stopCity.getIsDomc().equals("")) {
						orderFieldsInfo.setIsDomc("");
						intent.setClass(getActivity(),
								AirTicketsListActivity.class);
					} else {
						orderFieldsInfo.setIsDomc("");
						intent.setClass(getActivity(),
								IAirTicketsListActivity.class);
					}
				}
				// One leg, from the start city to the stop city, on the date shown in
				// startTimeText.
				orderFieldsInfo.setTripType("OW");
				orderFieldsInfo.setClassType(shippingSpaceType);
				List<OrderFlightInfo> orderFlights = new ArrayList<OrderFlightInfo>();
				OrderFlightInfo orderFlightInfo = new OrderFlightInfo();
				orderFlightInfo.setBoardPoint(startCity.getCityCode());
				orderFlightInfo.setBoardPointName(startCity.getCityName());
				orderFlightInfo.setOffPoint(stopCity.getCityCode());
				orderFlightInfo.setOffPointName(stopCity.getCityName());
				orderFlightInfo.setDepartureDate(startTimeText.getText()
						.toString());
				orderFlights.add(orderFlightInfo);
				orderFieldsInfo.setOrderFlightInfos(orderFlights);
				orderFieldsInfo.setPublicOrPriveate(costType);
				intent.putExtra("orderFieldsInfo", orderFieldsInfo);
				startActivity(intent);
				break;
			case R.id.layout_ow_city_start:
				// 选择出发城市
				Intent startCityIntent = new Intent(getActivity(),
						SelectACityActivity.class);
				// The current city code goes to the picker; the reply comes back under code 1, or
				// code 2 for the stop city.
				startCityIntent.putExtra("cityCode", startCity.getCityCode());
				startActivityForResult(startCityIntent, 1);
				break;
			case R.id.layout_ow_city_stop:

				// 选择抵达城市
				Intent stopCityIntent = new Intent(getActivity(),
						SelectACityActivity.class);
				stopCityIntent.putExtra("cityCode", stopCity.getCityCode());
				startActivityForResult(stopCityIntent, 2);
				break;
			case R.id.exchange:
				// 交换出发抵达城市
				exchangeCities(1);
				break;
			case R.id.layout_start_time:
				// 选择出发日期
				Intent selectDate = new Intent(getActivity(),
						SelectDateActivity.class);
				Bundle bundle = new Bundle();
				// The date picker receives the shown date and both city codes; the "show" extra is
				// added according to the cities' isDomc values.
				bundle.putString("date", startTimeText.getText().toString());
				bundle.putString("startcitycode", startCity.getCityCode());
				bundle.putString("stopcitycode", stopCity.getCityCode());
				if (startCity.getIsDomc().equals("") || stopCity.getIsDomc().equals("")) {
					bundle.putString("show", "0");
				}
				selectDate.putExtras(bundle);
				startActivityForResult(selectDate, 3);
				break;
			case R.id.layout_cangwei:
				// 选择仓位
				showWheelPicker(0);
				break;
			case R.id.layout_leibie:
				// 选择成本类型
				showWheelPicker(1);
				break;
			case R.id.layout_dingdan3:
				// 订单类型
				showWheelPicker(4);
				break;
			case R.id.layout_leibie3:
				// 选择成本类型
				showWheelPicker(5);
				break;
			case R.id.submit3:
				// The multi-leg search needs at least one row, and every row must have a start
				// city, a stop city and a time. Otherwise a message is shown instead of opening
				// MakeInquiryActivity.
				if (inquiryInfos.size() == 0) {
					new ToastPopup(getActivity()).setMessageRes(
							R.string.placse_choose_trip).show(v);
				} else {
					Intent intent3 = new Intent(getActivity(), MakeInquiryActivity.class);
					intent3.putExtra("PublicOrPrivate", costType3);
					intent3.putExtra("domInt", domIntType);
					boolean isComplete = true;
					for (MakeInquiryInfo info : inquiryInfos) {
						if (info.getStartcity() == null || info.getStopcity() == null || info.getTime() == null) {
							isComplete = false;
							break;
						}
					}
					if (isComplete) {
						// The cast works because inquiryInfos is always the ArrayList created at
						// declaration, and ArrayList is Serializable.
						intent3.putExtra("MakeInquiryInfos", (Serializable) inquiryInfos);
						startActivity(intent3);
					} else {
						Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case R.id.layout_ow_city_start2:
				// 选择出发城市
				startActivityForResult(new Intent(getActivity(), SelectACityActivity.class), 4);
				break;
			case R.id.exchange2:
				// 交换出发抵达城市
				exchangeCities(2);
				break;
			case R.id.layout_ow_city_stop2:
				// 选择抵达城市
				startActivityForResult(new Intent(getActivity(), SelectACityActivity.class), 5);
				break;
			case R.id.layout_date_2:
				// 选择出发日期
				Intent selectDate2 = new Intent(getActivity(),
						SelectDateActivity.class);
				// Sends both round-trip dates so the picker can show the range; the reply comes
				// back under code 7.
				Bundle data = new Bundle();
				data.putString("startcitycode", startCity2.getCityCode());
				data.putString("stopcitycode", stopCity2.getCityCode());
				data.putString("date", startTimeText2.getText().toString());
				data.putString("stopdate", stopTimeText2.getText().toString());
				if (startCity2.getIsDomc().equals("") || stopCity2.getIsDomc().equals("")) {
					data.putString("show", "0");
				}
				selectDate2.putExtras(data);
				startActivityForResult(selectDate2, 7);
				break;
			case R.id.layout_cangwei2:
				// 选择仓位
				showWheelPicker(2);
				break;
			case R.id.layout_leibie2:
				// 选择成本类型
				showWheelPicker(3);
				break;
			case R.id.submit2:
				// Builds a round trip: the outbound leg goes from start to stop on the departure
				// date, and the return leg reverses the cities on the return date.
				startCity2.setTag("12");
				CityTable.save(getActivity(), startCity2);
				stopCity2.setTag("13");
				CityTable.save(getActivity(), stopCity2);
				Intent intent2 = new Intent();
				OrderFieldsInfo orderFieldsInfo2 = new OrderFieldsInfo();
				if (!startCity2.getIsDomc().equals("")
						&& !stopCity2.getIsDomc().equals("")) {
					orderFieldsInfo2.setIsDomc("");
					intent2.setClass(getActivity(),
							AirTicketsListActivity.class);
				} else {
					orderFieldsInfo2.setIsDomc("");
					intent2.setClass(getActivity(),
							IAirTicketsListActivity.class);
				}
				orderFieldsInfo2.setClassType(shippingSpaceType2);
				orderFieldsInfo2.setTripType("RT");
				List<OrderFlightInfo> orderFlights2 = new ArrayList<OrderFlightInfo>();
				OrderFlightInfo orderFlightInfo21 = new OrderFlightInfo();
				orderFlightInfo21.setBoardPoint(startCity2.getCityCode());
				orderFlightInfo21.setBoardPointName(startCity2.getCityName());
				orderFlightInfo21.setOffPoint(stopCity2.getCityCode());
				orderFlightInfo21.setOffPointName(stopCity2.getCityName());
				orderFlightInfo21.setDepartureDate(startTimeText2.getText()
						.toString());
				orderFlights2.add(orderFlightInfo21);
				OrderFlightInfo orderFlightInfo22 = new OrderFlightInfo();
				orderFlightInfo22.setBoardPoint(stopCity2.getCityCode());
				orderFlightInfo22.setBoardPointName(stopCity2.getCityName());
				orderFlightInfo22.setOffPoint(startCity2.getCityCode());
				orderFlightInfo22.setOffPointName(startCity2.getCityName());
				orderFlightInfo22.setDepartureDate(stopTimeText2.getText()
						.toString());
				orderFlights2.add(orderFlightInfo22);
				orderFieldsInfo2.setOrderFlightInfos(orderFlights2);
				orderFieldsInfo2.setPublicOrPriveate(costType2);
				intent2.putExtra("orderFieldsInfo", orderFieldsInfo2);
				startActivity(intent2);
				break;
			default:
				break;
		}
	}

	/**
	 * Opens a bottom wheel popup. Index 0 is the one-way cabin, 1 the one-way cost, 2 the
	 * round-trip cabin, 3 the round-trip cost, 4 the multi-leg order type and 5 the multi-leg
	 * cost. Each case preselects a row from the current value and picks the titles and OK
	 * listener. The popup is shown only if the chosen case sets title.
	 */
	private void showWheelPicker(int index) {
		String[] title = null;
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_wheel_view, null, false);
		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		final LinearLayout main = (LinearLayout) view.findViewById(R.id.main);
		final RelativeLayout all = (RelativeLayout) view.findViewById(R.id.all);
		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		TextView titleText = (TextView) view.findViewById(R.id.title);
		TextView ok = (TextView) view.findViewById(R.id.ok);
		WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
		// Tapping the dim overlay or Cancel goes to listeners that receive the overlay, the panel
		// and the popup.
		all.setOnClickListener(new PopupOverlayClickListener(this, all, main, popupWindow));
		cancel.setOnClickListener(new PopupCancelClickListener(this, all, main, popupWindow));
		switch (index) {
			case 0:
				if (tripKind.equals("")) {
					if (shippingSpaceType.equals("")) {
						wheelView.setSeletion(0);
					} else {
						wheelView.setSeletion(1);
					}
					title = getResources().getStringArray(R.array.shipping_space);
				} else {
					if (tripKind.equals("")) {
						if (shippingSpaceType.equals("")) {
							wheelView.setSeletion(0);
						} else if (shippingSpaceType
								.equals("")) {
							wheelView.setSeletion(1);
						} else if (shippingSpaceType
								.equals("")) {
							wheelView.setSeletion(2);
						} else if (shippingSpaceType
								.equals("")) {
							wheelView.setSeletion(3);
						} else if (shippingSpaceType
								.equals("")) {
							wheelView.setSeletion(4);
						}
						title = getResources().getStringArray(R.array.shipping_space_i);
					}
				}
				titleText.setText(R.string.choose_shipping_space);
				ok.setOnClickListener(new OutboundCabinWheelListener(this, wheelView, all, main, popupWindow));
				break;
			case 1:
				// Cost type "2" preselects row 0 and any other value preselects row 1; cases 3 and
				// 5 use the same mapping.
				if (costType.equals("2")) {
					wheelView.setSeletion(0);
				} else {
					wheelView.setSeletion(1);
				}
				titleText.setText(R.string.cost);
				title = getResources().getStringArray(R.array.cost);
				ok.setOnClickListener(new OutboundPurposeWheelListener(this, wheelView, all, main, popupWindow));
				break;
			case 2:
				if (shippingSpaceType2.equals("")) {
					wheelView.setSeletion(0);
				} else {
					wheelView.setSeletion(1);
				}
				titleText.setText(R.string.choose_shipping_space);
				title = getResources().getStringArray(R.array.shipping_space);
				ok.setOnClickListener(new ReturnCabinWheelListener(this, wheelView, all, main, popupWindow));
				break;
			case 3:
				if (costType2.equals("2")) {
					wheelView.setSeletion(0);
				} else {
					wheelView.setSeletion(1);
				}
				titleText.setText(R.string.cost);
				title = getResources().getStringArray(R.array.cost);
				ok.setOnClickListener(new ReturnPurposeWheelListener(this, wheelView, all, main, popupWindow));
				break;
			case 4:
				if (domIntType.equals("")) {
					wheelView.setSeletion(0);
				} else {
					wheelView.setSeletion(1);
				}
				titleText.setText("");
				title = getResources().getStringArray(R.array.dom_int);
				ok.setOnClickListener(new DomesticWheelListener(this, wheelView, all, main, popupWindow));
				break;
			case 5:
				if (costType3.equals("2")) {
					wheelView.setSeletion(0);
				} else {
					wheelView.setSeletion(1);
				}
				titleText.setText(R.string.cost);
				title = getResources().getStringArray(R.array.cost);
				ok.setOnClickListener(new TripTypeWheelListener(this, wheelView, all, main, popupWindow));
				break;
		}
		// The offset is set before the items; the overlay fades in over 300 ms while the panel
		// slides up from the bottom over the same time.
		if (title != null) {
			wheelView.setOffset(1);
			wheelView.setItems(Arrays.asList(title));
			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setDuration(300);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.bottom_to_middle);
			animation.setDuration(300);
			popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
			all.startAnimation(alphaAnimation);
			main.startAnimation(animation);
		}
	}

	/**
	 * Reverses the opening animation: the overlay fades out and the panel slides down over 300 ms.
	 * The popup goes to CityPickerPopup, which listens to the panel's slide-out.
	 */
	final void hideWheelPicker(View view, View main, PopupWindow popupWindow) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
		alphaAnimation.setDuration(300);
		Animation animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.middle_to_bottom);
		animation.setDuration(300);
		animation.setAnimationListener(new CityPickerPopup(this, popupWindow));
		view.startAnimation(alphaAnimation);
		main.startAnimation(animation);
	}

	/**
	 * When the response carries AirLineLogoUrl, it is stored in the shared AppConstants field; a
	 * JSONException is ignored and keeps the previous value.
	 */
	@Override
	public void onSuccess(JSONObject arg0) {
		super.onSuccess(arg0);
		if (arg0.has("AirLineLogoUrl")) {
			try {
				AppConstants.airlineLogoUrl = arg0.getString("AirLineLogoUrl");
			} catch (JSONException e) {

			}
		}
	}

	/**
	 * Swaps the start and stop labels and CityInfo objects of the one-way tab (way 1) or the
	 * round-trip tab (way 2); any other value does nothing.
	 */
	private void exchangeCities(int way) {
		if (way == 1) {
			stopCityNameBackup = stopCityText.getText().toString();
			startCityNameBackup = startCityText.getText().toString();
			stopCityText.setText(startCityNameBackup);
			startCityText.setText(stopCityNameBackup);
			CityInfo tem = new CityInfo();
			tem = startCity;
			startCity = stopCity;
			stopCity = tem;
		} else if (way == 2) {
			stopCityTextBackup2 = stopCityText2.getText().toString();
			startCityTextBackup2 = startCityText2.getText().toString();
			stopCityText2.setText(startCityTextBackup2);
			startCityText2.setText(stopCityTextBackup2);
			CityInfo tem = new CityInfo();
			tem = startCity2;
			startCity2 = stopCity2;
			stopCity2 = tem;
		}
	}

	/**
	 * Runs when a tab-switch animation ends. It leaves only the target panel visible and stores
	 * way+1 under "way" (1, 2 or 3), which loadCities reads on the next start.
	 */
	class WayAnimationListener implements AnimationListener {
		private int way;

		/**
		 * way is the target tab index 0–2; values outside that range make onAnimationEnd do
		 * nothing.
		 */
		private WayAnimationListener(int way) {
			super();
			this.way = way;
		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			if (way == 0) {
				oneWayView.setVisibility(View.VISIBLE);
				twoWayView.setVisibility(View.GONE);
				threeWayView.setVisibility(View.GONE);
				// commit writes synchronously, so the saved tab is on disk before the method
				// returns.
				preferences.edit().putInt("way", 1).commit();
			} else if (way == 1) {
				twoWayView.setVisibility(View.VISIBLE);
				oneWayView.setVisibility(View.GONE);
				threeWayView.setVisibility(View.GONE);
				preferences.edit().putInt("way", 2).commit();
			} else if (way == 2) {
				twoWayView.setVisibility(View.GONE);
				oneWayView.setVisibility(View.GONE);
				threeWayView.setVisibility(View.VISIBLE);
				preferences.edit().putInt("way", 3).commit();
			}
		}

		/**
		 * Repeat and start events need no handling; only the end event changes visibility.
		 */
		@Override
		public void onAnimationRepeat(Animation arg0) {

		}

		@Override
		public void onAnimationStart(Animation arg0) {

		}
	}

}
