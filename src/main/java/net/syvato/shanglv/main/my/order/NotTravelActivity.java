/*
 * Shows a pull-to-refresh list of the user's orders, fetched with the request node
 * "M_GetUserNoUseOrderList_1_0". initView sets up the title, list, adapter and empty view, then
 * sends the first request at once, and onRefresh sends the same request again. onSuccess turns the
 * "OrderInfos" array into OrderInfo objects, each with its own TripFlightInfo list, and refills
 * the orders list that the adapter shows. Tapping a row opens one of two detail screens, chosen by
 * the order's IsDomc value.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.OrderListAdapter;
import app.util.Logger;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderInfo;
import net.syvato.shanglv.main.info.TripFlightInfo;
import net.syvato.shanglv.rewriteviews.xlistview.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotTravelActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.XListViewListener{

	private TextView titleText;
	private RelativeLayout titleLeftLayout;
	private XListView orderListView;
	
	private OrderListAdapter orderAdapter;
	/**
	 * The adapter is built on this same list instance, and onSuccess clears and refills it in
	 * place rather than replacing it.
	 */
	private List<OrderInfo> orders=new ArrayList<OrderInfo>();
	private String orderCount;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_not_travel;
	}

	@Override
	protected void initView() {
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new NotTravelCloseListener(this));
		titleText = (TextView) findViewById(R.id.title_middle);
		orderCount=this.getIntent().getStringExtra("orderCnt");
		titleText.setText(String.format(getString(R.string.not_to_travel_s),orderCount));
		orderListView = (XListView)findViewById(R.id.lsv_order);
		// onLoadMore does nothing and the whole list arrives in one response, so only
		// pull-to-refresh is turned on.
		orderListView.setPullLoadEnable(false);
		orderListView.setPullRefreshEnable(true);
		orderListView.setXListViewListener(this);
		orderAdapter=new OrderListAdapter(this, orders);
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnItemClickListener(this);
		// The empty-state text fills the whole content area, and the list shows it whenever the
		// adapter has no rows.
		TextView emptyView = new TextView(this);
		emptyView.setText("暂无订单");
		emptyView.setGravity(Gravity.CENTER);
		addContentView(emptyView, new ViewGroup.LayoutParams(     
				ViewGroup.LayoutParams.FILL_PARENT, 
				ViewGroup.LayoutParams.FILL_PARENT));
		orderListView.setEmptyView(emptyView);
		showNetworkPrompt();
	}
	
	private void showNetworkPrompt() {
		try {
			// The popup is shown before the request is sent; onSuccess and the catch below both
			// close it with dismissPop.
			showPopAfter(orderListView);

			JSONObject params = new JSONObject();
			params.put("xmlrootnode", "M_GetUserNoUseOrderList_1_0");
			getApiClient().sendRequest(this, params);
		} catch (JSONException e) {
			dismissPop();
			Logger.error(this.getClass().getName(), e.toString());
		}
	}
	
	/**
	 * A response without "OrderInfos" leaves the current orders unchanged and only stops the
	 * refresh header. Any missing key inside an order or flight makes getString throw, which lands
	 * in the catch.
	 */
	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			if (response.has("OrderInfos")) {
				 JSONArray orderJsonArray = response.getJSONArray("OrderInfos");
				 // Clearing first makes a refresh replace the previous orders instead of appending
				 // to them.
				 orders.clear();
				 
				 for(int nCount=0;nCount<orderJsonArray.length();nCount++){
					 JSONObject orderJsonObject = orderJsonArray.getJSONObject(nCount);
					 OrderInfo orderInfo = new OrderInfo();
					 orderInfo.setOrderNO(orderJsonObject.getString("OrderNO"));
					 orderInfo.setPublicOrPriveate(orderJsonObject.getString("PublicOrPriveate"));
					 orderInfo.setIsDomc(orderJsonObject.getString("IsDomc"));
					 orderInfo.setOrderStatus(orderJsonObject.getString("OrderStatus"));
					 orderInfo.setPaymentPrice(orderJsonObject.getString("PaymentPrice"));
					 orderInfo.setTripType(orderJsonObject.getString("TripType"));
					
					 List<TripFlightInfo> flightInfos = new ArrayList<TripFlightInfo>();
					 JSONArray flightJsonArray = orderJsonObject.getJSONArray("FlightInfo");
					 for(int innerCount=0;innerCount<flightJsonArray.length();innerCount++){
						 JSONObject tripJsonObject = flightJsonArray.getJSONObject(innerCount);
						 TripFlightInfo tripFlightInfo = new TripFlightInfo();
						 tripFlightInfo.setCarrierName(tripJsonObject.getString("CarrierName"));
						 tripFlightInfo.setBoardPointName(tripJsonObject.getString("BoardPointName"));
						 tripFlightInfo.setBoardPointAirPortName(tripJsonObject.getString("BoardPointAirPortName"));
						 tripFlightInfo.setBoardPointAT(tripJsonObject.getString("BoardPointAT"));
						 tripFlightInfo.setDepartureDate(tripJsonObject.getString("DepartureDate"));
						 tripFlightInfo.setDepartureTime(tripJsonObject.getString("DepartureTime"));
						 tripFlightInfo.setOffPointName(tripJsonObject.getString("OffPointName"));
						 tripFlightInfo.setOffPointAirPortName(tripJsonObject.getString("OffPointAirPortName"));
						 tripFlightInfo.setOffPointAT(tripJsonObject.getString("OffPointAT"));
						 tripFlightInfo.setArriveDate(tripJsonObject.getString("ArriveDate"));
						 tripFlightInfo.setArriveTime(tripJsonObject.getString("ArriveTime"));
						 tripFlightInfo.setFlightNO(tripJsonObject.getString("FlightNO"));
						 tripFlightInfo.setISXY(tripJsonObject.getString("ISXY"));
						 flightInfos.add(tripFlightInfo);
					 }
					 orderInfo.setFlightInfos(flightInfos);
					 orders.add(orderInfo);
				 }
				 orderAdapter.setOrders(orders);
				 refreshOrderList();
			} else {
				if (response.has("M_ErrorInfo_1_0")) {
					
				}
				// Stopping the refresh here keeps the pull header from spinning when no order
				// array came back.
				orderListView.stopRefresh();
			}
			dismissPop();
		} catch (Exception e) {
			dismissPop();
			Logger.error(this.getClass().getName(), e.toString());
		}
	}

	/**
	 * Ends both the refresh and the load-more states, then sets the header's last-refresh label.
	 */
	private void refreshOrderList() {
		orderListView.stopRefresh();
		orderListView.stopLoadMore();
		orderListView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		showNetworkPrompt();
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// skip the list header
		int currentPosition=position-1;
		// With the header taking position 0, a tap on position 3 reads orders[2]. Positions past
		// the last order fail this check and do nothing.
		if(currentPosition<orders.size()){
			// Only the exact value "D" opens OrderDetailActivity. Every other IsDomc value opens
			// IOrderDetailActivity, and the extra is set to "I".
			if(orders.get(currentPosition).getIsDomc().equals("D")){
				Intent intent=new Intent(NotTravelActivity.this,OrderDetailActivity.class);
				intent.putExtra("orderNo", orders.get(currentPosition).getOrderNO());
				intent.putExtra("IsDomc", "D");
				this.startActivity(intent);
			}else{
				Intent intent=new Intent(NotTravelActivity.this,IOrderDetailActivity.class);
				intent.putExtra("orderNo", orders.get(currentPosition).getOrderNO());
				intent.putExtra("IsDomc", "I");
				this.startActivity(intent);
			}
		}
		
	}

	/**
	 * This screen ignores broadcasts.
	 */
	@Override
	protected void onBroadcastReceived(Intent intent) {
		
	}

}
