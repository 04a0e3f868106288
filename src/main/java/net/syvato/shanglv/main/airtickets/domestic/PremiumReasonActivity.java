/*
 * Shows a list of premium reasons fetched from the server and lets the user pick one. initView
 * builds a header showing two prices, a footer with two buttons and the list, then sends the
 * request; onSuccess fills reasons, preselects the first and sets loaded. The adapter reads
 * reasons directly, and selectItem keeps at most one entry selected. The screen also finishes
 * itself when the shared finish broadcast arrives.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderFieldsInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 溢价理由 页面
 */
public class PremiumReasonActivity extends BaseActivity {

	PremiumReasonAdapter adapter;
	/**
	 * Shared holder reassigned on every getView call, so it points at the most recently bound row,
	 * not a fixed one.
	 */
	ReasonViewHolder viewHolder;
	/**
	 * Filled only by onSuccess; entry i is adapter row i, which sits one below its ListView
	 * position because of the header.
	 */
	List<PremiumReason> reasons = new ArrayList<PremiumReason>();
	
	/**
	 * Stays false until a response has been parsed through to the end.
	 */
	boolean loaded = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_premium_reason;
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		if (intent != null && intent.getAction().equals("com.jintai.finish")) {
			// Zeroes the base activity's start and finish animation values before finishing, as
			// WaitApprovalListener does for finishAnimation.
			startAnimation = 0;
			finishAnimation = 0;
			finish();
		}
	}

	@Override
	protected void initView() {
		// Registering for the finish action is what lets onBroadcastReceived close this screen.
		registerActions("com.jintai.finish");
		((RelativeLayout) findViewById(R.id.title_left))
				.setOnClickListener(new PremiumReasonCloseListener(this));
		((TextView) findViewById(R.id.title_middle)).setText("温馨提示");
		
		OrderFieldsInfo orderFieldsInfo = (OrderFieldsInfo) getIntent().getSerializableExtra("orderFieldsInfo");
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setFooterDividersEnabled(false);

		View header = LayoutInflater.from(this).inflate(R.layout.activity_premium_reason_head,
				null, false);
		TextView premium_prompt = (TextView) header.findViewById(R.id.premium_prompt);
		// The prompt resource is formatted with the price1 and price2 extras in that order; a
		// missing extra is printed as null.
		premium_prompt.setText(String.format(getString(R.string.premium_prompt), getIntent().getStringExtra("price1"), getIntent().getStringExtra("price2")));
		
		View footer = LayoutInflater.from(this).inflate(R.layout.activity_premium_reason_foot,
				null, false);
		Button detail = (Button) footer.findViewById(R.id.determine);
		detail.setOnClickListener(new PremiumReasonConfirmListener(this, orderFieldsInfo));
		Button queryFlight = (Button) footer.findViewById(R.id.query_recommended);
		queryFlight.setOnClickListener(new PremiumReasonConfirmListener2(this, orderFieldsInfo));
		// Header and footer are added before setAdapter, which older Android versions require for
		// ListView.
		listView.addHeaderView(header);
		listView.addFooterView(footer);
		
		adapter = new PremiumReasonAdapter();
		listView.setOnItemClickListener(new PremiumReasonItemClickListener(this));
		listView.setAdapter(adapter);
		
		//获取溢价理由列表
		showNetworkPrompt();
	}

	/**
	 * 获取溢价理由列表
	 */
	private void showNetworkPrompt() {
		try {
			JSONObject json = new JSONObject();
			json.put("xmlrootnode", "M_GetPremiumReason_1_0");
			// The response arrives through onSuccess; a JSONException while building the request
			// is swallowed, so nothing is sent and the list stays empty.
			getApiClient().sendRequest(this, json);
		} catch (JSONException e) {
		}
	}
	
	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		if(json.has("PremiumReason")) {
			try {
				JSONArray array = json.getJSONArray("PremiumReason");
				for (int i = 0; i < array.length(); i++) {
					PremiumReason reason = new PremiumReason();
					reason.code = array.getJSONObject(i).getString("PRCode");
					reason.content = array.getJSONObject(i).getString("PRContent");
					
					// Only the first reason starts selected, so one reason is marked before any
					// tap.
					if(i == 0) {
						reason.selected = true;
					}
					reasons.add(reason);
				}
				
				// Reached only if every entry parsed; a JSONException part way leaves earlier
				// entries in reasons without notifying the adapter, and loaded stays false.
				adapter.notifyDataSetChanged();
				loaded = true;
			} catch (JSONException e) {
			}
		}
	}
	
	
	class PremiumReasonAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return reasons.size();
		}
		
		/**
		 * Marks only the given position as selected and clears all others, then refreshes the
		 * list; an out-of-range position clears every entry.
		 */
		public void selectItem(int position) {
			for (int i = 0; i < reasons.size(); i++) {
				if(position == i) {
					reasons.get(i).selected = true;
				} else {
					reasons.get(i).selected = false;
				}
			}
			
			notifyDataSetChanged();
		}

		@Override
		public Object getItem(int position) {
			return reasons.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PremiumReason reason = reasons.get(position);

			// Rows are inflated only when no recycled view is offered; a recycled view already
			// carries its holder as tag.
			if (convertView == null) {
				viewHolder = new ReasonViewHolder();
				convertView = LayoutInflater.from(PremiumReasonActivity.this).inflate(
						R.layout.activity_air_tickets_reason_list_item, parent, false);

				viewHolder.text = (TextView) convertView.findViewById(R.id.text);
				viewHolder.icon = (ImageView) convertView.findViewById(R.id.img);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ReasonViewHolder) convertView.getTag();
			}

			viewHolder.text.setText(reason.content);
			
			// The icon shows only for the selected reason; GONE rather than INVISIBLE also frees
			// its space.
			if(reason.selected) {
				viewHolder.icon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.icon.setVisibility(View.GONE);
			}
			
			return convertView;
		}
	}

	private static class ReasonViewHolder {
		TextView text;
		ImageView icon;
	}

	class PremiumReason {
		public String content;
		public boolean selected = false;
		public String code = "";
	}
}
