/*
 * "My" tab: shows the current user's name and avatar, three order counters and a score, and opens
 * the matching screens on click. initViews binds the views, takes the user from
 * UserSession.currentUser and draws it. Every onResume starts a new thread running
 * refreshRunnable. Replies arrive in onSuccess, which stores the parsed data in fields and posts a
 * message with what 1 (user), 2 (order status) or 3 (score) to messageHandler, whose callback is
 * built with this fragment.
 */
package net.syvato.shanglv.main.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import app.util.UserSession;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.base.BaseFragment;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.my.AboutJintaiActivity;
import net.syvato.shanglv.main.my.BasicInformation;
import net.syvato.shanglv.main.my.CommonlyUsedAddressActivity;
import net.syvato.shanglv.main.my.CommonlyUsedPassengerActivity;
import net.syvato.shanglv.main.my.SettingActivity;
import net.syvato.shanglv.main.my.order.AllOrderNewActivity;
import net.syvato.shanglv.main.my.order.NotTravelActivity;
import net.syvato.shanglv.main.my.order.WaitApprovalActivity;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyFragment extends BaseFragment implements View.OnClickListener, app.util.ResponseCallback {

    /**
     * KEY_ORDER_STATUS and KEY_ORDER_CNT are used as extra names in onClick; the "user" and
     * "headimg" extras there are written as literals, so changing KEY_USER or KEY_HEAD_IMG does
     * not change them.
     */
    public static final String KEY_ORDER_STATUS = "orderStatus";
    public static final String KEY_ORDER_CNT = "orderCnt";
    public static final String KEY_USER = "user";
    public static final String KEY_HEAD_IMG = "headimg";

    /**
     * onClick passes notTravelCount and pendingCount under KEY_ORDER_CNT as they stand, so a
     * screen opened before they are set receives null.
     */
    String orderCount;
    String notTravelCount;
    String pendingCount;
    /**
     * Holds the last OrderStatus array; it is replaced on each such reply before message 2 is
     * posted.
     */
    JSONArray orderStatusArray = null;

    /**
     * Handler(Callback) binds to the Looper of the thread that creates the fragment, so messages
     * posted from onSuccess are handled there. That is the main thread when MainActivity creates
     * this fragment in switchTab.
     */
    private Handler messageHandler = new Handler(new StatusCountHandler(this));

    /**
     * Avatar snapshot taken when the avatar or the name row is clicked, and passed as the headimg
     * extra.
     */
    Bitmap headBitmap = null;
    /**
     * One runnable is reused by every onResume; each resume starts a fresh thread with it, so two
     * resumes in quick succession can run it at the same time.
     */
    Runnable refreshRunnable = new RefreshOrderAndScoreRunnable(this);


    private TextView allOrdersText;//全部订单
    TextView waitingPaymentText;//待支付
    TextView notTravelText;//待出行
    TextView examText;//审批
    private TextView nameText;
    //订单的数量
    Button examNumButton;
    Button waitingPaymentNumButton;
    Button notTravelNumButton;

    TextView totalScoreText;

    //待审批布局
    private LinearLayout pendingLayout;
    //待支付布局
    private LinearLayout waitingPaymentLayout;
    //待出行布局
    private LinearLayout notTravelLayout;
    //常用乘客布局
    private LinearLayout commonPassengersLayout;
    //常用地址布局
    private LinearLayout commonAddressLayout;
    //设置布局
    private LinearLayout settingLayout;
    //关于布局
    private LinearLayout aboutLayout;
    //头像
    private ImageView headPortraitView;
    //头像、用户名的布局
    private LinearLayout headNameLayout;

    /**
     * Starts as UserSession.currentUser and is replaced by a new object when a reply carries
     * UserInfo; onClick always serialises whichever one is current, null included.
     */
    private UserInfo userInfo = null;

    String scoreTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews(View references) {

        //头像
        headPortraitView = (ImageView) references.findViewById(R.id.head_portrait);
        headPortraitView.setOnClickListener(this);

        headNameLayout = (LinearLayout) references.findViewById(R.id.layout_head_name);
        headNameLayout.setOnClickListener(this);

        //全部订单
        allOrdersText = (TextView) references.findViewById(R.id.all_orders);
        //待支付
        waitingPaymentText = (TextView) references.findViewById(R.id.waiting_for_payment);
        //待出行
        notTravelText = (TextView) references.findViewById(R.id.not_to_travel);
        //审批
        examText = (TextView) references.findViewById(R.id.exam);

        //审批
        examNumButton = (Button) references.findViewById(R.id.examNum);
        //待支付
        waitingPaymentNumButton = (Button) references.findViewById(R.id.waiting_for_payment_num);
        //待出行
        notTravelNumButton = (Button) references.findViewById(R.id.not_to_travel_num);

        //审批
        pendingLayout = (LinearLayout) references.findViewById(R.id.pending);
        //待支付
        waitingPaymentLayout = (LinearLayout) references.findViewById(R.id.waiting_for_payment_layout);
        //待出行
        notTravelLayout = (LinearLayout) references.findViewById(R.id.not_to_travel_layout);

        //常用乘客
        commonPassengersLayout = (LinearLayout) references.findViewById(R.id.commonly_used_passengers);
        //常用地址
        commonAddressLayout = (LinearLayout) references.findViewById(R.id.commonly_used_address);
        //设置
        settingLayout = (LinearLayout) references.findViewById(R.id.setting);
        //关于
        aboutLayout = (LinearLayout) references.findViewById(R.id.about_jintai);

        //绑定监听
        allOrdersText.setOnClickListener(this);
        pendingLayout.setOnClickListener(this);
        waitingPaymentLayout.setOnClickListener(this);
        notTravelLayout.setOnClickListener(this);
        commonPassengersLayout.setOnClickListener(this);
        commonAddressLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);

        nameText = (TextView) references.findViewById(R.id.name);

        totalScoreText = (TextView) references.findViewById(R.id.tv_totalscore);

        userInfo = UserSession.currentUser;


        // Measuring with UNSPECIFIED specs before layout gives headPortraitView a measured width,
        // which refreshUserInfo passes to ImageLoader; without a measure pass, getMeasuredWidth
        // returns 0.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        headPortraitView.measure(width, height);

        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        new Thread(refreshRunnable).start();
    }

    /**
     * Does nothing when userInfo is null; a null or empty HeadImg updates only the name and leaves
     * the current avatar. pic_touxiang and the measured width are passed to the loader along with
     * the image address.
     */
    final void refreshUserInfo() {
        if (userInfo != null) {
            nameText.setText(userInfo.getTrueName());
            String headImg = userInfo.getHeadImg();
            if (headImg != null && headImg.length() > 0) {
                ImageLoader.loadImage(headImg, headPortraitView,
                        R.drawable.pic_touxiang, headPortraitView.getMeasuredWidth());
            }
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Any exception from here on, including a missing key, is caught below and only closes
            // the popup through the host activity, which must be a BaseActivity for the cast to
            // succeed.
            super.onSuccess(response);

            // Keys are checked in the order UserInfo, OrderStatus, ScoreTotal; only the first one
            // present is handled, and a reply with none of them posts no message.
            Message msg = new Message();
            if (response.has("UserInfo")) {
                // The field is replaced before parsing, so if a later getString throws (for
                // example, no Email key), userInfo holds a partly filled object and message 1 is
                // not sent.
                userInfo = new UserInfo();
                JSONObject userInfoTemp = response.getJSONObject("UserInfo");
                userInfo.setUserID(userInfoTemp.getString("UserID"));
                userInfo.setHeadImg(userInfoTemp.getString("HeadImg"));
                userInfo.setTrueName(userInfoTemp.getString("TrueName"));
                userInfo.setSex(userInfoTemp.getString("Sex"));
                userInfo.setDepartment(userInfoTemp.getString("Department"));
                userInfo.setMobile(userInfoTemp.getString("Mobile"));
                userInfo.setEmail(userInfoTemp.getString("Email"));

                msg.what = 1;
                messageHandler.sendMessage(msg);
            } else if (response.has("OrderStatus")) {
                orderStatusArray = response.getJSONArray("OrderStatus");
                msg.what = 2;
                messageHandler.sendMessage(msg);
            } else if (response.has("ScoreTotal")) {
                scoreTotal = response.getString("ScoreTotal");
                msg.what = 3;
                messageHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            ((BaseActivity) getActivity()).dismissPop();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onClick(View v) {
        // The user bundle is attached for every target. The avatar case starts its screen and
        // returns early; the others fall through to the single startActivity at the end.
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", userInfo);
        it.putExtras(bundle);

        switch (v.getId()) {
            case R.id.head_portrait:
            case R.id.layout_head_name:
                // The drawing cache is enabled just long enough to build the bitmap from it, then
                // disabled again.
                headPortraitView.setDrawingCacheEnabled(true);
                headBitmap = Bitmap.createBitmap(headPortraitView.getDrawingCache());
                headPortraitView.setDrawingCacheEnabled(false);

                it.putExtra("headimg", headBitmap);
                it.setClass(getActivity(), BasicInformation.class);

                startActivity(it);
                return;
            case R.id.all_orders:
                //全部订单
                it.putExtra(KEY_ORDER_STATUS, "");
                it.setClass(getActivity(), AllOrderNewActivity.class);
                break;
            case R.id.waiting_for_payment_layout:
                //待支付订单
                it.putExtra(KEY_ORDER_STATUS, "NW");
                it.setClass(getActivity(), AllOrderNewActivity.class);
                break;
            case R.id.not_to_travel_layout:
                //待出行订单
                it.putExtra(KEY_ORDER_CNT, notTravelCount);
                it.setClass(getActivity(), NotTravelActivity.class);
                break;
            case R.id.pending:
                //待审批订单
                it.putExtra(KEY_ORDER_CNT, pendingCount);
                // waitFlag "1" is sent only to the pending-approval screen.
                it.putExtra("waitFlag", "1");
                it.setClass(getActivity(), WaitApprovalActivity.class);
                break;
            case R.id.commonly_used_passengers:
                it.setClass(getActivity(), CommonlyUsedPassengerActivity.class);
                break;
            case R.id.commonly_used_address:
                it.setClass(getActivity(), CommonlyUsedAddressActivity.class);
                break;
            case R.id.setting:
                it.setClass(getActivity(), SettingActivity.class);
                break;
            case R.id.about_jintai:
                it.setClass(getActivity(), AboutJintaiActivity.class);
                break;
            default:
        }

        startActivity(it);
    }
}
