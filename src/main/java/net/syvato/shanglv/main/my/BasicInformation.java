/*
 * Shows the signed-in user's basic profile, which the launching screen passes in, and asks for
 * confirmation before running the submit button's action. initView binds the views first, then
 * reads the "user" UserInfo and the optional "headimg" Bitmap from the intent extras. Name, sex,
 * mobile and email go into text views, and the portrait uses the bitmap or a default drawable. The
 * submit button opens a full-screen popup. Its OK button gets a LogoutListener, while the cancel
 * button and the backdrop get separate listeners.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;

public class BasicInformation extends BaseActivity implements View.OnClickListener {
	private ImageView headPortrait;
	private RelativeLayout titleLeft;
	private TextView titleMiddle;
	private TextView nameText;
	private TextView genderText;
	private TextView mobileText;
	private TextView emailText;
	private Button submitButton;
	private Bitmap headImage;
	private UserInfo userInfo;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_basic_information;
	}

	@Override
	protected void initView() {
		bindViews();
		showNetworkPrompt();
	}

	private void showNetworkPrompt() {
		Intent intent = getIntent();
		// getExtras() returns null when the intent carries no extras, which makes this line throw;
		// the launching screen must supply a bundle.
		userInfo = (UserInfo)intent.getExtras().getSerializable("user");
		// The value must be a Bitmap or absent; when absent, headImage is null and the default
		// portrait is used.
		headImage = (Bitmap)intent.getExtras().get("headimg");
		// Without a user, the text views keep their layout defaults and the portrait is not set at
		// all, not even to the default.
		if(userInfo != null){
			nameText.setText(userInfo.getTrueName());
			genderText.setText(userInfo.getSex());
			mobileText.setText(userInfo.getMobile());
			emailText.setText(userInfo.getEmail());
			loadHeadImage();
		}
	}
	
	private void loadHeadImage(){
		if (headImage != null) {
			headPortrait.setImageBitmap(headImage);
		} else {
			// The fallback image is set as the view's background, not its image source.
			headPortrait.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pic_touxiang));
		}
	}
	
	private void bindViews() {
		titleLeft = (RelativeLayout) findViewById(R.id.title_left);
		titleLeft.setOnClickListener(new FinishBasicInfoListener(this));
		titleMiddle = (TextView) findViewById(R.id.title_middle);
		titleMiddle.setText(R.string.basic_information);
		headPortrait = (ImageView) findViewById(R.id.head_portrait);
		nameText = (TextView) findViewById(R.id.name);
		genderText = (TextView) findViewById(R.id.gender);
		mobileText = (TextView) findViewById(R.id.mobile_phone_number);
		emailText = (TextView) findViewById(R.id.email);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}
	@Override
	public void onClick(View view) {
		// Only the submit button uses this activity as its click listener, so this check always
		// matches in practice.
		if (view.getId() == R.id.submit) {
			View popView = LayoutInflater.from(this).inflate(R.layout.popup_dialog,
					null, false);
			PopupWindow popupWindow;
			// -1 for both sizes is MATCH_PARENT, so the popup and its "all" layout fill the
			// screen.
			popupWindow = new PopupWindow(popView, -1, -1, false);
			LinearLayout allLayout = (LinearLayout) popView.findViewById(R.id.all);
			Button cancelButton= (Button) popView.findViewById(R.id.cancel);
			Button okButton= (Button) popView.findViewById(R.id.ok);
			allLayout.setOnClickListener(new PopupDismissBasicInfoListener(this, popupWindow));
			cancelButton.setOnClickListener(new PopupDismissBasicInfoAltListener(this,popupWindow));
			okButton.setOnClickListener(new LogoutListener(this, popupWindow));
			// The background lets the outside-touch and focus settings take effect on older
			// Android versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
		}

	}
}
