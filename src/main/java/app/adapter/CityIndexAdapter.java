/*
 * Shows a JSONArray of city rows in a list, each row an inner JSONArray whose slot 1 is the
 * displayed name and slot 2 a string whose first character groups the rows. setData stores the
 * rows and runs buildIndex, which sets slot 5 to true on the first row of each run of equal first
 * characters and maps that character, upper-cased, to the row's position; it then redraws. getView
 * shows the letter header only on rows whose slot 5 is true. getPositionForSection answers from
 * the map, which stays empty until setData is called, because the constructor does not build it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.syvato.shanglv.R;

import org.json.JSONArray;

import app.util.CommonUtils;

@SuppressLint("DefaultLocale")
public class CityIndexAdapter extends BaseAdapter {

	private Context context;

	private JSONArray data = null;

	/**
	 * Upper-cased initial mapped to the index of the first row of its run; filled only by
	 * buildIndex.
	 */
	private Map<Character, Integer> letterPositions = new HashMap<Character, Integer>();

	public CityIndexAdapter(Context activity, JSONArray data) {
		this.context = activity;
		this.data = data;
	}

	// marks the first entry of each initial letter and remembers its position
	private void buildIndex() {
		letterPositions.clear();
		String currentStr = "";
		String previewStr = "";
		// Each row is compared only with the row before it, so rows sharing an initial must be
		// adjacent. Example: slot-2 strings "beijing", "baoding", "chengdu" flag rows 0 and 2 and
		// give B→0, C→2.
		for (int i = 0, length = data.length(); i < length; i++) {

			JSONArray array = CommonUtils.getArrayJsonArray(data, i);
			// Each slot-2 string must be non-empty, since substring(0, 1) is taken. The comparison
			// is case-sensitive, while the map key is upper-cased.
			currentStr = CommonUtils.getArrayString(array, 2).substring(0, 1);

			if (previewStr.equals(currentStr)) {
				continue;
			} else {
				previewStr = currentStr;
				CommonUtils.putArrayBoolean(array, 5, true);
				letterPositions.put(currentStr.toUpperCase(Locale.getDefault())
						.charAt(0), i);
			}
		}
	}

	public void setData(JSONArray data) {
		this.data = data;
		buildIndex();
		super.notifyDataSetChanged();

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
		// A position at or past the end returns convertView as it was passed in, unbound.
		if( data.length() > position ) {
			final JSONArray json = CommonUtils.getArrayJsonArray(data, position);
			CityIndexViewHolder holder;
			if (convertView == null) {
				holder = new CityIndexViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_select_a_domcity_item, parent, false);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.letterView = (TextView) convertView.findViewById(R.id.catalog);
				convertView.setTag(holder);
			} else {
				holder = (CityIndexViewHolder) convertView.getTag();
			}
			// Both branches set the header's visibility, so a recycled row that had a header loses
			// it when its new row is not flagged.
			if (CommonUtils.getArrayBoolean(json, 5)) {
				holder.letterView.setVisibility(View.VISIBLE);
				holder.letterView.setTextColor(context.getResources().getColor(
						R.color.main_small));
				holder.letterView.setText(CommonUtils.getArrayString(json, 2)
						.substring(0, 1).toUpperCase());
			} else {
				holder.letterView.setVisibility(View.GONE);
			}
			holder.titleView.setText(CommonUtils.getArrayString(json, 1));
		}

		return convertView;
	}

	/**
	 * Returns the character code of the first slot-2 character without upper-casing it, so
	 * "beijing" gives 98 ('b'). The map keys used by getPositionForSection are upper-case.
	 */
	public int getSectionForPosition(int position) {
		return CommonUtils.getArrayString(
				CommonUtils.getArrayJsonArray(data, position), 2)
				.substring(0, 1).charAt(0);
	}

	/**
	 * Returns -1 for a letter that starts no row or was never indexed. The lookup is exact, so a
	 * lower-case letter finds nothing.
	 */
	public int getPositionForSection(Character letter) {
		Integer position = letterPositions.get(letter);
		return position == null ? -1 : position;
	}

	static final class CityIndexViewHolder {
		TextView letterView;
		TextView titleView;
	}
}
