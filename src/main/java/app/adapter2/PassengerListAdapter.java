/*
 * Shows passengers for a refund with name, card type and number, and a checkbox whose state is
 * kept in each PassengerInfo through PassengerCheckListener. A passenger whose refund flag is "N"
 * gets a disabled checkbox.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.PassengerInfo;

import util.DisplayTextUtil;

public class PassengerListAdapter extends BaseAdapter {

	private Context context;

	private List<PassengerInfo> passengers = null;

	public PassengerListAdapter(Context context, List<PassengerInfo> passengers) {
		this.context = context;
		this.passengers = passengers;
	}

	public void setPassengers(List<PassengerInfo> passengers) {
		this.passengers = passengers;
		notifyDataSetChanged();
	}

	/**
	 * Same as setPassengers without refreshing the view; a refresh must follow before the list
	 * draws again.
	 */
	public void setPassengersWithoutNotify(List<PassengerInfo> passengers) {
		this.passengers = passengers;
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

		// Positions at or past the end of the list return the passed view unbound.
		if (passengers.size() > position) {

			PassengerViewHolder holder;
			PassengerInfo passenger = passengers.get(position);
			if(convertView==null){
				holder = new PassengerViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_refund_order_passenger, parent, false);
				convertView.setTag(holder);
				holder.name = (TextView) convertView.findViewById(R.id.psgname);
				holder.cardId = (TextView) convertView.findViewById(R.id.cardid);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.chk_passenger);
			}else{
				holder = (PassengerViewHolder) convertView.getTag();
			}
			// The handler is swapped before setChecked below so that, on a recycled row, the state
			// change reaches this row's passenger and not the one the row last showed.
			holder.checkBox.setOnCheckedChangeListener(new PassengerCheckListener(this, passenger));
			if (passenger!= null) {
				holder.name.setText(passenger.getPsgName());
				// A null card type or number is treated as empty text before the two are joined.
				String cardType = passenger.getCardType() == null ? "" : passenger.getCardType() ;
				String cardNo = passenger.getCardNo() == null ? "" : passenger.getCardNo() ;
				holder.cardId.setText( DisplayTextUtil.getCardTypeName(cardType) + cardNo  );

				// 不允许被选中
				if(passenger.getIsAllowRefund().equals("N")) {
					// A disabled checkbox still shows the stored selection set below; it only
					// stops the user from changing it.
					holder.checkBox.setEnabled(false);
				} else {
					holder.checkBox.setEnabled(true);
				}
				holder.checkBox.setChecked(passenger.isSelected());

			}

		}
		return convertView;

	}

	static final class PassengerViewHolder {
		TextView name;
		TextView cardId;
		CheckBox checkBox;
	}

}
