/*
 * Lists orders as cards showing route, trip type, status, one or two flight legs and the payment
 * price, and supports filtering by order number. Two references are kept: orders is what the list
 * shows and allOrders is the full list the filter searches, and both setters point them at the
 * same list. getView fills the outbound leg from the first flight entry and, when a second entry
 * exists, the return leg and return price spot; otherwise it hides the return line and shows the
 * single price. The filter replaces orders with its result and refreshes the view.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.TripFlightInfo;

import util.DisplayTextUtil;
import util.FormatUtil;

public class OrderListAdapter extends BaseAdapter implements Filterable {

	private Context context;

	/**
	 * Rows currently shown; after filtering it holds the filter's result list rather than the full
	 * list.
	 */
	private List<OrderInfo> orders = null;

	/**
	 * Full list as last set; only setOrders and setOrdersWithoutNotify change it, and the filter
	 * never does.
	 */
	private List<OrderInfo> allOrders = null;

	private OrderFilter filter;

	public OrderListAdapter(Context context, List<OrderInfo> orders) {
		this.context = context;
		this.orders = orders;
		this.allOrders = orders;
	}

	public void setOrders(List<OrderInfo> orders) {
		this.orders = orders;
		this.allOrders = orders;
		notifyDataSetChanged();
	}

	/**
	 * Same as setOrders without the refresh; the caller must notify the adapter before the list
	 * next draws, or the shown rows and count can disagree.
	 */
	public void setOrdersWithoutNotify(List<OrderInfo> orders) {
		this.orders = orders;
		this.allOrders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// When position is at or past the end of the list, the passed view is returned without
		// binding.
		if (orders.size() > position) {

			OrderViewHolder holder;
			OrderInfo order = orders.get(position);
			if(convertView==null){
				holder = new OrderViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_all_order_status, parent, false);
				// The tag can be set before the fields are filled because it holds the same holder
				// object.
				convertView.setTag(holder);
				holder.airline = (TextView) convertView.findViewById(R.id.airline);
				holder.tripType = (TextView) convertView.findViewById(R.id.trip_type);
				holder.orderStatus = (TextView) convertView.findViewById(R.id.order_status);
				holder.flightNoOw = (TextView) convertView.findViewById(R.id.flightno_ow);
				holder.startAddressOw = (TextView) convertView.findViewById(R.id.startaddress_ow);
				holder.startDateOw = (TextView) convertView.findViewById(R.id.startdate_ow);
				holder.startTimeOw = (TextView) convertView.findViewById(R.id.starttime_ow);
				holder.stopAddressOw = (TextView) convertView.findViewById(R.id.stopaddress_ow);
				holder.stopDateOw = (TextView) convertView.findViewById(R.id.stopdate_ow);
				holder.stopTimeOw = (TextView) convertView.findViewById(R.id.stoptime_ow);
				holder.rtLine = (LinearLayout) convertView.findViewById(R.id.rt_line);
				holder.flightNoRt = (TextView) convertView.findViewById(R.id.flightno_rt);
				holder.startAddressRt = (TextView) convertView.findViewById(R.id.startaddress_rt);
				holder.startDateRt = (TextView) convertView.findViewById(R.id.startdate_rt);
				holder.startTimeRt = (TextView) convertView.findViewById(R.id.starttime_rt);
				holder.stopAddressRt = (TextView) convertView.findViewById(R.id.stopaddress_rt);
				holder.stopDateRt = (TextView) convertView.findViewById(R.id.stopdate_rt);
				holder.stopTimeRt = (TextView) convertView.findViewById(R.id.stoptime_rt);
				holder.priceOw = (TextView) convertView.findViewById(R.id.price_ow);
				holder.priceRt = (TextView) convertView.findViewById(R.id.price_rt);
				holder.agreementGo = (TextView)convertView.findViewById(R.id.xieyi_go);
				holder.agreementBack = (TextView)convertView.findViewById(R.id.xieyi_back);
			}else{
				holder = (OrderViewHolder) convertView.getTag();
			}
			if (order != null) {
				// Trip type codes: "OW" shows the one-way text, "RT" the round-trip text, and
				// anything else or null shows nothing.
				if ("OW".equals(order.getTripType())) {
					holder.tripType.setText(convertView.getResources().getString(R.string.trip_ow));
				} else if ("RT".equals(order.getTripType())) {
					holder.tripType.setText(convertView.getResources().getString(R.string.trip_rt));
				} else {
					holder.tripType.setText("");
				}
				TripFlightInfo flightInfo = null;
				// The first flight entry is the outbound leg; it supplies the route heading, the
				// status and the outbound fields, and with an empty flight list none of these are
				// set.
				if (order.getFlightInfos().size() > 0) {
					flightInfo = (TripFlightInfo) order.getFlightInfos().get(0);
					if (flightInfo != null) {

						holder.airline.setText(flightInfo.getBoardPointName() + "-"
								+ flightInfo.getOffPointName());
 
						// The status code is turned into display text first, and that text, not
						// the code, picks the background: the unpaid text gets the red background
						// and every other text gets bg_zt. Padding is reset to zero after each,
						// since setting a background resource can change a view's padding.
						String status =  DisplayTextUtil.getOrderStatusText(order.getOrderStatus());
						if ("未支付".equals(status)) {
			 
							holder.orderStatus.setBackgroundResource(R.drawable.bg_sp_red);
							holder.orderStatus.setPadding(0, 0, 0, 0);
						} else if ("退回".equals(status)) {

							holder.orderStatus.setBackgroundResource(R.drawable.bg_zt);
							holder.orderStatus.setPadding(0, 0, 0, 0);
						} else {
							holder.orderStatus.setBackgroundResource(R.drawable.bg_zt);
							holder.orderStatus.setPadding(0, 0, 0, 0);
						}

						holder.orderStatus.setText(status);
						// Carrier name and flight number are joined with no separator; the address
						// lines likewise join the airport name with the AT value.
						holder.flightNoOw.setText(flightInfo.getCarrierName() + flightInfo.getFlightNO());
						holder.startAddressOw.setText(flightInfo.getBoardPointAirPortName()
								+ flightInfo.getBoardPointAT());
						holder.startDateOw.setText(flightInfo.getDepartureDate());
						holder.startTimeOw.setText(flightInfo.getDepartureTime());
						holder.stopAddressOw.setText(flightInfo.getOffPointAirPortName()
								+ flightInfo.getOffPointAT());
						holder.stopDateOw.setText(flightInfo.getArriveDate());
						holder.stopTimeOw.setText(flightInfo.getArriveTime());

						// Only "Y" shows the agreement label; any other value hides it with
						// INVISIBLE, which keeps its space so the row layout does not shift.
						if(flightInfo.getISXY().equals("Y")) {
							holder.agreementGo.setText("协议");
							holder.agreementGo.setVisibility(View.VISIBLE);
						} else {
							holder.agreementGo.setVisibility(View.INVISIBLE);
						}
					}
				}
				// A second flight entry makes the order a two-leg card: the return line and return
				// price spot are shown and the single-leg price is hidden, so the price appears
				// once in either case.
				if (order.getFlightInfos().size() > 1) {
					flightInfo = (TripFlightInfo) order.getFlightInfos().get(1);
					if (flightInfo != null) {
						holder.flightNoRt.setText(flightInfo.getCarrierName() + flightInfo.getFlightNO());
						holder.startAddressRt.setText(flightInfo.getBoardPointAirPortName()
								+ flightInfo.getBoardPointAT());
						holder.startDateRt.setText(flightInfo.getDepartureDate());
						holder.startTimeRt.setText(flightInfo.getDepartureTime());
						holder.stopAddressRt.setText(flightInfo.getOffPointAirPortName()
								+ flightInfo.getOffPointAT());
						holder.stopDateRt.setText(flightInfo.getArriveDate());
						holder.stopTimeRt.setText(flightInfo.getArriveTime());
						holder.rtLine.setVisibility(View.VISIBLE);
						holder.priceOw.setVisibility(View.GONE);
						holder.priceRt.setVisibility(View.VISIBLE);
						// Price text is the moneytag string followed by the formatted payment
						// price of the whole order.
						holder.priceRt.setText(convertView.getResources().getString(R.string.moneytag)
								+ FormatUtil.formatPrice(order.getPaymentPrice()));

						if(flightInfo.getISXY().equals("Y")) {
							holder.agreementBack.setText("协议");
						  	holder.agreementBack.setVisibility(View.VISIBLE);
						} else {
							holder.agreementBack.setVisibility(View.INVISIBLE);
						}

					}
				} else {
					// With one leg or fewer, the return line is hidden and the price moves to the
					// single-leg spot.
					holder.rtLine.setVisibility(View.GONE);
					holder.priceRt.setVisibility(View.GONE);
					holder.priceOw.setVisibility(View.VISIBLE);
					holder.priceOw.setText(convertView.getResources().getString(R.string.moneytag)
							+ FormatUtil.formatPrice(order.getPaymentPrice()));
				}

			}
		}
		return convertView;

	}

	@Override
	public Filter getFilter() {
		// One filter is created on first request and reused, so later calls get the same object.
		if (filter == null) {
			filter = new OrderFilter();
		}
		return filter;
	}

	public class OrderFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// An empty constraint returns a copy of the whole list last set. The filter starts from
			// that whole list, not from the list as shown, so each filter works on all orders.
			FilterResults results = new FilterResults();
			if (constraint == null || constraint.length() == 0) {
				List<OrderInfo> orderList = new ArrayList<OrderInfo>(allOrders);
				results.values = orderList;
				results.count = orderList.size();
			} else {
				List<OrderInfo> orderList = new ArrayList<OrderInfo>(allOrders);
				List<OrderInfo> newOrderInfoList = new ArrayList<OrderInfo>(orderList.size());
				for (int i = 0; i < orderList.size(); i++) {
					OrderInfo orderInfo = orderList.get(i);
					// The match is exact and case-sensitive on the whole order number: constraint
					// "A1" keeps order "A1" but not "A12". String.equals is true only for a String
					// argument, so the constraint must arrive as a String for anything to match.
					if (orderInfo.getOrderNO().equals(constraint)) {
						newOrderInfoList.add(orderInfo);
					}
				}
				results.values = newOrderInfoList;
				results.count = newOrderInfoList.size();
			}
			return results;

		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the UI thread after performFiltering. The shown list becomes the result even
			// when it is empty, so getCount then returns 0 and the data set is invalidated.
			orders = (List<OrderInfo>) results.values;
			if (results.count > 0) {
				notifyDataSetChanged();

			} else {
				notifyDataSetInvalidated();

			}
		}

	}

	static final class OrderViewHolder {
		TextView airline;
		TextView tripType;
		TextView orderStatus;
		TextView flightNoOw;
		TextView startAddressOw;
		TextView startDateOw;
		TextView startTimeOw;
		TextView stopAddressOw;
		TextView stopDateOw;
		TextView stopTimeOw;
		TextView flightNoRt;
		TextView startAddressRt;
		TextView startDateRt;
		TextView startTimeRt;
		TextView stopAddressRt;
		TextView stopDateRt;
		TextView stopTimeRt;
		TextView priceOw;
		TextView priceRt;
		LinearLayout rtLine;
		TextView agreementGo;
		TextView agreementBack;
	}
}
