/*
 * Lists cities from a JSONArray of inner arrays, showing slot 1 of each. The row whose slot 1
 * equals selectedCity gets a fixed background, zero padding and the accent color. Views are
 * recycled, so the holder saves the layout's own background, padding and text colors when a view
 * is inflated, and every non-matching row is restored from them. Without that restore, the
 * highlight would stay on reused views. The two-argument constructor leaves selectedCity null,
 * which turns highlighting off.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;

import app.util.CommonUtils;

public class CityListAdapter extends BaseAdapter {

	private Context context;
	private JSONArray data;

	/**
	 * Compared with slot 1 by exact equals; null means no row is highlighted.
	 */
	private String selectedCity;

	public CityListAdapter(Context context, JSONArray data, String selectedCity) {
		this.context = context;
		this.data = data;
		this.selectedCity = selectedCity;
	}

	public CityListAdapter(Context context, JSONArray data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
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
		JSONArray countryItem = CommonUtils.getArrayJsonArray(data, position);
		CityListViewHolder holder;
		if (convertView == null) {
			holder = new CityListViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_select_a_intcity_item_item, parent,
					false);
			holder.cityView = (TextView) convertView
					.findViewById(R.id.tv_hcity);
			// Captured right after inflation, before any styling, so the saved values are the
			// layout's own defaults.
			holder.defaultBackground = holder.cityView.getBackground();
			holder.defaultPaddingLeft = holder.cityView.getPaddingLeft();
			holder.defaultPaddingTop = holder.cityView.getPaddingTop();
			holder.defaultPaddingRight = holder.cityView.getPaddingRight();
			holder.defaultPaddingBottom = holder.cityView.getPaddingBottom();
			holder.defaultTextColors = holder.cityView.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (CityListViewHolder) convertView.getTag();
		}
		holder.cityView.setText(CommonUtils.getArrayString(countryItem, 1));
		// The null check comes first, so equals is never called with a missing selection.
		if (selectedCity != null
				&& CommonUtils.getArrayString(countryItem, 1).equals(
						selectedCity)) {
			holder.cityView.setBackgroundResource(R.drawable.btn_city_h);
			holder.cityView.setPadding(0, 0, 0, 0);
			holder.cityView.setTextColor(context.getResources().getColor(
					R.color.main_small));
		} else {
			holder.cityView.setBackgroundDrawable(holder.defaultBackground);
			holder.cityView.setPadding(holder.defaultPaddingLeft,
					holder.defaultPaddingTop, holder.defaultPaddingRight,
					holder.defaultPaddingBottom);
			holder.cityView.setTextColor(holder.defaultTextColors);
		}
		return convertView;
	}

	/**
	 * Holds the view plus its original styling, saved once for each inflated view.
	 */
	private class CityListViewHolder {
		TextView cityView;
		Drawable defaultBackground;
		int defaultPaddingLeft;
		int defaultPaddingTop;
		int defaultPaddingRight;
		int defaultPaddingBottom;
		ColorStateList defaultTextColors;
	}
}
