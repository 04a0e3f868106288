/*
 * Fills rows of a mixed order list in which one inflated layout holds separate sections for
 * flight, hotel, train, visa and car-rental orders. getView reads the order's type code (F, H, T,
 * Q or Z), shows only that type's section and fills its fields. Every view lookup is cached in an
 * OrderViewHolder stored as the row's tag, so a recycled row can be rebound to an order of any
 * type. The flight, hotel, train and visa sections share a passenger string built as HTML.
 * updateOrders swaps the list and refreshes, while replaceOrders only swaps it.
 */
package app.adapter2;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.OrderNewInfo;

import app.util.ApiConstants;
import app.util.StringUtils;

public class OrderListAdapter2 extends BaseAdapter {
	/**
	 * Held by reference and read on every getCount, getItem and getView call, so it has to be
	 * non-null.
	 */
	private List<OrderNewInfo> orders = null;
	private Context context;

	public OrderListAdapter2(Context context, List<OrderNewInfo> orders) {
		this.context = context;
		this.orders = orders;
	}

	/**
	 * Swaps in a new list and calls notifyDataSetChanged so the attached list view rebinds its
	 * rows.
	 */
	public void updateOrders(List<OrderNewInfo> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}
	/**
	 * Swaps the list without notifying, so the view keeps showing the old rows until
	 * notifyDataSetChanged runs, for instance through updateOrders.
	 */
	public void replaceOrders(List<OrderNewInfo> orders){
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int arg0) {
		return orders.get(arg0);
	}

	/**
	 * The position is used as the item id.
	 */
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Caches every view of the row layout for all five order sections, so findViewById runs only
	 * when a row is first inflated. Fields for every section are filled even though a row shows
	 * one section at a time, because a recycled row can later be bound to an order of another
	 * type.
	 */
	static final class OrderViewHolder {
		LinearLayout ticketLayout;
		LinearLayout hotelLayout;
		LinearLayout roundTripLayout;
		LinearLayout visaLayout;
		LinearLayout taxiLayout;
		LinearLayout trainLayout;

		TextView statusText;// 状态
		TextView validTimeText;// 有效时间
		TextView priceText;// 价格
		TextView saveText;// 节约金额
		TextView cityText;// 城市
		TextView tripTypeText;// 单程、往返
		TextView startAirportText;// 出发机场
		TextView stopAirportText;// 到达机场
		TextView startDateText;// 出发日期
		TextView startTimeText;// 出发时间
		TextView stopTimeText;// 到达时间
		TextView flightNoText;// 航班号
		TextView startAirportBackText;// 返程出发机场
		TextView stopAirportBackText;// 返程到达机场
		TextView startDateBackText;// 返程出发日期
		TextView startTimeBackText;// 返程出发时间
		TextView stopTimeBackText;// 返程到达时间
		TextView flightNoBackText;// 返程航班号
		TextView nameText;// 名字
		TextView negotiatedPriceText;// 议价原因

		TextView hotelStatusText;
		TextView hotelPriceText;
		TextView hotelNameText;
        TextView hotelAddressText; // 酒店地址
		TextView hotelOtherText;
		TextView hotelPsgText;

		TextView trainStatusText;
		TextView trainPriceText;
		TextView trainLineInfoText;
		TextView trainStartText;

		TextView stopLineInfoText;
		TextView trainStartDateText;
		TextView trainStartTimeText;
		TextView trainStopTimeText;
		TextView trainStopDateText;
		TextView trainPsgText;

		/**
		 * Agreement tags for the outbound and return flights, shown only when the matching ISXY
		 * flag is Y.
		 */
		TextView agreementGoText;
		TextView agreementBackText;

