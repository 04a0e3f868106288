/*
 * Lists the entries of the special_requirements string array with a single-choice marker icon.
 * Styling is fixed by index rather than by selection: row 0 is always drawn bold in main_small,
 * and every other row is drawn plain in c999. The icon alone follows selectedPosition, and
 * setSelectedPosition moves it and rebinds the list.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.syvato.shanglv.R;

/**
 * 特殊要求数据适应器
 */
public class SpecialRequirementsAdapter extends BaseAdapter {

    private Context context;
    private String[] requirements;
    private int selectedPosition;

    public SpecialRequirementsAdapter(Context context, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        requirements = context.getResources().getStringArray(R.array.special_requirements);
        this.context = context;
    }

    /**
     * Any index is accepted; one outside the array, such as -1, hides the icon on every row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return requirements.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the requirement text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SpecialRequirementsViewHolder holder;
        String string = requirements[position];
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_special_requirements_item, parent, false);
            holder = new SpecialRequirementsViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_for);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (SpecialRequirementsViewHolder) convertView.getTag();
        }

        int color = 0;
        if (position == 0) {
            // Bold is turned off explicitly in the other branch because a recycled row view keeps
            // its paint flags.
            holder.name.getPaint().setFakeBoldText(true);
            color = context.getResources().getColor(R.color.main_small);
        } else {
            holder.name.getPaint().setFakeBoldText(false);
            color = context.getResources().getColor(R.color.c999);
        }
        // Selecting row 0 shows its icon but does not change its color.
        if (selectedPosition == position) {

            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.name.setText(string);
        holder.name.setTextColor(color);
        return convertView;
    }


    private class SpecialRequirementsViewHolder {
        ImageView icon;
        TextView name;
    }

}
