/*
 * Displays AirportCarrier entries as rows with name, logo, location text, telephone label and
 * number, plus a dial button. Each bind gives the dial button a new FlightItemClickListener built
 * from this adapter and the row position. The OnCarrierClickListener set through setListener is
 * kept in a package-private field for phone-click callbacks. setCarriers swaps the list and
 * redraws.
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
import net.syvato.shanglv.main.info.AirportCarrier;
import app.util.AppConstants;
import app.util.ImageLoader;
import app.util.StringUtils;

public class CarrierListAdapter extends BaseAdapter {

	private Context context;
	private List<AirportCarrier> carriers = null;

	public interface OnCarrierClickListener {
		void onPhoneClick(int position);
	}

	/**
	 * Package-private and null until setListener is called.
	 */
	OnCarrierClickListener listener;

	public CarrierListAdapter(Context context, List<AirportCarrier> carriers) {
		this.context = context;
		this.carriers = carriers;

	}

	public void setListener(OnCarrierClickListener listener) {
		this.listener = listener;
	}

	public void setCarriers(List<AirportCarrier> carriers) {
		this.carriers = carriers;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.carriers.size();
	}

	public Object getItem(int position) {
		return carriers.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarrierViewHolder viewHolder;
		// Positions at or past the list size skip binding and return convertView as given.
		if (this.carriers.size() > position) {
			final AirportCarrier entity = carriers.get(position);
			// With no recycled row, inflate one and cache its six child views in the holder tag.
			if (convertView == null) {
				viewHolder = new CarrierViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_select_a_carrier, parent, false);
				viewHolder.logo = (ImageView) convertView
						.findViewById(R.id.carrier_img);
				viewHolder.carrierName = (TextView) convertView
						.findViewById(R.id.carriername);
				viewHolder.position = (TextView) convertView
						.findViewById(R.id.position);
				viewHolder.telStr = (TextView) convertView
						.findViewById(R.id.carriertelstr);
				viewHolder.phone = (TextView) convertView
						.findViewById(R.id.phone);
				viewHolder.dialButton = (ImageView) convertView
						.findViewById(R.id.dia_phone);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (CarrierViewHolder) convertView.getTag();
			}
			// A null entry keeps a recycled row's previous text and logo.
			if (entity != null) {
				viewHolder.carrierName.setText(entity.getCarrierName());
				// The logo loads only when airlineLogoUrl is non-empty. Its name joins
				// airlineLogoUrl, the carrier code and ".png": "u1" and "MU" give "u1MU.png".
				// Otherwise the recycled logo stays.
				if (!StringUtils.isEmpty(AppConstants.airlineLogoUrl)) {
					ImageLoader.display(AppConstants.airlineLogoUrl + entity.getCarrierCode() + ".png", viewHolder.logo, R.drawable.donghang);
				}
				viewHolder.position.setText(entity.getPosition());
				viewHolder.telStr.setText(entity.getCarrierTelStr());
				viewHolder.phone.setText(entity.getCarrierTel());
			}
			// Replaced on every bind, even for a null entry, so a recycled row reports its current
			// position.
			viewHolder.dialButton.setOnClickListener(new FlightItemClickListener(this, position));
		}
		return convertView;
	}

	final static class CarrierViewHolder {
		ImageView logo;
		TextView carrierName;
		TextView position;
		TextView telStr;
		TextView phone;
		ImageView dialButton;
	}

}
