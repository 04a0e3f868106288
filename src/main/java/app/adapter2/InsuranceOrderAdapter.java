/*
 * Binds passengers to order rows like the plain order form, and adds an insurance bar per
 * passenger showing the chosen product and count with an on/off switch. getView reuses rows
 * through InsuranceViewHolder and attaches new listeners on every call. The bar and the switch
 * report through InsuranceActionListener.onInsuranceClick, and switching off clears the
 * passenger's insurance fields in place. The standard entry reports its tip text, and the delete
 * button removes the passenger from the shared userInfos list. A passenger counts as uninsured
 * when its product ID equals the empty string.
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

public class InsuranceOrderAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Shared with the delete and toggle listeners, which remove entries from it or edit its
	 * elements in place.
	 */
	List<UserInfo> userInfos;
	/**
	 * Fixed at construction; when true, no row shows the insurance bar, though its click listeners
	 * are still attached.
	 */
	private boolean hideInsurance;
	private boolean maskId;
	/**
	 * Read directly by the row listeners; only the delete listener checks it for null.
	 */
	InsuranceActionListener callback;

	public InsuranceOrderAdapter(Context context, List<UserInfo> userInfos, boolean maskId, boolean hideInsurance) {
		super();
		this.maskId = maskId;
		this.context = context;
		this.userInfos = userInfos;
		this.hideInsurance = hideInsurance;
	}

	/**
	 * Keeps the given reference without copying and redraws, so later deletions and insurance
	 * changes act on this list.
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
		InsuranceViewHolder holder;

		if (convertView == null) {
			holder = new InsuranceViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_fill_order_bx_list_item, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.idCardView = (TextView) convertView.findViewById(R.id.id_card);
			holder.standardLayout = (LinearLayout) convertView.findViewById(R.id.layout_starder);
			holder.idCardTypeView = (TextView) convertView.findViewById(R.id.id_card_type);
			holder.insuranceLayout = (LinearLayout) convertView.findViewById(R.id.layout_baoxian);
			holder.offOnLayout = (LinearLayout) convertView.findViewById(R.id.layout_off_on);
			holder.offOnImage = (ImageView) convertView.findViewById(R.id.img_off_on);

			holder.insuranceText = (TextView) convertView.findViewById(R.id.txt_baoxian);
			convertView.setTag(holder);
		} else {
			holder = (InsuranceViewHolder) convertView.getTag();
		}

		// hideInsurance为true时不显示保险栏
		if (hideInsurance) {
			holder.insuranceLayout.setVisibility(View.GONE);
		} else {
			holder.insuranceLayout.setVisibility(View.VISIBLE);
		}

		// A passenger with no certificate gets the true name, and the card fields are cleared.
		if (info.getUserPaperInfos() == null || info.getUserPaperInfos().size() == 0) {
			holder.nameView.setText(info.getTrueName());
			holder.idCardTypeView.setText("");
			holder.idCardView.setText("");
		} else {

			// Only the first certificate supplies the displayed name, type and masked or full
			// number.
			UserPaperInfo paperInfo = (UserPaperInfo) info.getUserPaperInfos().get(0);
			holder.nameView.setText(paperInfo.getCardName());
			holder.idCardTypeView.setText(StringUtils.getCardTypeName(paperInfo.getCardType(), true));
			if (maskId) {
				holder.idCardView.setText(PriceFormatter.maskCardId(paperInfo.getCardID()));
			} else {
				holder.idCardView.setText(paperInfo.getCardID());
			}
		}

		// An empty standard string hides the tip entry; otherwise a new listener is attached on
		// each bind, since recycled rows change passengers.
		if (info.getStanderd().equals("")) {
			holder.standardLayout.setVisibility(View.GONE);
		} else {
			holder.standardLayout.setVisibility(View.VISIBLE);
			holder.standardLayout.setOnClickListener(new InsuranceStandardClickListener(this, info));
		}

		// Only a product ID equal to "" selects the off state with the label "保险/0份". Anything
		// else, including null, shows the product name and count, e.g. name "Accident" with count
		// "2" gives "Accident/2份".
		if ("".equals(info.getProductID())) {
			holder.insuranceText.setText("保险/0份");
			holder.offOnImage.setImageResource(R.drawable.icon_off);
		} else {
			holder.insuranceText.setText(info.getProductName() + "/" + info.getInsCount() + "份");
			holder.offOnImage.setImageResource(R.drawable.icon_on);
		}

		holder.insuranceLayout.setOnClickListener(new InsuranceUserClickListener(this, info));
		// The holder is passed so the switch can show the off icon at once, before the redraw
		// rebinds the row.
		holder.offOnLayout.setOnClickListener(new InsuranceToggleListener(this, info, holder));

		// The delete controls are reset to collapsed on every bind, so a recycled row never starts
		// with another passenger's delete button open.
		LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.layoutshowdel);
		final ImageView imageView = (ImageView) convertView.findViewById(R.id.showdel);
		final LinearLayout delView = (LinearLayout) convertView.findViewById(R.id.del);
		imageView.clearAnimation();
		delView.clearAnimation();
		delView.setVisibility(View.GONE);
		imageView.setImageResource(R.drawable.icon_red_1);

		linearLayout.setOnClickListener(new InsuranceToggleDeleteListener(this, delView, imageView));
		delView.setOnClickListener(new InsuranceDeleteClickListener(this, info));

		return convertView;
	}

	static class InsuranceViewHolder {
		TextView nameView;
		TextView idCardView;
		LinearLayout standardLayout;
		TextView idCardTypeView;
		LinearLayout insuranceLayout;
		LinearLayout offOnLayout;
		ImageView offOnImage;
		TextView insuranceText;

		private InsuranceViewHolder() {
		}
	}

	public InsuranceActionListener getCallback() {
		return callback;
	}

	public void setCallback(InsuranceActionListener callback) {
		this.callback = callback;
	}

	/**
	 * onInsuranceClick receives the user ID whose insurance should be chosen, or "-1" after a
	 * passenger's insurance was switched off.
	 */
	public interface InsuranceActionListener {
		void onDelete(String userId);

		void onStandardClick(String tipText);

		void onInsuranceClick(String userId);
	}

}
