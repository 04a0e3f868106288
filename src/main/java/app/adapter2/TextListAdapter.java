/*
 * Shows a list of strings, one per row in a single TextView, recycling rows through a holder kept
 * in the view tag. setItems swaps the list and redraws.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;

public class TextListAdapter extends BaseAdapter {
     
	private Context context;
    /**
     * Read directly by getCount and getView, so it must be non-null once attached.
     */
    private List<String> items=null;
    
    
    
    public TextListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }
     
    public void setItems(List<String> items){
        this.items = items;
        notifyDataSetChanged();
    }
     
    public int getCount() {
        return this.items.size();
    }
 
    public Object getItem(int position) {
        return items.get(position);
    }
 
    public long getItemId(int position) {
        return position;
    }
         
    
    
	@Override
   public View getView(int position, View convertView, ViewGroup parent) {
    	TextViewHolder viewHolder;
    	// Positions at or past the list size skip binding and return convertView as given.
    	if(this.items.size()>position)
    	{
	        if (convertView == null) {
	        	viewHolder = new TextViewHolder();
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.activity_select_a_taxi, parent, false);
	            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (TextViewHolder) convertView.getTag();
	        }
	        // A null item leaves the recycled row's old text; with items "a" and null, a row
	        // reused for position 1 still shows "a".
	        if(this.items.get(position) != null) {
	        	viewHolder.content.setText(this.items.get(position));
	        }
        }
        return convertView;
    }
     
 
    final static class TextViewHolder {
        TextView content;
    }
     
 
}
