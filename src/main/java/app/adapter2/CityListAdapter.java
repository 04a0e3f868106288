/*
 * Shows cities as single text rows and highlights the row whose city code equals the code passed
 * to the constructor. Each row's holder keeps the text view's original background, text colours
 * and padding. Every bind first restores those defaults and then applies the highlight only to the
 * selected city.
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
import net.syvato.shanglv.main.info.CityInfo;

public class CityListAdapter extends BaseAdapter {

	private Context context;
	private List<CityInfo> cities;
	/**
	 * Code of the city to highlight; null disables highlighting.
	 */
	private String selectedCode;

	public CityListAdapter(Context context, List<CityInfo> cities, String s) {
		this.context = context;
		this.cities = cities;
		selectedCode = s;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int arg0) {
		return cities.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		CityViewHolder holder = null;
		CityInfo bean = cities.get(position);
		if (convertView == null) {
			holder = new CityViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_select_a_intcity_item_item, arg2, false);
			holder.cityNameText = (TextView) convertView
					.findViewById(R.id.tv_hcity);
			// Defaults are captured from the freshly inflated view, before any highlight has
			// touched it.
			holder.defaultBackground = holder.cityNameText.getBackground();
			holder.defaultTextColors = holder.cityNameText.getTextColors();
			holder.defaultPadding = new int[] { holder.cityNameText.getPaddingLeft(),
					holder.cityNameText.getPaddingTop(), holder.cityNameText.getPaddingRight(),
					holder.cityNameText.getPaddingBottom() };
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		holder.cityNameText.setText(bean.getCityName());
		// Resetting before highlighting stops a recycled, highlighted row from staying highlighted
		// when it shows another city. Padding is reapplied after the background because setting a
		// background drawable can replace the view's padding with the drawable's own.
		holder.cityNameText.setBackgroundDrawable(holder.defaultBackground);
		holder.cityNameText.setPadding(holder.defaultPadding[0], holder.defaultPadding[1],
				holder.defaultPadding[2], holder.defaultPadding[3]);
		holder.cityNameText.setTextColor(holder.defaultTextColors);
		
		if (selectedCode != null) {
			if (bean.getCityCode().equals(selectedCode)) {
				holder.cityNameText.setBackgroundResource(R.drawable.btn_city_h);
				holder.cityNameText.setPadding(0, 0, 0, 0);
				holder.cityNameText.setTextColor(context.getResources().getColor(R.color.main_small));
			}
		}
		return convertView;
	}

	/**
	 * Per-row cache of the text view and the default look it had when inflated.
	 */
	private class CityViewHolder {
		TextView cityNameText;
		Drawable defaultBackground;
		ColorStateList defaultTextColors;
		int[] defaultPadding;
	}

}
