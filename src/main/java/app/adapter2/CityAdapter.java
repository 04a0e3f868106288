/*
 * Feeds a list from a JSON array of cities, where each entry is itself a JSON array whose element
 * 1 is the displayed name. Row views are inflated once and then reused through a holder stored in
 * the view's tag. setCities swaps the whole array and asks the list to redraw.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;

import app.util.CommonUtils;

public class CityAdapter extends BaseAdapter {

    private class CityHolder {

        TextView nameText;
    }

    private JSONArray cities;
    private Context context;

    public CityAdapter(Context context, JSONArray cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setCities(JSONArray cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // cities must be non-null whenever the list asks for its count, including any value passed
        // to setCities.
        return cities.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the inner JSON array for the row, not just the name.
        return CommonUtils.getArrayJsonArray(cities, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONArray city = CommonUtils.getArrayJsonArray(cities, position);
        CityHolder holder;
        if (convertView == null) {
            holder = new CityHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_select_a_intcity_item_item, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_hcity);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }

        // Element 1 of the city entry is the text shown; other elements are not used here.
        String name = CommonUtils.getArrayString(city, 1);
        holder.nameText.setText(name);
        // Padding is reset to zero on every bind, for fresh and recycled rows alike.
        holder.nameText.setPadding(0, 0, 0, 0);
        return convertView;
    }
}
