/*
 * Lets the user choose how to verify identity. The identity choice opens
 * ActivationUserFiveActivity and the visa choice opens ActivationUserSixActivity, each receiving
 * the verification key this screen was started with. Submit goes straight to LoginActivity without
 * the key. Every navigating branch finishes this screen, so it does not remain behind the next
 * one.
 */
package net.syvato.shanglv.start;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

/**
 * Only this activity is registered as the click listener, so all four views are dispatched by id
 * in onClick.
 */
public class ActivationUserFourActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private LinearLayout identityLayout;
    private LinearLayout visaLayout;
    private Button submitButton;
    /**
     * Passed through unchanged under the same extra name "VerificationCodeKey1".
     */
    private  String verificationCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation_user_four;
    }

    @Override
    protected void initView() {
       verificationCode=getIntent().getStringExtra("VerificationCodeKey1");
        backLayout= (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        identityLayout= (LinearLayout) findViewById(R.id.li_identity);
        identityLayout.setOnClickListener(this);

        visaLayout= (LinearLayout) findViewById(R.id.li_visa);
        visaLayout.setOnClickListener(this);

        submitButton= (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    public void onClick(View v) {

        // Only set in the branches that start another screen; back just finishes.
        Intent intent = null;
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.li_identity:
                intent = new Intent(this, ActivationUserFiveActivity.class);
                intent.putExtra("VerificationCodeKey1", verificationCode);
                startActivity(intent);
                finish();
                break;
            case R.id.li_visa:
                intent = new Intent(this, ActivationUserSixActivity.class);
                intent.putExtra("VerificationCodeKey1", verificationCode);
                startActivity(intent);
                finish();
                break;
            case R.id.submit:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
