/*
 * Splash screen that runs start-up against the server, then opens the main screen or the login
 * screen. Without a network, it shows an overlay whose button finishes it. With a network, it
 * sends an init request and schedules a goToLogin one second later. Each server response comes
 * back to onSuccess and sends the next request: the key leads to a version check, then to the
 * update prompt or tryAutoLogin, a login to a platform request, that to user info, and user info
 * to MainActivity. goToLogin opens login only on its second call, so the delay and a login
 * fallback are both needed.
 */
package net.syvato.shanglv.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppConstants;
import util.CryptoUtil;
import app.util.PasswordEncoder;
import app.util.UserSession;

import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateManagerFactory;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.home.MainActivity;
import net.syvato.shanglv.main.info.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪屏界面 
 *
 */
public class SplashActivity extends BaseActivity implements UpdateManagerFactory.UpdateListener{
	
	/**
	 * Created in getLayoutId; it receives the activity's pause and resume and shows the update
	 * prompt.
	 */
	private UpdateManager updater;
	/**
	 * Set by the first goToLogin call; the second call then navigates.
	 */
	private boolean firstPassDone = false;
	/**
	 * Push payload from the launching intent; it is passed on to the next screen when not empty.
	 */
	private String pushMessage = "";
	/**
	 * Filled from the version response and opened by showNetworkPrompt.
	 */
	String downloadUrl = "";
	
	@Override
	protected int getLayoutId() {
		updater = UpdateManagerFactory.create(this);
		return R.layout.activity_splash;
	}
	
	@Override
	protected void initView() {
		// Only a push extra that is neither null nor empty replaces the empty default.
		if(getIntent().getStringExtra("push")!=null&&!"".equals(getIntent().getStringExtra("push"))){
			pushMessage = getIntent().getStringExtra("push");
		}
		JPushInterface.setDebugMode(true);//启用debug模式
		JPushInterface.init(this);
		ConnectivityManager cwjManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		//没有网络
		if (cwjManager.getActiveNetworkInfo() == null) {
			// debugEnabled follows network availability: it is false here and true in the branch
			// below.
			AppConstants.debugEnabled = false;
            RelativeLayout bg_tanchu = (RelativeLayout) findViewById(R.id.bg_tishi);
            bg_tanchu.setVisibility(View.VISIBLE);
            TextView iknow = (TextView) findViewById(R.id.iknow);
            iknow.setOnClickListener(new SplashSkipClick(this));
		//有网络
		}else{
			AppConstants.debugEnabled = true;
			// Supplies one goToLogin call after a second. The server chain's fallback supplies the
			// other, and the two may come in either order.
			new Handler().postDelayed(new SplashNextRunnable(this), 1000);
			try {
				final JSONObject params = new JSONObject();
				params.put("xmlrootnode", "M_GetInit_1_0");
				params.put("MacCode", android.os.Build.SERIAL);
				params.put("Source", "Android");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
	        	params.put("TimeStamp", sdf.format(new Date()));
				getApiClient().sendRequest(this, params);
			} catch (JSONException e1) {
			}
		}
	} 

	@Override
	protected void onBroadcastReceived(Intent intent) {
	}
	
	@Override
	public void onNoUpdate() {
		// Called back by the updater; it carries on the chain just as when the version check finds
		// nothing newer.
		tryAutoLogin();
	}

