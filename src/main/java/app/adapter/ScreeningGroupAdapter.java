/*
 * Left-hand list of screening group names, paired by position with groups, a list of item lists.
 * Each row shows names[position] and highlights the row at selectedIndex with a dark background
 * and accent text. The point icon is chosen from the first item of the matching group. Row count
 * comes from names, so groups needs at least as many entries as names, each with a first item, or
 * getView fails. setGroups, refresh and setSelectedIndex change state and then redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.IAirScreeningItem;

public class ScreeningGroupAdapter extends BaseAdapter {

	private String[] names;
	private Context context;

	/**
	 * Starts at 0, so the first group is highlighted before any call; it is not range-checked.
	 */
	private int selectedIndex = 0;

	private List<List<IAirScreeningItem>> groups;

	private int selectedColor = 0;
	private int normalColor = 0;

	public ScreeningGroupAdapter(Context context, String[] names,
			List<List<IAirScreeningItem>> groups) {
		this.groups = groups;
		this.context = context;
		this.names = names;
		// Text colors are resolved once here; background colors are looked up on each bind.
		this.selectedColor = context.getResources().getColor(R.color.main_small);
		this.normalColor = context.getResources().getColor(R.color.c666);
	}

	public void setGroups(List<List<IAirScreeningItem>> groups) {
		this.groups = groups;
		super.notifyDataSetChanged();
	}
	
	/**
	 * Redraws without replacing groups, so selection flags changed in place on the items show up
	 * in the point icons.
	 */
	public void refresh() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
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
		ScreeningGroupViewHolder holder;
		if (convertView == null) {

			holder = new ScreeningGroupViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_iair_screening_item1, parent, false);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.pointView = (ImageView) convertView
					.findViewById(R.id.img_point);

			convertView.setTag(holder);
		} else {
			holder = (ScreeningGroupViewHolder) convertView.getTag();
		}

		holder.nameView.setText(names[position]);

		// the point marks a group whose first entry is not the one selected
		if (groups.get(position).get(0).isSelected()) {
			holder.pointView.setVisibility(View.GONE);
		} else {
			holder.pointView.setVisibility(View.VISIBLE);
		}

		// Both branches set background and text color, so a recycled row never keeps another row's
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

	private class ScreeningGroupViewHolder {
		TextView nameView;
		ImageView pointView;
	}
}