		TextView visaStatusText;
		TextView visaPriceText;
		TextView visaNameText;
		TextView visaDateText; // 签证日期
		TextView visaProcessText; // 签证进度
		TextView visaPsgText;
		TextView taxiStatusText;
		TextView taxiPriceText;
		TextView taxiDepText;
		TextView taxiDesText;
		TextView taxiTimeText;
		TextView taxiPsgText;
		TextView carValidTimeText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Rows are bound only while position lies inside the list; otherwise convertView is
		// returned exactly as passed in.
		if (orders.size() > position) {
			OrderViewHolder holder = null;
			OrderNewInfo bean = orders.get(position);
			// A new row is inflated with attachToRoot false because the list view attaches the
			// returned row itself. The holder is set as the tag only after every lookup is done.
			if (convertView == null) {
                holder = new OrderViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_all_order_new_item, arg2, false);
				holder.ticketLayout = (LinearLayout) convertView.findViewById(R.id.ticket);
				holder.hotelLayout = (LinearLayout) convertView.findViewById(R.id.hotel);
				holder.roundTripLayout = (LinearLayout) convertView.findViewById(R.id.li_rt);
				holder.trainLayout = (LinearLayout) convertView.findViewById(R.id.train);
				holder.statusText = (TextView) convertView.findViewById(R.id.zhuangtai);
				holder.validTimeText = (TextView) convertView.findViewById(R.id.valid_time);
				holder.priceText = (TextView) convertView.findViewById(R.id.price);
				holder.saveText = (TextView) convertView.findViewById(R.id.save);
				holder.cityText = (TextView) convertView.findViewById(R.id.city);
				holder.tripTypeText = (TextView) convertView.findViewById(R.id.triptype);
				holder.startAirportText = (TextView) convertView.findViewById(R.id.startat);
				holder.stopAirportText = (TextView) convertView.findViewById(R.id.stopat);
				holder.startDateText = (TextView) convertView.findViewById(R.id.startdate);
				holder.startTimeText = (TextView) convertView.findViewById(R.id.starttime);
				holder.stopTimeText = (TextView) convertView.findViewById(R.id.stoptime);
				holder.flightNoText = (TextView) convertView.findViewById(R.id.flightNo);
				holder.startAirportBackText = (TextView) convertView.findViewById(R.id.startat2);
				holder.stopAirportBackText = (TextView) convertView.findViewById(R.id.stopat2);
				holder.startDateBackText = (TextView) convertView.findViewById(R.id.startdate2);
				holder.startTimeBackText = (TextView) convertView.findViewById(R.id.starttime2);
				holder.stopTimeBackText = (TextView) convertView.findViewById(R.id.stoptime2);
				holder.flightNoBackText = (TextView) convertView.findViewById(R.id.flightNo2);
				holder.nameText = (TextView) convertView.findViewById(R.id.name);
				holder.negotiatedPriceText = (TextView) convertView.findViewById(R.id.yijia);

				holder.hotelStatusText = (TextView) convertView.findViewById(R.id.hotelzhuangtai);
				holder.hotelPriceText = (TextView) convertView.findViewById(R.id.hotelprice);
				holder.hotelNameText = (TextView) convertView.findViewById(R.id.hotelname);
                holder.hotelAddressText = (TextView) convertView.findViewById(R.id.hoteladdress);
				holder.hotelOtherText = (TextView) convertView.findViewById(R.id.hotelother);
				holder.hotelPsgText = (TextView) convertView.findViewById(R.id.hotelpsg);

				holder.trainStatusText = (TextView) convertView.findViewById(R.id.train_status);
				holder.trainPriceText = (TextView) convertView.findViewById(R.id.train_price);
				holder.trainLineInfoText = (TextView) convertView.findViewById(R.id.train_line_info);
				holder.trainStartText = (TextView) convertView.findViewById(R.id.train_start);
				holder.stopLineInfoText = (TextView) convertView.findViewById(R.id.stop_line_info);
				holder.trainStartDateText = (TextView) convertView.findViewById(R.id.train_startdate);
				holder.trainStartTimeText = (TextView) convertView.findViewById(R.id.train_starttime);
				holder.trainStopTimeText = (TextView) convertView.findViewById(R.id.train_stoptime);
				holder.trainStopDateText = (TextView) convertView.findViewById(R.id.train_stopdate);
				holder.trainPsgText = (TextView) convertView.findViewById(R.id.train_psg);

				holder.agreementGoText = (TextView) convertView.findViewById(R.id.xieyi_go);
				holder.agreementBackText = (TextView) convertView.findViewById(R.id.xieyi_back);

				holder.visaLayout = (LinearLayout) convertView.findViewById(R.id.visa);
				holder.visaStatusText = (TextView) convertView.findViewById(R.id.visazhuangtai);
				holder.visaPriceText = (TextView) convertView.findViewById(R.id.visaprice);
				holder.visaNameText = (TextView) convertView.findViewById(R.id.visa_name);
				holder.visaDateText = (TextView) convertView.findViewById(R.id.visa_date);
				holder.visaProcessText = (TextView) convertView.findViewById(R.id.visa_status);
				holder.visaPsgText = (TextView) convertView.findViewById(R.id.visapsg);
 
                holder.taxiLayout = (LinearLayout) convertView.findViewById(R.id.taxi);
				holder.taxiStatusText = (TextView) convertView.findViewById(R.id.taxizhuangtai);
				holder.taxiPriceText = (TextView) convertView.findViewById(R.id.taxiprice);
				holder.taxiDepText = (TextView) convertView.findViewById(R.id.taxi_dep);
				holder.taxiDesText = (TextView) convertView.findViewById(R.id.taxi_des);
				holder.taxiTimeText = (TextView) convertView.findViewById(R.id.taxi_time);
				holder.taxiPsgText = (TextView) convertView.findViewById(R.id.taxipsg);
				holder.carValidTimeText = (TextView) convertView.findViewById(R.id.car_valid_time);
 
				convertView.setTag(holder);
			}else{
				// A recycled row reuses the holder from its tag, so its sections still carry the
				// previous order's visibility and text until the branches below reset them.
				holder = (OrderViewHolder) convertView.getTag();
			}

