/*
 * Backs a single-choice list of price options read from the bool_price string array resource, one
 * row per string. The constructor copies the array into a list once. getView then binds each row:
 * the row whose index equals the selectedPosition given at construction shows the marker icon and
 * the main_small color, and every other row hides the icon and uses c666. No setter exists, so the
 * highlighted row stays fixed after construction.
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

/**
 * 价格数据适配器
 */
public class BoolPriceAdapter extends BaseAdapter {

    private Context context;
    /**
     * Index of the highlighted row; a value outside 0..count-1, such as -1, leaves every row
     * unhighlighted.
     */
    private int selectedPosition;
    private List<String> prices;

    public BoolPriceAdapter(Context context, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.prices = new ArrayList<String>();
        String[] pointArr = context.getResources().getStringArray(R.array.bool_price);
        for (int i = 0; i < pointArr.length; i++) {
            this.prices.add(pointArr[i]);
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return prices.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the price string, so callers must look up the text
        // elsewhere.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BoolPriceViewHolder holder;
        String price = prices.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.popup_iair_boolprice_item, parent, false);
            holder = new BoolPriceViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_for);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (BoolPriceViewHolder) convertView.getTag();
        }

        int color = 0;
        if (selectedPosition == position) {
            color = context.getResources().getColor(R.color.main_small);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            color = context.getResources().getColor(R.color.c666);
            holder.icon.setVisibility(View.GONE);
        }
        holder.name.setText(price);
        holder.name.setTextColor(color);
        return convertView;
    }


    private class BoolPriceViewHolder {
        ImageView icon;
        TextView name;
    }

}
