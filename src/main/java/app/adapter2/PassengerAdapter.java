/*
 * Binds passenger records to order detail rows. Each row shows the name, document type and number,
 * cost center, optional insurance and up to two tickets. Rows are inflated once and reused through
 * a holder kept in the row's tag. Each shown ticket status gets a First- or
 * SecondTicketClickHandler, which reports the passenger, the ticket index 0 or 1 and the ticket
 * number to the PassengerClickListener set through setOnTicketClickListener.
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

import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.PassengerInfo;
import net.syvato.shanglv.main.info.TicketInfo;

public class PassengerAdapter extends BaseAdapter {
	private Context context;
	private List<PassengerInfo> passengers = null;

	public PassengerAdapter(Context context, List<PassengerInfo> passengers) {
		this.context = context;
		this.passengers = passengers;
	}

	/**
	 * The ticket click handlers read this field at click time, so a listener set after binding
	 * still receives clicks.
	 */
	PassengerClickListener clickListener = null;

	public void setOnTicketClickListener(PassengerClickListener listener) {
		this.clickListener = listener;
	}

	public void setPassengers(List<PassengerInfo> passengers) {
		this.passengers = passengers;
		notifyDataSetChanged();
	}

	/**
	 * Swaps the list without calling notifyDataSetChanged, so rows keep showing the old data until
	 * a later notify or rebind.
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
		PassengerInfo item = null;
		// For a position past the list end nothing is bound and convertView is returned as given,
		// which is null when no row is being recycled.
		if (passengers.size() > position) {
			item = passengers.get(position);

			PassengerViewHolder holder = null;
			if (convertView == null) {
				holder = new PassengerViewHolder();

				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_order_detail_orderno_item, parent,false);
				// The tag is set before the lookups, but it is the same holder object, so the
				// fields filled afterwards are seen by later getTag calls.
				convertView.setTag(holder);
				holder.psgName = (TextView) convertView
						.findViewById(R.id.psgname);
				holder.cardType = (TextView) convertView
						.findViewById(R.id.card_type);
				holder.cardId = (TextView) convertView
						.findViewById(R.id.card_id);
				holder.ticketLayout1 = (LinearLayout) convertView
						.findViewById(R.id.li_ticket1);
				holder.ticketLayout2 = (LinearLayout) convertView
						.findViewById(R.id.li_ticket2);
				holder.ticketNo1 = (TextView) convertView
						.findViewById(R.id.ticket_no1);
				holder.ticketStatus1 = (TextView) convertView
						.findViewById(R.id.ticket_status1);
				holder.ticketNo2 = (TextView) convertView
						.findViewById(R.id.ticket_no2);
				holder.ticketStatus2 = (TextView) convertView
						.findViewById(R.id.ticket_status2);
				holder.departmentName = (TextView) convertView
						.findViewById(R.id.departmentname);
				// 保险 name fee
				holder.insLayout = (LinearLayout) convertView.findViewById(R.id.layout_ins);
				holder.insName = (TextView) convertView.findViewById(R.id.txt_ins_name);
				holder.insFee = (TextView) convertView.findViewById(R.id.txt_ins_fee);
			} else {
				holder = (PassengerViewHolder) convertView.getTag();
			}

			// Binding is skipped when the list holds a null entry at this position.
			if (item != null) {
				holder.psgName.setText(item.getPsgName());
				holder.cardType.setText(StringUtils.getCardTypeName(item
						.getCardType()));
				holder.cardId.setText(item.getCardNo());
				holder.departmentName.setText(item.getCostCenter());

				// 保险
				if (item.getInsId() != null
						&& !"".equals(item.getInsId())) {
					holder.insLayout.setVisibility(View.VISIBLE);
					holder.insName.setText(item.getInsName());
					holder.insFee.setText("x" + item.getInsCount() + "份");
				} else {
					holder.insLayout.setVisibility(View.GONE);
				}

				// Ticket 0 fills the first slot. A blank number hides the slot, but its number and
				// status text are still set.
				if (item.getTickets().size() > 0) {
					String ticketNO = ((TicketInfo) item.getTickets().get(0)).getTicketNO();
					// The number is trimmed before the emptiness check, so a number made only of
					// spaces counts as empty.
					if (StringUtils.isEmpty(ticketNO.trim())) {
						holder.ticketLayout1.setVisibility(View.GONE);
					} else {
						holder.ticketLayout1.setVisibility(View.VISIBLE);
					}
					holder.ticketNo1.setText(ticketNO.trim());

					String ticketStatus = ((TicketInfo) item.getTickets().get(0))
							.getTicketStatus();
					// Unlike the number, the status is null-checked before trimming, and its view
					// is hidden when the trimmed value is empty.
					if (ticketStatus != null) {
						ticketStatus = ticketStatus.trim();
					}
					if (StringUtils.isEmpty(ticketStatus)) {
						holder.ticketStatus1.setVisibility(View.GONE);
					} else {
						holder.ticketStatus1.setVisibility(View.VISIBLE);
						holder.ticketStatus1.setText(ticketStatus);
					}

					String ticketNumber = ((TicketInfo) item.getTickets().get(0))
							.getTicketNO();

					// The click target is the status text, not the whole slot, and the number
					// passed on is the untrimmed original.
					holder.ticketStatus1.setOnClickListener(new FirstTicketClickHandler(
							this, item, ticketNumber));
				} else {
					holder.ticketLayout1.setVisibility(View.GONE);
				}

				// The second slot follows the first, except that ticketNo2 is updated only when
				// the number is non-blank.
				if (item.getTickets().size() > 1) {
					String ticketNO = ((TicketInfo) item.getTickets().get(1)).getTicketNO();
					if (StringUtils.isEmpty(ticketNO.trim())) {
						holder.ticketLayout2.setVisibility(View.GONE);
					} else {
						holder.ticketLayout2.setVisibility(View.VISIBLE);
						holder.ticketNo2.setText(ticketNO.trim());
					}

					String ticketStatus = ((TicketInfo) item.getTickets().get(1))
							.getTicketStatus();
					if (ticketStatus != null) {
						ticketStatus = ticketStatus.trim();
					}
					if (StringUtils.isEmpty(ticketStatus)) {
						holder.ticketStatus2.setVisibility(View.GONE);
					} else {
						holder.ticketStatus2.setVisibility(View.VISIBLE);
						holder.ticketStatus2.setText(ticketStatus);
					}

					String ticketNumber = ((TicketInfo) item.getTickets().get(1))
							.getTicketNO();
					StringUtils.isEmpty(((TicketInfo) item.getTickets().get(1)).getTicketNO());

					holder.ticketStatus2.setOnClickListener(new SecondTicketClickHandler(
							this, item, ticketNumber));
				}
				// A passenger with zero or one ticket hides the second slot, which covers rows
				// recycled from a passenger who had two.
				if (item.getTickets().size() < 2) {
					holder.ticketLayout2.setVisibility(View.GONE);
				}
			}

		}
		return convertView;
	}

	public interface PassengerClickListener {
		/**
		 * position here is the ticket index, 0 or 1, not the list row.
		 */
		void onTicketClick(PassengerInfo item, int position, String ticketNO);
	}

	/**
	 * Caches the row's child views so findViewById runs only once per inflated row.
	 */
	static final class PassengerViewHolder {
		TextView psgName;

		TextView cardType;

		TextView cardId;

		LinearLayout ticketLayout1;

		LinearLayout ticketLayout2;

		TextView ticketNo1;

		TextView ticketStatus1;

		TextView ticketNo2;

		TextView ticketStatus2;

		TextView departmentName;

		LinearLayout insLayout;

		TextView insName;

		TextView insFee;
	}

}
