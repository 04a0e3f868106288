/*
 * Shows an "about" text fetched from the server and offers a full-screen prompt for the service
 * phone number. initView binds the title bar and the two rows, then sends an M_GetSystemPara_1_0
 * request. onSuccess, the BaseActivity callback for that request, puts the AboutUS value into
 * aboutText. A loading popup is shown before the request and dismissed on every path out of
 * onSuccess or when the request cannot be built.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppConstants;
import app.util.Logger;

public class AboutJintaiActivity extends BaseActivity {
	private RelativeLayout titleLeft;
	private TextView titleMiddle;
	private TextView aboutText;
	private String aboutUs;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about_jintai;
	}

	@Override
	protected void initView() {
		titleLeft = (RelativeLayout) findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new AboutJintaiFinishListener(this));
		titleMiddle = (TextView) findViewById(R.id.title_middle);
		titleMiddle.setText(R.string.about_jintai);
		((RelativeLayout) findViewById(R.id.phone))
				.setOnClickListener(new AboutJintaiCheckListener(this));
		((RelativeLayout) findViewById(R.id.home))
				.setOnClickListener(new AboutFinishListener(this));
		aboutText = (TextView) findViewById(R.id.tv_about);
		// Must come after aboutText is bound, because onSuccess writes into that view.
		requestAboutData();
		aboutText.setText(aboutUs);
	}

	/* 联系客服 拨打客服电话提示框 */

	final void showNetworkPrompt() {
		View popupView;
		popupView = LayoutInflater.from(this).inflate(R.layout.popup_phone,
				null, false);
		PopupWindow popupWindow;
		// -1 for width and height is MATCH_PARENT, so the popup covers the whole screen;
		// focusability starts false and is switched on below before showing.
		popupWindow = new PopupWindow(popupView, -1, -1, false);
		TextView middle = (TextView) popupView.findViewById(R.id.tv_middle);
		// The prompt shows the number from AppConstants.servicePhone.
		middle.setText(AppConstants.servicePhone);
		LinearLayout allLayout = (LinearLayout) popupView.findViewById(R.id.all);
		Button cancelButton= (Button) popupView.findViewById(R.id.cancel);
		Button okButton= (Button) popupView.findViewById(R.id.ok);
		allLayout.setOnClickListener(new PopupDismissAboutListener(this, popupWindow));
		cancelButton.setOnClickListener(new PopupDismissAboutAltListener(this,popupWindow));
		okButton.setOnClickListener(new AboutJintaiOkListener(this, popupWindow));
		// A background drawable is set so that setOutsideTouchable and focus take effect on older
		// Android versions, where a PopupWindow without a background ignores outside touches and
		// the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}

	private void requestAboutData() {
		try {
			// Shows the loading popup anchored to the title bar; if building the JSON fails, the
			// catch below dismisses it.
			showPopAfter(titleLeft);
			JSONObject jsonObject = new JSONObject();
			// xmlrootnode names the server operation the request asks for.
			jsonObject.put("xmlrootnode", "M_GetSystemPara_1_0");
			getApiClient().sendRequest(AboutJintaiActivity.this, jsonObject);
		} catch (JSONException e) {
			dismissPop();
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			// When the key is absent, the text is left as it was, but the loading popup is still
			// dismissed.
			if (response.has("AboutUS")) {
				aboutUs = response.getString("AboutUS");
				// Two full-width spaces are added in front as a paragraph indent.
				aboutText.setText("　　"+aboutUs);
			}
			dismissPop();
		} catch (Exception e) {
			Logger.error(this.getClass().getName(), e.toString());
			dismissPop();
		}

	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}
}
