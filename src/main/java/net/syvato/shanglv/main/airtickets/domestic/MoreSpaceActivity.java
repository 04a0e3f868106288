/*
 * Shows the bookable cabins of one chosen flight leg and passes the user's choice on to the next
 * screen. initView reads the trip info from the intent and picks the outbound or return leg. It
 * wires the title-bar and booking controls, then calls requestFlightInfo to send a flight-detail
 * query for that leg. onSuccess parses the keyed tables of the response, fills the list header and
 * writes the parsed taxes, airports, dates and times back into orderFlightInfo. It then builds one
 * ShippingSpaceAdapter row per cabin. The goTo methods start the next screen with orderFieldsInfo
 * attached.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import net.syvato.shanglv.base.PhoneConfirmClickListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.AppConstants;
import app.util.PriceFormatter;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderFieldsInfo;
import net.syvato.shanglv.main.info.OrderFlightInfo;
import net.syvato.shanglv.main.info.ShippingSpaceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreSpaceActivity extends BaseActivity {

	private RelativeLayout homeLayout;
	private View headerView;
	OrderFieldsInfo orderFieldsInfo;
	OrderFlightInfo orderFlightInfo;
	ShippingSpaceInfo shippingSpaceInfo;
	TextView priceView;
	TextView refundProvisionsView;
	TextView endorseProvisionsView;
	TextView endorsementProvisionsView;
	TextView refundProvisionsTextView;
	TextView endorseProvisionsTextView;
	TextView endorsementProvisionsTextView;
	
	private ListView listView;
	LinearLayout endorseBg;
	String flightCode;

	/**
	 * Read from the "initPremium" intent extra. When true, onSuccess keeps only the first cabin
	 * row of the H table instead of every row.
	 */
	private boolean initPremium;//升舱


	@Override
	protected int getLayoutId() {
		return R.layout.activity_more_space;
	}
	

	@Override
	protected void onBroadcastReceived(Intent intent) {
		// Only the action registered in initView closes the screen; any other broadcast is
		// ignored.
		if (intent != null && intent.getAction().equals("com.jintai.finish")) {
			finish();
		}
	}

	@Override
	protected void initView() {
		initPremium = getIntent().getBooleanExtra("initPremium", false);
		registerActions("com.jintai.finish");
		priceView = (TextView) findViewById(R.id.price);
		orderFieldsInfo = (OrderFieldsInfo) getIntent().getSerializableExtra("orderFieldsInfo");
		refundProvisionsView = (TextView) findViewById(R.id.refund_provisions);
		refundProvisionsTextView = (TextView) findViewById(R.id.refund_provisions_text);
		endorseProvisionsView = (TextView) findViewById(R.id.endorse_provisions);
		endorseProvisionsTextView = (TextView) findViewById(R.id.endorse_provisions_text);
		endorsementProvisionsView = (TextView) findViewById(R.id.endorsement_provisions);
		endorsementProvisionsTextView = (TextView) findViewById(R.id.endorsement_provisions_text);
		// Inflated without a parent so it can be attached to listView later. Its text views are
		// filled in onSuccess once the flight data arrives.
		headerView = LayoutInflater.from(this).inflate(R.layout.activity_more_space_head, null, false);
		// 判断往返程
		if (orderFieldsInfo.getTripType().equals("OW")) { // 单程--1程
			orderFlightInfo = orderFieldsInfo.getOrderFlightInfos().get(0);//取一程的飞机信息
		} else {   // 往返
			TextView oway = (TextView) headerView.findViewById(R.id.airtag_ow);
			if (orderFieldsInfo.getTripTypeInt()==0) {//往返程，第一次去程 显示"一程 "得到取去程第一个飞机信息：
				orderFlightInfo = orderFieldsInfo.getOrderFlightInfos().get(0);
				oway.setVisibility(View.VISIBLE);
				oway.setText(R.string.go_);
			} else {//往返程，第二次 回程 
				oway.setVisibility(View.VISIBLE);
				oway.setText(R.string.return_);
				orderFlightInfo = orderFieldsInfo.getOrderFlightInfos().get(1); //再取回程第1个飞机信息；
			}
		}
		// 预订
		((Button) findViewById(R.id.reservation)).setOnClickListener(new SelectProductClickListener(this)); 
		// 政策
		endorseBg = (LinearLayout) findViewById(R.id.endorse_bg);
		endorseBg.setOnClickListener(new FadeOutClickListener2(this));
		listView = (ListView) findViewById(R.id.listview);
		// 返回	， 电话，
		((RelativeLayout) findViewById(R.id.title_left)).setOnClickListener(new FinishClickListener(this));
		((RelativeLayout) findViewById(R.id.phone)).setOnClickListener(new RefreshClickListener(this));
		homeLayout = (RelativeLayout) findViewById(R.id.home);
		homeLayout.setOnClickListener(new SendFinishBroadcastListener(this));
		TextView start_view = (TextView) findViewById(R.id.start_city);
		TextView stop_view = (TextView) findViewById(R.id.stop_city);
		start_view.setText(orderFlightInfo.getBoardPointName());
		stop_view.setText( orderFlightInfo.getOffPointName());
		// Must run after orderFlightInfo is chosen, because the request reads its airports, date,
		// carrier and flight number.
		requestFlightInfo();
	}

	/**
	 * Builds a full-screen popup that shows AppConstants.servicePhone with cancel and confirm
	 * buttons. The empty BitmapDrawable background plus outside-touchable and focusable settings
	 * let touches outside the content dismiss it.
	 */
	final void showNetworkPrompt() {
		View v = LayoutInflater.from(this).inflate(R.layout.popup_phone, null, false);
		PopupWindow pop = new PopupWindow(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		TextView info = (TextView) v.findViewById(R.id.tv_middle);// 提示信息
		info.setText(AppConstants.servicePhone);
		LinearLayout lLayout = (LinearLayout) v.findViewById(R.id.all);
		Button cancel = (Button) v.findViewById(R.id.cancel);// 取消按钮
		Button ok = (Button) v.findViewById(R.id.ok);// 确定按钮
		lLayout.setOnClickListener(new PopupDismissListener2(this, pop));
		cancel.setOnClickListener(new PopupCancelListener2(this, pop));
		ok.setOnClickListener(new PhoneConfirmClickListener(this, pop));
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true); // 让popupwindow 获取焦点
		pop.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	private void requestFlightInfo() {
		try {
			JSONObject param = new JSONObject();
			// The root node names the query. The remaining fields identify one flight on
			// orderFlightInfo's departure date, and onSuccess parses the reply.
			param.put("xmlrootnode", "M_GetFilghtInfo_1_0");
			param.put("BoardPoint", orderFlightInfo.getBoardPoint());
			param.put("OffPoint", orderFlightInfo.getOffPoint());
			param.put("SearchDate", orderFlightInfo.getDepartureDate());
			param.put("CarrierCode", orderFlightInfo.getCarrierCode());
			param.put("FlightNo", orderFlightInfo.getFlightNo());						
			getApiClient().sendRequest(this, param);
		} catch (JSONException e) {
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(JSONObject content) {
		super.onSuccess(content);
		try {
			// Expected response tables: F maps one flight key to its 17-value detail array, A is
			// keyed by the first two characters of that key, and P is keyed by airport code. J is
			// keyed by aircraft code, H holds the cabin rows per flight key, R gives cabin
			// descriptions and T gives refund and change rules.
			JSONObject f, a, j, h,p,r,t=null;
			JSONArray f2;
			List<ShippingSpaceInfo> shippingSpaceInfos = new ArrayList<ShippingSpaceInfo>();;
			if (content.has("F")) {  //  航班信息
				f = content.getJSONObject("F");
				r = content.getJSONObject("R");  // 舱位描述
				// Only the first key of F is read, so the response is treated as describing a
				// single flight.
				String f_key = (String) f.keys().next(); 
				f2 = f.getJSONArray(f_key);  // 得到航班信息
				p = content.getJSONObject("P"); // 机场信息
				a = content.getJSONObject("A");// 航空公司信息
				j = content.getJSONObject("J");// 机型
				h = content.getJSONObject("H");// 舱位信息
				t = content.getJSONObject("T");// 退改签描述

				ShippingSpaceInfo shippingSpaceInfo;
				// 航班信息为17个值时才解析
				if (f2.length() == 17 ) {   
					// 机建、燃油、Y舱价
					orderFlightInfo.setAirPortTax(new BigDecimal(f2.getString(13)));
					orderFlightInfo.setFuelSurTax(new BigDecimal(f2.getString(14)));
					orderFlightInfo.setyPrice(new BigDecimal(f2.getString(16)));
					// 航班号
					TextView hangsi = (TextView) headerView.findViewById(R.id.hangsi);
					// Prefixes the flight key with entry 0 of A's array for the key's first two
					// characters. For example, key "XY123" reads A["XY"][0].
					flightCode = a.getJSONArray(f_key.substring(0, 2)).getString(0) + f_key;
					hangsi.setText(flightCode);  //  航空公司信息
					TextView startairport = (TextView) headerView.findViewById(R.id.startairport);
					// Airport name at index 1 of the P entry for column 0's code, followed by the
					// extension code in column 10. Column 1 and column 11 are used the same way
					// for the arrival airport.
					String startCity = p.getJSONArray(f2.getString(0)).getString(1) + f2.getString(10);
					startairport.setText(startCity);
					// 起飞机场扩展代码
					orderFlightInfo.setBoardPointAT(f2.getString(10));
					orderFlightInfo.setStartAirPort(startCity);
					TextView stopaiport = (TextView) headerView.findViewById(R.id.stopairport);
					String stopCity = p.getJSONArray(f2.getString(1)).getString(1) + f2.getString(11);
					stopaiport.setText(stopCity);
					orderFlightInfo.setStopAirPort(stopCity);
					orderFlightInfo.setOffpointAT(f2.getString(11)); // 降落机场扩展代码
					TextView starttime = (TextView) headerView.findViewById(R.id.starttime);
					String departureTime = f2.getString(3);
					orderFlightInfo.setDepartureTime(departureTime); // 起飞时间
					starttime.setText(departureTime);
					TextView startdate = (TextView) headerView.findViewById(R.id.startdate);
					// Column 2 is a day offset where 1 means the search date. For example, 1 keeps
					// the date and 2 adds one day. The stored departure date is replaced here, so
					// the arrival offset used later counts from this new date.
					String startDate = PriceFormatter.addDays(f2.getInt(2) - 1, orderFlightInfo.getDepartureDate()); //dep_day-1
					orderFlightInfo.setDepartureDate(startDate);
					startdate.setText(p.getJSONArray(f2.getString(1)).getString(1)+ f2.getString(11) + " ");
					// Overwrites the text set on the line above. substring(5) drops the first five
					// characters of the date before the weekday is appended.
					startdate.setText(startDate.substring(5, startDate.length())+ " "+ PriceFormatter.getWeekDay(startDate, this));  //离港日期 月-日 星期
					orderFlightInfo.setStartadte(startdate.getText().toString()); 
					TextView timeLong = (TextView) headerView.findViewById(R.id.timelong);
					// Column 6 holds the flight time in minutes.
					orderFlightInfo.setTimelong(formatDuration(f2.getInt(6))); // 飞行时长
					timeLong.setText(formatDuration(f2.getInt(6))); // 飞行时长
					TextView stoppingtimes = (TextView) headerView.findViewById(R.id.stoppingtimes);
					orderFlightInfo.setStoppingtimes(f2.getString(9));
					// "0" stops leaves the label blank; otherwise it shows the stop count. The B
					// table below may replace this text with stop names.
					if (f2.getString(9).equals("0")) {
						stoppingtimes.setText("");
					} else {
						stoppingtimes.setText("经停" + f2.getString(9) + "次");
					}
					if (content.has("B")) {   //  经停等信息 B 
						JSONObject BJson = content.getJSONObject("B");
						Iterator<String> iterator = (Iterator<String>) BJson.keys();
						String stoppings = "";
						// Appends index 2 of each B key's P entry, followed by a space. Keys
						// absent from P are skipped, and if none match, the stop-count text stays.
						while (iterator.hasNext()) {  
							JSONArray pInfo = null;
							String cityKey = iterator.next();
							if (content.has("P")&& content.getJSONObject("P").has(cityKey)) {
								pInfo = content.getJSONObject("P").getJSONArray(cityKey);
								stoppings = stoppings + pInfo.get(2) + " ";
							}
						}
						if (!"".equals(stoppings)) {
							stoppingtimes.setText("经停" + stoppings);
						}
					}	
					TextView stoptime = (TextView) headerView.findViewById(R.id.stoptime);
					String arriveDate = PriceFormatter.addDays(f2.getInt(4) - 1, orderFlightInfo.getDepartureDate()); // arr_day-1
					orderFlightInfo.setArriveTime(f2.getString(5)); //arrive time
					stoptime.setText(orderFlightInfo.getArriveTime());
					TextView stopdate = (TextView) headerView.findViewById(R.id.stopdate);
					orderFlightInfo.setArriveDate(arriveDate);   //arrive date
					stopdate.setText(arriveDate.substring(5, arriveDate.length())+ " "+ PriceFormatter.getWeekDay(arriveDate, this));
					orderFlightInfo.setStopdate(stopdate.getText().toString()); 
					orderFlightInfo.setAircraft(f2.getString(7)); // aircraft
					TextView foot = (TextView) headerView.findViewById(R.id.foot);
					// Only column 12 equal to "1" shows a meal; any other value shows none.
					if (f2.getString(12).equals("1")) {
						foot.setText("有餐饮");
					} else {
						foot.setText("无餐饮");
					}
					TextView airType = (TextView) headerView.findViewById(R.id.airtype);
					// Shows entry 0 of J for the aircraft code in column 7. A non-empty entry 2 is
					// appended to flightCode after "/" and to this label in parentheses.
					airType.setText(j.getJSONArray(f2.getString(7)).getString(0));
					if (!j.getJSONArray(f2.getString(7)).getString(2).equals("")) {
						flightCode += "/"+ j.getJSONArray(f2.getString(7)).getString(2);
						airType.setText(airType.getText().toString()+ "(" + j.getJSONArray(f2.getString(7)).getString(2)+ ")");
					}
					
					// 按航班号从 H 取出舱位信息
					JSONArray array = (JSONArray) h.getJSONArray(f_key);
					//高端产品
					if (!initPremium) {   //正常流程点击舱位过来， 
						// Each row of H for this flight becomes one cabin. Column 4 is the total,
						// 0 the ticket price, 2 the fees, 1 the discount, 7 the class code, 8 the
						// class type, 9 the rule key, 14 the BX text, 15 the product id and 16 the
						// product type.
						for (int i = 0; i < array.length(); i++) {
							BigDecimal  price =new BigDecimal( array.getJSONArray(i).getString(4));  
							shippingSpaceInfo = new ShippingSpaceInfo();
							// 取出从后台拿的BX值
							String bxString=array.getJSONArray(i).getString(14);
							// Keeps the text after "|BX", so "abc|BX20" gives "20". Without the
							// marker Bx is not set, which is why the adapter checks for both null
							// and empty.
							if (bxString.indexOf("|BX")>-1) {
								bxString=bxString.substring(bxString.indexOf("|BX")+3);
								shippingSpaceInfo.setBx(bxString);								
							}
							// A rule key missing from T stores an empty array, so tgq is set on
							// every cabin either way.
							if (t.has(array.getJSONArray(i).getString(9))) {
								shippingSpaceInfo.setTgq(t.getJSONArray(array.getJSONArray(i).getString(9)));
							} else {
								shippingSpaceInfo.setTgq(new JSONArray());
							}
							shippingSpaceInfo.setPrice(price);  //舱位信息总价
							shippingSpaceInfo.setTicketPrice(array.getJSONArray(i).getString(0)); //机票价
							shippingSpaceInfo.setDlPrice(array.getJSONArray(i).getString(2)); //航油费+机建
							// The presence check and the lookup both use row i's column 8. A
							// missing key leaves the description empty.
							if (!r.has(array.getJSONArray(i).getString(8))) {
								shippingSpaceInfo.setTank("");
							} else {//舱位 描述
								shippingSpaceInfo.setTank(r.getString(array.getJSONArray(i).getString(8))); 
							}
							shippingSpaceInfo.setDiscount(new BigDecimal(array.getJSONArray(i).getString(1))); // 舱位折扣
							shippingSpaceInfo.setClassCode(array.getJSONArray(i).getString(7)); // 舱位码
							shippingSpaceInfo.setClassType(array.getJSONArray(i).getString(8)); // 舱位类型
							shippingSpaceInfo.setPrdType(array.getJSONArray(i).getString(16)); 
							shippingSpaceInfo.setPrdId(array.getJSONArray(i).getString(15));
							shippingSpaceInfos.add(shippingSpaceInfo);
						}
					}else{//升舱
						// Returning here skips attaching the header and adapter, so no cabins are
						// shown.
						if (array.length()==0) {
							return;
						}
						// Only row 0 is used, with the same column meanings as the loop above.
						BigDecimal  price =new BigDecimal( array.getJSONArray(0).getString(4));  
						shippingSpaceInfo = new ShippingSpaceInfo();
						String bxString=array.getJSONArray(0).getString(14);
						if (bxString.indexOf("|BX")>-1) {
							bxString=bxString.substring(bxString.indexOf("|BX")+3);
							shippingSpaceInfo.setBx(bxString);
						}
						if (t.has(array.getJSONArray(0).getString(9))) {
							shippingSpaceInfo.setTgq(t.getJSONArray(array.getJSONArray(0).getString(9)));
						} else {
							shippingSpaceInfo.setTgq(new JSONArray());
						}
						shippingSpaceInfo.setPrice(price);  //舱位信息总价
						shippingSpaceInfo.setTicketPrice(array.getJSONArray(0).getString(0)); //机票价
						shippingSpaceInfo.setDlPrice(array.getJSONArray(0).getString(2)); //航油费+机建
						if (!r.has(h.getJSONArray(f_key).getJSONArray(0).getString(8))) {
						} else {//舱位 描述
							shippingSpaceInfo.setTank(r.getString(array.getJSONArray(0).getString(8))); 
						}
						shippingSpaceInfo.setDiscount(new BigDecimal(array.getJSONArray(0).getString(1))); // 舱位折扣
						shippingSpaceInfo.setClassCode(array.getJSONArray(0).getString(7)); // 舱位码
						shippingSpaceInfo.setClassType(array.getJSONArray(0).getString(8)); // 舱位类型
						shippingSpaceInfo.setPrdType(array.getJSONArray(0).getString(16)); 
						shippingSpaceInfo.setPrdId(array.getJSONArray(0).getString(15));
						shippingSpaceInfos.add(shippingSpaceInfo);
						
					}
				}
				// The header is added before setAdapter because older ListView versions accept
				// header views only before an adapter is set.
				listView.addHeaderView(headerView);
				ShippingSpaceAdapter shippingSpaceAdapter = new ShippingSpaceAdapter(this, shippingSpaceInfos);
				listView.setAdapter(shippingSpaceAdapter);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Minutes become "about N hours M minutes", omitting zero parts. For example, 135 gives
	 * "约2小时15分钟", 120 gives "约2小时", 45 gives "约45分钟" and 0 gives "0分钟".
	 */
	private String formatDuration(Integer timelong) {  //飞行时长
		String time = "";
		if (timelong == 0) {
			time = "0分钟";
		} else {
			time = "约";
			if (timelong > 59) {
				time = time + (timelong / 60) + "小时"; 
			}
			if (timelong % 60 != 0) {
				time = time + timelong % 60 + "分钟";
			}
		}
		return time;
	}

	/**
	 * One list row per ShippingSpaceInfo. Each row shows the cabin label, total price, product
	 * badges and insurance, plus booking and policy listeners bound to that item.
	 */
	class ShippingSpaceAdapter extends BaseAdapter {
		final MoreSpaceActivity activity = MoreSpaceActivity.this;

		private Context context;
		private List<ShippingSpaceInfo> shippingSpaces;
		private ViewHolder holder;

		public ShippingSpaceAdapter(Context context, List<ShippingSpaceInfo> shippingSpaces) {
			this.context = context;
			this.shippingSpaces = shippingSpaces;
		}

		@Override
		public int getCount() {
			return shippingSpaces.size();
		}

		@Override
		public Object getItem(int position) {
			return shippingSpaces.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ShippingSpaceInfo shippingSpaceInfo = shippingSpaces.get(position);
			// New rows cache their views in a ViewHolder tag; recycled rows reuse the cached views
			// instead of looking them up again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_more_space_list_item, parent, false);
				holder.shippingSpaceView = (TextView) convertView.findViewById(R.id.shippingspace); //舱位
				holder.backEndorseView = (TextView) convertView.findViewById(R.id.backendorse);
				holder.priceText = (TextView) convertView.findViewById(R.id.price); // 总价
				holder.reservationButton = (Button) convertView.findViewById(R.id.reservation);
				holder.agreementView = (TextView) convertView.findViewById(R.id.xieyi); // 协议价
				holder.insuranceView = (TextView) convertView.findViewById(R.id.tv_bx2); //保险
				holder.lowestPriceView = (TextView) convertView.findViewById(R.id.txt_lowest_price); // 最低价
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A sold-out or empty description is shown as is, with no discount or full-price
			// suffix.
			if (shippingSpaceInfo.getTank().equals("已售罄") || "".equals(shippingSpaceInfo.getTank())) {
				holder.shippingSpaceView.setText(shippingSpaceInfo.getTank());
			} else {
				// The discount is compared numerically, so fractional values such as "85.5" are
				// accepted. Values of 0 and 100 show "全价".
				if ((shippingSpaceInfo.getDiscount().compareTo(BigDecimal.ZERO) > 0) 
						&& (shippingSpaceInfo.getDiscount().compareTo(new BigDecimal(100)) != 0)) {
					// Negative discounts also fall to "全价". Dividing by 10 is exact, and the
					// result is rounded half-up to one decimal: 75 gives "7.5折" and 85.55 gives
					// 8.555, shown as "8.6折".
					holder.shippingSpaceView.setText(shippingSpaceInfo.getTank() + shippingSpaceInfo.getDiscount().divide(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP)+ "折");  
				} else {
					holder.shippingSpaceView.setText(shippingSpaceInfo.getTank() + "全价");
				}
			}
			
			holder.priceText.setText(shippingSpaceInfo.getPrice()+"");
			
			// Product type "B" shows the agreement badge and "Z" shows the lowest-price badge;
			// trim tolerates surrounding spaces. Both badges are set on every call because a
			// recycled row keeps the previous item's visibility.
			if (shippingSpaceInfo.getPrdType() != null && shippingSpaceInfo.getPrdType().trim().equals("B") ) {// 协议产品
				holder.agreementView.setVisibility(View.VISIBLE);
				holder.agreementView.setText("协议");
				holder.lowestPriceView.setVisibility(View.GONE);
			}else if(shippingSpaceInfo.getPrdType() != null && shippingSpaceInfo.getPrdType().trim().equals("Z")){// 最低价
				holder.agreementView.setVisibility(View.GONE);
				holder.lowestPriceView.setVisibility(View.VISIBLE);
			}else{
				holder.agreementView.setVisibility(View.GONE);
				holder.lowestPriceView.setVisibility(View.GONE);
			}
			
			// An insurance value such as "20" shows as "+20保险"; a null or empty value hides the
			// view.
			if(shippingSpaceInfo.getBx() != null && !"".equals( shippingSpaceInfo.getBx())){
				// 保险
				holder.insuranceView.setText("+"+shippingSpaceInfo.getBx()+"保险");
				holder.insuranceView.setVisibility(View.VISIBLE);
			}else{
				holder.insuranceView.setVisibility(View.GONE);
			}
			
			
			// Listeners are re-created on every bind so that a recycled row acts on the item it
			// now shows.
			holder.reservationButton.setOnClickListener(new ShippingSpaceSelectListener(this, shippingSpaceInfo));
			holder.backEndorseView.setOnClickListener(new ShippingSpaceDetailListener(this, shippingSpaceInfo));// 政策

			return convertView;
		}

	}

	final void goToFillOrder() {
		Intent intent = new Intent(this, FillOrderActivity.class);
		intent.putExtra("orderFieldsInfo", orderFieldsInfo);
		startActivity(intent);
	}

	final void goToPremiumReason() { // 去升舱页面
		Intent intent = new Intent(this, PremiumReasonActivity.class);
		// price1 is the Y-class price minus the chosen class price, floored at zero: Y 1000 and
		// class 1200 give -200, which becomes 0. price2, the class price minus the lowest price,
		// is not floored. Both are sent as strings.
		BigDecimal price1 = orderFlightInfo.getyPrice().subtract(orderFlightInfo.getClassPrice());
		if(Double.valueOf(price1+"")<0){
			price1 =new BigDecimal(0);
		}
		BigDecimal price2 = orderFlightInfo.getClassPrice().subtract(orderFlightInfo.getLowestPrice());
		intent.putExtra("price1",price1+"");
		intent.putExtra("price2",price2+"");
		intent.putExtra("orderFieldsInfo", orderFieldsInfo);
		startActivity(intent);
	}

	final void goToAirTicketsList() { // 跳转去飞机票 列表
		Intent intent = new Intent(this, AirTicketsListActivity.class);
		// Passes 1, the value that initView treats as the return leg of a round trip.
		intent.putExtra("TripTypeInt", 1);
		intent.putExtra("orderFieldsInfo", orderFieldsInfo);
		startActivity(intent);
	}

	/**
	 * Holds one row's views so getView can rebind them through the row's tag.
	 */
	final static class ViewHolder {
		TextView shippingSpaceView;
		TextView backEndorseView;
		TextView priceText;
		Button reservationButton;	
		/** 协议Text */
		TextView agreementView;
		/** 最低价 */
		TextView lowestPriceView;
		TextView insuranceView; 

	}
}
