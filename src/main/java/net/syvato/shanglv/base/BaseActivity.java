/*
 * Base for full-screen activities without the shared top bar. onCreate registers the activity with
 * the application, sets the subclass layout, creates the loading popup and then calls initView.
 * Requests go out through getApiClient or getDialogHelper, and results come back through the
 * ResponseCallback methods here, which handle login expiry and network failure. Optional broadcast
 * actions go through registerActions and arrive in onBroadcastReceived. Transitions for
 * startActivity and finish are picked from the public startAnimation and finishAnimation codes,
 * and onDestroy tears down the popups, the receiver and the application registration in that
 * order.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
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

public abstract class BaseActivity extends Activity implements ResponseCallback {
    protected abstract void initView();

    /**
     * Set only by registerActions. onDestroy unregisters it only when it is non-null, so
     * activities that never call registerActions skip that step.
     */
    private ReceiveBroadCasts receiver;
    /**
     * Transition code read by finish: 0 plays none, 1 plays the left30_to_middle/middle_to_right
     * pair and 2 plays stationary/middle_to_bottom. Any other value keeps the platform default.
     */
    public int finishAnimation = 1;
    /**
     * Transition code read by startActivity, which handles values 0 to 4; startActivityForResult
     * ignores it.
     */
    public int startAnimation = 1;
    /**
     * Package-visible so ShowPopupAfterRunnable can show it. It is created in onCreate, so it is
     * null only before that point.
     */
    LoadingPopup popup;
    /**
     * Created lazily by showNetworkPrompt and then reused; package-visible so
     * DismissNetworkPromptListener can dismiss it.
     */
    PopupWindow networkPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplication()).registerActivity(this);
        setContentView(getLayoutId());
        popup = new LoadingPopup(this);
        // initView runs last, after the layout is set and the popup exists, so it can look up
        // views and call showPop.
        initView();
    }

    protected abstract int getLayoutId();

    public XmlRequestClient getApiClient() {
        return XmlRequestClient.getInstance(BaseActivity.this);
    }

    public ApiClient getDialogHelper() {
        return ApiClient.getInstance(BaseActivity.this);
    }

    /**
     * Builds one receiver for all given actions. With no actions the filter is empty, and the
     * receiver is registered but matches nothing.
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

    protected abstract void onBroadcastReceived(Intent intent);

    /**
     * Shows the loading popup anchored on view unless it is already up, so repeated calls do not
     * stack.
     */
    public void showPop(View view) {
        if (popup != null && !popup.isShowing()) {
            popup.show(view);
            Logger.log(getClass().getName(), "pop is show in showPop");
        }
    }

    /**
     * Defers the same show to a runnable posted on the view, for callers whose view may not yet be
     * attached to a window, such as code running from initView.
     */
    public void showPopAfter(View view) {
        view.post(new ShowPopupAfterRunnable(this, view));
    }

    /**
     * Does nothing when the popup is already hidden, so each error path can call it
     * unconditionally.
     */
    public void dismissPop() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            Logger.log(getClass().getName(), "pop is dismissPop");
        }
    }

    /**
     * The transition is applied right after super.startActivity, as overridePendingTransition
     * requires. Code 1 slides in from the right, 2 rises from the bottom over a stationary exit, 3
     * fades in and 4 swaps the fade pair; 0 or any unlisted value leaves the default.
     */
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
        } else if (startAnimation == 3) {// 渐入渐出
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } else if (startAnimation == 4) {// 渐出渐入
            overridePendingTransition(android.R.anim.fade_out,
                    android.R.anim.fade_in);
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
            overridePendingTransition(R.anim.stationary, R.anim.middle_to_bottom);
        }
    }

    /**
     * Always uses the right-to-middle slide, whatever startAnimation holds.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.right_to_middle,
                R.anim.middle_to_40left);
    }

    /**
     * Popups are dismissed before super.onDestroy so that no window stays attached to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        dismissPop();
        if (networkPrompt != null && networkPrompt.isShowing()) {
            networkPrompt.dismiss();
        }
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        ((MainApplication) getApplication()).unregisterActivity(this);
    }

    /**
     * Back dismisses the popup and finishes, which plays the finishAnimation transition, and the
     * event is still passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        if (pKeyCode == KeyEvent.KEYCODE_BACK) {
            dismissPop();
            finish();
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }

    /**
     * Acts only on responses carrying an M_ErrorInfo_1_0 object and leaves normal data to subclass
     * overrides. Example: {"M_ErrorInfo_1_0":{"Code":-10001}}, while the login screen is not
     * running, shows the toast, clears automatic login and the session key, calls onTerminate and
     * opens LoginActivity. Any other code, or a missing Code, only dismisses the popup.
     */
    @Override
    public void onSuccess(JSONObject pResult) {
        if (pResult.has("M_ErrorInfo_1_0")) {
            dismissPop();
            // Parsing errors, such as a Code that is not an integer, are swallowed; the popup has
            // already been dismissed by then.
            try {
                JSONObject errorObject = pResult
                        .getJSONObject("M_ErrorInfo_1_0");
                // -10001: the login has expired, go back to the login screen
                if (errorObject.has("Code")
                        && errorObject.getInt("Code") == -10001
                        && !((MainApplication) getApplication())
                        .isActivityRunning(LoginActivity.class)) {
                    Toast.makeText(BaseActivity.this, "已过期，请重新登录", Toast.LENGTH_SHORT).show();
                    Intent intentLogin = new Intent();
                    SharedPreferences preferences = BaseActivity.this
                            .getSharedPreferences("SyvatoApp", MODE_PRIVATE);
                    // commit writes synchronously, so the flag is stored before the login screen
                    // is started.
                    preferences.edit().putBoolean("automaticlogin", false).commit();
                    AppConstants.sessionKey = "";
                    ((MainApplication) getApplication()).onTerminate();
                    intentLogin.setClass(BaseActivity.this, LoginActivity.class);
                    startActivity(intentLogin);
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * The popup is dismissed first. Status code 0 then gets the full-screen network prompt, and
     * any other code gets a short toast.
     */
    @Override
    public void onFailure(int pStatusCode, Header[] headers,
                          byte[] pErrorResponse, Throwable pThrowable) {
        dismissPop();
        if (pStatusCode == 0) {
            showNetworkPrompt();
        } else {
            Toast.makeText(BaseActivity.this, "网络不通，请查看网络！", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Skipped while the activity is finishing, so no window is shown on a closing activity. The
     * window is built and shown once and then reused: later calls only reshow it when it is
     * hidden, anchoring on a freshly inflated view.
     */
    private void showNetworkPrompt() {
        if (!BaseActivity.this.isFinishing()) {
            View contentView = LayoutInflater.from(BaseActivity.this).inflate(
                    R.layout.popup_network_prompt, null, false);
            if (networkPrompt == null) {
                networkPrompt = new PopupWindow(contentView,
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                        false);
                TextView know = (TextView) contentView.findViewById(R.id.iknow);
                know.setOnClickListener(new DismissNetworkPromptListener(this));
                // A background drawable is set so that, together with the two flags below, outside
                // touches and the back key can dismiss the window.
                networkPrompt.setBackgroundDrawable(new BitmapDrawable());
                networkPrompt.setOutsideTouchable(true);
                networkPrompt.setFocusable(true);
                networkPrompt.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            } else {
                if (!networkPrompt.isShowing()) {
                    networkPrompt.showAtLocation(contentView, Gravity.CENTER, 0,
                            0);
                }
            }
        }
    }


}
