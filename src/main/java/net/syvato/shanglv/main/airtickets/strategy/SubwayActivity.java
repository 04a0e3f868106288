/*
 * Shows the subway lines for an airport, split by direction, and lets the user pick another
 * airport. initView reads the airport list and the city code from the intent, builds the views,
 * and sends an M_GetAirportSubwayInfo_1_0 request through the API client. onSuccess sorts the
 * AirportBus entries into two lists by LineType. Package-private fields such as those lists,
 * currentMode and selectedAirportIndex are shared with the tab, item and popup listener classes in
 * this package, and those classes read and change them directly.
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

/**
 * 机场地铁
 */
public class SubwayActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * The LineType value that places a line in cityToAirportBuses. Every other LineType goes to
	 * airportToCityBuses.
	 */
	public static final String CITY_TO_AIRPORT_DIRECTION = "市区-机场";
	public static final String AIRPORT_TO_CITY_DIRECTION = "机场-市区";
	
	/**
	 * This is the bundle key under which the bus listeners pass the chosen AirportBus to
	 * BusDetailActivity.
	 */
	public static final String AIRPORT_BUS_KEY = "AirportBus";

	private RelativeLayout titleLeftLayout;
	TextView titleMiddleText;
	private Drawable arrowDrawable;
	
	ListView busListView;
	
	private String airportCode;

	BusListAdapter busAdapter;

	Button airportButton;
	Button cityButton;

	List<AirportBus> airportToCityBuses = new ArrayList<AirportBus>();
	List<AirportBus> cityToAirportBuses = new ArrayList<AirportBus>();
	
	List<AirportInfo> airportInfos = null;
	
	/**
	 * This is an index into airportInfos. It starts at 0, which matches the first airport that
	 * initViews shows in the title, and SubwayPopupOkListener updates it.
	 */
	int selectedAirportIndex = 0;
	
	/**
	 * This chooses which list the adapter shows and which list a tapped position refers to.
	 * Airport mode uses cityToAirportBuses, and City mode uses airportToCityBuses.
	 */
	SubwayMode currentMode = SubwayMode.Airport;
	
	public enum SubwayMode {
		Airport, City
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_airport_subway;
	}

	@Override
	protected void initView() {
		// initViews must run first because it sets airportInfos, airportCode and busAdapter, and
		// the request needs all three.
		this.initViews();
		this.requestSubwayInfo();
	}
	
	/**
	 * 向服务器请求地铁信息
	 */
	final void requestSubwayInfo(){
		try{
			// Both lists are emptied and handed to the adapter, so the old airport's lines
			// disappear while the new request is pending.
			airportToCityBuses.clear();
			cityToAirportBuses.clear();
			busAdapter.setBuses(cityToAirportBuses);
			busAdapter.setBuses(airportToCityBuses);
			this.showPopAfter(titleMiddleText);
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_GetAirportSubwayInfo_1_0");
			object.put("CityAirPortCode", airportCode);
			// CityAT holds the name of the selected airport, or an empty string when the list has
			// no entries.
			if(airportInfos.size() > 0){
				object.put("CityAT", airportInfos.get(selectedAirportIndex).getCityAT());
			}else{
				object.put("CityAT", "");
			}
			this.getApiClient().sendRequest(this, object);
		}catch(Exception e){
			this.dismissPop();
		}
	}
	
	@Override
	public void onSuccess(JSONObject object) {
		super.onSuccess(object);
		try{
			// If the response has no AirportBus key, the else branch below runs: it clears both
			// lists and shows a toast saying there is no information.
			if(object.has("AirportBus")){
				JSONArray jsons = object.getJSONArray("AirportBus");
				airportToCityBuses.clear();
				cityToAirportBuses.clear();
				if(jsons != null && jsons.length() > 0){
					for(int i = 0; i < jsons.length(); i++){
						AirportBus bus = new AirportBus();
						JSONObject json = (JSONObject)jsons.get(i);
						// Every field is read with getString, so an entry that lacks any key
						// throws and ends parsing in the catch below. Entries already parsed stay
						// in the lists.
						String lineType = json.getString("LineType");
						bus.setLineType(lineType);
						bus.setLineName(json.getString("LineName"));
						bus.setLineTime(json.getString("LineTime"));
						bus.setLine(json.getString("Line"));
						bus.setLinePrice(json.getString("LinePrice"));
						bus.setLineDetail(json.getString("LineDetail"));
						bus.setLineTel(json.getString("LineTel"));
						if(lineType.equals(CITY_TO_AIRPORT_DIRECTION)){
							this.cityToAirportBuses.add(bus);
						}else{
							this.airportToCityBuses.add(bus);
						}
					}
				}
				// After parsing, the adapter shows the list that matches the current tab, so a
				// reply that arrives after a tab switch still lands on the visible tab.
				if(this.currentMode == SubwayMode.Airport){
					this.busAdapter.setBuses(this.cityToAirportBuses);
				}else{
					this.busAdapter.setBuses(this.airportToCityBuses);
				}
			}else{
				airportToCityBuses.clear();
				cityToAirportBuses.clear();
				busAdapter.setBuses(cityToAirportBuses);
				busAdapter.setBuses(airportToCityBuses);
				
				Toast.makeText(this, "暂无信息", Toast.LENGTH_SHORT).show();
			}
			this.dismissPop();
		}catch(Exception e){
			this.dismissPop();
		}
	}

	private void initViews() {
		Intent intent = this.getIntent();
		// The extras are read before any view is set up, because the title text and the later
		// request both depend on them.
		this.airportInfos = (ArrayList<AirportInfo>) intent.getSerializableExtra(AirportStrategyFragment.airportListKey);
		this.airportCode = intent.getStringExtra(AirportStrategyFragment.cityKey);
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new SubwayCloseListener(this));
		titleMiddleText = (TextView)findViewById(R.id.title_middle);
		this.arrowDrawable = this.getResources().getDrawable(R.drawable.arrow_down_white);
		// setCompoundDrawables uses the drawable's existing bounds, so the bounds are set here to
		// 36x36 first.
		arrowDrawable.setBounds(0, 0, 36, 36);
		titleMiddleText.setCompoundDrawables(null, null, arrowDrawable, null);
		titleMiddleText.setOnClickListener(this);
		
		if(airportInfos != null && airportInfos.size() > 0){
			String format = this.getResources().getString(R.string.airport_subway);
			// The title starts with the first airport's name, which agrees with the default
			// selectedAirportIndex of 0.
			titleMiddleText.setText(String.format(format, airportInfos.get(0).getCityAT()));
		}else{
			titleMiddleText.setText(this.getString(R.string.subway));
		}

		busListView = (ListView) this.findViewById(R.id.shuttle_bus);
		// Two routes open the bus detail screen for a row: the list's item click and the adapter's
		// own row action listener. Both pick the list the same way.
		busListView.setOnItemClickListener(new SubwayBusItemClickListener(this));
		// The adapter starts on cityToAirportBuses because currentMode starts as Airport.
		busAdapter = new BusListAdapter(this, cityToAirportBuses);
		BusListAdapter.OnBusItemClickListener listener = new SubwayBusSelectListener(this);
		busAdapter.setListener(listener);
		busListView.setAdapter(busAdapter);

		airportButton = (Button) this.findViewById(R.id.button_one);
		cityButton = (Button) this.findViewById(R.id.button_two);
		
		airportButton.setOnClickListener(new SubwayAirportTabListener(this));
		this.cityButton.setOnClickListener(new SubwayCityTabListener(this));
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.title_middle:
				// Type 0 is the only picker type that sets a title and an OK action.
				this.showAirportPicker(0);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Builds a full-screen wheel popup listing airport names. It is shown only when airportInfos
	 * is not empty, so with no airports nothing appears.
	 */
	private void showAirportPicker(int type){
		List<String> cities = new ArrayList<String>();
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.popup_wheel_view, null, false);
		PopupWindow window = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		// A background drawable is set alongside setOutsideTouchable and setFocusable so the
		// window can react to touches outside it.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		LinearLayout layoutContainer = (LinearLayout) view.findViewById(R.id.main);
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.all);
		TextView cancelText = (TextView) view.findViewById(R.id.cancel);
		TextView titleText = (TextView) view.findViewById(R.id.title);
		TextView okText = (TextView) view.findViewById(R.id.ok);
		final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);

		layout.setOnClickListener(new SubwayPopupBackgroundListener(this, layout, layoutContainer, window));
		cancelText.setOnClickListener(new SubwayPopupCancelListener(this, layout, layoutContainer, window));

		switch(type){
		case 0:
			titleText.setText(R.string.choose_airport_at);
			okText.setOnClickListener(new SubwayPopupOkListener(this, wheelView, layout, layoutContainer, window));
			break;
		default:
			break;
		}
		
		// The names here follow the same order as airportInfos. This lets the wheel's selected
		// index be stored straight into selectedAirportIndex.
		for(AirportInfo airport : this.airportInfos){
			cities.add(airport.getCityAT());
		}

		if (cities != null && cities.size() > 0) {
			wheelView.setOffset(1);
			// The wheel opens on the airport chosen last time.
			wheelView.setSeletion(this.selectedAirportIndex);
			wheelView.setItems(cities);
			AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
			alphaAnim.setDuration(300);
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
			animation.setDuration(300);
			// The window fades its backdrop in over 300 ms while the content slides in with the
			// bottom_to_middle animation.
			window.showAtLocation(view, Gravity.CENTER, 0, 0);
			layout.startAnimation(alphaAnim);
			layoutContainer.startAnimation(animation);
		}
	}
	
	/**
	 * Runs the closing animations: the backdrop fades out over 300 ms and the content plays
	 * middle_to_bottom. This method does not dismiss the window itself. It passes the window to
	 * SubwayPopupAnimationListener, which is attached to the slide animation.
	 */
	void hidePopup(final View layout, View layoutContainer, final PopupWindow window) {
		AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim.setDuration(300);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
		animation.setDuration(300);
		animation.setAnimationListener(new SubwayPopupAnimationListener(this, window));

		layout.startAnimation(alphaAnim);
		layoutContainer.startAnimation(animation);
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}

}
