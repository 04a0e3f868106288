/*
 * Builds the order form for a one- or two-segment domestic flight booking. The segments from the
 * "orderFieldsInfo" intent extra fill a list header, the chosen passengers fill the list rows, and
 * the footer holds the contact, SMS and insurance choices. Every server reply arrives in
 * onSuccess, which picks a branch by the top-level key the JSON carries, so each request is paired
 * with its handler only through that key. The passenger lists, insuranceCount, bxProduct and the
 * service fee are shared state, and refreshPriceSummary recomputes every shown amount from them
 * after each change. Submission chains replies: a ResultType reply leads to requestOrderCheckType,
 * its ISCheck reply leads to submitOrder, and submitOrder may first fetch a platform code and
 * restart the check.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.adapter.ScreeningJsonAdapter;
import app.adapter.ScreeningListAdapter;
import app.adapter2.InsuranceOrderAdapter;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.UserSession;
import app.util.WheelConfirmCallback;
import app.util.XmlUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.OrderFieldsInfo;
import net.syvato.shanglv.main.info.OrderFlightInfo;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.main.my.order.AllOrderNewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Receives the wheel picker's confirmation through onConfirm, which submits the order with no
 * approval step and with the chosen user name as head user.
 */
public class FillOrderActivity extends BaseActivity implements
		WheelConfirmCallback {
	ImageView showPriceDetailIcon;
	LinearLayout priceDetailLayout;
	LinearLayout priceDetailBackground;
	private LinearLayout priceDetailToggleLayout;
	private LinearLayout priceDetailLayout2;
	TextView refundProvisions;
	TextView endorseProvisions;
	TextView endorsementProvisions;
	
	TextView refundProvisionsText;
	TextView endorseProvisionsText;
	TextView endorsementProvisionsText;
	
	TextView standardText;
	LinearLayout standardLayout;
	
	TextView bxText;
	View footerView;
	
	TextView insuranceText;
	BigDecimal insuranceTotal;
	private TextView ticketPriceText, insuranceTypeText, insurancePriceText,
			insuranceNumText, returnTicketPriceText, otherPriceText,
			serviceText, returnOtherPriceText, servicePriceText;
	LinearLayout endorseBackground;
	RelativeLayout titleLeftLayout;

	private TextView outboundPriceText, returnPriceText, ticketNumText,
			otherNumText, returnTicketNumText, returnOtherNumText, adultsNumText,
			needTextingText;

	private ListView passengerListView;
	private TextView peopleNumText;
	private TextView outboundFlightText;
	private TextView returnFlightText;
	private TextView totalPriceText;
	private TextView passengerCountText;

	EditText contactNameInput;
	EditText phoneInput;
	
	/**
	 * Scratch value rebuilt on every refreshPriceSummary call. When that call ends, it holds the
	 * last segment's fare times the passenger count, and the percentage service fee reads that
	 * value.
	 */
	private BigDecimal classPrice;
	
	/**
	 * Like totalFuelTax, this is overwritten per segment. After refreshPriceSummary it holds only
	 * the last segment's tax times the passenger count, not a sum over segments.
	 */
	private BigDecimal totalAirportTax;
	
	private BigDecimal totalFuelTax;
	
	/**
	 * 订单总金额
	 */
	private BigDecimal totalAmount = new BigDecimal(0);
	
	/**
	 * 没有成本中心的乘机人
	 */
	List<UserInfo> noCostCenterUsers = new ArrayList<UserInfo>();
	
	/**
	 * 有成本中心的乘机人
	 */
	List<UserInfo> costCenterUsers = new ArrayList<UserInfo>();
	
	/**
	 * 全部乘机人
	 */
	List<UserInfo> allPassengers = new ArrayList<UserInfo>();
	
	/**
	 * Shows allPassengers; each change to the passenger lists is pushed into it through
	 * setUserInfos.
	 */
	InsuranceOrderAdapter passengerAdapter;

	/**
	 * Stays true until an order number comes back and the screen is about to leave. While it is
	 * true, showExitPopup asks for confirmation; once it is false, it closes at once.
	 */
	private boolean popupEnabled = true;
	
	/**
	 * Read from the launching intent in initView before anything else uses it. Every method
	 * assumes it is non-null and that getOrderFlightInfos holds at least one segment.
	 */
	OrderFieldsInfo orderFieldsInfo;
	
	/**
	 * 付款方式
	 * 1：线上支付
	 */
	int paymentMode = 0;
	
	/**
	 * Both values stay empty until the ServiceFee reply arrives; refreshPriceSummary adds no
	 * service fee while serviceFee is empty.
	 */
	private String serviceFee = "", serviceFeeType = "";
	
	/**
	 * Lets the second segment of a two-segment order be price-checked only once per screen. After
	 * the first ResultType 1 reply it stays false, so later replies go straight to the approval
	 * check.
	 */
	boolean retryFlightPrice = true;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_fill_order;
	}

	/**
	 * Handles an edited passenger sent back by another screen. The old entry with the same user ID
	 * is removed from the matching sublist and the new one appended, so an edited passenger moves
	 * to the end of that sublist. When getPublicOrPriveate is "1", the adapter is not updated
	 * here: a progress popup is shown, and the IsAllMatch reply to requestValidateFlight refreshes
	 * the list and the prices.
	 */
	@Override
	protected void onBroadcastReceived(Intent intent) {
		if (intent.getAction().equals("com.jintai.refresh.userinfo")) {
			UserInfo userInfo = (UserInfo) intent.getSerializableExtra("UserInfo");
			// Removes only the first entry with that ID; the break stops the loop right after the
			// removal shifts the list.
			for (int i=0; i<costCenterUsers.size(); i++) {
				if (costCenterUsers.get(i).getUserID().equals(userInfo.getUserID())) {
					costCenterUsers.remove(i);
					break;
				}
			}
			costCenterUsers.add(userInfo);
			
			// allPassengers is rebuilt from scratch so that no passenger appears twice; the order
			// is always cost-center users first, then the others.
			allPassengers.clear();
			allPassengers.addAll(costCenterUsers);
			allPassengers.addAll(noCostCenterUsers);
			
			// Only "1" runs a travel-policy validation for the changed passenger; any other value
			// refreshes the list and prices directly.
			if (orderFieldsInfo.getPublicOrPriveate().equals("1")) {
				showPop(titleLeftLayout);
				requestValidateFlight(userInfo.getUserID());
			} else {
				passengerAdapter.setUserInfos(allPassengers);
				refreshPriceSummary();
			}
			
		} else if (intent.getAction().equals("com.jintai.refresh.nocostcenter")) {
			// The same replace-and-append step, applied to the sublist of passengers without a
			// cost center.
			UserInfo userInfo = (UserInfo) intent.getSerializableExtra("UserInfo");
			for (int i=0; i<noCostCenterUsers.size(); i++) {
				if (noCostCenterUsers.get(i).getUserID().equals(userInfo.getUserID())) {
					noCostCenterUsers.remove(i);
					break;
				}
			}
			noCostCenterUsers.add(userInfo);
			
			allPassengers.clear();
			allPassengers.addAll(costCenterUsers);
			allPassengers.addAll(noCostCenterUsers);
			
			if (orderFieldsInfo.getPublicOrPriveate().equals("1")) {
				showPop(titleLeftLayout);
				requestValidateFlight(userInfo.getUserID());
			} else {
				passengerAdapter.setUserInfos(allPassengers);
				refreshPriceSummary();
			}
			
		}
	}

	/**
	 * Order matters here. orderFieldsInfo must be read first, and initPriceDetailViews must run
	 * before refreshPriceSummary writes to its views. The header and footer are added before
	 * setAdapter, which older ListView versions require. The last steps start independent
	 * requests: the current user, the service fee and, for isBx orders, the insurance products.
	 */
	@Override
	protected void initView() {
		// "com.jintai.finish" is also the action that showExitPopup broadcasts, so this screen
		// receives its own finish broadcast.
		registerActions("com.jintai.finish", "com.jintai.refresh.userinfo", "com.jintai.refresh.nocostcenter");
		orderFieldsInfo = (OrderFieldsInfo) getIntent().getSerializableExtra("orderFieldsInfo");
		
		insuranceTypeText = (TextView) findViewById(R.id.txt_ins_type);
		insurancePriceText = (TextView) findViewById(R.id.txt_ins_price);
		insuranceNumText = (TextView) findViewById(R.id.txt_ins_num);
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout.setOnClickListener(new OrderTabZeroClickListener(this));

		RelativeLayout btnHome = (RelativeLayout) findViewById(R.id.home);
		btnHome.setOnClickListener(new OrderTabOneClickListener(this));

		standardText = (TextView) findViewById(R.id.txt_showbz);
		standardLayout = (LinearLayout) findViewById(R.id.layout_standerd);
		standardLayout.setOnClickListener(new HideHintListener(this));
		
		refundProvisions = (TextView) findViewById(R.id.refund_provisions);
		refundProvisionsText = (TextView) findViewById(R.id.refund_provisions_text);
		endorseProvisions = (TextView) findViewById(R.id.endorse_provisions);
		endorseProvisionsText = (TextView) findViewById(R.id.endorse_provisions_text);
		endorsementProvisions = (TextView) findViewById(R.id.endorsement_provisions);
		endorsementProvisionsText = (TextView) findViewById(R.id.endorsement_provisions_text);
		
		((TextView) findViewById(R.id.title_middle))
				.setText(R.string.fill_in_the_order);

		initPriceDetailViews();
		
		endorseBackground = (LinearLayout) findViewById(R.id.endorse_bg);
		endorseBackground.setOnClickListener(new FadeOutClickListener(this));

		peopleNumText = (TextView) findViewById(R.id.people_num);
		passengerListView = (ListView) findViewById(R.id.listview);
		passengerListView.setOnItemClickListener(new PassengerItemClickListener(this));

		totalPriceText = (TextView) findViewById(R.id.price);

		View headerView = LayoutInflater.from(this).inflate(R.layout.activity_fill_order_head, null, false);

		adultsNumText = (TextView) headerView.findViewById(R.id.adults_num);
		outboundFlightText = (TextView) findViewById(R.id.shipping_space);
		returnFlightText = (TextView) findViewById(R.id.shipping_space_2);

		RelativeLayout addPassengerBtn = (RelativeLayout) headerView.findViewById(R.id.add_passengers);
		addPassengerBtn.setOnClickListener(new OpenPassengerChooserListener(this));

		// bindOutboundFlight reads segment 0; bindReturnFlight reads segment 1 and is called only
		// for trip type "RT".
		bindOutboundFlight(headerView);
		if (orderFieldsInfo.getTripType().equals("RT")) {
			bindReturnFlight(headerView);
		}

		passengerListView.addHeaderView(headerView);

		footerView = LayoutInflater.from(this).inflate(R.layout.activity_fill_order_foot, null, false);
		TextView methodPayment = (TextView) footerView.findViewById(R.id.method_payment);
		// For "1", the footer shows the reservation label and the frequent travelers are
		// requested; any other value shows the online payment label.
		if (orderFieldsInfo.getPublicOrPriveate().equals("1")) {
			methodPayment.setText(getString(R.string.submit_reservation));
			requestFrequentTravelers();
		} else {
			methodPayment.setText(getString(R.string.online_payment));
		}

		LinearLayout chooseTextingLayout = (LinearLayout) footerView.findViewById(R.id.choose_texting);
		needTextingText = (TextView) footerView.findViewById(R.id.need_texting);
		contactNameInput = (EditText) footerView.findViewById(R.id.contact);
		// Contact name and phone start from the signed-in user, and submitOrder sends them as
		// LinkerName and LinkerPhone.
		contactNameInput.setText(UserSession.currentUser.getTrueName());
		
		phoneInput = (EditText) footerView.findViewById(R.id.phone);
		phoneInput.setText(UserSession.currentUser.getMobile());
		
		// 常用联系人
		chooseTextingLayout.setOnClickListener(new OpenContactChooserListener(this));
		
		passengerListView.addFooterView(footerView);

		if (orderFieldsInfo.getPublicOrPriveate().equals("1")) {
			// The third argument is true only for "1"; the fourth passes the isBx flag to the
			// adapter.
			passengerAdapter = new InsuranceOrderAdapter(this, allPassengers, true,orderFieldsInfo.isBx());
		} else {
			passengerAdapter = new InsuranceOrderAdapter(this, allPassengers, false,orderFieldsInfo.isBx());
		}
		
		passengerAdapter.setCallback(new PassengerSelectionListener(this));
		passengerListView.setAdapter(passengerAdapter);
		// 请求用户信息
		try {
			// The reply lands in the UserInfo branch of onSuccess, which adds the current user as
			// a passenger and starts policy validation for them. A JSONException while building
			// the request is ignored, and then no user is added.
			JSONObject info = new JSONObject();
			info.put("xmlrootnode", "M_GetUserInfo_1_0");
			getApiClient().sendRequest(this, info);
		} catch (JSONException e) {
		}

		Button btnSubmit = (Button) findViewById(R.id.submit);
		if (orderFieldsInfo.getPublicOrPriveate().equals("2")) {
			btnSubmit.setText("去支付");
		}
		btnSubmit.setOnClickListener(new SubmitOrderListener2(FillOrderActivity.this));
		
		// These three views must be assigned before the refreshPriceSummary call below, which
		// writes to each of them.
		serviceText = (TextView) headerView.findViewById(R.id.txt_service);
		insuranceText = (TextView) headerView.findViewById(R.id.txt_ins);
		servicePriceText = (TextView) findViewById(R.id.txt_service_price);
		
		
		// The first pass runs with no passengers, no service fee and no insurance product, so
		// every amount starts at zero.
		refreshPriceSummary();
		showNetworkPrompt();
		if (orderFieldsInfo.isBx()) {
			// When isBx is true the insurance list is fetched up front. The InsList handler then
			// matches it against AppConstants.insurancePrice.
			requestInsuranceProducts();
		}
		
	}

	/**
	 * 查询服务费
	 */
	private void showNetworkPrompt() {
		// Asks for the service fee with ServiceType "0", FeeType "0" and an empty CityCode. The
		// reply carries ServiceFee and ServiceFeeType and is handled in onSuccess.
		Document d = XmlUtils.createDocument();
		Element re = XmlUtils.createElement(d, "M_GetServiceFee_1_0");
		StringBuffer sb = new StringBuffer();
		XmlUtils.appendTextElementAndLog(d, re, "ServiceType", "0", sb);
		XmlUtils.appendTextElementAndLog(d, re, "FeeType", "0", sb);
		XmlUtils.appendTextElementAndLog(d, re, "CityCode", "", sb);
		getDialogHelper().sendRequest(FillOrderActivity.this, d, re, sb.toString());
		
	}
	
	/**
	 * Builds a policy check for one passenger. Class types starting with "B" or "F" are sent as
	 * 101 and 102, other classes send their own discount, and a second segment's value is appended
	 * after a comma. The price per segment is airport tax + fuel tax + ticket price: 50 + 20 + 800
	 * gives "870", and a round trip sends something like "870,650". The reply carries IsAllMatch.
	 */
	@SuppressLint("SimpleDateFormat")
	private void requestValidateFlight(String userId) {
		Document d = XmlUtils.createDocument();
		Element re = XmlUtils.createElement(d, "M_ValidateDomesticFlight_1_0");
		StringBuffer sb = new StringBuffer();
		OrderFlightInfo oi1 = orderFieldsInfo.getOrderFlightInfos().get(0);
		XmlUtils.appendTextElementAndLog(d, re, "BookMile", oi1.getDistance(), sb);
		String discount = "";
		if (oi1.getClassType()
				.startsWith("B")) {
			discount = "101";
		} else if (oi1.getClassType()
				.startsWith("F")) {
			discount = "102";
		} else {
			discount = oi1.getDiscount()
					.toString();
		}
		if (orderFieldsInfo.getOrderFlightInfos().size() > 1) {
			OrderFlightInfo oi2 = orderFieldsInfo.getOrderFlightInfos().get(1);
			if (oi2.getClassType()
					.startsWith("B")) {
				discount = discount + ",101";
			} else if (oi2.getClassType()
					.startsWith("F")) {
				discount = discount + ",102";
			} else {
				discount = discount + ","
						+ oi2.getDiscount().toString();
			}
		}
		XmlUtils.appendTextElementAndLog(d, re, "Discount", discount, sb);
		// PreDay is DateUtils.daysBetween applied to today's date, formatted as yyyy-MM-dd, and
		// the first segment's departure date.
		int days = DateUtils.daysBetween(new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date()), orderFieldsInfo.getOrderFlightInfos()
				.get(0).getDepartureDate());
		XmlUtils.appendTextElementAndLog(d, re, "PreDay", days + "", sb);
		// Only the first segment decides IsLowestDiscount. compareTo treats 800 and 800.00 as
		// equal, which BigDecimal.equals would not.
		if (oi1.getClassPrice().compareTo(oi1.getLowestPrice()) == 0) {
			XmlUtils.appendTextElementAndLog(d, re, "IsLowestDiscount", "true", sb);
		} else {
			XmlUtils.appendTextElementAndLog(d, re, "IsLowestDiscount", "false", sb);
		}
		String price = oi1.getAirPortTax().add(oi1.getFuelSurTax())
				.add(new BigDecimal(oi1.getTicketPrice())).toString();
		if (orderFieldsInfo.getOrderFlightInfos().size() > 1) {
			OrderFlightInfo oi2 = orderFieldsInfo.getOrderFlightInfos().get(1);
			price = price + "," + oi2.getAirPortTax().add(oi2.getFuelSurTax())
					.add(new BigDecimal(oi2.getTicketPrice())).toString();
		}
		XmlUtils.appendTextElementAndLog(d, re, "Price", price, sb);
		XmlUtils.appendTextElementAndLog(d, re, "UserPkid", userId, sb);
		getDialogHelper().sendRequest(FillOrderActivity.this, d, re, sb.toString());
	}
	/**
	 * 查询保险
	 */
	final void requestInsuranceProducts() {
		// For isBx orders this runs silently from initView; otherwise a progress popup is shown
		// first. The InsList reply is handled in onSuccess, which also dismisses the popup.
		if (!orderFieldsInfo.isBx()) {
			showPop(titleLeftLayout);
		}
		Document d = XmlUtils.createDocument();
		Element re = XmlUtils.createElement(d, "M_GetInsuranceProducList_1_0");
		StringBuffer sb = new StringBuffer();
		XmlUtils.appendTextElementAndLog(d, re, "PlatFormCode", "", sb);
		getDialogHelper().sendRequest(FillOrderActivity.this, d, re, sb.toString());
	}
	
	/**
	 * Fades the dimmed background out and slides the price panel down at the same time, both over
	 * 250 ms; what happens when the slide ends is left to HidePriceDetailAnimationListener.
	 */
	final void hidePriceDetail() {
		AlphaAnimation disappearAnimation = new AlphaAnimation(1.0f, 0.0f);
		disappearAnimation.setDuration(250);
		Animation out = AnimationUtils.loadAnimation(this,
				R.anim.middle_to_bottom);
		out.setDuration(250);
		out.setAnimationListener(new HidePriceDetailAnimationListener(this));
		priceDetailBackground.startAnimation(disappearAnimation);
		priceDetailLayout.startAnimation(out);
	}

	/**
	 * Receives the two chooser screens' results; a result without data or extras is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null || data.getExtras() == null) {
			return;
		}
		// Request 1 replaces the whole non-cost-center sublist with the returned travelers, keeps
		// the cost-center users, and rebuilds allPassengers from both. Request 2 replaces
		// allPassengers itself with the returned list and leaves both sublists as they were, so
		// the next rebuild from the sublists supersedes it. Prices are not refreshed in that
		// branch.
		if (requestCode == 1) {
			// 常用乘机人选择
			noCostCenterUsers = (List<UserInfo>) data.getSerializableExtra("commonUsers");
			allPassengers.clear();
			allPassengers.addAll(costCenterUsers);
			allPassengers.addAll(noCostCenterUsers);
			passengerAdapter.setUserInfos(allPassengers);
			refreshPriceSummary();
			
		} else if (requestCode == 2) {
			// 常用联系人选择
			allPassengers = (List<UserInfo>) data.getSerializableExtra("commonUsers");
			boolean needText = false;
			// The label reads "need" as soon as one passenger has isSelectedT set; submitOrder
			// sends the same flag as ISSendOrderSMS.
			for (int i = 0; i < allPassengers.size(); i++) {
				if (allPassengers.get(i).isSelectedT()) {
					needText = true;
					break;
				}
			}
			if (needText) {
				needTextingText.setText(getString(R.string.need));
			} else {
				needTextingText.setText(getString(R.string.not_need));
			}
			passengerAdapter.setUserInfos(allPassengers);
		}
	}

	/**
	 * Every reply passes two independent checks. The first if-chain handles ISCheck, IsAllMatch
	 * and InsList; the second, inside the try, handles the remaining keys. A reply carrying one
	 * key from each chain runs both branches.
	 */
	@Override
	public void onSuccess(JSONObject obj) {
		super.onSuccess(obj);
		// 是否需要审批的检查
		if (obj.has("ISCheck")) {
			String isCheck = CommonUtils.getJsonString(obj, "ISCheck");
			String isSelectCheckUser = CommonUtils.getJsonString(obj, "ISSelectCheckUser");
			// ISCheck "0" submits without approval, which also sets paymentMode to 1. ISCheck "1"
			// with ISSelectCheckUser "0" submits with approval and no head user. "1" with "1"
			// opens the approval choice with NOCheckUserList. Any other combination does nothing.
			if ("0".equals(isCheck)) {
				submitOrder("0", "");
			} else if ("1".equals(isCheck) && "0".equals(isSelectCheckUser)) {
				submitOrder("1",  "");
			} else if ("1".equals(isCheck) && "1".equals(isSelectCheckUser)) {
				showApprovalPopup(CommonUtils.getJsonArray(obj, "NOCheckUserList"));
			}
		} else if (obj.has("IsAllMatch")) {
			// Finds the passenger whose ID equals UserPKID. It stores the mismatch type and a text
			// listing each failed rule as "name(description)", one per line. Two failed rules give
			// "A(x)\nB(y)" once the trailing newline is cut; if every rule matches, the text is
			// empty.
			for (int i=0; i<allPassengers.size(); i++) {
				UserInfo userInfo = allPassengers.get(i);
				if (CommonUtils.getJsonString(obj, "UserPKID").equals(userInfo.getUserID())) {
					userInfo.setUnMatchTypeStr(CommonUtils.getJsonString(obj, "UnMatchTypeStr"));
					JSONArray ja = CommonUtils.getJsonArray(obj, "DetailRuleList");
					String notmask = "";
					for (int j=0; j<ja.length(); j++) {
						JSONObject jo = CommonUtils.getArrayJsonObject(ja, j);
						if (!CommonUtils.getJsonBoolean(jo, "IsMatch")) {
							notmask += CommonUtils.getJsonString(jo, "DetailRuleName") + "(" + CommonUtils.getJsonString(jo, "ActualDescription") + ")" + "\n";
						}
					}
					// The contains check keeps substring from running on an empty string when
					// every rule matched.
					if (notmask.contains("\n")) {
						notmask = notmask.substring(0, notmask.length() - 1);
					}
					userInfo.setStanderd(notmask);
				}
			}
			// In the "1" flow, this is where the list and prices pick up passengers added by
			// broadcasts or by the user info reply.
			passengerAdapter.setUserInfos(allPassengers);
			refreshPriceSummary();
			dismissPop();
		} else if (obj.has("InsList")) {
			// The list is kept in insuranceList, which showInsuranceSelectPopup reads.
			insuranceList = CommonUtils.getJsonArray(obj, "InsList");
			if (orderFieldsInfo.isBx()) {
				if(insuranceList.length() > 0){
					RelativeLayout bxDisplay = (RelativeLayout)footerView.findViewById(R.id.layout_bx);
					bxText = (TextView)footerView.findViewById(R.id.tv_bx);
					//判断是否需要显示保险选择
					if(orderFieldsInfo.isBx()){
						// Preselects position 1 of the count list. That is "1份" in the default
						// options and the nonzero choice in the two-entry options of
						// showInsurancePopup.
						bxChoice = 1;
						bxDisplay.setVisibility(View.VISIBLE);
						bxDisplay.setOnClickListener(new OrderMethodClickListener(FillOrderActivity.this));
					}else{
						bxDisplay.setVisibility(View.GONE);
					}
				}

				//如果有保险返回就选择和订单中价格相等的  如果没有就提出异常提示
				boolean isOk = false;
				// Picks the first product whose Receivable equals AppConstants.insurancePrice by
				// value, so "30" matches "30.00". An empty list or no match leaves isOk false.
				for (int i = 0; i < insuranceList.length(); i++) {
					JSONObject item = CommonUtils.getArrayJsonObject(insuranceList, i);
					String Receivable = CommonUtils.getJsonString(item, "Receivable");//产品价格
					BigDecimal r = new BigDecimal(Receivable);
					if (AppConstants.insurancePrice.compareTo(r) == 0) {//组建产品和订单产品价格相等
						isOk = true;
						bxProduct = item;
						break;
					}
				}
				// Without a matching product, the insurance row and the submit button are hidden,
				// so the order can no longer be submitted from this screen.
				if (isOk ==false) {
					footerView.findViewById(R.id.layout_bx).setVisibility(View.GONE);
					findViewById(R.id.submit).setVisibility(View.GONE);
					Toast.makeText(FillOrderActivity.this, "产品价格不匹配，请联系客服人员", Toast.LENGTH_LONG).show();
				} else {
					// insuranceCount is the number of copies per passenger: 1 for a single
					// segment, 2 only when both segments are flagged isBx, otherwise 1. With a
					// product named "P" and 2 copies, the label reads "P/2份/每人".
					if (orderFieldsInfo.getOrderFlightInfos().size() == 1 ) {//单程
						insuranceCount = 1;
						bxText.setText(CommonUtils.getJsonString(bxProduct, "ProductName")+"/"+1+"份"+"/每人");
						refreshPriceSummary();
					} else {
						if (orderFieldsInfo.getOrderFlightInfos().get(0).isBx() && orderFieldsInfo.getOrderFlightInfos().get(1).isBx()) {
							insuranceCount = 2;
							bxText.setText(CommonUtils.getJsonString(bxProduct, "ProductName")+"/"+2+"份"+"/每人");
							refreshPriceSummary();
						} else {
							insuranceCount = 1;
							bxText.setText(CommonUtils.getJsonString(bxProduct, "ProductName")+"/"+1+"份"+"/每人");
							refreshPriceSummary();
						}
						
					}
				}
			} 

			else {
				// Without isBx, the full product list is offered for the user to pick from.
				if (insuranceList.length() > 0) {
					//保险选择 
					showInsuranceSelectPopup();
				} else {
					Toast.makeText(this, "无保险信息，请联系管理员", Toast.LENGTH_SHORT).show();
				}
			}
			dismissPop();
		}
		
		try {
			// Both values are stored as strings; refreshPriceSummary uses ServiceFeeType to decide
			// whether ServiceFee is an amount or a percentage.
			if (obj.has("ServiceFee")) {
				serviceFeeType = CommonUtils.getJsonString(obj, "ServiceFeeType");
				serviceFee = CommonUtils.getJsonString(obj, "ServiceFee");
				refreshPriceSummary();
				
			} else if (obj.has("UserInfo")) {
				// Builds the current user from the first array entry. org.json getString and
				// getJSONArray throw JSONException for missing keys, and the catch at the end
				// swallows it, so a reply lacking any of these fields adds no passenger.
				JSONArray userInfoJson = obj.getJSONArray("UserInfo");
				JSONObject uj = userInfoJson.getJSONObject(0);
				UserInfo userInfo = new UserInfo();
				userInfo.setUserID(uj.getString("UserID"));
				userInfo.setTrueName(uj.getString("TrueName"));
				userInfo.setBirthday(uj.getString("Birthday"));
				userInfo.setMobile(uj.getString("Mobile"));
				userInfo.setDefaultCostCenterCode(uj.getString("DefaultCostCenterCode"));
				
				JSONArray paperInfoJson = uj.getJSONArray("UserPaperInfo");
				if (paperInfoJson != null && paperInfoJson.length() > 0) {
					List<UserPaperInfo> userPaperInfos = new ArrayList<UserPaperInfo>();
					for (int j=0; j<paperInfoJson.length(); j++) {
						JSONObject po = paperInfoJson.getJSONObject(j);
						
						UserPaperInfo paper = new UserPaperInfo();
						paper.setCardID(po.getString("CardID"));
						paper.setCardName(po.getString("CardName"));
						paper.setCardType(po.getString("CardType"));
						paper.setTravelerID(po.getString("TravelerID"));
						paper.setVisaCountry(po.getString("VisaCountry"));
						
						userPaperInfos.add(paper);
					}
					userInfo.setUserPaperInfos(userPaperInfos);
				}
				
				// The user becomes the backup user and a non-cost-center passenger, and validation
				// follows; the adapter is updated when the IsAllMatch reply arrives.
				UserSession.backupUser = userInfo;
				noCostCenterUsers.add(userInfo);
				allPassengers.clear();
				allPassengers.addAll(costCenterUsers);
				allPassengers.addAll(noCostCenterUsers);
				requestValidateFlight(userInfo.getUserID());
				
			} else if (obj.has("ResultType")) {
				// ResultType 1 accepts the checked price. For two segments, the first acceptance
				// triggers a check of segment 1. After that, or for a single segment, the flow
				// moves on to the approval check.
				if (obj.getInt("ResultType") == 1) {
					if (orderFieldsInfo.getOrderFlightInfos().size() == 2 && retryFlightPrice) {
						// 第二段航班只校验一次
						retryFlightPrice = false;
						requestFlightPrice(1);
					} else {
						requestOrderCheckType();
					}
					
				} else {
					// Any other ResultType opens a comparison popup. The left column comes from
					// local segment data and the right column from the reply's Fare, TaxAmount and
					// Amount. Local tax sums airport and fuel tax over all segments for one
					// passenger: fares 800 and 600, each with taxes 50 + 20, give 1400, 140 and
					// 1540.
					View view = LayoutInflater.from(FillOrderActivity.this).inflate(R.layout.popup_price, null, false);
					PopupWindow popup = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, false);
					LinearLayout layout = (LinearLayout) view.findViewById(R.id.all);
					BigDecimal airTax = new BigDecimal(0);//机场建设费 
					BigDecimal classPrice = new BigDecimal(0);//票面价
					for (int i = 0; i < orderFieldsInfo
							.getOrderFlightInfos().size(); i++) {
						OrderFlightInfo orderFlightInfo = orderFieldsInfo
								.getOrderFlightInfos().get(i);
						airTax = airTax.add(orderFlightInfo.getAirPortTax())
								.add(orderFlightInfo.getFuelSurTax());
						classPrice = classPrice.add(orderFlightInfo
								.getClassPrice());
					}

					Button cancel = (Button) view.findViewById(R.id.cancel);
					Button ok = (Button) view.findViewById(R.id.ok);

					TextView ticketPriceText = (TextView) view
							.findViewById(R.id.p11);
					ticketPriceText.setText(classPrice+ getString(R.string.yuan));

					TextView yPriceText = (TextView) view
							.findViewById(R.id.p12);
					
					// Fare, TaxAmount and Amount are read with getString, so a missing key throws
					// before showAtLocation and no popup appears.
					BigDecimal fare = new BigDecimal(obj.getString("Fare"));
					// For isBx orders the returned fare is reduced by insurancePrice −
					// insuranceUpsetPrice before it is displayed.
					if (orderFieldsInfo.isBx()) {
						fare = fare.subtract(AppConstants.insurancePrice.subtract(AppConstants.insuranceUpsetPrice));
					}
					yPriceText.setText(fare+ getString(R.string.yuan));

					TextView taxPriceText = (TextView) view
							.findViewById(R.id.p21);
					taxPriceText.setText(airTax + getString(R.string.yuan));

					TextView yyPriceText = (TextView) view
							.findViewById(R.id.p22);
					yyPriceText.setText(obj.getString("TaxAmount")
							+ getString(R.string.yuan));

					TextView moneyText = (TextView) view
							.findViewById(R.id.p31);
					BigDecimal money = airTax.add(classPrice);
					moneyText.setText(money + getString(R.string.yuan));

					TextView yMoneyText = (TextView) view
							.findViewById(R.id.p32);
					yMoneyText.setText(new BigDecimal(obj.getString("Amount"))
							+ getString(R.string.yuan));

					layout.setOnClickListener(new ClosePopupListener(
							FillOrderActivity.this, popup));
					cancel.setOnClickListener(new DismissPopupAndFinishListener(
							FillOrderActivity.this, popup));
					ok.setOnClickListener(new SubmitOrderListener(
							FillOrderActivity.this, popup));
					popup.setBackgroundDrawable(new BitmapDrawable());
					popup.setOutsideTouchable(true);
					popup.setFocusable(true);
					popup.showAtLocation(view, Gravity.CENTER, 0, 0);
				}
			} else if (obj.has("OrderNO") || obj.has("OrderNo")) {
				// Both spellings trigger this branch, and the order number is read from whichever
				// key is present.
				dismissPop();
				String orderNo = obj.has("OrderNO") ? obj.getString("OrderNO") : obj.getString("OrderNo");
				// There are five outcomes. With "1", one segment and paymentMode 1, the payment
				// screen opens with tag "MP". With "1" and one segment otherwise, the order popup
				// appears. A two-segment order under either value opens the order list. Any other
				// value with one segment opens the payment screen without a tag. popupEnabled is
				// cleared on three of these paths.
				if (orderFieldsInfo.getPublicOrPriveate().equals("1")) {
					if (orderFieldsInfo.getOrderFlightInfos().size() == 1) {
						if (paymentMode == 1) {
							popupEnabled = false;
							Intent intent2 = new Intent(FillOrderActivity.this, AirPayMethodActivity.class);
							intent2.putExtra("OrderNO", orderNo);
							intent2.putExtra("tag", "MP");
							startActivity(intent2);
							finishAnimation = 0;
							finish();
						} else {
							// Showing a popup window on a finishing activity would fail for lack
							// of a valid window token, so the popup is skipped then.
							if (!isFinishing()) {
								showOrderPopup(orderNo);
							}
						}
					} else {
						Intent i = new Intent(FillOrderActivity.this,
								AllOrderNewActivity.class);
						startActivity(i);
						finishAnimation = 0;
						finish();
					}
				} else {
					if (orderFieldsInfo.getOrderFlightInfos().size() == 1) {
						popupEnabled = false;
						Intent intent2 = new Intent(FillOrderActivity.this, AirPayMethodActivity.class);
						intent2.putExtra("OrderNO", orderNo);
						startActivity(intent2);
						finishAnimation = 0;
						finish();
					} else {
						popupEnabled = false;
						Intent i = new Intent(FillOrderActivity.this,
								AllOrderNewActivity.class);
						startActivity(i);
						finishAnimation = 0;
						finish();
					}
				}
			} else if (obj.has("ApprovalNo")) {
				dismissPop();
				Toast.makeText(this, getString(R.string.passed_audit),
						Toast.LENGTH_SHORT).show();
			} else if (obj.has("M_ErrorInfo_1_0")) {
				
				// Shows the server's error text; no progress popup is dismissed in this branch.
				Toast.makeText(this, obj.getJSONObject("M_ErrorInfo_1_0").getString("Content"), 
						Toast.LENGTH_SHORT).show();
			} else if (obj.has("PlatForm")) {
				// Caches the platform code taken from the first entry, then restarts the order
				// check. That path reaches submitOrder again, now with the code set. With an empty
				// list the code stays empty and the submit ends here, as the order would only ask
				// for the platform again.
				JSONArray jo = CommonUtils.getJsonArray(obj, "PlatForm");
				AppConstants.userPhone = CommonUtils.getJsonString(CommonUtils.getArrayJsonObject(jo, 0), "PlatFormCode");
				if (jo.length() > 0) {
					requestOrderCheckType();
				} else {
					dismissPop();
				}
			}
		} catch (JSONException e) {
		}
	}

	/**
	 * Labels for the insurance count list. showInsurancePopup replaces them with a two-entry list,
	 * which showInsuranceSelectPopup then also uses.
	 */
	private List<String> countOptions = Arrays.asList("0份", "1份", "2份");

	/**
	 * Shown after an order under "1" with one segment that is not paid online. The background
	 * drawable is set because older PopupWindow versions close on an outside touch or the back key
	 * only when one is present.
	 */
	private void showOrderPopup(String no) {
		View view = LayoutInflater.from(FillOrderActivity.this).inflate(
				R.layout.popup_order, null, false);
		final PopupWindow popup = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, false);

		LinearLayout layout = (LinearLayout) view.findViewById(R.id.all);
		Button cancel = (Button) view.findViewById(R.id.cancel);
		Button ok = (Button) view.findViewById(R.id.ok);
		layout.setOnClickListener(new NoOpClickListener(this));
		cancel.setOnClickListener(new CancelOrderListener(
				FillOrderActivity.this, popup));
		ok.setOnClickListener(new WaitApprovalListener(
				FillOrderActivity.this, popup));
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * 提交订单
	 * 
	 * @param ischeck
	 *            是否需要审批 0不需要
	 */
	void submitOrder(String ischeck, String headusername) {
		// Builds and sends M_SubmitOrderInfo_1_0. A platform code is needed first: with none
		// cached, the method requests M_GetPlatfrom_1_0 and returns. The PlatForm reply then
		// restarts from requestOrderCheckType, which leads back here through the ISCheck reply.
		// ISCheck "0" sets paymentMode to 1, which the OrderNO reply uses to choose the payment
		// screen.
		if (ischeck.equals("0"))
			paymentMode = 1;
		
		JSONObject d = new JSONObject();
		try {
			d.put("xmlrootnode", "M_SubmitOrderInfo_1_0");
			JSONObject info = new JSONObject();
			info.put("ISCheck", ischeck);
			info.put("HeadUserName", headusername);
			info.put("PublicOrPriveate", orderFieldsInfo.getPublicOrPriveate());
			info.put("IsDomc", orderFieldsInfo.getIsDomc());
			// AppConstants.userPhone holds the platform code that the PlatForm branch of onSuccess
			// stores.
			if (!AppConstants.userPhone.equals("")) {
				info.put("PlatformCode", AppConstants.userPhone);
			} else {
				JSONObject phoneObj = new JSONObject();
				phoneObj.put("xmlrootnode", "M_GetPlatfrom_1_0");
				getApiClient().sendRequest(FillOrderActivity.this, phoneObj);
				return;
			}
			info.put("IsSplit", "0");
			info.put("PolicyId", orderFieldsInfo.getPolicyId());
			info.put("TripType", orderFieldsInfo.getTripType());
			info.put("LinkerName", contactNameInput.getText().toString());
			info.put("LinkerPhone", phoneInput.getText().toString());
			// Sums one fare per segment, without multiplying by the passenger count. When a
			// segment carries insurance but the user chose 0 copies, that segment's fare becomes
			// classPrice + insurancePrice − insuranceUpsetPrice. For example, 800 + 830 − 800
			// gives 830.
			BigDecimal money = new BigDecimal("0");//订单总价格	totalPrice
			for (int i = 0; i < orderFieldsInfo.getOrderFlightInfos().size(); i++) {//遍历订单
				if (orderFieldsInfo.isBx()) {//如果有保险功能
					if (orderFieldsInfo.getOrderFlightInfos().get(i).isBx()) {//订单是否有保
						if (insuranceCount == 0) {
							//订单有保险，但用户选择不购买保险
							money = money.add(orderFieldsInfo.getOrderFlightInfos().get(i).getClassPrice().add(AppConstants.insurancePrice).subtract(AppConstants.insuranceUpsetPrice));
						} else {
							money = money.add(orderFieldsInfo.getOrderFlightInfos().get(i).getClassPrice());
						}
						
					} else {//订单没有保险
						
						money = money.add(orderFieldsInfo.getOrderFlightInfos().get(i).getClassPrice());
					}
					
					
				} else {
						money = money.add(orderFieldsInfo.getOrderFlightInfos().get(i).getClassPrice());

				}
				
				

			}
			// TotalPrice and PrintTotalPrice carry the same per-passenger fare sum, while the tax
			// totals below are multiplied by the passenger count.
			info.put("TotalPrice", money + "");
			info.put("PrintTotalPrice", money + "");
			
			// Taxes of every segment, times the passenger count.
			BigDecimal airportTaxSum = new BigDecimal(0);
			BigDecimal fuelTaxSum = new BigDecimal(0);
			for (int i = 0; i < orderFieldsInfo.getOrderFlightInfos().size(); i++) {
				airportTaxSum = airportTaxSum.add(orderFieldsInfo.getOrderFlightInfos().get(i).getAirPortTax());
				fuelTaxSum = fuelTaxSum.add(orderFieldsInfo.getOrderFlightInfos().get(i).getFuelSurTax());
			}
			// Airport taxes 50 and 50 with fuel taxes 20 and 20 and 3 passengers send
			// TotalAirportTax 300 and TotalFuelTax 120.
			BigDecimal psgNum = new BigDecimal(allPassengers.size());
			info.put("TotalAirportTax", airportTaxSum.multiply(psgNum) + "");
			info.put("TotalFuelTax", fuelTaxSum.multiply(psgNum) + "");
			
			// One JSON entry is built per segment, in segment order.
			JSONArray orderFlights = new JSONArray();
			for (int i = 0; i < orderFieldsInfo.getOrderFlightInfos().size(); i++) {//遍历航班信息
				OrderFlightInfo orderFlightInfo = orderFieldsInfo.getOrderFlightInfos().get(i);
				
				JSONObject f = new JSONObject();
				//如果是保险 就增加priceProType标识
				if (orderFlightInfo.isBx()) {
					// PriceProType "BX" is set only for an insured segment when copies were
					// chosen. With 0 copies, the segment instead carries the raised fare in
					// ClassPrice.
					if (insuranceCount != 0) {
						f.put("PriceProType", "BX");
					}
				}
				f.put("BoardPoint", orderFlightInfo.getSpboardPoint());
				f.put("OffPoint", orderFlightInfo.getSpoffPoint());
				f.put("DepartureDate", orderFlightInfo.getDepartureDate());
				f.put("DepartureTime", orderFlightInfo.getDepartureTime());
				f.put("ArriveDate", orderFlightInfo.getArriveDate());
				f.put("ArriveTime", orderFlightInfo.getArriveTime());
				f.put("BoardPointAT", orderFlightInfo.getBoardPointAT());
				f.put("OffPointAT", orderFlightInfo.getOffpointAT());
				f.put("CarrierCode", orderFlightInfo.getCarrierCode());
				f.put("FlightNo", orderFlightInfo.getFlightNo());
				f.put("ClassCode",orderFlightInfo.getClassCode());
				f.put("Aircraft", orderFlightInfo.getAircraft());
				f.put("YPrice", orderFlightInfo.getyPrice() + "");
				BigDecimal classprice = new BigDecimal("0");
				// Follows the same rule as the TotalPrice loop: an insured segment with 0 copies
				// sends classPrice + insurancePrice − insuranceUpsetPrice, and every other segment
				// sends its own class price.
				f.put("ClassPrice", (orderFlightInfo.isBx() ? (insuranceCount == 0 ? (orderFlightInfo.getClassPrice().add(AppConstants.insurancePrice).subtract(AppConstants.insuranceUpsetPrice)):orderFlightInfo.getClassPrice()) : orderFlightInfo.getClassPrice()) + "");//票面价格
				f.put("PrintPrice", orderFlightInfo.getTicketPrice());
				f.put("AirPortTax", orderFlightInfo.getAirPortTax() + "");//机场建设费
				f.put("FuelSurTax", orderFlightInfo.getFuelSurTax() + "");//燃油附加费
				f.put("LowestPrice", orderFlightInfo.getLowestPrice() + "");
				f.put("PreiumReason", orderFlightInfo.getPreiumReason());

				// A null or empty product type defaults to "C", and a null or empty product ID
				// defaults to "0".
				if (orderFlightInfo.getPrdType()!=null&&!"".equals(orderFlightInfo.getPrdType())) 
				{
					f.put("PrdType", orderFlightInfo.getPrdType());
				} else 
				{
					f.put("PrdType", "C");
				}
				
				if (orderFlightInfo.getPrdId()!=null&&!orderFlightInfo.getPrdId().equals("")) 
				{
					f.put("PrdId", orderFlightInfo.getPrdId());
				} else
				{
					f.put("PrdId","0");
				}

				// getTgq must be a JSON array string. Its first three entries get the refund,
				// endorse and endorsement labels, each ending with "!", and further entries are
				// dropped. For ["A","B"], TGQ is the refund label + "A!" + the endorse label +
				// "B!". Text that is not a JSON array throws, and the catch at the end drops the
				// whole submit.
				JSONArray tgq = new JSONArray(orderFlightInfo.getTgq());
				String s = "";
				for (int y = 0; y < tgq.length(); y++) {
					if (y == 0) {
						s += getString(R.string.refund_provisions) + tgq.getString(0) + "!";
					} else if (y == 1) {
						s += getString(R.string.endorse_provisions) + tgq.getString(1) + "!";
					} else if (y == 2) {
						s += getString(R.string.endorsement_provisions) + tgq.getString(2) + "!";
					}
				}
				f.put("TGQ", s);
				orderFlights.put(f);
			}
			info.put("OrderFlights", orderFlights);
			JSONArray orderPassengers = new JSONArray();
			// Only a passenger's first document is sent; it supplies the card type, number,
			// country and the name on the card. A passenger with no documents is sent under the
			// true name without card fields.
			for (int i = 0; i < allPassengers.size(); i++) {
				UserInfo userInfo = allPassengers.get(i);
				JSONObject j = new JSONObject();
				j.put("UserID", userInfo.getUserID());

				j.put("PsgMobile", userInfo.getMobile());
				j.put("PsgType", "");
				j.put("CardVilidity", "");
				j.put("CostCenter", userInfo.getDefaultCostCenterCode());
				j.put("Sex", "");
				j.put("NOTravelRules", userInfo.getUnMatchTypeStr());
				j.put("Birthday", userInfo.getBirthday());
				if (userInfo.getUserPaperInfos() != null && userInfo.getUserPaperInfos()
						.size() > 0) {
					UserPaperInfo paperInfo = userInfo.getUserPaperInfos()
							.get(0);
					j.put("CardType", paperInfo.getCardType());
					j.put("CardNo", paperInfo.getCardID());
					j.put("Country", paperInfo.getVisaCountry());
					j.put("PsgName", paperInfo.getCardName());
				} else {
					j.put("PsgName", userInfo.getTrueName());
				}
				if (userInfo.isSelectedT()) {
					j.put("ISSendOrderSMS", "1");
				} else {
					j.put("ISSendOrderSMS", "0");
				}
				// For isBx orders, every passenger gets the matched bxProduct and the same
				// insuranceCount; otherwise each passenger's own product choice is sent.
				if (orderFieldsInfo.isBx()) {//是否显示保险
					
					j.put("InsId", CommonUtils.getJsonString(bxProduct, "ProductID"));
					j.put("InsCount", insuranceCount);
					j.put("InsMoney", CommonUtils.getJsonString(bxProduct, "Receivable"));
					j.put("InsName", CommonUtils.getJsonString(bxProduct, "ProductName"));
					
				} else {
					j.put("InsId", userInfo.getProductID());
					j.put("InsCount", userInfo.getInsCount());
					j.put("InsMoney", userInfo.getReceivable());
					j.put("InsName", userInfo.getProductName());
				}
				
				
				orderPassengers.put(j);
			}
			
			info.put("OrderPassengers", orderPassengers);
			d.put("Order", info);
			// Any JSONException above ends the method without sending, and the user is not told.
			getApiClient().sendJsonRequest(FillOrderActivity.this, d);
		} catch (JSONException e) {
		}
	}

	/**
	 * Sends all passenger IDs joined by commas, such as "u1,u2,u3"; with no passengers, Userids is
	 * empty. The reply carries ISCheck.
	 */
	final void requestOrderCheckType() {
		Document d = XmlUtils.createDocument();
		Element requestElement = XmlUtils.createElement(d, "M_GetOrderCheckTypeInfo_1_0");
		StringBuffer buffer = new StringBuffer();
		String userid = "";
		for (int i = 0; i < allPassengers.size(); i++) {
			if (i == 0) {
				userid = allPassengers.get(i).getUserID();
			} else {
				userid = userid + "," + allPassengers.get(i).getUserID();
			}
		}
		XmlUtils.appendTextElementAndLog(d, requestElement, "Userids", userid, buffer);
		getDialogHelper().sendRequest(FillOrderActivity.this, d, requestElement, buffer.toString());
	}

	/**
	 * Reuses the order popup layout with relabeled buttons and message. Only the ok button's
	 * listener receives the NOCheckUserList array.
	 */
	private void showApprovalPopup(final JSONArray _list) {
		View view = LayoutInflater.from(FillOrderActivity.this).inflate(
				R.layout.popup_order, null, false);
		final PopupWindow popup = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, false);
		Button cancel = (Button) view.findViewById(R.id.cancel);
		cancel.setText("需要审批");
		Button ok = (Button) view.findViewById(R.id.ok);
		ok.setText("无需审批");
		TextView message = (TextView) view.findViewById(R.id.txt_info);
		message.setText("是否审批");
		cancel.setOnClickListener(new ConfirmPayListener(
				FillOrderActivity.this, popup));
		ok.setOnClickListener(new ApproverPickListener(
				FillOrderActivity.this, _list, popup));
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * 离开页面前的提示；已提交订单时直接关闭
	 */
	protected void showExitPopup(int type) {
		// type is passed on to FinishOrderListener. When the prompt is skipped, type 1 also
		// broadcasts "com.jintai.finish" before finishing, while type 0 only finishes.
		if (popupEnabled) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.popup_dialog, null, false);
			PopupWindow popup = new PopupWindow(view, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, false);
			Button cancel = (Button) view.findViewById(R.id.cancel);
			cancel.setOnClickListener(new DismissPopupListener(this, popup));
			Button ok = (Button) view.findViewById(R.id.ok);
			ok.setOnClickListener(new FinishOrderListener(this, type));
			TextView message = (TextView) view.findViewById(R.id.message);
			message.setText(R.string.order_prompt);
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.setOutsideTouchable(true);
			popup.setFocusable(true);
			popup.showAtLocation(view, Gravity.CENTER, 0, 0);
		} else {
			if (type == 1) {
				Intent intent = new Intent();
				intent.setAction("com.jintai.finish");
				sendBroadcast(intent);
			}
			finish();
		}
	}

	/**
	 * The back key always goes through showExitPopup with type 0, so it never sends the finish
	 * broadcast. The method returns false for every key and does not call super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showExitPopup(0);
			break;
		}
		return false;
	}

	/**
	 * Only userName is used; the date parts and the requirement are ignored. submitOrder("0", …)
	 * sets paymentMode to 1 itself, so this assignment repeats it.
	 */
	@Override
	public void onConfirm(int year, int month, String userName, int day,
			String requirement) {
		paymentMode = 1;
		submitOrder("0", userName);
	}

	/**
	 * 请求航班票面价
	 * 
	 * @param index
	 *            航班序号
	 */
	void requestFlightPrice(int index) {
		// Price-checks one segment. SumPrice is its ticket price and TotalTax its airport plus
		// fuel tax: ticket "800" with taxes 50 and 20 sends "800" and "70". The reply carries
		// ResultType. Only JSONException is caught, so an index past the end of the segment list
		// throws.
		try {
			JSONObject d = new JSONObject();
			d.put("xmlrootnode", "M_PatByFlights_1_0");
			BigDecimal totalTax = new BigDecimal(0);
			BigDecimal totalPrice = new BigDecimal(0);
			JSONArray flights = new JSONArray();
			OrderFlightInfo item = orderFieldsInfo
					.getOrderFlightInfos().get(index);
			totalTax = totalTax.add(item.getAirPortTax()).add(
					item.getFuelSurTax());
			totalPrice = totalPrice.add(new BigDecimal(item
					.getTicketPrice()));
			JSONObject f = new JSONObject();
			f.put("FlightNo", item.getFlightNo());
			f.put("Carrier", item.getCarrierCode());
			f.put("BoardPoint", item.getSpboardPoint());
			f.put("OffPoint", item.getSpoffPoint());
			f.put("DepartureDate", item.getDepartureDate());
			f.put("ClassCode", item.getClassCode());
			flights.put(f);
			d.put("Flights", flights);
			d.put("SumPrice", totalPrice + "");
			d.put("TotalTax", totalTax + "");
			getApiClient().sendJsonRequest(FillOrderActivity.this, d);
		} catch (JSONException e) {
		}
	}
	/**
	 * Stays an empty object until the InsList reply matches a product. Code tests for a matched
	 * product by checking whether its Receivable string is non-empty.
	 */
	JSONObject bxProduct = new JSONObject();
	/**
	 * Copies per passenger in the isBx flow: 0, 1 or 2. A value of 0 makes refreshPriceSummary and
	 * submitOrder use the raised fare for insured segments.
	 */
	int insuranceCount = 0;
	String tipText = "";
	/**
	 * 查询保险对话框
	 */
	final void showInsurancePopup() {
		// Shows the matched bxProduct as the only product. insuranceList is overwritten with that
		// single entry, so a later showInsuranceSelectPopup sees only it. The count options are
		// "0份" and "2份" when both segments are insured, otherwise "0份" and "1份", and bxChoice
		// selects one of the two positions. The backdrop fades in and the panel slides up, both
		// over 300 ms.
		View view = LayoutInflater.from(FillOrderActivity.this).inflate(
				R.layout.popup_air_baoxian, null, false);

		final PopupWindow popup = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, false);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);

		LinearLayout layout = (LinearLayout) view.findViewById(R.id.main);
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.all);
		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		TextView ok = (TextView) view.findViewById(R.id.ok);
		ListView lv = (ListView) view.findViewById(R.id.listview);
		insuranceList = new JSONArray();
		insuranceList.put(bxProduct);
		ScreeningJsonAdapter adapter = new ScreeningJsonAdapter(this, insuranceList);
		
		if (orderFieldsInfo.getOrderFlightInfos().size() > 1) {
			if (orderFieldsInfo.getOrderFlightInfos().get(0).isBx() && orderFieldsInfo.getOrderFlightInfos().get(1).isBx()) {
				countOptions = Arrays.asList("0份", "2份");
			} else {
				countOptions = Arrays.asList("0份", "1份");
			}
		} else {
			countOptions = Arrays.asList("0份", "1份");
		}
		
		ScreeningListAdapter trackAdapter = new ScreeningListAdapter(
				this, countOptions);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OptionItemClickListener(this,adapter));
		
		ListView lv2 = (ListView) view.findViewById(R.id.listview2);
		lv2.setOnItemClickListener(new OrderOptionItemClickListener(this,trackAdapter));
		lv2.setAdapter(trackAdapter);
		
		rl.setOnClickListener(new PopupCloseListener(this, rl, layout, popup));
		cancel.setOnClickListener(new PopupDismissListener(this,rl, layout, popup));
		adapter.setSelectedIndex(0);
		trackAdapter.setSelectedPosition(bxChoice);
		
		ok.setOnClickListener(new InsuranceToggleListener(this,rl, layout, popup));
		
		AlphaAnimation appearAnimation = new AlphaAnimation(0.0f, 1.0f);
		appearAnimation.setDuration(300);
		
		Animation in = AnimationUtils.loadAnimation(this,R.anim.bottom_to_middle);
		in.setDuration(300);
		
		popup.showAtLocation(view, Gravity.CENTER, 0, 0);
		rl.startAnimation(appearAnimation);
		layout.startAnimation(in);
	}
	
	/**
	 * Called from initView only for "1" orders. It sends TravelType "1" and an empty name; any
	 * exception while building the request is ignored.
	 */
	private void requestFrequentTravelers() {
		try {
			JSONObject d = new JSONObject();
			d.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
			d.put("TravelType", "1");
			d.put("TrueName", "");
			getApiClient().sendRequest(this, d);
		} catch (Exception e) {
		}
	}

	/**
	 * Recomputes every shown amount from the current passengers, segments, service fee and
	 * insurance. For each segment it adds fare × passengers plus (airport + fuel tax) ×
	 * passengers, then adds the service fee and insurance. Example: 2 passengers and one segment
	 * with fare 800 and taxes 50 + 20 give 1600 + 140 = 1740. The class fields it rewrites hold
	 * only the last segment's values when it ends.
	 */
	final void refreshPriceSummary() {

		int allCount = allPassengers.size();

		adultsNumText.setText(String.format(getString(R.string.adults_num),allCount));
		peopleNumText.setText(allCount + "");

		classPrice = new BigDecimal(0);
		totalAirportTax = new BigDecimal(0);
		totalFuelTax = new BigDecimal(0);
		BigDecimal passengerNum = new BigDecimal(allCount);
		totalAmount = new BigDecimal(0);
		// With no segments, both segment blocks are skipped, and only the return panel is hidden.
		if (orderFieldsInfo.getOrderFlightInfos().size() > 0) {
			OrderFlightInfo orderFlightInfo = orderFieldsInfo
					.getOrderFlightInfos().get(0);

			classPrice = orderFlightInfo.getClassPrice();
			totalAirportTax = orderFlightInfo.getAirPortTax();
			totalFuelTax = orderFlightInfo.getFuelSurTax();

			StringBuilder frontSpace1 = new StringBuilder();
			frontSpace1.append(orderFlightInfo.getCarrierCode())
					.append(orderFlightInfo.getFlightNo()).append("(")
					.append(orderFlightInfo.getTank()).append(")");
			// Shows the carrier code, the flight number and the tank in parentheses, so "AB",
			// "123" and "Y" become "AB123(Y)".
			outboundFlightText.setText(frontSpace1);

			BigDecimal airTaxSum1 = totalAirportTax.add(totalFuelTax);
			ticketNumText.setText(String.format(getString(R.string.x_many_people),allCount));
			otherPriceText.setText(getString(R.string.moneytag) + airTaxSum1);
			otherNumText.setText(String.format(getString(R.string.x_many_people),allCount));

			// The per-passenger tax is shown above first and only then multiplied by the passenger
			// count for the total.
			totalAirportTax = totalAirportTax.multiply(passengerNum);
			totalFuelTax = totalFuelTax.multiply(passengerNum);

			BigDecimal airTaxSumWithPassengerCount1 = airTaxSum1
					.multiply(passengerNum);

			passengerCountText.setText(String.format(getString(R.string.x_many_people),allCount));
			// 总价=票面＋机建＋燃油
			if (orderFieldsInfo.isBx()) {
				//当前订单有保险功能
				if (orderFlightInfo.isBx()) {
					//机票订单有保险
					if (insuranceCount == 0) {//购买保险数量为0
						// Insured segment with no copies chosen: the fare is raised by
						// insurancePrice − insuranceUpsetPrice, matching submitOrder.
						classPrice = (orderFlightInfo.getClassPrice().add(AppConstants.insurancePrice)).subtract(AppConstants.insuranceUpsetPrice);
						outboundPriceText.setText(getString(R.string.moneytag)
								+ classPrice);
						ticketPriceText.setText(getString(R.string.moneytag)
								+ classPrice);
						classPrice = classPrice.multiply(passengerNum);
						totalAmount = totalAmount.add(classPrice).add(
								airTaxSumWithPassengerCount1);
					} else {//购买保险数量不为0
						// With copies chosen, the fare is used unchanged; classPrice is still the
						// raw fare here, so both texts show the same value.
						outboundPriceText.setText(getString(R.string.moneytag)
								+ orderFlightInfo.getClassPrice());
						ticketPriceText.setText(getString(R.string.moneytag)
								+ classPrice);
						classPrice = classPrice.multiply(passengerNum);
						totalAmount = totalAmount.add(classPrice).add(
								airTaxSumWithPassengerCount1);
					}

				} else {
					//机票订单没有保险
					outboundPriceText.setText(getString(R.string.moneytag)
							+ orderFlightInfo.getClassPrice());
					ticketPriceText.setText(getString(R.string.moneytag)
							+ classPrice);
					classPrice = classPrice.multiply(passengerNum);
					totalAmount = totalAmount.add(classPrice).add(
							airTaxSumWithPassengerCount1);
				}

			} else {
				//当前订单没有保险功能
				outboundPriceText.setText(getString(R.string.moneytag)
						+ orderFlightInfo.getClassPrice());
				ticketPriceText.setText(getString(R.string.moneytag)
						+ classPrice);
				classPrice = classPrice.multiply(passengerNum);
				totalAmount = totalAmount.add(classPrice).add(
						airTaxSumWithPassengerCount1);
			}

		}
		// The second segment resets classPrice and the tax fields before reusing them, so its
		// amounts are added to totalAmount on their own and not mixed with segment 0's.
		if (orderFieldsInfo.getOrderFlightInfos().size() > 1) {

			classPrice = new BigDecimal(0);
			totalAirportTax = new BigDecimal(0);
			totalFuelTax = new BigDecimal(0);

			priceDetailLayout2.setVisibility(View.VISIBLE);
			OrderFlightInfo orderFlightInfo = orderFieldsInfo.getOrderFlightInfos().get(1);

			classPrice = orderFlightInfo.getClassPrice();
			totalAirportTax = orderFlightInfo.getAirPortTax();
			totalFuelTax = orderFlightInfo.getFuelSurTax();

			StringBuilder frontSpace2 = new StringBuilder();
			frontSpace2.append(orderFlightInfo.getCarrierCode())
					.append(orderFlightInfo.getFlightNo()).append("(")
					.append(orderFlightInfo.getTank()).append(")");
			returnFlightText.setText(frontSpace2);

			BigDecimal airTaxSum2 = totalAirportTax.add(totalFuelTax);
			returnTicketNumText.setText(String.format(getString(R.string.x_many_people),allCount));
			returnOtherPriceText.setText(getString(R.string.moneytag)
					+ airTaxSum2);
			returnOtherNumText.setText(String.format(getString(R.string.x_many_people),allCount));

			totalAirportTax = totalAirportTax.multiply(passengerNum);
			totalFuelTax = totalFuelTax.multiply(passengerNum);

			BigDecimal airTaxSumWithPassengerCount2 = airTaxSum2
					.multiply(passengerNum);

			// 总价=票面＋机建＋燃油
			if (orderFieldsInfo.isBx()) {
				if (orderFlightInfo.isBx()) {
					if (insuranceCount == 0) {
						classPrice = (orderFlightInfo.getClassPrice().add(AppConstants.insurancePrice)).subtract(AppConstants.insuranceUpsetPrice);
						returnPriceText.setText(getString(R.string.moneytag)
								+ classPrice);
						returnTicketPriceText.setText(getString(R.string.moneytag)
								+ classPrice);
						classPrice = classPrice.multiply(passengerNum);
						totalAmount = totalAmount.add(classPrice).add(
								airTaxSumWithPassengerCount2);
					} else {
						returnPriceText.setText(getString(R.string.moneytag)
								+ orderFlightInfo.getClassPrice());
						returnTicketPriceText.setText(getString(R.string.moneytag)
								+ classPrice);
						classPrice = classPrice.multiply(passengerNum);
						totalAmount = totalAmount.add(classPrice).add(
								airTaxSumWithPassengerCount2);
					}

				} else {
					returnPriceText.setText(getString(R.string.moneytag)
							+ orderFlightInfo.getClassPrice());
					returnTicketPriceText.setText(getString(R.string.moneytag)
							+ classPrice);
					classPrice = classPrice.multiply(passengerNum);
					totalAmount = totalAmount.add(classPrice).add(
							airTaxSumWithPassengerCount2);
				}

			} else {
				returnPriceText.setText(getString(R.string.moneytag)
						+ orderFlightInfo.getClassPrice());
				returnTicketPriceText.setText(getString(R.string.moneytag)
						+ classPrice);
				classPrice = classPrice.multiply(passengerNum);
				totalAmount = totalAmount.add(classPrice).add(
						airTaxSumWithPassengerCount2);
			}

		} else {
			priceDetailLayout2.setVisibility(View.GONE);
		}
		
		// When ServiceFeeType is empty or "0", serviceFee is a fixed amount per passenger.
		// Otherwise it is a percentage of the per-passenger fare, taken from classPrice, which
		// here is the last segment's fare times the passenger count. Example: classPrice 1600, 2
		// passengers and fee "5" give 800 × 5 / 100 = 40, which becomes "40.0" and then 80.00 for
		// both passengers.
		if (!serviceFee.equals("")) {
			String temp = serviceFee;
			if (!"".equals(serviceFeeType) && !"0".equals(serviceFeeType) && passengerNum.intValue() > 0) {
				temp = (Math.round(classPrice.doubleValue() / passengerNum.intValue() * Double
						.parseDouble(serviceFee) / 100) + "");
				temp = (Double.parseDouble(temp) + "");
			}
			BigDecimal serviceMoney = new BigDecimal(temp);
			serviceMoney = serviceMoney.multiply(passengerNum)
					.setScale(2, BigDecimal.ROUND_HALF_UP);
			totalAmount = totalAmount.add(serviceMoney);
			// Totals are shown with intValue, which cuts off the decimals: 1740.50 shows as 1740.
			totalPriceText.setText(totalAmount.intValue()+"");
			serviceText.setText("￥"+serviceMoney.intValue());
			// Shows serviceFee itself, so in the percentage case this is the rate rather than an
			// amount.
			servicePriceText.setText("￥"+new BigDecimal(serviceFee).intValue());
		} else {
			totalPriceText.setText(totalAmount.intValue()+"");
		}
		//----------保险
		String insName = "保险";
		// Passengers with a product add up their copies, and the last such passenger sets the
		// shown name and price. A matched bxProduct overrides all three, with insuranceCount
		// copies per passenger: 3 passengers with 2 copies each show 6.
		String insRece = "0";
		int insCount = 0;
		for (int i = 0; i < allPassengers.size(); i++) {
			if (!"".equals(allPassengers.get(i).getProductID())) {
				insName = allPassengers.get(i).getProductName();
				insRece = allPassengers.get(i).getReceivable();
				// getInsCount must be a number; otherwise Integer.parseInt throws and this method
				// stops.
				insCount = Integer.parseInt(allPassengers.get(i).getInsCount()) + insCount;
			}
		}
		if (!"".equals(CommonUtils.getJsonString(bxProduct, "Receivable"))) {
			insName = CommonUtils.getJsonString(bxProduct, "ProductName");
			insRece = CommonUtils.getJsonString(bxProduct, "Receivable");
			insCount = insuranceCount*allPassengers.size();
			
		}
		
		insuranceTypeText.setText(insName);//保险名称
		insurancePriceText.setText("￥"+insRece);//保险价格
		insuranceNumText.setText("x"+insCount+"份");//保险数量
		
		//总价
		if (!insRece.equals("0")) {
			// The insurance cost is added only when the price string is not "0": Receivable "30"
			// with 6 copies adds 180.
			totalAmount = totalAmount.add(new BigDecimal(insRece).multiply(new BigDecimal(insCount)));
			totalPriceText.setText(totalAmount.intValue()+"");
		}
		
		// insuranceText first shows the per-passenger products as the sum of Receivable ×
		// InsCount. It is overwritten by the bxProduct total when a product was matched: 30 × 3
		// passengers × 2 copies gives 180.
		insuranceTotal = new BigDecimal("0");
		for (int i = 0; i < allPassengers.size(); i++) {
			if (!"".equals(allPassengers.get(i).getProductID())) {
				insuranceTotal = insuranceTotal.add(new BigDecimal(allPassengers.get(i).getReceivable()).multiply(new BigDecimal(allPassengers.get(i).getInsCount())));
			}
		}
		insuranceText.setText(getString(R.string.moneytag) + insuranceTotal.toString());
		
		if (!"".equals(CommonUtils.getJsonString(bxProduct, "Receivable"))) {
			BigDecimal insP = new BigDecimal(CommonUtils.getJsonString(bxProduct, "Receivable")).multiply(new BigDecimal(allPassengers.size())).multiply(new BigDecimal(insuranceCount));
			insuranceText.setText(getString(R.string.moneytag)+insP.toString());
		}
	}

	/**
	 * Must run before the first refreshPriceSummary, which writes to these views. The toggle row
	 * and the dimmed background get their click listeners here.
	 */
	private void initPriceDetailViews() {
		priceDetailLayout = (LinearLayout) findViewById(R.id.price_detail);
		ticketPriceText = (TextView) findViewById(R.id.ticket_price);
		ticketNumText = (TextView) findViewById(R.id.ticket_num);
		otherPriceText = (TextView) findViewById(R.id.other_price);
		otherNumText = (TextView) findViewById(R.id.other_num);

		priceDetailLayout2 = (LinearLayout) findViewById(R.id.price_detail_2);
		returnTicketPriceText = (TextView) findViewById(R.id.ticket_price2);
		returnTicketNumText = (TextView) findViewById(R.id.ticket_num2);

		passengerCountText = (TextView) findViewById(R.id.ticket_num3);

		returnOtherPriceText = (TextView) findViewById(R.id.other_price2);
		returnOtherNumText = (TextView) findViewById(R.id.other_num2);

		showPriceDetailIcon = (ImageView) findViewById(R.id.show_price_detail);

		priceDetailToggleLayout = (LinearLayout) findViewById(R.id.layout_price_detail);
		priceDetailToggleLayout.setOnClickListener(new ToggleExpandPanelListener(this));

		priceDetailBackground = (LinearLayout) findViewById(R.id.price_detail_bg);
		priceDetailBackground.setOnClickListener(new CollapsePanelListener(this));
	}

	/**
	 * Reads segment 1 and makes the second-segment header rows visible. It also assigns
	 * returnPriceText, which refreshPriceSummary writes whenever a second segment exists.
	 */
	private void bindReturnFlight(View headerView) {
		TextView vv = (TextView) headerView.findViewById(R.id.airtag_ow);
		vv.setVisibility(View.VISIBLE);
		
		TextView vv2 = (TextView) headerView.findViewById(R.id.airtag_ow2);
		vv2.setVisibility(View.VISIBLE);
		
		LinearLayout returnFlightTitleLayout = (LinearLayout) headerView.findViewById(R.id.two_way_title);
		returnFlightTitleLayout.setVisibility(View.VISIBLE);

		LinearLayout returnFlightSummaryLayout = (LinearLayout) headerView.findViewById(R.id.two_way_bottom);
		returnFlightSummaryLayout.setVisibility(View.VISIBLE);

		OrderFlightInfo orderFlightInfo2 = orderFieldsInfo.getOrderFlightInfos().get(1);

		TextView airCompany = (TextView) headerView.findViewById(R.id.hangsi2);

		TextView beginPlaceCode = (TextView) headerView
				.findViewById(R.id.startairport2);
		TextView departureTimeText = (TextView) headerView
				.findViewById(R.id.starttime2);
		TextView departureDateText = (TextView) headerView
				.findViewById(R.id.startdate2);
		TextView flightDuration = (TextView) headerView
				.findViewById(R.id.timelong2);

		TextView endPlaceCode = (TextView) headerView
				.findViewById(R.id.stopairport2);
		TextView arriveTimeText = (TextView) headerView
				.findViewById(R.id.stoptime2);
		TextView arriveDateText = (TextView) headerView
				.findViewById(R.id.stopdate2);

		returnPriceText = (TextView) headerView.findViewById(R.id.price2);
		TextView returnAirportTax = (TextView) headerView
				.findViewById(R.id.price22);

		TextView refund = (TextView) headerView.findViewById(R.id.endorse2);

		airCompany.setText(orderFlightInfo2.getTitle());
		beginPlaceCode.setText(orderFlightInfo2.getStartAirPort());
		endPlaceCode.setText(orderFlightInfo2.getStopAirPort());

		departureTimeText.setText(orderFlightInfo2.getDepartureTime());
		arriveTimeText.setText(orderFlightInfo2.getArriveTime());

		departureDateText.setText(orderFlightInfo2.getStartadte());
		arriveDateText.setText(orderFlightInfo2.getStopdate());

		flightDuration.setText(orderFlightInfo2.getTimelong());

		returnPriceText.setText(getString(R.string.moneytag)
				+ orderFlightInfo2.getClassPrice());
		returnAirportTax.setText(getString(R.string.moneytag)
				+ orderFlightInfo2.getAirPortTax() + "/"
				+ getString(R.string.moneytag) + orderFlightInfo2.getFuelSurTax());

		refund.setOnClickListener(new ShowRefundRulesListener(this, orderFlightInfo2));
	}

	
	
	/**
	 * Reads segment 0 and assigns outboundPriceText, which refreshPriceSummary later overwrites
	 * when insurance changes the fare.
	 */
	private void bindOutboundFlight(View headerView) {
		OrderFlightInfo orderFlightInfo1 = orderFieldsInfo.getOrderFlightInfos().get(0);

		TextView airCompany = (TextView) headerView.findViewById(R.id.hangsi);

		TextView beginPlaceCode = (TextView) headerView.findViewById(R.id.startairport);
		TextView departureTimeText = (TextView) headerView.findViewById(R.id.starttime);
		TextView departureDateText = (TextView) headerView.findViewById(R.id.startdate);
		TextView flightDuration = (TextView) headerView.findViewById(R.id.timelong);

		TextView endPlaceCode = (TextView) headerView.findViewById(R.id.stopairport);
		TextView arriveTimeText = (TextView) headerView.findViewById(R.id.stoptime);
		TextView arriveDateText = (TextView) headerView.findViewById(R.id.stopdate);

		outboundPriceText = (TextView) headerView.findViewById(R.id.price1);
		TextView outboundAirportTax = (TextView) headerView.findViewById(R.id.price12);

		TextView refund = (TextView) headerView.findViewById(R.id.endorse);

		airCompany.setText(orderFlightInfo1.getTitle());

		beginPlaceCode.setText(orderFlightInfo1.getStartAirPort());
		endPlaceCode.setText(orderFlightInfo1.getStopAirPort());

		departureTimeText.setText(orderFlightInfo1.getDepartureTime());
		arriveTimeText.setText(orderFlightInfo1.getArriveTime());

		departureDateText.setText(orderFlightInfo1.getStartadte());
		arriveDateText.setText(orderFlightInfo1.getStopdate());

		flightDuration.setText(orderFlightInfo1.getTimelong());

		outboundPriceText.setText(getString(R.string.moneytag) + orderFlightInfo1.getClassPrice());
		outboundAirportTax.setText(getString(R.string.moneytag) + orderFlightInfo1.getAirPortTax() + "/" + getString(R.string.moneytag) + orderFlightInfo1.getFuelSurTax());

		refund.setOnClickListener(new ShowRefundRulesCopyListener(this, orderFlightInfo1));
	}

	/**
	 * 保险选择弹窗
	 */
	private void showInsuranceSelectPopup() {
		// Offers every product in insuranceList with the current countOptions; adultsChoice and
		// bxChoice set the preselected product and count positions.
		View view = LayoutInflater.from(FillOrderActivity.this).inflate(
				R.layout.popup_air_baoxian, null, false);

		final PopupWindow popup = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, false);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);

		LinearLayout layout = (LinearLayout) view.findViewById(R.id.main);
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.all);
		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		TextView ok = (TextView) view.findViewById(R.id.ok);
		ListView lv = (ListView) view.findViewById(R.id.listview);
		ScreeningJsonAdapter adapter = new ScreeningJsonAdapter(this, insuranceList);
		ScreeningListAdapter trackAdapter = new ScreeningListAdapter(
				this, countOptions);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new ProductItemClickListener(this,adapter));
		
		ListView lv2 = (ListView) view.findViewById(R.id.listview2);
		lv2.setOnItemClickListener(new InsuranceCountClickListener(this,trackAdapter));
		lv2.setAdapter(trackAdapter);
		
		rl.setOnClickListener(new SecondPopupCloseListener(this,rl, layout, popup));
		cancel.setOnClickListener(new ThirdPopupCloseListener(this,rl, layout, popup));
		adapter.setSelectedIndex(adultsChoice);
		trackAdapter.setSelectedPosition(bxChoice);
		
		ok.setOnClickListener(new ProductApplyListener(this,rl, layout, popup));
		
		AlphaAnimation appearAnimation = new AlphaAnimation(0.0f, 1.0f);
		appearAnimation.setDuration(300);
		
		Animation in = AnimationUtils.loadAnimation(this,R.anim.bottom_to_middle);
		in.setDuration(300);
		
		popup.showAtLocation(view, Gravity.CENTER, 0, 0);
		rl.startAnimation(appearAnimation);
		layout.startAnimation(in);
	}
	/**
	 * Selected position in the insurance count list; the isBx InsList reply sets it to 1 when it
	 * shows the insurance row.
	 */
	int bxChoice = 0;
	/**
	 * Preselected product position in showInsuranceSelectPopup.
	 */
	int adultsChoice = 0;
	JSONArray dataArray = new JSONArray();
	/**
	 * Filled by the InsList reply and replaced with the single bxProduct by showInsurancePopup.
	 */
	JSONArray insuranceList = new JSONArray();
}
