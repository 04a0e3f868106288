/*
 * Binds AirportInfo entries to rows of the service telephone layout, each showing the entity's
 * getCityAT text and its telephone info. Rows are recycled through a holder kept in the view tag.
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
import net.syvato.shanglv.main.info.AirportInfo;

/**
 * 机场服务电话
 * 
 */
public class AirportInfoAdapter extends BaseAdapter {
     
	private Context context;
    private List<AirportInfo> airports=null;
    
    
    
    public AirportInfoAdapter(Context context, List<AirportInfo> airports) {
        this.context = context;
        this.airports = airports;
        
    }
     
    /**
     * Replaces the held reference; notifyDataSetChanged makes the list view query getCount and
     * getView again.
     */
    public void setAirports(List<AirportInfo> airports){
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
    	AirportViewHolder viewHolder;
    	// Positions at or past the list size skip binding and hand back convertView unchanged.
    	if(this.airports.size()>position)
    	{
	        final AirportInfo entity = airports.get(position);
	        if (convertView == null) {
	        	viewHolder = new AirportViewHolder();
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.activity_service_telephone_list, parent, false);
	            // cityAt is bound to the view with id parking in the row layout.
	            viewHolder.cityAt = (TextView) convertView.findViewById(R.id.parking);
	            viewHolder.phone = (TextView) convertView.findViewById(R.id.phone);
	            
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (AirportViewHolder) convertView.getTag();
	        }
	        // A null entry leaves whatever text a recycled row last held.
	        if(entity != null) {
	        	viewHolder.cityAt.setText(entity.getCityAT());
	        	viewHolder.phone.setText(entity.getTelInfo());
	        }
        }
        return convertView;
    }
     
 
    final static class AirportViewHolder {
        TextView cityAt;
        TextView phone;
    }
     
 
}
