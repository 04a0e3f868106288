/*
 * Binds approval records to list rows, one ApprovalInfo per row, showing the approval number,
 * status, price, order counts per travel type, dates and refusal reason. getView inflates a row
 * once and caches its views in an ApprovalViewHolder kept as the row's tag. On every bind it
 * attaches a fresh ApprovalDeleteListener carrying the current position and row view. The host
 * registers an OnDeleteClickListener through setClickListener, and the delete button and reason
 * block appear only when the status is 拒绝.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.ApprovalInfo;

public class ApprovalListAdapter extends BaseAdapter {

	/**
	 * Held by reference and read by getCount, getItem and getView, so it has to be non-null.
	 */
	private List<ApprovalInfo> approvals = null;

	private Context context;

	/**
	 * Package-private so ApprovalDeleteListener can read it at click time; while it is null,
	 * delete taps are ignored.
	 */
	OnDeleteClickListener clickListener;

	public ApprovalListAdapter(Context context, List<ApprovalInfo> approvals) {
		this.context = context;
		this.approvals = approvals;
	}

	public void setClickListener(OnDeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Swaps the list and calls notifyDataSetChanged so the attached view rebinds its rows.
	 */
	public void updateApprovals(List<ApprovalInfo> approvals) {
		this.approvals = approvals;
		notifyDataSetChanged();
	}
	/**
	 * Swaps the list without notifying, so rows keep showing the old data until
	 * notifyDataSetChanged runs, for instance through updateApprovals.
	 */
	public void replaceApprovals(List<ApprovalInfo> approvals) {
		this.approvals = approvals;
	}

	@Override
	public int getCount() {
		return approvals.size();
	}

	@Override
	public Object getItem(int arg0) {
		return approvals.get(arg0);
	}

	/**
	 * The position doubles as the item id.
	 */
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// Rows are bound only while position lies inside the list; otherwise convertView goes back
		// exactly as passed in.
		if (approvals.size() > position) {
			ApprovalViewHolder holder = null;
			ApprovalInfo bean = approvals.get(position);
			if (convertView == null) {
				holder = new ApprovalViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_approvaled_item, arg2, false);
				convertView.setTag(holder);

				holder.approvalNumberText = (TextView) convertView
						.findViewById(R.id.approval_order_number);
				holder.orderStatusText = (TextView) convertView
						.findViewById(R.id.order_status);
				holder.orderPriceText = (TextView) convertView
						.findViewById(R.id.order_price);
				holder.flightOrderNumText = (TextView) convertView
						.findViewById(R.id.flight_order_num);
				holder.hotelOrderNumText = (TextView) convertView
						.findViewById(R.id.hotel_order_num);
				holder.trainOrderNumText = (TextView) convertView
						.findViewById(R.id.train_order_num);
				holder.visaOrderNumText = (TextView) convertView
						.findViewById(R.id.visa_order_num);
				holder.submitTimeText = (TextView) convertView
						.findViewById(R.id.submit_time);
				holder.approvalTimeText = (TextView) convertView
						.findViewById(R.id.approval_time);
				holder.refuseReasonText = (TextView) convertView
						.findViewById(R.id.refuse_reason);
				holder.deleteText = (TextView) convertView
						.findViewById(R.id.delete);
				holder.reasonLayout = (LinearLayout) convertView
						.findViewById(R.id.layout_reason);
				holder.rentOrderNumText = (TextView) convertView
						.findViewById(R.id.rent_order_num);
			} else {
				holder = (ApprovalViewHolder) convertView.getTag();
			}

			// A new listener is attached on every bind, so a recycled row's delete button reports
			// its current position and not the one it was first built for.
			holder.deleteText.setOnClickListener(new ApprovalDeleteListener(
					this, position, convertView));

			if (bean != null) {
				holder.approvalNumberText.setText(bean.getApprovalNo());
				holder.orderStatusText.setText(bean.getStatus());
				// A status of 拒绝 turns the badge red and shows the delete button and reason block.
				// Every other status hides both and restores the main_small colour and bg_zt
				// background. Both branches set all four properties because a recycled row keeps
				// whatever the previous record set.
				if (bean.getStatus().equals("拒绝")) {
					holder.orderStatusText.setTextColor(convertView
							.getResources().getColor(R.color.red));
					holder.orderStatusText.setBackgroundResource(R.drawable.bg_sp_red);
					holder.deleteText.setVisibility(View.VISIBLE);
					holder.reasonLayout.setVisibility(View.VISIBLE);
				} else {
					holder.deleteText.setVisibility(View.GONE);
					holder.reasonLayout.setVisibility(View.GONE);
					holder.orderStatusText.setTextColor(convertView
							.getResources().getColor(R.color.main_small));
					holder.orderStatusText.setBackgroundResource(R.drawable.bg_zt);
				}
				// The price reads as the moneytag string followed by the settle price.
				holder.orderPriceText.setText(convertView.getContext()
						.getResources().getString(R.string.moneytag)
						+ bean.getSettlePrice());
				holder.flightOrderNumText.setText(bean.getFlightNum());
				holder.hotelOrderNumText.setText(bean.getHotelNum());
				holder.trainOrderNumText.setText(bean.getTrainNum());
				holder.visaOrderNumText.setText(bean.getVisaNum());
				holder.submitTimeText.setText(bean.getSubmitDate());
				holder.approvalTimeText.setText(bean.getCheckDate());
				holder.refuseReasonText.setText(bean.getRefuseReason());
				holder.rentOrderNumText.setText(bean.getCarNum());
			}

		}
		return convertView;
	}

	/**
	 * Static holder for one row's views, filled once when the row is inflated.
	 */
	final static class ApprovalViewHolder {
		TextView approvalNumberText;// 审批单号
		TextView orderStatusText;// 订单状态
		TextView orderPriceText;// 所需金额
		TextView flightOrderNumText;// 机票单号
		TextView hotelOrderNumText;// 酒店单号
		TextView trainOrderNumText;// 火车单号
		TextView visaOrderNumText;// 签证单号
		TextView submitTimeText;// 提交时间
		TextView approvalTimeText;// 审批时间
		TextView refuseReasonText;// 拒绝原因
		LinearLayout reasonLayout;// 原因layout
		TextView deleteText;// 删除
		TextView rentOrderNumText;// 租车单号
	}

	/**
	 * Implemented by the host to handle delete taps; it receives the row's position and its row
	 * view.
	 */
	public interface OnDeleteClickListener {
		public void onItemDelete(int position, View view);
	}
}
