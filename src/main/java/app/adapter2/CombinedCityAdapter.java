/*
 * Lists CityInfo entries as "city(airport)" rows, with a letter header on the first row of each
 * group of equal sort letters. setCities stores the list, then buildLetterIndex flags each group
 * start on the items themselves and maps its upper-cased first character to its index. getView
 * shows a header wherever an item is flagged, and getPositionForSection answers a jump-to-letter
 * request from the map. Until setCities is called the map is empty and every lookup returns -1.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.CityInfo;

public class CombinedCityAdapter extends BaseAdapter {
     
	private Context context;
    private List<CityInfo> cities=null;
    /**
     * Upper-cased first character of a group's sort letters to that group's first index.
     */
    private Map<Character, Integer> letterIndex = new HashMap<Character, Integer>();
    
    public CombinedCityAdapter(Context context, List<CityInfo> cities) {
        this.context = context;
        this.cities = cities;
    }
     
    /**
     * Walk with sort letters "C", "C", "D": entries 0 and 2 are flagged, giving C to 0 and D to 2.
     * Groups must be adjacent, so the list is expected sorted by sort letters.
     */
    private void buildLetterIndex() {
        letterIndex.clear();
        String previousLetters = "";
        final int size = cities.size();
        for (int i = 0; i < size; i++) {
            String currentLetters = cities.get(i).getSortLetters();
            // Whole-string comparison: "C" and "c" are different groups even though both store
            // under key C.
            if(!previousLetters.equals(currentLetters))
            {
            	cities.get(i).setLetterFirst(true);
            	letterIndex.put(currentLetters.toUpperCase(Locale.getDefault()).charAt(0), i);
            	previousLetters = currentLetters;
            }
        }
	}

	/**
	 * The index is rebuilt before notifying, so redrawn rows already see the new flags.
	 */
	public void setCities(List<CityInfo> cities){
        this.cities = cities;
        buildLetterIndex();
        notifyDataSetChanged();
    }
     
    public int getCount() {
        return this.cities.size();
    }
 
    public Object getItem(int position) {
        return cities.get(position);
    }
 
    public long getItemId(int position) {
        return position;
    }
         	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CombinedCityViewHolder viewHolder;
        if(this.cities.size()>position)
        {
	        final CityInfo cityInfo = cities.get(position);
	        if (convertView == null) {
	        	viewHolder = new CombinedCityViewHolder();
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.activity_select_a_domcity_item, parent, false);
	            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
	            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (CombinedCityViewHolder) convertView.getTag();
	        }
	        if(cityInfo.isLetterFirst()){
	        	viewHolder.catalog.setVisibility(View.VISIBLE);
	        	viewHolder.catalog.setText(cityInfo.getSortLetters());
	        }else{
	        	viewHolder.catalog.setVisibility(View.GONE);
	        }
        	// Title is built as cityName + "(" + airportName + ")", e.g. "X(Y)".
        	viewHolder.title.setText(this.cities.get(position).getCityName() + "(" + this.cities.get(position).getAirPortName() + ")");
       }
        return convertView;
    }
     
     
     
 
    final static class CombinedCityViewHolder {
		TextView catalog;
        TextView title;
    }
     
 
    public int getSectionForPosition(int position) {
        return cities.get(position).getSortLetters().charAt(0);
    }
     
 
    /**
     * Lookup by boxed character; -1 when no group starts with it.
     */
    public int getPositionForSection(Character section) {
    	Integer index = letterIndex.get(section);
        return index != null?index:-1;
    }
}
