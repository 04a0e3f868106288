/*
 * Shows a list of ApprovalInfo records in rows inflated from activity_wait_approval_item. Each
 * row's text views are cached in an ApprovalViewHolder kept as the view's tag. getView fills in
 * the approval number, status, money-prefixed price, the flight, hotel, train, visa and car
 * values, dates and the approval file name. It shows a check button that opens the approval's
 * result screen through ApprovalDetailClickListener, unless the approval's IsAllowCheck value is
 * "0". setApprovals swaps the list and redraws, while setApprovalsSilently swaps it without
 * telling the list view.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.ApprovalInfo;

public class ApprovalAdapter extends BaseAdapter {

    /**
     * Package-private so ApprovalDetailClickListener can start its activity from this context.
     */
    Context context;
    /**
     * getCount and getView use this list without a null check, so it must be non-null whenever the
     * list view queries the adapter.
     */
    private List<ApprovalInfo> approvals = null;

    public ApprovalAdapter(Context context, List<ApprovalInfo> approvals) {
        this.context = context;
        this.approvals = approvals;
    }

    public void setApprovals(List<ApprovalInfo> approvals) {
        this.approvals = approvals;
        notifyDataSetChanged();
    }

    public void setApprovalsSilently(
            List<ApprovalInfo> approvals) {
        // The list view is not notified, so the caller must call notifyDataSetChanged itself
        // before the view relies on the new count.
        this.approvals = approvals;
    }

    @Override
    public int getCount() {
        return approvals.size();
    }

    @Override
    public Object getItem(int position) {
        return approvals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a different approval once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position at or past the list size skips binding and returns convertView as passed in,
        // which may be null.
        if (approvals.size() > position) {
            ApprovalViewHolder holder = null;
            ApprovalInfo approval = approvals.get(position);

            if (convertView == null) {
                holder = new ApprovalViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.activity_wait_approval_item,
                        parent, false);
                // The holder is tagged before its fields are filled; this is the same object, so
                // recycled rows still see every lookup.
                convertView.setTag(holder);

                holder.approvalOrderNumber = (TextView) convertView.findViewById(R.id.approval_order_number);
                holder.orderStatus = (TextView) convertView.findViewById(R.id.order_status);
                holder.orderPrice = (TextView) convertView.findViewById(R.id.order_price);
                holder.flightOrderNum = (TextView) convertView.findViewById(R.id.flight_order_num);
                holder.hotelOrderNum = (TextView) convertView.findViewById(R.id.hotel_order_num);
                holder.trainOrderNum = (TextView) convertView.findViewById(R.id.train_order_num);
                holder.submitTime = (TextView) convertView.findViewById(R.id.submit_time);
                holder.approvalTime = (TextView) convertView.findViewById(R.id.approval_time);
                holder.approvalComment = (TextView) convertView.findViewById(R.id.approval_comment);
                holder.checkButton = (TextView) convertView.findViewById(R.id.btn_ischeck);
                holder.visaOrderNum = (TextView) convertView.findViewById(R.id.visa_order_num);
                holder.rentOrderNum = (TextView) convertView.findViewById(R.id.rent_order_num);
            } else {
                holder = (ApprovalViewHolder) convertView.getTag();
            }
            // A null entry binds nothing, so a recycled row keeps the texts of the approval it
            // showed before.
            if (approval != null) {
                holder.approvalOrderNumber.setText(approval.getApprovalNo());
                holder.orderStatus.setText(approval.getStatus());
                // Prefixes the moneytag string resource to the settle price, so a price of 120
                // shows as that tag followed by 120.
                holder.orderPrice.setText(new StringBuilder(convertView.getContext().getResources().getString(R.string.moneytag)).append(approval.getSettlePrice()).toString());
                holder.flightOrderNum.setText(approval.getFlightNum());
                holder.hotelOrderNum.setText(approval.getHotelNum());
                holder.trainOrderNum.setText(approval.getTrainNum());
                holder.visaOrderNum.setText(approval.getVisaNum());
                holder.submitTime.setText(approval.getSubmitDate());
                holder.approvalTime.setText(approval.getCheckDate());
                holder.approvalComment.setText(approval.getApprovalFileName());
                holder.rentOrderNum.setText(approval.getCarNum());
                // Only the exact string "0" hides the button. Any other value, including null,
                // shows it.
                if("0".equals(approval.getIsAllowCheck())){
                    holder.checkButton.setVisibility(View.GONE);
                }else{
                    holder.checkButton.setVisibility(View.VISIBLE);
                    // A new listener is attached on every bind, so a recycled button opens the
                    // approval now in this row, not the previous one.
                    holder.checkButton.setOnClickListener(new ApprovalDetailClickListener(this, approval));
                }
            }

        }
        return convertView;
    }

    static final class ApprovalViewHolder {
        TextView approvalOrderNumber, orderStatus, orderPrice, flightOrderNum, visaOrderNum, hotelOrderNum,rentOrderNum, trainOrderNum, submitTime,
                approvalTime, approvalComment,checkButton;

    }

    /**
     * Callback shape taking a row index and the view involved.
     */
    public interface ApprovalItemListener {
        void onItemClick(int index, View v);
    }
}
