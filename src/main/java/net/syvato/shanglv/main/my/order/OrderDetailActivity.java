/*
 * Shows the detail screen for one flight order and lets the user cancel it, refund it, pay for it
 * or read its change rules. initView wires the views and posts message 0 to the handler.
 * requestOrderDetail sends the detail request. onSuccess parses the reply into a fresh OrderInfo,
 * fills the approval, related-order and fee views, and then calls bindOrderInfo to copy flights,
 * prices, contact and passengers into the layout. The same onSuccess also handles the cancel reply
 * and server errors. Returning from any activity started for a result fetches the order again, and
 * the finish broadcast closes the screen.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapter2.ApprovalStepAdapter;
import app.adapter2.PassengerAdapter;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.airtickets.domestic.AirPayMethodActivity;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.PassengerInfo;
import net.syvato.shanglv.main.info.TicketInfo;
import net.syvato.shanglv.main.info.TripFlightInfo;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, PassengerAdapter.PassengerClickListener {
	
	/**
	 * Extra key under which onClick passes the Serializable OrderInfo to RefundOrderActivity.
	 */
	public static final String ORDER_KEY = "order";
	
	public static final String ORDERS_KEY = "orders";
	
	/**订单总价格*/
	private TextView orderPriceText;
	
	/**订单号*/
	private TextView orderNoText;
	
	/**联系人名称*/
	private TextView contactNameText;
	
	/**联系人电话*/
	private TextView contactPhoneText;
	

	/**热线*/
	private TextView hotLineText;
	
	/**订单按钮*/
	private TextView orderButton;
	
	/**
	 * Stays INVISIBLE from initViews until bindOrderInfo has data, so the user never sees the
	 * empty layout.
	 */
	ScrollView detailScrollView;
	
	/**退款总价格*/
	private LinearLayout refundLayout;
	/**
	 * Total refund price of the order. bindOrderInfo fills this only when the status is "TP" and
	 * RefundPrice is non-empty.
	 */
	private TextView refundPriceText;
	/**
	 * Shows the order's TPPrcie value, under the same condition as refundPriceText.
	 */
	private TextView tpPriceText;
	/**
	 * Overlay that shows the formatted change rules. Tapping it fades it out through
	 * hideEndorseLayer.
	 */
	LinearLayout endorseBgLayout;

	/**退改签规则*/
	private TextView tgqText;
	
	/** 提交按钮 */
	private Button submitButton;
	
	/** 人数 */
	private TextView peopleNumText;
	
	/** 票价总价 */
	private TextView priceText;
	
	/** 是否需要刷新 */
	boolean needsRefresh = false;
	int reorderType;
	
	
	
	
	/** 航班号 */
	private TextView flightNoText;
	
	/** 价格详情图标 */
	ImageView showPriceDetailIcon;
	
	/** 价格详情背景层 */
	LinearLayout priceDetailBgLayout;
	
	/** 价格详细布局 */
	 LinearLayout priceDetailLayout;
	 
	 /**乘机人数*/
	 private TextView ticketNumText;
	 /**票面价格*/
	 private TextView ticketPriceText;
	 /**机建价格*/
	 private TextView otherPriceText;
	 /**
	  * Passenger count shown beside the tax line, taken from PsgCount.
	  */
	 private TextView otherNumText;
	 /**
	  * Total service fee, filled in onSuccess straight from SumCounterFee rather than in
	  * bindOrderInfo.
	  */
	 private TextView  serviceFeeText;
	 /**
	  * Per-passenger service fee that initBottomBar computes from the total and PsgCount.
	  */
	 private TextView servicePriceText;
	 private TextView serviceNumText;
	 /**
	  * Total insurance amount from SumInsMoney, set in onSuccess.
	  */
	 private TextView insFeeText;
	 /**
	  * Insurance name, unit price and copy count that initBottomBar collects from the passengers.
	  */
	 private TextView insNameText;
	 private TextView insPriceText;
	 private TextView insNumText;
	 /**
	  * Made visible as soon as any passenger in the reply has IsRuleOver "Y". Its click goes to a
	  * PassengerClickListener that holds this activity.
	  */
	 private TextView showRuleOverText;
	/** 预订底部条**/
	private LinearLayout bottomLayout;
	
	/**
	 * Shown only when the order has at least two flight legs.
	 */
	private TextView goArrowText;
	
	/**审批*/
	/** 审核布局 */
	private LinearLayout checkLayout;
	/** 审核开关布局 */
	private LinearLayout checkToggleLayout;
	/** 审批单列表 */
	private ListView checkListView;
	/** 审核开关图标 */
	private ImageView checkToggleIcon;
	/** 申请人 */
	private TextView headUserNameText;
	/** 审批单号 */
	private TextView approvalNoText;
	
	/**
	 * Re-read from the launching intent's "orderNo" extra on every request, including refetches.
	 */
	private String orderNo;
	
	/** 标题左边的返回键 */
	private RelativeLayout titleLeftLayout;
	/**
	 * Reads the order-detail title followed by the formatted order status once data is bound.
	 */
	private TextView titleText;
	
	
	/**
	 * Row for the second leg. It is visible only when the order has two or more legs.
	 */
	private LinearLayout returnLine;
	/**
	 * The go* views show leg 0 of the order's flight list.
	 */
	private TextView goFlightNoText;
	private TextView goStartAirportText;
	private TextView goStartTimeText;
	private TextView goStartDateText;
	private TextView goFlightSpanText;
	private TextView goStopAirportText;
	private TextView goStopTimeText;
	private TextView goStopDateText;
	/**
	 * Opens the change rules of leg 0. It starts GONE and is shown only for the status checked in
	 * bindOrderInfo.
	 */
	private TextView goEndorseButton;
	/**
	 * The return* views show leg 1 of the flight list. Any legs past index 1 are never displayed.
	 */
	private TextView returnFlightNoText;
	private TextView returnStartAirportText;
	private TextView returnStartTimeText;
	private TextView returnStartDateText;
	private TextView returnFlightSpanText;
	private TextView returnStopAirportText;
	private TextView returnStopTimeText;
	private TextView returnStopDateText;
	/**
	 * Opens the change rules of leg 1. bindOrderInfo shows it only when a second leg exists.
	 */
	private TextView returnEndorseButton;
	
	/** 乘机人 */
	JSONArray passengerJsonArray = new JSONArray();
	/**
	 * The adapter receives this list when it is built. Parsed data reaches the adapter later
	 * through setPassengers.
	 */
	private List<PassengerInfo> passengers = new ArrayList<PassengerInfo>();
	private ListView passengerListView = null;
	private PassengerAdapter passengerAdapter = null;
	
	/** 当前订单详情 */
	private OrderInfo orderInfo = null;
	
	/**
	 * The handler is created during field initialisation, so it is bound to the main thread's
	 * looper. Its callback receives this activity. initView posts message 0 to it, and the
	 * cancel-success branch uses it to delay the toast dismissal.
	 */
	private Handler handler = new Handler(new OrderDetailMessageCallback(OrderDetailActivity.this));
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_detail_head;
	}

	@Override
	protected void initView() {
		// Registers the finish action before any view work. onBroadcastReceived handles that
		// action.
		registerActions("com.jintai.finish");
		initViews();
		// The message is queued on the main looper, so its callback runs only after initView
		// returns and every field in initViews has been set.
		handler.sendEmptyMessage(0);
	
	}

	
	/**
	 * Looks up each view of the main layout once and attaches listeners. Parts that depend on the
	 * order (return row, arrow, change buttons, order button) start hidden until bindOrderInfo
	 * decides. The submit button, bottom bar and price-detail fields are looked up only in
	 * initBottomBar, so they stay null for orders that never get the bottom bar.
	 */
	private void initViews() {
		showRuleOverText = (TextView) findViewById(R.id.txt_showbz);
		showRuleOverText.setOnClickListener(new PassengerClickListener(this));
		checkLayout = (LinearLayout) findViewById(R.id.layout_check);
		checkToggleLayout = (LinearLayout) findViewById(R.id.layout_up_down);
		checkToggleLayout.setOnClickListener(this);
		checkToggleIcon = (ImageView) findViewById(R.id.img_up_down);
		checkListView = (ListView) findViewById(R.id.lsv_check);
		headUserNameText = (TextView) findViewById(R.id.headusername);
		approvalNoText = (TextView) findViewById(R.id.approvalNo);
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		// The back area uses its own listener class, which receives this activity.
		titleLeftLayout.setOnClickListener(new OrderDetailBackListener(OrderDetailActivity.this));
		detailScrollView = (ScrollView) findViewById(R.id.scrollView1);
		// INVISIBLE rather than GONE keeps the scroll view measured while its content is empty.
		detailScrollView.setVisibility(android.view.View.INVISIBLE);
		returnLine =  (LinearLayout) findViewById(R.id.rt_line);
		returnLine.setVisibility(android.view.View.GONE);
		goArrowText = (TextView) findViewById(R.id.txt_go_img);
		goArrowText.setVisibility(android.view.View.GONE);
		goFlightNoText = (TextView) findViewById(R.id.flightno_ow);        
		goStartAirportText = (TextView) findViewById(R.id.startairport_ow);
		goStartTimeText = (TextView) findViewById(R.id.starttime_ow);
		goStartDateText = (TextView) findViewById(R.id.startdate_ow);
		goFlightSpanText = (TextView) findViewById(R.id.fligtspantime_ow);
		goStopAirportText = (TextView) findViewById(R.id.stopairport_ow);
		goStopTimeText = (TextView) findViewById(R.id.stoptime_ow);
		goStopDateText = (TextView) findViewById(R.id.stopdate_ow);
		goEndorseButton = (TextView) findViewById(R.id.tuigaiqian_ow);
		goEndorseButton.setVisibility(android.view.View.GONE);
		goEndorseButton.setOnClickListener(this);
		returnFlightNoText = (TextView) findViewById(R.id.hangsi);
		returnStartAirportText = (TextView) findViewById(R.id.startairport_rt);
		returnStartTimeText = (TextView) findViewById(R.id.starttime_rt);
		returnStartDateText = (TextView) findViewById(R.id.startdate_rt);
		returnFlightSpanText = (TextView) findViewById(R.id.fligtspantime_rt);
		returnStopAirportText = (TextView) findViewById(R.id.stopairport_rt);
		returnStopTimeText = (TextView) findViewById(R.id.stoptime_rt);
		returnStopDateText = (TextView) findViewById(R.id.stopdate_rt);
		returnEndorseButton = (TextView) findViewById(R.id.tuigaiqian_rt);
		returnEndorseButton.setVisibility(android.view.View.GONE);
		returnEndorseButton.setOnClickListener(this);
		orderPriceText = (TextView) findViewById(R.id.order_price);
		refundLayout = (LinearLayout) findViewById(R.id.li_refund);
		refundPriceText = (TextView) findViewById(R.id.refund_price);
		tpPriceText = (TextView) findViewById(R.id.tp_price);
		orderNoText = (TextView) findViewById(R.id.orderno);
		
		contactNameText = (TextView) findViewById(R.id.contact_name);
		contactPhoneText = (TextView) findViewById(R.id.contact_phone);
		hotLineText = (TextView) findViewById(R.id.hot_line);
		// The hotline label appends the shared service phone to the localized prefix. Taps on it
		// are handled by HotLineClickListener.
		hotLineText.setText(getString(R.string.hot_line) +AppConstants.servicePhone);
		hotLineText.setOnClickListener(new HotLineClickListener(OrderDetailActivity.this));
		
		orderButton = (TextView) findViewById(R.id.btn_order);
		// Hidden by default. bindOrderInfo shows it for refundable orders and for the NW and WS
		// statuses.
		orderButton.setVisibility(View.GONE);
		orderButton.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.title_middle);
		titleText.setText(R.string.orders_detail);
		
		passengerListView = (ListView) findViewById(R.id.lsv_passengers);
		// The adapter reports ticket taps back through onTicketClick.
		passengerAdapter = new PassengerAdapter(this, passengers);
		passengerAdapter.setOnTicketClickListener(this);
		passengerListView.setAdapter(passengerAdapter);
		
		endorseBgLayout = (LinearLayout) findViewById(R.id.endorse_bg);
		endorseBgLayout.setOnClickListener(this);
		tgqText = (TextView) findViewById(R.id.tgq_text);
		
		serviceFeeText = (TextView) findViewById(R.id.txt_service_fee);
		servicePriceText = (TextView)findViewById(R.id.txt_service_price);
		serviceNumText = (TextView) findViewById(R.id.service_num);

		insFeeText = (TextView) findViewById(R.id.txt_ins_fee);
		insNameText = (TextView)findViewById(R.id.txt_ins_name);
		insPriceText = (TextView)findViewById(R.id.txt_ins_price);
		insNumText = (TextView)findViewById(R.id.txt_ins_num);
	}
	
	/** 绑定订单信息 */
	private void bindOrderInfo() {
		
		// Does nothing until onSuccess has built an order. Leg 0 fills the first row and leg 1 the
		// second; a third leg or later is ignored.
		if (orderInfo != null) {
			titleText.setText(getString(R.string.orders_detail) + StringUtils.formatOrderStatus(orderInfo.getOrderStatus()));
			if (orderInfo.getFlightInfos().size() > 0) {
				
				TripFlightInfo firstTripInfo = orderInfo.getFlightInfos().get(0);
				
				// Joins carrier name, flight number and aircraft. For example, carrier "X", number
				// "123" and aircraft "320" give "X123/320".
				goFlightNoText.setText(firstTripInfo.getCarrierName() + firstTripInfo.getFlightNO() + "/" + firstTripInfo.getAircraft());
				goStartAirportText.setText(firstTripInfo.getBoardPointAirPortName() + firstTripInfo.getBoardPointAT());
				goStartTimeText.setText(firstTripInfo.getDepartureTime());
				goStartDateText.setText(firstTripInfo.getDepartureDate());
				goFlightSpanText.setText(firstTripInfo.getFlightTimeSpan());
				goStopAirportText.setText(firstTripInfo.getOffPointAirPortName() + firstTripInfo.getOffPointAT());
				goStopTimeText.setText(firstTripInfo.getArriveTime());
				goStopDateText.setText(firstTripInfo.getArriveDate());
				
			}
			if (orderInfo.getFlightInfos().size() > 1) {
				goArrowText.setVisibility(View.VISIBLE);
				TripFlightInfo flightInfo = orderInfo.getFlightInfos().get(1);
				returnFlightNoText.setText(flightInfo.getCarrierName() + flightInfo.getFlightNO() + "/" + flightInfo.getAircraft());
				returnStartAirportText.setText(flightInfo.getBoardPointAirPortName() + flightInfo.getBoardPointAT());
				returnStartTimeText.setText(flightInfo.getDepartureTime());
				returnStartDateText.setText(flightInfo.getDepartureDate());
				returnFlightSpanText.setText(flightInfo.getFlightTimeSpan());
				returnStopAirportText.setText(flightInfo.getOffPointAirPortName() + flightInfo.getOffPointAT());
				returnStopTimeText.setText(flightInfo.getArriveTime());
				returnStopDateText.setText(flightInfo.getArriveDate());
			}
			
			
			// With fewer than two legs, this clears the drawables around the first flight number
			// and hides the return row. Otherwise it shows the return row.
			if (orderInfo.getFlightInfos().size() < 2) {
				goFlightNoText.setCompoundDrawables(null, null, null, null);
				returnLine.setVisibility(android.view.View.GONE);
			} else {
				returnLine.setVisibility(android.view.View.VISIBLE);
			}
			
			// 是否可退
			if (!StringUtils.isEmpty(orderInfo.getIsAllowRefund()) && orderInfo.getIsAllowRefund().equals("Y")) {
				// IsAllowRefund "Y" wins over every status and relabels the button as refund.
				orderButton.setText(getString(R.string.refund_order));
				orderButton.setVisibility(View.VISIBLE);
			} else {
				// For NW or WS the button keeps the text it already has. onClick compares that
				// text with cancel_order to choose between cancelling and refunding.
				if (orderInfo.getOrderStatus().equals("NW") || orderInfo.getOrderStatus().equals("WS"))
				{
					orderButton.setVisibility(View.VISIBLE);
				} else {
					orderButton.setVisibility(View.GONE);
				}
			}
			
			// Compares the status with the fourth entry of StringUtils.orderStatusCodes. On a
			// match, the change-rule button for leg 0 appears, and the one for leg 1 appears only
			// when a second leg exists.
			if (orderInfo.getOrderStatus().equals(StringUtils.orderStatusCodes[3])) {
				
				goEndorseButton.setVisibility(android.view.View.VISIBLE);
				if (orderInfo.getFlightInfos().size() > 1) {
					returnEndorseButton.setVisibility(android.view.View.VISIBLE);;
				} else {
					returnEndorseButton.setVisibility(android.view.View.GONE);
				}
			}
			
			// The payment price was already cut to a whole number in onSuccess, so no decimals
			// appear here.
			orderPriceText.setText(getString(R.string.moneytag) + orderInfo.getPaymentPrice());
			// The refund block is hidden unless the status is exactly "TP" and RefundPrice is
			// non-empty.
			if (StringUtils.isEmpty(orderInfo.getRefundPrice()) || !orderInfo.getOrderStatus().equals("TP")) {
				refundLayout.setVisibility(View.GONE);
			} else {
				refundPriceText.setText(getString(R.string.moneytag) + orderInfo.getRefundPrice());
				tpPriceText.setText(getString(R.string.moneytag) + orderInfo.getTPPrcie());
			}
			
			orderNoText.setText(orderInfo.getOrderNO());
			
			contactNameText.setText(orderInfo.getContactName());
			contactPhoneText.setText(orderInfo.getContactMobile());
			// Posting the scroll lets it run after the next layout pass, once the new content has
			// its size. The view is then made visible at the top.
			detailScrollView.post(new Runnable() {
			    public void run() {
			    	detailScrollView.fullScroll(ScrollView.FOCUS_UP);
			    }
			});
			detailScrollView.setVisibility(android.view.View.VISIBLE);
			
			// The passenger list sits inside the scroll view, so its height is recomputed each
			// time its data changes.
			passengerAdapter.setPassengers(orderInfo.getPassengers());
			ListViewUtil.setListViewHeight(passengerListView);
			
			// Only NW and WS orders get the bottom pay/approval bar.
			if (orderInfo.getOrderStatus().equals("NW") || orderInfo.getOrderStatus().equals("WS")) 
			{
				initBottomBar();
			}
		}
	}
	
	/**
	 * The IsDomc extra chooses the request: "D" sends M_GetOrderDetail_1_0, and any other value
	 * sends M_GetFlightIOrderDetail_1_0. The reply arrives in onSuccess. If IsDomc is absent,
	 * equals throws; the catch then dismisses the popup and logs the error, and no request is
	 * sent.
	 */
	final void requestOrderDetail() {
		
        try {
        	
        	Intent i = getIntent();
        	orderNo = i.getStringExtra("orderNo");
        	String isDomc = i.getStringExtra("IsDomc");
        	JSONObject json = new JSONObject();
        	if (isDomc.equals("D")) {
        		json.put("xmlrootnode", "M_GetOrderDetail_1_0");
        		json.put("OrderNO", orderNo);
        		getApiClient().sendRequest(OrderDetailActivity.this, json);
        	} else {
        		json.put("xmlrootnode", "M_GetFlightIOrderDetail_1_0");
        		json.put("OrderNO", orderNo);
        		getApiClient().sendRequest(OrderDetailActivity.this, json);
        	}
        } catch (Exception e) {
        	dismissPop();
        	Logger.error(getClass().getName(), e.toString());
        }
	}

	/**
	 * Branches on the reply's top-level key: "OrderInfo" holds order detail, "OrderNo" answers the
	 * cancel request and "M_ErrorInfo_1_0" holds an error. A required key missing under getString
	 * or getJSONObject throws. The catch then dismisses the popup and logs, so views already set
	 * stay as they are and bindOrderInfo is not reached.
	 */
	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		try {
			
			dismissPop();
			
			if (json.has("OrderInfo")) {
				
				JSONObject orderJson = json.getJSONObject("OrderInfo");
				
				/** 关联订单展示 */
				LinearLayout relatedLayout = (LinearLayout) findViewById(R.id.layout_related);
				// A non-empty RelatedNo shows the related-order row. RelatedType "0" picks icon_qu
				// and every other value picks icon_fan. A tap hands the related number to
				// ReorderClickListener.
				String relatedNo = CommonUtils.getJsonString(orderJson, "RelatedNo");
				if (!"".equals(relatedNo)) {
					relatedLayout.setVisibility(View.VISIBLE);
					ImageView relatedImagView = (ImageView) findViewById(R.id.img_related);
					TextView relatedNoTextView = (TextView) findViewById(R.id.txt_relatedNo);
					relatedNoTextView.setText(relatedNo);
					String relatedType = CommonUtils.getJsonString(orderJson, "RelatedType");
					if("0".equals(relatedType)) {
						relatedImagView.setBackgroundResource(R.drawable.icon_qu);
					} else {
						relatedImagView.setBackgroundResource(R.drawable.icon_fan);
					}
					relatedLayout.setOnClickListener(new ReorderClickListener(this, relatedNo));
				} else {
					relatedLayout.setVisibility(View.GONE);
				}
				
				// Each detail reply builds a new OrderInfo that replaces the previous one, so a
				// refetch rebuilds the flights and passengers instead of adding to the old ones.
				orderInfo = new OrderInfo();
				orderInfo.setServiceFee(CommonUtils.getJsonString(orderJson, "SumCounterFee")); // 总服务费
				serviceFeeText.setText(getString(R.string.moneytag) + CommonUtils.getJsonString(orderJson, "SumCounterFee"));
				insFeeText.setText(getString(R.string.moneytag) + CommonUtils.getJsonString(orderJson, "SumInsMoney"));
				
				
				orderInfo.setOrderNO(orderJson.getString("OrderNo"));
				orderInfo.setPublicOrPriveate(orderJson.getString("PublicOrPriveate"));
				orderInfo.setIsDomc(orderJson.getString("IsDomc"));
				orderInfo.setOrderStatus(orderJson.getString("OrderStatus"));
				
				// The price is read as a double and cut by intValue, so 1234.8 becomes "1234". The
				// fraction is dropped, not rounded.
				Double priceDouble = orderJson.getDouble("PaymentPrice");
				orderInfo.setPaymentPrice( priceDouble.intValue() + "");
				orderInfo.setTripType(orderJson.getString("TripType"));
				orderInfo.setPreiumReason(orderJson.getString("PremiumReason"));
				orderInfo.setOrdertype(orderJson.getString("Ordertype"));
				orderInfo.setRefundPrice(orderJson.getString("RefundPrice"));		
				orderInfo.setTPPrcie(orderJson.getString("TPPrcie"));	
				orderInfo.setIsCheck(orderJson.getString("IsCheck"));
				orderInfo.setIsAllowRefund(orderJson.getString("IsAllowRefund"));
				
				orderInfo.setTaxPrice(orderJson.getString("TaxPrice"));
				orderInfo.setFarePrice(orderJson.getString("FarePrice"));
				orderInfo.setPsgCount(orderJson.getString("PsgCount"));// 乘机人数
				orderInfo.setRefundMark(orderJson.getString("RefundMark")); // 退票说明
				
				// Replies come in one of two shapes. With "FlightInfo", each array entry is one
				// leg and its fields are copied one-to-one. Otherwise "FlightList" holds legs,
				// each made of segments under "FlightInfos".
				if (orderJson.has("FlightInfo")) {
					
					
					JSONArray flightInfos = orderJson.getJSONArray("FlightInfo");
					List<TripFlightInfo> flightInfoList = new ArrayList<TripFlightInfo>();
					orderInfo.setFlightInfos(flightInfoList);
					for (int j = 0; j < flightInfos.length(); j++) {
						
						JSONObject flightInfo = flightInfos.getJSONObject(j);
						TripFlightInfo tripFlightInfo = new TripFlightInfo();
						tripFlightInfo.setCarrierName(flightInfo.getString("CarrierName"));
						tripFlightInfo.setBoardPoint(flightInfo.getString("BoardPoint"));
						tripFlightInfo.setBoardPointName(flightInfo.getString("BoardPointName"));
						tripFlightInfo.setBoardPointAirPortName(flightInfo.getString("BoardPointAirPortName"));
						
						tripFlightInfo.setBoardPointAT(flightInfo.getString("BoardPointAT"));
						tripFlightInfo.setDepartureDate(flightInfo.getString("DepartureDate"));
						tripFlightInfo.setDepartureTime(flightInfo.getString("DepartureTime"));
						tripFlightInfo.setOffPoint(flightInfo.getString("OffPoint"));
						tripFlightInfo.setOffPointName(flightInfo.getString("OffPointName"));
						tripFlightInfo.setOffPointAirPortName(flightInfo.getString("OffPointAirPortName"));
						
						tripFlightInfo.setOffPointAT(flightInfo.getString("OffPointAT"));
						tripFlightInfo.setArriveDate(flightInfo.getString("ArriveDate"));
						tripFlightInfo.setArriveTime(flightInfo.getString("ArriveTime"));
						tripFlightInfo.setFlightNO(flightInfo.getString("FlightNO"));
						tripFlightInfo.setAircraft(flightInfo.getString("Aircraft"));
						
						tripFlightInfo.setFlightTimeSpan(flightInfo.getString("TimeSpan"));
						tripFlightInfo.setTGQ(flightInfo.getString("TGQ"));
						
						flightInfoList.add(tripFlightInfo);
						
					}
				} else {
					JSONArray flightArray = orderJson.getJSONArray("FlightList");
					List<TripFlightInfo> flightInfoList = new ArrayList<TripFlightInfo>();
					orderInfo.setFlightInfos(flightInfoList);
					for (int i = 0; i < flightArray.length(); i++) {
						
						JSONObject tempJson = flightArray.getJSONObject(i);
						TripFlightInfo tripFlightInfo = new TripFlightInfo();
						tripFlightInfo.setFlightType(tempJson.getString("FlightType"));
						// For a FlightList leg, the carrier, departure fields, flight number,
						// aircraft and rules come from the first segment, and the arrival fields
						// come from the last. Legs A→B, B→C therefore show A's departure, C's
						// arrival and the first segment's flight number. BoardPointName and
						// TimeSpan come from the leg itself.
						tripFlightInfo.setCarrierName(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("CarrierName"));
						tripFlightInfo.setBoardPoint(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("BoardPoint"));
						tripFlightInfo.setBoardPointName(tempJson.getString("BoardPointName"));
						tripFlightInfo.setBoardPointAirPortName(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("BoardPointAirPortName"));
						
						tripFlightInfo.setBoardPointAT(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("BoardPointAT"));
						tripFlightInfo.setDepartureDate(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("DepartureDate"));
						tripFlightInfo.setDepartureTime(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("DepartureTime"));
						tripFlightInfo.setOffPoint(tempJson.getJSONArray("FlightInfos").getJSONObject(tempJson.getJSONArray("FlightInfos").length() - 1).getString("OffPoint"));
						tripFlightInfo.setOffPointName(tempJson.getJSONArray("FlightInfos").getJSONObject(tempJson.getJSONArray("FlightInfos").length() - 1).getString("OffPointName"));
						tripFlightInfo.setOffPointAirPortName(tempJson.getJSONArray("FlightInfos").getJSONObject(tempJson.getJSONArray("FlightInfos").length() - 1).getString("OffPointAirPortName"));
						
						tripFlightInfo.setOffPointAT(tempJson.getJSONArray("FlightInfos").getJSONObject(tempJson.getJSONArray("FlightInfos").length() - 1).getString("OffPointAT"));
						tripFlightInfo.setArriveDate(tempJson.getJSONArray("FlightInfos").getJSONObject(tempJson.getJSONArray("FlightInfos").length() - 1).getString("ArriveDate"));
						tripFlightInfo.setArriveTime(tempJson.getJSONArray("FlightInfos").getJSONObject(tempJson.getJSONArray("FlightInfos").length() - 1).getString("ArriveTime"));
						tripFlightInfo.setFlightNO(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("FlightNO"));
						tripFlightInfo.setAircraft(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("Aircraft"));
						
						tripFlightInfo.setFlightTimeSpan(tempJson.getString("TimeSpan"));
						tripFlightInfo.setTGQ(tempJson.getJSONArray("FlightInfos").getJSONObject(0).getString("TGQ"));
						
						flightInfoList.add(tripFlightInfo);
					}
				}
				
				JSONObject contactPersonJson = orderJson.getJSONObject("ContactPerson");
				
				if (contactPersonJson != null) {
					
					// Contact name and mobile from ContactPerson are shown by bindOrderInfo and in
					// the refund popup.
					orderInfo.setContactName(contactPersonJson.getString("ContactName"));
					orderInfo.setContactMobile(contactPersonJson.getString("ContactMobile"));
					
				}
				
				// The passenger array replaces the stored JSON. Each entry becomes a PassengerInfo
				// carrying one TicketInfo built from its own ticket number and status.
				passengerJsonArray = orderJson.getJSONArray("passengerInfo");
				
				for (int i = 0; i < passengerJsonArray.length(); i++) {
					
					JSONObject jsonObject = passengerJsonArray.getJSONObject(i);
					PassengerInfo info = new PassengerInfo();	
					
					info.setPsgName(jsonObject.getString("PsgName"));
					info.setPsgType(jsonObject.getString("PsgType"));
					info.setCardType(jsonObject.getString("CardType"));
					
					info.setCardNo(jsonObject.getString("CardNo"));
					info.setCostCenter(jsonObject.getString("CostCenter"));
					info.setTicketNO(jsonObject.getString("TicketNO"));
					
					info.setTicketStatus(jsonObject.getString("TicketStatus"));
					info.setDepartmentName(jsonObject.getString("DepartmentName"));
					
					info.setIsAllowRefund(jsonObject.getString("IsAllowRefund"));		
					
					info.setPsgRefundPrice(jsonObject.getString("PsgRefundPrice"));
					info.setPsgTPPrcie(jsonObject.getString("PsgTPPrcie"));
					// TPCounterFee becomes the passenger's service fee, which onTicketClick shows
					// in the refund popup.
					info.setServiceFee(CommonUtils.getJsonString(jsonObject, "TPCounterFee"));
					info.setInsName(CommonUtils.getJsonString(jsonObject, "InsName"));
					info.setInsCount(CommonUtils.getJsonString(jsonObject, "InsCount"));
					info.setInsMoney(CommonUtils.getJsonString(jsonObject, "InsMoney"));
					info.setInsId(CommonUtils.getJsonString(jsonObject, "InsId"));
					// Nothing in this class hides the rule-over text again, so one flagged
					// passenger is enough to show it.
					if("Y".equals(CommonUtils.getJsonString(jsonObject, "IsRuleOver"))) {
						showRuleOverText.setVisibility(View.VISIBLE);
					}
					TicketInfo ticketInfo = new TicketInfo();
					ticketInfo.setTicketNO(info.getTicketNO());
					ticketInfo.setTicketStatus(info.getTicketStatus());
					
					info.getTickets().add(ticketInfo);
					
					orderInfo.getPassengers().add(info);
		
				}
				
				// VerifyType "1" shows the approval section with the applicant name. The first
				// step supplies the approval number and the list shows every step. With no steps,
				// the expand toggle is hidden. Any other VerifyType hides the whole section.
				String isCheck  = CommonUtils.getJsonString(orderJson, "VerifyType");
				if ("1".equals(isCheck)) {
					String usernameStr = CommonUtils.getJsonString(orderJson, "HeadUserName");
					headUserNameText.setText(usernameStr);
					checkLayout.setVisibility(View.VISIBLE);
					JSONArray approvalSteps = CommonUtils.getJsonArray(orderJson, "ApprovalFlowStepList");
					if (approvalSteps.length() > 0) {
						String approvalNoStr = CommonUtils.getJsonString(CommonUtils.getArrayJsonObject(approvalSteps, 0), "ApprovalNo");
						approvalNoText.setText(approvalNoStr);
						checkListView.setAdapter(new ApprovalStepAdapter(this, approvalSteps));
					} else {
						checkToggleLayout.setVisibility(View.GONE);
					}
				} else {
					checkLayout.setVisibility(View.GONE);
				}
				
				// Binding waits until the whole order has parsed, so an exception partway through
				// leaves the previous binding on screen.
				bindOrderInfo();
			} else if (json.has("OrderNo")) {
				
				// A reply with OrderNo and no OrderInfo is the cancel reply. The success toast
				// shows, and DialogDismissTask gets the toast after 2000 ms.
				ToastPopup toastPopup = new ToastPopup(this);
				toastPopup.setMessage("订单取消成功！");
				toastPopup.show(titleLeftLayout);
				
				handler.postDelayed(new DialogDismissTask(this, toastPopup), 2000L);
				
			}  else if (json.has("M_ErrorInfo_1_0")) {
				// The server error's Content text is shown as a toast with no delayed dismissal.
				String msg = json.getJSONObject("M_ErrorInfo_1_0").getString("Content");
				
				ToastPopup toastPopup = new ToastPopup(this);
				toastPopup.setMessage(msg);
				toastPopup.show(titleLeftLayout);
			}
		} catch (Exception e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
		
		
	}
	
	/**
	 * Any result from any request code refetches the order, including refund (code 0) and monthly
	 * payment (code 2). needsRefresh is set first.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		needsRefresh = true;
		requestOrderDetail();
	}
	
	/**
	 * Only views whose click listener is this activity reach onClick. The submit button joins them
	 * only after initBottomBar.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			onSubmitClick();
			break;
		case R.id.layout_up_down:
			// Toggles the approval step list and swaps the arrow icon between down and up.
			if (checkListView.getVisibility() == View.VISIBLE) {
				checkListView.setVisibility(View.GONE);
				checkToggleIcon.setBackgroundResource(R.drawable.down);
			} else {
				checkListView.setVisibility(View.VISIBLE);
				checkToggleIcon.setBackgroundResource(R.drawable.up);
				
			}
			break;
			
		case R.id.endorse_bg:
			hideEndorseLayer();
			break;
		case R.id.btn_order:
			// Taps before an order has been parsed, or when its status is empty, are ignored.
			if (orderInfo == null || StringUtils.isEmpty(orderInfo.getOrderStatus())) {
				
				break;
			}
			
			// The button's current text picks the action. The cancel text opens a confirm dialog
			// whose OK and cancel listeners hold this activity. Any other text opens
			// RefundOrderActivity with the OrderInfo under ORDER_KEY, and its result triggers a
			// refetch.
			if (orderButton.getText().equals(getString(R.string.cancel_order))) {
			
				ConfirmDialog confirmDialog = new ConfirmDialog(this);
				confirmDialog.setMessage("确定取消该订单吗？");
				confirmDialog.show(titleLeftLayout);
				confirmDialog.setOnOkListener(new OrderDetailDialogCallback(OrderDetailActivity.this));
				
				confirmDialog.setOnCancelListener(new OrderDetailEmptyDialogCallback(OrderDetailActivity.this));
			} else {
				// 跳到退票页面
				
				Intent refundIntent = new Intent(this, RefundOrderActivity.class);
				Bundle bundleExtras = new Bundle();
				bundleExtras.putSerializable(ORDER_KEY, orderInfo);
				refundIntent.putExtras(bundleExtras);
				startActivityForResult(refundIntent, 0);
			}
			
			break;
		// Formats leg 0's change rules into the overlay and shows it.
		case R.id.tuigaiqian_ow:
			tgqText.setText(formatRefundRules(orderInfo.getFlightInfos().get(0).getTGQ()));
			endorseBgLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.tuigaiqian_rt:
			// This button is shown only when leg 1 exists, so index 1 is present when it is
			// tapped.
			tgqText.setText(formatRefundRules(orderInfo.getFlightInfos().get(1).getTGQ()));
			endorseBgLayout.setVisibility(View.VISIBLE);
			break;
		
		default:
			break;
		}
	}
	
	/** 退改签规则格式化 */
	private String formatRefundRules(String tgq) {
		
		// Makes the rules string readable. The refund heading is followed by a line break and an
		// 8-space indent. The endorse headings start a new paragraph with their own indented line.
		// The whole text gets an 8-space indent, each ";" ends a line, and then the indent in
		// front of the refund heading is removed. Example: with R as the refund heading, "Ra;b"
		// becomes "R\r\n        a;\r\n        b".
		String newTgq = tgq.replace(getString(R.string.refund_provisions), getString(R.string.refund_provisions) + "\r\n" + "        ");
		newTgq = newTgq.replace(getString(R.string.endorse_provisions), "\r\n\r\n" + getString(R.string.endorse_provisions) + "\r\n        ");
		newTgq = newTgq.replace(getString(R.string.endorsement_provisions), "\r\n\r\n" + getString(R.string.endorsement_provisions) + "\r\n        ");
	
		newTgq = "        " + newTgq;
		newTgq = newTgq.replace(";", ";\r\n        ");
		
		newTgq = newTgq.replace("        " + getString(R.string.refund_provisions), getString(R.string.refund_provisions));
		
		Logger.debug(newTgq);
		return newTgq;
	}
	
	/** 取消订单 */
	public void showNetworkPrompt() {
		
		// Sends the cancel request for the current order with a fixed remark. A reply carrying
		// OrderNo reaches the cancel branch of onSuccess. A null orderInfo throws inside the try
		// and is only logged.
		try {
			
			JSONObject json = new JSONObject();
			json.put("xmlrootnode", "M_CancelOrder_1_0");
			json.put("OrderNo", orderInfo.getOrderNO());
			json.put("Remark", "价格变动取消订单");
			
			getApiClient().sendRequest(OrderDetailActivity.this, json);
			
		} catch (Exception e) {
			Logger.error(getClass().getName(), e.toString());
		}

	}
	
	/** 隐藏退改签层 */
	private void hideEndorseLayer() {
		
		// Only fades the overlay over 250 ms. What happens when the fade ends belongs to
		// EndorseHideAnimationListener.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
		alphaAnimation.setDuration(250);
		alphaAnimation.setAnimationListener(new EndorseHideAnimationListener(OrderDetailActivity.this));
		endorseBgLayout.startAnimation(alphaAnimation);
	}
	
	/** 退款详情 */
	@Override
	public void onTicketClick(PassengerInfo info, int index, String ticketNO) {
		
		// Each tap inflates a new full-screen popup with this passenger's refund price, TP price
		// and service fee. When an order is loaded, the popup also shows the contact and the
		// order's refund note.
		LayoutInflater layoutInflater= LayoutInflater.from(this);
		View contentView = layoutInflater.inflate(R.layout.activity_order_detail_refund, null);
		final PopupWindow phonePopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, false);
		TextView hotLineText = (TextView) contentView.findViewById(R.id.hot_line);
		TextView refundpriceText = (TextView) contentView.findViewById(R.id.refundprice);
		TextView TPpriceText = (TextView) contentView.findViewById(R.id.tpprice);
		TextView servicepriceText = (TextView) contentView.findViewById(R.id.service_price);
		TextView commentText = (TextView) contentView.findViewById(R.id.comment);
		TextView contactnameText = (TextView) contentView.findViewById(R.id.contact_name);
		TextView contactphoneText = (TextView) contentView.findViewById(R.id.contact_phone);
		
		final RelativeLayout allLayout = (RelativeLayout) contentView.findViewById(R.id.all);
		final LinearLayout mainLayout = (LinearLayout) contentView.findViewById(R.id.main);
		// Backdrop taps go to a listener that holds both layouts and the window, the same three
		// values hideRefundPopup takes.
		allLayout.setOnClickListener(new OrderDetailPopupClickListener(OrderDetailActivity.this, allLayout, mainLayout, phonePopupWindow));
		
		refundpriceText.setText(getString(R.string.moneytag) + info.getPsgRefundPrice());
		TPpriceText.setText(getString(R.string.moneytag) + info.getPsgTPPrcie());
		servicepriceText.setText(getString(R.string.moneytag) +info.getServiceFee());
		
		if (orderInfo != null) {
			
			contactnameText.setText(orderInfo.getContactName());
			contactphoneText.setText(orderInfo.getContactMobile());
			commentText.setText(orderInfo.getRefundMark());
		}
		
		hotLineText.setText(getString(R.string.hot_line) + AppConstants.servicePhone);
		hotLineText.setOnClickListener(new HotLineClickListener(OrderDetailActivity.this));
		phonePopupWindow.setFocusable(true);
		phonePopupWindow.setOutsideTouchable(true);
		// A background drawable is set because, on older platform versions, PopupWindow handles
		// outside touches and the back key only when it has one.
		phonePopupWindow.setBackgroundDrawable(new BitmapDrawable());
		phonePopupWindow.setTouchInterceptor(new PopupTouchInterceptor(OrderDetailActivity.this));
		
		AlphaAnimation grownAnimation = new AlphaAnimation(0f, 1f);
		grownAnimation.setDuration(300);
		
		Animation translateAnimation = AnimationUtils.loadAnimation(OrderDetailActivity.this, R.anim.bottom_to_middle);
		translateAnimation.setDuration(300);
		
		// The popup shows centered. The backdrop then fades in and the panel slides up from the
		// bottom, both over 300 ms.
		phonePopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		allLayout.startAnimation(grownAnimation);
		mainLayout.startAnimation(translateAnimation);
	}
	
	/** 隐藏退款详情弹窗 */
	void hideRefundPopup(final View allLayout, View mainLayout, final PopupWindow phonePopupWindow) {
		
		// Reverses the show animation: the backdrop fades out and the panel slides down over 300
		// ms. The window is handed to the slide's listener instead of being dismissed here, so the
		// animation can finish first.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
		alphaAnimation.setDuration(300);
		
		Animation mAnimation = AnimationUtils.loadAnimation(OrderDetailActivity.this, R.anim.middle_to_bottom);
		mAnimation.setDuration(300);
		mAnimation.setAnimationListener(new RefundPopupDismissListener(OrderDetailActivity.this, phonePopupWindow));
		
		allLayout.startAnimation(alphaAnimation);
		mainLayout.startAnimation(mAnimation);
		
		
	}
	
	/** 隐藏价格详情 */
	final void hidePriceDetail() {
		
		// Uses priceDetailBgLayout and priceDetailLayout, which only initBottomBar assigns.
		// Calling this before the bottom bar exists would hit null fields.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
		alphaAnimation.setDuration(250);
		
		Animation translateAnimation = AnimationUtils.loadAnimation(OrderDetailActivity.this, R.anim.middle_to_bottom);
		translateAnimation.setDuration(250);
		translateAnimation.setAnimationListener(new PhoneCancelListener(OrderDetailActivity.this));
		
		priceDetailBgLayout.startAnimation(alphaAnimation);
		priceDetailLayout.startAnimation(translateAnimation);
	}
	
	/** 初始化预订view */
	private void initBottomBar() {
		
		// Runs only for NW and WS orders. PublicOrPriveate "1" with NW shows the
		// monthly-settlement label, "1" with another status shows the approval label, and any
		// other value shows go-pay. These match the branches in onSubmitClick.
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		
		if (orderInfo.getPublicOrPriveate().equals("1")) {
			
			if (orderInfo.getOrderStatus() != null &&  orderInfo.getOrderStatus().equals("NW")) {
				submitButton.setText("企业月结");
			} else {
				submitButton.setText(getString(R.string.submit_approval));	
			}
		} else {
			submitButton.setText(getString(R.string.submit_go_pay));
		}
		
		bottomLayout = (LinearLayout) findViewById(R.id.li_1);
		bottomLayout.setVisibility(View.VISIBLE);
		peopleNumText = (TextView) findViewById(R.id.people_num);
		// The head count comes from the parsed passenger list, while the price-detail lines below
		// use the reply's PsgCount.
		peopleNumText.setText(Integer.toString(orderInfo.getPassengers().size()));
		
		priceText = (TextView) findViewById(R.id.price);
		priceText.setText(orderInfo.getPaymentPrice());
		
		flightNoText = (TextView) findViewById(R.id.shipping_space);
		// Two or more legs show "first-second" flight numbers. An order with no legs makes get(0)
		// throw, and the exception reaches onSuccess's catch.
		if (orderInfo.getFlightInfos().size() > 1) {
			flightNoText.setText(orderInfo.getFlightInfos().get(0).getFlightNO() + "-" + orderInfo.getFlightInfos().get(1).getFlightNO());
		} else {
			flightNoText.setText(orderInfo.getFlightInfos().get(0).getFlightNO());
		}
		
		
		/** 价格详情 */
		priceDetailLayout = (LinearLayout) findViewById(R.id.price_detail);
		ticketPriceText = (TextView) findViewById(R.id.ticket_price);
		
		// Fare and tax are parsed as floats and printed with one decimal in the default locale
		// (1000 gives "1000.0") before PriceFormatter. An empty or non-numeric value throws into
		// onSuccess's catch.
		float farePrice = Float.parseFloat(orderInfo.getFarePrice());
		float taxPrice = Float.parseFloat(orderInfo.getTaxPrice());
		
		String farePriceStr = PriceFormatter.formatPrice(String.format(Locale.getDefault(), "%.1f", farePrice));
		String taxPriceStr = PriceFormatter.formatPrice(String.format(Locale.getDefault(), "%.1f", taxPrice));
		
		ticketPriceText.setText(getString(R.string.moneytag) + farePriceStr);
		
		ticketNumText = (TextView) findViewById(R.id.ticket_num);
		ticketNumText.setText("x"+ orderInfo.getPsgCount()+"人");
		otherPriceText = (TextView) findViewById(R.id.other_price);
		otherPriceText.setText(getString(R.string.moneytag) + taxPriceStr);
		
		otherNumText = (TextView) findViewById(R.id.other_num);
		otherNumText.setText("x"+ orderInfo.getPsgCount()+"人");
		String sumServiceFee = orderInfo.getServiceFee();
		// Per-passenger fee is SumCounterFee divided by PsgCount, kept to 2 places, so 100 over 3
		// passengers gives 33.33 and 50 over 4 gives 12.50. A non-numeric value throws
		// NumberFormatException, and a PsgCount of 0 throws ArithmeticException; onSuccess catches
		// both.
		BigDecimal bigOne = new BigDecimal(sumServiceFee);
		BigDecimal bigTwo = new BigDecimal(orderInfo.getPsgCount());
		
		// 人均服务费，除不尽时按两位小数四舍五入
		BigDecimal servicePrice =bigOne.divide(bigTwo, 2, BigDecimal.ROUND_HALF_UP);
		servicePriceText.setText(getString(R.string.moneytag) + servicePrice.setScale(2, BigDecimal.ROUND_HALF_UP));
	
		serviceNumText.setText("x"+ orderInfo.getPsgCount()+"人");
		
		// Among passengers with a non-empty InsId, the last one supplies the insurance name and
		// unit price, and their InsCount values are summed. Counts 1 and 2 show "x3份". With no
		// insured passengers, the defaults "保险" and 0 stay.
		List<PassengerInfo> pp = orderInfo.getPassengers();
		BigDecimal insCount = new BigDecimal("0");
		String insName = "保险";
		String insMoney = "0";
		for (PassengerInfo info : pp) {
			if (info.getInsId() != null && !"".equals(info.getInsId())) {
				insName = info.getInsName();
				insMoney = info.getInsMoney();
				BigDecimal insc = new BigDecimal(info.getInsCount());
				insCount = insCount.add(insc);
			}
		}
		insNameText.setText(insName);
		insPriceText.setText(getString(R.string.moneytag)+ insMoney);
		
		insNumText.setText("x"+ insCount + "份");
		
		
		showPriceDetailIcon = (ImageView) findViewById(R.id.show_price_detail);
		// The detail icon and the price-detail backdrop each use a listener class that receives
		// this activity.
		showPriceDetailIcon.setOnClickListener(new ExpandToggleListener(OrderDetailActivity.this));
		
		priceDetailBgLayout = (LinearLayout) findViewById(R.id.price_detail_bg);
		priceDetailBgLayout.setOnClickListener(new OrderDetailToggleListener(OrderDetailActivity.this));
	}
	
	/**
	 * Follows the labels set in initBottomBar. "1" with NW opens the pay-method screen with the
	 * order number and tag "MP" for result code 2, which refetches on return. "1" otherwise opens
	 * WaitApprovalActivity with no extras. Other orders open the pay screen with plain
	 * startActivity, so returning does not refetch.
	 */
	private void onSubmitClick() {
		
		
		if (orderInfo.getPublicOrPriveate().equals("1")) {
			
			if (orderInfo.getOrderStatus() != null &&  orderInfo.getOrderStatus().equals("NW")) {
				Intent intent = new Intent(OrderDetailActivity.this, AirPayMethodActivity.class);	    		
				intent.putExtra("OrderNO", orderInfo.getOrderNO());
				intent.putExtra("tag", "MP");
				startActivityForResult(intent, 2);
			} else {
				// 待审批
				Intent aprovalWaitIntent = new Intent(OrderDetailActivity.this, WaitApprovalActivity.class);
				startActivity(aprovalWaitIntent);
			}
		} else {
			// 去付款
			Intent intent = new Intent(OrderDetailActivity.this, AirPayMethodActivity.class);	    		
    		intent.putExtra("OrderNO", orderInfo.getOrderNO());
    		startActivity(intent);
    		
		}
	}
	
	@Override
	protected void onBroadcastReceived(Intent intent) {
		if (intent != null) {

			if (intent.getAction().equals("com.jintai.finish")) {
				// Sets the inherited startAnimation and finishAnimation fields to zero before
				// finishing on the finish action.
				startAnimation = 0;
				finishAnimation = 0;
				finish();
			}
		}
	}

	
}
