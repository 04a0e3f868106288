/*
 * Single-choice list of strings, drawn with the item layout that has a check mark. Only the row
 * equal to selectedPosition shows the check and accent text. setSelectedPosition moves the
 * selection and redraws. A position outside the list leaves every row unchecked.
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

public class ScreeningListAdapter extends BaseAdapter {

	/**
	 * Starts at 0, so the first entry shows as chosen before any call.
	 */
	private int selectedPosition = 0;

	private int selectedColor = 0;
	private int normalColor = 0;

	private List<String> items;
	private Context context;

	public ScreeningListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;

		this.normalColor = context.getResources().getColor(R.color.c666);
		this.selectedColor = context.getResources()
				.getColor(R.color.main_small);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		super.notifyDataSetChanged();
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
		String item = items.get(position);
		ScreeningListViewHolder holder;

		if (convertView == null) {
			holder = new ScreeningListViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_iair_screening_item2, parent, false);

			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.checkView = (ImageView) convertView
					.findViewById(R.id.img_check);

			convertView.setTag(holder);
		} else {
			holder = (ScreeningListViewHolder) convertView.getTag();
		}

		holder.nameView.setText(item);
		// Both branches set the check and the color, so a recycled row loses an earlier check
		// mark.
		if (selectedPosition == position) {
			holder.checkView.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(selectedColor);
		} else {
			holder.checkView.setVisibility(View.GONE);
			holder.nameView.setTextColor(normalColor);
		}

		return convertView;
	}

	private class ScreeningListViewHolder {
		TextView nameView;
		ImageView checkView;
	}
}
