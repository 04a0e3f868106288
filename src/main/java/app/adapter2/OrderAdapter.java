/*
 * Binds OrderNewInfo records to rows of activity_wait_submit_new_item, where getView shows only
 * the section (flight, hotel, train, visa or taxi) matching the order's type code. Five checkboxes
 * (ticket, hotel, round-trip, visa, taxi) all mirror the order's selected flag. Each box gets a
 * fresh OrderCheckListener that writes the flag back to the order and forwards the row position to
 * the OrderItemListener given to setListener. Tapping the row body goes through
 * OrderRowClickListener, which flips the boxes. The flags live on the OrderNewInfo objects, so
 * getOrders exposes the current selection.
 */
package app.adapter2;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiConstants;
import app.util.OrderStatusNames;
import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.OrderNewInfo;

public class OrderAdapter extends BaseAdapter {

	/**
	 * Used both to inflate rows and to read string resources such as moneytag and textColor.
	 */
	private Context context;
	/**
	 * getCount and getView dereference this without a null check, so it must be non-null whenever
	 * the list view queries the adapter.
	 */
	private List<OrderNewInfo> orders = null;
    /**
     * Package-private so the listener classes in this package can call it directly; it may be
     * null, and every caller checks first.
     */
    OrderItemListener listener;

	public OrderAdapter(Context context, List<OrderNewInfo> orders) {
		this.context = context;
		this.orders = orders;
	}

    public void setListener(OrderItemListener l) {
        listener = l;
    }
	
	public void setOrders(List<OrderNewInfo> orders) {
		this.orders = orders;
		// Tells the list view to re-query count and rows for the new list.
		notifyDataSetChanged();
	}
	
