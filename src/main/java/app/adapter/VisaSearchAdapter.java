/*
 * Lists search results from a JSONArray of inner arrays, showing slot 1 of each row as a single
 * text line. setData swaps the whole array and redraws. getItem returns the inner array at the
 * given position. Views are reused through a holder that caches the one TextView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

import org.json.JSONArray;

import app.util.CommonUtils;

public class VisaSearchAdapter extends BaseAdapter {

    private Context context;
    private JSONArray data;

    public VisaSearchAdapter(Context context, JSONArray data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the array rather than merging, then tells the list to rebind every visible row.
     */
    public void setData(JSONArray data) {
        this.data = data;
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
        JSONArray item = CommonUtils.getArrayJsonArray(data, position);

        VisaSearchViewHolder holder;
        if (convertView == null) {
            holder = new VisaSearchViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.activity_visa_search_list_item, parent, false);
            // Looked up once per inflated view and cached in the holder, so rebinding skips
            // findViewById.
            holder.addressView = (TextView) convertView.findViewById(R.id.txt_addr);

            convertView.setTag(holder);
        } else {
            holder = (VisaSearchViewHolder) convertView.getTag();
        }

        holder.addressView.setText(CommonUtils.getArrayString(item, 1));

        return convertView;
    }

    private class VisaSearchViewHolder {
        TextView addressView;
    }
}
