/*
 * Shows rows built from three parallel arrays, one entry per position: name, cost centre and
 * phone. The row count comes from names, so costCenters and phones must be at least as long, or
 * binding a row throws ArrayIndexOutOfBoundsException.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.syvato.shanglv.R;

public class RentDetailAdapter extends BaseAdapter {

	private Context context;
	private String[] names;
	private String[] costCenters;
	private String[] phones;

	public RentDetailAdapter(Context context, String[] names, String[] costCenters, String[] phones){
		this.context = context;
		this.costCenters = costCenters;
		this.names = names;
		this.phones = phones;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, boxed as an Integer, not a data record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RentDetailViewHolder holder;
		// A fresh row is inflated only when none is recycled; the holder in the tag keeps its
		// three text views.
		if(convertView==null){
			holder = new RentDetailViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_rent_detail_list_item, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.txt_name);
			holder.costCenter = (TextView) convertView.findViewById(R.id.txt_cbcenter);
			holder.phone = (TextView) convertView.findViewById(R.id.txt_phone);
			convertView.setTag(holder);
		}else{
			holder = (RentDetailViewHolder) convertView.getTag();
		}
		holder.name.setText(names[position]);
		holder.costCenter.setText(costCenters[position]);
		holder.phone.setText(phones[position]);

		return convertView;

	}

	class RentDetailViewHolder {
		public TextView costCenter;
		public TextView name;
		public TextView phone;
	}

}
