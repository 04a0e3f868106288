/*
 * Shows search results held in a JSONArray of arrays, one inner array per row, with the element at
 * index 2 shown as the address. getItem returns the inner array; setJsonArray swaps the data and
 * refreshes, and the array must not be null, since getCount reads its length.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;

import util.JsonUtil;

public class VisaSearchAdapter extends BaseAdapter {

	private Context context;
	private JSONArray jsonArray;

	public VisaSearchAdapter(Context context, JSONArray jsonArray) {
		this.context = context;
		this.jsonArray = jsonArray;
	}

	public void setJsonArray(JSONArray jsonArray) {
		this.jsonArray = jsonArray;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return jsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		return JsonUtil.getJSONArray(jsonArray, position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// This local shadows the field; from here it is only this row's inner array, from which
		// index 2 is read.
		JSONArray jsonArray = JsonUtil.getJSONArray(this.jsonArray, position);
		AddressViewHolder holder;
		if (convertView == null) {
			holder = new AddressViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_visa_search_list_item, parent, false);
			holder.addressView = (TextView) convertView.findViewById(R.id.txt_addr);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		String address = JsonUtil.getString(jsonArray, 2);
		holder.addressView.setText(address);
		return convertView;

	}

	class AddressViewHolder {
		TextView addressView;
	}

}
