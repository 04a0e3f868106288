/*
 * Lists search results, each a map of strings, showing the result's name with the search keyword
 * highlighted, and its type. setResults swaps the list and the keyword together and redraws, so
 * the highlight matches the results being shown.
 */
package app.adapter2;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.syvato.shanglv.R;

/**
 * 搜索结果Adapter。。
 * 
 */
public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, String>> results;
    /**
     * Changed only through setResults; the constructor leaves it at this initial value.
     */
    private String keyword = "";

    public SearchResultAdapter(Context context, List<Map<String, String>> results) {
        super();
        this.results = results;
        this.context = context;
    }
    
    public void setResults(List<Map<String, String>> results, String keyword) {
        this.results = results;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder holder = null;
        Map<String, String> betweenInfo = results.get(position);
        if (convertView == null) {
            holder = new SearchResultViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_hotel_keyword_search_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }
        // Each result map needs a "name" entry; the "type" entry is shown as given.
        String name = betweenInfo.get("name");
        // highlight the keyword literally, not as a regular expression
        name = name.replaceAll(Pattern.quote(keyword), Matcher.quoteReplacement("<font color='"+context.getString(R.string.textColor)+"'>" + keyword + "</font>"));
        holder.nameView.setText(Html.fromHtml(name));
        holder.typeView.setText(betweenInfo.get("type"));
        return convertView;
    }

    /**
     * ViewHolder
     *
     */
    private class SearchResultViewHolder {
        TextView nameView;
        TextView typeView;
    }
}
