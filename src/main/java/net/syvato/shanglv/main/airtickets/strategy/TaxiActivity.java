/*
 * Shows airport taxi information as a simple list of text lines. initView builds the list first,
 * then sends an M_GetAirportTaxiInfo_1_0 request with the airport code from the intent. onSuccess
 * splits the AirportTaxi text into lines for the adapter.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.TextListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.airtickets.AirportStrategyFragment;

import org.json.JSONObject;

public class TaxiActivity extends BaseActivity {

	private RelativeLayout titleLeftLayout;
	private TextView titleMiddleText;
	
	private TextListAdapter taxiAdapter;
	private ListView taxiListView;
	private List<String> taxiLines = new ArrayList<String>();

	private String airportCode;
	
	@Override
	protected void onBroadcastReceived(Intent intent) {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_taxi;
	}

	@Override
	protected void initView() {
		this.initViews();
		// The views must exist first because loadTaxiInfo passes titleMiddleText to showPopAfter.
		this.loadTaxiInfo();
	}
	
	private void initViews(){
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new TaxiCloseListener(this));
		titleMiddleText = (TextView)findViewById(R.id.title_middle);
		titleMiddleText.setText(R.string.taxi);
		
		taxiListView = (ListView)findViewById(R.id.taxilist);
		taxiAdapter = new TextListAdapter(this, taxiLines);
		taxiListView.setAdapter(taxiAdapter);
	}
	
	private void loadTaxiInfo(){
		try{
			this.showPopAfter(titleMiddleText);
			Intent intent = this.getIntent();
			this.airportCode = intent.getStringExtra(AirportStrategyFragment.cityKey);
			
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_GetAirportTaxiInfo_1_0");
			object.put("CityAirPortCode", airportCode);
	
			this.getApiClient().sendRequest(this, object);
		}catch(Exception e){
			this.dismissPop();
		}
	}
	
	@Override
	public void onSuccess(JSONObject object) {
		super.onSuccess(object);
		try{
			if(object.has("AirportTaxi")){
				String taxiInfo = object.getString("AirportTaxi");
				// Each newline-separated piece becomes one list row, and empty pieces are kept.
				// For example, "A\n\nB" gives three rows: "A", "", "B". The rows are appended to
				// taxiLines, which this method never clears.
				String[] temp = taxiInfo.split("\n");
				if(temp != null){
					for(String l : temp){
						taxiLines.add(l);
					}
				}
				this.taxiAdapter.setItems(taxiLines);
			}
			// The popup is dismissed whether or not the AirportTaxi key was present. When the key
			// is missing, the list is left unchanged.
			this.dismissPop();
		}catch(Exception e){
			this.dismissPop();
		}
	}
	
}
