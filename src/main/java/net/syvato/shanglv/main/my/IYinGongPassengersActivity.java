/*
 * Edits a stored traveler's document type, birthday and cost center, then sends the update to the
 * server. initView reads UserInfo from the intent. It fills the read-only names and the card
 * number from the first document record, or from the true name when there is none, and maps the
 * card type code to a label and picker index. Server replies all come back through onSuccess,
 * which branches on the keys in the reply. The cost center list fills the costCenters map. An
 * update reply broadcasts a refresh and closes the screen, and an error reply shows its text.
 * showWheelPicker and hideWheelPicker open and close a bottom wheel popup whose buttons are wired
 * to helper listener classes.
 */
package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.PriceFormatter;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Description: 修改乘机人
 *
 */

public class IYinGongPassengersActivity extends BaseActivity implements View.OnClickListener {
	//------控件声明------
	private TextView titleLeft; // 返回
	private TextView titleRight; // 确定

	private TextView promptText; // 保密信息
	TextView cardTypeText; // 证件类型
	TextView genderText; // 性别
	TextView costCenterText; // 成本中心
	TextView countryText; // 签发国家

	private RelativeLayout cardTypeLayout;// 证件类型
	private RelativeLayout birthdayLayout; // 出生日期
	private RelativeLayout genderLayout; // 性别


	EditText firstNameEdit;
	EditText lastNameEdit;
	EditText idNumberEdit;

	UserInfo userInfo;
	
	TextView birthdayText;
	
	/**
	 * Card type code sent as "CardType" by updateTraveler; "FOID" is the default.
	 */
	String cardType = "FOID";
	/**
	 * Position of cardType in the type 1 list of showWheelPicker, which uses the same order as the
	 * mapping in initView.
	 */
	Integer cardTypeIndex = 0;
	
	/**
	 * CostCode to CostContent, filled from the cost center reply.
	 */
	Map<String, String> costCenters = new HashMap<String, String>();
	/**
	 * Set in initView to the formatted card id of the first document and shown in idNumberEdit.
	 */
	String costCenterCode = "";
	@Override
	protected int getLayoutId() {
		return R.layout.activity_i_edit_passengers;
	}

	@Override
	protected void initView() {
		// 左侧功能按钮
		titleLeft = (TextView) findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new FinishYinGongListener(this));

		// 右侧功能按钮
		titleRight = (TextView) findViewById(R.id.title_right);
		// The view is cast to EditText but kept in a TextView field.
		countryText = (EditText) findViewById(R.id.country_text);

		firstNameEdit = (EditText) findViewById(R.id.firstName);
		// Both name fields are read-only; they are only filled from the record below.
		firstNameEdit.setEnabled(false);
		lastNameEdit = (EditText) findViewById(R.id.lastName);
		lastNameEdit.setEnabled(false);
		idNumberEdit = (EditText) findViewById(R.id.id_numbers);

		birthdayText = (TextView) findViewById(R.id.birthday_text);
		birthdayLayout = (RelativeLayout) findViewById(R.id.birthday);
		birthdayLayout.setOnClickListener(this);

		// 保密信息
		promptText = (TextView) findViewById(R.id.prompt);
		// Html.fromHtml renders the warm prompt prefix in red, followed by the text already in the
		// layout.
		String res = "<font color='#da2128'>" + this.getString(R.string.warm_prompt)
				+ "</font>" + this.promptText.getText().toString();
		promptText.setText(Html.fromHtml(res));
		
		// 证件类型
		cardTypeText = (TextView) findViewById(R.id.card_type_text);
		cardTypeLayout = (RelativeLayout) findViewById(R.id.card_type);
		
		cardTypeLayout.setOnClickListener(new PassengerPickYinGongListener(this));
		costCenterText = (TextView) findViewById(R.id.cost_center_text);
		
		// 性别
		genderText = (TextView) findViewById(R.id.gender_text);
		genderLayout = (RelativeLayout) findViewById(R.id.gender);
		genderLayout.setOnClickListener(new AddPassengerYinGongListener(this));
		
		userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
		// Defaults to false, which hides the cost center row and skips the request.
		Boolean hasCostCenter = getIntent().getBooleanExtra("CostCenter",false);
		
		//成本中心
		RelativeLayout costCenterLyaout = (RelativeLayout) findViewById(R.id.cost_center_li);
		
