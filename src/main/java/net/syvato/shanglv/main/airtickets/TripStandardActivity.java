/*
 * Shows the business travel standard text. initView wires the back button and title and sends one
 * M_GetBusinessTravelStandard_1_0 request, and onSuccess puts the reply's TravelStandard text into
 * the about view.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TripStandardActivity extends BaseActivity{
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_trip_standard;
    }
    

    @Override
    protected void initView() {
    	((RelativeLayout) findViewById(R.id.title_left)).setOnClickListener(new TripStandardFinishClickListener(this));
    	((TextView) findViewById(R.id.title_middle)).setText(R.string.trip_standard);
        JSONObject requestJson=new JSONObject();
        try {
            requestJson.put("xmlrootnode","M_GetBusinessTravelStandard_1_0");
            getApiClient().sendRequest(this, requestJson);
        } catch (JSONException e) {
        }
    }
    

    @Override
    public void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        TextView aboutText=(TextView) findViewById(R.id.tv_about);
        // A reply without TravelStandard shows a fixed no-data message. A value that getString
        // cannot read shows a different fixed failure message instead.
        if (jsonObject.has("TravelStandard")) {
            try {
                aboutText.setText(jsonObject.getString("TravelStandard"));
            } catch (JSONException e) {
                aboutText.setText("获取失败");
            }
        }else{
            aboutText.setText("暂无数据");
        }
    }

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}
}
