/*
 * Shows the check-box entries of one group out of a list of groups, starting with group 0, and
 * lets the user toggle them. selectGroup swaps which group is shown, and getView binds each
 * entry's name, text color and checked state from its select flag. A CheckClickListener attached
 * at bind time mutates those flags and calls notifyDataSetChanged. resetSelection restores every
 * group to entry 0 selected and the rest cleared, and getGroups hands out the same mutable lists
 * so callers can read the choices.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.HotelScreeningRoghtInfo;

public class HotelScreeningAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-private so CheckClickListener can call it and read items directly.
     */
    ItemCheckListener listener;

    public interface ItemCheckListener {
        void onItemChecked(int position);
    }

    List<HotelScreeningRoghtInfo> items = new ArrayList<HotelScreeningRoghtInfo>();
    private List<List<HotelScreeningRoghtInfo>> groups;

    public HotelScreeningAdapter(Context context, List<List<HotelScreeningRoghtInfo>> groups) {
        // Throws if groups is empty; the shown list is the group object itself, so toggles change
        // the caller's data.
        this.items = groups.get(0);
        this.context = context;
        this.groups = groups;
    }

    public void setListener(ItemCheckListener listener) {
        this.listener = listener;
    }

    public void selectGroup(int position) {
        // Out-of-range positions are ignored and the current group stays shown; negative positions
        // still reach get and throw.
        if (groups.size() > position) {
            this.items = groups.get(position);
            this.notifyDataSetChanged();
        }
    }

    public void resetSelection() {

        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).size(); j++) {
                // Entry 0 of each group ends selected, so a group of three becomes [true, false,
                // false].
                if (j == 0) {
                    groups.get(i).get(j).setSelect(true);
                } else {
                    groups.get(i).get(j).setSelect(false);
                }
            }
        }
        this.notifyDataSetChanged();
    }

    public List<List<HotelScreeningRoghtInfo>> getGroups() {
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

        final HotelScreeningRoghtInfo item = items.get(position);

        HotelScreeningViewHolder holder;
        if (convertView == null) {
            holder = new HotelScreeningViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_hotel_keyword_item2_hascheck, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            convertView.setTag(holder);
        } else {
            holder = (HotelScreeningViewHolder) convertView.getTag();
        }

        holder.name.setText(item.getName());
        // A fresh listener is attached on each bind, because a recycled row may now stand for a
        // different position.
        holder.checkBox.setOnClickListener(new CheckClickListener(this, position));

        if (item.isSelect()) {
            holder.name.setTextColor(context.getResources().getColor(R.color.main_small));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.c666));
        }
        holder.checkBox.setChecked(item.isSelect());
        return convertView;
    }

    private class HotelScreeningViewHolder {
        TextView name;
        CheckBox checkBox;
    }


}
