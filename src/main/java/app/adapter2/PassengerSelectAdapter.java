/*
 * Lists users to pick as passengers, each row showing the true name, the default cost centre code
 * and the mobile number, with a checkbox whose state PassengerSelectListener stores in the
 * UserInfo. setUsers replaces the list and refreshes.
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
import net.syvato.shanglv.main.info.UserInfo;

public class PassengerSelectAdapter extends BaseAdapter {

	private Context context;
	private List<UserInfo> users;

	public PassengerSelectAdapter(Context context, List<UserInfo> users) {
		this.context = context;
		this.users = users;
	}

	public void setUsers(List<UserInfo> users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		UserInfo user = users.get(position);
		FilterViewHolder holder;
		if (convertView == null) {
			holder = new FilterViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_choose_passengers_list_item2, parent,
					false);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.hint = (TextView) convertView.findViewById(R.id.id_card);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.subtitle = (TextView) convertView.findViewById(R.id.chengben);
			convertView.setTag(holder);
		} else {
			holder = (FilterViewHolder) convertView.getTag();
		}
		// View ids differ from what they show: the id_card view gets the cost centre code and the
		// chengben view gets the mobile number.
		holder.title.setText(user.getTrueName());
		holder.hint.setText(user.getDefaultCostCenterCodeString());
		holder.subtitle.setText(user.getMobile());
		// The new handler is set before setChecked, so a recycled row's state change updates this
		// user and not the previous one.
		holder.checkBox.setOnCheckedChangeListener(new PassengerSelectListener(this, user));
		holder.checkBox.setChecked(user.isSelected());
		return convertView;

	}

}
