/*
 * Shows the airline carriers that serve a city's airport terminals, split into a domestic list and
 * an international list. initView reads the terminal list and city code from the launching intent
 * and builds the title, list and tab buttons. It then sends one carrier request for the selected
 * terminal. onSuccess sorts the reply into the two lists and hands the list for the current tab to
 * the shared CarrierListAdapter. Tapping the title opens a wheel popup of terminal names, whose
 * listeners receive this activity and the popup's views, and dismissPopup animates that popup
 * away.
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

import app.adapter2.CarrierListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.airtickets.AirportStrategyFragment;
import net.syvato.shanglv.main.info.AirportCarrier;
import net.syvato.shanglv.main.info.AirportInfo;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;

public class AirlineInformationActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Values of IsDomc in the reply: a carrier whose IsDomc equals DOMESTIC_CODE goes to
	 * domesticCarriers, and any other value goes to internationalCarriers.
	 */
	public static final String DOMESTIC_CODE = "D";
	public static final String INTERNATIONAL_CODE = "I";
	private RelativeLayout titleLeftLayout;
	TextView titleMiddleView;
	private Drawable arrowDrawable;
	ListView airlineList;
	Button buttonOne;
	Button buttonTwo;

	/**
	 * Comes from the launching intent and is sent as CityAirPortCode in every carrier request.
	 */
	private String cityAirportCode;
	CarrierListAdapter adapter;
	/**
	 * Both lists are cleared and refilled in place by onSuccess rather than replaced by new lists.
	 */
	List<AirportCarrier> domesticCarriers = new ArrayList<AirportCarrier>();
	List<AirportCarrier> internationalCarriers = new ArrayList<AirportCarrier>();
	/**
	 * initViews sets this from the intent, so initViews must run before showNetworkPrompt or
	 * showWheelPopup reads it.
	 */
	List<AirportInfo> airportInfos = null;
	/**
	 * Index into airportInfos of the terminal whose CityAT is requested and preselected in the
	 * wheel; it starts at the first terminal.
	 */
	int selectedIndex = 0;
	String currentDomc = DOMESTIC_CODE;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_airline_information;
	}

	@Override
	protected void initView() {
		// initViews must come first because the request reads airportInfos, selectedIndex and
		// titleMiddleView.
		initViews();
		showNetworkPrompt();
	}

	final void showNetworkPrompt() {
		try {
			// The popup opens before the request is built, and the catch below calls dismissPop,
			// so a failure while building or sending the request does not leave the popup open.
			showPopAfter(titleMiddleView);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xmlrootnode", "M_GetAirportCarrierInfo_1_0");
			jsonObject.put("CityAirPortCode", cityAirportCode);
			// An empty terminal list sends CityAT as an empty string. Otherwise the selected
			// terminal's value is sent, e.g. selectedIndex 1 sends the second entry's CityAT.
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
			// A reply without AirportCarrier leaves both lists and the adapter unchanged and only
			// dismisses the popup.
			if (result.has("AirportCarrier")) {
				JSONArray array = result.getJSONArray("AirportCarrier");
				// Clearing first stops repeated replies from appending duplicate carriers.
				domesticCarriers.clear();
				internationalCarriers.clear();
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						AirportCarrier ac = new AirportCarrier();
						JSONObject jsonObject = (JSONObject) array.get(i);
						ac.setDomestic(jsonObject.getString("IsDomc"));
						ac.setCarrierCode(jsonObject.getString("CarrierCode"));
						ac.setCarrierTel(jsonObject.getString("CarrierTel"));

						// CarrierInfo holds name, position and phone in one string
						String ci = jsonObject.getString("CarrierInfo");
						// The name is the text before the position marker, minus one separator
						// character. E.g. if the marker starts at index 5, the name is
						// substring(0, 4), which is characters 0 to 3.
						int pos = ci.indexOf("位置：");
						if (pos >= 0) {
							ac.setCarrierName(ci.substring(0, pos - 1));
						}
						int tel = ci.indexOf("电话：");
						// This branch needs the position marker past index 0. The position then
						// runs from its marker to one character before the phone marker, and the
						// phone text runs from its marker to the end.
						if (pos > 0) {
							ac.setPosition(ci.substring(pos, tel - 1));
							ac.setCarrierTelStr(ci.substring(tel));
						}

						if (ac.getDomestic().equals(DOMESTIC_CODE)) {
							domesticCarriers.add(ac);
						} else {
							internationalCarriers.add(ac);
						}
					}
				}
				// Whichever list matches the current tab code goes to the adapter, so a reply
				// refreshes the visible tab.
				if (currentDomc == DOMESTIC_CODE) {
					adapter.setCarriers(domesticCarriers);
				} else {
					adapter.setCarriers(internationalCarriers);
				}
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
		titleLeftLayout.setOnClickListener(new AirlineCloseListener(this));

		titleMiddleView = (TextView) findViewById(R.id.title_middle);
		// setCompoundDrawables draws a drawable using its own bounds, so the 36x36 bounds must be
		// set before the arrow is placed right of the title.
		arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_white);
		arrowDrawable.setBounds(0, 0, 36, 36);
		titleMiddleView.setCompoundDrawables(null, null, arrowDrawable, null);
		titleMiddleView.setOnClickListener(this);
		// The title formats airport_carrier with the first terminal's CityAT, not the selected
		// one; with no terminals it uses a plain label.
		if (airportInfos != null && airportInfos.size() > 0) {
			String title = getResources().getString(R.string.airport_carrier);
			titleMiddleView.setText(String
					.format(title, airportInfos.get(0).getCityAT()));
		} else {
			titleMiddleView.setText(getString(R.string.airline_information));
		}

		airlineList = (ListView) findViewById(R.id.airline_list);
		// The adapter starts on domesticCarriers, which matches currentDomc's initial value.
		adapter = new CarrierListAdapter(this, domesticCarriers);
		airlineList.setAdapter(adapter);

		buttonOne = (Button) findViewById(R.id.button_one);
		buttonTwo = (Button) findViewById(R.id.button_two);
		buttonOne.setOnClickListener(new AirlineDomesticTabListener(this));
		buttonTwo
				.setOnClickListener(new AirlineInternationalTabListener(this));
		adapter.setListener(new AirlineCarrierCallListener(this));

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
		// The popup fills the screen. A background drawable is set together with outside-touchable
		// and focusable so that PopupWindow receives outside touches and key events.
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
		all.setOnClickListener(new AirlinePopupBackgroundListener(this, all,
				main, popupWindow));
		cancel.setOnClickListener(new AirlinePopupCancelListener(this, all,
				main, popupWindow));

		switch (type) {
		case 0:
			title.setText(R.string.choose_airport_at);
			ok.setOnClickListener(new AirlineWheelConfirmListener(this,
					wheelView, all, main, popupWindow));
			break;
		}

		// Wheel items are every terminal's CityAT in list order, so a wheel position lines up with
		// an airportInfos index.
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
			// bottom_to_middle, and both animations run for 300 ms.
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
	 * Reverses the show animation by fading the backdrop out and playing middle_to_bottom on the
	 * panel, both for 300 ms. The window itself is left to the PopupDismissListener attached to
	 * the slide animation, so the animation can play first.
	 */
	void dismissPopup(final View all, final View main,
			final PopupWindow popupWindow) {
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		alpha.setDuration(300);
		Animation ta = AnimationUtils.loadAnimation(this,
				R.anim.middle_to_bottom);
		ta.setDuration(300);
		ta.setAnimationListener(new PopupDismissListener(this, popupWindow));
		all.startAnimation(alpha);
		main.startAnimation(ta);
	}
}
