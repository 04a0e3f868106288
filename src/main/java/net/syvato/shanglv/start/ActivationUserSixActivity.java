/*
 * Passport variant of the identity check. It collects passport number, surname, given name,
 * nationality and issuing country, checks them, and posts M_ActivationAccount4_1_0 with card type
 * "FOID" and the verification key from the intent. onClick runs the checks, disables submit and
 * sends the request. The base class then calls onSuccess or onFailure. A reply with UserName shows
 * a short toast and finishes this screen; any other reply shows the server's error text and
 * re-enables submit.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppConstants;
import app.util.Logger;
import app.util.PriceFormatter;
import app.util.StringUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.CardInfo;
import net.syvato.shanglv.rewriteviews.ClearEditText;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import org.json.JSONObject;

public class ActivationUserSixActivity extends   BaseActivity implements View.OnClickListener{

    //返回按钮
    private RelativeLayout backLayout;

    //下一步
    private Button submitButton;

    //护照号输入框
    private ClearEditText passportInput;

    //姓输入框
    private ClearEditText surnameInput;

    //名输入框
    private ClearEditText nameInput;

    //国籍
    private ClearEditText nationalityInput;

    //发证国
    private ClearEditText issuedInput;

    //提示信息
    private TextView infoText;

    /**
     * Read from the extra "VerificationCodeKey1" and returned unchanged in the request; if absent,
     * the field is left out of the JSON.
     */
    private String verificationCode;


    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation_user_six;
    }

    @Override
    protected void initView() {
        verificationCode=getIntent().getStringExtra("VerificationCodeKey1");
        backLayout= (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        submitButton= (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        passportInput= (ClearEditText) findViewById(R.id.cardid);

        surnameInput= (ClearEditText) findViewById(R.id.lastname);

        nameInput= (ClearEditText) findViewById(R.id.firstname);

        nationalityInput= (ClearEditText) findViewById(R.id.country);

        issuedInput= (ClearEditText) findViewById(R.id.visacountry);

        infoText= (TextView) findViewById(R.id.infomation);

        // Same red-highlighted service phone notice as the other activation screens, rendered as
        // HTML.
        String text= String.format(getText(R.string.active_infomation).toString(),"<font color='#da2128'>"+ AppConstants.servicePhone+"</font>");
        infoText.setText(Html.fromHtml(text));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Submit is disabled only after the checks pass, so a rejected form leaves it
                // usable.
                if(showNetworkPrompt()){
                    submitButton.setClickable(false);
                    submitCardInfo();
                }
                break;
        }
    }


    /**
     * Checks empty passport, surname, given name, nationality and issuing country in that order,
     * then the format of both names. The first failure shows its message anchored to surnameInput
     * and returns false. Nationality and issuing country are only checked for being non-empty,
     * with no format check.
     */
    private boolean showNetworkPrompt() {

        ToastPopup toast = new ToastPopup(this);

        if (StringUtils.isEmpty(passportInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_passport_number);
            toast.show(surnameInput);
            return false;
        }

        if (StringUtils.isEmpty(surnameInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_passport_surname);
            toast.show(surnameInput);
            return false;
        }

        if (StringUtils.isEmpty(nameInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_passport_name);
            toast.show(surnameInput);
            return false;
        }

        if (StringUtils.isEmpty(nationalityInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_nationality);
            toast.show(surnameInput);
            return false;
        }

        if (StringUtils.isEmpty(issuedInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_issued);
            toast.show(surnameInput);
            return false;
        }

        if (!PriceFormatter.isValidName(surnameInput.getText().toString()) ||
                !PriceFormatter.isValidName(nameInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_correct_information);
            toast.show(surnameInput);
            return false;
        }
        return  true;
    }


    /**
     * Unlike the ID-card screen, country and visa country come from user input, and CardType is
     * "FOID". Any exception while building or sending closes the popup and is logged.
     */
    private void submitCardInfo(){

        try {
            showPopAfter(backLayout);
            CardInfo cardInfo=new CardInfo();
            cardInfo.setCardType("FOID");
            cardInfo.setCardID(passportInput.getText().toString());
            cardInfo.setCardLastName(surnameInput.getText().toString());
            cardInfo.setCardFirstName(nameInput.getText().toString());
            cardInfo.setCountry(nationalityInput.getText().toString());
            cardInfo.setVisaCountry(issuedInput.getText().toString());

            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_ActivationAccount4_1_0");
            params.put("Source", "Android");
            params.put("MacCode", AppConstants.deviceSerial);
            params.put("InitialKey", AppConstants.sessionId);
            params.put("CardType", cardInfo.getCardType());
            params.put("CardID", cardInfo.getCardID());
            params.put("CardLastName", cardInfo.getCardLastName());
            params.put("CardFirstName", cardInfo.getCardFirstName());
            params.put("Country", cardInfo.getCountry());
            params.put("VisaCountry", cardInfo.getVisaCountry());
            // Sent under the same field name the key arrived with.
            params.put("VerificationCodeKey1",verificationCode);

            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
            dismissPop();
            Logger.error(this.getClass().getName(), e.toString());
        }
    }


    /**
     * UserName in the reply means success. Otherwise M_ErrorInfo_1_0.Content is shown. If that
     * object is missing, the catch closes the popup, and submit has already been re-enabled.
     */
    @Override
    public void onSuccess(JSONObject json) {
        try {
            if (json.has("UserName")) {
                Toast.makeText(this, getString(R.string.authentication_successful),Toast.LENGTH_SHORT).show();
                // Finishes right after the toast, so the message stays visible over whichever
                // screen comes back.
                finish();
            } else {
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
    public void onFailure(int i, org.apache.http.Header[] headers, byte[] bytes, Throwable throwable) {
        // Submit is re-enabled before the base class handles the failure.
        submitButton.setClickable(true);
        super.onFailure(i, headers, bytes, throwable);
    }
}
