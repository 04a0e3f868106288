/*
 * Shows search results held in a JSONArray whose elements are themselves arrays, one per row; each
 * row shows the element at index 2 as the address and the element at index 3 as the road. getItem
 * returns the inner array for a position. setJsonArray replaces the data and refreshes; the array
 * must not be null, since getCount reads its length.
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

public class RentSearchAdapter extends BaseAdapter {

	private Context context;
	private JSONArray jsonArray;

	public RentSearchAdapter(Context context, JSONArray jsonArray){
		this.context = context;
		this.jsonArray = jsonArray;
	}

	public void setJsonArray(JSONArray jsonArray){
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

		// This local shadows the field and holds only the row's inner array, so the index reads
		// below apply to that row.
		JSONArray jsonArray = JsonUtil.getJSONArray(this.jsonArray, position);
		RentSearchViewHolder holder;
		if(convertView==null){
			holder = new RentSearchViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_rent_search_list_item, parent, false);
			holder.addressView = (TextView) convertView.findViewById(R.id.txt_addr);
			holder.roadView = (TextView) convertView.findViewById(R.id.txt_road);
			convertView.setTag(holder);
		}else{
			holder = (RentSearchViewHolder) convertView.getTag();
		}
		String address = JsonUtil.getString(jsonArray, 2);
		String road = JsonUtil.getString(jsonArray, 3);
		holder.addressView.setText(address);
		holder.roadView.setText(road);
		return convertView;

	}

	private class RentSearchViewHolder {
		TextView addressView;
		TextView roadView;
	}

}
