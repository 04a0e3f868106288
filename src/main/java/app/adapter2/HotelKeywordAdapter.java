/*
 * Lists filter category names from a keywords array, one row per string, and marks each row by the
 * state of the matching group in groups. getView shows the dot when that group's first entry is
 * not selected and hides it when it is. The row at selectedPosition gets the c222 background and
 * main_small text, while other rows get a transparent background and c666 text.
 * setSelectedPosition moves the highlight and rebinds; changes made to group entries elsewhere
 * show only once the list is redrawn, as the flags are read at bind time.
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
import net.syvato.shanglv.main.info.HotelScreeningRoghtInfo;

public class HotelKeywordAdapter extends BaseAdapter {

    /**
     * Indexed in parallel with keywords: every keyword index needs a group with at least one
     * entry, or getView throws.
     */
    private List<List<HotelScreeningRoghtInfo>> groups;
    private Context context;
    private int selectedPosition = 0;
    private String[] keywords;

    public HotelKeywordAdapter(Context context, String[] keywords, List<List<HotelScreeningRoghtInfo>> groups) {
        this.groups = groups;
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        return keywords.length;
    }

    @Override
    public Object getItem(int position) {
        return this.keywords[position];
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotelKeywordViewHolder holder;

        if (convertView == null) {
            holder = new HotelKeywordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_hotel_keyword_item1, parent, false);

            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.point = (ImageView) convertView.findViewById(R.id.img_point);
            convertView.setTag(holder);
        } else {
            holder = (HotelKeywordViewHolder) convertView.getTag();
        }

        holder.name.setText(keywords[position]);
        // True when entry 0 of this row's group is selected; for example a group [selected,
        // unselected] hides the dot.
        boolean flag = groups.get(position).get(0).isSelect();
        if (flag) {
            holder.point.setVisibility(View.GONE);
        } else {
            holder.point.setVisibility(View.VISIBLE);
        }

        if (selectedPosition == position) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.c222));
            holder.name.setTextColor(context.getResources().getColor(R.color.main_small));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.name.setTextColor(context.getResources().getColor(R.color.c666));
        }

        return convertView;
    }

    private class HotelKeywordViewHolder {
        TextView name;
        ImageView point;
    }

}
