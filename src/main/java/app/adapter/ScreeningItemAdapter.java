/*
 * Right-hand list showing the items of one group out of groups, with a check mark and accent color
 * on items whose isSelected is true. items starts as group 0 and is swapped by updateGroup or
 * selectGroup. selectItem writes the selection into the item objects themselves, so when the same
 * lists are given to ScreeningGroupAdapter, its point icons reflect the change after it refreshes.
 * setGroups replaces groups without touching items or redrawing, so the old group stays on screen
 * until selectGroup is called.
 */
package app.adapter;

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
import net.syvato.shanglv.main.info.IAirScreeningItem;

public class ScreeningItemAdapter extends BaseAdapter {

	private Context context;

	private int selectedColor = 0;
	private int normalColor = 0;
	private List<IAirScreeningItem> items = new ArrayList<IAirScreeningItem>();

	private List<List<IAirScreeningItem>> groups;

	public ScreeningItemAdapter(Context context,
			List<List<IAirScreeningItem>> groups) {
		// groups must be non-empty, because group 0 is shown first.
		this.items = groups.get(0);
		this.context = context;
		this.groups = groups;
		this.normalColor = context.getResources().getColor(R.color.c666);
		this.selectedColor = context.getResources()
				.getColor(R.color.main_small);
	}

	public void updateGroup(List<List<IAirScreeningItem>> groups, int index) {
		this.groups = groups;
		// An index past the end still stores the new groups but leaves items and the view as they
		// were; a negative index passes the check and makes get throw.
		if (groups.size() > index) {
			items = groups.get(index);
			super.notifyDataSetChanged();
		}
	}

	public void selectGroup(int index) {
		if (groups.size() > index) {
			items = groups.get(index);
			super.notifyDataSetChanged();
		}
	}

	public void setGroups(List<List<IAirScreeningItem>> groups) {
		this.groups = groups;
	}

	/**
	 * Leaves exactly one item of the current group selected. Example: index 2 in a four-item group
	 * sets only item 2 true. An index outside 0..size-1 clears every item.
	 */
	public void selectItem(int index) {
		for (int i = 0; i < items.size(); i++) {
			if (i == index) {
				items.get(i).setSelected(true);
			} else {
				items.get(i).setSelected(false);
			}
		}
		super.notifyDataSetChanged();
	}

	public List<List<IAirScreeningItem>> getGroups() {
		return groups;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IAirScreeningItem item = items.get(position);
		ScreeningItemViewHolder holder;

		if (convertView == null) {
			holder = new ScreeningItemViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_iair_screening_item2, parent, false);

			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.checkView = (ImageView) convertView
					.findViewById(R.id.img_check);

			convertView.setTag(holder);
		} else {
			holder = (ScreeningItemViewHolder) convertView.getTag();
		}

		holder.nameView.setText(item.getName());
		if (item.isSelected()) {
			holder.checkView.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(selectedColor);
		} else {
			holder.checkView.setVisibility(View.GONE);
			holder.nameView.setTextColor(normalColor);
		}

		return convertView;
	}

	private class ScreeningItemViewHolder {
		TextView nameView;
		ImageView checkView;
	}
}
