/*
 * Shows one of three check-in texts (protocol, notice or risk), chosen by the integer "type"
 * intent extra. initView reads that extra, binds the views and then fills the title and body, and
 * the left title button closes the screen.
 */
package net.syvato.shanglv.main.airtickets.checkin;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

public class CheckInPromptActivity extends BaseActivity {

    private RelativeLayout  titleLeftLayout;            //关闭按钮
    private TextView        titleMiddleText;            //标题
    /**
     * Read once in initView. It is 0 when the extra is absent, so the protocol text is the
     * default.
     */
    private int             promptType;                 //提示类型（0.值机协议，1.值机须知，2.值机风险）
    private TextView        promptText;                 //提示信息

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkin_prompt;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        titleLeftLayout = (RelativeLayout)findViewById(R.id.title_left);
        // The listener holds this activity and finishes it on click.
        titleLeftLayout.setOnClickListener(new CloseActivityListener(this));
        promptType = getIntent().getIntExtra("type", 0);
        titleMiddleText = (TextView)findViewById(R.id.title_middle);
        promptText = (TextView)findViewById(R.id.prompt_text);
        // This call must come after promptType and both TextViews are assigned, because it reads
        // all three.
        showNetworkPrompt();
    }

    /**
     * 显示提示信息
     */
    public void showNetworkPrompt() {
        // A value outside 0 to 2 goes to default, leaving the title and body as the layout defines
        // them.
        switch (promptType) {
            case 0:
                titleMiddleText.setText(getText(R.string.check_in_protocol));
                promptText.setText(getText(R.string.check_in_protocol_text));
                break;
            case 1:
                titleMiddleText.setText(getText(R.string.check_in_notice));
                promptText.setText(getText(R.string.check_in_notice_text));
                break;
            case 2:
                titleMiddleText.setText(getText(R.string.check_in_risk));
                promptText.setText(getText(R.string.check_in_risk_text));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }
}
