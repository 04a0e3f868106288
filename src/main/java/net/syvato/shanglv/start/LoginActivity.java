/*
 * Login screen that runs a multi-step exchange with the server, with onSuccess branching on the
 * reply's keys. showNetworkPrompt checks the fields and sends M_Login_1_0 with an authenticator
 * encrypted under the current session key. A PassportID reply stores encrypted credentials for
 * automatic login, sets the push alias and asks for user info. A UserInfo reply fills
 * UserSession.currentUser and opens MainActivity. Error code -10002 offers activation in a dialog,
 * and 211005 requests a new InitialKey, whose reply runs the login again with the same fields.
 * initView pre-fills both fields and the head image from stored preferences.
 */
package net.syvato.shanglv.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.home.MainActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;
import net.syvato.shanglv.rewriteviews.LoadingPopup;

import util.AppSession;
import app.util.CryptoUtil;
import app.util.PasswordEncoder;
import app.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

	EditText usernameEdit;
	EditText passwordEdit;
	TextView promptText;
	private TextView activationText;
	private TextView forgotPasswordText;
	private Button submitButton;
	LoadingPopup loadingDialog;
	private ImageView headImage;
	/**
	 * Holds "shanglv" until a user-info reply carries a non-empty CompanyImgUrl, which replaces it
	 * just before companyImageTask starts.
	 */
	String companyImgUrl = "shanglv";
	@Override
	protected void onBroadcastReceived(Intent intent) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	/**
	 * Despite its name, this sends the login. Both fields are trimmed, then the username must be
	 * non-empty and the password longer than 2 characters. For example, "  ab " trims to "ab",
	 * length 2, so the inline prompt shows instead of a request.
	 */
	final void showNetworkPrompt() {

		String username = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();

		if (username.length() > 0 && password.length() > 2) {
			JSONObject object = new JSONObject();

			try {

				// The authenticator is the trimmed username, a "$", and the Base64 (no line wrap)
				// of the encoded password, all encrypted with AppSession.sessionId. It is
				// therefore only valid for the current session key.
				String videoSecurityCode = CryptoUtil.encrypt(usernameEdit.getText().toString().trim() + "$" 
						+ Base64.encodeToString(PasswordEncoder.encode(password).trim().getBytes(), Base64.NO_WRAP), 
						AppSession.sessionId);

				String SERIAL = android.os.Build.SERIAL;

				object.put("xmlrootnode", "M_Login_1_0");
				object.put("UserName", username);
				object.put("Authenticator", videoSecurityCode);
				object.put("MacCode", SERIAL);
				object.put("Source", "Android");

				getApiClient().sendRequest(this, object);
			} catch (JSONException e) {
				// Any failure while building or sending closes the loading dialog, with no prompt.
				loadingDialog.dismiss();
			} catch (Exception e) {
				loadingDialog.dismiss();
			}
		} else if (promptText.getVisibility() == View.GONE) {
			// The prompt is shown only while hidden, so repeated taps within 2 seconds add no
			// extra hide tasks.
			promptText.setVisibility(View.VISIBLE);
			scheduleHidePrompt();
		}
	}

	private void scheduleHidePrompt() {
		new Timer().schedule(new LoginHideTask(this), 2000);
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The loading dialog is closed first on every reply, since each branch either sends a new
		// request or leaves the screen.
		loadingDialog.dismiss();
		try {
			// This is the reply to the M_GetInit_1_0 request below: the new key is stored and the
			// login is resent at once.
			if (jsonObject.has("InitialKey")) {
				AppSession.sessionId = jsonObject.getString("InitialKey");
				showNetworkPrompt();
			} else if (jsonObject.has("PassportID")) {

				// 保存用户名、密码
				SharedPreferences sharedPreferences = getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE); // 私有数据
				// 设置别名
				JPushInterface.setAlias(LoginActivity.this, usernameEdit.getText().toString().trim(),  null);
				// The credentials are encrypted with a fixed key string and committed along with
				// the automaticlogin flag. Any failure here is swallowed, so login carries on even
				// if nothing is stored.
				try {
					sharedPreferences.edit().putString("UserName",CryptoUtil.encrypt(usernameEdit.getText().toString().trim(),"YOUR_PREFS_KEY")).commit();// 存入用户名
					sharedPreferences.edit().putString("PassWord",CryptoUtil.encrypt(passwordEdit.getText().toString().trim(),"YOUR_PREFS_KEY")).commit();// 存入密码
					sharedPreferences.edit().putBoolean("automaticlogin", true).commit();//true表示开启了自动登录
				} catch (Exception e) {
				}

				// The trimmed PassportID is stored as the session key before the user-info request
				// goes out.
				AppSession.sessionKey = jsonObject.getString("PassportID").trim();

				JSONObject object = new JSONObject();
				object.put("xmlrootnode", "M_GetUserInfo_1_0");

				getApiClient().sendRequestWithIdentity(this, object);

			} else if (jsonObject.has("UserInfo")) {
				// Each field is read with getString, so one missing key throws JSONException. The
				// outer catch swallows it, and MainActivity never opens.
				UserInfo userInfo = new UserInfo();
				JSONObject userInfoObject = jsonObject
						.getJSONObject("UserInfo");

				userInfo.setUserID(userInfoObject.getString("UserID"));
				userInfo.setHeadImg(userInfoObject.getString("HeadImg"));
				userInfo.setTrueName(userInfoObject.getString("TrueName"));
				userInfo.setSex(userInfoObject.getString("Sex"));
				userInfo.setDepartment(userInfoObject.getString("Department"));
				userInfo.setMobile(userInfoObject.getString("Mobile"));
				userInfo.setEmail(userInfoObject.getString("Email"));
				// 保存图片
				if(userInfoObject.has("CompanyImgUrl") && !"".equals(userInfoObject.getString("CompanyImgUrl"))){
					// The image-saving thread starts only for a non-empty URL.
					companyImgUrl = userInfoObject.getString("CompanyImgUrl");
					new Thread(companyImageTask).start();
				}

				UserSession.currentUser = userInfo;

				Intent intent = new Intent(this, MainActivity.class);

				// The push extra is passed on only when it is non-null and non-empty.
				if(getIntent().getStringExtra("push") != null && !"".equals(getIntent().getStringExtra("push"))){
					intent.putExtra("push", getIntent().getStringExtra("push"));
				}

				startActivity(intent);
				finishAnimation = 0;
				finish();
			} else if (jsonObject.has("M_ErrorInfo_1_0")) {

				JSONObject errorObject = jsonObject.getJSONObject("M_ErrorInfo_1_0");
				String code = errorObject.getString("Code");

				// Codes are compared as strings. -10002 opens the activation dialog anchored on
				// the username field.
				if (code != null && code.equals("-10002")) {
					ConfirmDialog confirmDialog = new ConfirmDialog(this);
					confirmDialog.setMessage(getText(R.string.activation_confirm).toString());
					confirmDialog.setCancelListener(new LoginCancelListener(this));
					confirmDialog.setConfirmListener(new LoginActivationListener(this));
					confirmDialog.show(usernameEdit);
				} else if (code != null && code.equals("211005")) {
					try {
						JSONObject object = new JSONObject();
						object.put("xmlrootnode", "M_GetInit_1_0");
						object.put("MacCode", android.os.Build.SERIAL);
						object.put("Source", "Android");
						SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault());
						// The timestamp is 14 digits, year through seconds, in local time. The
						// reply's InitialKey comes back to the first branch.
						object.put("TimeStamp", format.format(new Date()));
						getApiClient().sendRequest(this, object);
					} catch (JSONException ignored) {
					}
				} else {
					// Any other error code gets the same 2-second inline prompt.
					if (promptText.getVisibility() == View.GONE) {
						promptText.setVisibility(View.VISIBLE);
						scheduleHidePrompt();
					}
				}
			}
		} catch (JSONException ignored) {
		}
	}

	@Override
	public void onFailure(int statusCode,
			org.apache.http.Header[] headers, byte[] responseBody,
			Throwable error) {
		// A failed request only closes the loading dialog.
		loadingDialog.dismiss();
	}

	/// 保存 头像
	Runnable companyImageTask = new LoginImageSaver(this);

	@Override
	protected void initView() {
		
		// Created first, since onSuccess and onFailure both dismiss it.
		loadingDialog = new LoadingPopup(this);
		usernameEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);		
		forgotPasswordText = (TextView) findViewById(R.id.f_password);
		forgotPasswordText.setOnClickListener(new LoginForgotPwdClick(this));
		
		
		promptText = (TextView) findViewById(R.id.prompt);
		promptText.setVisibility(View.GONE);
		activationText = (TextView)findViewById(R.id.activation);
		activationText.setOnClickListener(new LoginActivationClick(this));
		submitButton = (Button) findViewById(R.id.submit);
		submitButton
				.setOnClickListener(new LoginButtonClick(this));
		
		headImage = (ImageView)findViewById(R.id.head_portrait);
		String userName = "";
		String passWord = "";
		String imagePath = "";
		//设置自动登录
		SharedPreferences sharedPreferences = getSharedPreferences("SyvatoApp",Context.MODE_PRIVATE); // 私有数据
		try {
			 // These are decrypted with the same fixed key used when saving. A failure leaves that
			 // value and the ones after it empty, so the fields start blank.
			 userName = CryptoUtil.decrypt(sharedPreferences.getString("UserName", ""),"YOUR_PREFS_KEY"); //读出用户名
			 passWord = CryptoUtil.decrypt(sharedPreferences.getString("PassWord", ""),"YOUR_PREFS_KEY");
			 imagePath = sharedPreferences.getString("LoginImg", "");
		} catch (Exception e) {
		}
		usernameEdit.setText(userName);
		passwordEdit.setText(passWord);
		if(!"".equals(imagePath))
		{
			// The head image is set only when a stored file path exists.
			headImage.setImageURI(Uri.fromFile(new File(imagePath)));
		}	
		
		if(userName.length() != 0){
			// Puts the cursor after the pre-filled username.
			usernameEdit.setSelection(userName.length());
		}

	}

}
