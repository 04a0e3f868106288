/*
 * Lists hotel cities as text cells and highlights the one whose code equals the selected code
 * given at construction. Because cells are recycled, each holder records the cell's inflated
 * background, text colors and padding once. getView then either applies the highlight style or
 * puts those saved defaults back.
 */
package app.adapter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.HotelCityInfo;

/**
 * 酒店城市Adapter
 */
public class HotelCityAdapter extends BaseAdapter {
	private Context context;
	private List<HotelCityInfo> cities;
	/**
	 * When null, no city is highlighted; there is no setter, so it stays fixed for the adapter's
	 * lifetime.
	 */
	private String selectedCode;

	public HotelCityAdapter(Context context, List<HotelCityInfo> cities, String selectedCode) {
		this.context = context;
		this.cities = cities;
		this.selectedCode = selectedCode;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int i) {
		return cities.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		HotelCityInfo ho = cities.get(i);
		CityViewHolder holder;
		if (view == null) {
			holder = new CityViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.activity_select_a_intcity_item_item, viewGroup, false);
			holder.cityText = (TextView) view.findViewById(R.id.tv_hcity);
			// Captured before any styling is applied, so the unselected branch can restore the
			// inflated look on a cell that was highlighted for another city.
			holder.defaultBg = holder.cityText.getBackground();
			holder.defaultColors = holder.cityText.getTextColors();
			holder.defaultPadding = new int[] { holder.cityText.getPaddingLeft(), holder.cityText.getPaddingTop(),
					holder.cityText.getPaddingRight(), holder.cityText.getPaddingBottom() };
			view.setTag(holder);
		} else {
			holder = (CityViewHolder) view.getTag();
		}

		holder.cityText.setText(ho.getName());
		// Matching is by code, not by name, and calls equals on ho.getCode(), so each city needs a
		// non-null code whenever selectedCode is set.
		if (selectedCode != null && ho.getCode().equals(selectedCode)) {// 已选
			holder.cityText.setBackgroundResource(R.drawable.btn_city_h);
			// Padding is zeroed for the highlight and restored from defaultPadding otherwise, so
			// the two branches together stop a cell from keeping the other style's spacing.
			holder.cityText.setPadding(0, 0, 0, 0);
			holder.cityText.setTextColor(context.getResources().getColor(R.color.main_small));
		} else {
			holder.cityText.setBackgroundDrawable(holder.defaultBg);
			holder.cityText.setPadding(holder.defaultPadding[0], holder.defaultPadding[1], holder.defaultPadding[2],
					holder.defaultPadding[3]);
			holder.cityText.setTextColor(holder.defaultColors);
		}

		return view;
	}

	private class CityViewHolder {
		TextView cityText;
		Drawable defaultBg;
		ColorStateList defaultColors;
		int[] defaultPadding;
	}
}
