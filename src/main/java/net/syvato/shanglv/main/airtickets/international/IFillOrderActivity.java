/*
 * Collects passengers and contact details for an international one-way or round-trip booking,
 * renders the itinerary and price breakdown in ListView headers and a footer, and runs a chain of
 * server requests that ends in an order number. Flight and cabin data arrive as intent extras. The
 * passenger list is kept in allUsers, which the broadcast and request-code-1 paths rebuild as
 * contactUsers followed by noCostCenterUsers; refreshPrice recomputes every total from that list.
 * onSuccess tells replies apart by which key they contain. A submit goes price check, then
 * check-type query, then an optional platform lookup, then submitOrder, then navigation or a popup
 * once an OrderNO comes back.
 */
package net.syvato.shanglv.main.airtickets.international;

import net.syvato.shanglv.base.PhoneConfirmClickListener;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.Date;
import java.util.List;

import app.adapter2.UserListAdapter;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.UserSession;
import app.util.WheelConfirmCallback;
import app.util.XmlUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.IFlight;
import net.syvato.shanglv.main.info.IFlightInfo;
import net.syvato.shanglv.main.info.ISpaceInfo;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.main.my.order.IOrderDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Handles its own view clicks and, through WheelConfirmCallback, a confirm callback that submits
 * the order directly with ISCheck "0".
 */
public class IFillOrderActivity extends BaseActivity implements View.OnClickListener, WheelConfirmCallback {
	/**
	 * UI 控件
	 */
	LinearLayout endorseLayout;// 签转条件说明
	ImageView showPriceDetailIcon;
	LinearLayout priceDetailBg;
	LinearLayout priceDetailLayout;
	private LinearLayout showDetailLayout;
	private TextView shippingSpaceView;// 上行航班的航段信息
	private TextView ticketTypeView;
	private TextView ticketPriceView;
	private TextView ticketNumView;
	private TextView otherTypeView;
	private TextView otherPriceView;
	private TextView otherNumView;
	private TextView serviceNumView;
	private Button submitButton;
	/**
	 * Reset by each refreshPrice call. When a return flight exists it holds that flight's price,
	 * and that value is the base for a percentage service fee.
	 */
	private BigDecimal priceDecimal;// 机票价
	private BigDecimal taxDecimal;// 基建+燃油
	private TextView serviceText;// 服务费自动计算
	private TextView servicePriceText;// TextView中的服务费
	TextView standardTipView;
	LinearLayout standardLayout;
	TextView totalPriceView;// 总计:
	/** 是否需要短信 */
	private TextView needTextingView;
	/** 联系人 */
	private EditText contactEdit;
	/** 联系电话 */
	private EditText phoneEdit;
	private UserListAdapter passengerAdapter;
	private ListView listView;
	IFlightInfo goFlightInfo;// 上行航班
	private IFlightInfo backFlightInfo;// 下行航班
	private ISpaceInfo spaceInfo;// 仓位数据
	private TextView modelsView;// 机型
	private TextView modelsNameView;// 机型名称
	private TextView aircraftTypeView;
	private TextView minSeatView;// 最小座位数
	private TextView maxSeatView;// 最大座位数

	private LinearLayout airTypeLayout;

	TextView endorseText;

	/**
	 * allUsers is rebuilt in the order contacts first, then non-cost-center users. The
	 * request-code-2 result instead replaces allUsers as a whole and leaves the other two lists
	 * unchanged.
	 */
	List<UserInfo> noCostCenterUsers = new ArrayList<UserInfo>();// 非成本中心选中的用户
	List<UserInfo> contactUsers = new ArrayList<UserInfo>();;// 所有联系人
	List<UserInfo> allUsers = new ArrayList<UserInfo>();// 合并

