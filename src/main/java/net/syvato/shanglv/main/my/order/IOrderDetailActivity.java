/*
 * Shows one international flight order and lets the user act on it. initView binds the views and
 * sends an empty message to a Handler built on OrderDetailMessageHandler; requestOrderDetail sends
 * an M_GetFlightIOrderDetail_1_0 request for the "orderNo" intent extra, and onSuccess handles the
 * reply. A reply with OrderInfo builds three list headers once, fills an OrderInfo model with
 * flights, contact and passengers, and then calls showOrderDetail. For unpaid orders it also shows
 * the bottom pay/approval bar. The shared fields order, refundRuleView, departureTgq, returnTgq
 * and flightInfoArray carry data between the JSON parsing, the header builders and the click and
 * animation helpers. Results from started activities and a "com.jintai.finish" broadcast trigger a
 * refresh or a close.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.airtickets.international.IAirPayMethodActivity;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.PassengerInfo;
import net.syvato.shanglv.main.info.TicketInfo;
import net.syvato.shanglv.main.info.TripFlightInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import app.adapter2.ApprovalStepAdapter;
import app.adapter2.PassengerAdapter;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页面
 */
public class IOrderDetailActivity extends BaseActivity implements
		View.OnClickListener, PassengerAdapter.PassengerClickListener {

	private TextView titleView;
	private TextView contactNameView, contactPhoneView, hotLineView;
	private TextView shippingSpaceView, priceView, peopleNumView,
			otherPriceView;
	private TextView ticketPriceView, ticketNumView, otherNumView;
	TextView tgqTextView;
	private LinearLayout summaryLayout;
	LinearLayout priceDetailLayout, priceDetailBgLayout, endorseBgLayout;
	private Button submitButton;
	ImageView showPriceDetailImage;
	public static final String ORDER_KEY = "order";
	public static final String ORDERS_KEY = "orders";
	ScrollView scrollView;
	private TextView servicePriceView;// 服务费
	private TextView serviceNumView;// 服务费数量
	RelativeLayout titleLeftLayout;
	private TextView refundRuleView;
	String departureTgq = null;
	String returnTgq = null;
	JSONArray passengerInfoArray = new JSONArray();
	private List<PassengerInfo> passengerList = new ArrayList<PassengerInfo>();
	private ListView passengerListView = null;
	private PassengerAdapter passengerAdapter = null;
	OrderInfo order = null;
	private String orderNo;
	private LinearLayout upDownLayout;
	private LinearLayout checkLayout;
	private ImageView upDownImage;
	private ListView checkListView;
	private TextView headUserNameView, approvalNoView;

	/**
	 * Messages on this handler are handled by OrderDetailMessageHandler, which gets this activity;
	 * the same handler also runs the delayed task after a cancellation.
	 */
	private Handler handler = new Handler(new OrderDetailMessageHandler(this));


    @Override
    protected int getLayoutId() {
        return R.layout.activity_i_order_detail;
    }

    /**
     * Binds the views first, so every field used by later callbacks exists, then sends message 0
     * to the handler.
     */
    @Override
	protected void initView() {
		showNetworkPrompt();
		handler.sendEmptyMessage(0);
	}

	/**
	 * Looks up and wires every view in the activity layout. It also registers for the
	 * "com.jintai.finish" broadcast that onBroadcastReceived handles. The scroll view starts
	 * INVISIBLE and only becomes visible in showOrderDetail, so an empty page is not shown while
	 * the request is pending.
	 */
	private void showNetworkPrompt() {
		super.registerActions(new String[] { "com.jintai.finish" });
		checkLayout = (LinearLayout) findViewById(R.id.layout_check);
		upDownLayout = (LinearLayout) findViewById(R.id.layout_up_down);
		upDownLayout.setOnClickListener(this);
		upDownImage = (ImageView) findViewById(R.id.img_up_down);
		this.headUserNameView = (TextView) findViewById(R.id.headusername);
		this.approvalNoView = (TextView) findViewById(R.id.approvalNo);
		this.checkListView = (ListView) findViewById(R.id.lsv_check);

		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new OrderDetailCloseClickListener(this));
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		scrollView.setVisibility(ScrollView.INVISIBLE);
		contactNameView = (TextView) findViewById(R.id.contact_name);
		contactPhoneView = (TextView) findViewById(R.id.contact_phone);
		hotLineView = (TextView) findViewById(R.id.hot_line);
		hotLineView.setText(getString(R.string.hot_line)
				+ AppConstants.servicePhone);
		hotLineView.setOnClickListener(new HotLineClickListener(this));
		titleView = (TextView) findViewById(R.id.title_middle);
		titleView.setText(R.string.orders_detail);
		passengerListView = (ListView) findViewById(R.id.lsv_passengers);
		passengerAdapter = new PassengerAdapter(this, passengerList);
		passengerAdapter.setOnTicketClickListener(this);
		endorseBgLayout = (LinearLayout) findViewById(R.id.endorse_bg);
		endorseBgLayout.setOnClickListener(this);
		tgqTextView = (TextView) findViewById(R.id.tgq_text);
	}

	/**
	 * Builds the order summary header: order number, payment price, service fee, and refund
	 * amounts when they apply. It also assigns refundRuleView, which the passenger loop in
	 * onSuccess later shows when IsRuleOver is "Y". Each getString throws JSONException if its key
	 * is missing, and that exception propagates to onSuccess's catch.
	 */
	private View buildOrderHeadView(JSONObject order) throws JSONException {
		View v = LayoutInflater.from(this).inflate(
				R.layout.activity_i_order_detail_head, null, false);

		refundRuleView = (TextView) v.findViewById(R.id.txt_showbz);

		refundRuleView.setOnClickListener(new PassengerSelectClickListener(this));
		TextView btnOrder = (TextView) v.findViewById(R.id.btn_order);

		// The action button shows refund text when IsAllowRefund is "Y". For status NW or WS it
		// keeps its layout text and stays visible. Every other status hides it.
		if (!StringUtils.isNullOrEmpty(order.getString("IsAllowRefund"))
				&& order.getString("IsAllowRefund").equals("Y")) {
			btnOrder.setText(getString(R.string.refund_order));
			btnOrder.setVisibility(View.VISIBLE);
		} else if (order.getString("OrderStatus").equals("NW")
				|| order.getString("OrderStatus").equals("WS")) {
			btnOrder.setVisibility(View.VISIBLE);
		} else {
			btnOrder.setVisibility(View.GONE);
		}

		TextView tvOrderPrice, tvRefund, tvTP, tvOrderNo, tvService;
		tvOrderPrice = (TextView) v.findViewById(R.id.order_price);
		tvRefund = (TextView) v.findViewById(R.id.refund_price);
		tvTP = (TextView) v.findViewById(R.id.tp_price);
		LinearLayout refundLayout = (LinearLayout) v.findViewById(R.id.li_refund);
		tvOrderNo = (TextView) v.findViewById(R.id.orderno);
		tvService = (TextView) v.findViewById(R.id.service_price);

		tvOrderPrice.setText(getString(R.string.moneytag)
				+ order.getString("PaymentPrice"));
		tvService.setText(getString(R.string.moneytag)
				+ order.getString("SumCounterFee"));
		// The refund and TP prices only show for status TP with a non-empty RefundPrice. In every
		// other case the whole li_refund row is hidden.
		if (!StringUtils.isNullOrEmpty(order.getString("RefundPrice"))
				&& order.getString("OrderStatus").equals("TP")) {
			tvRefund.setText(getString(R.string.moneytag)
					+ order.getString("RefundPrice"));
			tvTP.setText(getString(R.string.moneytag)
					+ order.getString("TPPrcie"));
		} else {
			refundLayout.setVisibility(View.GONE);
		}

		tvOrderNo.setText(order.getString("OrderNo"));
		// The listener gets the raw order JSON and the button itself, so it can read the order
		// fields and the button's current text.
		btnOrder.setOnClickListener(new OrderActionClickListener(this, order, btnOrder));
		return v;
	}

	/**
	 * Builds the itinerary header with an outbound block and an optional return block. Each block
	 * lists its segments via buildSegmentView inside a collapsible container. When rtFlight is
	 * null or empty, the return block and the tv_img_ow view are hidden. owFlight is expected to
	 * hold DepartureDate and similar keys; an empty object makes getString throw.
	 */
	private View buildFlightHeaderView(JSONObject owFlight, JSONObject rtFlight) throws JSONException {
		View v = LayoutInflater.from(this).inflate(
				R.layout.activity_i_more_space_head, null, false);
		JSONArray jaFlight;
		if (owFlight != null) {
			TextView tvDate = (TextView) v.findViewById(R.id.tv_date_ow);
			String date = owFlight.getString("DepartureDate");
			// DepartureDate has the yyyy-MM-dd shape used by the parser below, so dropping the
			// first 5 characters keeps only month and day. A 10-character date becomes its last 5
			// characters.
			if (date.length() > 5) {
				date = date.substring(5);
			}
			tvDate.setText(date);
			TextView tvWeek = (TextView) v.findViewById(R.id.tv_week_ow);
			tvWeek.setText(PriceFormatter.getWeekdayName(owFlight.getString("DepartureDate"), this));
			TextView tvPort = (TextView) v.findViewById(R.id.tv_port_ow);
			tvPort.setText(owFlight.getString("BoardPointName") + "-"
					+ owFlight.getString("OffPointName"));
			TextView tvTimelong = (TextView) v.findViewById(R.id.tv_timelong_ow);
			tvTimelong.setText(owFlight.getString("TimeSpan"));

			final LinearLayout laItem = (LinearLayout) v
					.findViewById(R.id.ll_ow_item);
			final ImageView imgDown = (ImageView) v
					.findViewById(R.id.img_drop_down_ow);
			// The arrow picks its drawable from the container's current visibility, so the icon
			// matches the layout's initial state before any click.
			if (laItem.getVisibility() == View.GONE) {
				imgDown.setBackgroundResource(R.drawable.arrow_b_time);
			} else {
				imgDown.setBackgroundResource(R.drawable.arrow_a_time);
			}
			imgDown.setOnClickListener(new ToggleDetailClickListener(this, laItem, imgDown));

			jaFlight = owFlight.getJSONArray("FlightInfos");
			for (int i = 0; i < jaFlight.length(); i++) {
				String tag = "";
				// From the second segment on, a "+N天" tag marks departures on a later day than the
				// previous arrival. For example, an arrival on one day and a departure two days
				// later gives daysBetween 2 and the tag "+2天". A difference of 0 or less leaves
				// the tag empty.
				if (i > 0) {
					int betweenDays = DateUtils.daysBetween(jaFlight
							.getJSONObject(i - 1).getString("ArriveDate"),
							jaFlight.getJSONObject(i).getString(
									"DepartureDate"));
					if (betweenDays > 0) {
						tag = "+" + betweenDays + "天";
					}
				}
				View newView = buildSegmentView(jaFlight.getJSONObject(i), i,
						jaFlight.length(), tag);
				// The first segment has no layover before it, so its stay-time row is hidden.
				// Later segments show transit and stay time.
				if (i == 0) {
					newView.findViewById(R.id.rl_staytime).setVisibility(
							View.GONE);
				} else {
					TextView tvTransit = (TextView) newView
							.findViewById(R.id.tv_transit);
					// getString returns the text "null" for a JSON null value, so that string is
					// excluded along with the empty string.
					if (jaFlight.getJSONObject(i).getString("Transit") != null
							&& !jaFlight.getJSONObject(i).getString("Transit")
									.equals("")
							&& !jaFlight.getJSONObject(i).getString("Transit")
									.equals("null")) {
						tvTransit.setText("经停"
								+ jaFlight.getJSONObject(i).getString("Transit"));
					}
					TextView tvStayTime = (TextView) newView
							.findViewById(R.id.tv_staytime);
					String sLastTime = jaFlight.getJSONObject(i).getString(
							"DepartureDate")
							+ " "
							+ jaFlight.getJSONObject(i)
									.getString("DepartureTime");
					String sNowTime = jaFlight.getJSONObject(i - 1).getString(
							"ArriveDate")
							+ " "
							+ jaFlight.getJSONObject(i - 1).getString(
									"ArriveTime");
					// Layover length is this segment's departure minus the previous segment's
					// arrival, formatted as hours and minutes. For example, an arrival at 08:30
					// and a departure at 11:15 on the same day give 9900 s, which is 165 min,
					// shown as "2h45m". If either timestamp fails to parse, the text is blank.
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					Date begin;
					try {
						begin = sdf.parse(sLastTime);
						Date end = sdf.parse(sNowTime);
						long between = (begin.getTime() - end.getTime()) / 1000;// 除以1000是为了转换成秒

						long min = between / 60;
						long hour = min / 60;
						min = min % 60;
						String sTime = hour + "h" + min + "m";
						tvStayTime.setText(sTime);

					} catch (ParseException e) {
						tvStayTime.setText("");
					}

				}

				// Only the last segment in a leg shows the bottom separator line.
				if (i == jaFlight.length() - 1) {
					newView.findViewById(R.id.ll_bottom_line).setVisibility(
							View.VISIBLE);
				}
				laItem.addView(newView);
			}
		}
		// The return leg repeats the outbound logic on the _rt views and uses its own toggle
		// listener type.
		if (rtFlight != null && rtFlight.length() != 0) {
			TextView tvDate = (TextView) v.findViewById(R.id.tv_date_rt);
			String date = rtFlight.getString("DepartureDate");
			if (date.length() > 5) {
				date = date.substring(5);
			}
			tvDate.setText(date);
			TextView tvWeek = (TextView) v.findViewById(R.id.tv_week_rt);
			tvWeek.setText(PriceFormatter.getWeekdayName(rtFlight.getString("DepartureDate"), this));
			TextView tvPort = (TextView) v.findViewById(R.id.tv_port_rt);
			tvPort.setText(rtFlight.getString("BoardPointName") + "-"
					+ rtFlight.getString("OffPointName"));
			TextView tvTimelong = (TextView) v.findViewById(R.id.tv_timelong_rt);
			tvTimelong.setText(rtFlight.getString("TimeSpan"));

			final LinearLayout laItem = (LinearLayout) v
					.findViewById(R.id.ll_rt_item);

			final ImageView imgDown = (ImageView) v
					.findViewById(R.id.img_drop_down_rt);
			if (laItem.getVisibility() == View.GONE) {
				imgDown.setBackgroundResource(R.drawable.arrow_b_time);
			} else {
				imgDown.setBackgroundResource(R.drawable.arrow_a_time);
			}
			imgDown.setOnClickListener(new ToggleSectionClickListener(this, laItem, imgDown));

			jaFlight = rtFlight.getJSONArray("FlightInfos");
			for (int i = 0; i < jaFlight.length(); i++) {
				String tag = "";
				if (i > 0) {
					int betweenDays = DateUtils.daysBetween(jaFlight
							.getJSONObject(i - 1).getString("ArriveDate"),
							jaFlight.getJSONObject(i).getString(
									"DepartureDate"));
					if (betweenDays > 0) {
						tag = "+" + betweenDays + "天";
					}
				}
				View newView = buildSegmentView(jaFlight.getJSONObject(i), i,
						jaFlight.length(), tag);
				if (i == 0) {
					newView.findViewById(R.id.rl_staytime).setVisibility(
							View.GONE);
				} else {
					TextView tvTransit = (TextView) newView
							.findViewById(R.id.tv_transit);
					if (jaFlight.getJSONObject(i).getString("Transit") != null
							&& !jaFlight.getJSONObject(i).getString("Transit")
									.equals("")
							&& !jaFlight.getJSONObject(i).getString("Transit")
									.equals("null")) {
						tvTransit.setText("经停"
								+ jaFlight.getJSONObject(i).getString("Transit"));
					}
					TextView tvStayTime = (TextView) newView
							.findViewById(R.id.tv_staytime);
					String sLastTime = jaFlight.getJSONObject(i).getString(
							"DepartureDate")
							+ " "
							+ jaFlight.getJSONObject(i)
									.getString("DepartureTime");
					String sNowTime = jaFlight.getJSONObject(i - 1).getString(
							"ArriveDate")
							+ " "
							+ jaFlight.getJSONObject(i - 1).getString(
									"ArriveTime");
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					Date begin;
					try {
						begin = sdf.parse(sLastTime);
						Date end = sdf.parse(sNowTime);
						long between = (begin.getTime() - end.getTime()) / 1000;// 除以1000是为了转换成秒

						long min = between / 60;
						long hour = min / 60;
						min = min % 60;
						String sTime = hour + "h" + min + "m";
						tvStayTime.setText(sTime);

					} catch (ParseException e) {
						tvStayTime.setText("");
					}

				}

				if (i == jaFlight.length() - 1) {
					newView.findViewById(R.id.ll_bottom_line).setVisibility(
							View.VISIBLE);
				}
				laItem.addView(newView);
			}
		} else {
			v.findViewById(R.id.ll_rt).setVisibility(View.GONE);
			v.findViewById(R.id.tv_img_ow).setVisibility(View.GONE);
		}
		return v;
	}

	/**
	 * Inflates one flight segment row. The date parameter is the "+N天" day-change tag computed by
	 * the caller relative to the previous segment. tv_plus_two separately marks a segment that
	 * lands on a later day than it departs.
	 */
	private View buildSegmentView(JSONObject segment, int index, int totalCount, String date) throws JSONException {
		View vItem = LayoutInflater.from(this).inflate(
				R.layout.activity_i_more_space_head_item, null, false);
		TextView tv = (TextView) vItem.findViewById(R.id.tv_plus_one);
		tv.setText(date);
		TextView tv2 = (TextView) vItem.findViewById(R.id.tv_plus_two);
		int betweenDays = DateUtils.daysBetween(
				segment.getString("DepartureDate"),
				segment.getString("ArriveDate"));
		if (betweenDays > 0) {
			tv2.setText("+" + betweenDays + "天");
		}
		ImageView imgVertical = (ImageView) vItem
				.findViewById(R.id.img_vertical);
		// Picks the vertical connector drawable by position. A single segment uses _1. With
		// several segments, the first uses _3, the last uses _2, and middle ones use _1. For
		// example, three segments get _3, _1, _2.
		if (totalCount == 1) {
			imgVertical.setBackgroundResource(R.drawable.line_gray_gjwf_1);
		} else {
			if (index == 0) {
				imgVertical.setBackgroundResource(R.drawable.line_gray_gjwf_3);
			} else {
				if (index == totalCount - 1) {
					imgVertical
							.setBackgroundResource(R.drawable.line_gray_gjwf_2);
				} else {
					imgVertical
							.setBackgroundResource(R.drawable.line_gray_gjwf_1);
				}
			}
		}

		TextView tvStartTime = (TextView) vItem.findViewById(R.id.tv_starttime);
		tvStartTime.setText(segment.getString("DepartureTime"));
		TextView tvStopTime = (TextView) vItem.findViewById(R.id.tv_stoptime);
		tvStopTime.setText(segment.getString("ArriveTime"));
		TextView tvStartAirport = (TextView) vItem
				.findViewById(R.id.tv_startairport);
		tvStartAirport.setText(segment.getString("BoardPointAirPortName")
				+ segment.getString("BoardPointAT"));
		TextView tvTimeLong = (TextView) vItem.findViewById(R.id.tv_timelong);
		tvTimeLong.setText(segment.getString("TimeSpan"));
		TextView tvStopAirport = (TextView) vItem
				.findViewById(R.id.tv_stopairport);
		tvStopAirport.setText(segment.getString("OffPointAirPortName")
				+ segment.getString("OffPointAT"));
		ImageView imgAirtag = (ImageView) vItem.findViewById(R.id.img_airtag);
		// The logo file name is AppConstants.airlineLogoUrl, then the carrier code, then ".png". The
		// donghang drawable is the fallback.
		ImageLoader.display(AppConstants.airlineLogoUrl + segment.getString("CarrierCode") + ".png",
				imgAirtag, R.drawable.donghang);
		TextView tvHangsi = (TextView) vItem.findViewById(R.id.tv_hangsi);
		tvHangsi.setText(segment.getString("CarrierName"));
		TextView tvFlightNo = (TextView) vItem.findViewById(R.id.tv_flightno);
		tvFlightNo.setText(segment.getString("FlightNO"));
		TextView tvModels = (TextView) vItem.findViewById(R.id.tv_models);
		tvModels.setText(segment.getString("Aircraft"));
		return vItem;
	}

	/**
	 * Fills the parts of the page that come from the parsed order model. It then reveals the
	 * scroll view and hands the passengers to the adapter. The pay/approval bar only appears for
	 * status NW or WS. It does nothing when order is still null.
	 */
	private void showOrderDetail() {
		if (order != null) {
			titleView
					.setText(getString(R.string.orders_detail)
							+ StringUtils.getOrderStatusText(order
									.getOrderStatus()));
			if (!StringUtils.isNullOrEmpty(order.getRefundPrice())
					&& !order.getOrderStatus().equals("TP")) {
				if (order.getOrderStatus().equals("HP")) {
				} else {
				}
			}
			contactNameView.setText(order.getContactName());
			contactPhoneView.setText(order.getContactMobile());
			// post queues the runnable on the view's message queue, so it runs after the current
			// pass, once the view has been made visible on the next line.
			scrollView.post(new OrderDetailScrollToTopRunnable(this));
			scrollView.setVisibility(ScrollView.VISIBLE);

			passengerAdapter.setPassengers(order.getPassengers());
			// The passenger list sits inside a ScrollView, so its height is recalculated after the
			// data changes.
			ListViewUtil.setListViewHeight(passengerListView);
			if (order.getOrderStatus().equals("NW")
					|| order.getOrderStatus().equals("WS")) {
				showSummaryPanel();
			}
		}
	}

	/**
	 * Reads the order number from the launching intent every time, so repeated calls, such as from
	 * onActivityResult, refetch the same order. The reply arrives in onSuccess.
	 */
	final void requestOrderDetail() {
		try {
			Intent intent = getIntent();
			orderNo = intent.getStringExtra("orderNo");

			JSONObject request = new JSONObject();
			request.put("xmlrootnode", "M_GetFlightIOrderDetail_1_0");
			request.put("OrderNO", orderNo);
			getApiClient().sendRequest(this, request);
		} catch (Exception e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	/**
	 * Collects the segments of every leg in response order. It is appended to on each OrderInfo
	 * reply and never cleared here.
	 */
	JSONArray flightInfoArray = new JSONArray();

	/**
	 * Dispatches on the top-level key of the reply. OrderInfo is a detail reply, OrderNo is a
	 * cancellation reply, and M_ErrorInfo_1_0 is a server error whose Content is shown in a toast.
	 * Any exception during parsing closes the loading popup and is logged, which leaves the page
	 * as it was.
	 */
	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			dismissPop();
			if (response.has("OrderInfo")) {
				/************* fill order head *********************/
				JSONObject jsonobj = response.getJSONObject("OrderInfo");
				JSONArray jaFlights = jsonobj.getJSONArray("FlightList");

				// Legs with FlightType "G" become the outbound leg; every other leg becomes the
				// return leg. If several legs share a type, the last one wins for the header,
				// while all of their segments still go into flightInfoArray. owFlight starts as an
				// empty object, so a reply with no "G" leg fails in buildFlightHeaderView.
				JSONObject owFlight = new JSONObject(), rtFlight = null;
				for (int i = 0; i < jaFlights.length(); i++) {
					if (jaFlights.getJSONObject(i).getString("FlightType")
							.equals("G")) {
						owFlight = jaFlights.getJSONObject(i);
						JSONArray jaFlight = owFlight.getJSONArray("FlightInfos");
						for(int j=0;j<jaFlight.length();j++){
							flightInfoArray.put(jaFlight.get(j));
						}
					} else {
						rtFlight = jaFlights.getJSONObject(i);
						JSONArray jaFlight = rtFlight.getJSONArray("FlightInfos");
						for(int j=0;j<jaFlight.length();j++){
							flightInfoArray.put(jaFlight.get(j));
						}
					}
				}
				// Headers are added only on the first reply, which is detected by the list having
				// no adapter yet. A refetch therefore does not stack duplicate headers. They are
				// added before setAdapter, which older ListView versions require.
				// buildOrderHeadView runs here before the passenger loop below uses
				// refundRuleView.
				if (passengerListView.getAdapter() == null) {
					View v2 = buildFlightHeaderView(owFlight, rtFlight);
					passengerListView.addHeaderView(v2);
					View v3 = buildFillOrderHead(jsonobj);
					passengerListView.addHeaderView(v3);
					View v4 = buildOrderHeadView(jsonobj);
					passengerListView.addHeaderView(v4);
					passengerListView.setAdapter(passengerAdapter);
				}
				/*************** fill order detail information *****************/
				JSONObject jso = response.getJSONObject("OrderInfo");
				order = new OrderInfo();
				order.setServiceFee(CommonUtils.getJsonString(jso, "SumCounterFee"));
				order.setOrderNO(jso.getString("OrderNo"));
				order.setPublicOrPriveate(jso.getString("PublicOrPriveate"));
				order.setIsDomc(jso.getString("IsDomc"));
				order.setOrderStatus(jso.getString("OrderStatus"));
				// PaymentPrice is truncated, not rounded, to a whole number. For example, 1234.9
				// is stored as "1234".
				Double paymentPrice = jso.getDouble("PaymentPrice");
				order.setPaymentPrice(paymentPrice.intValue() + "");
				order.setTripType(jso.getString("TripType"));
				order.setPreiumReason(jso.getString("PremiumReason"));
				order.setOrdertype(jso.getString("Ordertype"));
				order.setRefundPrice(jso.getString("RefundPrice"));
				order.setTPPrcie(jso.getString("TPPrcie"));
				order.setIsCheck(jso.getString("IsCheck"));
				order.setIsAllowRefund(jso.getString("IsAllowRefund"));
				order.setTaxPrice(jso.getString("TaxPrice"));
				order.setFarePrice(jso.getString("FarePrice"));
				order.setPsgCount(jso.getString("PsgCount"));
				order.setRefundMark(jso.getString("RefundMark"));

				JSONArray jarr = jso.getJSONArray("FlightList");
				List<TripFlightInfo> flightInfos = new ArrayList<TripFlightInfo>();
				order.setFlightInfos(flightInfos);
				// Each leg is summarised as one TripFlightInfo. Departure fields, carrier, flight
				// number, aircraft and TGQ come from the leg's first segment, and arrival fields
				// come from its last segment. A leg with an empty FlightInfos array makes
				// getJSONObject(0) throw.
				for (int i = 0; i < jarr.length(); i++) {
					JSONObject flightJsonObject = jarr.getJSONObject(i);
					TripFlightInfo flightInfo = new TripFlightInfo();
					flightInfo.setFlightType(flightJsonObject
							.getString("FlightType"));
					flightInfo.setCarrierName(flightJsonObject
							.getJSONArray("FlightInfos").getJSONObject(0)
							.getString("CarrierName"));
					
					flightInfo.setBoardPoint(flightJsonObject
							.getJSONArray("FlightInfos").getJSONObject(0)
							.getString("BoardPoint"));
					flightInfo.setBoardPointName(flightJsonObject
							.getString("BoardPointName"));
					flightInfo.setBoardPointAirPortName(flightJsonObject
							.getJSONArray("FlightInfos").getJSONObject(0)
							.getString("BoardPointAirPortName"));
					flightInfo.setBoardPointAT(flightJsonObject
							.getJSONArray("FlightInfos").getJSONObject(0)
							.getString("BoardPointAT"));
					flightInfo.setDepartureDate(flightJsonObject
							.getJSONArray("FlightInfos").getJSONObject(0)
							.getString("DepartureDate"));
					flightInfo.setDepartureTime(flightJsonObject
							.getJSONArray("FlightInfos").getJSONObject(0)
							.getString("DepartureTime"));
					flightInfo.setOffPoint(flightJsonObject
							.getJSONArray("FlightInfos")
							.getJSONObject(
									flightJsonObject.getJSONArray("FlightInfos")
											.length() - 1).getString("OffPoint"));
					flightInfo.setOffPointName(flightJsonObject
							.getJSONArray("FlightInfos")
							.getJSONObject(
									flightJsonObject.getJSONArray("FlightInfos")
											.length() - 1)
							.getString("OffPointName"));
					flightInfo.setOffPointAirPortName(flightJsonObject
							.getJSONArray("FlightInfos")
							.getJSONObject(
									flightJsonObject.getJSONArray("FlightInfos")
											.length() - 1)
							.getString("OffPointAirPortName"));
					flightInfo.setOffPointAT(flightJsonObject
							.getJSONArray("FlightInfos")
							.getJSONObject(
									flightJsonObject.getJSONArray("FlightInfos")
											.length() - 1).getString("OffPointAT"));
					flightInfo.setArriveDate(flightJsonObject
							.getJSONArray("FlightInfos")
							.getJSONObject(
									flightJsonObject.getJSONArray("FlightInfos")
											.length() - 1)
							.getString("ArriveDate"));
					flightInfo.setArriveTime(flightJsonObject
							.getJSONArray("FlightInfos")
							.getJSONObject(
									flightJsonObject.getJSONArray("FlightInfos")
											.length() - 1)
							.getString("ArriveTime"));
					flightInfo.setFlightNO(flightJsonObject
							.getJSONArray("FlightInfos").getJSONObject(0)
							.getString("FlightNO"));
					flightInfo.setAircraft(flightJsonObject
							.getJSONArray("FlightInfos").getJSONObject(0)
							.getString("Aircraft"));
					flightInfo
							.setFlightTimeSpan(flightJsonObject
									.getString("TimeSpan"));
					flightInfo
							.setTGQ(flightJsonObject
									.getJSONArray("FlightInfos").getJSONObject(0)
									.getString("TGQ"));
					flightInfos.add(flightInfo);
				}
				JSONObject contactPerson = jso.getJSONObject("ContactPerson");
				if (contactPerson != null) {
					order.setContactName(contactPerson.getString("ContactName"));
					order.setContactMobile(contactPerson
							.getString("ContactMobile"));
				}
				// Each passenger gets exactly one TicketInfo, built from its own TicketNO and
				// TicketStatus. If any passenger has IsRuleOver "Y", the refund-rule link in the
				// order header is shown.
				passengerInfoArray = jso.getJSONArray("passengerInfo");
				for (int i = 0; i < passengerInfoArray.length(); i++) {
					JSONObject passengerJSON = passengerInfoArray
							.getJSONObject(i);
					PassengerInfo passengerInfo = new PassengerInfo();
					passengerInfo.setPsgName(passengerJSON
							.getString("PsgName"));
					passengerInfo.setPsgType(passengerJSON
							.getString("PsgType"));
					passengerInfo.setCardType(passengerJSON
							.getString("CardType"));
					passengerInfo.setCardNo(passengerJSON.getString("CardNo"));
					passengerInfo.setCostCenter(passengerJSON
							.getString("CostCenter"));
					passengerInfo.setTicketNO(passengerJSON
							.getString("TicketNO"));
					passengerInfo.setTicketStatus(passengerJSON
							.getString("TicketStatus"));
					passengerInfo.setDepartmentName(passengerJSON
							.getString("DepartmentName"));
					passengerInfo.setIsAllowRefund(passengerJSON
							.getString("IsAllowRefund"));
					passengerInfo.setPsgRefundPrice(passengerJSON
							.getString("PsgRefundPrice"));
					passengerInfo.setPsgTPPrcie(passengerJSON
							.getString("PsgTPPrcie"));
					passengerInfo.setServiceFee(CommonUtils.getJsonString(passengerJSON, "TPCounterFee"));
					if("Y".equals(CommonUtils.getJsonString(passengerJSON, "IsRuleOver"))){
						refundRuleView.setVisibility(View.VISIBLE);
					}
					
					TicketInfo ticketInfo = new TicketInfo();
					ticketInfo.setTicketNO(passengerInfo.getTicketNO());
					ticketInfo.setTicketStatus(passengerInfo.getTicketStatus());
					passengerInfo.getTickets().add(ticketInfo);
					order.getPassengers().add(passengerInfo);
				}
				// VerifyType "1" shows the approval section. The approval number comes from the
				// first approval step, and all steps feed the list. An empty step list hides the
				// expand/collapse control.
				if("1".equals(CommonUtils.getJsonString(jso, "VerifyType"))){
					headUserNameView.setText(CommonUtils.getJsonString(jso, "HeadUserName"));
					checkLayout.setVisibility(View.VISIBLE);
					JSONArray ja = CommonUtils.getJsonArray(jso, "ApprovalFlowStepList");
					if(ja.length() > 0){
						JSONObject jba = CommonUtils.getArrayJsonObject(ja, 0);
						String approvalNo = CommonUtils.getJsonString(jba, "ApprovalNo");
						approvalNoView.setText(approvalNo);
						checkListView.setAdapter(new ApprovalStepAdapter(this,ja));
					}else{
						upDownLayout.setVisibility(View.GONE);
					}
				} else {
					checkLayout.setVisibility(View.GONE);
				}
				showOrderDetail();
			} else if (response.has("OrderNo")) {
				ToastPopup popup = new ToastPopup(this);
				popup.setMessage("订单取消成功！");
				popup.show(titleLeftLayout);
				// The cancellation toast stays up for 2000 ms before DismissAndFinishTask runs
				// with this activity and the popup.
				handler.postDelayed(new DismissAndFinishTask(this, popup), 2000);
			} else if (response.has("M_ErrorInfo_1_0")) {
				String message = response.getJSONObject("M_ErrorInfo_1_0").getString("Content");
				ToastPopup popup = new ToastPopup(this);
				popup.setMessage(message);
				popup.show(titleLeftLayout);
			}
		} catch (Exception e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	/**
	 * Builds the fare summary header. It also sets departureTgq from the first leg's first segment
	 * and returnTgq from the second leg, if one exists. Any exception is swallowed, so the view is
	 * still returned with whatever fields were filled before the failure.
	 */
	private View buildFillOrderHead(JSONObject orderInfo) {
		View v = LayoutInflater.from(this).inflate(
				R.layout.activity_i_fill_order_head, null, false);
		LinearLayout passengerLayout = (LinearLayout) v.findViewById(R.id.passenger);
		passengerLayout.setVisibility(View.GONE);

		try {
			TextView clsName = (TextView) v.findViewById(R.id.tv_type_shipping);
			String classCode = orderInfo.getJSONArray("FlightList")
					.getJSONObject(0).getJSONArray("FlightInfos")
					.getJSONObject(0).getString("ClassCode").trim();
			departureTgq = orderInfo.getJSONArray("FlightList").getJSONObject(0)
					.getJSONArray("FlightInfos").getJSONObject(0)
					.getString("TGQ").trim();
			if (orderInfo.getJSONArray("FlightList").length() > 1) {
				returnTgq = orderInfo.getJSONArray("FlightList")
						.getJSONObject(1).getJSONArray("FlightInfos")
						.getJSONObject(0).getString("TGQ").trim();
			}
			// The cabin label is looked up in StringUtils.cabinNames by the first segment's
			// ClassCode.
			clsName.setText(StringUtils.cabinNames.get(classCode));

			TextView backEndorse = (TextView) v.findViewById(R.id.tv_backendorse);
			backEndorse.setOnClickListener(new RouteToggleListener(this));
			TextView tvTdTag = (TextView) v.findViewById(R.id.priceshowTag);
			TextView tvTdPrice = (TextView) v
					.findViewById(R.id.tv_total_price);
			TextView tvTt = (TextView) v.findViewById(R.id.tv_taxes_and_fees);
			TextView tvTag = (TextView) v.findViewById(R.id.totalTag);
			tvTag.setText("总计");
			TextView tvTotal = (TextView) v.findViewById(R.id.tv_total);
			// 总价
			tvTotal.setText("￥"
					+ (new Double(orderInfo.getString("PaymentPrice")))
							.intValue());
			// 票价
			tvTdTag.setText("票价：");
			// The per-passenger fare and the passenger count are each truncated to int before
			// multiplying. For example, FarePrice "1234.8" with PsgCount "2" shows ￥2468. Tax is
			// computed the same way on the next statement.
			tvTdPrice.setText("￥"
					+ (new Double(orderInfo.getString("FarePrice")).intValue())
					* (new Double(orderInfo.getString("PsgCount"))).intValue());
			// 税
			tvTt.setText("￥"
					+ (new Double(orderInfo.getString("TaxPrice")).intValue())
					* (new Double(orderInfo.getString("PsgCount"))).intValue());
			TextView tvService = (TextView) v.findViewById(R.id.txt_service);
			tvService.setText("￥" + CommonUtils.getJsonString(orderInfo, "SumCounterFee"));
		} catch (Exception e) {
		}
		return v;
	}

	/**
	 * Handles the submit button, the approval list toggle and a tap on the endorse background.
	 * Clicks from other views registered here fall through the switch without effect.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit:
			goToPayOrApproval();
			break;
		case R.id.layout_up_down:
			// Toggles the approval step list and swaps the arrow icon to match the new state.
			if(checkListView.getVisibility() == View.VISIBLE){
				checkListView.setVisibility(View.GONE);
				upDownImage.setBackgroundResource(R.drawable.down);
			} else {
				checkListView.setVisibility(View.VISIBLE);
				upDownImage.setBackgroundResource(R.drawable.up);
			}
			break;
		case R.id.endorse_bg:
			hideEndorseLayout();
			break;
		}
	}

	/**
	 * Reformats refund-rule text for display. It adds a line break and an 8-space indent after
	 * each refund, endorse and endorsement heading and after every ";". Endorse and endorsement
	 * headings also get a blank line before them. Finally it indents the whole text and then
	 * removes that indent in front of the refund heading so the heading sits flush. For example,
	 * "A;B" becomes eight spaces, "A;", a line break, then eight spaces and "B".
	 */
	private String formatRefundRules(String refundRulesText) {
		refundRulesText = refundRulesText.replace(getString(R.string.refund_provisions), getString(R.string.refund_provisions) + "\r\n        ");
		refundRulesText = refundRulesText.replace(getString(R.string.endorse_provisions), "\r\n\r\n" + getString(R.string.endorse_provisions) + "\r\n        ");
		refundRulesText = refundRulesText.replace(getString(R.string.endorsement_provisions), "\r\n\r\n" + getString(R.string.endorsement_provisions) + "\r\n        ");
		refundRulesText = refundRulesText.replace(";", ";\r\n        ");
		refundRulesText = "        " + refundRulesText;
		refundRulesText = refundRulesText.replace("        " + getString(R.string.refund_provisions), getString(R.string.refund_provisions));
		Logger.debug(refundRulesText);
		return refundRulesText;
	}

	/**
	 * Sends M_CancelOrder_1_0 with an empty remark. A successful reply carries OrderNo and is
	 * handled by the OrderNo branch of onSuccess.
	 */
	public void cancelOrder(String orderNo) {
		try {
			JSONObject request = new JSONObject();
			request.put("xmlrootnode", "M_CancelOrder_1_0");
			request.put("OrderNo", orderNo);
			request.put("Remark", "");
			getApiClient().sendRequest(this, request);
		} catch (Exception e) {
			Logger.error(getClass().getName(), e.toString());
		}
	}

	/**
	 * Fades the endorse background out over 250 ms; EndorseFadeListener receives this activity to
	 * act when the animation ends.
	 */
	private void hideEndorseLayout() {
		AlphaAnimation bgAnimation = new AlphaAnimation(1f, 0);
		bgAnimation.setDuration(250);
		bgAnimation.setAnimationListener(new EndorseFadeListener(this));
		endorseBgLayout.startAnimation(bgAnimation);
	}

	/**
	 * Opens a full-screen refund-detail popup for one passenger, showing refund, TP and service
	 * amounts. When the order is loaded, it also shows the contact, phone and refund remark.
	 * Tapping the dim background runs CollapseClickListener with the popup and its two layers.
	 */
	@Override
	public void onTicketClick(PassengerInfo passengerInfo, int state, String msg) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_order_detail_refund, null);

		final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);

		TextView hotLineText = (TextView) view.findViewById(R.id.hot_line);
		TextView refundPriceText = (TextView) view.findViewById(R.id.refundprice);
		TextView tpPriceText = (TextView) view.findViewById(R.id.tpprice);
		TextView commentText = (TextView) view.findViewById(R.id.comment);
		TextView contactNameText = (TextView) view.findViewById(R.id.contact_name);
		TextView contactPhoneText = (TextView) view.findViewById(R.id.contact_phone);
		TextView servicePriceText = (TextView) view.findViewById(R.id.service_price);

		RelativeLayout bg = (RelativeLayout) view.findViewById(R.id.all);
		LinearLayout main = (LinearLayout) view.findViewById(R.id.main);
		bg.setOnClickListener(new CollapseClickListener(this, bg, main, pop));

		refundPriceText.setText(getString(R.string.moneytag) + passengerInfo.getPsgRefundPrice());
		servicePriceText.setText(getString(R.string.moneytag) + passengerInfo.getServiceFee());
		tpPriceText.setText(getString(R.string.moneytag) + passengerInfo.getPsgTPPrcie());
		
		if(order != null){
			contactNameText.setText(order.getContactName());
			contactPhoneText.setText(order.getContactMobile());
			commentText.setText(order.getRefundMark());
		}
		
		hotLineText.setText(getString(R.string.hot_line) + AppConstants.servicePhone);
		hotLineText.setOnClickListener(new HotLineClickListener(this));

		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		// A background drawable is set so that PopupWindow handles outside touches and back
		// presses, which it only does when it has a background.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setTouchInterceptor(new PopupTouchInterceptor(this));
		AlphaAnimation animation = new AlphaAnimation(0f, 1f);
		animation.setDuration(300);

		Animation mainAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
		mainAnimation.setDuration(300);

		// The popup is shown before the animations start so that both views are attached when they
		// animate. The background fades in while the panel slides up, both over 300 ms.
		pop.showAtLocation(view, Gravity.CENTER, 0, 0);
		bg.startAnimation(animation);
		main.startAnimation(mainAnimation);
	}

	/**
	 * Reverse of the popup opening: the background fades out and the panel slides down over 300
	 * ms. The popup is passed to RefundPopupDismissListener, which is attached to the panel
	 * animation.
	 */
	void dismissRefundPopup(View bg, View main, PopupWindow pop) {
		AlphaAnimation bgAnimation = new AlphaAnimation(1f, 0f);
		bgAnimation.setDuration(300);
		Animation mainAnimation = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
		mainAnimation.setDuration(300);
		mainAnimation.setAnimationListener(new RefundPopupDismissListener(this, pop));
		bg.startAnimation(bgAnimation);
		main.startAnimation(mainAnimation);
	}

	/**
	 * Hides the price-detail panel with a 250 ms fade of the background and a slide-down of the
	 * panel. It uses the fields set in showSummaryPanel, so it can only run after that method.
	 */
	final void hidePriceDetail() {
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(250);
		Animation bgAnimation = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
		bgAnimation.setDuration(250);
		bgAnimation.setAnimationListener(new PriceDetailHideListener(this));
		priceDetailBgLayout.startAnimation(animation);
		priceDetailLayout.startAnimation(bgAnimation);
	}

	/**
	 * Shows the bottom bar for an unpaid order and fills the price breakdown. Its button label
	 * follows the same branches as goToPayOrApproval. Corporate orders ("1") with status NW show
	 * 企业月结, other corporate orders show the approval text, and private orders show the go-to-pay
	 * text.
	 */
	private void showSummaryPanel() {
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		if (order.getPublicOrPriveate().equals("1")) {
			if (order.getOrderStatus() != null
					&& order.getOrderStatus().equals("NW")) {
				submitButton.setText("企业月结");
			} else {
				submitButton.setText(getString(R.string.submit_approval));
			}
		} else {
			submitButton.setText(getString(R.string.submit_go_pay));
		}
		summaryLayout = (LinearLayout) findViewById(R.id.li_1);
		summaryLayout.setVisibility(LinearLayout.VISIBLE);

		peopleNumView = (TextView) findViewById(R.id.people_num);
		peopleNumView.setText(Integer.toString(order.getPassengers().size()));

		priceView = (TextView) findViewById(R.id.price);
		priceView.setText(order.getPaymentPrice());

		shippingSpaceView = (TextView) findViewById(R.id.shipping_space);
		// With two or more legs, the first two flight numbers are joined with "-"; otherwise the
		// single leg's flight number is shown.
		if (order.getFlightInfos().size() > 1) {
			shippingSpaceView.setText(order.getFlightInfos().get(0)
					.getFlightNO()
					+ "-"
					+ order.getFlightInfos().get(1).getFlightNO());
		} else {
			shippingSpaceView
					.setText(order.getFlightInfos().get(0).getFlightNO());
		}
		// 显示价格详情
		priceDetailLayout = (LinearLayout) findViewById(R.id.price_detail);

		ticketPriceView = (TextView) findViewById(R.id.ticket_price);
		// Fare and tax are parsed as floats and formatted to one decimal in the device locale
		// before PriceFormatter.trimPrice. A non-numeric value throws NumberFormatException, which
		// reaches onSuccess's catch.
		float tempFloat = Float.parseFloat(order.getFarePrice());
		float tempFloat1 = Float.parseFloat(order.getTaxPrice());
		String ticketStr = PriceFormatter.trimPrice(String.format(
				Locale.getDefault(), "%.1f", tempFloat));
		String taxStr = PriceFormatter.trimPrice(String.format(
				Locale.getDefault(), "%.1f", tempFloat1));
		ticketPriceView.setText(getString(R.string.moneytag) + ticketStr);

		ticketNumView = (TextView) findViewById(R.id.ticket_num);
		ticketNumView.setText("x" + order.getPsgCount() + "人");

		otherPriceView = (TextView) findViewById(R.id.other_price);
		otherPriceView.setText(getString(R.string.moneytag) + taxStr);
		otherNumView = (TextView) findViewById(R.id.other_num);
		otherNumView.setText("x" + order.getPsgCount() + "人");
		// 服务费
		servicePriceView = (TextView) findViewById(R.id.txt_service_price);
		// Per-passenger service fee is the total fee divided by PsgCount, rounded half-up to 2
		// decimals. For example, 100 over 3 passengers shows 33.33. A PsgCount of "0" makes divide
		// throw ArithmeticException.
		BigDecimal uintServicePrice = new BigDecimal(order.getServiceFee())
				.divide(new BigDecimal(order.getPsgCount()), 2, BigDecimal.ROUND_HALF_UP);
		servicePriceView.setText(getString(R.string.moneytag)
				+ uintServicePrice.setScale(2, BigDecimal.ROUND_HALF_UP));

		serviceNumView = (TextView) findViewById(R.id.service_num);
		serviceNumView.setText("x" + order.getPsgCount() + "人");
		showPriceDetailImage = (ImageView) findViewById(R.id.show_price_detail);
		showPriceDetailImage.setOnClickListener(new ToggleDetailClickListener2(this));
		priceDetailBgLayout = (LinearLayout) findViewById(R.id.price_detail_bg);
		priceDetailBgLayout
				.setOnClickListener(new OrderDetailActionClickListener(this));
	}

	/**
	 * Refetches the order after any started activity returns, whatever the request or result code.
	 * This refreshes the status after a payment attempt.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		requestOrderDetail();
	}

	/**
	 * Corporate orders ("1") with status NW open the pay-method screen with tag "MP", for a result
	 * under request code 2. Other corporate orders open WaitApprovalActivity. Private orders open
	 * the pay-method screen without a tag and without waiting for a result.
	 */
	private void goToPayOrApproval() {
		if (order.getPublicOrPriveate().equals("1")) {
			if (order.getOrderStatus() != null
					&& order.getOrderStatus().equals("NW")) {
				Intent cIntent1 = new Intent(this,
						IAirPayMethodActivity.class);
				cIntent1.putExtra("OrderNO", order.getOrderNO());
				cIntent1.putExtra("tag", "MP");
				startActivityForResult(cIntent1, 2);
			} else {

				Intent cIntent = new Intent(this, WaitApprovalActivity.class);
				startActivity(cIntent);
			}
		} else {
			Intent cIntent = new Intent(this, IAirPayMethodActivity.class);
			cIntent.putExtra("OrderNO", order.getOrderNO());
			startActivity(cIntent);
		}
	}

	/**
	 * Closes the activity on the "com.jintai.finish" broadcast registered in showNetworkPrompt.
	 * The inherited startAnimation and finishAnimation values are zeroed before finish so no
	 * custom transition is used.
	 */
	@Override
	protected void onBroadcastReceived(Intent intent) {
		if (intent == null) {
			return;
		}

		String action = intent.getAction();
		if (action.equals("com.jintai.finish")) {
			startAnimation = 0;
			finishAnimation = 0;
			finish();
		}
	}
}
