/*
 * Shows one group of keywords at a time from a list of groups; selectGroup swaps the group the
 * rows read from and redraws them. Rows are plain name labels, with the label view cached in each
 * row's tag.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.KeyWordInfo;

public class KeyWordGroupAdapter extends BaseAdapter {
    private Context context = null;
    private List<List<KeyWordInfo>> keywordGroups;
    /**
     * Replaced by the first group in the constructor, so every lookup reads from whichever group
     * was chosen last.
     */
    private List<KeyWordInfo> currentKeywords = new ArrayList<KeyWordInfo>();
    
    public KeyWordGroupAdapter(Context context, List<List<KeyWordInfo>> keywordGroups) {
        super();
        // The first group is shown at start, so the group list must not be empty or get(0) throws.
        currentKeywords = keywordGroups.get(0);
        this.context = context;
        this.keywordGroups = keywordGroups;
    } 
    
    public void selectGroup(int position) {
        // A position at or past the group count is ignored, and the current group stays shown.
        if(keywordGroups.size() > position) {
            currentKeywords = keywordGroups.get(position);
            this.notifyDataSetChanged();
        }
    }
    
    /**
     * Positions index the current group, not the whole list of groups.
     */
    public KeyWordInfo getKeyWord(int position) {
        return currentKeywords.get(position);
    }

    @Override
    public int getCount() {
        return currentKeywords.size();
    }

    @Override
    public Object getItem(int position) {
        return currentKeywords.get(position);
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
        KeyWordViewHolder holder = null;
        KeyWordInfo info = currentKeywords.get(position);
        if (convertView == null) {
            holder = new KeyWordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_hotel_keyword_item2, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (KeyWordViewHolder) convertView.getTag();
        }
        holder.nameView.setText(info.getName());
        
        return convertView;
    }
    
   private class KeyWordViewHolder {
        TextView nameView; // 名称
    }
}
