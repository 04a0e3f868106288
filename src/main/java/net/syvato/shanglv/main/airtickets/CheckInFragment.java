/*
 * Builds the self check-in form: airline and card-type rows that open a wheel picker, ID and phone
 * fields, a submit button, and a prompt with three coloured ranges. initViews hands this fragment
 * to small listener classes in this package. showPicker and dismissPopup are package-visible, as
 * are several view fields. showPicker fills a full-screen PopupWindow with a WheelView for type 0
 * or 1 and animates it in. dismissPopup plays the reverse animations and gives the window to
 * CheckInPopupHelper.
 */
package net.syvato.shanglv.main.airtickets;

import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseFragment;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

/**
 * 自助值机 Fragment
 */
public class CheckInFragment extends BaseFragment {
	
	/** 航空公司 */
	private RelativeLayout airlinesLayout;
	/** 证件类型 */
	private RelativeLayout cardTypeLayout;
	
	/**
	 * Package visibility lets the listener classes in this package reach these views.
	 */
	EditText idCardEdit, phoneEdit;
	private Button submitButton;
	private TextView promptText;
	TextView airlinesText, idCardLabel;
	
	/** 自助值机网页地址 */
	public static final String checkInUrl = "http://203.0.113.22:8080/Public/SelfCheckIn/Index.html";
	public static final String typeKey = "type";
	
	ToastPopup dialog;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_check_in;
	}

	@Override
	protected void initViews(View view) {
		
		dialog = new ToastPopup(getActivity());
		
		airlinesText = (TextView) view.findViewById(R.id.airlines_text);
		
		airlinesLayout = (RelativeLayout) view.findViewById(R.id.airlines);
		airlinesLayout.setOnClickListener(new CheckInTypeZeroClickListener(this));
		
		idCardLabel = (TextView) view.findViewById(R.id.id_card); 
		cardTypeLayout = (RelativeLayout) view.findViewById(R.id.card_type);
		cardTypeLayout.setOnClickListener(new CheckInTypeOneClickListener(this));
		 
		idCardEdit = (EditText) view.findViewById(R.id.id_card_text);
		promptText = (TextView) view.findViewById(R.id.prompt);
		phoneEdit = (EditText) view.findViewById(R.id.phone);
		
		submitButton = (Button) view.findViewById(R.id.submit);
		submitButton.setOnClickListener(new CheckInSelfServiceClickListener(this));

		// LinkMovementMethod routes taps in the text to clickable spans. The text is then reset as
		// a spannable built from the layout's own prompt string.
		promptText.setMovementMethod(LinkMovementMethod.getInstance());
		promptText.setText(highlightPrompt(promptText.getText().toString()),
				TextView.BufferType.SPANNABLE);
	}
	
	/**
	 * 高亮提示内容
	 */
	private SpannableStringBuilder highlightPrompt(String str) {
		// The offsets 17–21, 22–26 and 29–34 index into the prompt text from the layout, so
		// editing that string means moving them. setSpan throws if an end goes past the text
		// length. All three prompt spans get the main_small colour.
		SpannableString sp = new SpannableString(str);
		SpannableStringBuilder style = new SpannableStringBuilder(sp);
		int viewedColor = getResources().getColor(R.color.main_small); //超链接颜色
		style.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.transparent)),
				0, str.length(), 0); //设置指定位置背景颜色
		style.setSpan(new CheckInFirstPromptSpan(this, viewedColor), 17, 21, 1);
		style.setSpan(new CheckInSecondPromptSpan(this, viewedColor), 22, 26, 0);
		style.setSpan(new CheckInThirdPromptSpan(this, viewedColor), 29, 34, 0);
		return style;
	}
	
	/**
	 * Param type 0:航空公司  1:证件类型
	 */
	void showPicker(int type) {
		// Each call inflates a new window. type chooses the list, the current value to preselect
		// and the confirm listener.
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_wheel_view, null, false);

		final PopupWindow window = new PopupWindow(contentView,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false); //弹出窗口
		window.setBackgroundDrawable(new BitmapDrawable()); //设置window背景
		window.setOutsideTouchable(true); //是否点击window外都触发dismiss
		window.setFocusable(true); //是否获取焦点
		
		final LinearLayout main = (LinearLayout) contentView.findViewById(R.id.main); //主界面布局
		final RelativeLayout all = (RelativeLayout) contentView.findViewById(R.id.all); //主布局-全部弹窗布局
		TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
		TextView title = (TextView) contentView.findViewById(R.id.title);
		TextView ok = (TextView) contentView.findViewById(R.id.ok);
		
		//弹窗点击
		all.setOnClickListener(new CheckInPopupOpenClickListener(this, all, main, window)); //all区域点击事件
		cancel.setOnClickListener(new CheckInPopupOpenClickListenerB(this, all, main, window)); //Cancel点击事件
		
		final WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_view); //滚轮容器
		
		// Both stay null for a type other than 0 or 1, and the method then returns before anything
		// is shown.
		String[] array = null;
		String str = null;
		switch (type) {
		case 0:
			title.setText("");
			array = getResources().getStringArray(R.array.air_company);
			str = airlinesText.getText().toString();
			ok.setOnClickListener(new CheckInWheelConfirmListener(this, wheelView, all, main, window));
			break;
		case 1:
			title.setText("");
			array = getResources().getStringArray(R.array.card_type);
			str = idCardLabel.getText().toString();
			ok.setOnClickListener(new WheelPickConfirmListener(this, wheelView, all, main, window));
			break;
		}
		if (array == null) return;
		
		wheelView.setOffset(1);  //偏移量
		int selectedPos = 0;
		// Scans the whole array and keeps the last equal entry; with no match the wheel starts at
		// 0. For example, if the card-type label reads the third card_type entry, selectedPos
		// becomes 2.
		if (str != null) {
			int index = 0;
			for (String string : array) {
				if (string.equals(str)) {
					selectedPos = index;
				}
				index++;
			}
		}
		// The selection is set before the items are handed to the wheel.
		wheelView.setSeletion(selectedPos);
		wheelView.setItems(Arrays.asList(array));

		//设置遮罩和主界面动画
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(300);
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_to_middle);
		animation.setDuration(300);

		window.showAtLocation(contentView, Gravity.CENTER, 0, 0); //设置window显示的位置
		all.startAnimation(alphaAnimation);
		main.startAnimation(animation);
	}
	
	/**
	 * 关闭窗口并还原动画
	 * @param all 全部弹窗背景区域
	 * @param main 主界面区域
	 * @param window 弹窗
	 */
	final void dismissPopup(View all, View main, PopupWindow window) {
		// Mirrors showPicker's 300 ms animations in reverse. The window stays open while they
		// play, so the exit remains visible.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.middle_to_bottom);
        animation.setDuration(300);
        
        //隐藏动画结束后关闭window
        animation.setAnimationListener(new CheckInPopupHelper(this, window));
        all.startAnimation(alphaAnimation);
        main.startAnimation(animation);
	}
}