		if (userInfo != null) {
			if (hasCostCenter) {
				try {
					JSONObject req = new JSONObject();
					req.put("xmlrootnode", "M_GetCostCenter_1_0");
					// The reply arrives in onSuccess and fills costCenters, which picker type 3
					// reads.
					getApiClient().sendRequest(this, req);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				costCenterText.setText(userInfo.getDefaultCostCenterCodeString());
				costCenterLyaout.setOnClickListener(new AddPassengerYinGongAltListener(this));
			} else {
				costCenterLyaout.setVisibility(View.GONE);
			}
			
			// With no document records the names come from the true name, otherwise from the first
			// record's card name.
			if (userInfo.getUserPaperInfos() == null || userInfo.getUserPaperInfos().size() == 0) {
				String trueName = userInfo.getTrueName();
				// indexOf > 0 requires a slash after the first character. "ZHANG/SAN" gives first
				// "ZHANG" and last "SAN". "/SAN" has index 0 and goes whole into the first name.
				// "A/B/C" keeps only "A" and "B".
				if (trueName.indexOf("/") > 0) {
					String[] ss = trueName.split("/");
					firstNameEdit.setText(ss[0]);
					lastNameEdit.setText(ss[1]);
				} else {
					firstNameEdit.setText(trueName);
					lastNameEdit.setText("");
				}
			} 
			else {
				UserPaperInfo paperInfo = userInfo.getUserPaperInfos().get(0);
				String trueName = paperInfo.getCardName();
				if (trueName.indexOf("/") > 0) {
					String[] ss = trueName.split("/");
					firstNameEdit.setText(ss[0]);
					lastNameEdit.setText(ss[1]);
				} else {
					firstNameEdit.setText(trueName);
					lastNameEdit.setText("");
				}
				costCenterCode = PriceFormatter.formatCardId(paperInfo.getCardID());
				idNumberEdit.setText(costCenterCode);
				cardType = paperInfo.getCardType();
			}						
		}
		// An empty code falls back to "FOID". A code not listed below keeps index 0 and leaves the
		// label as the layout set it.
		if(StringUtils.isEmpty(cardType))cardType="FOID";
		if(cardType.equals("FOID")){
			cardTypeIndex = 0;
			cardTypeText.setText("护照");
		}else if(cardType.equals("ID")){
			cardTypeIndex = 1;
			cardTypeText.setText("其他");
		}else if(cardType.equals("HX")){
			cardTypeIndex = 2;
			cardTypeText.setText("回乡证");
		}else if(cardType.equals("TB")){
			cardTypeIndex = 3;
			cardTypeText.setText("台胞证");
		}else if(cardType.equals("GA")){
			cardTypeIndex = 4;
			cardTypeText.setText("港澳通行证");
		}else if(cardType.equals("HY")){
			cardTypeIndex = 5;
			cardTypeText.setText("国际海员证");
		}else if(cardType.equals("TW")){
			cardTypeIndex = 6;
			cardTypeText.setText("台湾通行证");
		}
		
		birthdayText.setText(userInfo.getBirthday());
		
		// The save listener receives hasCostCenter along with this activity.
		titleRight.setOnClickListener( new ShippingSpaceItemClickListener(this, hasCostCenter));
	}
	
	/**
	 * 校验姓名.
	 */
	final boolean showNetworkPrompt() {
		String firstName = firstNameEdit.getText().toString();
		String lastName = lastNameEdit.getText().toString();
		// 验证
		if ( ! PriceFormatter.isValidName(firstName)) {
			return false;
		}
		// 验证
		if ( ! PriceFormatter.isValidName(lastName)) {
			return false;
		}

		return true;
	}
	
	/**
	 * Shows the progress popup on titleRight, then sends M_UpdateFrequentTraveler_1_0 built from
	 * the first document record, the current cardType and the birthday text. Any exception, such
	 * as an empty record list, only dismisses the popup. The reply is handled in onSuccess.
	 */
	void updateTraveler(UserInfo userInfo) {
		try {
			showPop(titleRight);
			UserPaperInfo paperInfo = userInfo.getUserPaperInfos().get(0);
			JSONObject req = new JSONObject();
			req.put("xmlrootnode", "M_UpdateFrequentTraveler_1_0");
			req.put("TravelerID", paperInfo.getTravelerID());
			req.put("TrueName", userInfo.getTrueName());
			req.put("CardType", cardType);
			req.put("CardID", paperInfo.getCardID());
			req.put("CardName", paperInfo.getCardName());
			req.put("VisaCountry", paperInfo.getVisaCountry());
			req.put("Sex", userInfo.getSex());
			req.put("Birthday", birthdayText.getText().toString());
			getApiClient().sendRequest(this, req);			
		} catch (Exception e) {
			dismissPop();
		}
		
	}
	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Every reply dismisses the progress popup first. Exceptions while reading the reply are
		// swallowed.
		super.onSuccess(jsonObject);
		try {
			dismissPop();
			if (jsonObject.has("CostCenter")) {
				JSONArray jsonArray = jsonObject.getJSONArray("CostCenter");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject costCenterJSON = jsonArray.getJSONObject(i);
					// A repeated CostCode overwrites the earlier content.
					costCenters.put(costCenterJSON.getString("CostCode"), costCenterJSON.getString("CostContent"));
				}
				return; 
			} 
			
