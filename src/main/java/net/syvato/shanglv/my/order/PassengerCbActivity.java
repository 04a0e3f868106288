/*
 * Screen that lists by name the passengers from the "passenger" intent extra whose IsRuleOver flag
 * is "Y". initData binds the views, filters the parsed JSON array into checkedPassengers and hands
 * that array to PassengerAdapter. The adapter inflates one row per kept passenger and shows its
 * PsgName. Clicks on the standard layout go to PassengerHideListener, and clicks on rows go to
 * PassengerItemClickListener.
 */
package net.syvato.shanglv.my.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;

import app.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassengerCbActivity extends BaseHasTopActivity {
	private ListView listView;
	/**
	 * Holds only the filtered passengers; the adapter reads this same array, so the row count
	 * equals the number of "Y" entries.
	 */
	JSONArray checkedPassengers = new JSONArray();
	TextView bzText;
	// 点击标准按钮
	LinearLayout standardLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cb_passenger_list;
	}

	@Override
	protected void initData() {
		setTopBarTitle(R.string.travelCb, false, false);

		listView = (ListView) findViewById(R.id.listview);

		bzText = (TextView) findViewById(R.id.txt_showbz);
		standardLayout = (LinearLayout) findViewById(R.id.layout_standerd);
		standardLayout.setOnClickListener(new PassengerHideListener(this));
		final JSONArray passengers = CommonUtils.parseJsonArray(getIntent()
				.getStringExtra("passenger"));
        for(int i = 0; i < passengers.length(); i ++){
        	JSONObject passenger = CommonUtils.getArrayJsonObject(passengers, i);
        	// Comparing from the constant means a null flag is rejected instead of throwing; only
        	// the exact string "Y" passes, so with flags Y, N and y only the first passenger is
        	// kept.
        	if("Y".equals(CommonUtils.getJsonString(passenger, "IsRuleOver"))){
        		checkedPassengers.put(passenger);
        	}
        }
		PassengerAdapter adapter = new PassengerAdapter(this, checkedPassengers);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PassengerItemClickListener(this));
	}

	// 乘机人的列表适配器
	class PassengerAdapter extends BaseAdapter {
		private Context context;
		private JSONArray passengers;
		/**
		 * Scratch reference reassigned on every getView call; it carries no state from one row to
		 * the next.
		 */
		private ViewHolder holder;

		public PassengerAdapter(Context context, JSONArray passengers) {
			this.context = context;
			this.passengers = passengers;
		}

		@Override
		public int getCount() {
			return passengers.length();
		}

		@Override
		public Object getItem(int position) {
			return CommonUtils.getArrayJsonObject(passengers, position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply positions in the filtered array.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			JSONObject passenger = CommonUtils.getArrayJsonObject(passengers, position);
			// A null convertView means no recycled row is available, so a row is inflated and its
			// holder stored as the tag; recycled rows read that tag back and skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_cb_passenger_list_item, parent, false);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.txt_name);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.nameText.setText(CommonUtils
					.getJsonString(passenger, "PsgName"));

			return convertView;
		}
	}

	private class ViewHolder {
		TextView nameText;
	}
}