	@Override
	public void showNetworkPrompt() {
		// 版本升级
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(downloadUrl));
		// Opens downloadUrl with an ACTION_VIEW intent and finishes the splash, ending the
		// start-up chain.
		startActivity(intent); 
		finish();
	}
	
	@Override
	public void onSuccess(JSONObject jObject) {
		// Branches are tested in the order PlatForm, InitialKey, UserInfo, PassportID,
		// DownLoadUrl, M_ErrorInfo_1_0. A response carrying several of these keys is handled only
		// by the first match, and one carrying none is ignored.
		try {
			//获取个性化信息并缓存
			if (jObject.has("PlatForm")) {
				JSONArray jArray = jObject.getJSONArray("PlatForm");
				if (jArray.length() > 0) {
					JSONObject j = jArray.getJSONObject(0);
					// Only the first platform entry is read. An empty array skips this step but
					// still requests user info.
					AppConstants.userPhone = j.getString("PlatFormCode");
				}
				JSONObject user = new JSONObject();
				user.put("xmlrootnode", "M_GetUserInfo_1_0");
				getApiClient().sendRequestWithIdentity(SplashActivity.this, user);
			}else if (jObject.has("InitialKey")) {
				// Stored before tryAutoLogin, which uses it as the encryption key for the login
				// authenticator.
				AppConstants.sessionId = jObject.getString("InitialKey");
				JSONObject params = new JSONObject();
				params.put("xmlrootnode", "M_VersionUP_1_1");
				params.put("MacCode", android.os.Build.SERIAL);
				params.put("Source", "Android");
				params.put("AppKey", "net.syvato.shanglv");
				params.put("InitialKey", AppConstants.sessionId);
				params.put("UPType", "A");
				// The version request carries the key it just received as InitialKey.
				getApiClient().sendRequest(this, params);	
			//获取用户信息，跳转主页
			}else if(jObject.has("UserInfo")){
				UserInfo user = new UserInfo();
				JSONObject obj = jObject.getJSONObject("UserInfo");
				user.setUserID(obj.getString("UserID"));
				user.setHeadImg(obj.getString("HeadImg"));
				user.setTrueName(obj.getString("TrueName"));
				user.setSex(obj.getString("Sex"));
				user.setDepartment(obj.getString("Department"));
				user.setMobile(obj.getString("Mobile"));
				user.setEmail(obj.getString("Email"));
				// Becomes the app-wide current user before MainActivity starts; this path never
				// calls goToLogin.
				UserSession.currentUser = user;
				Intent localIntent = new Intent(this, MainActivity.class);
				if(!"".equals(pushMessage)){
		        	localIntent.putExtra("push", pushMessage);
		        }
				startAnimation = 3;
		        startActivity(localIntent);
		        finishAnimation = 0;
				finish();
			}else if (jObject.has("PassportID")) {
            	AppConstants.sessionKey = jObject.getString("PassportID");
            	try {
            		SharedPreferences settings = getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE);
        			String userName = CryptoUtil.decrypt(
        					settings.getString("UserName", ""), "YOUR_PREFS_KEY");
        			// A failure while decrypting or setting the alias is ignored, so the platform
        			// request below is still sent.
        			JPushInterface.setAlias(SplashActivity.this, userName, null);
            	} catch ( Exception e ) {
            		
            	}
            	JSONObject params = new JSONObject();
				params.put("xmlrootnode", "M_GetPlatfrom_1_0");
				getApiClient().sendRequestWithIdentity(this, params);
			//获取安卓版本信息，判断是否有升级
			}else if (jObject.has("DownLoadUrl")) {
				downloadUrl = jObject.getString("DownLoadUrl");
				UpdateInfo info = new UpdateInfo(jObject.getInt("Code"),
						jObject.getString("Version"), jObject.getString("Content"), 
						downloadUrl);
				// If no newer version exists, auto-login starts at once. Otherwise the updater
				// shows the prompt, and its onNoUpdate callback also leads to tryAutoLogin.
				if (isNewerVersion(info)) {
					updater.setListener(this);
					updater.showUpdate(info);
				} else {
					tryAutoLogin();
				}
			}else if (jObject.has("M_ErrorInfo_1_0")) {
            	JSONObject e = jObject.getJSONObject("M_ErrorInfo_1_0");
            	// For error code 211003, the saved password and the auto-login flag are cleared,
            	// so the next tryAutoLogin goes straight to goToLogin. Every error response then
            	// calls goToLogin.
            	if ( e.has("Code") && e.getInt("Code") == 211003) {
            		SharedPreferences sp = getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE);
        			// A null value removes the key. Each edit is committed separately and
        			// synchronously.
        			sp.edit().putString("PassWord", null).commit();
        			sp.edit().putBoolean("automaticlogin", false).commit();
            	}
            	goToLogin();
            }
		} catch (JSONException e) {
			// A missing field or wrong type in any of these responses counts as one goToLogin
			// call.
			goToLogin();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The updater is paused and resumed together with the activity.
		updater.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		updater.onResume();
	}

	public void goToLogin() {
		// Example: an error response at 0.3 s only sets the flag, and the delayed runnable at 1 s
		// then opens login. In the reverse order the result is the same.
		if (!firstPassDone) {
			firstPassDone = true;
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			if(!"".equals(pushMessage)){
	        	intent.putExtra("push", pushMessage);
	        }
			startAnimation = 3;
			startActivity(intent);
			finishAnimation = 0;
			SplashActivity.this.finish();
		}
	}

	/**
	 * 判断是否有新版本
	 */
	boolean isNewerVersion(UpdateInfo updateInfo) {
		boolean newer = false;
		if (updateInfo != null) {
			// 获取当前版本信息
			int versionCode = 0;
			try {
				versionCode = getPackageManager().getPackageInfo(
						getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// If the package lookup fails, versionCode stays 0, so any positive server code counts
			// as newer. Equal codes, such as 12 and 12, do not.
			newer = updateInfo.versionCode > versionCode;
		}
		return newer;
	}
	
	/**
	 * 尝试自动登录
	 */
	private void tryAutoLogin(){
		SharedPreferences sharedata = getSharedPreferences("SyvatoApp", Context.MODE_PRIVATE);
		String userName = "";
		String password = "";
		try {
			// A failure in either decrypt leaves userName blank, so the check below sends the user
			// to login.
			userName = CryptoUtil.decrypt(sharedata.getString("UserName", ""), "YOUR_PREFS_KEY");
			password = CryptoUtil.decrypt(sharedata.getString("PassWord", ""), "YOUR_PREFS_KEY");
		} catch (Exception e) {
			userName = "";
		}
		Boolean automatic = sharedata.getBoolean("automaticlogin", false);
		// Auto-login needs a username, a password and the automaticlogin flag all set. If any one
		// is missing, this counts as a goToLogin call.
		if(userName.equals("") || password.equals("") || automatic==false){
			goToLogin();
		}else{
			try {
				JSONObject params = new JSONObject();
				String passwordEncrypted = PasswordEncoder
						.encode(password);
				// The encoded password is Base64-encoded without line breaks and joined to the
				// username as user$encoded. The result is then encrypted with sessionId as the
				// key.
				String session = Base64.encodeToString(
						passwordEncrypted.getBytes(), Base64.NO_WRAP);
				String authenticator = CryptoUtil.encrypt(userName + "$" + session,
						AppConstants.sessionId);

				String macCode = android.os.Build.SERIAL;
				
				params.put("xmlrootnode", "M_Login_1_0");
				params.put("UserName", userName);
				params.put("Authenticator", authenticator);
				params.put("MacCode", macCode);
				params.put("Source", "Android");

				getApiClient().sendRequest(SplashActivity.this, params);
			} catch (final JSONException e) {
				// A failure while building or encrypting the request falls back to goToLogin.
				goToLogin();
			} catch (Exception e) {
				goToLogin();
			}
		}
	}
}
