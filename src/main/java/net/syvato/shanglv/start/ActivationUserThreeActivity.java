/*
 * Account setup step of activation. It shows the name passed in, loads the customer's cost-center
 * list from the server at start, and lets the user pick gender and cost center from ListPopup
 * selectors. The user also enters a login account and the password twice. A valid submit posts
 * M_ActivationAccount3_1_0 with the encoded password, deptId and verification key. Both the
 * startup request and the submit share onSuccess, which tells them apart by the DeptInfo and
 * UserName fields. Any reply without UserName, including the department reply, goes down the error
 * branch that reads M_ErrorInfo_1_0.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConstants;
import app.util.Logger;
import app.util.PasswordEncoder;
import app.util.StringUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.DeptInfo;
import net.syvato.shanglv.rewriteviews.ClearEditText;
import net.syvato.shanglv.rewriteviews.ListPopup;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 介绍:用户激活第三步
 */
public class ActivationUserThreeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView usernameText;
    private ClearEditText loginAccountInput;
    private ClearEditText passwordInput;
    private ClearEditText confirmPasswordInput;
    TextView costCenterText;
    TextView genderText;
    private String userName;
    private String verificationCode;
    ListPopup genderSelector;
    ListPopup costCenterSelector;
    /**
     * Gender labels loaded from R.array.gender and used as the gender selector's items.
     */
    String[] genders;
    /**
     * Sent as DeptID on submit; package-private, as are the selectors and their texts.
     */
    String deptId;
    private Button submitButton;
    private RelativeLayout genderLayout;
    private RelativeLayout costCenterLayout;
    /**
     * Toggle flags: true means the next tap opens the selector, false means it hides it. Both
     * start true.
     */
    boolean genderOpen = true;
    boolean costCenterOpen = true;
    /**
     * Parallel lists filled together in onSuccess, so deptNames index i is the name of deptInfos
     * index i.
     */
    List<String> deptNames = new ArrayList<String>();
    List<DeptInfo> deptInfos = new ArrayList<DeptInfo>();

    /**
     * Submit is made clickable again before the base class handles the failure, so the user can
     * retry.
     */
    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        submitButton.setClickable(true);
        super.onFailure(i, headers, bytes, throwable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation_user_three;
    }


    @Override
    protected void initView() {
        genders = getResources().getStringArray(R.array.gender);
        userName = getIntent().getStringExtra("userName");
        genderLayout = (RelativeLayout) findViewById(R.id.layout_sex);
        costCenterLayout = (RelativeLayout) findViewById(R.id.layout_costcenter);
        // Key from the previous step, forwarded both in the submit request and to
        // ActivationUserFourActivity.
        verificationCode=getIntent().getStringExtra("VerificationCodeKey1");

        backLayout = (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(new ActivationThreeCloseClick(this));

        usernameText = (TextView) findViewById(R.id.username);
        usernameText.setText(userName);

        loginAccountInput = (ClearEditText) findViewById(R.id.useraccount);
        passwordInput = (ClearEditText) findViewById(R.id.userpassword);
        confirmPasswordInput = (ClearEditText) findViewById(R.id.userpassword2);
        costCenterText = (TextView) findViewById(R.id.costcenter);
        costCenterLayout.setOnClickListener(this);
        genderText = (TextView) findViewById(R.id.sex);
        genderLayout.setOnClickListener(this);

        // The gender selector gets its fixed items here. The dismiss callback and item listener
        // receive this activity.
        genderSelector = new ListPopup(this);
        genderSelector.addItemArray(genders);
        genderSelector.setDismissCallback(new ActivationThreeFlagListener(this));
        genderSelector.setOnItemClickListener(new ActivationThreeItemClick(this));

        // The cost-center selector starts with no items; they are added when the department reply
        // arrives.
        costCenterSelector = new ListPopup(this);
        costCenterSelector.setDismissCallback(new ActivationThreeDeptFlagListener(this));
        costCenterSelector.setOnItemClickListener(new ActivationThreeDeptItemClick(this));

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        // Sent at startup so the cost-center list can be filled before the user opens the
        // selector.
        requestDeptInfo();

    }


    /***
     * 控制成本中心选择控件
     */
    private void showNetworkPrompt() {
        // Replaces the selector's items with the current deptNames before anchoring it under
        // costCenterText. If the reply has not arrived yet, this list is empty.
        costCenterSelector.setItems(deptNames);
        costCenterSelector.show(costCenterText);
    }


    /***
     * 请求成本中心数据
     */
    private void requestDeptInfo() {

        try {
            // The popup is shown before the request is built, and any exception while building or
            // sending closes it and is logged.
            showPopAfter(backLayout);
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_GetCusDeptInfo_1_0");
            params.put("MacCode", AppConstants.deviceSerial);
            params.put("Source", "Android");
            params.put("CustomerCode", AppConstants.customerCode);
            params.put("InitialKey", AppConstants.sessionId);
            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
            dismissPop();
            Logger.error(this.getClass().getName(), e.toString());
        }

    }

    /***
     * 请求数据处理方法
     */
    @Override
    public void onSuccess(JSONObject json) {
        // Each DeptInfo entry must carry DeptID, DeptCode, DeptName and PCode. A missing one makes
        // getString throw into the catch, leaving only the entries parsed so far. The lists are
        // appended and never cleared, so a reply with three departments adds three entries at
        // indices 0 to 2 after any earlier ones.
        try {
            if (json.has("DeptInfo")) {
                JSONArray jsonArray = json.getJSONArray("DeptInfo");
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject articleObject = jsonArray.getJSONObject(j);
                    DeptInfo deptInfo = new DeptInfo();
                    deptInfo.setDeptID(articleObject.getString("DeptID"));
                    deptInfo.setDeptCode(articleObject.getString("DeptCode"));
                    deptInfo.setDeptName(articleObject.getString("DeptName"));
                    deptInfo.setPCode(articleObject.getString("PCode"));
                    deptInfos.add(deptInfo);
                    deptNames.add(deptInfo.getDeptName());
                }

                costCenterSelector.addItems(deptNames);
            }

            // UserName marks a successful submit, which moves on to the identity step with the key
            // and closes this screen.
            if (json.has("UserName")) {
                Intent intent = new Intent(this, ActivationUserFourActivity.class);
                intent.putExtra("VerificationCodeKey1", verificationCode);
                startActivity(intent);
                finish();
            } else {
                // Reached by every reply without UserName. If that reply lacks M_ErrorInfo_1_0,
                // getJSONObject throws and the catch still closes the popup.
                submitButton.setClickable(true);
                String content = json.getJSONObject("M_ErrorInfo_1_0").getString("Content");
                ToastPopup toastPopup = new ToastPopup(this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (validateInput()) {
                    // Submit is disabled only once validation passes, and it is re-enabled on
                    // failure or on an error reply.
                    submitButton.setClickable(false);
                    submitRegistration();
                }
                break;
            case R.id.layout_costcenter:
                toggleCostCenterSelector();
                break;
            case R.id.layout_sex:
                toggleGenderSelector();
                break;
        }
    }

    /**
     * The flag flips on every tap. From the start state, tap one shows the selector (flag becomes
     * false) and tap two hides it (flag becomes true).
     */
    private void toggleGenderSelector() {
        if (genderOpen) {
            genderSelector.show(genderText);
        } else {
            genderSelector.hide();
        }
        genderOpen = !genderOpen;
    }

    /**
     * Same toggle as gender, but opening goes through showNetworkPrompt so the items are refreshed
     * from deptNames first.
     */
    private void toggleCostCenterSelector() {
        if (costCenterOpen) {
            showNetworkPrompt();
        } else {
            costCenterSelector.hide();
        }
        costCenterOpen = !costCenterOpen;
    }

    /**
     * Checks run in order, and the first failure shows its message anchored to loginAccountInput
     * and returns false. Cost center and gender are checked through their TextViews, so a choice
     * counts only once its text is non-empty.
     */
    private boolean validateInput() {
        ToastPopup toast = new ToastPopup(this);

        if (StringUtils.isEmpty(loginAccountInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_login_account);
            toast.show(loginAccountInput);
            return false;
        }

        if (StringUtils.isEmpty(passwordInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_login_password);
            toast.show(loginAccountInput);
            return false;
        }

        // The minimum is six characters: "12345" is rejected and "123456" passes. No upper bound
        // is checked here.
        if (passwordInput.getText().toString().length() < 6) {
            toast.setMessageRes(R.string.placse_input_six_twenty);
            toast.show(loginAccountInput);
            return false;
        }

        if (StringUtils.isEmpty(confirmPasswordInput.getText().toString())) {
            toast.setMessageRes(R.string.placse_input_login_password_two);
            toast.show(loginAccountInput);
            return false;
        }

        // Compared exactly, without trimming, so a trailing space makes the two entries differ.
        if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            toast.setMessageRes(R.string.pwd_not_to_newpwd);
            toast.show(loginAccountInput);
            return false;
        }

        if (StringUtils.isEmpty(costCenterText.getText().toString())) {
            toast.setMessageRes(R.string.placse_choose_costcenter);
            toast.show(loginAccountInput);
            return false;
        }

        if (StringUtils.isEmpty(genderText.getText().toString())) {
            toast.setMessageRes(R.string.placse_choose_gender);
            toast.show(loginAccountInput);
            return false;
        }

        return true;
    }

    /***
     * 提交激活用户注册
     */
    private void submitRegistration() {
        // The password is sent only after PasswordEncoder.encode, and the account name is sent as
        // typed. Any exception while building or sending closes the popup and is logged.
        try {
            showPopAfter(backLayout);
            JSONObject params = new JSONObject();
            params.put("xmlrootnode", "M_ActivationAccount3_1_0");
            params.put("MacCode", AppConstants.deviceSerial);
            params.put("Source", "Android");
            params.put("InitialKey", AppConstants.sessionId);
            params.put("UserName", loginAccountInput.getText().toString());//注册账号
            params.put("NewPassWord", PasswordEncoder.encode(passwordInput.getText().toString()));//注册密码
            params.put("DeptID", deptId);//成本中心
            params.put("VerificationCodeKey1", verificationCode);
            getApiClient().sendRequest(this, params);
        } catch (Exception e) {
            dismissPop();
            Logger.error(this.getClass().getName(), e.toString());
        }

    }



    @Override
    protected void onBroadcastReceived(Intent intent) {

    }
}
