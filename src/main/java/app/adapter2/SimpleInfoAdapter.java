/*
 * Lists SimpleInfo items as choice rows. Each row shows the item's name; a selected item gets the
 * highlight colour and a visible tick, and every other item gets the second colour with the tick
 * removed. Both colours are read from resources once, in the constructor. Rows are reused through
 * a holder kept in the view's tag, and setItems swaps the list and redraws.
 */
package app.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.SimpleInfo;

public class SimpleInfoAdapter extends BaseAdapter {

    private Context context;
    private List<SimpleInfo> items;

    /**
     * Resolved once in the constructor so binding a row does not look up resources each time.
     */
    private int selectedColor;
    private int unselectedColor;

    static final class SimpleInfoHolder {
        private TextView nameText;
        private ImageView checkIcon;
    }

    public SimpleInfoAdapter(Context context, List<SimpleInfo> items) {
        this.context = context;
        this.items = items;

        Resources resource = context.getResources();
        selectedColor = resource.getColor(R.color.main_small);
        unselectedColor = resource.getColor(R.color.c999);
    }

    public void setItems(List<SimpleInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items must be non-null when the list asks for its count.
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
        SimpleInfo item = items.get(position);
        SimpleInfoHolder holder;
        if (convertView == null) {
            holder = new SimpleInfoHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater
                    .inflate(R.layout.popup_choose_shipping_space_item, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.img_tick);
            // The tag lets a recycled row skip inflation and both findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (SimpleInfoHolder) convertView.getTag();
        }

        holder.nameText.setText(item.getName());

        // Both branches set the colour and the tick visibility. A recycled row therefore never
        // keeps the previous item's selected look.
        if (item.isSelect()) {
            holder.nameText.setTextColor(selectedColor);
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(unselectedColor);
            holder.checkIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
