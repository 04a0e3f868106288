/*
 * Lists frequent passengers with a name, a certificate label and number, and an edit icon. getView
 * reads each passenger's first certificate and labels it by card type. It then attaches an
 * EditPassengerClickListener holding the row position, which reads the package-private context and
 * userInfos fields to open the edit screen for that passenger.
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
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;

/**
 * 乘机人列表
 * 
 */
public class PassengerListAdapter3 extends BaseAdapter {

	/**
	 * Package-private so EditPassengerClickListener can start activities from it and look up the
	 * clicked passenger.
	 */
	Context context;
	List<UserInfo> userInfos;

	public PassengerListAdapter3(Context context, List<UserInfo> userInfos) {
		super();
		this.context = context;
		this.userInfos = userInfos;
	}

	public void setUserInfos(List<UserInfo> userInfos) {
		this.userInfos = userInfos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return userInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return userInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each passenger shown here must have at least one certificate; only the first one is
		// displayed.
		UserPaperInfo paperInfo = (UserPaperInfo) userInfos.get(position).getUserPaperInfos().get(0);

		PassengerViewHolder holder;

		if (convertView == null) {
			holder = new PassengerViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_commonly_used_passenger_list_item, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.idCardView = (TextView) convertView.findViewById(R.id.id_card);
			holder.editView = (ImageView) convertView.findViewById(R.id.edit);
			convertView.setTag(holder);
		} else {
			holder = (PassengerViewHolder) convertView.getTag();
		}

		holder.nameView.setText(paperInfo.getCardName());
		// "NI" gets the ID-card label, "FOID" the passport label, and any other type "其他". For
		// example, type "NI" with number "123" shows "身份证  123". equals is called on getCardType,
		// so the type must be non-null.
		if (paperInfo.getCardType().equals("NI")) {
			holder.idCardView.setText("身份证  " + paperInfo.getCardID());
		} else if (paperInfo.getCardType().equals("FOID")) {
			holder.idCardView.setText("护照  " + paperInfo.getCardID());
		} else {
			holder.idCardView.setText("其他  " + paperInfo.getCardID());
		}

		// A new listener is attached on each bind, so a recycled row opens whichever passenger is
		// now at this position.
		holder.editView.setOnClickListener(new EditPassengerClickListener(this, position));
		return convertView;
	}

	private static class PassengerViewHolder {
		TextView nameView;
		TextView idCardView;
		ImageView editView;
	}

}
