/*
 * Lists an array of search keywords as rows and highlights one selected row. The adapter holds the
 * selected index: setSelectedIndex stores it and redraws, and getView colors the matching row
 * differently from the rest.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

/**
 * 
 * 搜索关词键适配器。
 * 
 */
public class KeywordAdapter extends BaseAdapter {
    private Context context = null;
    private String[] keywords;
    /**
     * Starts at 0, so the first row is highlighted until another index is set; an index outside
     * the array highlights no row.
     */
    private int selectedIndex = 0;
    
    public KeywordAdapter(Context context, String[] keywords) {
        super();
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        return keywords.length;
    }

    @Override
    public Object getItem(int position) {
        return keywords[position];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 重写BaseAdapter  getView方法。
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeywordViewHolder holder = null;
        // The layout is inflated only for a fresh row; recycled rows reuse the holder kept in
        // their tag.
        if (convertView == null) {
            holder = new KeywordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_hotel_keyword_item1, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (KeywordViewHolder) convertView.getTag();
        }
        holder.nameView.setText(keywords[position]);
        // Each branch sets both the background and the text color, so a recycled row that was
        // highlighted is reset when it shows an unselected keyword.
        if (selectedIndex == position) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.c222));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.main_small));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.main_big));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.c666));
        }
        return convertView;
    }
    
   private class KeywordViewHolder {
        TextView nameView; // 名称
    }
}
