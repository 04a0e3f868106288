/*
 * Shows AirportBus entries as rows with line name, time, price and line code, and reports taps to
 * one OnBusItemClickListener. Each bind attaches a BusItemClickListener to the price view and a
 * BusSelectClickListener to the select icon. Both carry the row position and row view, and both
 * call onItemAction, so the callback cannot tell the two taps apart. setListener must run before
 * any tap, because the click classes read the listener field when clicked.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.AirportBus;

/**
 * 机场大巴
 * 
 */
public class BusListAdapter extends BaseAdapter {
     
	private Context context;
    private List<AirportBus> buses=null;
    
    public interface OnBusItemClickListener{
    	void onItemAction(int position,View view);
    }
    
    /**
     * Package-private so the click classes in this package can read it; null until setListener.
     */
    OnBusItemClickListener listener;
    
    public BusListAdapter(Context context, List<AirportBus> buses) {
        this.context = context;
        this.buses = buses;
        
    }
     
    /**
     * Swaps the held list and redraws; earlier rows get new listeners when they are bound again.
     */
    public void setBuses(List<AirportBus> buses){
        this.buses = buses;
        notifyDataSetChanged();
    }
     
    public int getCount() {
        return this.buses.size();
    }
 
    public Object getItem(int position) {
        return buses.get(position);
    }
 
    public long getItemId(int position) {
        return position;
    }
         
    public void setListener(OnBusItemClickListener listener) {
		this.listener = listener;
	}

	@Override
   public View getView(int position, View convertView, ViewGroup parent) {
    	BusViewHolder viewHolder;
    	// Positions at or past the list size skip binding and return convertView as given.
    	if(this.buses.size()>position)
    	{
	        final AirportBus entity = buses.get(position);
	        if (convertView == null) {
	        	viewHolder = new BusViewHolder();
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.activity_select_a_bus, parent, false);
	            viewHolder.lineName = (TextView) convertView.findViewById(R.id.linename);
	            viewHolder.lineTime = (TextView) convertView.findViewById(R.id.linetime);
	            viewHolder.linePrice = (TextView) convertView.findViewById(R.id.lineprice);
	            viewHolder.lineCode = (TextView) convertView.findViewById(R.id.line);
	            viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.select_bus);
	            
	            convertView.setTag(viewHolder);
	        } else {
	        	viewHolder = (BusViewHolder) convertView.getTag();
	        }
	        // A null entry keeps the recycled row's old text but still gets fresh click listeners
	        // below.
	        if(entity != null) {
	        	viewHolder.lineName.setText(entity.getLineName());
	        	viewHolder.lineTime.setText(entity.getLineTime());
	        	viewHolder.linePrice.setText(entity.getLinePrice());
	        	viewHolder.lineCode.setText(entity.getLine());
	        }
	        // New listeners are made on every bind so a recycled row reports its current position,
	        // not the one it was built for.
	        viewHolder.linePrice.setOnClickListener(new BusItemClickListener(this, position, convertView));
	        viewHolder.selectIcon.setOnClickListener(new BusSelectClickListener(this, position, convertView));
        }
        return convertView;
    }
     
 
    final static class BusViewHolder {
        TextView lineName;
        TextView lineTime;
        TextView linePrice;
        TextView lineCode;
        ImageView selectIcon;
    }
     
 
}
