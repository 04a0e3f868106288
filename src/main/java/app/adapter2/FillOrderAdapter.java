/*
 * Binds a list of passengers to order-form rows. Each row shows a name, a certificate type and
 * number (optionally masked), a standard tip entry and a slide-out delete button. getView fills a
 * new or recycled row through a view holder and attaches fresh listeners on every call.
 * StandardClickListener2 and DeleteClickListener4 read the package-private userInfos and callback
 * fields directly, and ToggleDeleteListener animates the delete button open and shut. A delete
 * edits the shared list in place, redraws, and then tells the OrderActionListener which user was
 * removed.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;

import app.util.PriceFormatter;
import app.util.StringUtils;

/**
 * 填写订单 乘机人信息 适配器
 * 
 * 
 */
public class FillOrderAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-private so DeleteClickListener4 can remove entries from this same list object, which
	 * means the caller's list shrinks too.
	 */
	List<UserInfo> userInfos;
	/**
	 * When true, certificate numbers go through PriceFormatter.maskCardId instead of being shown
	 * in full.
	 */
	private boolean maskId;
	/**
	 * Receives delete and standard-tip events; the row listeners read this field directly rather
	 * than through getCallback.
	 */
	OrderActionListener callback;

	public FillOrderAdapter(Context context, List<UserInfo> userInfos, boolean maskId) {
		super();
		this.maskId = maskId;
		this.context = context;
		this.userInfos = userInfos;
	}

	/**
	 * Keeps the given reference rather than a copy, so later deletions change the caller's new
	 * list.
	 */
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
		final UserInfo info = userInfos.get(position);
		FillOrderViewHolder holder;

		// Views are looked up only when a row is inflated; a recycled row gets its lookups back
		// from the holder stored in its tag.
		if (convertView == null) {
			holder = new FillOrderViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_fill_order_list_item, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.idCardView = (TextView) convertView.findViewById(R.id.id_card);
			holder.standardLayout = (LinearLayout) convertView.findViewById(R.id.layout_starder);
			holder.idCardTypeView = (TextView) convertView.findViewById(R.id.id_card_type);

			convertView.setTag(holder);
		} else {
			holder = (FillOrderViewHolder) convertView.getTag();
		}

		// A passenger with no certificate gets the true name and empty card fields on the row.
		if (info.getUserPaperInfos() == null || info.getUserPaperInfos().size() == 0) {
			holder.nameView.setText(info.getTrueName());
			holder.idCardTypeView.setText("");
			holder.idCardView.setText("");
		} else {

			// Only the first certificate is shown: a passenger holding two certificates shows
			// name, type and number from whichever one is stored at index 0.
			UserPaperInfo paperInfo = (UserPaperInfo) info.getUserPaperInfos().get(0);
			holder.nameView.setText(paperInfo.getCardName());
			holder.idCardTypeView.setText(StringUtils.getCardTypeName(paperInfo.getCardType(), true));
			if (maskId) {
				holder.idCardView.setText(PriceFormatter.maskCardId(paperInfo.getCardID()));
			} else {
				holder.idCardView.setText(paperInfo.getCardID());
			}
		}

		// An empty standard string hides the tip entry. Otherwise a new listener is attached on
		// each bind, because a recycled row may now show a different passenger.
		if (info.getStanderd().equals("")) {
			holder.standardLayout.setVisibility(View.GONE);
		} else {
			holder.standardLayout.setVisibility(View.VISIBLE);
			holder.standardLayout.setOnClickListener(new StandardClickListener2(this, info));
		}

		// The delete controls are looked up on every bind and reset to the collapsed state:
		// animations cleared, button hidden, collapsed icon restored. This way a recycled row left
		// open by another passenger starts closed.
		LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.layoutshowdel);
		final ImageView imageView = (ImageView) convertView.findViewById(R.id.showdel);
		final LinearLayout delView = (LinearLayout) convertView.findViewById(R.id.del);
		imageView.clearAnimation();
		delView.clearAnimation();
		delView.setVisibility(View.GONE);
		imageView.setImageResource(R.drawable.icon_red_1);
		linearLayout.setOnClickListener(new ToggleDeleteListener(this, delView, imageView));
		delView.setOnClickListener(new DeleteClickListener4(this, info));
		return convertView;
	}

	private static class FillOrderViewHolder {
		TextView nameView;
		TextView idCardView;
		LinearLayout standardLayout;
		TextView idCardTypeView;
	}

	public OrderActionListener getCallback() {
		return callback;
	}

	public void setCallback(OrderActionListener callback) {
		this.callback = callback;
	}

	/**
	 * Implemented by the hosting screen. onDelete gets the removed user's ID, and onStandardClick
	 * gets the passenger's standard text.
	 */
	public interface OrderActionListener {
		void onDelete(String userId);

		void onStandardClick(String tipText);
	}

}