			// A missing passenger list is treated as empty, which leaves the name string empty.
			List<OrderNewInfo.Passengers> pss = bean.getPassengers();
			if(pss==null){
				pss = new ArrayList<OrderNewInfo.Passengers>();
			}
			String name = "";
			// Each passenger adds name-costCenter, then either a coloured (差旅超标) note or nothing,
			// and in both cases a <br/>. For passengers A/X and B/Y with only B flagged, this
			// builds A-X<br/>B-Y<font ...>(差旅超标)</font><br/>.
			for (int i = 0; i < pss.size(); i++) {
				OrderNewInfo.Passengers p = pss.get(i);
				name = name + p.getPsgName() + "-" + p.getCostCenter();
				if ("Y".equals(p.getIsRuleOver())) {
					// The font colour is read from the textColor string resource and placed into
					// the HTML as it stands.
					name = name + "<font color='"
							+ context.getString(R.string.textColor)
							+ "'>(差旅超标)</font><br/>";
				} else {
					name = name + "<br/>";
				}
			}
			// drop the trailing "<br/>"
			if (name.length() > 5) {
				// Five is the length of <br/>. Any non-empty passenger list gives at least six
				// characters, since "-" plus <br/> is already six, so the check only skips the
				// empty string. The example above trims to A-X<br/>B-Y<font ...>(差旅超标)</font>.
				name = name.substring(0, name.length() - 5);
			}

