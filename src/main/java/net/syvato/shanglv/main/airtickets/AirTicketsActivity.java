/*
 * Runs the air-ticket screen. A bottom bar of three tabs swaps the query, airport-strategy and
 * self check-in fragments in the shared middle container. The title bar offers back, a
 * service-phone popup and, on the strategy tab, an airport picker. initView subscribes to the
 * finish broadcast, wires the clickable views to onClick and places the query fragment. onClick
 * sends tab taps to switchTab, which recolours the bar, retitles the header, and hides the old
 * fragment while adding or showing the new one in a single transaction. currentTab is the state
 * all of this reads, and the strategy and check-in fragment fields are created on first visit.
 */
package net.syvato.shanglv.main.airtickets;

import net.syvato.shanglv.base.PhoneConfirmClickListener;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import app.util.AppConstants;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

public class AirTicketsActivity extends BaseActivity implements View.OnClickListener {

	/** 返回按钮 */
	private RelativeLayout backLayout;
	/** 电话联系 */
	private RelativeLayout phoneLayout;
	private LinearLayout ticketQueryLayout, airportStrategyLayout, checkInLayout;
	private TextView ticketQueryText, airportStrategyText, checkInText, titleMiddle;
	private ImageView ticketQueryImg, airportStrategyImg, checkInImg;
	
	private QueryFragment queryFragment;
	private AirportStrategyFragment airportStrategyFragment;
	private CheckInFragment checkInFragment;
	
	/**
	 * Arrow shown to the right of the title on the strategy tab. It is sized once in initView
	 * because setCompoundDrawables only draws a drawable whose bounds are already set.
	 */
	private Drawable arrowDrawable;
	
