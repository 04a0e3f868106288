/*
 * First activation step. It takes a real name and a mobile number, checks them, and posts
 * M_ActivationAccount1_1_0. A reply carrying VerificationCodeKey opens ActivationUserTwoActivity
 * with the name, phone and key. Clicks go to the separate listener objects ActivationOneCloseClick
 * and ActivationOneNextClick, which are given this activity. showNetworkPrompt and submitRequest
 * are package-private, so those classes can reach them. Replies arrive through the base class in
 * onSuccess or onFailure.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppConstants;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StringUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.rewriteviews.ClearEditText;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 用户激活第一步界面
 */

public class ActivationUserOneActivity extends BaseActivity {

    //返回按钮
    private RelativeLayout backLayout;

    //标题栏中间的文字
    private TextView titleText;

    //用户名输入框
    private ClearEditText usernameInput;

    //手机号输入框
    private ClearEditText phoneInput;

    //提示信息控件
    private TextView infoText;

    //下一步按钮控件
    Button submitButton;


    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation_user_one;
    }

    @Override
    protected void initView() {

        backLayout = (RelativeLayout) findViewById(R.id.title_left);
        // The back view is handled by a listener object holding this activity, not by the activity
        // itself.
        backLayout.setOnClickListener(new ActivationOneCloseClick(this));

        titleText = (TextView) findViewById(R.id.title_middle);
        titleText.setText(getString(R.string.verify_infomation));

        usernameInput = (ClearEditText) findViewById(R.id.username);
        phoneInput = (ClearEditText) findViewById(R.id.mobile_phone);
        submitButton= (Button) findViewById(R.id.submit);

        // The next-step listener likewise receives this activity.
        submitButton.setOnClickListener(new ActivationOneNextClick(this));

        infoText = (TextView) findViewById(R.id.infomation);
        // The service phone is inserted into the format string inside a red font tag and rendered
        // as HTML.
        String text = String.format(getText(R.string.active_infomation).toString(), "<font color='#da2128'>" + AppConstants.servicePhone + "</font>");
        infoText.setText(Html.fromHtml(text));
    }


    /**
     * The name is trimmed before the empty check, so a name of only spaces is rejected. The phone
     * is passed untrimmed to isMobileNumber. The first failure shows its message anchored to
     * backLayout and returns false.
     */
    final boolean showNetworkPrompt(){

        if(StringUtils.isEmpty(usernameInput.getText().toString().trim())) {
            ToastPopup toast = new ToastPopup(this);
            toast.setMessage("请输入用户名");
            toast.show(backLayout);
            return false;
        }

        if(!PriceFormatter.isMobileNumber(phoneInput.getText().toString())){
            ToastPopup toast = new ToastPopup(this);
            toast.setMessageRes(R.string.phone_number_format_is_not_correct);
            toast.show(backLayout);
            return false;
        }
        return true;
    }


    /***
     * 激活用户第一步提交
     */
    final void submitRequest(){
        // The popup is shown before the request is built. Any exception while building or sending
        // closes it and is logged.
        try {
            showPopAfter(backLayout);
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_ActivationAccount1_1_0");
            params.put("MacCode", AppConstants.deviceSerial);
            params.put("Source", "Android");
            params.put("InitialKey", AppConstants.sessionId);
            params.put("TrueName", usernameInput.getText().toString());
            params.put("UserMobile", phoneInput.getText().toString());
            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
            dismissPop();
            Logger.error(this.getClass().getName(), e.toString());
        }
    }

    /**
     * Three outcomes are possible. A key means the app moves to step two. An M_ErrorInfo_1_0
     * object shows its Content and makes submit clickable again. A reply with neither only closes
     * the popup.
     */
    @Override
    public void onSuccess(JSONObject json) {
        try {
            if(json.has("VerificationCodeKey")){
                String verificationCodeKey=json.getString("VerificationCodeKey");//验证秘钥
                Intent intent=new Intent(this,ActivationUserTwoActivity.class);
                intent.putExtra("userName",usernameInput.getText().toString());
                intent.putExtra("mobilePhone", phoneInput.getText().toString());
                // Stored under "VerificationCodeKey", while the later screens pass their key as
                // "VerificationCodeKey1".
                intent.putExtra("VerificationCodeKey",verificationCodeKey);
                startActivity(intent);
                // This screen is finished so back does not return to it.
                finish();
            } else if (json.has("M_ErrorInfo_1_0")){
                submitButton.setClickable(true);
                String content=json.getJSONObject("M_ErrorInfo_1_0").getString("Content");
                ToastPopup toastPopup=new ToastPopup(this);
                toastPopup.setMessage(content);
                toastPopup.show(backLayout);
            }
            dismissPop();
        } catch (Exception e) {
            dismissPop();
            Logger.error(this.getClass().getName(), e.toString());
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // Submit is made clickable again before the base class handles the failure.
        submitButton.setClickable(true);
        super.onFailure(i, headers, bytes, throwable);
    }
}
