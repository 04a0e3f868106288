/*
 * Lists HotelCityInfo entries by name, with a capital-letter header on the first city of each run
 * sharing a quanpin first letter. setHotelCities runs buildLetterIndex, which stores the
 * upper-cased letter on every item, flags each run's first item and maps that letter to its index.
 * getView reads the flag and stored capital, and getPositionForSection looks the letter up in the
 * map. The index is built only in setHotelCities, not in the constructor.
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
import net.syvato.shanglv.main.info.HotelCityInfo;

public class HotelCityIndexAdapter extends BaseAdapter {
     
	private Context context;
    private List<HotelCityInfo> hotelCities=null;
    /**
     * Upper-cased first quanpin letter to the index of the first city in its run.
     */
    private Map<Character, Integer> letterIndex = new HashMap<Character, Integer>();
    
    public HotelCityIndexAdapter(Context context, List<HotelCityInfo> hotelCities) {
        this.context = context;
        this.hotelCities = hotelCities;
    }
     
    /**
     * Example: quanpin "beijing", "baoding", "chengdu" give letters "b", "b", "c", so items 0 and
     * 2 are flagged, the map holds B to 0 and C to 2, and capitals are "B", "B", "C".
     */
    private void buildLetterIndex() {
        letterIndex.clear();
        String preFirstLetter = "";
        final int size = hotelCities.size();
        for (int i = 0; i < size; i++) {
            // substring(0, 1) throws StringIndexOutOfBoundsException on an empty quanpin.
            String currentFirstLetter = hotelCities.get(i).getQuanPin().substring(0, 1);
            if(!preFirstLetter.equals(currentFirstLetter))
            {
            	hotelCities.get(i).setLetterFirst(true);
            	letterIndex.put(currentFirstLetter.toUpperCase(Locale.getDefault()).charAt(0), i);
    			preFirstLetter = currentFirstLetter;
            }
            // Every item gets its capital, not only run starts, but getView shows it only on
            // flagged items.
            hotelCities.get(i).setCapitalLetters(currentFirstLetter.toUpperCase(Locale.getDefault()));
        }
	}

	public void setHotelCities(List<HotelCityInfo> hotelCities){
        this.hotelCities = hotelCities;
        buildLetterIndex();
        notifyDataSetChanged();
    }
     
    public int getCount() {
        return this.hotelCities.size();
    }
 
    public Object getItem(int position) {
        return hotelCities.get(position);
    }
 
    public long getItemId(int position) {
        return position;
    }
         	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelCityViewHolder viewHolder;
        if(this.hotelCities.size()>position)
        {
	        final HotelCityInfo hotelCityInfo = hotelCities.get(position);
	        if (convertView == null) {
	        	viewHolder = new HotelCityViewHolder();
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.activity_select_a_domcity_item, parent, false);
	            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
	            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (HotelCityViewHolder) convertView.getTag();
	        }
	        if(hotelCityInfo.isLetterFirst()){
	        	viewHolder.catalog.setVisibility(View.VISIBLE);
	        	// Shows the stored capital, so a lower-case quanpin still gives an upper-case
	        	// header.
	        	viewHolder.catalog.setText(hotelCityInfo.getCapitalLetters());
	        }else{
	        	viewHolder.catalog.setVisibility(View.GONE);
	        }
	        viewHolder.title.setText(this.hotelCities.get(position).getName());
       }
        return convertView;
    }
     
     
     
 
    final static class HotelCityViewHolder {
		TextView catalog;
        TextView title;
    }
     
 
    /**
     * Returns the raw first quanpin character as its int code, e.g. 'b' gives 98.
     */
    public int getSectionForPosition(int position) {
        return hotelCities.get(position).getQuanPin().charAt(0);
    }
     
 
    /**
     * Map lookup by upper-case letter; -1 when no run starts with it.
     */
    public int getPositionForSection(Character section) {
        Integer index = letterIndex.get(section);
        return index != null?index:-1;
    }
}
