/*
 * Lists the shuttle bus lines of a city's airport terminals, split by line direction. initView
 * reads the terminal list and city code from the launching intent, builds the title, list and two
 * tab buttons, and then requests bus info for the selected terminal. onSuccess files each line
 * into cityToAirportBuses when its LineType equals CITY_TO_AIRPORT and into otherBuses otherwise,
 * then gives the adapter the list for the current direction. Row clicks, adapter actions and tab
 * taps go to listeners that hold this activity, and the title opens a terminal wheel popup that
 * dismissPopup animates away.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter2.BusListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.airtickets.AirportStrategyFragment;
import net.syvato.shanglv.main.info.AirportBus;
import net.syvato.shanglv.main.info.AirportInfo;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;

public class AirportShuttleBusActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * CITY_TO_AIRPORT is the LineType value that routes a line into cityToAirportBuses.
	 * AIRPORT_BUS_KEY names the intent extra from which BusDetailActivity reads an AirportBus.
	 */
	public static final String AIRPORT_TO_CITY = "机场-市区";
	public static final String CITY_TO_AIRPORT = "市区-机场";
	public static final String AIRPORT_BUS_KEY = "AirportBus";
	/**
	 * Selects the visible list: Airport shows cityToAirportBuses and City shows otherBuses, as
	 * onSuccess chooses.
	 */
	public enum BusType {
        Airport,
        City
    }
	private RelativeLayout titleLeftLayout;
	TextView titleMiddleView;
	private Drawable arrowDrawable;
	private ListView shuttleBusList;
	Button buttonOne;
	Button buttonTwo;

	private String cityAirportCode;
	BusListAdapter adapter;
	/**
	 * Both lists are cleared and refilled in place on each reply.
	 */
	List<AirportBus> otherBuses = new ArrayList<AirportBus>();
	List<AirportBus> cityToAirportBuses = new ArrayList<AirportBus>();
	List<AirportInfo> airportInfos = null;
	int selectedIndex = 0;
	/**
	 * Starts at Airport, which matches the adapter being built with cityToAirportBuses.
	 */
	BusType direction = BusType.Airport;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_airport_shuttle_bus;
	}

	@Override
	protected void initView() {
		// initViews must run first because the request reads airportInfos, selectedIndex and
		// titleMiddleView.
		initViews();
		showNetworkPrompt();
	}

	final void showNetworkPrompt() {
		try {
			// The catch below calls dismissPop, so a failure while building or sending the request
			// does not leave the popup open.
			showPopAfter(titleMiddleView);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xmlrootnode", "M_GetAirportBusInfo_1_0");
			jsonObject.put("CityAirPortCode", cityAirportCode);
			// An empty terminal list sends CityAT as an empty string; otherwise the selected
			// terminal's CityAT is sent, e.g. selectedIndex 0 sends the first entry's value.
			if (airportInfos.size() > 0) {
				jsonObject.put("CityAT",
						airportInfos.get(selectedIndex).getCityAT());
			} else {
				jsonObject.put("CityAT", "");
			}
			getApiClient().sendRequest(this, jsonObject);
		} catch (Exception e) {
			dismissPop();
		}
	}

	@Override
	public void onSuccess(JSONObject result) {
		super.onSuccess(result);
		try {
			if (result.has("AirportBus")) {
				JSONArray array = result.getJSONArray("AirportBus");
				otherBuses.clear();
				cityToAirportBuses.clear();
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						AirportBus bus = new AirportBus();
						JSONObject jsonObject = (JSONObject) array.get(i);
						// getString throws when a field is missing. The catch below then abandons
						// the rest of the reply and dismisses the popup without updating the
						// adapter.
						String lineType = jsonObject.getString("LineType");

						bus.setLineType(lineType);
						bus.setLineName(jsonObject.getString("LineName"));
						bus.setLineTime(jsonObject.getString("LineTime"));
						bus.setLine(jsonObject.getString("Line"));
						bus.setLinePrice(jsonObject.getString("LinePrice"));
						bus.setLineDetail(jsonObject.getString("LineDetail"));
						bus.setLineTel(jsonObject.getString("LineTel"));

						// Only an exact match with CITY_TO_AIRPORT goes to cityToAirportBuses;
						// every other LineType lands in otherBuses.
						if (lineType.equals(CITY_TO_AIRPORT)) {
							cityToAirportBuses.add(bus);
						} else {
							otherBuses.add(bus);
						}
					}
				}
				// The list matching the current direction is handed over, so a reply refreshes the
				// visible tab.
				if (direction == BusType.Airport) {
					adapter.setBuses(cityToAirportBuses);
				} else {
					adapter.setBuses(otherBuses);
				}
			} else {
				// A reply without AirportBus empties both lists and leaves the adapter on the
				// empty otherBuses list, then shows a short toast.
				otherBuses.clear();
				cityToAirportBuses.clear();
				adapter.setBuses(cityToAirportBuses);
				adapter.setBuses(otherBuses);
				Toast.makeText(this, "暂无信息", Toast.LENGTH_SHORT).show();
			}
			dismissPop();
		} catch (Exception e) {
			dismissPop();
		}
	}

	/**
	 * The terminal list and city code arrive under AirportStrategyFragment's keys; the rest of
	 * this method wires the title, list and tabs.
	 */
	private void initViews() {
		final Intent intent = getIntent();
		airportInfos = (ArrayList<AirportInfo>) intent
				.getSerializableExtra(AirportStrategyFragment.airportListKey);
		cityAirportCode = intent
				.getStringExtra(AirportStrategyFragment.cityKey);
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new AirportBusFinishListener(this));

		titleMiddleView = (TextView) findViewById(R.id.title_middle);
		// setCompoundDrawables uses the drawable's own bounds, so the 36x36 bounds are set first.
		arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_white);
		arrowDrawable.setBounds(0, 0, 36, 36);
		titleMiddleView.setCompoundDrawables(null, null, arrowDrawable, null);
		titleMiddleView.setOnClickListener(this);
		// The title formats airport_bus with the first terminal's CityAT; with no terminals it
		// falls back to a plain label.
		if (airportInfos != null && airportInfos.size() > 0) {
			String title = getResources().getString(R.string.airport_bus);
			titleMiddleView.setText(String.format(title, airportInfos.get(0)
					.getCityAT()));
		} else {
			titleMiddleView.setText(getString(R.string.airport_shuttle_bus));
		}

		// Row taps go to AirportBusItemClickListener, and actions inside a row go to the listener
		// given to the adapter.
		shuttleBusList = (ListView) findViewById(R.id.shuttle_bus);
		shuttleBusList
				.setOnItemClickListener(new AirportBusItemClickListener(this));
		adapter = new BusListAdapter(this, cityToAirportBuses);
		adapter.setListener(new AirportBusItemActionListener(this));
		shuttleBusList.setAdapter(adapter);

		buttonOne = (Button) findViewById(R.id.button_one);
		buttonTwo = (Button) findViewById(R.id.button_two);
		buttonOne.setOnClickListener(new AirportTabClickListener(this));
		buttonTwo.setOnClickListener(new CityTabClickListener(this));

	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_middle:
			// type 0 is the only popup kind that showWheelPopup configures.
			showWheelPopup(0);
			break;
		}
	}

	private void showWheelPopup(final int type) {
		final List<String> items = new ArrayList<String>();
		final View popupView = LayoutInflater.from(this).inflate(
				R.layout.popup_wheel_view, null, false);
		final PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		// The popup fills the screen. The background drawable is set together with
		// outside-touchable and focusable so that PopupWindow receives outside touches and key
		// events.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		final LinearLayout main = (LinearLayout) popupView
				.findViewById(R.id.main);
		final RelativeLayout all = (RelativeLayout) popupView
				.findViewById(R.id.all);
		final TextView cancel = (TextView) popupView.findViewById(R.id.cancel);

		final TextView title = (TextView) popupView.findViewById(R.id.title);
		final TextView ok = (TextView) popupView.findViewById(R.id.ok);

		final WheelView wheelView = (WheelView) popupView
				.findViewById(R.id.wheel_view);

		// A tap on the backdrop and a tap on cancel each go to a listener that gets the backdrop,
		// the panel and the window.
		all.setOnClickListener(new ShowPopupClickListener(this, all, main,
				popupWindow));
		cancel.setOnClickListener(new ShowPopupFromTabListener(this, all, main,
				popupWindow));

		switch (type) {
		case 0:
			title.setText(R.string.choose_airport_at);
			ok.setOnClickListener(new AirportBusWheelConfirmListener(this,
					wheelView, all, main, popupWindow));
			break;
		}

		// Wheel items follow airportInfos order, so a wheel position lines up with an airportInfos
		// index.
		for (AirportInfo airportInfo : airportInfos) {
			items.add(airportInfo.getCityAT());
		}
		// With no terminals the popup is never shown; otherwise the wheel opens on the current
		// selectedIndex.
		if (items != null && items.size() > 0) {
			wheelView.setOffset(1);
			wheelView.setSeletion(selectedIndex);
			wheelView.setItems(items);
			// After the window is shown, the backdrop fades in while the panel plays
			// bottom_to_middle, and both run for 300 ms.
			AlphaAnimation alpha = new AlphaAnimation(0, 1);
			alpha.setDuration(300);
			Animation ta = AnimationUtils.loadAnimation(this,
					R.anim.bottom_to_middle);
			ta.setDuration(300);
			popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
			all.startAnimation(alpha);
			main.startAnimation(ta);
		}
	}

	/**
	 * Fades the backdrop out and plays middle_to_bottom on the panel, both for 300 ms. Closing the
	 * window is left to the PopupDismissListener2 attached to the slide animation.
	 */
	void dismissPopup(final View all, final View main,
			final PopupWindow popupWindow) {
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		alpha.setDuration(300);
		Animation ta = AnimationUtils.loadAnimation(this,
				R.anim.middle_to_bottom);
		ta.setDuration(300);
		ta.setAnimationListener(new PopupDismissListener2(this, popupWindow));
		all.startAnimation(alpha);
		main.startAnimation(ta);
	}
}