	public void setOrdersSilently(List<OrderNewInfo> orders) {
		// No notification is sent; the caller must call notifyDataSetChanged before the view
		// relies on the new count.
		this.orders = orders;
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
		// Ids are positions, so they are not stable across list replacements.
		return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position at or past the list size skips binding and returns convertView unchanged,
        // possibly null.
        if (orders.size() > position) {
            OrderViewHolder holder;
            OrderNewInfo order = orders.get(position);

            // Inflation and all findViewById lookups happen once per new row; recycled rows take
            // the holder back from the tag.
            if (convertView == null) {

                holder = new OrderViewHolder();

                // The parent is passed with attachToRoot false so its layout params apply while
                // the list view still does the attaching.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.activity_wait_submit_new_item, parent, false);

                holder.ticketLayout = (LinearLayout) convertView.findViewById(R.id.ticket);
                holder.hotelLayout = (LinearLayout) convertView.findViewById(R.id.hotel);
                holder.roundTripLayout = (LinearLayout) convertView.findViewById(R.id.li_rt);

                holder.trainLayout = (LinearLayout) convertView.findViewById(R.id.train);
                holder.ticketStatus = (TextView) convertView.findViewById(R.id.zhuangtai);
                holder.validTime = (TextView) convertView.findViewById(R.id.valid_time);
                holder.ticketPrice = (TextView) convertView.findViewById(R.id.price);
                holder.savePrice = (TextView) convertView.findViewById(R.id.save);
                holder.city = (TextView) convertView.findViewById(R.id.city);
                holder.tripType = (TextView) convertView.findViewById(R.id.triptype);
                holder.startAirport = (TextView) convertView.findViewById(R.id.startat);
                holder.stopAirport = (TextView) convertView.findViewById(R.id.stopat);
                holder.startDate = (TextView) convertView.findViewById(R.id.startdate);
                holder.startTime = (TextView) convertView.findViewById(R.id.starttime);
                holder.stopTime = (TextView) convertView.findViewById(R.id.stoptime);
                holder.flightNo = (TextView) convertView.findViewById(R.id.flightNo);
                holder.startAirportBack = (TextView) convertView.findViewById(R.id.startat2);
                holder.stopAirportBack = (TextView) convertView.findViewById(R.id.stopat2);
                holder.startDateBack = (TextView) convertView.findViewById(R.id.startdate2);
                holder.startTimeBack = (TextView) convertView.findViewById(R.id.starttime2);
                holder.stopTimeBack = (TextView) convertView.findViewById(R.id.stoptime2);
                holder.flightNoBack = (TextView) convertView.findViewById(R.id.flightNo2);
                holder.passengerName = (TextView) convertView.findViewById(R.id.name);
                holder.premiumReason = (TextView) convertView.findViewById(R.id.yijia);


                holder.hotelStatus = (TextView) convertView.findViewById(R.id.hotelzhuangtai);
                holder.hotelPrice = (TextView) convertView.findViewById(R.id.hotelprice);
                holder.hotelName = (TextView) convertView.findViewById(R.id.hotelname);
                holder.hotelAddress = (TextView) convertView.findViewById(R.id.hoteladdress);
                holder.hotelOther = (TextView) convertView.findViewById(R.id.hotelother);
                holder.hotelPassengers = (TextView) convertView.findViewById(R.id.hotelpsg);

                holder.ticketCheck = (CheckBox) convertView.findViewById(R.id.chk_select);
                holder.hotelCheck = (CheckBox) convertView.findViewById(R.id.chk_select_2);
                holder.roundTripCheck = (CheckBox) convertView.findViewById(R.id.chk_select_3);
                holder.baseLayout = (LinearLayout) convertView.findViewById(R.id.li_base);

                holder.trainStatus = (TextView) convertView.findViewById(R.id.train_status);
                holder.trainPrice = (TextView) convertView.findViewById(R.id.train_price);
                holder.trainLineInfo = (TextView) convertView.findViewById(R.id.train_line_info);
                holder.trainStart = (TextView) convertView.findViewById(R.id.train_start);
                holder.stopLineInfo = (TextView) convertView.findViewById(R.id.stop_line_info);
                holder.trainStartDate = (TextView) convertView.findViewById(R.id.train_startdate);
                holder.trainStartTime = (TextView) convertView.findViewById(R.id.train_starttime);
                holder.trainStopTime = (TextView) convertView.findViewById(R.id.train_stoptime);
                holder.trainStopDate = (TextView) convertView.findViewById(R.id.train_stopdate);
                holder.trainPassengers = (TextView) convertView.findViewById(R.id.train_psg);

                // visa
                holder.visaLayout = (LinearLayout) convertView.findViewById(R.id.visa);
                holder.visaStatus = (TextView) convertView.findViewById(R.id.visazhuangtai);
                holder.visaPrice = (TextView) convertView.findViewById(R.id.visaprice);
                holder.visaName = (TextView) convertView.findViewById(R.id.visa_name);
                holder.visaDate = (TextView) convertView.findViewById(R.id.visa_date);
                holder.visaResult = (TextView) convertView.findViewById(R.id.visa_status);
                holder.visaPassengers = (TextView) convertView.findViewById(R.id.visapsg);
                holder.visaCheck = (CheckBox) convertView.findViewById(R.id.chk_select_4);
                // taxi
                holder.taxiLayout = (LinearLayout) convertView.findViewById(R.id.taxi);
                holder.taxiStatus = (TextView) convertView.findViewById(R.id.taxizhuangtai);
                holder.taxiPrice = (TextView) convertView.findViewById(R.id.taxiprice);
                holder.taxiDeparture = (TextView) convertView.findViewById(R.id.taxi_dep);
                holder.taxiDestination = (TextView) convertView.findViewById(R.id.taxi_des);
                holder.taxiTime = (TextView) convertView.findViewById(R.id.taxi_time);
                holder.taxiPassengers = (TextView) convertView.findViewById(R.id.taxipsg);
                holder.carValidTime=(TextView) convertView.findViewById(R.id.car_valid_time);
                holder.taxiCheck = (CheckBox) convertView.findViewById(R.id.chk_select_5);
                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }

            // Listeners are replaced before the setChecked calls at the end of getView. On a
            // recycled row, any box that changes state therefore fires a listener bound to this
            // order and position, not the row's previous order.
            holder.ticketCheck.setOnCheckedChangeListener(new OrderCheckListenerOne(this, order, position));
            holder.hotelCheck.setOnCheckedChangeListener(new OrderCheckListenerTwo(this, order, position));
            holder.roundTripCheck.setOnCheckedChangeListener(new OrderCheckListenerThree(this, order, position));
            holder.visaCheck.setOnCheckedChangeListener(new OrderCheckListenerFour(this, order, position));
            holder.taxiCheck.setOnCheckedChangeListener(new OrderCheckListenerFive(this, order, position));
            // The holder is handed over so a row tap can flip the same checkboxes bound here.
            holder.baseLayout.setOnClickListener(new OrderRowClickListener(this, holder, order, position));


            List<OrderNewInfo.Passengers> passengers = order.getPassengers();
            // A missing passenger list is treated as empty and yields an empty string.
            if (passengers == null) {
                passengers = new ArrayList<OrderNewInfo.Passengers>();
            }
            String passenger = "";
            // Each passenger adds "name-costCenter", then a colored marker and "<br/>" when
            // IsRuleOver is "Y", or just "<br/>". Two passengers A/X and B/Y under the rule give
            // "A-X<br/>B-Y<br/>".
            for (int i = 0; i < passengers.size(); i++) {
                OrderNewInfo.Passengers ps = passengers.get(i);
                passenger = new StringBuilder(passenger)
                        .append(ps.getPsgName()).append("-")
                        .append(ps.getCostCenter()).toString();
                if ("Y".equals(ps.getIsRuleOver())) {
                    passenger += "<font color='" + context.getString(R.string.textColor) + "'>(差旅超标)</font><br/>";
                } else {
                    passenger += "<br/>";
                }
            }
            // drop the trailing "<br/>"
            if (passenger.length() > 5) {
                // Five is the length of "<br/>", so the example becomes "A-X<br/>B-Y". A string of
                // five characters or fewer, such as the empty one, is left as is.
                passenger = passenger.substring(0, passenger.length() - 5);
            }

            // The type code picks the section: "F" flight, "H" hotel, "T" train, "Q" visa and "Z"
            // taxi. For any other code no branch runs, and visibility and texts stay as the
            // recycled row left them.
            if (order.getType().equals("F")) {
                // The status code is mapped to display text through
                // OrderStatusNames.flightStatusNames.
                holder.ticketStatus.setText(OrderStatusNames.flightStatusNames.get(order.getOrderStatus()));
                holder.validTime.setText(order.getYXDate());
                holder.ticketPrice.setText("￥" + order.getPaymentPrice());
                holder.savePrice.setText("节约:￥" + order.getSavePrice());
                holder.city.setText(order.getBoardPointName() + "-" + order.getOffPointName());
                holder.startAirport.setText(order.getBoardPointAirPortName() + order.getBoardPointAT());
                holder.stopAirport.setText(order.getOffPointAirPortName() + order.getOffPointAT());
                // Keeps characters from index 5 on, so a value shaped like yyyy-MM-dd shows as
                // MM-dd. A value shorter than five characters throws
                // StringIndexOutOfBoundsException.
                holder.startDate.setText(order.getDepartureDate().substring(5));
                holder.startTime.setText(order.getDepartureTime());
                holder.stopTime.setText(order.getArriveTime());
                holder.flightNo.setText(order.getFlightNO());
                // Html.fromHtml renders the font colour and line breaks built into the passenger
                // string.
                holder.passengerName.setText(Html.fromHtml(passenger));
                holder.premiumReason.setText(order.getPreiumReason());
                // "OW" hides the return block. "RT" shows and fills it only when a return flight
                // number exists; otherwise its visibility is left untouched.
                if (order.getTripType().equals("OW")) {
                    holder.tripType.setText("（单程）");
                    holder.roundTripLayout.setVisibility(View.GONE);
                } else if (order.getTripType().equals("RT")
                        && order.getFlightNOBack() != null) {
                    holder.tripType.setText("（往返）");
                    holder.roundTripLayout.setVisibility(View.VISIBLE);
                    holder.startAirportBack.setText(order.getBoardPointAirPortNameBack()
                            + order.getBoardPointATBack());
                    holder.stopAirportBack.setText(order.getOffPointAirPortNameBack()
                            + order.getOffPointATBack());
                    holder.startDateBack.setText(order.getDepartureDateBack().substring(5));
                    holder.startTimeBack.setText(order.getDepartureTimeBack());
                    holder.stopTimeBack.setText(order.getArriveTimeBack());
                    holder.flightNoBack.setText(order.getFlightNOBack());
                }

                // Every other section is hidden explicitly, because a recycled view may still show
                // another type's section.
                holder.ticketLayout.setVisibility(View.VISIBLE);
                holder.hotelLayout.setVisibility(View.GONE);
                holder.trainLayout.setVisibility(View.GONE);
                holder.visaLayout.setVisibility(View.GONE);
                holder.taxiLayout.setVisibility(View.GONE);
            } else if (order.getType().equals("H")) {
                // Hotel status text comes from OrderStatusNames.hotelStatusNames.
                holder.hotelStatus.setText(OrderStatusNames.hotelStatusNames.get(order.getOrderStatus()));
                holder.hotelPrice.setText("￥" + order.getPaymentPrice());
                holder.hotelName.setText(order.getHotelName());
                holder.hotelAddress.setText(order.getHotelAddress());
                // Reads as arrival, the 至 separator, departure, then nights before 晚 and rooms
                // before 间, e.g. "... 2晚/1间" for two nights in one room.
                holder.hotelOther.setText(order.getHotelArrivalDate()
                        + " 至 " + order.getHotelDepartureDate()
                        + "  " + order.getHotelInDays() + "晚/" + order.getHotelRoomNums() + "间");

                holder.hotelPassengers.setText(Html.fromHtml(passenger));

                holder.ticketLayout.setVisibility(View.GONE);
                holder.hotelLayout.setVisibility(View.VISIBLE);
                holder.trainLayout.setVisibility(View.GONE);
                holder.visaLayout.setVisibility(View.GONE);
                holder.taxiLayout.setVisibility(View.GONE);
            } else if (order.getType().equals("T")) {
                holder.ticketLayout.setVisibility(View.GONE);
                holder.hotelLayout.setVisibility(View.GONE);
                holder.trainLayout.setVisibility(View.VISIBLE);
                holder.visaLayout.setVisibility(View.GONE);
                holder.taxiLayout.setVisibility(View.GONE);
                // Train status text comes from ApiConstants.orderStatusNames, a different map from
                // the flight and hotel ones.
                holder.trainStatus.setText(ApiConstants.orderStatusNames.get(order.getOrderStatus()));
                holder.trainPrice.setText(new StringBuilder(context.getString(R.string.moneytag)).append(order.getPaymentPrice()).toString());
                // String.valueOf turns a null train code into "null"; passing null straight to the
                // StringBuilder constructor would throw a NullPointerException.
                holder.trainLineInfo.setText(new StringBuilder(String.valueOf(order.getTrainCode())).append(" ").append(order.getTrainCodeName()).toString());
                holder.trainStart.setText(order.getFromStation());
                holder.stopLineInfo.setText(order.getToStation());
                // Departure and arrival dates both drop their first five characters, as the flight
                // date does.
                holder.trainStartDate.setText(order.getTrainDate().substring(5));
                holder.trainStartTime.setText(order.getFromTime());
                holder.trainStopDate.setText(order.getToDate().substring(5));
                holder.trainStopTime.setText(order.getToTime());
                holder.trainPassengers.setText(Html.fromHtml(passenger));
            } else if (order.getType().equals("Q")) {
                holder.ticketLayout.setVisibility(View.GONE);
                holder.hotelLayout.setVisibility(View.GONE);
                holder.trainLayout.setVisibility(View.GONE);
                holder.visaLayout.setVisibility(View.VISIBLE);
                holder.taxiLayout.setVisibility(View.GONE);
                // Visa status text comes from ApiConstants.ticketStatusNames.
                holder.visaStatus.setText(ApiConstants.ticketStatusNames.get(order.getOrderStatus()));
                holder.visaPrice.setText(new StringBuilder(context.getString(R.string.moneytag)).append(order.getPaymentPrice()).toString());
                holder.visaName.setText(order.getVisaName());
                // String.valueOf again keeps a null begin date from throwing in the StringBuilder
                // constructor.
                holder.visaDate.setText(new StringBuilder(String.valueOf(order.getBeginDate())).append("至").append(order.getEndDate()).toString());
                // Shows the success and failure counts, each in parentheses after its label.
                holder.visaResult.setText("出签成功（"+order.getSucceedCount()+"） "+"出签失败（"+order.getFailedCount()+"）");
                holder.visaPassengers.setText(Html.fromHtml(passenger));
            } else if (order.getType().equals("Z")) {
                holder.ticketLayout.setVisibility(View.GONE);
                holder.hotelLayout.setVisibility(View.GONE);
                holder.trainLayout.setVisibility(View.GONE);
                holder.taxiLayout.setVisibility(View.VISIBLE);
                holder.visaLayout.setVisibility(View.GONE);
                // Taxi status text comes from ApiConstants.trainStatusNames.
                holder.taxiStatus.setText(ApiConstants.trainStatusNames.get(order.getOrderStatus()));
                holder.taxiPrice.setText(new StringBuilder(context.getString(R.string.moneytag)).append(order.getPaymentPrice()).toString());
                holder.taxiDeparture.setText(order.getRtStartAddress());
                holder.taxiDestination.setText(order.getRtEndAddress());
                holder.taxiTime.setText(order.getRtDepartureTime());
                // The taxi rider text is the plain getRentPsgInfo value, not the HTML passenger
                // string built above.
                holder.taxiPassengers.setText(order.getRentPsgInfo());
                holder.carValidTime.setText(order.getYxTime());
            }

            // All five boxes take the same flag whichever section is visible. A box whose state
            // changes fires its new listener, which stores the same flag and calls onItemClick
            // during binding.
            holder.ticketCheck.setChecked(order.isSelected());
            holder.hotelCheck.setChecked(order.isSelected());
            holder.roundTripCheck.setChecked(order.isSelected());
            holder.visaCheck.setChecked(order.isSelected());
            holder.taxiCheck.setChecked(order.isSelected());
        }

        return convertView;
    }

