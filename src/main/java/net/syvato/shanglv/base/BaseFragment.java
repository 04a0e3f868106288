/*
 * Base for fragments hosted by BaseActivity. onCreateView inflates the subclass layout without
 * attaching it and passes it to initViews. Network results arrive through the ResponseCallback
 * methods, which reach the host activity to dismiss its loading popup and handle login expiry the
 * way BaseActivity does. Starting another activity from the fragment always plays the
 * right-to-middle slide on the host.
 */
package net.syvato.shanglv.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.util.AppConstants;
import app.util.ResponseCallback;
import app.util.XmlRequestClient;

import net.syvato.shanglv.R;
import net.syvato.shanglv.start.LoginActivity;
import net.syvato.shanglv.start.MainApplication;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements ResponseCallback {

    protected abstract void initViews(View paramView);

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater,
                             ViewGroup paramViewGroup, Bundle paramBundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = paramLayoutInflater.inflate(getLayoutId(), paramViewGroup,
                false);
        initViews(view);
        return view;
    }

    @Override
    public void startActivity(Intent intent) {
        // getActivity is used without a null check, so both start methods must only be called
        // while the fragment is attached.
        super.startActivity(intent);
        getActivity()
                .overridePendingTransition(R.anim.right_to_middle,
                        R.anim.middle_to_40left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity()
                .overridePendingTransition(R.anim.right_to_middle,
                        R.anim.middle_to_40left);
    }

    public XmlRequestClient getApiClient() {
        return XmlRequestClient.getInstance(getActivity());
    }

    /**
     * The host is cast to BaseActivity, so a fragment inside any other activity type throws
     * ClassCastException here, and a detached fragment (null activity) skips all handling. The
     * final startActivity is this fragment's override, so the slide transition applies. Unlike in
     * the activity, a JSONException is printed.
     */
    @Override
    public void onSuccess(JSONObject pResult) {
        if (pResult.has("M_ErrorInfo_1_0")) {
            try {
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    activity.dismissPop();
                    JSONObject errorObject = pResult
                            .getJSONObject("M_ErrorInfo_1_0");
                    // -10001: the login has expired, go back to the login screen
                    if (errorObject.has("Code")
                            && errorObject.getInt("Code") == -10001
                            && !((MainApplication) activity.getApplication())
                            .isActivityRunning(LoginActivity.class)) {
                        Toast.makeText(activity, "已过期，请重新登录", Toast.LENGTH_SHORT)
                                .show();
                        Intent intentLogin = new Intent();
                        SharedPreferences preferences = activity
                                .getSharedPreferences("SyvatoApp",
                                        Activity.MODE_PRIVATE);
                        preferences.edit()
                                .putBoolean("automaticlogin", false)
                                .commit();
                        AppConstants.sessionKey = "";
                        ((MainApplication) activity.getApplication())
                                .onTerminate();
                        intentLogin.setClass(activity, LoginActivity.class);
                        startActivity(intentLogin);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always shows a toast, even for status code 0, because the network prompt sits in a private
     * BaseActivity method. The same BaseActivity cast rule applies.
     */
    @Override
    public void onFailure(int pStatusCode, Header[] headers,
                          byte[] pErrorResponse, Throwable pThrowable) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.dismissPop();
            Toast.makeText(getActivity(), "网络不通，请查看网络！", Toast.LENGTH_SHORT).show();
        }
    }
}
