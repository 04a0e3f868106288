/*
 * Shows CityInfo rows titled with city and airport name under letter headers. The headers come
 * from flags and a letter-to-position map built once per list. setCities runs buildLetterIndex,
 * which walks the list, marks the first entry of each run of equal sort letters with
 * setLetterFirst(true) and stores its index under the upper-cased first character. getView then
 * just reads the flag, and getPositionForSection is a map lookup. The constructor builds nothing,
 * so the map stays empty until setCities runs.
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

public class CityAirportIndexAdapter extends BaseAdapter {

	private Context context;
    private List<CityInfo> cities=null;
    /**
     * Keys are upper-cased first characters; values are list indexes.
     */
    private Map<Character, Integer> letterIndex = new HashMap<Character, Integer>();
    
    
    public CityAirportIndexAdapter(Context context, List<CityInfo> cities) {
        this.context = context;
        this.cities = cities;
    }
     
    public void setCities(List<CityInfo> cities){
        this.cities = cities;
        buildLetterIndex();
        notifyDataSetChanged();
    }
     
	/**
	 * Example: sort letters "A", "A", "B" flag entries 0 and 2 and store A to 0, B to 2. If a
	 * letter's run appears again after another letter, the later run's start overwrites its entry.
	 */
	private void buildLetterIndex() {
        letterIndex.clear();
        String preLetters = "";
        final int size = cities.size();
        for (int i = 0; i < size; i++) {
            String currentLetters = cities.get(i).getSortLetters();
            // Compares whole sort-letter strings, so "A" and "a" start separate runs though both
            // map to key A.
            if(!preLetters.equals(currentLetters))
            {
    			cities.get(i).setLetterFirst(true);
	            letterIndex.put(currentLetters.toUpperCase(Locale.getDefault()).charAt(0), i); 
	            preLetters = currentLetters;
            }
        }
	}

	@Override
    public int getCount() {
        return this.cities.size();
    }
 
	@Override
    public Object getItem(int position) {
        return cities.get(position);
    }
 
	@Override
    public long getItemId(int position) {
        return position;
    }
     	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityAirportViewHolder viewHolder;
        if(this.cities.size()>position)
        {
	        final CityInfo cityInfo = cities.get(position);
	        if (convertView == null) {
	        	viewHolder = new CityAirportViewHolder();
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.activity_select_a_domcity_item, parent, false);
	            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
	            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (CityAirportViewHolder) convertView.getTag();
	        }
	        if(cityInfo.isLetterFirst()){
	        	viewHolder.catalog.setVisibility(View.VISIBLE);
	        	viewHolder.catalog.setText(cityInfo.getSortLetters());
	        }else{
	        	viewHolder.catalog.setVisibility(View.GONE);
	        }
        	// Joins the city name and airport name, e.g. "X" and "Y" give "X(Y)".
        	viewHolder.title.setText(this.cities.get(position).getCityName() + "(" + this.cities.get(position).getAirPortName() + ")");
       }
        return convertView;
    }
     
     
     
 
    final static class CityAirportViewHolder {
    	TextView catalog;
        TextView title;
    }
     
 
    public int getSectionForPosition(int position) {
        return cities.get(position).getSortLetters().charAt(0);
    }
     
 
	/**
	 * Returns -1 when no run starts with the section letter; a char argument is autoboxed to
	 * Character for the lookup.
	 */
	public int getPositionForSection(Character section) {
        Integer index = letterIndex.get(section);
        return index != null?index:-1;
    }
     
}
