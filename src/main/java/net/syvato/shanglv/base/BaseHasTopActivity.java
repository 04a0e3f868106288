/*
 * Base for activities that share a top bar. onCreate sets the common activity_base_has_top layout,
 * wires the back area, inflates the subclass layout into the middle container and then calls
 * initData. Because findViewById is overridden to search only that inflated content, this class
 * reaches top-bar views through super.findViewById. setTopBarTitle and setTopBarText set the title
 * and the optional phone and home areas, whose listeners call back into showPhonePopup and
 * finishWithBroadcast. Popup, transition, broadcast and expiry handling mirror BaseActivity, but
 * failures get no default handling.
 */
package net.syvato.shanglv.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.util.AppConstants;
import app.util.Logger;
import app.util.ResponseCallback;
import app.util.XmlRequestClient;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.LoadingPopup;
import net.syvato.shanglv.start.LoginActivity;
import net.syvato.shanglv.start.MainApplication;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHasTopActivity extends Activity implements
		ResponseCallback {

	protected abstract int getLayoutId();

	/**
	 * These top-bar getters use super.findViewById because this class's own findViewById searches
	 * only the subclass content.
	 */
	public LinearLayout getSearchLayout() {
		return (LinearLayout) super.findViewById(R.id.ll_search);
	}

	public TextView getRightTextView() {
		return (TextView) super.findViewById(R.id.tv_right_text);
	}

	public TextView getTitleView() {
		return (TextView) super.findViewById(R.id.tv_top_middle_title);
	}

	private ReceiveBroadCasts receiver;

	/**
	 * Same single-receiver setup as BaseActivity; onDestroy unregisters the receiver when one is
	 * set.
	 */
	protected void registerActions(String... actions) {
		receiver = new ReceiveBroadCasts();
		IntentFilter filter = new IntentFilter();
		for (int i = 0; i < actions.length; i++) {
			filter.addAction(actions[i]);
		}
		registerReceiver(receiver, filter);
	}

	public class ReceiveBroadCasts extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			onBroadcastReceived(intent);
		}
	}

	/**
	 * Does nothing by default; subclasses that call registerActions override it to react to those
	 * broadcasts.
	 */
	protected void onBroadcastReceived(Intent intent) {

	}

	/**
	 * Root of the subclass layout, set in onCreate. The findViewById override depends on it, so
	 * lookups before it is assigned would throw.
	 */
	private View contentView;
	/**
	 * Same codes as in BaseActivity: finish reads 0 to 2 and startActivity reads 0 to 4.
	 */
	public int finishAnimation = 1;
	public int startAnimation = 1;
	/**
	 * Package-visible so ShowPopupAfterTopRunnable can show it.
	 */
	LoadingPopup popup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MainApplication) getApplication()).registerActivity(BaseHasTopActivity.this);
		setContentView(R.layout.activity_base_has_top);
		((RelativeLayout) super.findViewById(R.id.rl_top_left_back))
				.setOnClickListener(new BackClickListener(this));
		RelativeLayout middle = (RelativeLayout) super
				.findViewById(R.id.rl_middle);
		// Inflated with a null parent, so the root's XML layout params are not applied;
		// match-parent params are set explicitly instead.
		contentView = LayoutInflater.from(this).inflate(getLayoutId(), null,
				false);
		contentView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		middle.addView(contentView);
		popup = new LoadingPopup(this);
		// initData runs after contentView and the popup exist, so it can use findViewById and
		// showPop.
		initData();
	}

	/**
	 * Posts the show so it runs when the view's queue reaches it, for views not yet attached
	 * during onCreate.
	 */
	public void showPopAfter(View view) {
		view.post(new ShowPopupAfterTopRunnable(this, view));
	}

	public void showPop(View view) {
		if (popup != null && !popup.isShowing()) {
			popup.show(view);
			Logger.log(getClass().getName(), "pop is show in showPop");
		}
	}

	public void dismissPop() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
			Logger.log(getClass().getName(), "pop is dismissPop");
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		if (startAnimation == 0) {// 无动画

		} else if (startAnimation == 1) {
			overridePendingTransition(R.anim.right_to_middle,
					R.anim.middle_to_40left);
		} else if (startAnimation == 2) {
			overridePendingTransition(R.anim.bottom_to_middle,
					R.anim.stationary);
		} else if (startAnimation == 3) {//渐入渐出
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}else if (startAnimation == 4) {//渐出渐入
			overridePendingTransition(android.R.anim.fade_out,android.R.anim.fade_in);
		}
	}

	@Override
	public void finish() {
		super.finish();
		if (finishAnimation == 0) {

		} else if (finishAnimation == 1) {
			overridePendingTransition(R.anim.left30_to_middle,
					R.anim.middle_to_right);
		} else if (finishAnimation == 2) {
			overridePendingTransition(R.anim.stationary,
					R.anim.middle_to_bottom);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.right_to_middle,
				R.anim.middle_to_40left);
	}

	/**
	 * The popup is closed before super.onDestroy. Unlike in BaseActivity, there is no network
	 * prompt to dismiss here.
	 */
	@Override
	protected void onDestroy() {
		dismissPop();
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		((MainApplication) getApplication()).unregisterActivity(BaseHasTopActivity.this);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			dismissPop();
			finish();
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Sets the title from titleId, then calls setTopBarText with an empty title, which selects
	 * titleId again; that second call is what sets up the buttons.
	 */
	protected void setTopBarTitle(int titleId, boolean showPhone,
			boolean showHome) {
		((TextView) super.findViewById(R.id.tv_top_middle_title))
				.setText(titleId);
		setTopBarText("", titleId, showPhone, showHome);
	}

	/**
	 * title must not be null, since equals is called on it, and an empty title falls back to
	 * titleId. Passing false for a button leaves its visibility as it was rather than hiding it.
	 * Example: with showPhone and showHome both true, the phone area gets a right margin of dimen
	 * s61 while the home area is shown as well.
	 */
	protected void setTopBarText(String title, int titleId, boolean showPhone,
			boolean showHome) {
		if (title.equals("")) {
			((TextView) super.findViewById(R.id.tv_top_middle_title))
					.setText(titleId);
		} else {
			((TextView) super.findViewById(R.id.tv_top_middle_title))
					.setText(title);
		}
		RelativeLayout rl_top_right_phone = (RelativeLayout) super
				.findViewById(R.id.rl_top_right_phone);
		if (showPhone) {
			rl_top_right_phone
					.setOnClickListener(new ShowPhonePopupListener(this));
			if (showHome) {
				// The cast assumes the phone area's parent in the base layout is a RelativeLayout.
				LayoutParams layoutParams = (LayoutParams) rl_top_right_phone
						.getLayoutParams();
				layoutParams.setMargins(0, 0, (int) getResources()
						.getDimension(R.dimen.s61), 0);
				rl_top_right_phone.setLayoutParams(layoutParams);
			}
			rl_top_right_phone.setVisibility(View.VISIBLE);
		}
		RelativeLayout rl_top_right_home = (RelativeLayout) super
				.findViewById(R.id.rl_top_right_home);
		if (showHome) {
			rl_top_right_home.setOnClickListener(new HomeClickListener(this));
			rl_top_right_home.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This setter and setPhoneIcon find their image in the top bar through super.findViewById, so
	 * the base layout must already be set.
	 */
	public void setHomeIcon(int resId) {
		ImageView imageView = (ImageView) super.findViewById(R.id.img_home);
		imageView.setImageResource(resId);
	}

	public void setPhoneIcon(int resId) {
		ImageView imageView = (ImageView) super.findViewById(R.id.img_phone);
		imageView.setImageResource(resId);
	}

	// Views are looked up in the subclass content, not in the top bar
	@Override
	public View findViewById(int resId) {
		// Top-bar ids are therefore not found through this method; a null result means the id is
		// not in the subclass layout.
		return contentView.findViewById(resId);
	}

	/**
	 * Hook for the back area. By default it finishes, which plays the finishAnimation transition.
	 */
	protected void onBackClicked() {
		finish();
	}

	/**
	 * Builds a new full-screen popup on each call that shows AppConstants.servicePhone. Tapping
	 * the backdrop (all) or cancel dismisses it, and ok goes to PhoneConfirmClickListener with the
	 * same window.
	 */
	protected void showPhonePopup() {
		View mPopupWindowView = LayoutInflater.from(BaseHasTopActivity.this)
				.inflate(R.layout.popup_phone, null, false);
		PopupWindow mPopupWindow = new PopupWindow(mPopupWindowView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		TextView tv_phone = (TextView) mPopupWindowView
				.findViewById(R.id.tv_middle);
		tv_phone.setText(AppConstants.servicePhone);
		LinearLayout all = (LinearLayout) mPopupWindowView
				.findViewById(R.id.all);
		Button cancel = (Button) mPopupWindowView.findViewById(R.id.cancel);
		Button ok = (Button) mPopupWindowView.findViewById(R.id.ok);
		all.setOnClickListener(new DismissWindowClickListener(this,
				mPopupWindow));
		cancel.setOnClickListener(new DismissWindowCancelListener(this,
				mPopupWindow));
		ok.setOnClickListener(new PhoneConfirmClickListener(this, mPopupWindow));
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation(mPopupWindowView, Gravity.CENTER, 0, 0);
	}

	public XmlRequestClient getApiClient() {
		return XmlRequestClient.getInstance(BaseHasTopActivity.this);
	}

	public ApiClient getDialogHelper() {
		return ApiClient.getInstance(BaseHasTopActivity.this);
	}

	/**
	 * Sends the fixed finish action as a broadcast before finishing; activities that registered
	 * that action through registerActions receive it in onBroadcastReceived.
	 */
	protected void finishWithBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.jintai.finish");
		sendBroadcast(intent);
		finish();
	}

	/**
	 * Hook run at the end of onCreate; it does nothing by default.
	 */
	protected void initData() {
	}

	/**
	 * Same expiry handling as BaseActivity.onSuccess: the popup is dismissed early and a
	 * JSONException is dropped.
	 */
	@Override
	public void onSuccess(JSONObject pResult) {
		if (pResult.has("M_ErrorInfo_1_0")) {
			dismissPop();
			try {
				JSONObject errorObject = pResult
						.getJSONObject("M_ErrorInfo_1_0");
				// -10001: the login has expired, go back to the login screen
				if (errorObject.has("Code")
						&& errorObject.getInt("Code") == -10001
						&& !((MainApplication) getApplication())
								.isActivityRunning(LoginActivity.class)) {
					Toast.makeText(BaseHasTopActivity.this, "已过期，请重新登录",
							Toast.LENGTH_SHORT).show();
					Intent intent = new Intent();
					SharedPreferences preferences = BaseHasTopActivity.this
							.getSharedPreferences("SyvatoApp", MODE_PRIVATE);
					preferences.edit().putBoolean("automaticlogin", false)
							.commit();
					AppConstants.sessionKey = "";
					((MainApplication) getApplication()).onTerminate();
					intent.setClass(BaseHasTopActivity.this, LoginActivity.class);
					startActivity(intent);
				}
			} catch (JSONException e) {
			}
		}
	}

	/**
	 * Unlike in BaseActivity, no toast or prompt is shown, and the loading popup stays up unless a
	 * subclass override dismisses it.
	 */
	@Override
	public void onFailure(int pStatusCode, Header[] headers,
			byte[] pErrorResponse, Throwable pThrowable) {
    }

}