	/** 当前显示在主界面的tab */
	private int currentTab = 0;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_air_tickets;
	}

	@Override
	protected void initView() {
		// Subscribes to the finish action; onBroadcastReceived closes this screen when that action
		// arrives.
		registerActions(new String[]{"com.jintai.finish"});
		
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		
		phoneLayout = (RelativeLayout) findViewById(R.id.phone);
		phoneLayout.setOnClickListener(this);
		
		ticketQueryLayout = (LinearLayout) findViewById(R.id.ticket_query);
		ticketQueryLayout.setOnClickListener(this);
		
		airportStrategyLayout = (LinearLayout) findViewById(R.id.airport_strategy);
		airportStrategyLayout.setOnClickListener(this);
		
		checkInLayout = (LinearLayout) findViewById(R.id.check_in);
		checkInLayout.setOnClickListener(this);
		
		ticketQueryText = (TextView) findViewById(R.id.ticket_query_text);
		airportStrategyText = (TextView) findViewById(R.id.airport_strategy_text);
		checkInText = (TextView) findViewById(R.id.check_in_text);
		
		ticketQueryImg = (ImageView) findViewById(R.id.ticket_query_img);
		airportStrategyImg = (ImageView) findViewById(R.id.airport_strategy_img);
		checkInImg = (ImageView) findViewById(R.id.check_in_img);
		
		titleMiddle = (TextView) findViewById(R.id.title_middle);
		// The title gets this activity as listener but starts unclickable, and onClick has no case
		// for it. AirportStrategyFragment later installs its own listener and turns clicking on.
		titleMiddle.setOnClickListener(this);
		titleMiddle.setClickable(false);
		
		// The first tab is placed with replace while switchTab uses add and hide, so the query
		// fragment is already attached while currentTab is 0.
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		queryFragment = new QueryFragment();
		fragmentTransaction.replace(R.id.middle_main, queryFragment);
		fragmentTransaction.commit();
		
		arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_white);
		arrowDrawable.setBounds(0, 0, 36, 36);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.phone:
			showNetworkPrompt();
			break;
		case R.id.ticket_query:
			switchTab(0);
			break;
		case R.id.airport_strategy:
			switchTab(1);
			break;
		case R.id.check_in:
			switchTab(2);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 切换到当前Fragment
	 * @param tab  0:机票查询
	 * 			   1:机场攻略
	 * 			   2:自助值机
	 */
	private void switchTab(int tab) {
		// Tapping the tab already shown does nothing. For example, going from tab 2 to tab 0 turns
		// check-in grey and hides it, shows the query fragment again, sets the air-tickets title
		// and brings the phone button back.
		if (tab != currentTab) {
			FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
			fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
			
			int viewed = getResources().getColor(R.color.main_small); //已被选中
			int normal = getResources().getColor(R.color.c666); //未被选中
			switch (tab) {
			case 0:
				titleMiddle.setClickable(false); //标题不可点击
				phoneLayout.setVisibility(View.VISIBLE); //电话联系可见
				titleMiddle.setText(R.string.air_tickets);  //标题设为机票预定
				titleMiddle.setCompoundDrawables(null, null, null, null); //去掉机场攻略标题右侧的小箭头
				ticketQueryText.setTextColor(viewed); //将机票查询显示为蓝色
				ticketQueryImg.setBackgroundResource(R.drawable.icon_foot_jpchx_blue);
				if (currentTab == 1) {
					airportStrategyText.setTextColor(normal); //将机场攻略显示为灰色
					airportStrategyImg.setBackgroundResource(R.drawable.icon_foot_jchgl_grey);
					fragmentTransaction.hide(airportStrategyFragment); //隐藏机场攻略Fragment
				} else if (currentTab == 2) {
					checkInText.setTextColor(normal); //将自助值机显示为灰色
					checkInImg.setBackgroundResource(R.drawable.icon_foot_zhj_grey);
					fragmentTransaction.hide(checkInFragment); //隐藏自助值机Fragment
				}
				// A fresh instance is added when none exists or the old one is no longer attached,
				// because show would have nothing to reveal.
				if (queryFragment == null || !queryFragment.isAdded()) {
					queryFragment = new QueryFragment();
					fragmentTransaction.add(R.id.middle_main, queryFragment);
				} 
				else {
					fragmentTransaction.show(queryFragment); //显示机票预定Fragment
				}
				break;
			case 1:
				titleMiddle.setClickable(true); //标题可点击
				phoneLayout.setVisibility(View.GONE); //电话联系隐藏
				titleMiddle.setCompoundDrawables(null, null, arrowDrawable, null); //显示机场攻略标题右侧小箭头
				airportStrategyText.setTextColor(viewed); //将机场攻略显示为蓝色
				airportStrategyImg.setBackgroundResource(R.drawable.icon_foot_jchgl_blue);
				if (currentTab == 0) {
					ticketQueryText.setTextColor(normal); //机票查询显示为灰色
					ticketQueryImg.setBackgroundResource(R.drawable.icon_foot_jpchx_grey);
					fragmentTransaction.hide(queryFragment); //隐藏机票查询Fragment
				} else if (currentTab == 2) {
					checkInText.setTextColor(normal); //自助值机显示为灰色
					checkInImg.setBackgroundResource(R.drawable.icon_foot_zhj_grey);
					fragmentTransaction.hide(checkInFragment); //隐藏自助值机Fragment
				}
				// The title view is handed to the new fragment, whose initViews sets the default
				// airport name and takes over clicks on the title.
				if (airportStrategyFragment == null || !airportStrategyFragment.isAdded()) {
					airportStrategyFragment = new AirportStrategyFragment(titleMiddle);
					fragmentTransaction.add(R.id.middle_main, airportStrategyFragment);
				} 
				else {
					// Tabs 0 and 2 overwrite the title, so on return it is rebuilt from the
					// airport chosen earlier.
					titleMiddle.setText(airportStrategyFragment.getSelectedAirportName()); //设置当前显示的机场名称
					fragmentTransaction.show(airportStrategyFragment); //显示机场攻略Fragment
				}
				break;
			case 2:
				titleMiddle.setClickable(false); //标题不可点击
				phoneLayout.setVisibility(View.GONE); //电话联系隐藏
				titleMiddle.setText(R.string.check_in);  //标题设为自助值机
				titleMiddle.setCompoundDrawables(null, null, null, null); //去掉机场攻略标题右侧的小箭头
				checkInText.setTextColor(viewed); //将自助值机显示为蓝色
				checkInImg.setBackgroundResource(R.drawable.icon_foot_zhj_blue);
				if (currentTab == 0) {
					ticketQueryText.setTextColor(normal); //将机票查询显示为灰色
					ticketQueryImg.setBackgroundResource(R.drawable.icon_foot_jpchx_grey);
					fragmentTransaction.hide(queryFragment); //隐藏机票查询Fragment
				} else if (currentTab == 1) {
					airportStrategyText.setTextColor(normal); //将机场攻略显示为灰色
					airportStrategyImg.setBackgroundResource(R.drawable.icon_foot_jchgl_grey);
					fragmentTransaction.hide(airportStrategyFragment); //隐藏机场攻略Fragment;
				}
				if (checkInFragment == null || !checkInFragment.isAdded()) {
					checkInFragment = new CheckInFragment();
					fragmentTransaction.add(R.id.middle_main, checkInFragment);
				} 
				else {
					fragmentTransaction.show(checkInFragment); //显示自助值机Fragment
				}
				break;
			// Any other tab value changes no view, but the empty transaction is still committed
			// and the value is stored in currentTab.
			default:
				break;
			}
			// currentTab is updated only after the commit, because the branches above compare
			// against the previous tab to decide what to grey out and hide.
			fragmentTransaction.commit();
			currentTab = tab;
		}
	}
	
	/**
	 * 显示客服电话弹窗
	 */
	private void showNetworkPrompt(){
		// Inflates the phone popup at full-screen size so its backdrop covers the activity. The
		// backdrop and cancel listeners get the window to dismiss it, and ok hands the window to
		// PhoneConfirmClickListener.
		View contentView = LayoutInflater.from(this).inflate(R.layout.popup_phone, null, false);
		
		//弹出窗口
		final PopupWindow window = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false); 
		
		//电话文本
		TextView tv = (TextView) contentView.findViewById(R.id.tv_middle);
		tv.setText(AppConstants.servicePhone);
		//显示电话界面布局
		LinearLayout popLayout = (LinearLayout) contentView.findViewById(R.id.all);
		
		Button cancel = (Button) contentView.findViewById(R.id.cancel);
		Button ok = (Button) contentView.findViewById(R.id.ok);
		
		//弹出窗口的点击事件
		popLayout.setOnClickListener(new PopupDismissClickListener(this, window));
		cancel.setOnClickListener(new  AirTicketsPopupDismissListener(this,window));
		ok.setOnClickListener(new PhoneConfirmClickListener(this,window));
		
		// On older Android versions a PopupWindow reacts to outside touches and the back key only
		// when it has a background, hence the empty BitmapDrawable.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setOutsideTouchable(true); //是否点击window外都触发dismiss
		window.setFocusable(true);
		window.showAtLocation(contentView, Gravity.CENTER, 0, 0); //设置window显示的位置
	}
	
	@Override
	protected void onBroadcastReceived(Intent intent) {
		// Only the finish action registered in initView is acted on, and a null intent is ignored.
		if (intent != null) {
			String action = intent.getAction();
			if (action.equals("com.jintai.finish")) {
				finish();
			}
		}
	}
}
