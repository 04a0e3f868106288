/*
 * Shows the detail of one order, named by the "orderNo" intent extra. initView first calls
 * showNetworkPrompt, which binds every view and hides the scroll view, the return-flight row and
 * the refund button. It then calls loadDetail, which sends "M_GetOrderDetail_1_0" with that order
 * number. onSuccess parses the "OrderInfo" object into an OrderInfo with its flights, contact and
 * passengers, and fillData copies it into the views and reveals the scroll view. The refund button
 * passes the loaded order to RefundOrderActivity.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.PassengerAdapter;
import app.util.AppConstants;
import app.util.ListViewUtil;
import app.util.Logger;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.PassengerInfo;
import net.syvato.shanglv.main.info.TicketInfo;
import net.syvato.shanglv.main.info.TripFlightInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotTravelDetailActivity extends BaseActivity implements View.OnClickListener{

	private TextView titleText;
	private RelativeLayout titleLeftLayout;
	private LinearLayout returnLayout;
	private TextView outFlightNo;
	private TextView outStartAirport;
	private TextView outStartTime;
	private TextView outStartDate;
	private TextView outDuration;
	private TextView outStopAirport;
	private TextView outStopTime;
	private TextView outStopDate;
	private TextView returnFlightNo;
	private TextView returnStartAirport;
	private TextView returnStartTime;
	private TextView returnStartDate;
	private TextView returnDuration;
	private TextView returnStopAirport;
	private TextView returnStopTime;
	private TextView returnStopDate;
	
	private TextView orderPrice;
	private LinearLayout refundLayout;
	private TextView orderNoText;
	private TextView contactName;
	private TextView contactPhone;
	private TextView hotLine;
	private TextView refundButton;
	ScrollView scrollView;
	
	private List<PassengerInfo> passengers = new ArrayList<PassengerInfo>();
	private ListView passengerListView = null;
	private PassengerAdapter passengerAdapter = null;
	
	/**
	 * Stays null until a response containing "OrderInfo" parses fully. fillData and onClick both
	 * check for null, so nothing is filled or opened before then.
	 */
	private OrderInfo orderInfo = null;
	private String orderNo;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_detail_head;
	}

	@Override
	protected void initView() {
		// The views must be bound first, because loadDetail passes passengerListView to
		// showPopAfter.
		showNetworkPrompt();
		loadDetail();
	}
	
	private void showNetworkPrompt() {
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new NotTravelDetailCloseListener(this));
		
		scrollView=(ScrollView) findViewById(R.id.scrollView1);
		// The content stays invisible while loading. Only fillData makes it visible, so a failed
		// or empty response leaves a blank screen under the title.
		scrollView.setVisibility(View.INVISIBLE);
		
		returnLayout= (LinearLayout) findViewById(R.id.rt_line);
		returnLayout.setVisibility(View.GONE);
		
		outFlightNo= (TextView) findViewById(R.id.flightno_ow);
		outStartAirport= (TextView) findViewById(R.id.startairport_ow);
		outStartTime= (TextView) findViewById(R.id.starttime_ow);
		outStartDate= (TextView) findViewById(R.id.startdate_ow);
		outDuration= (TextView) findViewById(R.id.fligtspantime_ow);
		outStopAirport= (TextView) findViewById(R.id.stopairport_ow);
		outStopTime= (TextView) findViewById(R.id.stoptime_ow);
		outStopDate= (TextView) findViewById(R.id.stopdate_ow);
		
		returnFlightNo= (TextView) findViewById(R.id.flightno_rt);
		returnStartAirport= (TextView) findViewById(R.id.startairport_rt);
		returnStartTime= (TextView) findViewById(R.id.starttime_rt);
		returnStartDate= (TextView) findViewById(R.id.startdate_rt);
		returnDuration= (TextView) findViewById(R.id.fligtspantime_rt);
		returnStopAirport= (TextView) findViewById(R.id.stopairport_rt);
		returnStopTime= (TextView) findViewById(R.id.stoptime_rt);
		returnStopDate= (TextView) findViewById(R.id.stopdate_rt);
		
		orderPrice = (TextView)findViewById(R.id.order_price);
		refundLayout=(LinearLayout) findViewById(R.id.li_refund);
		orderNoText = (TextView)findViewById(R.id.orderno);
		contactName = (TextView)findViewById(R.id.contact_name);
		contactPhone = (TextView)findViewById(R.id.contact_phone);
		hotLine = (TextView)findViewById(R.id.hot_line);
		hotLine.setText(this.getString(R.string.hot_line) + AppConstants.servicePhone);
		hotLine.setOnClickListener(new HotLineClickListener(this));
		refundButton=(TextView) findViewById(R.id.btn_order);
		// The button is hidden until fillData decides from IsAllowRefund whether to show it.
		refundButton.setVisibility(View.GONE);
		refundButton.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.title_middle);
		titleText.setText(R.string.orders_detail);
		
		passengerListView = (ListView)findViewById(R.id.lsv_passengers);
		passengerAdapter = new PassengerAdapter(this, passengers);
		passengerListView.setAdapter(passengerAdapter);
	}
	
	/**
	 * The first flight fills the outbound row and the second fills the return row; any further
	 * flights are not shown. With one flight the return row is hidden and the outbound flight
	 * number's drawables are cleared. With two or more flights the return row is shown.
	 */
	private void fillData() {
		if(orderInfo != null ) {
			titleText.setText(getString(R.string.orders_detail)+ StringUtils.getOrderStatusText(orderInfo.getOrderStatus()));
			if (orderInfo.getFlightInfos().size() > 0) {
				TripFlightInfo flightInfo = orderInfo.getFlightInfos().get(0);
				// For example, CarrierName "X Air", FlightNO "123" and Aircraft "320" give "X
				// Air123/320".
				outFlightNo.setText(flightInfo.getCarrierName() + flightInfo.getFlightNO()+"/"+flightInfo.getAircraft());
				outStartAirport.setText(flightInfo.getBoardPointAirPortName()+flightInfo.getBoardPointAT());
				outStartTime.setText(flightInfo.getDepartureTime());
				outStartDate.setText(flightInfo.getDepartureDate());
				outDuration.setText(flightInfo.getFlightTimeSpan());
				outStopAirport.setText(flightInfo.getOffPointAirPortName()+flightInfo.getOffPointAT());
				outStopTime.setText(flightInfo.getArriveTime());
				outStopDate.setText(flightInfo.getArriveDate());
			}
			if (orderInfo.getFlightInfos().size() > 1) {
				TripFlightInfo flightInfo = orderInfo.getFlightInfos().get(1);
				returnFlightNo.setText(flightInfo.getCarrierName() + flightInfo.getFlightNO()+"/"+flightInfo.getAircraft());
				returnStartAirport.setText(flightInfo.getBoardPointAirPortName()+flightInfo.getBoardPointAT());
				returnStartTime.setText(flightInfo.getDepartureTime());
				returnStartDate.setText(flightInfo.getDepartureDate());
				returnDuration.setText(flightInfo.getFlightTimeSpan());
				returnStopAirport.setText(flightInfo.getOffPointAirPortName()+flightInfo.getOffPointAT());
				returnStopTime.setText(flightInfo.getArriveTime());
				returnStopDate.setText(flightInfo.getArriveDate());
			}
			if (orderInfo.getFlightInfos().size() < 2) {
				outFlightNo.setCompoundDrawables(null, null, null, null);
				returnLayout.setVisibility(View.GONE);
			}else {
				returnLayout.setVisibility(View.VISIBLE);
			}
			
			// Only the exact value "N" hides the refund button. Any other value shows it, and so
			// does any value that StringUtils.isEmpty treats as empty.
			if(!StringUtils.isEmpty(orderInfo.getIsAllowRefund())){
				if(orderInfo.getIsAllowRefund().equals("N")){
					refundButton.setVisibility(View.GONE);
				}else{
					refundButton.setVisibility(View.VISIBLE);
				}
			}else{
				refundButton.setVisibility(View.VISIBLE);
			}
			
			orderPrice.setText(getString(R.string.moneytag)+orderInfo.getPaymentPrice());
			// The refund detail section is always hidden on this screen, whatever the order holds.
			refundLayout.setVisibility(View.GONE);
			orderNoText.setText(orderInfo.getOrderNO());
			contactName.setText(orderInfo.getContactName());
			contactPhone.setText(orderInfo.getContactMobile());
			// post queues the runnable on the UI thread, so it runs after this method returns and
			// the now-visible content has been laid out.
			scrollView.post(new NotTravelScrollTopRunnable(this));
			scrollView.setVisibility(View.VISIBLE);
			
			passengerAdapter.setPassengers(orderInfo.getPassengers());
			// This runs after setPassengers, so the list already holds the new passenger rows when
			// it is called.
			ListViewUtil.fitHeight(passengerListView);
		}
	}
	/**
	 * If the "orderNo" extra is absent, putting null into the JSONObject removes the key, and the
	 * request goes out without OrderNO.
	 */
	private void loadDetail() {
		try {
			orderNo = this.getIntent().getStringExtra("orderNo");
			showPopAfter(passengerListView);

			JSONObject params = new JSONObject();
			params.put("xmlrootnode", "M_GetOrderDetail_1_0");
			params.put("OrderNO", orderNo);
			
			getApiClient().sendRequest(this, params);
		} catch (Exception e) {
			dismissPop();
			Logger.error(this.getClass().getName(), e.toString());
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			// When "OrderInfo" is absent, nothing is parsed or filled; the popup is closed and the
			// content stays hidden.
			if (response.has("OrderInfo")) {
				 JSONObject orderJsonObject = response.getJSONObject("OrderInfo");
				 orderInfo = new OrderInfo();
				 // The detail response uses the key "OrderNo", while the list response uses
				 // "OrderNO".
				 orderInfo.setOrderNO(orderJsonObject.getString("OrderNo"));
				 orderInfo.setPublicOrPriveate(orderJsonObject.getString("PublicOrPriveate"));
				 orderInfo.setIsDomc(orderJsonObject.getString("IsDomc"));
				 orderInfo.setOrderStatus(orderJsonObject.getString("OrderStatus"));
				 orderInfo.setPaymentPrice(orderJsonObject.getString("PaymentPrice"));
				 orderInfo.setTripType(orderJsonObject.getString("TripType"));
				 
				 orderInfo.setPreiumReason(orderJsonObject.getString("PremiumReason"));
				 orderInfo.setOrdertype(orderJsonObject.getString("Ordertype"));
				 orderInfo.setRefundPrice(orderJsonObject.getString("RefundPrice"));
				 orderInfo.setTPPrcie(orderJsonObject.getString("TPPrcie"));
				 orderInfo.setIsCheck(orderJsonObject.getString("IsCheck"));
				 orderInfo.setIsAllowRefund(orderJsonObject.getString("IsAllowRefund"));
				 
				 JSONArray flightJsonArray = orderJsonObject.getJSONArray("FlightInfo");
				 List<TripFlightInfo> flightInfos = new ArrayList<TripFlightInfo>();
				 // The list is attached before the loop fills it, so the flights added below end
				 // up in orderInfo.
				 orderInfo.setFlightInfos(flightInfos);
				 for(int innerCount=0;innerCount<flightJsonArray.length();innerCount++){
					 JSONObject flightJsonObject = flightJsonArray.getJSONObject(innerCount);
					 TripFlightInfo tripFlightInfo = new TripFlightInfo();
					 tripFlightInfo.setCarrierName(flightJsonObject.getString("CarrierName"));
					 tripFlightInfo.setBoardPoint(flightJsonObject.getString("BoardPoint"));
					 tripFlightInfo.setBoardPointName(flightJsonObject.getString("BoardPointName"));
					 tripFlightInfo.setBoardPointAirPortName(flightJsonObject.getString("BoardPointAirPortName"));
					 tripFlightInfo.setBoardPointAT(flightJsonObject.getString("BoardPointAT"));
					 tripFlightInfo.setDepartureDate(flightJsonObject.getString("DepartureDate"));
					 tripFlightInfo.setDepartureTime(flightJsonObject.getString("DepartureTime"));
					 tripFlightInfo.setOffPoint(flightJsonObject.getString("OffPoint"));
					 tripFlightInfo.setOffPointName(flightJsonObject.getString("OffPointName"));
					 tripFlightInfo.setOffPointAirPortName(flightJsonObject.getString("OffPointAirPortName"));
					 tripFlightInfo.setOffPointAT(flightJsonObject.getString("OffPointAT"));
					 tripFlightInfo.setArriveDate(flightJsonObject.getString("ArriveDate"));
					 tripFlightInfo.setArriveTime(flightJsonObject.getString("ArriveTime"));
					 tripFlightInfo.setFlightNO(flightJsonObject.getString("FlightNO"));
					 tripFlightInfo.setAircraft(flightJsonObject.getString("Aircraft"));
					 // The server's "TimeSpan" is stored as the flight time span, which fillData
					 // shows as the duration.
					 tripFlightInfo.setFlightTimeSpan(flightJsonObject.getString("TimeSpan"));
					 tripFlightInfo.setTGQ(flightJsonObject.getString("TGQ"));
					 flightInfos.add(tripFlightInfo);
				 }
				 
				// getJSONObject throws when "ContactPerson" is missing, so the parse jumps to the
				// catch and fillData never runs.
				JSONObject contactJsonObject=orderJsonObject.getJSONObject("ContactPerson");
				if(contactJsonObject!=null){
					orderInfo.setContactName(contactJsonObject.getString("ContactName"));
					orderInfo.setContactMobile(contactJsonObject.getString("ContactMobile"));
				}
				JSONArray psgJsonArray = orderJsonObject.getJSONArray("passengerInfo");
				for(int innerCount=0;innerCount<psgJsonArray.length();innerCount++){
					 JSONObject psgJsonObject = psgJsonArray.getJSONObject(innerCount);
					 PassengerInfo psgInfo = new PassengerInfo();
					 psgInfo.setPsgName(psgJsonObject.getString("PsgName"));
					 psgInfo.setPsgType(psgJsonObject.getString("PsgType"));
					 psgInfo.setCardType(psgJsonObject.getString("CardType"));
					 psgInfo.setCardNo(psgJsonObject.getString("CardNo"));
					 psgInfo.setCostCenter(psgJsonObject.getString("CostCenter"));
					 
					 psgInfo.setTicketNO(psgJsonObject.getString("TicketNO"));
					 psgInfo.setTicketStatus(psgJsonObject.getString("TicketStatus"));
					 psgInfo.setDepartmentName(psgJsonObject.getString("DepartmentName"));
					 psgInfo.setIsAllowRefund(psgJsonObject.getString("IsAllowRefund"));
					 
					 // Each passenger gets one TicketInfo, built from the passenger's own TicketNO
					 // and TicketStatus and appended to its tickets.
					 TicketInfo ticketInfo=new TicketInfo();
					 ticketInfo.setTicketNO(psgInfo.getTicketNO());
					 ticketInfo.setTicketStatus(psgInfo.getTicketStatus());
					 psgInfo.getTickets().add(ticketInfo);
					 
					 orderInfo.getPassengers().add(psgInfo);
				}
				// fillData runs only after every flight, the contact and every passenger have
				// parsed. Any missing key throws before this point.
				fillData();
			} 
			dismissPop();
		} catch (Exception e) {
			dismissPop();
			Logger.error(this.getClass().getName(), e.toString());
		}
	}

	/**
	 * Only the refund button is handled. It needs a loaded order with a non-empty status, and it
	 * passes the whole OrderInfo as the serializable extra "order".
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_order:
			if(orderInfo != null && !StringUtils.isEmpty(orderInfo.getOrderStatus())) {
				Intent intent = new Intent(this, RefundOrderActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("order", orderInfo);
				intent.putExtras(bundle);
				this.startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * This screen ignores broadcasts.
	 */
	@Override
	protected void onBroadcastReceived(Intent intent) {
		
	}

}
