/*
 * Main screen with a bottom bar of four tabs that swap fragments in the R.id.middle container.
 * initView shows HomeFragment and wires the tabs to onClick. It sends an init-data request only
 * when AppConstants.airlineLogoUrl is empty, sends a system-parameter request every time, and
 * opens an order or approval screen if the launching intent carries a "push" extra. onSuccess
 * copies reply values into AppConstants. switchTab and onBroadcastReceived both rely on currentTab
 * matching the tab actually shown: they restyle the old tab from it, highlight the new one, reuse
 * or create its fragment, then update it.
 */
package net.syvato.shanglv.main.home;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.XmlUtils;

import java.math.BigDecimal;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.my.order.CheckNormalOrderDetailActivity;
import net.syvato.shanglv.main.my.order.CheckOrderResultActivity;
import net.syvato.shanglv.main.my.order.HotelOrderDetailActivity;
import net.syvato.shanglv.main.my.order.IOrderDetailActivity;
import net.syvato.shanglv.main.my.order.OrderDetailActivity;
import net.syvato.shanglv.my.order.TrainOrderDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 主界面
 *
 */
public class MainActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout homeTab;
    private LinearLayout tripTab;
    private LinearLayout phoneTab;
    private LinearLayout myTab;

    private ImageView homeIcon;
    private ImageView tripIcon;
    private ImageView phoneIcon;
    private ImageView myIcon;

    private TextView homeText;
    private TextView tripText;
    private TextView phoneText;
    private TextView myText;

    /**
     * Created lazily and kept, so returning to a tab reuses the same instance; replace() removes
     * the shown fragment from the container, but these fields still reference it.
     */
    private HomeFragment homeFragment;
    private TripFragment tripFragment;
    private MyFragment myFragment;
    private PhoneFragment phoneFragment;

    /**
     * 当前所在的tab位置
     */
    private int currentTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        registerActions(new String[]{"com.jintai.finish"});

        //设置默认的显示界面
        FragmentManager fm = getFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();

        homeFragment = new HomeFragment();

        // replace() rather than add(), so any fragment already in R.id.middle is removed first;
        // the transaction is applied asynchronously after commit.
        transaction.replace(R.id.middle, homeFragment);
        // 提交事务
        transaction.commit();

        //初始化底部标签栏
        homeTab = (LinearLayout) findViewById(R.id.home);
        tripTab = (LinearLayout) findViewById(R.id.trip);
        phoneTab = (LinearLayout) findViewById(R.id.phone);
        myTab = (LinearLayout) findViewById(R.id.my);

        //标签图标
        homeIcon = (ImageView) findViewById(R.id.home_img);
        tripIcon = (ImageView) findViewById(R.id.trip_img);
        phoneIcon = (ImageView) findViewById(R.id.phone_img);
        myIcon = (ImageView) findViewById(R.id.my_img);

        //标签的文本
        homeText = (TextView) findViewById(R.id.home_text);
        tripText = (TextView) findViewById(R.id.trip_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
        myText = (TextView) findViewById(R.id.my_text);

        //设置每一个标签的点击事件
        homeTab.setOnClickListener(this);
        tripTab.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        myTab.setOnClickListener(this);

	// Init data is requested only while airlineLogoUrl is empty. Its reply is the one onSuccess
	// recognises by the "AirLineLogoUrl" key.
	if ("".equals(AppConstants.airlineLogoUrl)) {
            try {
                JSONObject json = new JSONObject();
                // The request is named under the "xmlrootnode" key; this activity is passed as the
                // callback, so the reply reaches onSuccess.
                json.put("xmlrootnode", "M_GetCusInit_1_0");
                getApiClient().sendJsonRequest(this, json);
            } catch (JSONException e) {
            }
        }

        // Sent every time initView runs, unlike the guarded request above, as an XML document
        // whose root element is the request name.
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc, "M_GetSystemPara_1_0");
        getDialogHelper().sendRequest(this, doc, root, "");

        // The "push" extra is a JSON string whose keys are tested in the order FD, FI, H, T, A,
        // AP, and only the first one present opens a screen. For example {"T":"123","A":"9"} opens
        // TrainOrderDetailActivity with orderNo "123". An empty string, or an object with none of
        // these keys, opens nothing.
        if (getIntent().getStringExtra("push") != null && !"".equals(getIntent().getStringExtra("push"))) {
            JSONObject pushJSON = CommonUtils.parseJsonObject(getIntent().getStringExtra("push"));
            if (pushJSON.has("FD")) {
                //国内订单
                String orderNO =  CommonUtils.getJsonString(pushJSON, "FD");
                Intent orderDetail = new Intent(this, OrderDetailActivity.class);
                orderDetail.putExtra("orderNo", orderNO);
                // FD and FI both carry an order number but go to different screens, marked "D" or
                // "I" in IsDomc; the hotel and train screens get no IsDomc.
                orderDetail.putExtra("IsDomc", "D");
                // NEW_TASK with CLEAR_TOP: if the target activity is already in the task, the
                // activities above it are finished instead of a new copy being stacked on top.
                orderDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(orderDetail);
            }else if (pushJSON.has("FI")) {
                //国际订单
                String orderNO =  CommonUtils.getJsonString(pushJSON, "FI");
                Intent orderDetail = new Intent(this, IOrderDetailActivity.class);
                orderDetail.putExtra("orderNo", orderNO);
                orderDetail.putExtra("IsDomc", "I");
                orderDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(orderDetail);
            }else if (pushJSON.has("H")) {
                //酒店订单
                String orderNO =  CommonUtils.getJsonString(pushJSON, "H");
                Intent orderDetail = new Intent(this, HotelOrderDetailActivity.class);
                orderDetail.putExtra("orderNo", orderNO);
                orderDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(orderDetail);
            }else if (pushJSON.has("T")) {
                //火车票订单
                String orderNO =  CommonUtils.getJsonString(pushJSON, "T");
                Intent orderDetail = new Intent(this, TrainOrderDetailActivity.class);
                orderDetail.putExtra("orderNo", orderNO);
                orderDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(orderDetail);
            }else if (pushJSON.has("A")) {
                //审批订单
                String orderNO =  CommonUtils.getJsonString(pushJSON, "A");
                Intent checkOrderDetailIntent = new Intent(this, CheckNormalOrderDetailActivity.class);
                // Approval screens take the number under ApprovalNo, not orderNo.
                checkOrderDetailIntent.putExtra("ApprovalNo", orderNO);
                checkOrderDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(checkOrderDetailIntent);
            }else if (pushJSON.has("AP")) {
                //审批结果
                String orderNO =  CommonUtils.getJsonString(pushJSON, "AP");
                Intent checkOrderDetailIntent = new Intent(this, CheckOrderResultActivity.class);
                checkOrderDetailIntent.putExtra("ApprovalNo", orderNO);
                checkOrderDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(checkOrderDetailIntent);
            }
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        // Replies are told apart by the keys they contain: AirLineLogoUrl marks the init data and
        // ServiceTel the service number. Any other reply is handled only by super.
        if (response.has("AirLineLogoUrl")) {
            try {
                // getString throws JSONException when a key is absent, so a reply without
                // LimitHour leaves airlineLogoUrl set but the later fields unchanged. Unless that
                // value is empty, initView will then not request init data again.
                AppConstants.airlineLogoUrl = response.getString("AirLineLogoUrl");
                AppConstants.limitHours = response.getString("LimitHour");
                AppConstants.checkType = CommonUtils.getJsonString(response, "CheckType");
                AppConstants.insuranceType = CommonUtils.getJsonString(response, "InsuranceType");
                // Insurance prices are parsed only when InsuranceType is "1"; for example "25.00"
                // becomes a BigDecimal of 25.00. For any other type the two price fields keep
                // their previous values.
                if ("1".equals(AppConstants.insuranceType)) {
                    AppConstants.insurancePrice = new BigDecimal(CommonUtils.getJsonString(response, "InsurancePrice"));
                    AppConstants.insuranceUpsetPrice = new BigDecimal(CommonUtils.getJsonString(response, "InsuranceUpset"));
                }
            } catch (JSONException e) {
            }
        } else if (response.has("ServiceTel")) {
            String temp = CommonUtils.getJsonString(response, "ServiceTel");
            // Values of six characters or fewer are ignored and servicePhone keeps its previous
            // value; a value of seven or more characters replaces it.
            if (temp.length() > 6)
                AppConstants.servicePhone = temp;
        }
    }

    @Override
    public void onClick(View view) {

        // The case order differs from the index order: trip is 1 and phone is 2, matching the
        // branches in switchTab. Ids not listed do nothing.
        switch (view.getId()) {
            // 首页
            case R.id.home:
                switchTab(0);
                break;
            // 电话
            case R.id.phone:
                switchTab(2);
                break;
            // 行程
            case R.id.trip:
                switchTab(1);
                break;
            // 我的商旅
            case R.id.my:
                switchTab(3);
                break;
        }

    }

    /**
     * 切换
     * @param tab
     */
    private void switchTab(int tab){
        // Tapping the tab already shown does nothing, so no transaction or animation is started.
        if (currentTab!=tab) {
            // 获取Fragment管理器
            FragmentManager fm = getFragmentManager();
            // 开启Fragment事务
            FragmentTransaction transaction = fm.beginTransaction();

            //设置动画效果
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);

            // Colours are read on each switch: main_small marks the selected label, c666 the
            // others.
            int tabTextSelect = getResources().getColor(R.color.main_small);
            int tabTextNormal = getResources().getColor(R.color.c666);


            //先将之前的选中的tab的图标样式复原
            if (currentTab==0) {
                homeIcon.setBackgroundResource(R.drawable.icon_shouye);
                homeText.setTextColor(tabTextNormal);
            } else if (currentTab==1) {
                tripIcon.setBackgroundResource(R.drawable.icon_rili);
                tripText.setTextColor(tabTextNormal);
            } else if (currentTab==2) {
                phoneIcon.setBackgroundResource(R.drawable.icon_dianhua);
                phoneText.setTextColor(tabTextNormal);
            } else if (currentTab==3) {
                myIcon.setBackgroundResource(R.drawable.icon_wode);
                myText.setTextColor(tabTextNormal);
            }

            // Each branch pairs an index with its highlighted _h icon and its fragment field,
            // which is created on first use and reused afterwards.
            if (tab==0) {
                //设置当前想要聚焦的tab的图标样式
                homeIcon.setBackgroundResource(R.drawable.icon_shouye_h);
                homeText.setTextColor(tabTextSelect);

                //先判断一下当前的homeFragment是否已经初始化
                if (homeFragment==null) {
                    homeFragment = new HomeFragment();
                }

                transaction.replace(R.id.middle, homeFragment);
            } else if (tab==1) {
                //设置当前想要聚焦的tab的图标样式
                tripIcon.setBackgroundResource(R.drawable.icon_rili_h);
                tripText.setTextColor(tabTextSelect);

                //先判断一下当前的tripFragment是否已经初始化
                if (tripFragment==null) {
                    tripFragment = new TripFragment();
                }

                transaction.replace(R.id.middle, tripFragment);
            } else if (tab==2) {
                //设置当前想要聚焦的tab的图标样式
                phoneIcon.setBackgroundResource(R.drawable.icon_dianhua_h);
                phoneText.setTextColor(tabTextSelect);

                //先判断一下当前的phoneFragment是否已经初始化
                if (phoneFragment==null) {
                    phoneFragment = new PhoneFragment();
                }

                transaction.replace(R.id.middle, phoneFragment);
            } else if (tab==3) {
                //设置当前想要聚焦的tab的图标样式
                myIcon.setBackgroundResource(R.drawable.icon_wode_h);
                myText.setTextColor(tabTextSelect);

                //先判断一下当前的myFragment是否已经初始化
                if (myFragment==null) {
                    myFragment = new MyFragment();
                }

                transaction.replace(R.id.middle, myFragment);
            }

            // Set before commit(), which only schedules the transaction, so the next click already
            // compares against the new tab.
            currentTab = tab;
            // 提交事务
            transaction.commit();
        }
    }

    /**
     * 复写onKeyDown方法，点击返回时清空会话标识
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key clears it; super still runs, so the normal back handling follows
            // with the session key already empty.
            AppConstants.sessionKey = "";
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收到com.jintai.finish广播时的回调，切回首页
     */
    @Override
    protected void onBroadcastReceived(Intent intent) {
        // Runs only when another tab is showing. The previous tab's icon and text colour are reset
        // here, and the home tab is highlighted.
        if (intent != null && intent.getAction().equals("com.jintai.finish")) {
            if (currentTab!=0) {
                // 获取Fragment管理器
                FragmentManager fm = getFragmentManager();
                // 开启Fragment事务
                FragmentTransaction transaction = fm.beginTransaction();
                // 将选择器对象都设置为默认的状态
                int tabTextNormal = getResources().getColor(R.color.c666);
                // Unlike in switchTab, the home tab is highlighted before the old tab is reset;
                // the order does not matter because currentTab is never 0 here.
                homeIcon.setBackgroundResource(R.drawable.icon_shouye_h);
                homeText.setTextColor(getResources().getColor(R.color.main_small));

                if (currentTab==1) {
                    tripIcon.setBackgroundResource(R.drawable.icon_rili);
                    tripText.setTextColor(tabTextNormal);
                } else if (currentTab==2) {
                    phoneIcon.setBackgroundResource(R.drawable.icon_dianhua);
                    phoneText.setTextColor(tabTextNormal);
                } else if (currentTab==3) {
                    myIcon.setBackgroundResource(R.drawable.icon_wode);
                    myText.setTextColor(tabTextNormal);
                }

                if (homeFragment==null) {
                    homeFragment = new HomeFragment();
                }
                currentTab = 0;
                transaction.replace(R.id.middle, homeFragment);
                // commitAllowingStateLoss lets the switch happen even when the broadcast arrives
                // after the activity has saved its state, where commit() would throw
                // IllegalStateException. The change can then be lost if the activity is restored.
                transaction.commitAllowingStateLoss();
            }

        }

    }
}
