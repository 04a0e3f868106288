/*
 * Backs a single-choice list of sort options read from the re_sorting_array resource, built the
 * same way as HotelSortingAdapter: each string is split on commas into a name and optional start
 * and stop labels. getView rebinds visibility and text for recycled rows and marks the row at the
 * construction-time selectedPosition with the icon and main_small color. It colors the other rows
 * by index: the first three c666, later ones c333.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;

public class ReSortingAdapter extends BaseAdapter {

	private Context context;
	private int selectedPosition;
	private List<String[]> items;

	/**
	 * selectedPosition is fixed here, as no setter changes it afterwards.
	 */
	public ReSortingAdapter(Context context, int selectedPosition) {
		this.selectedPosition = selectedPosition;
		this.items = new ArrayList<String[]>();
		String[] pointArr = context.getResources().getStringArray(
				R.array.re_sorting_array);
		for (int i = 0; i < pointArr.length; i++) {
			this.items.add(pointArr[i].split(","));
		}
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the option.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ReSortingViewHolder holder;
		String[] strings = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.popup_iair_screen_item, parent, false);
			holder = new ReSortingViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.img_for);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.start = (TextView) convertView.findViewById(R.id.tv_start);
			holder.arrow = (ImageView) convertView.findViewById(R.id.img_arrow);
			holder.stop = (TextView) convertView.findViewById(R.id.tv_stop);
			convertView.setTag(holder);
		} else {
			holder = (ReSortingViewHolder) convertView.getTag();
		}

		// Two or more parts means indexes 1 and 2 are read, so such entries need at least three
		// comma-separated parts.
		if (strings.length == 1) {
			holder.start.setVisibility(View.GONE);
			holder.arrow.setVisibility(View.GONE);
			holder.stop.setVisibility(View.GONE);
		} else {
			holder.start.setVisibility(View.VISIBLE);
			holder.arrow.setVisibility(View.VISIBLE);
			holder.stop.setVisibility(View.VISIBLE);
			holder.start.setText(strings[1]);
			holder.stop.setText(strings[2]);
		}

		int color = 0;
		if (selectedPosition == position) {
			color = context.getResources().getColor(R.color.main_small);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
			// An unselected row at index 2 gets c666, and one at index 3 gets c333.
			if (position<3)
			{
				color = context.getResources().getColor(R.color.c666);
			}
			else
			{
				color = context.getResources().getColor(R.color.c333);
			}
		}
		holder.name.setText(strings[0]);
		holder.start.setTextColor(color);
		holder.stop.setTextColor(color);
		holder.name.setTextColor(color);

		return convertView;
	}

	private class ReSortingViewHolder {
		ImageView icon;
		TextView name;
		TextView start;
		ImageView arrow;
		TextView stop;
	}

}
