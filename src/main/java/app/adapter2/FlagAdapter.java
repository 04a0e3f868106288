/*
 * Feeds a grid of flag cells from a JSON array whose entries are JSON arrays: element 1 is the
 * name and element 3 an image URL. Cells are inflated once and reused through a holder kept in the
 * view's tag. setFlags replaces the array and triggers a redraw.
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

import org.json.JSONArray;

import app.util.CommonUtils;
import app.util.ImageLoader;

public class FlagAdapter extends BaseAdapter {

    private class FlagHolder {

        TextView flagName;
        ImageView flagImage;
    }

    private JSONArray flags;
    private Context context;

    public FlagAdapter(Context context, JSONArray flags) {
        super();
        this.context = context;
        this.flags = flags;
    }

    public void setFlags(JSONArray flags) {
        this.flags = flags;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // flags must be non-null when the grid asks for its count.
        return flags.length();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the whole inner array for the cell, so callers can read any element.
        return CommonUtils.getArrayJsonArray(flags, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONArray flag = CommonUtils.getArrayJsonArray(flags, position);
        FlagHolder holder;
        if (convertView == null) {
            holder = new FlagHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_visa_hotflag_item,
                    parent, false);
            holder.flagName = (TextView) convertView.findViewById(R.id.txt_flag_name);
            holder.flagImage = (ImageView) convertView.findViewById(R.id.img_flag);
            // Caching the holder in the tag avoids repeating the two findViewById calls on
            // recycled cells.
            convertView.setTag(holder);
        } else
            holder = (FlagHolder) convertView.getTag();

        holder.flagName.setText(CommonUtils.getArrayString(flag, 1));
        // Element 3 holds the image address that is passed to ImageLoader.
        String url = CommonUtils.getArrayString(flag, 3);
        // The image is requested on every bind, recycled cells included, so a reused cell is
        // pointed at the current flag's image.
        ImageLoader.load(url, holder.flagImage, R.drawable.jiazai);

        return convertView;
    }
}
