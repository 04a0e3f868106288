/*
 * Single-choice list over a JSONArray of objects, showing each object's "ProductName". It reuses
 * the group row layout but hides the point icon on every bind. The row at selectedIndex gets a
 * dark background and accent text. setSelectedIndex moves the highlight and redraws; the data is
 * fixed once constructed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CommonUtils;

public class ScreeningJsonAdapter extends BaseAdapter {

	private JSONArray data;
	private Context context;

	/**
	 * Starts at 0, so the first row is highlighted until setSelectedIndex is called.
	 */
	private int selectedIndex = 0;

	private int selectedColor = 0;
	private int normalColor = 0;

	public ScreeningJsonAdapter(Context context, JSONArray data) {
		this.context = context;

		// Text colors are resolved once; background colors are looked up on each bind.
		this.selectedColor = context.getResources().getColor(
				R.color.main_small);
		this.normalColor = context.getResources().getColor(R.color.c666);

		this.data = data;
	}

	@Override
	public int getCount() {
		return data.length();
	}

	@Override
	public Object getItem(int position) {
		return CommonUtils.getArrayJsonObject(data, position);
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
		super.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JSONObject json = CommonUtils.getArrayJsonObject(data, position);

		ScreeningJsonViewHolder holder;
		if (convertView == null) {

			holder = new ScreeningJsonViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_iair_screening_item1, parent, false);

			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.pointView = (ImageView) convertView
					.findViewById(R.id.img_point);

			convertView.setTag(holder);
		} else {
			holder = (ScreeningJsonViewHolder) convertView.getTag();
		}

		holder.nameView.setText(CommonUtils.getJsonString(json, "ProductName"));
		// Hidden every time, since the shared layout's point icon has no meaning for these rows.
		holder.pointView.setVisibility(View.GONE);

		// Both branches reset background and text color, so recycled rows do not keep the
		// highlight.
		if (selectedIndex == position) {
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.c222));
			holder.nameView.setTextColor(selectedColor);
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.main_big));
			holder.nameView.setTextColor(normalColor);
		}

		return convertView;
	}

	private class ScreeningJsonViewHolder {
		TextView nameView;
		ImageView pointView;
	}
}
