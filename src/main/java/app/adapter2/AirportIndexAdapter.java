/*
 * Binds a list of CityInfo entries to rows that show the airport name, with a letter header shown
 * only on the first row of each sort-letter group. For each row, getView takes the row's first
 * sort character from getSectionForPosition, then asks getPositionForSection for the first index
 * whose upper-cased sort letter equals it. The header is visible only when that index is the row
 * itself. setAirports swaps the held list and redraws.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.CityInfo;

/**
 * 机场（只显示机场名称）
 * 
 */
public class AirportIndexAdapter extends BaseAdapter {
     
	private Context context;
    /**
     * getCount, getItem and both section methods read this list directly, so it must be non-null
     * once the adapter is attached.
     */
    private List<CityInfo> airports=null;
    
    public AirportIndexAdapter(Context context, List<CityInfo> airports) {
        this.context = context;
        this.airports = airports;
        
    }
     
    public void setAirports(List<CityInfo> airports){
        this.airports = airports;
        notifyDataSetChanged();
    }
     
    public int getCount() {
        return this.airports.size();
    }
 
    public Object getItem(int position) {
        return airports.get(position);
    }
 
    public long getItemId(int position) {
        return position;
    }
         	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	AirportIndexViewHolder viewHolder;
        // Positions at or past the list size skip binding and hand back convertView as passed in.
        if(this.airports.size()>position)
        {
	        final CityInfo cityInfo = airports.get(position);
	        // With no recycled row, inflate one and cache its two TextViews in the tag so reuse
	        // skips findViewById.
	        if (convertView == null) {
	        	viewHolder = new AirportIndexViewHolder();
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.activity_select_a_domcity_item, parent, false);
	            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
	            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (AirportIndexViewHolder) convertView.getTag();
	        }
	        // section is the raw char code of the first sort letter, e.g. "B" gives 66.
	        int section = getSectionForPosition(position);
	        if(position == getPositionForSection(section)){
	        	viewHolder.catalog.setVisibility(View.VISIBLE);
	        	viewHolder.catalog.setText(cityInfo.getSortLetters());
	        }else{
	        	viewHolder.catalog.setVisibility(View.GONE);
	        }
        	viewHolder.title.setText(this.airports.get(position).getAirPortName());
       }
     return convertView;
    }
     
     
     
 
    final static class AirportIndexViewHolder {
		TextView catalog;
        TextView title;
    }
     
 
    public int getSectionForPosition(int position) {
        return airports.get(position).getSortLetters().charAt(0);
    }
     
 
    @SuppressLint("DefaultLocale")
	public int getPositionForSection(int section) {
    	// Sections matching the first character of the history or hot string resources get -1,
    	// which never equals a row position, so those groups show no header.
    	if(section == context.getString(R.string.history).charAt(0) || section == context.getString(R.string.hot).charAt(0)) {
    		return -1;
    	}
        // One linear scan per call, so each bound row costs up to getCount comparisons.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = airports.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase(Locale.getDefault()).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -2 also never equals a position, so an unmatched section hides the header.
        return -2;
    }
}
