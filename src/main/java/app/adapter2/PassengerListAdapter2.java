/*
 * Binds UserInfo passengers to rows showing true name, default cost center code and mobile. Each
 * row also has a checkbox that mirrors the passenger's selected flag and an edit area that opens
 * the passenger editor. Each bind installs a fresh PassengerCheckListener2 and
 * PassengerEditClickListener tied to that row's UserInfo, so a recycled row acts on its current
 * passenger.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserInfo;

public class PassengerListAdapter2 extends BaseAdapter {

	/**
	 * Package-private so PassengerEditClickListener can start activities from it.
	 */
	Context context;
	
	private List<UserInfo> passengers;

	/**
	 * Shared field overwritten on every getView; it only holds the holder of the row being bound.
	 */
	private ItemHolder holder;

	public PassengerListAdapter2(Context context,List<UserInfo> passengers) {
		this.context = context;
		this.passengers = passengers;

	}

	public void setPassengers(List<UserInfo> passengers) {
		this.passengers = passengers;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return passengers.size();
	}

	@Override
	public Object getItem(int position) {
		return passengers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// No bounds check here: position must be below passengers.size().
		final UserInfo entity = passengers.get(position);
		if (convertView == null) {
			holder = new ItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_rent_passengers_list_item, parent, false); 

			holder.titleText = (TextView) convertView.findViewById(R.id.name);
			holder.valueText = (TextView) convertView.findViewById(R.id.id_card);
			holder.container = (LinearLayout) convertView.findViewById(R.id.li_edit);
			holder.subtitleText =  (TextView) convertView.findViewById(R.id.chengben);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		holder.titleText.setText(entity.getTrueName());
		holder.subtitleText.setText(entity.getDefaultCostCenterCodeString());
		holder.valueText.setText(entity.getMobile());
		// The new listener must be set before setChecked; otherwise setChecked would fire the
		// recycled row's old listener and write this state into a different passenger.
		holder.checkBox.setOnCheckedChangeListener(new PassengerCheckListener2(this, entity));
		holder.checkBox.setChecked(entity.isSelected());
		holder.container.setOnClickListener(new PassengerEditClickListener(this, entity));
		
		
		return convertView;
	}

}