			// Only F selects the flight section; every other type falls to the else branch, where
			// H, T, Q and Z are checked in turn. A type matching none of them changes no view, so
			// the row keeps what the layout or a previous order left.
			if (bean.getType().equals("F")) {
				// Flight status text is looked up in StringUtils.flightStatusNames by the order
				// status.
				holder.statusText.setText(StringUtils.flightStatusNames.get(bean
						.getOrderStatus()));
				holder.validTimeText.setText(bean.getYXDate());
				holder.priceText.setText("￥" + bean.getPaymentPrice());
				holder.saveText.setText("节约:￥" + bean.getSavePrice());
				holder.cityText.setText(bean.getBoardPointName() + "-"
						+ bean.getOffPointName());
				holder.startAirportText.setText(bean.getBoardPointAirPortName()
						+ bean.getBoardPointAT());
				holder.stopAirportText.setText(bean.getOffPointAirPortName()
						+ bean.getOffPointAT());
				// substring(5) drops the first five characters, so a yyyy-MM-dd value shows as
				// MM-dd.
				holder.startDateText.setText(bean.getDepartureDate().substring(
						5));
				holder.startTimeText.setText(bean.getDepartureTime());
				holder.stopTimeText.setText(bean.getArriveTime());
				holder.flightNoText.setText(bean.getFlightNO());
				  holder.nameText.setText(Html.fromHtml(name)); 

				holder.negotiatedPriceText.setText(bean.getPreiumReason());
				// The tag is both shown and hidden explicitly, so a recycled row never keeps the
				// previous order's tag.
				if (bean.getISXY().equals("Y")) {
					holder.agreementGoText.setVisibility(View.VISIBLE);
					holder.agreementGoText.setText("协议");
				} else {
					holder.agreementGoText.setVisibility(View.GONE);
				}

				// OW hides the return-flight block, while RT shows it and fills it from the
				// ...Back fields. Any other trip type leaves tripTypeText and the return block as
				// they were.
				if (bean.getTripType().equals("OW")) {
					// 单程
					holder.tripTypeText.setText("（单程）");
					holder.roundTripLayout.setVisibility(View.GONE);
				} else if (bean.getTripType().equals("RT")) {
					// 往返
					holder.tripTypeText.setText("（往返）");
					holder.roundTripLayout.setVisibility(View.VISIBLE);
					holder.startAirportBackText.setText(bean
							.getBoardPointAirPortNameBack()
							+ bean.getBoardPointATBack());
					holder.stopAirportBackText.setText(bean
							.getOffPointAirPortNameBack()
							+ bean.getOffPointATBack());
					holder.startDateBackText.setText(bean
							.getDepartureDateBack().substring(5));
					holder.startTimeBackText.setText(bean
							.getDepartureTimeBack());
					holder.stopTimeBackText.setText(bean.getArriveTimeBack());
					holder.flightNoBackText.setText(bean.getFlightNOBack());
					// The return tag follows ISXYBack on its own, whatever the outbound flag is.
					if (bean.getISXYBack().equals("Y")) {
						holder.agreementBackText.setVisibility(View.VISIBLE);
						holder.agreementBackText.setText("协议");
					} else {
						holder.agreementBackText.setVisibility(View.GONE);
					}
				}
				// A flight row shows the ticket section and hides the hotel, train, visa and taxi
				// sections, because the row may have been recycled from another type.
				holder.ticketLayout.setVisibility(View.VISIBLE);
				holder.hotelLayout.setVisibility(View.GONE);
				holder.trainLayout.setVisibility(View.GONE);
				holder.visaLayout.setVisibility(View.GONE);
				holder.taxiLayout.setVisibility(View.GONE);
			} else {
				// Hotel status names come from StringUtils.hotelStatusNames, while the sections
				// below use ApiConstants maps.
				if (bean.getType().equals("H")) {
					holder.hotelStatusText.setText(StringUtils.hotelStatusNames
							.get(bean.getOrderStatus()));
					holder.hotelPriceText.setText("￥" + bean.getPaymentPrice());
					holder.hotelNameText.setText(bean.getHotelName());
                    holder.hotelAddressText.setText(bean.getHotelAddress());
					// Joins stay dates, night count and room count; 2 nights and 1 room end the
					// text in 2晚/1间.
					holder.hotelOtherText.setText(bean.getHotelArrivalDate()
							+ " 至 " + bean.getHotelDepartureDate() + "  "
							+ bean.getHotelInDays() + "晚/"
							+ bean.getHotelRoomNums() + "间");
					holder.hotelPsgText.setText(Html.fromHtml(name));

					holder.ticketLayout.setVisibility(View.GONE);
					holder.hotelLayout.setVisibility(View.VISIBLE);
					holder.trainLayout.setVisibility(View.GONE);
					holder.visaLayout.setVisibility(View.GONE);
					holder.taxiLayout.setVisibility(View.GONE);
                } else if (bean.getType().equals("T")) {// 火车票
                    holder.ticketLayout.setVisibility(View.GONE);
                    holder.hotelLayout.setVisibility(View.GONE);
                    holder.trainLayout.setVisibility(View.VISIBLE);
                    holder.visaLayout.setVisibility(View.GONE);
                    holder.taxiLayout.setVisibility(View.GONE);
                    // Train status names come from ApiConstants.orderStatusNames. The price here
                    // is prefixed with the moneytag string, whereas flight and hotel rows use a
                    // literal ￥.
                    holder.trainStatusText.setText(ApiConstants.orderStatusNames
                            .get(bean.getOrderStatus()));
                    holder.trainPriceText.setText(context
                            .getString(R.string.moneytag) + bean.getPaymentPrice());
                    holder.trainLineInfoText.setText(bean.getTrainCode() + " "
                            + bean.getTrainCodeName());
                    holder.trainStartText.setText(bean.getFromStation());
                    holder.stopLineInfoText.setText(bean.getToStation());
                    // A missing date, or one of five characters or fewer, shows as empty text
                    // instead of being cut. A longer value loses its first five characters, as in
                    // the flight branch.
                    if (bean.getTrainDate() != null
                            && bean.getTrainDate().length() > 5) {
                        holder.trainStartDateText.setText(bean.getTrainDate()
                                .substring(5));
                    } else {
                        holder.trainStartDateText.setText("");
                    }
                    holder.trainStartTimeText.setText(bean.getFromTime());
                    if (bean.getToDate() != null && bean.getToDate().length() > 5) {
                        holder.trainStopDateText.setText(bean.getToDate().substring(5));
                    } else {
                        holder.trainStopDateText.setText("");
                    }
                    holder.trainStopTimeText.setText(bean.getToTime());
                    holder.trainPsgText.setText(Html.fromHtml(name));

                } else if (bean.getType().equals("Q")) {// 签证
                    // Visa orders look up their status in ApiConstants.ticketStatusNames.
                    holder.ticketLayout.setVisibility(View.GONE);
                    holder.hotelLayout.setVisibility(View.GONE);
                    holder.trainLayout.setVisibility(View.GONE);
                    holder.visaLayout.setVisibility(View.VISIBLE);
                    holder.taxiLayout.setVisibility(View.GONE);
                    holder.visaStatusText.setText(ApiConstants.ticketStatusNames
                            .get(bean.getOrderStatus()));
                    holder.visaPriceText.setText(context
                            .getString(R.string.moneytag) + bean.getPaymentPrice());
                    holder.visaNameText.setText(bean.getVisaName());

                    holder.visaDateText.setText(bean.getBeginDate() + "至"
                            + bean.getEndDate());
                    // Shows success and failure counts side by side; 3 and 1 give 出签成功（3）
                    // 出签失败（1）.
                    holder.visaProcessText.setText("出签成功（" + bean.getSucceedCount()
                            + "）  出签失败（" + bean.getFailedCount() + "）");
                    holder.visaPsgText.setText(Html.fromHtml(name));
				}else if (bean.getType().equals("Z")){
                    holder.ticketLayout.setVisibility(View.GONE);
                    holder.hotelLayout.setVisibility(View.GONE);
                    holder.trainLayout.setVisibility(View.GONE);
                    holder.taxiLayout.setVisibility(View.VISIBLE);
                    holder.visaLayout.setVisibility(View.GONE);
					holder.taxiStatusText.setText(ApiConstants.trainStatusNames
							.get(bean.getOrderStatus()));
					holder.taxiPriceText.setText(context
							.getString(R.string.moneytag) + bean.getPaymentPrice());
					holder.taxiDepText.setText(bean.getRtStartAddress());
					holder.taxiDesText.setText(bean.getRtEndAddress());
					holder.taxiTimeText.setText(bean.getRtDepartureTime());
					holder.taxiPsgText.setText(bean.getRentPsgInfo());
					holder.carValidTimeText.setText(bean.getYxTime());
                }
			}
		}
		// Returns the bound row, or convertView unchanged when position was out of range.
		return convertView;
	}

}
