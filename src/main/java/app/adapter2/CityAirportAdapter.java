/*
 * Lists CityInfo entries under letter headers and titles each row with either the city name or the
 * airport name, depending on displayType. A row shows its header only when getPositionForSection,
 * a linear scan for the first entry whose upper-cased sort letter equals the row's section,
 * returns that row's own position. Example: sort letters "A", "A", "B" give headers at 0 and 2,
 * while position 1 maps back to 0 and hides its header.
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

public class CityAirportAdapter extends BaseAdapter {
	private Context context;
    private List<CityInfo> cities=null;
    /**
     * Defaults to City, so titles use getCityName until setDisplayType picks Airport.
     */
    private DisplayType displayType = DisplayType.City;
    public enum DisplayType{
    	City,Airport
    }
    
    
    public CityAirportAdapter(Context context, List<CityInfo> cities) {
        this.context = context;
        this.cities = cities;
    }
     
    /**
     * Does not call notifyDataSetChanged; rows already drawn keep their titles until the next
     * redraw.
     */
    public void setDisplayType(DisplayType displayType) {
		this.displayType = displayType;
	}

	public void setCities(List<CityInfo> cities){
        this.cities = cities;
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
        CityViewHolder viewHolder;
        // Positions at or past the list size skip binding and return convertView as given.
        if(this.cities.size()>position)
        {
	        final CityInfo cityInfo = cities.get(position);
	        if (convertView == null) {
	        	viewHolder = new CityViewHolder();
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.activity_select_a_domcity_item, parent, false);
	            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
	            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (CityViewHolder) convertView.getTag();
	        }
	        int section = getSectionForPosition(position);
	        if(position == getPositionForSection(section)){
	        	viewHolder.catalog.setVisibility(View.VISIBLE);
	        	viewHolder.catalog.setText(cityInfo.getSortLetters());
	        }else{
	        	viewHolder.catalog.setVisibility(View.GONE);
	        }
	        if(displayType == DisplayType.City) {
	        	viewHolder.title.setText(this.cities.get(position).getCityName());
			} else {
				viewHolder.title.setText(this.cities.get(position).getAirPortName());
			}
       }
        return convertView;
    }
     
     
     
 
    final static class CityViewHolder {
		TextView catalog;
        TextView title;
    }
     
 
    /**
     * Returns the first sort character as its int code, e.g. 'A' gives 65; it is not upper-cased
     * here.
     */
    public int getSectionForPosition(int position) {
        return cities.get(position).getSortLetters().charAt(0);
    }
     
 
    @SuppressLint("DefaultLocale")
	public int getPositionForSection(int section) {
        // One full scan per call, so binding n rows costs up to n times n comparisons.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase(Locale.getDefault()).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
         
        // -1 never equals a row position, so an unmatched section leaves the header hidden.
        return -1;
    }
}
