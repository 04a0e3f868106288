/*
 * Shows one page of flight filter options and records the chosen option in a shared ScreeningInfo.
 * An integer mode picks the field: 0 time, 1 airports, 2 aircraft type, 3 shipping and 4 airlines.
 * select stores the position, plus a name or key where the mode has one, and then redraws. getView
 * marks the row whose position equals the stored selection with the icon and the selected color.
 * The ScreeningInfo is held by reference, so selections outlast updateItems calls and are visible
 * to whoever passed it in.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.AirTicketsScreeningInfo;
import net.syvato.shanglv.main.info.ScreeningInfo;

public class ScreeningAdapter extends BaseAdapter {
	private static class ScreeningViewHolder {
		private ImageView icon;
		private TextView label;

		/**
		 * Resolved once per inflated row. Normal and disabled both use the c333 color, so a
		 * disabled row looks the same as an unselected one.
		 */
		private int selectedColor;
		private int normalColor;
		private int disabledColor;
	}

	private Context context;
	/**
	 * Picks which ScreeningInfo field select and getView use. With values outside 0 to 4, select
	 * only redraws and getView only sets the label.
	 */
	private int mode = 0;
	private List<AirTicketsScreeningInfo> items;
	private ScreeningInfo screening;

	public ScreeningAdapter(Context context,
			List<AirTicketsScreeningInfo> items, ScreeningInfo screening,
			int mode) {
		this.mode = mode;
		this.screening = screening;
		this.context = context;
		this.items = items;
	}

	public void updateItems(List<AirTicketsScreeningInfo> items, int mode) {
		this.mode = mode;
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * position is an index into the current items list; modes 1 to 4 read items.get(position),
	 * which throws for an index outside the list.
	 */
	public void select(int position) {
		if (mode == 0) {
			screening.time = position;
		} else if (mode == 1) {
			// Rows whose tag is false cannot be chosen, and the call returns before the redraw.
			if (!items.get(position).tag) {
				return;
			}
			// citytag 1 fills the first airport fields and citytag 2 the second, so one selection
			// can be held per city group; other citytag values change nothing.
			if (items.get(position).citytag == 1) {
				screening.airportkey = items.get(position).name;
				screening.airport = position;
			} else if (items.get(position).citytag == 2) {
				screening.airportkey2 = items.get(position).name;
				screening.airport2 = position;
			}
		} else if (mode == 2) {
			screening.airtypekey = items.get(position).name;
			screening.airtype = position;
		}

		else if (mode == 3) {
			screening.shippingkey = items.get(position).key;
			screening.shipping = position;
		} else if (mode == 4) {// 航空公司
			screening.airlineskey = items.get(position).key;
			screening.airlines = position;
		}
		notifyDataSetChanged();
	}

	public int getTime() {
		return screening.time;
	}

	public int getAirport() {
		return screening.airport;
	}

	public Integer getAirport2() {
		return screening.airport2;
	}

	public int getAirtype() {
		return screening.airtype;
	}

	public int getShipping() {
		return screening.shipping;
	}

	public int getAirlines() {
		return screening.airlines;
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
		final AirTicketsScreeningInfo info = items.get(position);
		ScreeningViewHolder holder;
		if (convertView == null) {
			holder = new ScreeningViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_air_tickets_screening_list_item, parent,false);
			holder.label = (TextView) convertView.findViewById(R.id.text);
			holder.icon = (ImageView) convertView.findViewById(R.id.img);

			holder.selectedColor = context.getResources().getColor(
					R.color.main_small);
			holder.normalColor = context.getResources().getColor(R.color.c333);
			holder.disabledColor = context.getResources().getColor(R.color.c333);

			convertView.setTag(holder);
		} else {
			holder = (ScreeningViewHolder) convertView.getTag();
		}
		holder.label.setText(info.name);
		if (mode == 0) {
			if (position == screening.time) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.label.setTextColor(holder.selectedColor);
			} else {
				holder.icon.setVisibility(View.GONE);
				holder.label.setTextColor(holder.normalColor);
			}
		} else if (mode == 1) {
			if (!items.get(position).tag) {
				holder.icon.setVisibility(View.GONE);
				holder.label.setTextColor(holder.disabledColor);
			} else {
				// A row is marked when it matches either stored airport index; for example,
				// airport 2 and airport2 5 mark rows 2 and 5.
				if (position == screening.airport
						|| position == screening.airport2) {
					holder.icon.setVisibility(View.VISIBLE);
					holder.label.setTextColor(holder.selectedColor);
				} else {
					holder.icon.setVisibility(View.GONE);
					holder.label.setTextColor(holder.normalColor);
				}
			}
		} else if (mode == 2) {
			if (position == screening.airtype) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.label.setTextColor(holder.selectedColor);
			} else {
				holder.icon.setVisibility(View.GONE);
				holder.label.setTextColor(holder.normalColor);
			}
		}

		else if (mode == 3) {
			if (position == screening.shipping) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.label.setTextColor(holder.selectedColor);
			} else {
				holder.icon.setVisibility(View.GONE);
				holder.label.setTextColor(holder.normalColor);
			}
		} else if (mode == 4) {// 航空公司
			if (position == screening.airlines) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.label.setTextColor(holder.selectedColor);
			} else {
				holder.icon.setVisibility(View.GONE);
				holder.label.setTextColor(holder.normalColor);
			}
		}
		return convertView;
	}

	/**
	 * Replacing the ScreeningInfo changes which selections are shown and where later select calls
	 * write.
	 */
	public void setScreeningInfo(ScreeningInfo screeningInfo) {
		this.screening = screeningInfo;
		notifyDataSetChanged();
	}

	public ScreeningInfo getScreeningInfo() {
		return screening;
	}
}