			// A TravelerID in the reply marks a successful update. Which refresh action is
			// broadcast depends on the "yingong" extra, and setPackage limits delivery to this
			// app.
			if (jsonObject.has("TravelerID")) { //是修改联系人信息
			
				if (getIntent().getBooleanExtra("yingong", false)) {
					Intent intent = new Intent();
					intent.putExtra("UserInfo", userInfo);
					intent.setAction("com.jintai.refresh.nocostcenter");
					intent.setPackage(getPackageName());
					sendBroadcast(intent);	
				} else {
					Intent intent = new Intent();
					intent.putExtra("UserInfo", userInfo);
					intent.setAction("com.jintai.refresh.contact");
					intent.setPackage(getPackageName());
					sendBroadcast(intent);
				}
				Toast.makeText(this, "修改乘机人成功", Toast.LENGTH_SHORT).show();
				this.finish();
			} else if(jsonObject.has("M_ErrorInfo_1_0")) {
				JSONObject errorJSONObject = jsonObject.getJSONObject("M_ErrorInfo_1_0");
				String errorString = errorJSONObject.getString("Content");
				new ToastPopup(this).setMessage(errorString).show(titleLeft);
			}
    	} catch (Exception e) {
    		
    	}
	
	}
	
	/**
	 * type 1 lists card types, type 2 genders and type 3 cost center names, with position as the
	 * initial wheel selection. The popup is shown only when list.size() > position. For example, a
	 * gender picker with position 2 shows nothing, as do an empty cost center map and any other
	 * type.
	 */
	void showWheelPicker(int type , Integer position) {
		List<String> list = new ArrayList<String>();
		LayoutInflater inflater = LayoutInflater.from(this);
		View popupView = inflater.inflate(R.layout.popup_wheel_view, null, false);
		PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		LinearLayout main = (LinearLayout) popupView.findViewById(R.id.main);
		RelativeLayout all = (RelativeLayout) popupView.findViewById(R.id.all);
		TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
		TextView title = (TextView) popupView.findViewById(R.id.title);
		TextView ok = (TextView) popupView.findViewById(R.id.ok);
		WheelView wheelView = (WheelView) popupView.findViewById(R.id.wheel_view);
		all.setOnClickListener(new ProgressHolder(this, all, main, popupWindow));
		cancel.setOnClickListener(new IYinGongPopupConfirmListener(this, all, main, popupWindow));
		switch(type) {
		case 1:
			list.add("护照");
			list.add("其他");
			list.add("回乡证");
			list.add("台胞证");
			list.add("港澳通行证");
			list.add("国际海员证");
			list.add("台湾通行证");
			title.setText(R.string.select_card_type);
			ok.setOnClickListener(new IYinGongIdTypeWheelListener(this, wheelView, all, main, popupWindow));
			break;
		case 2:
			list.add("男");
			list.add("女");
			title.setText(R.string.select_sex);
			ok.setOnClickListener(new IYinGongCostCenterWheelListener(this, wheelView, all, main, popupWindow));
			break;
		case 3:
			// HashMap iteration order is unspecified, so the cost center names need not follow the
			// reply's order.
			for (String key : costCenters.keySet()) {
				list.add(costCenters.get(key));
			}
			title.setText(R.string.select_cost_center);
			ok.setOnClickListener(new CostCenterWheelYinGongListener(this, wheelView, all, main, popupWindow));
		}
		
		if (list != null && list.size() > position) {
			wheelView.setOffset(1);
			wheelView.setSeletion(position);
			wheelView.setItems(list);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(300);
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);	
			animation.setDuration(300);
			// The background fades in over 300 ms while the panel slides in with the same
			// duration.
			popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
			all.startAnimation(alphaAnimation);
			main.startAnimation(animation);
		}
	}
	
	/**
	 * Plays the reverse animations; the popup is not dismissed here but handed to the listener on
	 * the slide-out animation.
	 */
	void hideWheelPicker(View all, View main, PopupWindow pop) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(300);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);	
		animation.setDuration(300);
		animation.setAnimationListener(new HideWheelAnimationListener(this, pop));
		all.startAnimation(alphaAnimation);
		main.startAnimation(animation);
	}
	
	
	@Override
	protected void onBroadcastReceived(Intent intent) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.birthday: 
			// A valid date such as "1990-05-17" opens the picker at year 1990, month 4 (Calendar
			// months start at 0) and day 17; otherwise it opens at today.
			String birthdayString = birthdayText.getText().toString().trim();
			final Calendar c = Calendar.getInstance();  
			int mYear = c.get(Calendar.YEAR);  
			int mMonth = c.get(Calendar.MONTH);  
			int mDay = c.get(Calendar.DAY_OF_MONTH);
			if (PriceFormatter.isValidDate(birthdayString)) {
				mYear = Integer.parseInt(birthdayString.split("-")[0]);
				mMonth = Integer.parseInt(birthdayString.split("-")[1])-1;
				mDay = Integer.parseInt(birthdayString.split("-")[2]);
			} 
			
			// 直接创建一个DatePickerDialog对话框实例，并将它显示出来  
			new DatePickerDialog(this,android.R.style.Theme_Holo_Light_Panel,new DateSetYinGongListener(this),mYear,mMonth
							,mDay).show();
			break;

		}
		
	}
}
