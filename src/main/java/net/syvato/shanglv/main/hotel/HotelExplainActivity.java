/*
 * Shows one hotel's details from the launching Intent's string extras: a facility code list, a
 * services text, a phone number, a location and an introduction. initView first builds two lookup
 * maps from parallel arrays, and then showNetworkPrompt binds the views and reads the extras. Each
 * comma-separated facility code is turned into an icon and a label through those maps, filling up
 * to nine slots laid out as three rows of three. A row is made visible only when a code reaches
 * it. The phone button, the title's back area and the phone popup's buttons hand their clicks to
 * separate listener objects.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

public class HotelExplainActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout  titleLeft;
	private TextView  titleMiddle;
	private LinearLayout lineOne;
	private LinearLayout lineTwo;
	private LinearLayout lineThree;
	private ImageView icon1;
	private ImageView icon2;
	private ImageView icon3;
	private ImageView icon4;
	private ImageView icon5;
	private ImageView icon6;
	private ImageView icon7;
	private ImageView icon8;
	private ImageView icon9;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView text5;
	private TextView textSix;
	private TextView textSeven;
	private TextView textEight;
	private TextView textNine;
	private TextView  facilityText;
	private Button phoneButton;
	private TextView  locationText;
	private TextView introText;
	
	/**
	 * codes, iconResIds and labels are parallel arrays, so index i of each describes one facility;
	 * for example code 3 sits at index 2 and maps to R.drawable.icon_ie. The loop in initView runs
	 * over codes.length, so iconResIds and labels must be at least as long as codes. Neighbouring
	 * codes may share an icon, as codes 1 and 2 both use icon_wifi.
	 */
	int[] codes = {1,2,3,4,5,6,7,8,9,10,11,12,13,14};
	int[] iconResIds = {R.drawable.icon_wifi,R.drawable.icon_wifi,R.drawable.icon_ie,
			R.drawable.icon_ie,R.drawable.icon_p,R.drawable.icon_p,
			R.drawable.icon_jieji,R.drawable.icon_jieji,R.drawable.icon_swim,
			R.drawable.icon_swim,R.drawable.icon_jianshen,R.drawable.icon_shangwu,
			R.drawable.icon_huiyishi,R.drawable.icon_canting};
	String[] labels = {"免费wifi","收费wifi","免费宽带","收费宽带","免费停车场","收费停车场",
			"免费接机服务","收费接机服务","室内游泳池","室外游泳池","健身房","商务中心","会议室","酒店餐厅"};
	/**
	 * Filled once in initView, keyed by facility code. A code outside 1..14 is not a key, so
	 * looking it up returns null.
	 */
	Map<Integer, Integer> codeToIconRes = new HashMap<Integer, Integer>();
	Map<Integer, String> codeToLabel = new HashMap<Integer, String>();
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_hotel_explain;
	}



	/**
	 * The maps must be filled before showNetworkPrompt runs, because it reads them for every
	 * facility code.
	 */
	@Override
	protected void initView() {
		for (int i = 0; i < codes.length; i++) {
			codeToIconRes.put(codes[i], iconResIds[i]);
			codeToLabel.put(codes[i], labels[i]);
		}
		showNetworkPrompt();
	}
	
	/**
	 * Binds all views, shows the extras, and then fills the facility grid from the jdss extra.
	 */
	private void showNetworkPrompt() {
		titleLeft = (RelativeLayout) findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new HotelExplainCloseListener(this));
		titleMiddle = (TextView) findViewById(R.id.title_middle);
		titleMiddle.setText("酒店信息");
		lineOne = (LinearLayout) findViewById(R.id.ll_lineone);
		// All three rows start hidden; the facility loop below reveals each one only once the code
		// list reaches its first slot.
		lineOne.setVisibility(View.GONE);
		lineTwo = (LinearLayout) findViewById(R.id.ll_linetwo);
		lineTwo.setVisibility(View.GONE);
		lineThree = (LinearLayout) findViewById(R.id.ll_linethree);
		lineThree.setVisibility(View.GONE);
		icon1 = (ImageView) findViewById(R.id.icon_1);
		icon2 = (ImageView) findViewById(R.id.icon_2);
		icon3 = (ImageView) findViewById(R.id.icon_3);
		icon4 = (ImageView) findViewById(R.id.icon_4);
		icon5 = (ImageView) findViewById(R.id.icon_5);
		icon6 = (ImageView) findViewById(R.id.icon_6);
		icon7 = (ImageView) findViewById(R.id.icon_7);
		icon8 = (ImageView) findViewById(R.id.icon_8);
		icon9 = (ImageView) findViewById(R.id.icon_9);
		text1 = (TextView) findViewById(R.id.txt_1);
		text2 = (TextView) findViewById(R.id.txt_2);
		text3 = (TextView) findViewById(R.id.txt_3);
		text4 = (TextView) findViewById(R.id.txt_4);
		text5 = (TextView) findViewById(R.id.txt_5);
		textSix = (TextView) findViewById(R.id.txt_6);
		textSeven = (TextView) findViewById(R.id.txt_7);
		textEight = (TextView) findViewById(R.id.txt_8);
		textNine = (TextView) findViewById(R.id.txt_9);
		// The extra "jdss" must be present, because isEmpty is called on it directly below.
		String facility = getIntent().getStringExtra("jdss");
		String facilityTemp = getIntent().getStringExtra("jdfw");
		String phone = getIntent().getStringExtra("jddh");
		String location = getIntent().getStringExtra("jtwz");
		String intro = getIntent().getStringExtra("jdjs");
		facilityText = (TextView) findViewById(R.id.txt_jdfw);
		phoneButton = (Button) findViewById(R.id.btn_jddh);
		phoneButton.setText("酒店电话："+phone);
		phoneButton.setOnClickListener(new HotelExplainLinkClickListener(this, phone));
		locationText = (TextView) findViewById(R.id.txt_jdwz);
		// The eight leading spaces indent the first line of the paragraph; the introduction text
		// gets the same prefix.
		locationText.setText("        "+location);
		introText = (TextView) findViewById(R.id.txt_jdjs);
		introText.setText("        "+intro);
		
		// The empty string is special-cased because "".split(",") gives [""], and parseInt would
		// then fail. For example, "1,5,11" gives three codes: row one shows, and slots 1 to 3 get
		// icon_wifi, icon_p and icon_jianshen.
		String[] f = facility.isEmpty() ? new String[0] : facility.split(",");
		// Each code must parse as an int that is a key in the maps. Otherwise parseInt throws
		// NumberFormatException, or the null from get fails when it is unboxed for
		// setBackgroundResource.
		if (f.length > 0) {
			lineOne.setVisibility(View.VISIBLE);
			icon1.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[0])));
			text1.setText(codeToLabel.get(Integer.parseInt(f[0])));
		}
		if (f.length > 1) {
			icon2.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[1])));
			text2.setText(codeToLabel.get(Integer.parseInt(f[1])));
		}
		if (f.length > 2) {
			icon3.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[2])));
			text3.setText(codeToLabel.get(Integer.parseInt(f[2])));
		}
		// Slot 4 is the first slot of row two, so a fourth code reveals that row; likewise a
		// seventh code reveals row three.
		if (f.length > 3) {
			lineTwo.setVisibility(View.VISIBLE);
			icon4.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[3])));
			text4.setText(codeToLabel.get(Integer.parseInt(f[3])));
		}
		if (f.length > 4) {
			icon5.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[4])));
			text5.setText(codeToLabel.get(Integer.parseInt(f[4])));
		}
		if (f.length > 5) {
			icon6.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[5])));
			textSix.setText(codeToLabel.get(Integer.parseInt(f[5])));
		}
		if (f.length > 6) {
			lineThree.setVisibility(View.VISIBLE);
			icon7.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[6])));
			textSeven.setText(codeToLabel.get(Integer.parseInt(f[6])));
		}
		if (f.length > 7) {
			icon8.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[7])));
			textEight.setText(codeToLabel.get(Integer.parseInt(f[7])));
		}
		// The ninth slot is the last one, so codes from f[9] onward are not displayed.
		if (f.length > 8) {
			icon9.setBackgroundResource(codeToIconRes.get(Integer.parseInt(f[8])));
			textNine.setText(codeToLabel.get(Integer.parseInt(f[8])));
		}
		
		// The services text from "jdfw" is shown verbatim, apart from the icon grid.
		facilityText.setText(facilityTemp);
		
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
		
	}

	@Override
	public void onClick(View v) {
	}
	
	/**
	 * Inflates popup_phone, puts phoneString in its middle text and shows it full screen and
	 * centred. The background area, cancel and ok listeners each receive pwindow so they can act
	 * on it, and ok also receives the number.
	 */
	protected void showPhonePopup(String phoneString){
		View view = LayoutInflater.from(this).inflate(R.layout.popup_phone, null, false);
		TextView phone = (TextView) view.findViewById(R.id.tv_middle);
		phone.setText(phoneString);
		final PopupWindow pwindow = new PopupWindow(view,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,false);
		LinearLayout all = (LinearLayout) view.findViewById(R.id.all);
		Button cancel = (Button) view.findViewById(R.id.cancel);
		Button ok = (Button) view.findViewById(R.id.ok);
		
		all.setOnClickListener(new HotelExplainPopupDismissListener(this, pwindow));
		cancel.setOnClickListener(new HotelExplainPopupCancelListener(this, pwindow));
		ok.setOnClickListener(new ConfirmClickListener(this, phoneString, pwindow));
		// Without a background drawable, PopupWindow on older Android releases does not dismiss on
		// outside touches even when setOutsideTouchable is true.
		pwindow.setBackgroundDrawable(new BitmapDrawable());
		pwindow.setOutsideTouchable(true);
		pwindow.setFocusable(true);
		pwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
}
