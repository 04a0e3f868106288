/*
 * Lists the documents needed to apply for a visa. The "source" extra is parsed as a JSON array of
 * rows. ResourceAdapter shows element 0 of each row, and VisaResourceItemClickListener receives
 * the same array to handle taps. The top title is visa_need_info with the "title" extra filled in.
 */
package net.syvato.shanglv.visa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.util.CommonUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;

import org.json.JSONArray;

/**
 * 申请签证所需资源
 */
public class VisaResourceActivity extends BaseHasTopActivity {

	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.needRes, false, false);
		return R.layout.activity_visa_resource_detail;
	}

	@Override
	protected void initData() {
		JSONArray source = CommonUtils.parseJsonArray(getIntent().getStringExtra("source"));
		getTitleView().setText(String.format(getString(R.string.visa_need_info), getIntent().getStringExtra("title")));
		ListView listView = (ListView) findViewById(R.id.visa_resource_listview);
		listView.setAdapter(new ResourceAdapter(source));
		// The listener gets the same array the adapter shows, so position i refers to the same row
		// in both.
		listView.setOnItemClickListener(new VisaResourceItemClickListener(this, source));
	}

	private class ResourceAdapter extends BaseAdapter {
		private JSONArray data;

		public ResourceAdapter(JSONArray data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			// One list entry per row; an empty array gives an empty list.
			return data.length();
		}

		@Override
		public Object getItem(int position) {
			return CommonUtils.getArrayJsonArray(data, position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			JSONArray resoucre = CommonUtils.getArrayJsonArray(data, position);
			ViewHolder holder;
			// Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs only
			// when a row view is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(VisaResourceActivity.this, R.layout.activity_visa_resource_detail_listview_item, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.visa_resource_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Only element 0 of each row is shown; any other elements are left to the click
			// listener.
			holder.titleView.setText(CommonUtils.getArrayString(resoucre, 0));
			return convertView;
		}

		private class ViewHolder {
			TextView titleView;
		}
	}
}