	/**
	 * Chooses in confirmExit between showing the leave-confirmation popup and finishing at once.
	 */
	private boolean goRules = true;// 成员变量，返回的时候控制弹框
	private BigDecimal zeroAmount = new BigDecimal(0);
	/** 规则文本 */
	String rulesText = "";
	/** 返程规则文本 */
	private String backRules = "";
	/** 显示全文的文本 */
	String fullRulesText = "";
	/**
	 * Set to 1 by submitOrder("0", ...) and onConfirm, reset to 0 by the submit button. It is read
	 * when the OrderNO reply arrives to choose between the order-detail screen and the approval
	 * popup.
	 */
	private int orderMode = 0;// 0审批版，1企业月结版
	/** 服务费 */
	private String serviceFee = "";
	/** 0或空为固定金额，其他按票价百分比计算 */
	private String serviceFeeType = "";
	/** 第一次请求判断条件 */
	int ruleRequestCount = 0;
	/** 单人票价+税费 */
	int totalAmount = 0;
	/** 支付的价格 */
	int amountFromServer = 0;
	/** 税费 */
	int taxFromServer = 0;
	/** 机票价格 */
	int fareFromServer = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_i_fill_order;
	}

	/**
	 * Despite its name, this builds an M_GetServiceFee_1_0 request for the outbound route, with
	 * the city codes joined as "start,end". The reply carries ServiceFee and ServiceFeeType, which
	 * onSuccess stores before calling refreshPrice.
	 */
	private void showNetworkPrompt() {
		Document document = XmlUtils.createDocument();
		Element rootElement = XmlUtils.createElement(document,
				"M_GetServiceFee_1_0");
		StringBuffer context = new StringBuffer();
		XmlUtils.appendTextElementAndLog(document, rootElement, "ServiceType",
				"1", context);
		XmlUtils.appendTextElementAndLog(document, rootElement, "FeeType", "0",
				context);
		XmlUtils.appendTextElementAndLog(document, rootElement, "CityCode",
				goFlightInfo.getStartcityCode() + ","
						+ goFlightInfo.getEndcityCode(), context);
		// The context buffer filled by appendTextElementAndLog is sent along with the document.
		getDialogHelper()
				.sendRequest(this, document, rootElement, context.toString());
	}

	/**
	 * xml报文(验证机票合法性)
	 * 
	 * @param userids
	 */
	private void validateInterFlight(String userids) {
		// Sends one request for the given user IDs. The reply, which has IsAllMatch, is matched
		// back to a passenger by UserPKID in onSuccess.
		Document document = XmlUtils.createDocument();
		Element rootElement = XmlUtils.createElement(document,
				"M_ValidateInterFlight_1_0");
		StringBuffer context = new StringBuffer();
		// --------------类型ID(100经济舱,101商务舱,102头等舱)多值以逗号隔开
		String ClassVal;
		// Only the first letter of the cabin string is checked. For example, an outbound "B..."
		// and a return "Y..." give "101,100". A one-way trip sends a single value.
		if (goFlightInfo.getSpaceOne().startsWith("B")) {
			ClassVal = "101";
		} else if (goFlightInfo.getSpaceOne().startsWith("F")) {
			ClassVal = "102";
		} else {
			ClassVal = "100";
		}
		if (backFlightInfo != null) {
			if (backFlightInfo.getSpaceOne().startsWith("B")) {
				ClassVal += ",101";
			} else if (backFlightInfo.getSpaceOne().startsWith("F")) {
				ClassVal += ",102";
			} else {
				ClassVal += ",100";
			}
		}
		XmlUtils.appendTextElementAndLog(document, rootElement, "ClassVal",
				ClassVal, context);
		// ------------提前预定天数
		String starTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Number of days from today's date, formatted as yyyy-MM-dd, to the outbound departure
		// date.
		int PreDay = DateUtils.daysBetween(starTime,
				goFlightInfo.getSpaceStartDate());
		XmlUtils.appendTextElementAndLog(document, rootElement, "PreDay",
				PreDay + "", context);
		// -------------舱类型
		List<IFlight> goFlight = goFlightInfo.getFlight();
		// 重复的航司去除
		List<String> AirCodes = new ArrayList<String>();
		// Builds the carrier codes of all legs, outbound then return, keeping first-seen order and
		// dropping repeats. For example, legs XX, XX, YY give the list [XX, YY].
		for (int i = 0; i < goFlight.size(); i++) {
			if (!AirCodes.contains(goFlight.get(i).getAirCode())) {
				AirCodes.add(goFlight.get(i).getAirCode());
			}
		}
		if (backFlightInfo != null) {
			List<IFlight> backFlight = backFlightInfo.getFlight();
			for (int i = 0; i < backFlight.size(); i++) {
				if (!AirCodes.contains(backFlight.get(i).getAirCode())) {
					AirCodes.add(backFlight.get(i).getAirCode());
				}
			}
		}
		// Joins the codes with commas and no trailing separator, so [XX, YY] becomes "XX,YY". With
		// no legs the value stays empty.
		String CarrierType = "";
		for (int i = 0; i < AirCodes.size(); i++) {
			if (i == 0) {
				CarrierType = AirCodes.get(i);
			} else {
				CarrierType += "," + AirCodes.get(i);
			}
		}
		XmlUtils.appendTextElementAndLog(document, rootElement, "CarrierType",
				CarrierType, context);
		// ------------验证的人员UserID
		XmlUtils.appendTextElementAndLog(document, rootElement, "UserPkid",
				userids, context);

		getDialogHelper()
				.sendRequest(this, document, rootElement, context.toString());
	}

	@Override
	protected void initView() {
		// These three actions are the ones registered here. onBroadcastReceived also checks for a
		// "refresh.contact" action.
		registerActions("com.jintai.finish", "com.jintai.refresh.userinfo",
				"com.jintai.refresh.nocostcenter");

		// The flight and cabin extras are read before anything else, because the header builders,
		// queryAirRules and refreshPrice all dereference them.
		goFlightInfo = (IFlightInfo) getIntent().getSerializableExtra(
				"flightInfo");
		backFlightInfo = (IFlightInfo) getIntent().getSerializableExtra(
				"flightInfoBack");
		spaceInfo = (ISpaceInfo) getIntent()
				.getSerializableExtra("spaceInfo");
		// Called before any view lookup. The rules texts it fills are used later, when submitOrder
		// builds the TGQ fields.
		queryAirRules();
		standardTipView = (TextView) findViewById(R.id.txt_showbz);
		standardLayout = (LinearLayout) findViewById(R.id.layout_standerd);
		standardLayout.setOnClickListener(new FillOrderHideTipClickListener(
				this));
		airTypeLayout = (LinearLayout) findViewById(R.id.ll_air_type);
		airTypeLayout.setOnClickListener(this);
		modelsView = (TextView) airTypeLayout.findViewById(R.id.tv_models);
		modelsNameView = (TextView) airTypeLayout
				.findViewById(R.id.tv_models_name);
		aircraftTypeView = (TextView) airTypeLayout.findViewById(R.id.tv_type);
		minSeatView = (TextView) airTypeLayout.findViewById(R.id.tv_min_seat);
		maxSeatView = (TextView) airTypeLayout.findViewById(R.id.tv_max_seat);

		endorseLayout = (LinearLayout) findViewById(R.id.ll_endorse);
		endorseLayout.setOnClickListener(this);
		endorseText = (TextView) endorseLayout.findViewById(R.id.tv_endorse);
		((RelativeLayout) findViewById(R.id.home)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.phone)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.title_left))
				.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		// This first adapter is replaced a few lines below, before setAdapter is called.
		passengerAdapter = new UserListAdapter(this, noCostCenterUsers, true);

		// Header order matters for display: the itinerary header comes first, then the
		// price/passenger header, then the footer with contact fields. createPriceHeadView also
		// assigns adultsNumView, totalPriceView and serviceText, which refreshPrice writes to.
		View spaceHeadView = createSpaceHeadView(goFlightInfo, backFlightInfo);
		listView.addHeaderView(spaceHeadView);
		View passengersView = createPriceHeadView();
		listView.addHeaderView(passengersView);
		View footerView = createFooterView();
		listView.addFooterView(footerView);

		// A PublicOrPrivate value of "1" passes true to the adapter; any other value passes false.
		if (goFlightInfo.getPublicOrPrivate().equals("1")) {
			passengerAdapter = new UserListAdapter(this, allUsers, true);
		} else {
			passengerAdapter = new UserListAdapter(this, allUsers, false);
		}
		// Passenger removal is routed through this callback object, which receives the activity.
		passengerAdapter
				.setListener(new PassengerRemoveCallback(this));
		listView.setAdapter(passengerAdapter);

		showPriceDetailIcon = (ImageView) findViewById(R.id.show_price_detail);
		showDetailLayout = (LinearLayout) findViewById(R.id.showdetail);
		showDetailLayout
				.setOnClickListener(new FillOrderPanelToggleListener(this));

		priceDetailBg = (LinearLayout) findViewById(R.id.price_detail_bg);
		priceDetailBg.setOnClickListener(new FillOrderRefreshClickListener(this));

		priceDetailLayout = (LinearLayout) findViewById(R.id.price_detail);
		shippingSpaceView = (TextView) findViewById(R.id.shipping_space);
		ticketTypeView = (TextView) findViewById(R.id.ticket_type);
		ticketPriceView = (TextView) findViewById(R.id.ticket_price);
		ticketNumView = (TextView) findViewById(R.id.ticket_num);
		serviceNumView = (TextView) findViewById(R.id.service_num);
		otherTypeView = (TextView) findViewById(R.id.other_type);
		otherPriceView = (TextView) findViewById(R.id.other_price);
		otherNumView = (TextView) findViewById(R.id.other_num);
		listView.setOnItemClickListener(new FillOrderPassengerItemClickListener(
				this));

		// priceView and peopleNumView must be assigned before refreshPrice runs. servicePriceText
		// is assigned only afterwards, which works because serviceFee is still empty on this first
		// call, so refreshPrice takes the branch that never touches it.
		priceView = (TextView) findViewById(R.id.price);
		peopleNumView = (TextView) findViewById(R.id.people_num);
		refreshPrice();
		servicePriceText = (TextView) findViewById(R.id.txt_service_price);

		// The fee reply later triggers a second refreshPrice that fills in the service-fee texts.
		showNetworkPrompt();

		submitButton = (Button) findViewById(R.id.submit);
		// Value "2" only changes the button caption. The click still goes through the same
		// validation and price check.
		if (goFlightInfo.getPublicOrPrivate().equals("2")) {
			submitButton.setText("去支付");
		}
		submitButton.setOnClickListener(this);
	}

	/**
	 * 关闭
	 */
	final void hidePriceDetail() {
		// Fades the dim background from 1 to 0 while the panel slides down, both over 250 ms.
		// Whatever happens once the slide ends is left to PriceDetailAnimationListener.
		AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
		alphaAnim.setDuration(250);
		Animation dropDownAnim = AnimationUtils.loadAnimation(this,
				R.anim.middle_to_bottom);
		dropDownAnim.setDuration(250);
		dropDownAnim.setAnimationListener(new PriceDetailAnimationListener(this));
		priceDetailBg.startAnimation(alphaAnim);
		priceDetailLayout.startAnimation(dropDownAnim);
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		// All three refresh branches follow the same pattern: drop any entry with the same user
		// ID, append the new one, and rebuild allUsers.
		if (intent.getAction().equals("com.jintai.refresh.contact")) {
			UserInfo userInfo = (UserInfo) intent
					.getSerializableExtra("UserInfo");
			for (int i = 0; i < contactUsers.size(); i++) {
				UserInfo temp = contactUsers.get(i);
				// Only the first entry with a matching ID is removed. Appending afterwards moves
				// an edited user to the end of its list.
				if (temp.getUserID().equals(userInfo.getUserID())) {
					contactUsers.remove(i);
					break;
				}
			}
			contactUsers.add(userInfo);

			allUsers.clear();
			allUsers.addAll(contactUsers);
			allUsers.addAll(noCostCenterUsers);
			// For value "1" the adapter is not refreshed here. The list and price are redrawn when
			// the validation reply arrives and onSuccess calls setUsers and refreshPrice. Only the
			// one changed user is validated.
			if (goFlightInfo.getPublicOrPrivate().equals("1")) {
				validateInterFlight(userInfo.getUserID());
			} else {
				passengerAdapter.setUsers(allUsers);
				refreshPrice();
			}

		} else if (intent.getAction()
				.equals("com.jintai.refresh.userinfo")) {
			UserInfo userInfo = (UserInfo) intent
					.getSerializableExtra("UserInfo");
			for (int i = 0; i < contactUsers.size(); i++) {
				UserInfo temp = contactUsers.get(i);
				if (temp.getUserID().equals(userInfo.getUserID())) {
					contactUsers.remove(i);
					break;
				}
			}

			contactUsers.add(userInfo);
			allUsers.clear();
			allUsers.addAll(contactUsers);
			allUsers.addAll(noCostCenterUsers);;
			if (goFlightInfo.getPublicOrPrivate().equals("1")) {
				validateInterFlight(userInfo.getUserID());
			} else {
				passengerAdapter.setUsers(allUsers);
				refreshPrice();
			}
		} else if (intent.getAction().equals(
				"com.jintai.refresh.nocostcenter")) {
			UserInfo userInfo = (UserInfo) intent
					.getSerializableExtra("UserInfo");
			// Same replace-then-append step as above, but applied to the non-cost-center list.
			for (int i = 0; i < noCostCenterUsers.size(); i++) {
				UserInfo temp = noCostCenterUsers.get(i);
				if (temp.getUserID().equals(userInfo.getUserID())) {
					noCostCenterUsers.remove(i);
					break;
				}
			}
			noCostCenterUsers.add(userInfo);

			allUsers.clear();
			allUsers.addAll(contactUsers);
			allUsers.addAll(noCostCenterUsers);
			if (goFlightInfo.getPublicOrPrivate().equals("1")) {
				validateInterFlight(userInfo.getUserID());
			} else {
				passengerAdapter.setUsers(allUsers);
				refreshPrice();
			}

		} else if (intent.getAction().equals("com.jintai.finish")) {
			// 结束这个Activity
			finish();
		}
	}

	/**
	 * 创建(日期/时间/航程/航班信息)的View
	 * 
	 * @return
	 */
	private View createSpaceHeadView(IFlightInfo spaceInfo,IFlightInfo backSpaceInfo) {
		// The parameters only decide whether each section is built. The texts are read from the
		// goFlightInfo and backFlightInfo fields.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View headView = layoutInflater.inflate(
				R.layout.activity_i_more_space_head, null, false);

		if (spaceInfo != null) {
			// 去程头部布局
			TextView textView = (TextView) headView.findViewById(R.id.tv_date_ow);
			String date = goFlightInfo.getSpaceStartDate();
			// Drops the first five characters. A yyyy-MM-dd value therefore shows as MM-dd, and
			// strings of five characters or fewer are shown unchanged.
			if (date.length()>5) {
				date = date.substring(5);
			}
			textView.setText(date);
			TextView temp = (TextView) headView.findViewById(R.id.tv_week_ow);
			temp.setText(PriceFormatter.getWeekdayName(goFlightInfo.getSpaceStartDate(), this));
			temp = (TextView) headView.findViewById(R.id.tv_port_ow);
			temp.setText(goFlightInfo.getStartcity() + "-" + goFlightInfo.getEndcity());
			temp = (TextView) headView.findViewById(R.id.tv_timelong_ow);
			// Total flight time is in minutes. For example, 135 gives hour 2 and min 15, shown as
			// "2h15m".
			int hour = Integer.valueOf(goFlightInfo.getFlightTimeAll()) / 60;
			int min = Integer.valueOf(goFlightInfo.getFlightTimeAll()) - hour * 60;
			temp.setText(hour + "h" + min + "m");
			final LinearLayout descLayout = (LinearLayout) headView.findViewById(R.id.ll_ow_item);
			// The leg list starts collapsed, so the check below always picks the collapsed arrow
			// on first build.
			descLayout.setVisibility(View.GONE);
			final ImageView iconView = (ImageView) headView.findViewById(R.id.img_drop_down_ow);

			if (descLayout.getVisibility() == View.GONE) {
				iconView.setBackgroundResource(R.drawable.arrow_b_time);
			} else {
				iconView.setBackgroundResource(R.drawable.arrow_a_time);
			}
			iconView.setVisibility(View.VISIBLE);
			// The listener gets the list and the arrow so it can toggle the list's visibility and
			// swap the icon.
			iconView.setOnClickListener(new ExpandCollapseClickListener(this, descLayout, iconView));

			List<IFlight> goFlights = goFlightInfo.getFlight();
			// Transit city names, comma-separated. Leg i (from 1) is labelled with entry i-1.
			String[] zzCities = goFlightInfo.getZzCity().split(",");
			for (int i = 0; i < goFlights.size(); i++) {
				String todyes = "";
				if (i>0) {//跨天
					// Days between the previous leg's arrival date and this leg's departure. For
					// example, 1 gives "+1天", and zero or negative gives no label.
					int j = DateUtils.daysBetween(goFlights.get(i-1).getEndDate(), goFlights.get(i).getStartDate());
					if (j>0) {
						todyes = "+" + j + "天";
					}
				}
				View itemView = createFlightItemView(goFlights.get(i), i, goFlights.size(),todyes);

				if (i == 0) {// 中转信息隐藏
					itemView.findViewById(R.id.rl_staytime).setVisibility(View.GONE);
				} else { // 中转信息更新
					TextView transitView = (TextView) itemView.findViewById(R.id.tv_transit);
					// Guards against more legs than listed transit cities. A leg without a city
					// keeps the layout's default text.
					if (i <= zzCities.length) {
						transitView.setText(zzCities[i - 1] + "中转");
					}
					// Every transit row shows the same stay time, taken from the whole itinerary's
					// JtTime in minutes rather than per leg.
					int hours = Integer.parseInt(goFlightInfo.getJtTime()) / 60;
					int minutes = Integer.parseInt(goFlightInfo.getJtTime())
							- hours * 60;
					temp = (TextView) itemView.findViewById(R.id.tv_staytime);
					temp.setText("停留约" + hours + "h" + minutes + "m");
				}
				// Only the last leg shows the bottom line, whether the list has one leg or
				// several.
				if (i == goFlights.size() - 1) {// 只有一行或者多行时,图标的处理
					itemView.findViewById(R.id.ll_bottom_line).setVisibility(View.VISIBLE);
				}
				descLayout.addView(itemView);

			}
		}

		// One-way trips hide the whole return section and the outbound marker image.
		if (backSpaceInfo == null) {
			headView.findViewById(R.id.ll_rt).setVisibility(View.GONE);
			headView.findViewById(R.id.tv_img_ow).setVisibility(View.GONE);
		} else {
			TextView textView = (TextView) headView.findViewById(R.id.tv_date_rt);
			String date = backFlightInfo.getSpaceStartDate();
			if (date.length()>5) {
				date = date.substring(5);
			}
			textView.setText(date);
			TextView temp = (TextView) headView.findViewById(R.id.tv_week_rt);
			temp.setText(PriceFormatter.getWeekdayName(backFlightInfo.getSpaceStartDate(), this));
			temp = (TextView) headView.findViewById(R.id.tv_port_rt);
			temp.setText(backFlightInfo.getStartcity() + "-" + backFlightInfo.getEndcity());
			temp = (TextView) headView.findViewById(R.id.tv_timelong_rt);
			int hour = Integer.valueOf(backFlightInfo.getFlightTimeAll()) / 60;
			int min = Integer.valueOf(backFlightInfo.getFlightTimeAll()) - hour * 60;
			temp.setText(hour + "h" + min + "m");
			final LinearLayout descLayout = (LinearLayout) headView.findViewById(R.id.ll_rt_item);
			descLayout.setVisibility(View.GONE);
			final ImageView iconView = (ImageView) headView.findViewById(R.id.img_drop_down_rt);

			if (descLayout.getVisibility() == View.GONE) {
				iconView.setBackgroundResource(R.drawable.arrow_b_time);
			} else {
				iconView.setBackgroundResource(R.drawable.arrow_a_time);
			}
			iconView.setVisibility(View.VISIBLE);
			iconView.setOnClickListener(new ExpandCollapseAltClickListener(this, descLayout, iconView));
			List<IFlight> backFlights = backFlightInfo.getFlight();
			String[] zzCities = backFlightInfo.getZzCity().split(",");
			// Mirrors the outbound loop, using the return itinerary's transit cities and stay
			// time.
			for (int i = 0; i < backFlights.size(); i++) {
				String todyes = "";
				if (i>0) {//跨天
					int j = DateUtils.daysBetween(backFlights.get(i-1).getEndDate(), backFlights.get(i).getStartDate());
					if (j>0) {
						todyes = "+" + j + "天";
					}
				}
				View itemView = createFlightItemView(backFlights.get(i), i,backFlights.size(),todyes);

				if (i == 0) {// 中转信息隐藏
					itemView.findViewById(R.id.rl_staytime).setVisibility(View.GONE);
				} else { // 中转信息更新
					TextView transitView = (TextView) itemView.findViewById(R.id.tv_transit);
					if (i <= zzCities.length) {
						transitView.setText(zzCities[i - 1] + "中转");
					}
					int hours = Integer.parseInt(backFlightInfo.getJtTime()) / 60;
					int minutes = Integer.parseInt(backFlightInfo.getJtTime())- hours * 60;
					temp = (TextView) itemView.findViewById(R.id.tv_staytime);
					temp.setText("停留约" + hours + "h" + minutes + "m");
				}
				if (i == backFlights.size() - 1) {// 只有一行或者多行时,图标的处理
					itemView.findViewById(R.id.ll_bottom_line).setVisibility(View.VISIBLE);
				}
				descLayout.addView(itemView);
			}
		}
		return headView;
	}

	/**
	 * 定义一条飞行数据航段View
	 * 
	 * @return
	 */
	private View createFlightItemView(IFlight flight,int groupIndex, int groupSize,String todyes) {
		// Inflates one leg row. todyes is the layover cross-day label computed by the caller.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View itemView = layoutInflater.inflate(
				R.layout.activity_i_more_space_head_item, null, false);
		TextView plus_one = (TextView) itemView.findViewById(R.id.tv_plus_one);
		plus_one.setText(todyes);
		TextView plus_two = (TextView) itemView.findViewById(R.id.tv_plus_two);
		// A separate "+N天" is shown when this leg itself lands on a later day than it departs.
		int j = DateUtils.daysBetween(flight.getStartDate(),flight.getEndDate());
		if (j>0) {
			plus_two.setText("+" + j + "天");
		}
		ImageView linkLine = (ImageView) itemView.findViewById(R.id.img_vertical);
		// Chooses the connector line image by position: a single leg uses _1; in a multi-leg list
		// the first uses _3, the last _2, and middle legs _1.
		if (groupSize == 1) {
			// 一行
			linkLine.setBackgroundResource(R.drawable.line_gray_gjwf_1);
		} else {
			// 多行
			if (groupIndex == 0) {
				linkLine.setBackgroundResource(R.drawable.line_gray_gjwf_3);
			} else if (groupIndex == groupSize -1) {
				linkLine.setBackgroundResource(R.drawable.line_gray_gjwf_2);
			} else {
				linkLine.setBackgroundResource(R.drawable.line_gray_gjwf_1);
			}
		}

		TextView temp = (TextView) itemView.findViewById(R.id.tv_starttime);
		temp.setText(flight.getStartTime());

		temp = (TextView) itemView.findViewById(R.id.tv_stoptime);
		temp.setText(flight.getEndTime());

		temp = (TextView) itemView.findViewById(R.id.tv_startairport);
		temp.setText(flight.getStartPoint() + flight.getStartTerimal());

		temp = (TextView) itemView.findViewById(R.id.tv_timelong);
		int hour = Integer.valueOf(flight.getFlightTime()) / 60;
		int min = Integer.valueOf(flight.getFlightTime()) - hour* 60;
		temp.setText(hour + "h" + min + "m");

		temp = (TextView) itemView.findViewById(R.id.tv_stopairport);
		temp.setText(flight.getEndPoint() + flight.getEndTerimal());

		ImageView airTagView = (ImageView) itemView.findViewById(R.id.img_airtag);
		// The airline logo is looked up as airlineLogoUrl + airline code + ".png", with a bundled
		// drawable as placeholder.
		ImageLoader.displayImage(AppConstants.airlineLogoUrl + flight.getAirCode()+ ".png", airTagView, R.drawable.donghang);
		temp = (TextView) itemView.findViewById(R.id.tv_hangsi);
		temp.setText(flight.getAirCompany());

		temp = (TextView) itemView.findViewById(R.id.tv_flightno);
		temp.setText(flight.getFlightNo());

		temp = (TextView) itemView.findViewById(R.id.tv_models);
		temp.setText(flight.getFlightTypeName());
		// Tapping the aircraft name fills and shows the aircraft overlay for this leg.
		temp.setOnClickListener(new FlightTypeListener(flight));

		return itemView;
	}

	/**
	 * 创建FooterView
	 * 
	 * @return
	 */
	private View createFooterView() {
		// The footer holds the SMS choice, the contact fields and the payment caption.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View footerView = layoutInflater.inflate(R.layout.activity_fill_order_foot, null, false);
		LinearLayout chooseTexting = (LinearLayout) footerView.findViewById(R.id.choose_texting);
		chooseTexting.setOnClickListener(new FillOrderTextingClickListener(this));
		needTextingView = (TextView) footerView.findViewById(R.id.need_texting);

		contactEdit = (EditText) footerView.findViewById(R.id.contact);
		// Contact name and phone start prefilled from the logged-in user and can be edited before
		// submit.
		contactEdit.setText(UserSession.currentUser.getTrueName());
		phoneEdit = (EditText) footerView.findViewById(R.id.phone);
		phoneEdit.setText(UserSession.currentUser.getMobile());

		TextView methodPayment = (TextView) footerView.findViewById(R.id.method_payment);
		// Only the "1" case also requests the frequent-traveler list.
		if (goFlightInfo.getPublicOrPrivate().equals("1")) {
			methodPayment.setText(getString(R.string.submit_reservation));
			queryFrequentTravelers();
		} else {
			methodPayment.setText(getString(R.string.online_payment));
		}
		return footerView;
	}

	/**
	 * xml报文(查询常旅客列表)
	 */
	private void queryFrequentTravelers() {
		// JSON request with an empty TrueName filter, for international ("I") trips.
		try {
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
			object.put("TravelType", "1");
			object.put("IsDomc", "I");
			object.put("TrueName", "");// 传空值
			getApiClient().sendRequest(this, object);
		} catch (Exception e) {
		}
	}

	/**
	 * 查询签转退规则
	 */
	private void queryAirRules() {
		// The rules reply is recognised in onSuccess by its "T" key. For a round trip, that
		// handler makes a second call here.
		try {

			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_InterGetAirRules_1_0");
			// One-way: the cabin fields are sent whole, as a single AirRulesRQ object.
			if (backFlightInfo == null) {
				JSONObject ruleObj = new JSONObject();
				ruleObj.put("DepartureDate", goFlightInfo.getSpaceStartDate());
				ruleObj.put("DepartureTime", goFlightInfo.getSpaceStartTime());
				ruleObj.put("FareReference", spaceInfo
						.getYjBase());
				ruleObj.put("FilingAirline", spaceInfo
						.getYjAriCompany());
				ruleObj.put("DepartureAirport", spaceInfo
						.getTgqStartPoint());
				ruleObj.put("ArrivalAirport", spaceInfo
						.getTgqEndPoint());
				ruleObj.put("References", spaceInfo
						.getTgqSign());
				object.put("AirRulesRQ", ruleObj);
			} else {
				// Round trip: each combined cabin field is split, index 0 for outbound and index 1
				// for return. YjBase uses ",", TgqSign uses "_", and the airline and airport
				// fields use "/". The two rule objects are sent as an array.
				JSONArray rulesArray = new JSONArray();
				JSONObject ruleObj = new JSONObject();
				ruleObj.put("DepartureDate", goFlightInfo.getSpaceStartDate());
				ruleObj.put("DepartureTime", goFlightInfo.getSpaceStartTime());
				ruleObj.put("FareReference", spaceInfo
						.getYjBase().split(",")[0]);
				ruleObj.put("FilingAirline", spaceInfo
						.getYjAriCompany().split("/")[0]);
				ruleObj.put("DepartureAirport", spaceInfo
						.getTgqStartPoint().split("/")[0]);
				ruleObj.put("ArrivalAirport", spaceInfo
						.getTgqEndPoint().split("/")[0]);
				ruleObj.put("References", spaceInfo
						.getTgqSign().split("_")[0]);
				rulesArray.put(ruleObj);
				JSONObject backRuleObj = new JSONObject();
				backRuleObj.put("DepartureDate", backFlightInfo
						.getSpaceStartDate());
				backRuleObj.put("DepartureTime", backFlightInfo
						.getSpaceStartTime());
				backRuleObj.put("FareReference", spaceInfo
						.getYjBase().split(",")[1]);
				backRuleObj.put("FilingAirline", spaceInfo
						.getYjAriCompany().split("/")[1]);
				backRuleObj.put("DepartureAirport", spaceInfo
						.getTgqStartPoint().split("/")[1]);
				backRuleObj.put("ArrivalAirport", spaceInfo
						.getTgqEndPoint().split("/")[1]);
				backRuleObj.put("References", spaceInfo
						.getTgqSign().split("_")[1]);
				rulesArray.put(backRuleObj);
				object.put("AirRulesRQ", rulesArray);
			}
			getApiClient().sendJsonRequest(IFillOrderActivity.this, object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建PriceView(联系人的HeadView)
	 * 
	 * @return
	 */
	private View createPriceHeadView() {
		// Builds the fare header and computes totalAmount, the per-person fare plus tax, which
		// refreshPrice adds the service fee to.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View priceView = layoutInflater.inflate(R.layout.activity_i_fill_order_head, null, false);
		TextView temp = (TextView) priceView.findViewById(R.id.tv_type_shipping);
		// A null cabin code shows empty text. Otherwise the label is looked up in
		// StringUtils.spaceTypeNames.
		temp.setText(spaceInfo.getSpaceOne() == null ? "" : (String) StringUtils.spaceTypeNames.get(spaceInfo.getSpaceOne()));
		temp = (TextView) priceView.findViewById(R.id.tv_backendorse);
		temp.setOnClickListener(new FillOrderShowTextClickListener(this));
		serviceText = (TextView) priceView.findViewById(R.id.txt_service);
		TextView priceShowTagView = (TextView) priceView.findViewById(R.id.priceshowTag);// 机票价：
		TextView priceStrView = (TextView) priceView.findViewById(R.id.tv_total_price);// 机票价
		TextView tax_and_feesView = (TextView) priceView.findViewById(R.id.tv_taxes_and_fees);//基建+燃油:
		TextView totalTagView = (TextView) priceView.findViewById(R.id.totalTag);// 金额
		totalPriceView = (TextView) priceView.findViewById(R.id.tv_total);		  	

		// Prices are truncated through Double.intValue. For example, "1234.8" shows as "￥1234",
		// and totalAmount adds the truncated fare and tax.
		if (backFlightInfo == null) {
			priceShowTagView.setText("票价：");
			priceStrView.setText("￥"+ new Double(spaceInfo.getPrice()).intValue());
			tax_and_feesView.setText("￥"+ new Double(spaceInfo.getTax()).intValue());
			totalTagView.setText("总计");
			// 去程金额
			totalAmount = new Double(spaceInfo.getPrice()).intValue() + new Double(spaceInfo.getTax()).intValue();
		} else {
			// 机票价
			int price = new Double(spaceInfo.getPrice()).intValue();
			// 基建
			int tax = new Double(spaceInfo.getTax()).intValue();
			// For a round trip the labels keep their layout defaults. Only the amounts and
			// totalAmount are set.
			priceStrView.setText(String.valueOf("￥"+ price));
			tax_and_feesView.setText(String.valueOf("￥"+ tax));
			// 总计
			totalAmount = price + tax;
			
		}
		
		// Assigned here because refreshPrice writes to it on its first call from initView.
		adultsNumView = (TextView) priceView.findViewById(R.id.tv_adults_num);
		LinearLayout chooseUsersLayout = (LinearLayout) priceView
				.findViewById(R.id.passenger);
		chooseUsersLayout
				.setOnClickListener(new FillOrderChoosePassengersClickListener(
						this));
		LinearLayout headLayout = (LinearLayout) priceView
				.findViewById(R.id.tophead);
		return priceView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data or extras are ignored, whatever the request code.
		if (data == null) {
			return;
		}
		if (data.getExtras() == null) {
			return;
		}
		// Replaces the non-cost-center list with the returned one, then rebuilds allUsers and the
		// prices.
		if (requestCode == 1) {// 非成本中心人员设置
			noCostCenterUsers = (List<UserInfo>) data.getSerializableExtra("commonUsers");
			allUsers.clear();
			allUsers.addAll(contactUsers);
			allUsers.addAll(noCostCenterUsers);
			passengerAdapter.setUsers(allUsers);
			refreshPrice();
		} else if (requestCode == 2) {// 常旅人员设置
			// Replaces allUsers outright. The SMS caption shows "need" if any passenger has
			// isSelectedT set. refreshPrice is not called on this path.
			allUsers = (List<UserInfo>) data.getSerializableExtra("commonUsers");
			boolean needTexting = false;
			for (int i = 0; i < allUsers.size(); i++) {
				UserInfo user = allUsers.get(i);
				if (user.isSelectedT()) {
					needTexting = true;
					break;
				}
			}
			if (needTexting) {
				needTextingView.setText(getString(R.string.need));
			} else {
				needTextingView.setText(getString(R.string.not_need));
			}
			passengerAdapter.setUsers(allUsers);
		}
	}

	/**
	 * 更新价格
	 */
	final void refreshPrice() {
		// Recomputes the counts, the detail panel and the totals from allUsers and the stored
		// service fee. It is called after every passenger change and after the fee reply.
		int totalNum = allUsers.size();

		// 乘机人数
		adultsNumView.setText(String.format(getString(R.string.adults_num),totalNum));
		peopleNumView.setText(String.valueOf(totalNum));

		// 详情
		if (goFlightInfo != null) {
			// 机票总价
			priceDecimal = new BigDecimal(spaceInfo.getPrice());
			// When a return flight exists, both decimals are replaced below by the return flight's
			// values.
			taxDecimal = new BigDecimal(spaceInfo.getTax());
			// 去程机票详情
			String spaceStr = "";
			// Lists the outbound flight numbers, comma-separated.
			for (int i = 0; i < goFlightInfo.getFlight().size(); i++) {
				if (i == 0) {
					spaceStr = goFlightInfo.getFlight().get(i).getFlightNo();
				} else {
					spaceStr += ","
							+ goFlightInfo.getFlight().get(i).getFlightNo();
				}
			}
			shippingSpaceView.setText(spaceStr);
			// 类型和价格和人数
			ticketPriceView.setText(getString(R.string.moneytag)
					+ new Double(spaceInfo.getPrice()).intValue());
			ticketNumView.setText(String.format(
					getString(R.string.x_many_people), totalNum));
			// 基建+燃油
			otherPriceView.setText(getString(R.string.moneytag)+ new Double(spaceInfo.getTax()).intValue());
			otherNumView.setText(String.format(getString(R.string.x_many_people),totalNum));
			// 服务费
			serviceNumView.setText(String.format(getString(R.string.x_many_people),totalNum));
		}
		// 返程机票详情
		if (backFlightInfo != null) {
			// 机票总价
			priceDecimal = new BigDecimal(backFlightInfo.getPrice());
			// This overwrite means a percentage service fee uses the return flight's price on
			// round trips.
			taxDecimal = new BigDecimal(backFlightInfo.getTax());

			// Appends the return flight numbers after a "-". For example, "A1,A2" plus one return
			// leg "B1" shows "A1,A2-B1".
			String spaceStr = shippingSpaceView.getText().toString() + "-";
			for (int i = 0; i < backFlightInfo.getFlight().size(); i++) {
				if (i == 0) {
					spaceStr += backFlightInfo.getFlight().get(i)
							.getFlightNo();
				} else {
					spaceStr += ","
							+ backFlightInfo.getFlight().get(i)
									.getFlightNo();
				}
			}
			shippingSpaceView.setText(spaceStr);
			// 类型和价格和人数
			ticketPriceView.setText(getString(R.string.moneytag)
					+ new Double(spaceInfo.getPrice()).intValue());
			ticketNumView.setText(String.format(
					getString(R.string.x_many_people), totalNum));
			// 基建+燃油
			otherPriceView.setText(getString(R.string.moneytag)+ new Double(spaceInfo.getTax()).intValue());
			otherNumView.setText(String.format(getString(R.string.x_many_people),totalNum));
		}

		// 单人价格=票价+税费
		BigDecimal orginPrice = new BigDecimal(spaceInfo.getPrice()).add(new BigDecimal(spaceInfo.getTax()));
		// An empty serviceFee means no fee reply yet, and the totals are shown without a fee.
		if (!serviceFee.equals("")) {// 返回服务费
			String finalFee = serviceFee;
			// A type other than empty or "0" treats serviceFee as a percent of priceDecimal,
			// rounded to whole units. Example: price 3000 and fee "5" give round(3000*5/100) =
			// 150, so finalFee is "150.0". With no passengers the raw fee string is kept.
			if (!"".equals(serviceFeeType) && !"0".equals(serviceFeeType)) {
				if (totalNum > 0) {
					long result = Math.round(priceDecimal.doubleValue()	* Double.parseDouble(serviceFee) / 100);
					double temp = Double.parseDouble(result + "");
					finalFee = temp + "";
				}
			}
			// Per-person total as a double. For example, totalAmount 3500 plus 150.0 shows as
			// "3650.0" after the money tag.
			totalPriceView.setText(getString(R.string.moneytag)	+ (totalAmount + new Double(finalFee).doubleValue()));
			// Order total equals (fare + tax) × passengers + fee × passengers. For example, 2
			// passengers at 3500 with a 150 fee give 7000 + 300.00, shown truncated as "￥7300".
			BigDecimal allServicePrice = new BigDecimal(finalFee).multiply(new BigDecimal(totalNum)).setScale(2,BigDecimal.ROUND_HALF_UP);
			BigDecimal totalPrice = orginPrice.multiply(new BigDecimal(totalNum)).add(allServicePrice);
			priceView.setText("￥" + totalPrice.intValue());
			// 服务费
			serviceText.setText("￥" + finalFee);
			servicePriceText.setText("￥" + finalFee);
		} else {
			// Without a fee the order total is just (fare + tax) × passengers, and the per-person
			// line shows totalAmount.
			BigDecimal totalPrice = orginPrice.multiply(new BigDecimal(totalNum));// 计价
			priceView.setText("￥" + totalPrice.intValue());
			totalPriceView.setText(getString(R.string.moneytag) + (totalAmount));
		}

	}

	/** 订单总价 */
	private TextView priceView;
	private TextView peopleNumView;
	private TextView adultsNumView;

	/**
	 * Replies are told apart by their keys. The ISCheck/IsAllMatch chain and the chain inside the
	 * try are tested independently of each other.
	 */
	@Override
	public void onSuccess(JSONObject object) {
		super.onSuccess(object);
		// Reply to queryOrderCheckType. It decides how submitOrder is called, or whether the
		// approval choice popup is shown for the returned NOCheckUserList.
		if (object.has("ISCheck")) {// 其他提交报文的返回(先判断错误信息)
			String isCheck = CommonUtils.getJsonString(object, "ISCheck");
			String isSelectCheckUser = CommonUtils.getJsonString(object,
					"ISSelectCheckUser");
			if ("0".equals(isCheck)) {// 整体不被出票
				// ISCheck "0" makes submitOrder set orderMode to 1, so the OrderNO reply opens the
				// order-detail screen.
				submitOrder("0", "");
			} else if ("1".equals(isCheck) && "0".equals(isSelectCheckUser)) {// 被出票，保存到审核单
				submitOrder("1", "");
			} else if ("1".equals(isCheck) && "1".equals(isSelectCheckUser)) {// 部分被出票
				JSONArray UserListArray = CommonUtils.getJsonArray(object,
						"NOCheckUserList");
				showApprovalPopup(UserListArray);
			}
		} else if (object.has("IsAllMatch")) {//验证机票合法性返回(先判断错误信息)
			// Finds the passenger whose ID equals UserPKID and stores the unmatched type string
			// and the list of failed rules on that passenger.
			for (int i = 0; i < allUsers.size(); i++) {
				UserInfo user = allUsers.get(i);
				if (CommonUtils.getJsonString(object, "UserPKID").equals(
						user.getUserID())) {
					user.setUnMatchTypeStr(CommonUtils.getJsonString(object,
							"UnMatchTypeStr"));
					JSONArray DetailRuleList = CommonUtils.getJsonArray(object,
							"DetailRuleList");

					String DetailRuleName = "";
					// Every rule with IsMatch false adds "name(description)" plus a newline. For
					// example, two failures give "A(x)\nB(y)\n".
					for (int j = 0; j < DetailRuleList.length(); j++) {
						JSONObject ruleObj = CommonUtils.getArrayJsonObject(
								DetailRuleList, j);
						if (!CommonUtils.getJsonBoolean(ruleObj, "IsMatch")) {
							DetailRuleName += CommonUtils.getJsonString(
									ruleObj, "DetailRuleName")
									+ "("
									+ CommonUtils.getJsonString(ruleObj,
											"ActualDescription")
									+ ")"
									+ "\n";
						}
					}
					// Drops the trailing newline. When no rule failed the text stays empty.
					if (DetailRuleName.contains("\n")) {
						DetailRuleName = DetailRuleName.substring(0,
								DetailRuleName.length() - 1);
					}
					user.setStanderd(DetailRuleName);
				}
			}
			// Redraws the list even if no passenger matched, then closes the progress popup.
			passengerAdapter.setUsers(allUsers);
			refreshPrice();
			dismissPop();
		} 

		try {
			// Service fee reply from showNetworkPrompt. Type and amount are stored as strings for
			// refreshPrice to interpret.
			if (object.has("ServiceFee")) {
				serviceFeeType = CommonUtils.getJsonString(object,"ServiceFeeType");
				serviceFee = CommonUtils.getJsonString(object, "ServiceFee");
				refreshPrice();
			} else if (object.has("T")) {// 签转退信息返回
				// Only the first rules reply builds the texts. For a round trip, the second reply
				// comes back with the counter already at 1 and is otherwise ignored.
				if (ruleRequestCount == 0) {// 第一次拿到的签转退信息
					JSONObject S1Object = object.getJSONObject("T").getJSONObject("S1");
					JSONArray S1Array = S1Object.getJSONArray("Penalties");
					// Each Penalties row is an array whose index 1 holds the text. Rows 0, 1 and 2
					// are refund, change and endorse.
					String S1Refund = S1Array.getJSONArray(0).getString(1);// 退票规则
					String S1Change = S1Array.getJSONArray(1).getString(1);// 改签规则
					String S1Endorse = S1Array.getJSONArray(2).getString(1);// 签转规则
					// Each line inside a rule is indented by replacing every newline with CRLF
					// plus eight spaces, under the section headings.
					fullRulesText = "退票条件：\r\n        "
							+ S1Refund.replaceAll("\\n", "\r\n        ")
							+ "\r\n\n改签规定：\r\n        "
							+ S1Change.replaceAll("\\n", "\r\n        ")
							+ "\r\n\n签转规定：\r\n        "
							+ S1Endorse.replaceAll("\\n", "\r\n        ");

					rulesText = fullRulesText;
					// rulesText keeps only the outbound rules. backRules and the combined
					// fullRulesText are filled only when an S2 section is present.
					if (object.getJSONObject("T").has("S2")) {
						JSONObject S2Object = object.getJSONObject("T")
								.getJSONObject("S2");
						JSONArray S2Array = S2Object.getJSONArray("Penalties");
						String S2Refund = S2Array.getJSONArray(0).getString(1);// 退票规则
						String S2Change = S2Array.getJSONArray(1).getString(1);// 改签规则
						String S2Endorse = S2Array.getJSONArray(2).getString(1);// 签转规则
						String XRules = "退票条件：\r\n        "
								+ S2Refund.replaceAll("\\n", "\r\n        ")
								+ "\r\n\n改签规定：\r\n        "
								+ S2Change.replaceAll("\\n", "\r\n        ")
								+ "\r\n\n签转规定：\r\n        "
								+ S2Endorse.replaceAll("\\n", "\r\n        ");
						backRules = XRules;
						fullRulesText = "去程：\r\n" + fullRulesText + "\r\n\r\n返程：\r\n" + XRules;
					}
				}

				// For a round trip, queryAirRules is called once more after the first reply. The
				// counter set here stops a third request.
				if (backFlightInfo != null && ruleRequestCount == 0) {
					ruleRequestCount = 1;
					queryAirRules();
				}
			} else if (object.has("UserInfo")) {// 联系人被选中返回(添加成人)
				// Reply naming a newly added passenger. Only the first UserInfo element is read,
				// and each listed travel document becomes a UserPaperInfo.
				JSONArray array = object.getJSONArray("UserInfo");
				JSONObject userObject = array.getJSONObject(0);
				UserInfo user = new UserInfo();
				user.setUserID(userObject.getString("UserID"));
				user.setTrueName(userObject.getString("TrueName"));
				user.setBirthday(userObject.getString("Birthday"));
				user.setMobile(userObject.getString("Mobile"));
				user.setDefaultCostCenterCode(userObject
						.getString("DefaultCostCenterCode"));

				JSONArray userPapers = userObject.getJSONArray("UserPaperInfo");
				if (userPapers != null && userPapers.length() > 0) {
					List<UserPaperInfo> userPaperInfos = new ArrayList<UserPaperInfo>();
					for (int i = 0; i < userPapers.length(); i++) {
						JSONObject paperObject = userPapers.getJSONObject(i);
						UserPaperInfo paper = new UserPaperInfo();
						paper.setCardID(paperObject.getString("CardID"));
						paper.setCardName(paperObject.getString("CardName"));
						paper.setCardType(paperObject.getString("CardType"));
						paper.setTravelerID(paperObject
								.getString("TravelerID"));
						paper.setVisaCountry(paperObject
								.getString("VisaCountry"));
						userPaperInfos.add(paper);
					}
					user.setUserPaperInfos(userPaperInfos);
				}
				// The parsed user is kept in UserSession.backupUser before it is added to the
				// non-cost-center list.
				UserSession.backupUser = user;
				noCostCenterUsers.add(user);
				allUsers.clear();
				allUsers.addAll(contactUsers);
				allUsers.addAll(noCostCenterUsers);
				// The list is redrawn when the validation reply for this user arrives, not here.
				validateInterFlight(user.getUserID());

			} else if (object.has("M_ErrorInfo_1_0")) {// 验证合法性错误
				// Shows the server's error Content as a short toast and nothing else.
				Toast.makeText(this,object.getJSONObject("M_ErrorInfo_1_0").getString("Content"), Toast.LENGTH_SHORT).show();
			} else if (object.has("OrderNO")) {// 生成订单
				// An order number was created. For value "1", orderMode chooses between the detail
				// screen and the approval popup; other values go to the payment-method screen.
				if (goFlightInfo.getPublicOrPrivate().equals("1")) {
					if (orderMode == 1) {
						Intent intent = new Intent(this,IOrderDetailActivity.class);
						intent.putExtra("orderNo", object.getString("OrderNO"));
						startActivity(intent);
						finishAnimation = 0;;
						Toast.makeText(this, "请稍候提交企业月结", Toast.LENGTH_SHORT).show();
						finish();
					} else {// 审批弹窗：保存审核单/放弃预定
						// Showing a popup on a finishing activity is avoided by this check.
						if (!isFinishing()) {
							showOrderPopup(object.getString("OrderNO"));
						}
					}
				} else {
					Intent intent = new Intent(this,IAirPayMethodActivity.class);
					intent.putExtra("OrderNO", object.getString("OrderNO"));
					startActivity(intent);
					finishAnimation = 0;
					finish();
				}
			} else if (object.has("ResultType")) {// 请求价格是否变化
				// Price check reply. ResultType 1 continues straight to the check-type query; any
				// other value shows old and new prices side by side.
				if (object.getInt("ResultType") == 1) {
					queryOrderCheckType();
				} else {
					String Fare = object.getString("Fare");// 机票价
					String Amount = object.getString("Amount");// 总金额
					String TaxAmount = object.getString("TaxAmount");// 基建+燃油

					LayoutInflater layoutInflater = LayoutInflater.from(this);
					View contentView = layoutInflater.inflate(
							R.layout.popup_price, null, false);
					PopupWindow popupWindow = new PopupWindow(contentView,
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT, false);

					LinearLayout allLayout = (LinearLayout) contentView.findViewById(R.id.all);
					Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
					Button okButton = (Button) contentView.findViewById(R.id.ok);
					// 机票价
					TextView priceTextView1 = (TextView) contentView.findViewById(R.id.p11);
					priceTextView1.setText(new Double(spaceInfo.getPrice()).intValue()+ getString(R.string.yuan));
					TextView priceTextView2 = (TextView) contentView.findViewById(R.id.p12);
					priceTextView2.setText(new Double(Fare).intValue() + getString(R.string.yuan));
					// 基建+燃油
					TextView priceTextView3 = (TextView) contentView.findViewById(R.id.p21);
					priceTextView3.setText(new Double(spaceInfo.getTax()).intValue() + getString(R.string.yuan));
					TextView priceTextView4 = (TextView) contentView.findViewById(R.id.p22);
					priceTextView4.setText(new Double(TaxAmount).intValue()	+ getString(R.string.yuan));
					// 之前价格
					TextView priceTextView5 = (TextView) contentView.findViewById(R.id.p31);
					int lastPrice = new Double(spaceInfo.getTax()).intValue()+ new Double(spaceInfo.getPrice()).intValue();
					priceTextView5.setText(lastPrice + getString(R.string.yuan));
					// 最新价格
					TextView priceTextView6 = (TextView) contentView.findViewById(R.id.p32);
					priceTextView6.setText(new Double(Amount).intValue()	+ getString(R.string.yuan));

					// The server values are stored for submitOrder, which prefers them over the
					// cabin prices whenever they are non-zero.
					amountFromServer = new Double(Amount).intValue();
					taxFromServer = new Double(TaxAmount).intValue();
					fareFromServer = new Double(Fare).intValue();
					// The popup's three click targets get separate listeners, each holding the
					// popup.
					allLayout.setOnClickListener(new PopupDismissClickListener(this, popupWindow));
					cancelButton.setOnClickListener(new PopupDismissFinishClickListener(this, popupWindow));
					okButton.setOnClickListener(new PopupShowDetailClickListener(this, popupWindow));

					// A background drawable together with outside-touchable and focusable lets
					// outside taps and the back key dismiss the popup.
					popupWindow.setBackgroundDrawable(new BitmapDrawable());
					popupWindow.setOutsideTouchable(true);
					popupWindow.setFocusable(true);
					popupWindow
							.showAtLocation(contentView, Gravity.CENTER, 0, 0);
				}
			} else if (object.has("PlatForm")) {// 下单数据返回,下一步获取审核策略
				// The platform list here is the reply to the M_GetPlatfrom_1_0 request made by
				// submitOrder when no platform code is cached.
				JSONArray platformList = CommonUtils.getJsonArray(object, "PlatForm");
				JSONObject platFormObject = CommonUtils.getArrayJsonObject(platformList, 0);
				// The platform code is cached in AppConstants.userPhone. submitOrder checks that
				// field to decide whether to fetch the code first, so it has to be set before
				// queryOrderCheckType leads back to submitOrder. With an empty list the code stays
				// empty and the submit ends here, as the order would only ask for it again.
				AppConstants.userPhone = CommonUtils.getJsonString(platFormObject,"PlatFormCode");
				if (platformList.length() > 0) {
					queryOrderCheckType();
				} else {
					dismissPop();
				}
			} else if (object.has("PlatForm")) {
				JSONArray platformList = CommonUtils.getJsonArray(object,"PlatForm");
				JSONObject platFormObject = CommonUtils.getArrayJsonObject(platformList, 0);
				AppConstants.userPhone = CommonUtils.getJsonString(platFormObject,"PlatFormCode");
				queryOrderCheckType();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shown for approval-mode orders once the order number exists. The number is passed in but not
	 * put into the popup.
	 */
	private void showOrderPopup(String orderNo) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View contentView = layoutInflater.inflate(R.layout.popup_order, null,
				false);
		PopupWindow popupWindow = new PopupWindow(contentView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, false);

		LinearLayout allLayout = (LinearLayout) contentView.findViewById(R.id.all);
		Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
		Button okButton = (Button) contentView.findViewById(R.id.ok);

		// Taps on the background are given a listener so they do not fall through.
		allLayout.setOnClickListener(new NoOpClickListener(this));
		cancelButton.setOnClickListener(new PopupFinishBroadcastClickListener(this, popupWindow));
		okButton.setOnClickListener(new PopupWaitApprovalClickListener(this, popupWindow));

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onClick(View view) {
		// Back and home both go through confirmExit, with 0 and 1 telling which button was used.
		switch (view.getId()) {
		case R.id.title_left:
			confirmExit(0);
			break;

		case R.id.home:
			confirmExit(1);
			break;

		case R.id.phone:
			showPhonePopup();
			break;

		case R.id.submit:
			// Checks run in order and stop at the first failure: contact name, phone format, at
			// least one passenger, then documents.
			if (contactEdit.getText().toString().length() == 0) {
				Toast.makeText(this,getString(R.string.placse_fill_contact),Toast.LENGTH_SHORT).show();
				return;
			}
			if (!PriceFormatter.isValidPhone(phoneEdit.getText().toString())) {
				Toast.makeText(this,getString(R.string.phone_number_format_is_not_correct),Toast.LENGTH_SHORT).show();
				return;
			}
			if (allUsers.size() == 0) {
				Toast.makeText(this,getString(R.string.placse_choose_passengers),Toast.LENGTH_SHORT).show();
				return;
			}
			// Each passenger needs at least one travel document, and the first one must have a
			// non-blank card ID.
			for (int i = 0; i < allUsers.size(); i++) {
				UserInfo user = allUsers.get(i);

				if (user.getUserPaperInfos() == null
						|| user.getUserPaperInfos().size() == 0) {
					Toast.makeText(this,getString(R.string.please_fill_passengers_information),Toast.LENGTH_SHORT).show();
					return;
				}

				if (StringUtils.isBlank(user.getUserPaperInfos().get(0)
						.getCardID())) {
					Toast.makeText(this,getString(R.string.please_fill_passengers_information),Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// Approval mode is the default for each submit. Only an ISCheck "0" reply or onConfirm
			// switch it to 1.
			orderMode = 0;// 0是审批版本（生成审核单模式）
			// The progress popup is shown before the price check. It is closed on the validation
			// and empty-platform paths in onSuccess.
			showPop(view);
			// 验证机票价格
			queryAirPrice(view);
			break;

		case R.id.ll_endorse:
			// Tapping the rules or aircraft overlays hides them again.
			endorseLayout.setVisibility(View.GONE);
			break;
		case R.id.ll_air_type:
			airTypeLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * 退出提示框
	 * 
	 * @param type
	 *            0代表返回键,1代表重新搜索
	 */
	protected void confirmExit(int type) {
		// With goRules set, the user must confirm in a popup; otherwise the activity finishes at
		// once.
		if (goRules) {
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			View contentView = layoutInflater.inflate(R.layout.popup_dialog,
					null, false);
			PopupWindow popupWindow = new PopupWindow(contentView,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, false);

			Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
			Button okButton = (Button) contentView.findViewById(R.id.ok);
			TextView temp = (TextView) contentView.findViewById(R.id.message);
			temp.setText(R.string.order_prompt);
			cancelButton.setOnClickListener(new PopupCloseClickListener(this, popupWindow));
			okButton.setOnClickListener(new PopupFinishFlagClickListener(this, type));

			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		} else {
			// Type 1 also broadcasts the finish action, which this activity itself is registered
			// for.
			if (type == 1) {
				Intent intent = new Intent();
				intent.setAction("com.jintai.finish");
				sendBroadcast(intent);
			}
			finish();
		}
	}

	/**
	 * 验证机票价格( xml报文)
	 * 
	 * @param view
	 */
	private void queryAirPrice(View view) {
		// Sends the current fare and tax, truncated to integers, plus every leg for the check. The
		// reply is recognised by ResultType.
		try {
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_InterGetAirPrice_1_1");
			object.put("SumPrice", new Double(spaceInfo.getPrice()).intValue());
			object.put("TotalTax", new Double(spaceInfo.getTax()).intValue());
			object.put("TvlRQ", spaceInfo.getTgqSign());
			object.put("RetRQ", spaceInfo.getTgqSign());
			object.put("TicketingCarrier", spaceInfo.getMainP());
			object.put("PsgCode", "ADT");
			// All passengers are sent as the single passenger code "ADT".
			object.put("PsgQuantity", allUsers.size());

			JSONArray flightRangeArray = new JSONArray();
			if (goFlightInfo != null) {
				JSONArray flightArray = new JSONArray();
				List<IFlight> flights = goFlightInfo.getFlight();
				for (int i = 0; i < flights.size(); i++) {
					JSONObject flightObject = new JSONObject();
					flightObject.put("DepartureDate", goFlightInfo.getFlight().get(i).getStartDate());
					flightObject.put("DepartureTime", goFlightInfo.getFlight().get(i).getStartTime());
					flightObject.put("ArrivalDate", goFlightInfo.getFlight().get(i).getEndDate());
					flightObject.put("ArrivalTime", goFlightInfo.getFlight().get(i).getEndTime());
					// Drops the first two characters of the flight number. For example, "XX1234"
					// is sent as "1234".
					flightObject.put("FlightNumber", goFlightInfo.getFlight().get(i).getFlightNo().substring(2));
					// Cabin codes look like "a,b/c,d". Outbound takes the part before "/", and leg
					// i takes the i-th comma-separated code. Without "/" the whole string is
					// split.
					String cabinCode = spaceInfo.getSpaceCode();
					if (cabinCode.indexOf("/") > -1) {
						cabinCode = cabinCode.split("/")[0];
					}
					flightObject.put("ResBookDesigCode",cabinCode.split(",")[i]);
					flightObject.put("DepartureAirport", goFlightInfo.getFlight().get(i).getStartPointCode());
					flightObject.put("ArrivalAirport", goFlightInfo.getFlight().get(i).getEndPointCode());
					flightObject.put("Equipment", goFlightInfo.getFlight().get(i).getEquipment());
					flightObject.put("MarketingAirline", goFlightInfo.getMainP());
					flightArray.put(flightObject);
				}
				JSONObject flightRangeObject = new JSONObject();
				flightRangeObject.put("FlightSegment", flightArray);
				flightRangeArray.put(flightRangeObject);
			}
			if (backFlightInfo != null) {
				JSONArray flightArray = new JSONArray();
				List<IFlight> flights = backFlightInfo.getFlight();
				for (int i = 0; i < flights.size(); i++) {
					JSONObject flightObject = new JSONObject();
					flightObject.put("DepartureDate", backFlightInfo.getFlight().get(i).getStartDate());
					flightObject.put("DepartureTime", backFlightInfo.getFlight().get(i).getStartTime());
					flightObject.put("ArrivalDate", backFlightInfo.getFlight().get(i).getEndDate());
					flightObject.put("ArrivalTime", backFlightInfo.getFlight().get(i).getEndTime());
					flightObject.put("FlightNumber", backFlightInfo.getFlight().get(i).getFlightNo().substring(2));
					
					// Return legs take the part after "/". Without "/" they read the same list as
					// the outbound legs.
					String cabinCode = spaceInfo.getSpaceCode();
					if (cabinCode.indexOf("/") > -1) {
						cabinCode = cabinCode.split("/")[1];
					}
					flightObject.put("ResBookDesigCode",cabinCode.split(",")[i]);
					
					flightObject.put("DepartureAirport", backFlightInfo.getFlight().get(i).getStartPointCode());
					flightObject.put("ArrivalAirport", backFlightInfo.getFlight().get(i).getEndPointCode());
					flightObject.put("Equipment", backFlightInfo.getFlight().get(i).getEquipment());
					flightObject.put("MarketingAirline", backFlightInfo.getMainP());
					flightArray.put(flightObject);
				}
				JSONObject flightRangeObject = new JSONObject();
				flightRangeObject.put("FlightSegment", flightArray);
				flightRangeArray.put(flightRangeObject);
			}
			object.put("FlightRange", flightRangeArray);
			getApiClient().sendJsonRequest(this, object);
		} catch (JSONException e) {
		}
	}

	/**
	 * 提交订单xml报文
	 * 
	 * @param isCheck
	 * @param HeadUserName
	 */
	void submitOrder(String isCheck, String HeadUserName) {
		// Builds the order only once a platform code is cached in AppConstants.userPhone.
		// Otherwise it asks for the platform first, and that reply leads back here through
		// queryOrderCheckType.
		if (isCheck.equals("0")) {
			orderMode = 1;
		}
		try {
			JSONObject object = new JSONObject();
			object.put("xmlrootnode", "M_InterSubmitOrderInfo_1_0");

			JSONObject orderObject = new JSONObject();
			orderObject.put("ISCheck", isCheck);
			orderObject.put("HeadUserName", HeadUserName);
			orderObject.put("PublicOrPriveate", goFlightInfo.getPublicOrPrivate());
			orderObject.put("IsDomc", "I");

			// PolicyId is fixed at "0", and the trip type is OW or RT depending on whether a
			// return flight exists.
			if (!CommonUtils.isNullOrEmpty(AppConstants.userPhone)) {
				orderObject.put("PlatformCode", AppConstants.userPhone);
				orderObject.put("PolicyId", "0");
				if (backFlightInfo == null) {// 下单类型(OW单程,RT往返)
					orderObject.put("TripType", "OW");
				} else {
					orderObject.put("TripType", "RT");
				}
				orderObject.put("LinkerName", contactEdit.getText().toString());
				orderObject
						.put("LinkerPhone", phoneEdit.getText().toString());
				int price;
				// A server fare, tax or total of 0 means no price-check value, so the cabin values
				// are used instead. For example, with fare 3000 and tax 500 and no check values,
				// TotalPrice is 3500.
				if (fareFromServer==0) {
				     price = new Double(spaceInfo.getPrice()).intValue();
				}else{
					 price = fareFromServer;
				}
				int text;
				if (taxFromServer == 0) {
					 text = new Double(spaceInfo.getTax()).intValue();
				} else {
					 text = taxFromServer;
				}
				if (amountFromServer==0) {
					orderObject.put("TotalPrice", price+text);
				}else{
					orderObject.put("TotalPrice", amountFromServer);
				}
				orderObject.put("PrintPrice", price);
				orderObject.put("TaxPrice", text);

				// Outbound legs are tagged "G" and return legs "B". FlightIndex restarts at 1 for
				// each direction.
				JSONArray flightArray = new JSONArray();
				List<IFlight> flights = goFlightInfo.getFlight();
				int flightSize = flights.size();
				for (int i = 0; i < flightSize; i++) {
					String spaceService = spaceInfo.getSpaceCode();
					String[] spaceList = spaceService.split("/")[0].split(",");
					IFlight flightInfo = flights.get(i);
					JSONObject flightObj = new JSONObject();
					flightObj.put("FlightType", "G");
					flightObj.put("FlightIndex", i + 1);
					flightObj.put("BoardPoint", flightInfo.getStartPointCode());
					flightObj.put("OffPoint", flightInfo.getEndPointCode());
					flightObj.put("DepartureDate", flightInfo.getStartDate());
					flightObj.put("DepartureTime", flightInfo.getStartTime());
					flightObj.put("ArriveDate", flightInfo.getEndDate());
					flightObj.put("ArriveTime", flightInfo.getEndTime());
					flightObj
							.put("BoardPointAT", flightInfo.getStartTerimal());
					flightObj.put("OffPointAT", flightInfo.getEndTerimal());
					flightObj.put("CarrierCode", flightInfo.getAirCode());
					flightObj.put("FlightNo", flightInfo.getFlightNo().substring(2));
					// The i-th cabin code must exist for each leg, using the same "/" and ","
					// layout as in queryAirPrice.
					flightObj.put("ClassCode", spaceList[i]);
					flightObj.put("Aircraft", flightInfo.getEquipment());

					// Every outbound leg carries the outbound rules text, and every return leg
					// carries backRules.
					flightObj.put("TGQ", rulesText);
					flightObj.put("TraFlightTime", flightInfo.getJtTime());
					flightObj.put("FlightTime", flightInfo.getFlightTime());
					flightArray.put(flightObj);
				}

				if (backFlightInfo != null) {
					List<IFlight> backFlightList = backFlightInfo.getFlight();
					int backFlightSize = backFlightList.size();
					for (int i = 0; i < backFlightSize; i++) {
						String spaceService = spaceInfo.getSpaceCode();
						String[] spaceList = spaceService.split("/")[1].split(",");
						IFlight flightInfo = backFlightList.get(i);
						JSONObject flightObj = new JSONObject();
						flightObj.put("FlightType", "B");
						flightObj.put("FlightIndex", i + 1);
						flightObj.put("BoardPoint", flightInfo.getStartPointCode());
						flightObj.put("OffPoint", flightInfo.getEndPointCode());
						flightObj.put("DepartureDate", flightInfo.getStartDate());
						flightObj.put("DepartureTime", flightInfo.getStartTime());
						flightObj.put("ArriveDate", flightInfo.getEndDate());
						flightObj.put("ArriveTime", flightInfo.getEndTime());
						flightObj.put("BoardPointAT", flightInfo.getStartTerimal());
						flightObj.put("OffPointAT", flightInfo.getEndTerimal());
						flightObj.put("CarrierCode", flightInfo.getAirCode());
						flightObj.put("FlightNo", flightInfo.getFlightNo().substring(2));
						flightObj.put("ClassCode", spaceList[i]);
						flightObj.put("Aircraft", flightInfo.getEquipment());
						flightObj.put("TGQ", backRules);
						flightObj.put("TraFlightTime", flightInfo.getJtTime());
						flightObj.put("FlightTime", flightInfo.getFlightTime());
						flightArray.put(flightObj);
					}

				}

				// Each passenger becomes one ADT entry with document, contact, cost-center and SMS
				// fields.
				JSONArray passengerArray = new JSONArray();
				for (int i = 0; i < allUsers.size(); i++) {
					UserInfo userInfo = allUsers.get(i);
					JSONObject p1 = new JSONObject();
					p1.put("UserID", userInfo.getUserID());
					p1.put("PsgType", "ADT");
					if (userInfo.getUserPaperInfos() != null
							&& userInfo.getUserPaperInfos().size() > 0) {
						List<UserPaperInfo> cards = userInfo
								.getUserPaperInfos();
						boolean flagDefault = true;
						// A selected document supplies the card fields. If several are selected,
						// the later one overwrites the earlier. If none is selected, the first
						// document is used.
						for (int j = 0; j < cards.size(); j++) {
							if (cards.get(j).isSelect()) {
								flagDefault = false;
								UserPaperInfo userPaperInfo = userInfo
										.getUserPaperInfos().get(j);
								p1.put("CardType",
										userPaperInfo.getCardType());
								p1.put("CardNo", userPaperInfo.getCardID());
								p1.put("Country",
										userPaperInfo.getVisaCountry());
								p1.put("PsgName",
										userPaperInfo.getCardName());
							}
						}
						if (flagDefault) {
							UserPaperInfo userPaperInfo = userInfo
									.getUserPaperInfos().get(0);
							p1.put("CardType",
									userPaperInfo.getCardType());
							p1.put("CardNo", userPaperInfo.getCardID());
							p1.put("Country",
									userPaperInfo.getVisaCountry());
							p1.put("PsgName",
									userPaperInfo.getCardName());
						}
					} else {
						// Without documents, only the passenger's real name is sent as PsgName.
						p1.put("PsgName", userInfo.getTrueName());
					}
					p1.put("CardVilidity", "");
					p1.put("PsgMobile", userInfo.getMobile());
					// The passenger's default cost center is sent only for value "1"; other values
					// send "0".
					if (goFlightInfo.getPublicOrPrivate().equals("1")) {
						p1.put("CostCenter",userInfo.getDefaultCostCenterCode());
					} else {
						p1.put("CostCenter", "0");
					}
					if (userInfo.getSex() != null) {
						p1.put("Sex", userInfo.getSex());
					} else {
						p1.put("Sex", "");
					}
					p1.put("Birthday", userInfo.getBirthday());
					// The SMS flag per passenger comes from the same isSelectedT choice that
					// drives the footer caption.
					if (userInfo.isSelectedT()) {
						p1.put("ISSendOrderSMS", "1");
					} else {
						p1.put("ISSendOrderSMS", "0");
					}
					// Carries the unmatched rule type string stored from the validation reply.
					p1.put("NOTravelRules",
							userInfo.getUnMatchTypeStr());
					passengerArray.put(p1);
				}

				orderObject.put("OrderFlights", flightArray);
				orderObject.put("OrderPassengers", passengerArray);
				object.put("Order", orderObject);
				getApiClient().sendJsonRequest(this, object);
				
			}else{
				// Platform lookup, sent when no code is cached. The PlatForm reply stores the code
				// and continues the submit.
				JSONObject platformObj = new JSONObject();
				platformObj.put("xmlrootnode", "M_GetPlatfrom_1_0");
				getApiClient().sendRequest(this, platformObj);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 电话
	 */
	private void showPhonePopup() {
		// Shows the service phone number in a popup. Confirming is handled by
		// PhoneConfirmClickListener, which is given the popup.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View contentView = layoutInflater.inflate(R.layout.popup_phone, null,
				false);
		PopupWindow popupWindow = new PopupWindow(contentView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, false);

		TextView messageTextView = (TextView) contentView.findViewById(R.id.tv_middle);
		messageTextView.setText(AppConstants.servicePhone);
		LinearLayout allLayout = (LinearLayout) contentView.findViewById(R.id.all);
		Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
		Button okButton = (Button) contentView.findViewById(R.id.ok);
		allLayout.setOnClickListener(new PopupCancelClickListener(this, popupWindow));
		cancelButton.setOnClickListener(new PopupDismissAltClickListener(this, popupWindow));
		okButton.setOnClickListener(new PhoneConfirmClickListener(this, popupWindow));

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * xml 报文(获取审核信息)
	 */
	final void queryOrderCheckType() {
		// Sends every passenger ID joined by commas, in list order. The reply carries ISCheck and
		// ISSelectCheckUser.
		Document document = XmlUtils.createDocument();
		Element rootElement = XmlUtils.createElement(document,
				"M_GetOrderCheckTypeInfo_1_0");
		String userids = "";
		for (int i = 0; i < allUsers.size(); i++) {
			if (i == 0) {
				userids = allUsers.get(i).getUserID();
			} else {
				userids += "," + allUsers.get(i).getUserID();
			}
		}
		StringBuffer context = new StringBuffer();
		XmlUtils.appendTextElementAndLog(document, rootElement, "Userids",
				userids, context);
		getDialogHelper()
				.sendRequest(this, document, rootElement, context.toString());
	}

	/**
	 * Bound to one leg. On click it fills the aircraft overlay with that leg's type, name,
	 * category and seat range, then shows the overlay.
	 */
	private class FlightTypeListener implements View.OnClickListener {
		IFlight flight;

		public FlightTypeListener(IFlight flight) {
			this.flight = flight;
		}

		@Override
		public void onClick(View view) {
			modelsView.setText(flight.getFlightType());
			modelsNameView.setText(flight.getFlightTypeName());
			aircraftTypeView.setText(flight.getFlightCal());
			minSeatView.setText(flight.getMinPerson());
			maxSeatView.setText(flight.getMaxPerson());
			airTypeLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reuses the order popup layout with relabelled buttons. The choice is handed to the
	 * listeners, and the "no approval" listener also receives the users that need checking.
	 */
	private void showApprovalPopup(JSONArray users) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View contentView = layoutInflater.inflate(R.layout.popup_order, null,
				false);
		PopupWindow popupWindow = new PopupWindow(contentView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, false);

		Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
		cancelButton.setText("需要审批");
		Button okButton = (Button) contentView.findViewById(R.id.ok);
		okButton.setText("无需审批");
		TextView temp = (TextView) contentView.findViewById(R.id.txt_info);
		temp.setText("是否审批");

		cancelButton.setOnClickListener(new PopupPublicPrivateClickListener(
				this, popupWindow));
		okButton.setOnClickListener(new ApproverChooseClickListener(this,
				users, popupWindow));

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * The wheel confirmation submits in month-settlement mode: ISCheck "0" with the picked date
	 * string sent as HeadUserName.
	 */
	@Override
	public void onConfirm(int firstTag, int secondTag, String date, int dateType, String range1) {
		orderMode = 1;
		submitOrder("0", date);
	}
}