	/**
	 * Caches view lookups for one inflated row, grouped by section; it is stored as the row's tag.
	 */
	static final class OrderViewHolder {
		TextView ticketStatus, validTime, ticketPrice, savePrice, city, tripType,
		startAirport, stopAirport, startDate, startTime, stopTime, flightNo,
		startAirportBack, stopAirportBack, startDateBack, startTimeBack,
		stopTimeBack, flightNoBack, passengerName, premiumReason;
		LinearLayout ticketLayout, hotelLayout, trainLayout, roundTripLayout;
        LinearLayout visaLayout;
        LinearLayout taxiLayout;
		TextView hotelStatus, hotelPrice, hotelName, hotelAddress, hotelOther,
				hotelPassengers;
		TextView trainStatus,trainPrice,trainLineInfo,trainStart,stopLineInfo,trainStartDate,trainStartTime,trainStopTime,trainStopDate,trainPassengers;
        TextView visaStatus,visaPrice,visaName,visaDate,visaResult,visaPassengers;
        TextView taxiStatus,taxiPrice,taxiDeparture,taxiDestination,taxiTime,taxiPassengers,carValidTime;

		CheckBox ticketCheck, hotelCheck, roundTripCheck,visaCheck,taxiCheck;
		LinearLayout baseLayout;
	}
	
	/**
	 * Returns the adapter's own list object, so selected flags written by the listeners are
	 * visible through it.
	 */
	public List<OrderNewInfo> getOrders() {
		return orders;
	}

    /**
     * Called with the row position and the checkbox that changed, or a null view when the call
     * comes from a row tap.
     */
    public interface OrderItemListener {
        void onItemClick(int index, View v);
    }
}
