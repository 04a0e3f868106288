/*
 * Books an airport car in one of two modes, pickup (rentType "JIEJI") or drop-off ("SONGJI"), each
 * with its own panel of views, and only one panel is shown at a time. Addresses, airports and
 * passengers come back from child activities in onActivityResult, and a set address pair triggers
 * a car-type list query. The list's first type triggers a price query, and the price reply fills
 * the fields that submitOrder needs. Each server reply lands in onSuccess, which chooses its
 * branch by the first key it finds in the JSON. Submitting is a chain: a platform-code query, then
 * an approval check, then the order itself, so submitOrder runs more than once per tap. A one-shot
 * AMap location lookup fills in the nearest pickup location for the current mode.
 */
package net.syvato.shanglv.rent;

import static app.util.XmlUtils.appendTextElementAndLog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.UserSession;
import app.util.WheelConfirmCallback;
import app.util.XmlUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.DateTimePicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 租车
 */
public class RentHomeActivity extends BaseHasTopActivity implements OnClickListener,
		OnCheckedChangeListener,WheelConfirmCallback ,AMapLocationListener{
	/**
	 * Holds a proxy only from startLocation until the first location callback or onDestroy, which
	 * both destroy it and set it back to null.
	 */
	private LocationManagerProxy locationProxy;
	/**
	 * Either "JIEJI" or "SONGJI". Nearly every branch checks it to pick which panel's views to
	 * read or write, so it must change before any query whose reply depends on the mode.
	 */
	private String rentType;
	private RadioGroup rentTypeGroup;
	private RadioButton jiejiRadio;
	private LinearLayout jiejiLayout;
	private TextView jiejiNameView;
	private TextView jiejiTimeView;
	private EditText jiejiFlightNumEdit;//航班号
	private EditText jiejiContactNameEdit;
	private EditText jiejiContactCallEdit;
	private TextView jiejiQiView;
	private TextView jiejiTypeView;
	private ImageView jiejiPremiumImage;
	private ImageView jiejiBusinessImage;
	private ImageView jiejiLuxuryImage;
	private ImageView jiejiComfortImage;
	/**
	 * These four flags are static, so they are shared by every instance of this activity in the
	 * process and outlive the activity itself. Each type click handler sets one flag true and the
	 * other three false, and it returns at once if its own flag is already true.
	 */
	private static boolean premiumJiejiSelected;
	private static boolean businessJiejiSelected;
	private static boolean luxuryJiejiSelected;
	private static boolean comfortJiejiSelected;
	private TextView jiejiPriceView;
	private TextView jiejiStartAddrView;
	private TextView jiejiStopAddrView;
	
	private RadioButton songjiRadio;
	private LinearLayout songjiLayout;
	private TextView songjiNameView;
	private TextView songjiTimeView;
	private TextView songjiStartAddrView;
	private TextView songjiStopAddrView;
	private EditText songjiContactNameEdit;
	private EditText songjiContactCallEdit;
	private TextView songjiQiView;
	private TextView songjiTypeView;
	private ImageView songjiPremiumImage;
	private ImageView songjiBusinessImage;
	private ImageView songjiLuxuryImage;
	private ImageView songjiComfortImage;
	/**
	 * These four flags are the drop-off counterparts of the pickup flags above. They are updated
	 * the same way, and only by the drop-off image clicks and by the CarsData reply in drop-off
	 * mode.
	 */
	private static boolean premiumSongjiSelected;
	private static boolean businessSongjiSelected;
	private static boolean luxurySongjiSelected;
	private static boolean comfortSongjiSelected;
	private TextView songjiPriceView;
	
	private Button jiejiSubmitButton;
	private Button songjiSubmitButton;
	/**
	 * In pickup mode the start fields hold the airport and the end fields hold the typed address.
	 * In drop-off mode it is the other way round. All of them go into the order unchanged, and the
	 * coordinates also go into the price query.
	 */
	private String startCityCode;
	private String endCityCode;
	private String startCityName;
	private String endCityName;
	private String startLat;
	private String startLng;
	private String endLat;
	private String endLng;
	/**
	 * These start as empty strings rather than null, so an order built before any pick sends empty
	 * address elements. When filled, each one takes the detail string at index 3 of the picked
	 * row, or the display name at index 2 where that fallback is coded.
	 */
	private String startAddress = "";
	private String endAddress = "";
	/**
	 * Set by type clicks, by the CarsData reply's first row and by PriceData. It is sent both in
	 * the price query and as RtPriceCarCode.
	 */
	private String carType;
	/**
	 * These stay null until the first PriceData reply arrives. submitOrder sends nothing while any
	 * of them, or carType, is null.
	 */
	private String priceCarName;
	private String price;
	private String startPrice;
	private String normalUnitPrice;
	/**
	 * The value is "-1" until an address or airport pick replaces it with index 0 of the picked
	 * row. It is sent as CityID in the price query and as CityCode in the car-type list query.
	 */
	private String cityId = "-1";
	private String city;
	/**
	 * The passenger for the order. It is set from the first frequent traveler in the reply, from a
	 * passenger picked in RentSelectPassenger, or from a userinfo broadcast. submitOrder and
	 * queryOrderCheckType read its ID, mobile, name and cost center.
	 */
	private UserInfo userInfo = null;//乘车人信息
	/**
	 * This one pattern formats the starting text of both time views and RtAppTime. The time view
	 * texts are sent as they are in Date and RtDepartureTime, so any text a picker writes into
	 * them should keep this same shape.
	 */
	@SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Sets the top bar title as a side effect, besides returning the layout to inflate.
	 */
	@Override
	protected int getLayoutId() {
		setTopBarTitle(R.string.rent, false, false);
		return R.layout.activity_rent_home;
	}

	/**
	 * Listens for the two broadcast actions, then binds the views and starts the first data loads.
	 * onBroadcastReceived acts only on the userinfo action.
	 */
	@SuppressLint("CutPasteId")
	@Override
	protected void initData() {
		registerActions(new String[]{"com.jintai.refresh.userinfo", "com.jintai.refresh.nocostcenter"});
		bindViews();
	}

	/**
	 * Finds both panels' views and points every click at this activity's onClick. It then starts
	 * in pickup mode with the drop-off panel hidden, which matches the mode onCheckedChanged sets
	 * when pickup is checked.
	 */
	private void bindViews() {
		// 接机
		rentTypeGroup = (RadioGroup) findViewById(R.id.rg_rent);
		jiejiRadio = (RadioButton) findViewById(R.id.rb_jieji);
		jiejiLayout = (LinearLayout) findViewById(R.id.ll_jieji);
		jiejiTimeView = (TextView) findViewById(R.id.txt_jieji_time);
		jiejiNameView = (TextView) findViewById(R.id.txt_jieji_name);
		jiejiFlightNumEdit = (EditText) findViewById(R.id.edit_jieji_flight_num);
		jiejiSubmitButton = (Button) findViewById(R.id.rent_jieji_submit);
		jiejiStartAddrView = (TextView) findViewById(R.id.txt_jieji_start_addr);
		jiejiStopAddrView = (TextView) findViewById(R.id.txt_jieji_stop_addr);
		jiejiContactNameEdit = (EditText) findViewById(R.id.edit_jieji_contact_name);
		jiejiContactCallEdit = (EditText) findViewById(R.id.edit_jieji_contact_call);
		jiejiPremiumImage = (ImageView) findViewById(R.id.img_youxuan_jieji);
		jiejiBusinessImage = (ImageView) findViewById(R.id.img_shangwu_jieji);
		jiejiLuxuryImage = (ImageView) findViewById(R.id.img_haohua_jieji);
		jiejiComfortImage = (ImageView) findViewById(R.id.img_shushi_jieji);
		jiejiPriceView = (TextView) findViewById(R.id.txt_jieji_price);
		jiejiQiView = (TextView) findViewById(R.id.txt_jieji_qi);
		jiejiTypeView = (TextView) findViewById(R.id.txt_jieji_type);
		// 初始化用车时间
		jiejiTimeView.setText(dateFormat.format(new Date()));

		// 单击事件
		rentTypeGroup.setOnCheckedChangeListener(this);
		jiejiTimeView.setOnClickListener(this);
		jiejiSubmitButton.setOnClickListener(this);
		jiejiNameView.setOnClickListener(this);
		jiejiStartAddrView.setOnClickListener(this);
		jiejiStopAddrView.setOnClickListener(this);
		jiejiPremiumImage.setOnClickListener(this);
		jiejiBusinessImage.setOnClickListener(this);
		jiejiLuxuryImage.setOnClickListener(this);
		jiejiComfortImage.setOnClickListener(this);

		// 送机
		songjiNameView = (TextView) findViewById(R.id.txt_songji_name);
		songjiSubmitButton = (Button) findViewById(R.id.rent_songji_submit);
		songjiRadio = (RadioButton) findViewById(R.id.rb_songji);
		songjiLayout = (LinearLayout) findViewById(R.id.ll_songji);
		songjiTimeView = (TextView) findViewById(R.id.txt_songji_time);
		songjiStartAddrView = (TextView) findViewById(R.id.txt_songji_start_addr);
		songjiStopAddrView = (TextView) findViewById(R.id.txt_songji_stop_addr);
		songjiContactNameEdit = (EditText) findViewById(R.id.edit_songji_contact_name);
		songjiContactCallEdit = (EditText) findViewById(R.id.edit_songji_contact_call);
		songjiPremiumImage = (ImageView) findViewById(R.id.img_youxuan_songji);
		songjiBusinessImage = (ImageView) findViewById(R.id.img_shangwu_songji);
		songjiLuxuryImage = (ImageView) findViewById(R.id.img_haohua_songji);
		songjiComfortImage = (ImageView) findViewById(R.id.img_shushi_songji);
		songjiPriceView = (TextView) findViewById(R.id.txt_songji_price);
		songjiQiView = (TextView) findViewById(R.id.txt_songji_qi);
		songjiTypeView = (TextView) findViewById(R.id.txt_songji_type);
		// 初始化用车时间
		songjiTimeView.setText(dateFormat.format(new Date()));

		// 单击事件
		songjiTimeView.setOnClickListener(this);
		songjiSubmitButton.setOnClickListener(this);
		songjiNameView.setOnClickListener(this);
		songjiStartAddrView.setOnClickListener(this);
		songjiStopAddrView.setOnClickListener(this);
		songjiPremiumImage.setOnClickListener(this);
		songjiBusinessImage.setOnClickListener(this);
		songjiLuxuryImage.setOnClickListener(this);
		songjiComfortImage.setOnClickListener(this);

		// This has to be set before queryFrequentTravelers, because the UserInfo reply uses
		// rentType to decide which name view gets the passenger label.
		rentType = "JIEJI";
		jiejiLayout.setVisibility(View.VISIBLE);
		songjiLayout.setVisibility(View.GONE);
		// The contact fields start with the logged-in user's name and mobile. These are separate
		// from the passenger chosen in userInfo, and the order sends them as RtLinkerName and
		// RtLinkerPhone.
		jiejiContactNameEdit.setText(UserSession.currentUser.getTrueName());
		jiejiContactCallEdit.setText(UserSession.currentUser.getMobile());
		//乘机人列表查询
		queryFrequentTravelers();
		// Runs RentHomeRefreshTask with this activity on the main thread's handler half a second
		// after the views are bound.
		new Handler().postDelayed(new RentHomeRefreshTask(this),500L);
	}
	
	/**
	 * 价格计算
	 */
	private void queryCarRentalPrice() {
		// Builds the XML price request from the current coordinates, carType and cityId. The reply
		// comes back as PriceData in onSuccess.
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_QueryCarRentalPrice_1_0");
		StringBuffer sb = new StringBuffer();
		appendTextElementAndLog(doc, root, "FromLat", startLat, sb);
		appendTextElementAndLog(doc, root, "FromLng", startLng, sb);
		appendTextElementAndLog(doc, root, "ArriveLat", endLat, sb);
		appendTextElementAndLog(doc, root, "ArriveLng", endLng, sb);
		appendTextElementAndLog(doc, root, "MapType", "soso", sb);
		appendTextElementAndLog(doc, root, "CarType", carType, sb);
		appendTextElementAndLog(doc, root, "RuleType", "201", sb);// 默认值为201
		appendTextElementAndLog(doc, root, "CityID", cityId, sb);
		// Date comes from the time view of whichever panel is active. If rentType holds neither
		// value, no Date element is sent.
		if (rentType.equals("JIEJI")) {
			appendTextElementAndLog(doc, root, "Date", jiejiTimeView.getText()
					.toString(), sb);
		} else if (rentType.equals("SONGJI")) {
			appendTextElementAndLog(doc, root, "Date", songjiTimeView.getText()
					.toString(), sb);
		}
		// sb is the buffer that each appendTextElementAndLog call was given. Its text is passed to
		// sendRequest along with the document.
		getDialogHelper().sendRequest(this, doc, root, sb.toString());
	}
	/**
	 * 网约车类型查询
	 */
	private void queryCarRentalList(String cityId,String ruleType){
		// Asks for the car types offered for a city and rule. Every caller here passes rule "201".
		// The reply is CarsData, and its first row goes on to trigger a price query.
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_QueryCarRentalList_1_0");
		StringBuffer sb = new StringBuffer();
		// Despite its name, the cityId parameter is sent here under the element name CityCode.
		appendTextElementAndLog(doc, root, "CityCode", cityId, sb);
		appendTextElementAndLog(doc, root, "RuleType", ruleType, sb);
		getDialogHelper().sendRequest(this, doc, root, sb.toString());
	}
	/**
	 * 机场列表查询
	 */
	private void queryCityPickupLocation(String cityName){
		// Looks up the pickup location for a city name. The only caller is the AMap callback, and
		// the reply arrives as AddressData.
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_GetCityPickupLocation_1_0");
		StringBuffer sb = new StringBuffer();
		appendTextElementAndLog(doc, root, "CityName", cityName, sb);
		getDialogHelper().sendRequest(this, doc, root, sb.toString());
	}
	/**
	 * 获取常用乘机人信息
	 */
	private void queryFrequentTravelers() {
		// Uses the JSON client rather than the XML helper and asks for page 1 with up to 10
		// frequent travelers. The empty TrueName means no name filter is applied. Any exception
		// while building or sending is caught and dropped, so a failure here only means no
		// passenger is filled in.
		try {
			JSONObject params = new JSONObject();
			params.put("xmlrootnode", "M_GetFrequentTravelers_1_0");
			params.put("TravelType", "1");
			params.put("PagerNum", 10);
			params.put("PagerIndex", 1);
			params.put("TrueName", "");
			getApiClient().sendJsonRequest(this, params);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 判断是否需要审批
	 */
	private void queryOrderCheckType(){
		// Step two of submitting: asks whether the passenger's order needs approval. It reads
		// userInfo without a null check, so it must only run after a passenger has been set.
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_GetOrderCheckTypeInfo_1_0");
		StringBuffer sb = new StringBuffer();
		appendTextElementAndLog(doc, root, "Userids",userInfo.getUserID(), sb);
		getDialogHelper().sendRequest(this, doc, root, sb.toString());
	}
	
	/**
	 * 审批
	 */
	private void showApprovalPopup(final JSONArray checkUsers){
		// Shows a full-screen approval choice with two buttons. Here cancel is labelled "需要审批" and
		// ok is labelled "无需审批".
		LayoutInflater inflater = LayoutInflater.from(RentHomeActivity.this);
		View popview = inflater.inflate(R.layout.popup_order, null, false);
		// The popup is created unfocusable and made focusable just before it is shown.
		final PopupWindow popupWindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, false);
		Button btn_no = (Button) popview.findViewById(R.id.cancel);
		btn_no.setText("需要审批");
		Button btn_yes = (Button) popview.findViewById(R.id.ok);
		btn_yes.setText("无需审批");
		TextView tv = (TextView) popview.findViewById(R.id.txt_info);
		tv.setText("是否审批");
		// "需要审批" is handled by RentHomeTypeClickListener, and "无需审批" by
		// RentHomeApproverClickListener with the approver list. Both listeners receive the popup.
		btn_no.setOnClickListener(new RentHomeTypeClickListener(this, popupWindow));
		btn_yes.setOnClickListener(new RentHomeApproverClickListener(this, checkUsers, popupWindow));
		// 设置popupwindow的背景，实现点击空白处使其消失的功能
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// An outside touch can only dismiss the popup when a background drawable is set. Without
		// the line above, outside touches would be ignored.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// 设置popupwindow的显示位置
		popupWindow.showAtLocation(popview, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Handles every reply for this screen, both XML and JSON. The else-if chain tests keys in a
	 * fixed order, so a reply with several known keys is handled only by the first match. For
	 * example, a reply with both PlatForm and OrderNo runs only the PlatForm branch.
	 */
	@Override
	public void onSuccess(JSONObject json) {
		// The base class sees every reply before the key dispatch below runs.
		super.onSuccess(json);
		// This is the reply to M_GetPlatfrom_1_0, step one of the submit chain, which submitOrder
		// sends whenever userPhone is empty.
		if (json.has("PlatForm")) {//订单提交初始化
			JSONArray platforms = CommonUtils.getJsonArray(json,"PlatForm");
			if (platforms.length() > 0) {
				JSONObject platform = CommonUtils.getArrayJsonObject(platforms,0);
				// Only the first platform's code is kept. If the array is empty, userPhone stays
				// empty and the submit ends here, as the order would only ask for the platform
				// again.
				AppConstants.userPhone = CommonUtils.getJsonString(platform,"PlatFormCode");
				// Now that userPhone is set, the next submitOrder call will build the real order
				// instead of asking for the platform again.
				queryOrderCheckType();//判断是否需要审批
			} else {
				dismissPop();
			}
		}else if (json.has("ISCheck")) {//判断是否需要审批
			// Approval routing. "0" submits with ISCheck "0". "1" with ISSelectCheckUser "0"
			// submits with ISCheck "1" and no approver. "1" with "1" shows the approver popup. Any
			// other pair does nothing.
			String ISCheck = CommonUtils.getJsonString(json, "ISCheck");
			String ISSelectCheckUser = CommonUtils.getJsonString(json, "ISSelectCheckUser");
			if("0".equals(ISCheck)){//无需审批
				submitOrder(ISCheck,"");
			} else if("1".equals(ISCheck)&&"0".equals(ISSelectCheckUser)){//需要审批
				submitOrder(ISCheck, "");
			} else if("1".equals(ISCheck)&&"1".equals(ISSelectCheckUser)){//需选择审批人
				// NOCheckUserList is handed to the popup's listener. An approver picked later
				// comes back through onConfirm with pickerType 2.
				showApprovalPopup(CommonUtils.getJsonArray(json, "NOCheckUserList"));
			}
		}else if (json.has("UserInfo")) {//乘车人
			// Reply to queryFrequentTravelers. Only the first traveler becomes the passenger.
			JSONArray userInfos = CommonUtils.getJsonArray(json, "UserInfo");
			if (userInfos.length() > 0) {
				JSONObject userInfoObject = CommonUtils.getArrayJsonObject(userInfos, 0);
				// userInfo is replaced before parsing starts. If a getString throws partway
				// through, the partly filled object is still kept, because the catch only prints
				// the stack trace.
				userInfo = new UserInfo();
				try {
					userInfo.setUserID(userInfoObject.getString("UserID"));
					userInfo.setTrueName(userInfoObject.getString("TrueName"));
					userInfo.setBirthday(userInfoObject.getString("Birthday"));
					userInfo.setMobile(userInfoObject.getString("Mobile"));
					userInfo.setDefaultCostCenterCode(userInfoObject.getString("DefaultCostCenterCode"));
					JSONArray userPaperjInfos = userInfoObject.getJSONArray("UserPaperInfo");
					// Papers are copied only when the array is non-empty. Otherwise userPaperInfos
					// is never set on the new object.
					if (userPaperjInfos != null && userPaperjInfos.length() > 0) {
						List<UserPaperInfo> userPaperInfos = new ArrayList<UserPaperInfo>();
						for (int i = 0; i < userPaperjInfos.length(); i++) {
							JSONObject jsonObject = userPaperjInfos.getJSONObject(i);
							UserPaperInfo userPaperInfo = new UserPaperInfo();
							userPaperInfo.setCardID(jsonObject.getString("CardID"));
							userPaperInfo.setCardName(jsonObject.getString("CardName"));
							userPaperInfo.setCardType(jsonObject.getString("CardType"));
							userPaperInfo.setTravelerID(jsonObject.getString("TravelerID"));
							userPaperInfo.setVisaCountry(jsonObject.getString("VisaCountry"));
							userPaperInfos.add(userPaperInfo);
						}
						userInfo.setUserPaperInfos(userPaperInfos);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The label is built from the raw JSON values, not from userInfo, so it does not
				// depend on the parse above succeeding.
				String TrueName = CommonUtils.getJsonString(userInfoObject, "TrueName");
				String Mobile = CommonUtils.getJsonString(userInfoObject, "Mobile");
				String userLabel = "";
				// Keeps the first 3 and the last digits and masks characters 3 to 6. For example,
				// mobile "12345678901" gives " ( 123****8901 )", shown after the name. A mobile of
				// 7 characters or fewer leaves the label empty, so the name view is blanked.
				if(Mobile.length() > 7){
					String Tel = " ( " + Mobile.substring(0, 3)+ "****"+ Mobile.substring(7, Mobile.length()) + " )";
					userLabel = TrueName + Tel;
				}
				// The label goes to the name view of the mode that is active when the reply
				// arrives, not the mode that was active when the request was sent.
				if (rentType == "JIEJI") {
					jiejiNameView.setText(userLabel);
				} else if (rentType == "SONGJI") {
					songjiNameView.setText(userLabel);
				}
			}
		} else if (json.has("AddressData")) {
			// Reply to queryCityPickupLocation. The first row fills the airport end: the start in
			// pickup mode, the end in drop-off mode.
			JSONArray addresses = CommonUtils.getJsonArray(json, "AddressData");
			if (addresses.length() > 0) {
				JSONArray address;
				try {
					// Row layout, as the code reads it: 0 city code, 1 city name, 2 display name,
					// 3 detail address, 4 longitude, 5 latitude. Index 5 goes to the lat field and
					// index 4 to the lng field.
					address = CommonUtils.getArrayJsonArray(addresses, 0);
					if (rentType == "JIEJI") {
						startCityName = address.get(1).toString();
						jiejiStartAddrView.setText(address.get(2).toString());
						startCityCode = address.get(0).toString();
						startLat = address.get(5).toString();
						startLng = address.get(4).toString();
						// An empty detail address at index 3 falls back to the display name at
						// index 2.
						if (address.get(3).toString().equals("")) {
							startAddress = address.get(2).toString();
						} else {
							startAddress = address.get(3).toString();
						}
					} else if (rentType == "SONGJI") {
						// This fills the same fields and views as the airport pick that
						// onActivityResult handles for request code 3 in drop-off mode.
						endCityName = address.get(1).toString();
						songjiStopAddrView.setText(address.get(2).toString());
						endCityCode = address.get(0).toString();
						endLat = address.get(5).toString();
						endLng = address.get(4).toString();
						if (address.get(3).toString().equals("")) {
							endAddress = address.get(2).toString();
						} else {
							endAddress = address.get(3).toString();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (json.has("CarsData")) {
			// Reply to queryCarRentalList. Each row's index 0 is a type code: 100 drives the
			// comfort (shushi) image, 200 luxury (haohua), 500 premium (youxuan) and 400 business
			// (shangwu). Any other code shows no image.
			JSONArray carsData = CommonUtils.getJsonArray(json, "CarsData");
			if (carsData.length() > 0) {
				for (int i = 0; i < carsData.length(); i++) {
					JSONArray array = CommonUtils.getArrayJsonArray(carsData, i);
					// This local shadows the carType field. The field is assigned only inside the
					// i == 0 branch, through this.carType.
					String carType = CommonUtils.getArrayString(array, 0);
					// Only the row at index 0 is highlighted, flagged as selected and priced, and
					// becomes the chosen carType. Later rows are shown unselected.
					if (i == 0) {
						this.carType = carType;
						// In the first row's branches, the "_h" drawable marks the chosen type. A
						// price query is sent only when the start address view of the current
						// panel has text.
						if (carType.equals("100")) {// 舒适型
							if (rentType.equals("JIEJI")) {
								jiejiComfortImage.setVisibility(View.VISIBLE);
								jiejiComfortImage
										.setImageResource(R.drawable.img_shushi_h);
								comfortJiejiSelected = true;
								// For example, a pickup reply whose first row is "100" with an
								// airport already picked shows the highlighted comfort image, sets
								// comfortJiejiSelected and sends a price query with CarType "100".
								if (!TextUtils.isEmpty(jiejiStartAddrView
										.getText())
										&& !TextUtils
												.isEmpty(jiejiStartAddrView
														.getText())) {
									queryCarRentalPrice();
								}
							} else if (rentType.equals("SONGJI")) {
								songjiComfortImage.setVisibility(View.VISIBLE);
								songjiComfortImage
										.setImageResource(R.drawable.img_shushi_h);
								comfortSongjiSelected = true;
								if (!TextUtils.isEmpty(songjiStartAddrView
										.getText())
										&& !TextUtils
												.isEmpty(songjiStartAddrView
														.getText())) {
									queryCarRentalPrice();
								}
							}
						} else if (carType.equals("200")) {// 豪华型
							if (rentType.equals("JIEJI")) {
								jiejiLuxuryImage.setVisibility(View.VISIBLE);
								jiejiLuxuryImage
										.setImageResource(R.drawable.img_haohua_h);
								luxuryJiejiSelected = true;
								if (!TextUtils.isEmpty(jiejiStartAddrView
										.getText())
										&& !TextUtils
												.isEmpty(jiejiStartAddrView
														.getText())) {
									queryCarRentalPrice();
								}
							} else if (rentType.equals("SONGJI")) {
								songjiLuxuryImage.setVisibility(View.VISIBLE);
								songjiLuxuryImage
										.setImageResource(R.drawable.img_haohua_h);
								luxurySongjiSelected = true;
								if (!TextUtils.isEmpty(songjiStartAddrView
										.getText())
										&& !TextUtils
												.isEmpty(songjiStartAddrView
														.getText())) {
									queryCarRentalPrice();
								}
							}
						} else if (carType.equals("500")) {// 优选型
							if (rentType.equals("JIEJI")) {
								jiejiPremiumImage.setVisibility(View.VISIBLE);
								jiejiPremiumImage
										.setImageResource(R.drawable.img_youxuan_h);
								premiumJiejiSelected = true;
								if (!TextUtils.isEmpty(jiejiStartAddrView
										.getText())
										&& !TextUtils
												.isEmpty(jiejiStartAddrView
														.getText())) {
									queryCarRentalPrice();
								}
							} else if (rentType.equals("SONGJI")) {
								songjiPremiumImage.setVisibility(View.VISIBLE);
								songjiPremiumImage
										.setImageResource(R.drawable.img_youxuan_h);
								premiumSongjiSelected = true;
								if (!TextUtils.isEmpty(songjiStartAddrView
										.getText())
										&& !TextUtils
												.isEmpty(songjiStartAddrView
														.getText())) {
									queryCarRentalPrice();
								}
							}
						} else if (carType.equals("400")) {// 商务型
							if (rentType.equals("JIEJI")) {
								jiejiBusinessImage.setVisibility(View.VISIBLE);
								jiejiBusinessImage
										.setImageResource(R.drawable.img_shangwu_h);
								businessJiejiSelected = true;
								if (!TextUtils.isEmpty(jiejiStartAddrView
										.getText())
										&& !TextUtils
												.isEmpty(jiejiStartAddrView
														.getText())) {
									queryCarRentalPrice();
								}
							} else if (rentType.equals("SONGJI")) {
								songjiBusinessImage.setVisibility(View.VISIBLE);
								songjiBusinessImage
										.setImageResource(R.drawable.img_shangwu_h);
								businessSongjiSelected = true;
								if (!TextUtils.isEmpty(songjiStartAddrView
										.getText())
										&& !TextUtils
												.isEmpty(songjiStartAddrView
														.getText())) {
									queryCarRentalPrice();
								}
							}
						}
					} else {
						if (carType.equals("100")) {// 舒适型
							if (rentType.equals("JIEJI")) {
								jiejiComfortImage.setVisibility(View.VISIBLE);
								jiejiComfortImage
										.setImageResource(R.drawable.img_shushi);
							} else if (rentType.equals("SONGJI")) {
								songjiComfortImage.setVisibility(View.VISIBLE);
								songjiComfortImage
										.setImageResource(R.drawable.img_shushi);
							}
						} else if (carType.equals("200")) {// 豪华型
							if (rentType.equals("JIEJI")) {
								jiejiLuxuryImage.setVisibility(View.VISIBLE);
								jiejiLuxuryImage
										.setImageResource(R.drawable.img_haohhua);
							} else if (rentType.equals("SONGJI")) {
								songjiLuxuryImage.setVisibility(View.VISIBLE);
								songjiLuxuryImage
										.setImageResource(R.drawable.img_haohhua);
							}
						} else if (carType.equals("500")) {// 优选型
							if (rentType.equals("JIEJI")) {
								jiejiPremiumImage.setVisibility(View.VISIBLE);
								jiejiPremiumImage
										.setImageResource(R.drawable.img_youxuan);
							} else if (rentType.equals("SONGJI")) {
								songjiPremiumImage.setVisibility(View.VISIBLE);
								songjiPremiumImage
										.setImageResource(R.drawable.img_youxuan);
							}
						} else if (carType.equals("400")) {// 商务型
							if (rentType.equals("JIEJI")) {
								jiejiBusinessImage.setVisibility(View.VISIBLE);
								jiejiBusinessImage
										.setImageResource(R.drawable.img_shangwu);
							} else if (rentType.equals("SONGJI")) {
								songjiBusinessImage.setVisibility(View.VISIBLE);
								songjiBusinessImage
										.setImageResource(R.drawable.img_shangwu);
							}
						}
					}

				}
			}
		} else if (json.has("OrderNo")) {
			// Reply to the order submit. The waiting popup from the submit tap is closed before
			// either outcome.
			dismissPop();
			String checkType = CommonUtils.getJsonString(json, "OrderStatus");
			// OrderStatus "NW" goes straight to payment. Any other status shows the order_remind
			// popup instead and keeps this screen open.
			if ("NW".equals(checkType)){
				Intent payIntent = new Intent(RentHomeActivity.this,
						RentPayMethodActivity.class);
				// The extra key is "OrderNO", with a capital O at the end, even though the JSON
				// key is "OrderNo".
				payIntent.putExtra("OrderNO",CommonUtils.getJsonString(json, "OrderNo"));
				startActivity(payIntent);
				finish();
			}else{
				LayoutInflater inflater = LayoutInflater.from(RentHomeActivity.this);
				View popview = inflater.inflate(R.layout.popup_dialog, null,false);
				final PopupWindow popupWindow = new PopupWindow(popview,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
				Button btn_cancel = (Button) popview.findViewById(R.id.cancel);
				// The cancel listener receives the popup. The ok listener receives the whole order
				// reply, not the popup.
				btn_cancel.setOnClickListener(new RentHomePopupCloseListener(this, popupWindow));
				Button btn_ok = (Button) popview.findViewById(R.id.ok);
				btn_ok.setOnClickListener(new RentHomeWaitApprovalClickListener(this, json));
				TextView tv = (TextView) popview.findViewById(R.id.message);
				
				tv.setText(R.string.order_remind);
				// 设置popupwindow的背景，实现点击空白处使其消失的功能
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setOutsideTouchable(true);
				popupWindow.setFocusable(true);
				// 设置popupwindow的显示位置
				popupWindow.showAtLocation(popview, Gravity.CENTER, 0, 0);
			}
		} else if (json.has("PriceData")) {
			// Reply to queryCarRentalPrice. Row layout: 0 car name, 1 car type, 2 price, 3 start
			// price, 4 normal unit price.
			JSONArray priceData = CommonUtils.getJsonArray(json, "PriceData");
			if (priceData.length() > 0) {
				for (int i = 0; i < priceData.length(); i++) {
					JSONArray array = CommonUtils.getArrayJsonArray(priceData, i);
					for (int j = 0; j < array.length(); j++) {
						// Every pass, over rows and over the inner index alike, overwrites the
						// same five fields. The values left behind for submitOrder are therefore
						// the last row's, and carType is replaced by that row's type.
						priceCarName = CommonUtils.getArrayString(array, 0);
						carType = CommonUtils.getArrayString(array, 1);
						price = CommonUtils.getArrayString(array, 2);
						startPrice = CommonUtils.getArrayString(array, 3);
						normalUnitPrice = CommonUtils.getArrayString(array, 4);
						// Only the active panel's price, "起" marker and type name are updated. The
						// other panel keeps whatever it showed before.
						if (rentType.equals("JIEJI")) {
							jiejiPriceView.setText("¥" + price);
							jiejiQiView.setVisibility(View.VISIBLE);
							jiejiTypeView.setText(priceCarName);

						} else if (rentType.equals("SONGJI")) {
							songjiPriceView.setText("¥" + price);
							songjiQiView.setVisibility(View.VISIBLE);
							songjiTypeView.setText(priceCarName);

						}
					}
				}
			}
		}else if (json.has("M_ErrorInfo_1_0")) {
			// Any server error also closes the waiting popup, so a failure at any step of the
			// submit chain ends it.
			dismissPop();
			JSONObject errorObject = CommonUtils.getJsonObject(json, "M_ErrorInfo_1_0");
			Toast.makeText(RentHomeActivity.this, CommonUtils.getJsonString(errorObject, "Content"), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Switching mode swaps which radio button has the highlight background, shows one panel,
		// refills its contact fields from the session user and reloads the traveler list. rentType
		// is set before the query so the UserInfo reply labels the right panel.
		if (checkedId == jiejiRadio.getId()) {
			jiejiRadio.setBackgroundResource(R.drawable.btn);
			songjiRadio.setBackgroundColor(getResources()
					.getColor(R.color.bgcolor));
			jiejiLayout.setVisibility(View.VISIBLE);
			songjiLayout.setVisibility(View.GONE);
			jiejiContactNameEdit.setText(UserSession.currentUser.getTrueName());
			jiejiContactCallEdit.setText(UserSession.currentUser.getMobile());
			rentType = "JIEJI";
			//乘机人列表查询
			queryFrequentTravelers();
			// RentHomeReloadTask is posted for pickup mode, and RentHomeSyncTask for drop-off mode
			// below, each after 500 ms.
			new Handler().postDelayed(new RentHomeReloadTask(this),500L);
		} else if (checkedId == songjiRadio.getId()) {
			// The drop-off mirror of the block above. It leaves the pickup panel's fields as they
			// are, only hidden.
			jiejiRadio.setBackgroundColor(getResources().getColor(R.color.bgcolor));
			songjiRadio.setBackgroundResource(R.drawable.btn);
			jiejiLayout.setVisibility(View.GONE);
			songjiLayout.setVisibility(View.VISIBLE);
			songjiContactNameEdit.setText(UserSession.currentUser.getTrueName());
			songjiContactCallEdit.setText(UserSession.currentUser.getMobile());
			rentType = "SONGJI";
			//乘机人列表查询
			queryFrequentTravelers();
			new Handler().postDelayed(new RentHomeSyncTask(this),500L);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both time views open a DateTimePicker bound to their own view, with the same 0 argument.
		case R.id.txt_jieji_time:
			DateTimePicker jiejiPicker = new DateTimePicker(this);
			jiejiPicker.showPicker(jiejiTimeView,0);
			break;
		case R.id.txt_songji_time:
			DateTimePicker songjiPicker = new DateTimePicker(this);
			songjiPicker.showPicker(songjiTimeView,0);
			break;
		// Request code 1 is the passenger pick. RentType tells the picker the mode, and
		// onActivityResult expects resultCode 1 for pickup and 2 for drop-off.
		case R.id.txt_jieji_name:
			Intent jiejiUsersIntent = new Intent(this, RentSelectPassenger.class);
			jiejiUsersIntent.putExtra("RentType", "JIEJI");
			startActivityForResult(jiejiUsersIntent, 1);
			break;
		case R.id.txt_songji_name:
			Intent songjiUsersIntent = new Intent(this, RentSelectPassenger.class);
			songjiUsersIntent.putExtra("RentType", "SONGJI");
			startActivityForResult(songjiUsersIntent, 1);
			break;
		// The airport picker, request code 3, serves the pickup start and the drop-off stop. The
		// address picker, request code 2, serves the other end in each mode.
		case R.id.txt_jieji_start_addr:
			Intent jiejiStartIntent = new Intent(this, RentSelectAirport.class);
			jiejiStartIntent.putExtra("RentType", "JIEJI");
			startActivityForResult(jiejiStartIntent, 3);
			break;
		case R.id.txt_songji_start_addr:
			Intent songjiStartIntent = new Intent(this, RentSelectAddr.class);
			songjiStartIntent.putExtra("RentType", "SONGJI");
			startActivityForResult(songjiStartIntent, 2);
			break;
		case R.id.txt_jieji_stop_addr:

			Intent jiejiStopIntent = new Intent(this, RentSelectAddr.class);
			jiejiStopIntent.putExtra("RentType", "JIEJI");
			startActivityForResult(jiejiStopIntent, 2);

			break;
		case R.id.txt_songji_stop_addr:
			Intent songjiStopIntent = new Intent(this, RentSelectAirport.class);
			songjiStopIntent.putExtra("RentType", "SONGJI");
			startActivityForResult(songjiStopIntent, 3);
			break;
		// Both submit buttons share one path. submitOrder checks the fields of whichever panel
		// rentType names.
		case R.id.rent_jieji_submit:
		case R.id.rent_songji_submit:
			showPop(v);
			// Clearing userPhone makes sure this submitOrder call only asks for the platform code.
			// The real order goes out later, from the ISCheck branch or from onConfirm.
			AppConstants.userPhone = "";
			submitOrder("","");
			break;
		case R.id.img_youxuan_jieji:
			// Each type image works as a radio button. The tapped image gets its "_h" drawable and
			// its flag, the other three are reset, carType is set to that type's code and a price
			// query follows when the start address is set. Tapping the type that is already
			// selected does nothing.
			if (!premiumJiejiSelected) {
				jiejiPremiumImage.setImageResource(R.drawable.img_youxuan_h);
				jiejiBusinessImage.setImageResource(R.drawable.img_shangwu);
				jiejiLuxuryImage.setImageResource(R.drawable.img_haohhua);
				jiejiComfortImage.setImageResource(R.drawable.img_shushi);
				premiumJiejiSelected = true;
				comfortJiejiSelected = false;
				luxuryJiejiSelected = false;
				businessJiejiSelected = false;
				// Code 500 here matches the premium branch in the CarsData handler.
				carType = "500";
				if (!TextUtils.isEmpty(jiejiStartAddrView.getText())
						&& !TextUtils.isEmpty(jiejiStartAddrView.getText())) {
					queryCarRentalPrice();
				}
			}

			break;
		case R.id.img_shangwu_jieji:
			if (!businessJiejiSelected) {
				jiejiBusinessImage.setImageResource(R.drawable.img_shangwu_h);
				jiejiPremiumImage.setImageResource(R.drawable.img_youxuan);
				jiejiLuxuryImage.setImageResource(R.drawable.img_haohhua);
				jiejiComfortImage.setImageResource(R.drawable.img_shushi);
				businessJiejiSelected = true;
				comfortJiejiSelected = false;
				luxuryJiejiSelected = false;
				premiumJiejiSelected = false;
				carType = "400";
				if (!TextUtils.isEmpty(jiejiStartAddrView.getText())
						&& !TextUtils.isEmpty(jiejiStartAddrView.getText())) {
					queryCarRentalPrice();
				}
			}

			break;
		case R.id.img_shushi_jieji:
			if (!comfortJiejiSelected) {
				jiejiComfortImage.setImageResource(R.drawable.img_shushi_h);
				jiejiPremiumImage.setImageResource(R.drawable.img_youxuan);
				jiejiBusinessImage.setImageResource(R.drawable.img_shangwu);
				jiejiLuxuryImage.setImageResource(R.drawable.img_haohhua);
				comfortJiejiSelected = true;
				luxuryJiejiSelected = false;
				premiumJiejiSelected = false;
				businessJiejiSelected = false;
				carType = "100";
				if (!TextUtils.isEmpty(jiejiStartAddrView.getText())
						&& !TextUtils.isEmpty(jiejiStartAddrView.getText())) {
					queryCarRentalPrice();
				}
			}

			break;
		case R.id.img_haohua_jieji:
			if (!luxuryJiejiSelected) {
				jiejiLuxuryImage.setImageResource(R.drawable.img_haohua_h);
				jiejiPremiumImage.setImageResource(R.drawable.img_youxuan);
				jiejiBusinessImage.setImageResource(R.drawable.img_shangwu);
				jiejiComfortImage.setImageResource(R.drawable.img_shushi);
				luxuryJiejiSelected = true;
				comfortJiejiSelected = false;
				premiumJiejiSelected = false;
				businessJiejiSelected = false;
				carType = "200";
				if (!TextUtils.isEmpty(jiejiStartAddrView.getText())
						&& !TextUtils.isEmpty(jiejiStartAddrView.getText())) {
					queryCarRentalPrice();
				}
			}

			break;
		// The drop-off images repeat the same pattern using the songji views and flags. They write
		// the same shared carType field.
		case R.id.img_youxuan_songji:
			if (!premiumSongjiSelected) {
				songjiPremiumImage.setImageResource(R.drawable.img_youxuan_h);
				songjiBusinessImage.setImageResource(R.drawable.img_shangwu);
				songjiLuxuryImage.setImageResource(R.drawable.img_haohhua);
				songjiComfortImage.setImageResource(R.drawable.img_shushi);
				premiumSongjiSelected = true;
				comfortSongjiSelected = false;
				luxurySongjiSelected = false;
				businessSongjiSelected = false;
				carType = "500";

				if (!TextUtils.isEmpty(songjiStartAddrView.getText())
						&& !TextUtils.isEmpty(songjiStartAddrView.getText())) {
					queryCarRentalPrice();
				}
			}

			break;
		case R.id.img_shangwu_songji:
			if (!businessSongjiSelected) {
				songjiBusinessImage.setImageResource(R.drawable.img_shangwu_h);
				songjiPremiumImage.setImageResource(R.drawable.img_youxuan);
				songjiLuxuryImage.setImageResource(R.drawable.img_haohhua);
				songjiComfortImage.setImageResource(R.drawable.img_shushi);
				businessSongjiSelected = true;
				comfortSongjiSelected = false;
				luxurySongjiSelected = false;
				premiumSongjiSelected = false;
				carType = "400";
				if (!TextUtils.isEmpty(songjiStartAddrView.getText())
						&& !TextUtils.isEmpty(songjiStartAddrView.getText())) {
					queryCarRentalPrice();
				}
			}

			break;
		case R.id.img_shushi_songji:
			if (!comfortSongjiSelected) {
				songjiComfortImage.setImageResource(R.drawable.img_shushi_h);
				songjiPremiumImage.setImageResource(R.drawable.img_youxuan);
				songjiBusinessImage.setImageResource(R.drawable.img_shangwu);
				songjiLuxuryImage.setImageResource(R.drawable.img_haohhua);
				comfortSongjiSelected = true;
				luxurySongjiSelected = false;
				premiumSongjiSelected = false;
				businessSongjiSelected = false;
				carType = "100";
				if (!TextUtils.isEmpty(songjiStartAddrView.getText())
						&& !TextUtils.isEmpty(songjiStartAddrView.getText())) {
					queryCarRentalPrice();
				}
			}

			break;
		case R.id.img_haohua_songji:
			if (!luxurySongjiSelected) {
				songjiLuxuryImage.setImageResource(R.drawable.img_haohua_h);
				songjiPremiumImage.setImageResource(R.drawable.img_youxuan);
				songjiBusinessImage.setImageResource(R.drawable.img_shangwu);
				songjiComfortImage.setImageResource(R.drawable.img_shushi);
				luxurySongjiSelected = true;
				comfortSongjiSelected = false;
				premiumSongjiSelected = false;
				businessSongjiSelected = false;
				carType = "200";
				if (!TextUtils.isEmpty(songjiStartAddrView.getText())
						&& !TextUtils.isEmpty(songjiStartAddrView.getText())) {
					queryCarRentalPrice();
				}
			}
			break;
		}
	}
	
	/**
	 * Called four times per order: by the submit tap, by both ISCheck branches that submit, and by
	 * onConfirm. Every call runs the same field checks again. isCheck is sent as ISCheck and
	 * userId as HeadUserName.
	 */
	final void submitOrder(String isCheck,String userId){
		// Pickup requires a passenger object, a flight number and both addresses. Each failed
		// check closes the popup, shows a toast and sends nothing.
		if (rentType.equals("JIEJI")) {
			if (userInfo == null) {
				dismissPop();
				Toast.makeText(this, "请选择乘车人", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(jiejiFlightNumEdit.getText())) {
				dismissPop();
				Toast.makeText(this, "请输入航班号/车次", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(jiejiStartAddrView.getText())
					|| TextUtils.isEmpty(jiejiStopAddrView.getText())) {
				dismissPop();
				Toast.makeText(this, "请选择出发地或目的地", Toast.LENGTH_SHORT)
						.show();
				return;
			}
		} else if (rentType.equals("SONGJI")) {
			// Drop-off checks the passenger name view's text rather than userInfo, and it has no
			// flight number check.
			if (TextUtils.isEmpty(songjiNameView.getText())) {
				dismissPop();
				Toast.makeText(this, "请选择乘车人", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(songjiStartAddrView.getText())
					|| TextUtils.isEmpty(songjiStopAddrView.getText())) {
				dismissPop();
				Toast.makeText(this, "请选择出发地或目的地", Toast.LENGTH_SHORT)
						.show();
				return;
			}
		}
		//网约车提交
		if (priceCarName != null && carType != null && price != null
				&& startPrice != null && normalUnitPrice != null) {
				// Nothing is sent until a price reply has filled all five fields. An empty
				// userPhone means step one, the platform query with an empty log buffer. Any other
				// value builds the full order.
				if("".equals(AppConstants.userPhone)){
					Document doc = XmlUtils.createDocument();//获取平台号
					Element root = XmlUtils.createElement(doc, "M_GetPlatfrom_1_0");
					getDialogHelper().sendRequest(this, doc, root, "");
				}else{
					Document doc = XmlUtils.createDocument();
					StringBuffer sb = new StringBuffer();
					Element root = XmlUtils.createElement(doc, "M_RentCarOrderSubmit_1_0");
					// AppConstants.userPhone holds the PlatFormCode copied from the PlatForm
					// reply.
					appendTextElementAndLog(doc, root, "PlatFormCode", AppConstants.userPhone, sb);
					appendTextElementAndLog(doc, root, "ISCheck", isCheck, sb);
					appendTextElementAndLog(doc, root, "HeadUserName", userId, sb);
					appendTextElementAndLog(doc, root, "MappingCode", "DD", sb);
					appendTextElementAndLog(doc, root, "TravelType", "1", sb);
					// The passenger fields come from userInfo. DepartmentID reads getDepartment,
					// which none of the parsing here sets.
					appendTextElementAndLog(doc, root, "UserID", userInfo.getUserID(), sb);
					appendTextElementAndLog(doc, root, "DepartmentID", userInfo.getDepartment(), sb);
					appendTextElementAndLog(doc, root, "CostCenter", userInfo.getDefaultCostCenterCode(), sb);
					appendTextElementAndLog(doc, root, "NOTravelRules", "", sb);
					appendTextElementAndLog(doc, root, "RtRule", "201", sb);
					appendTextElementAndLog(doc, root, "RtType", "1", sb);
					appendTextElementAndLog(doc, root, "RtPsgPhone", userInfo.getMobile(), sb);
					appendTextElementAndLog(doc, root, "RtPsgId", "0", sb);
					appendTextElementAndLog(doc, root, "RtPsgName", userInfo.getTrueName(), sb);
					// The start and end blocks are sent as they are, so their meaning swaps with
					// the mode, as described at the field declarations.
					appendTextElementAndLog(doc, root, "RtStartCityCode", startCityCode, sb);
					appendTextElementAndLog(doc, root, "RtStartCityName", startCityName, sb);
					appendTextElementAndLog(doc, root, "RtStartflat", startLat, sb);
					appendTextElementAndLog(doc, root, "RtStartflng", startLng, sb);
					appendTextElementAndLog(doc, root, "RtStartAddress", startAddress, sb);
					appendTextElementAndLog(doc, root, "RtEndCityCode", endCityCode, sb);
					appendTextElementAndLog(doc, root, "RtEndCityName", endCityName, sb);
					appendTextElementAndLog(doc, root, "RtEndtlat", endLat, sb);
					appendTextElementAndLog(doc, root, "RtEndtlng", endLng, sb);
					appendTextElementAndLog(doc, root, "RtEndAddress", endAddress, sb);
					// The contact, time, endpoint names and line type come from the active panel.
					// Line type "JJ" is used for pickup and "SJ" for drop-off.
					if (rentType.equals("JIEJI")) {
						appendTextElementAndLog(doc, root, "RtLinkerName",jiejiContactNameEdit.getText().toString().trim(), sb);
						appendTextElementAndLog(doc, root, "RtLinkerPhone",jiejiContactCallEdit.getText().toString().trim(), sb);
						appendTextElementAndLog(doc, root, "RtDepartureTime",jiejiTimeView.getText().toString(), sb);
						appendTextElementAndLog(doc, root, "RtStartName",jiejiStartAddrView.getText().toString(), sb);
						appendTextElementAndLog(doc, root, "RtEndName",jiejiStopAddrView.getText().toString(), sb);
						appendTextElementAndLog(doc, root, "RtLineType", "JJ", sb);
					} else if (rentType.equals("SONGJI")) {
						appendTextElementAndLog(doc, root, "RtLinkerName",songjiContactNameEdit.getText().toString().trim(), sb);
						appendTextElementAndLog(doc, root, "RtLinkerPhone",songjiContactCallEdit.getText().toString().trim(), sb);
						appendTextElementAndLog(doc, root, "RtDepartureTime",songjiTimeView.getText().toString(), sb);
						appendTextElementAndLog(doc, root, "RtStartName",songjiStartAddrView.getText().toString(), sb);
						appendTextElementAndLog(doc, root, "RtEndName",songjiStopAddrView.getText().toString(), sb);
						appendTextElementAndLog(doc, root, "RtLineType", "SJ", sb);
					}
					// RtAppTime is the moment the order is built. It is separate from
					// RtDepartureTime, which comes from the panel's time view.
					appendTextElementAndLog(doc, root, "RtRequireLevel", "100", sb);
					appendTextElementAndLog(doc, root, "RtAppTime", dateFormat.format(new Date()), sb);
					appendTextElementAndLog(doc, root, "RtMapType", "soso", sb);
					appendTextElementAndLog(doc, root, "RtComboId", "", sb);
					appendTextElementAndLog(doc, root, "RtSmsPolicy", "1", sb);
					// RtFltNo is read from the pickup flight field in both modes.
					appendTextElementAndLog(doc, root, "RtFltNo",jiejiFlightNumEdit.getText().toString(), sb);
					appendTextElementAndLog(doc, root, "RtExtraInfo", "", sb);
					// RtPriceCarCode and RtPriceCarName come from the last PriceData reply, not
					// from the image currently highlighted.
					appendTextElementAndLog(doc, root, "RtPriceCarCode", carType, sb);
					appendTextElementAndLog(doc, root, "RtPriceCarName", priceCarName, sb);
					appendTextElementAndLog(doc, root, "RtPrice", price, sb);
					appendTextElementAndLog(doc, root, "RtStartPrice", startPrice, sb);
					appendTextElementAndLog(doc, root, "RtNormalUnitPrice", normalUnitPrice, sb);
					// The reply comes back to onSuccess as OrderNo or as M_ErrorInfo_1_0.
					getDialogHelper().sendRequest(this, doc, root, sb.toString());
			    }
			}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled child activity that returns no extras is ignored. Request codes 1, 2 and 3
		// come from the intents built in onClick.
		if (data != null && data.getExtras() != null) {
			if (requestCode == 1) {
				@SuppressWarnings("unchecked")
				List<UserInfo> users = (List<UserInfo>) data.getSerializableExtra("commonUsers");
				// Only the first selected passenger is kept. An empty list leaves userInfo as it
				// was but still writes an empty label.
				String userLabel = "";
				if (users.size() > 0) {
					userInfo = users.get(0);
					String Mobile = userInfo.getMobile();
					if(Mobile.length() > 7){
						String Tel = " ( " + Mobile.substring(0, 3)+ "****"+ Mobile.substring(7, Mobile.length()) + " )";
						userLabel = userInfo.getTrueName() + Tel;
					}
				} 
				// The resultCode, not rentType, picks the name view: 1 for pickup, 2 for drop-off.
				if (resultCode == 1) {
					jiejiNameView.setText(userLabel);
				} else if (resultCode == 2) {
					songjiNameView.setText(userLabel);
				}
			} else if (requestCode == 2) {
				// The address pick arrives as a JSON array string with the same index layout as
				// AddressData.
				String addressString = (String) data
						.getSerializableExtra("addr");
				JSONArray addresses = CommonUtils.parseJsonArray(addressString);
				try {
					// cityId is set from index 0 before the mode check. A result code other than 1
					// or 2 still changes it.
					cityId = addresses.get(0).toString();
					// In pickup mode the address is the stop. Index 3 is stored as endAddress with
					// no fallback to the display name.
					if (resultCode == 1) {
						endCityName = addresses.get(1).toString();
						jiejiStopAddrView.setText(addresses.get(2).toString());
						endCityCode = addresses.get(0).toString();
						endLat = addresses.get(5).toString();
						endLng = addresses.get(4).toString();
						endAddress = addresses.get(3).toString();
						if (!TextUtils.isEmpty(jiejiStartAddrView.getText())
								&& !TextUtils.isEmpty(jiejiStopAddrView
										.getText())) {
							// The car-type list is queried only once both ends of the panel are
							// filled. Picking the first end alone does nothing more.
							queryCarRentalList(cityId, "201");
						}
					} else if (resultCode == 2) {
						// In drop-off mode the address is the start. startAddress again takes
						// index 3 with no fallback.
						startCityName = addresses.get(1).toString();
						songjiStartAddrView.setText(addresses.get(2).toString());
						startCityCode = addresses.get(0).toString();
						startLat = addresses.get(5).toString();
						startLng = addresses.get(4).toString();
						startAddress = addresses.get(3).toString();
						if (!TextUtils.isEmpty(songjiStartAddrView.getText())
								&& !TextUtils.isEmpty(songjiStopAddrView
										.getText())) {
							queryCarRentalList(cityId, "201");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (requestCode == 3) {
				// The airport pick arrives under the extra "airport" and is parsed the same way as
				// the address pick.
				String airportString = (String) data
						.getSerializableExtra("airport");
				JSONArray addresses = CommonUtils.parseJsonArray(airportString);
				try {
					// Like the address branch, this overwrites cityId whatever the result code.
					cityId = addresses.get(0).toString();
					if (resultCode == 1) {
						startCityName = addresses.get(1).toString();
						jiejiStartAddrView.setText(addresses.get(2).toString());
						startCityCode = addresses.get(0).toString();
						startLat = addresses.get(5).toString();
						startLng = addresses.get(4).toString();
						// An airport row with an empty detail at index 3 uses its display name at
						// index 2, the same rule as in the AddressData reply.
						if (addresses.get(3).toString().equals("")) {
							startAddress = addresses.get(2).toString();
						} else {
							startAddress = addresses.get(3).toString();
						}
						if (!TextUtils.isEmpty(jiejiStartAddrView.getText())
								&& !TextUtils.isEmpty(jiejiStopAddrView
										.getText())) {
							queryCarRentalList(cityId, "201");
						}
					} else if (resultCode == 2) {
						// In drop-off mode the airport is the stop, so the end fields and
						// songjiStopAddrView are filled.
						endCityName = addresses.get(1).toString();
						songjiStopAddrView.setText(addresses.get(2).toString());
						endCityCode = addresses.get(0).toString();
						endLat = addresses.get(5).toString();
						endLng = addresses.get(4).toString();
						if (addresses.get(3).toString().equals("")) {
							endAddress = addresses.get(2).toString();
						} else {
							endAddress = addresses.get(3).toString();
						}
						if (!TextUtils.isEmpty(songjiStartAddrView.getText())
								&& !TextUtils.isEmpty(songjiStopAddrView
										.getText())) {
							queryCarRentalList(cityId, "201");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		super.onBroadcastReceived(intent);
		// The userinfo action replaces the passenger with the object in the "UserInfo" extra. Only
		// the true name is shown, without the masked phone that the other paths add.
		if (intent.getAction().equals("com.jintai.refresh.userinfo")) {
			userInfo = (UserInfo)intent.getSerializableExtra("UserInfo");
			if (rentType.equals("JIEJI")) {
				jiejiNameView.setText(userInfo.getTrueName());
			} else if (rentType.equals("SONGJI")) {
				songjiNameView.setText(userInfo.getTrueName());
			}
		}
	}
	
	/**
	 * 调用菜单的回调函数
	 */
	@Override
	public void onConfirm(int pickerType,int selectedId, String selectedName,int requestOptionId,String otherOption) {
		// Only picker type 2, the approver choice, is handled. The order is sent with ISCheck "0"
		// and the selected name as HeadUserName. Other picker types are ignored.
		if(pickerType==2){
			submitOrder("0", selectedName);
		}
	}
	
	
	/**
	 * The null check means a second call before the callback does not start another request. Once
	 * the callback has cleared the proxy, another call can start a fresh one-shot lookup.
	 */
	final void startLocation() {
		if (locationProxy == null) {
			locationProxy = LocationManagerProxy.getInstance(this);
			// Registers this activity as the listener for the "lbs" provider, using the arguments
			// shown.
			locationProxy.requestLocationData("lbs", -1, 15, this);
			locationProxy.setGpsEnable(false);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Called by AMap with the location result. Success (error code 0) looks up the pickup location
	 * for the returned city. Any other result posts RentHomeUpdateTask after 500 ms.
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {
			city = amapLocation.getCity();
			queryCityPickupLocation(city);
		}else{
			new Handler().postDelayed(new RentHomeUpdateTask(this),500L);
		}
		// The proxy is released and set to null after every callback, successful or not, so each
		// startLocation call yields one result.
		if (locationProxy != null) {
			locationProxy.removeUpdates(this);
			locationProxy.destroy();
		}
		locationProxy = null;
		if (locationProxy != null) {
			locationProxy.removeUpdates(this);
			locationProxy.destroy();
		}
		locationProxy = null;
	}

	@Override
	protected void onDestroy() {
		// The proxy is released before the base teardown, so no location callback arrives after
		// the activity is gone.
		if (locationProxy != null) {
			locationProxy.removeUpdates(this);
			locationProxy.destroy();
			locationProxy = null;
		}
		super.onDestroy();
	}
}
