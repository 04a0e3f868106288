/*
 * Shows a list of airport service phone numbers passed in through the launching intent. loadPhones
 * first expands each AirportInfo's multi-line telInfo text into one row per "label:number" line.
 * initViews then binds those rows to an AirportInfoAdapter inside a list that does not respond to
 * clicks.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.AirportInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.AirportInfo;

public class ServiceTelephoneActivity extends BaseActivity {

	private RelativeLayout titleLeftLayout;
	private TextView titleMiddleText;
	
	/**
	 * 电话列表
	 */
	private List<AirportInfo> phones = new ArrayList<AirportInfo>();
	/**
	 * 电话适配器
	 */
	private AirportInfoAdapter phoneAdapter;
	/**
	 * 电话列表控件
	 */
	private ListView phoneList;
	
	@Override
	protected void onBroadcastReceived(Intent intent) {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_service_telephone;
	}

	@Override
	protected void initView() {
		// The phones list is filled before initViews builds the adapter, so the adapter starts
		// with the full data.
		loadPhones();
		initViews();
	}
	
	private void initViews(){
		titleLeftLayout = (RelativeLayout)findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new ServiceTelephoneCloseListener(this));
		titleMiddleText = (TextView)findViewById(R.id.title_middle);
		titleMiddleText.setText(R.string.service_telephone);
		
		
		phoneAdapter = new AirportInfoAdapter(this, phones);
		phoneList = (ListView)findViewById(R.id.phonelist);
		phoneList.setAdapter(phoneAdapter);
		phoneAdapter.setAirports(phones);
		phoneList.setClickable(false);
		phoneList.setDividerHeight(0);
	}

	/**
	 * 装载电话列表
	 */
	private void loadPhones() {
		
		// The "phones" extra must be a serialized ArrayList of AirportInfo. If the extra is
		// missing, no rows are added.
		List<AirportInfo> infos = (ArrayList<AirportInfo>)getIntent().getSerializableExtra("phones");
		if(infos != null){
			for(AirportInfo info : infos){
				// The text is split on newlines, and then each line is split on ":".
				String[] temp = info.getTelInfo().split("\n");
				if(temp != null){
					for(String telinfo : temp){
						if(telinfo != null){
							String[] temps = telinfo.split(":");
							// Only lines with exactly two parts become rows. For example,
							// "Info:12345" with CityAT "T2" gives a row with CityAT "InfoT2" and
							// telInfo "12345". A line such as "a:b:c" is skipped, and so is
							// "Info:", because split drops the trailing empty part and leaves one
							// element.
							if(temps.length == 2){
								AirportInfo i = new AirportInfo();
								i.setCityAT(temps[0] + info.getCityAT());
								i.setTelInfo(temps[1]);
								phones.add(i);
							}
						}
					}
				}
			}
		}
		
	}
	
	
	
}
