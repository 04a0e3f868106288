/*
 * Lists saved addresses, each row showing name, phone, full address and zip code, plus an edit
 * icon. Taps on the icon go through an AddressEditListener, which looks up the address in this
 * adapter's list by position and hands it to the OnAddressSelectListener set with
 * setSelectListener. updateAddresses replaces the list and refreshes the rows.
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
import net.syvato.shanglv.main.info.CommonlyUsedAddressInfo;

public class CommonAddressAdapter extends BaseAdapter {

	/**
	 * Both fields are package-private so AddressEditListener can read them at click time. That
	 * listener calls selectListener directly, so it has to be set before any edit icon is tapped.
	 */
	OnAddressSelectListener selectListener;
	List<CommonlyUsedAddressInfo> addresses;
	private Context context;

	public void setSelectListener(OnAddressSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public CommonAddressAdapter(Context context,
			List<CommonlyUsedAddressInfo> addresses) {
		this.addresses = addresses;
		this.context = context;
	}

	public void updateAddresses(List<CommonlyUsedAddressInfo> addresses) {
		this.addresses = addresses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		CommonlyUsedAddressInfo info = addresses.get(position);
		AddressViewHolder holder = null;
		if (convertView == null) {
			holder = new AddressViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_commonly_used_address_list_item, arg2,
					false);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.phoneText = (TextView) convertView.findViewById(R.id.phone);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.address);
			holder.zipCodeText = (TextView) convertView
					.findViewById(R.id.zip_code);
			holder.editImage = (ImageView) convertView.findViewById(R.id.edit);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		holder.nameText.setText(info.name);
		holder.phoneText.setText(info.Tel);
		// The address line joins address and detailAddress with two spaces.
		holder.addressText
				.setText(info.address + "  " + info.detailAddress);
		holder.zipCodeText.setText(info.zipCode);
		// A new listener on each bind keeps a recycled row's icon tied to its current position.
		holder.editImage.setOnClickListener(new AddressEditListener(this, position));
		return convertView;
	}

	public interface OnAddressSelectListener {
		public void onAddressSelected(CommonlyUsedAddressInfo info);
	}

	private static class AddressViewHolder {
		TextView nameText, phoneText, addressText, zipCodeText;
		ImageView editImage;
	}

}
