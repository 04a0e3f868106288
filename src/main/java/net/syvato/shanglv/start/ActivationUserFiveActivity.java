/*
 * Collects a surname, given name and national ID number, checks them, and posts an account
 * activation request of card type "NI" carrying the verification key handed over by the previous
 * screen. initView reads that key and wires the back and submit views to onClick. A valid submit
 * disables the button, shows the popup with showPopAfter and sends the request; the base class
 * then delivers the reply to onSuccess or onFailure. Every reply path closes the popup with
 * dismissPop. Every path except a successful reply makes submit clickable again.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppConstants;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StringUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.CardInfo;
import net.syvato.shanglv.rewriteviews.ClearEditText;
import net.syvato.shanglv.rewriteviews.OkDialog;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 介绍:身份证验证页面
 */
public class ActivationUserFiveActivity extends BaseActivity  implements View.OnClickListener{

    //返回按钮
    private RelativeLayout backLayout;

    //下一步
    private Button submitButton;

    //证件号输入框
    private ClearEditText cardIdInput;

    //姓
    private ClearEditText lastNameInput;

    //名
    private ClearEditText firstNameInput;

    //提示信息
    private TextView infoText;

    /**
     * Key read from the intent extra "VerificationCodeKey1" and sent back unchanged as the request
     * field of the same name.
     */
    private String verificationCode;



    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation_user_five;
    }

    @Override
    protected void initView() {
        // If the extra is absent this is null, and putting a null value into the org.json object
        // leaves the field out of the request.
        verificationCode=getIntent().getStringExtra("VerificationCodeKey1");

        backLayout= (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        submitButton= (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        cardIdInput= (ClearEditText) findViewById(R.id.cardid);

        lastNameInput= (ClearEditText) findViewById(R.id.lastname);

        firstNameInput= (ClearEditText) findViewById(R.id.firstname);

        infoText= (TextView) findViewById(R.id.infomation);

        // The service phone is wrapped in a red font tag and substituted into the format string,
        // then passed through Html.fromHtml so the tag is rendered rather than shown as text.
        String text= String.format(getText(R.string.active_infomation).toString(), "<font color='#da2128'>"+AppConstants.servicePhone+"</font>");
        infoText.setText(Html.fromHtml(text));
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // The button is disabled before sending so a second tap cannot send a duplicate
                // request while one is in flight.
                if(showNetworkPrompt()){
                    submitButton.setClickable(false);
                    submitCardInfo();
                }
                break;
        }
    }


    /**
     * Runs the checks in a fixed order: surname empty, given name empty, ID empty, ID format, then
     * both name formats. The first failing check shows its message and returns false, so one tap
     * shows at most one message. Every message is anchored to lastNameInput, whichever field
     * failed.
     */
    private boolean showNetworkPrompt() {

        ToastPopup toast = new ToastPopup(this);

        if(StringUtils.isEmpty(lastNameInput.getText().toString())){
            toast.setMessageRes(R.string.placse_input_surname);
            toast.show(lastNameInput);
            return false;
        }

        if(StringUtils.isEmpty(firstNameInput.getText().toString())){
            toast.setMessageRes(R.string.placse_input_name);
            toast.show(lastNameInput);
            return false;
        }

        if (StringUtils.isEmpty(cardIdInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_idcard);
            toast.show(lastNameInput);
            return false;
        }

        if(!PriceFormatter.isIdCard(cardIdInput.getText().toString())){
            toast.setMessageRes(R.string.idcard_error);
            toast.show(lastNameInput);
            return false;
        }

        if (!PriceFormatter.isValidName(lastNameInput.getText().toString()) ||
                !PriceFormatter.isValidName(firstNameInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_correct_information);
            toast.show(lastNameInput);
            return false;
        }
        return true;
    }


    /**
     * The CardInfo only holds the values on their way into the JSON. Type, country and visa
     * country are fixed here, and only the three typed fields vary. If building or sending throws,
     * the popup is closed and the error is logged.
     */
    private void submitCardInfo(){
        try {

            showPopAfter(backLayout);

            CardInfo cardInfo=new CardInfo();

            cardInfo.setCardType("NI");

            cardInfo.setCardID(cardIdInput.getText().toString());

            cardInfo.setCardLastName(lastNameInput.getText().toString());

            cardInfo.setCardFirstName(firstNameInput.getText().toString());

            cardInfo.setCountry("中国");

            cardInfo.setVisaCountry("中国");

            JSONObject params = new JSONObject();
            // Same root node as the passport screen; the two requests differ in CardType and in
            // where Country and VisaCountry come from.
            params.put("xmlrootnode", "M_ActivationAccount4_1_0");
            params.put("MacCode", AppConstants.deviceSerial);
            params.put("Source", "Android");
            params.put("InitialKey", AppConstants.sessionId);
            params.put("CardType", cardInfo.getCardType());
            params.put("CardID", cardInfo.getCardID());
            params.put("CardLastName", cardInfo.getCardLastName());
            params.put("CardFirstName", cardInfo.getCardFirstName());
            params.put("Country", cardInfo.getCountry());
            params.put("VisaCountry", cardInfo.getVisaCountry());
            params.put("VerificationCodeKey1", verificationCode);

            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
            dismissPop();
            Logger.error(getClass().getName(), e.toString());
        }
    }

    /**
     * A reply with a UserName field counts as success; any other reply is read as an error object.
     * If M_ErrorInfo_1_0 or its Content is missing, getJSONObject or getString throws into the
     * catch. Submit has already been re-enabled by then, so the user can retry.
     */
    @Override
    public void onSuccess(JSONObject json) {
        try {
            if (json.has("UserName")) {

                OkDialog dialog=new OkDialog(this);
                dialog.setMessage("验证成功");
                dialog.show(backLayout);
                // The callback is attached after show, and it receives this activity.
                dialog.setCallback(new ActivationUserFiveListener(this));
            }else {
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
        // Submit is re-enabled before the base class handles the failure.
        submitButton.setClickable(true);
        super.onFailure(i, headers, bytes, throwable);
    }
}
