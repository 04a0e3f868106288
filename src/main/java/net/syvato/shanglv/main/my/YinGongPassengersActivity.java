/*
 * Shows an edit screen for one traveler's name, document type and number, birthday and, when the
 * caller asks for it, a cost center, all filled from the UserInfo intent extra. initView reads the
 * extras, sends a cost-center request if the CostCenter extra is true, and attaches listener
 * objects built with this activity to the title bar and rows. Every request goes through
 * getApiClient().sendRequest with this activity as the callback, so onSuccess receives both the
 * cost-center list, stored in costCenterMap, and the update reply. After the update reply it sends
 * a refresh broadcast and closes with result 1. showWheelPopup and hideWheelPopup open and close
 * the card-type and cost-center pickers, and onClick opens a date picker for the birthday.
 */
package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.PriceFormatter;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YinGongPassengersActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleLeftView;
    private TextView titleRightView;
    private TextView promptView;
    private RelativeLayout cardTypeLayout;
    EditText nameEdit;
    EditText idNumbersEdit;
    TextView cardTypeText;
    TextView costCenterText;
    /**
     * Traveler taken from the UserInfo extra; when it is null, the name, number and cost-center
     * fields keep their layout contents.
     */
    UserInfo userInfo;
    /**
     * Card type code sent in the update request. NI is the default, and initView maps FOID to 护照
     * and ID to 其他.
     */
    String cardType = "NI";
    /**
     * Wheel position matching cardType: 0 身份证, 1 护照, 2 其他, the same order in which showWheelPopup
     * builds the card-type list.
     */
    Integer cardTypeIndex = 0;
    RelativeLayout birthdayLayout;
    TextView birthdayText;
    /**
     * Maps each cost code to its display text, filled from the CostCenter reply. Because it is a
     * HashMap, the picker lists the texts in the map's iteration order, not the server's order.
     */
    Map<String, String> costCenterMap = new HashMap<>();
    /**
     * Card number after PriceFormatter.formatCardId, as shown in the number field.
     */
    String cardId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_passengers;
    }

    @Override
    protected void initView() {
        // The type extra picks the title: T for a passenger, H for a hotel guest. Any other value,
        // or none, keeps the title from the layout.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
            TextView titleMiddleView = (TextView) findViewById(R.id.title_middle);
            titleMiddleView.setText("编辑乘客");
        } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("H")) {
            TextView titleMiddleView = (TextView) findViewById(R.id.title_middle);
            titleMiddleView.setText("编辑入住人");
        }
        //标题栏
        titleLeftView = (TextView) findViewById(R.id.title_left);
        titleLeftView.setOnClickListener(new YinGongFinishListener(YinGongPassengersActivity.this));
        titleRightView = (TextView) findViewById(R.id.title_right);

        nameEdit = (EditText) findViewById(R.id.name);
        // The name is shown but cannot be edited on this screen.
        nameEdit.setEnabled(false);

        idNumbersEdit = (EditText) findViewById(R.id.id_numbers);
        //生日
        birthdayLayout = (RelativeLayout) findViewById(R.id.birthday);
        birthdayText = (TextView) findViewById(R.id.birthday_text);
        birthdayLayout.setOnClickListener(YinGongPassengersActivity.this);
        //温馨提示
        promptView = (TextView) findViewById(R.id.prompt);
        // Prepends the warm_prompt string in red to the prompt text already in the layout, and
        // renders the result as HTML.
        String prompt = "<font color='#da2128'>" + getString(R.string.warm_prompt) + "</font>" + promptView.getText().toString();

        // T and H screens hide the prompt. Every other type shows the HTML version.
        if (getIntent().getStringExtra("type") != null && (getIntent().getStringExtra("type").equals("T") || getIntent().getStringExtra("type").equals("H"))) {
            promptView.setText("");
        } else {
            promptView.setText(Html.fromHtml(prompt));
        }
        //证件类型
        cardTypeText = (TextView) findViewById(R.id.card_type_text);
        cardTypeLayout = (RelativeLayout) findViewById(R.id.card_type);
        cardTypeLayout.setOnClickListener(new YinGongAdultTypeClickListener(YinGongPassengersActivity.this));

        //成本中心
        costCenterText = (TextView) findViewById(R.id.cost_center_text);

        userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        // Defaults to false when the caller does not pass CostCenter, which hides the cost-center
        // row.
        final Boolean costCenter = getIntent().getBooleanExtra("CostCenter", false);

        RelativeLayout position = (RelativeLayout) findViewById(R.id.cost_center_li);

        if (userInfo != null) {
            if (costCenter) {
                // The cost-center list arrives later in onSuccess. Until then the row shows only
                // the user's default code, and costCenterMap stays empty.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("xmlrootnode", "M_GetCostCenter_1_0");
                    getApiClient().sendRequest(YinGongPassengersActivity.this, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                costCenterText.setText(userInfo.getDefaultCostCenterCodeString());
                position.setOnClickListener(new YinGongChildTypeClickListener(YinGongPassengersActivity.this));
            } else {
                position.setVisibility(View.GONE);
            }
            // Only the first paper info fills the form. With no paper info, only the true name is
            // shown and cardType stays NI.
            if (userInfo.getUserPaperInfos() != null && userInfo.getUserPaperInfos().size() != 0) {
                UserPaperInfo userPaperInfo = userInfo.getUserPaperInfos().get(0);
                nameEdit.setText(userPaperInfo.getCardName());
                cardId = PriceFormatter.formatCardId(userPaperInfo.getCardID());
                idNumbersEdit.setText(cardId);
                cardType = userPaperInfo.getCardType();
            } else {
                nameEdit.setText(userInfo.getTrueName());
            }
        }

        // Any code other than FOID or ID leaves cardTypeIndex at 0 and leaves the card-type text
        // and birthday row as the layout set them.
        if (cardType.equals("FOID")) {
            cardTypeIndex = 1;
            cardTypeText.setText("护照");
            birthdayLayout.setVisibility(View.VISIBLE);
            birthdayText.setText(userInfo.getBirthday());
        } else if (cardType.equals("ID")) {
            cardTypeIndex = 2;
            cardTypeText.setText("其他");
            birthdayLayout.setVisibility(View.VISIBLE);
            birthdayText.setText(userInfo.getBirthday());
        }

        //编辑
        titleRightView.setOnClickListener(new PassengerSaveListener(this, costCenter));
    }

    /**
     * 同步常旅客信息
     */
    void updateTraveler(UserInfo userInfo) {
        // Sends the first paper info's TravelerID, card number and card name unchanged, but takes
        // cardType and the birthday from the screen. It needs at least one paper info: if there is
        // none, get(0) throws, and the catch closes the loading popup.
        try {
            showPop(titleRightView);
            UserPaperInfo userPaperInfo = userInfo.getUserPaperInfos().get(0);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xmlrootnode", "M_UpdateFrequentTraveler_1_0");
            jsonObject.put("TravelerID", userPaperInfo.getTravelerID());
            jsonObject.put("TrueName", userInfo.getTrueName());
            jsonObject.put("CardType", cardType);
            jsonObject.put("CardID", userPaperInfo.getCardID());
            jsonObject.put("CardName", userPaperInfo.getCardName());
            jsonObject.put("VisaCountry", "");
            jsonObject.put("Sex", "");
            jsonObject.put("Birthday", birthdayText.getText().toString());
            getApiClient().sendRequest(YinGongPassengersActivity.this, jsonObject);
        } catch (Exception ignored) {
            dismissPop();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Replies are told apart by key: CostCenter is the list reply, TravelerID is the update
        // reply, and M_ErrorInfo_1_0 carries a server error.
        super.onSuccess(response);
        try {
            dismissPop();
            if(response.has("CostCenter")) {
                JSONArray costCenter = response.getJSONArray("CostCenter");

                for(int i = 0; i < costCenter.length(); i++) {
                    JSONObject centers = costCenter.getJSONObject(i);
                    // If a code appears twice, the later entry replaces the earlier one.
                    costCenterMap.put(centers.getString("CostCode"), centers.getString("CostContent"));
                }
            } else if(response.has("TravelerID")) {
                // Callers that pass yingong=true get the nocostcenter broadcast, which carries
                // userInfo and is limited to this app's package. Other callers get a plain
                // contact-refresh broadcast.
                if (getIntent().getBooleanExtra("yingong", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("UserInfo", userInfo);
                    intent.setAction("com.jintai.refresh.nocostcenter");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.jintai.refresh.contact");
                    sendBroadcast(intent);
                }

                if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
                    Toast.makeText(YinGongPassengersActivity.this, "修改乘客信息成功", Toast.LENGTH_SHORT).show();
                } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("H")) {
                    Toast.makeText(YinGongPassengersActivity.this, "修改入住人信息成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(YinGongPassengersActivity.this, "修改乘机人成功", Toast.LENGTH_SHORT).show();
                }

                // Result code 1 tells the calling activity that the update succeeded.
                setResult(1);
                finish();
            } else if(response.has("M_ErrorInfo_1_0")) {
                JSONObject errorInfo = response.getJSONObject("M_ErrorInfo_1_0");

                String content = errorInfo.getString("Content");
                // Shows the server's error text anchored to the left title view, and the screen
                // stays open. Any parse exception in this method is swallowed.
                new ToastPopup(YinGongPassengersActivity.this).setMessage(content).show(titleLeftView);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 滚轮选择弹窗：1 证件类型，2 成本中心
     */
    void showWheelPopup(int type, Integer selection) {
        // Type 1 fills the list with the three fixed card types. Type 2 fills it with the
        // cost-center texts. Any other type leaves it empty.
        List<String> list = new ArrayList<>();
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_wheel_view, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        // A background drawable together with outside-touchable lets taps outside the popup's
        // content reach the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        LinearLayout mainLayout = (LinearLayout) popupView.findViewById(R.id.main);
        RelativeLayout allLayout = (RelativeLayout) popupView.findViewById(R.id.all);
        TextView cancelView = (TextView) popupView.findViewById(R.id.cancel);
        TextView titleView = (TextView) popupView.findViewById(R.id.title);
        TextView okView = (TextView) popupView.findViewById(R.id.ok);
        WheelView wheelView = (WheelView) popupView.findViewById(R.id.wheel_view);
        // Both the dimmed background and the cancel button get listeners that hold the two layouts
        // and the window, so they can run the closing animation.
        allLayout.setOnClickListener(new PopupToggleListener(this, allLayout, mainLayout, popupWindow));
        cancelView.setOnClickListener(new PopupToggleSecondListener(this, allLayout, mainLayout, popupWindow));
        switch (type) {
            case 1:
                list.add("身份证");
                list.add("护照");
                list.add("其他");
                titleView.setText(R.string.select_card_type);
                okView.setOnClickListener(new CardTypeWheelListener(this, wheelView, allLayout, mainLayout, popupWindow));
                break;
            case 2:
                for (String code : costCenterMap.keySet()) {
                    list.add(costCenterMap.get(code));
                }
                titleView.setText(R.string.select_cost_center);
                okView.setOnClickListener(new CostCenterWheelListener(this, wheelView, allLayout, mainLayout, popupWindow));
                break;
            default:
                break;
        }
        // The popup opens only when selection is a valid index. For example, if the cost-center
        // reply has not arrived, the list size is 0 and selection 0 fails the check, so nothing is
        // shown.
        if (list != null && list.size() > selection.intValue()) {
            wheelView.setOffset(1);
            wheelView.setSeletion(selection);
            wheelView.setItems(list);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setDuration(300L);
            Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
            slideIn.setDuration(300L);
            // Opens the window first, then fades the background in over 300 ms while the content
            // slides up from the bottom over the same 300 ms.
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            allLayout.startAnimation(fadeIn);
            mainLayout.startAnimation(slideIn);
        }
    }

    /**
     * 关闭滚轮选择弹窗
     */
    void hideWheelPopup(View background, View content, PopupWindow popupWindow) {
        // Plays the opening animations in reverse. popupWindow is handed only to the slide-out
        // animation's listener, so this method does not dismiss it directly.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(300L);
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
        slideOut.setDuration(300L);
        slideOut.setAnimationListener(new YinGongPopupDismissListener(this, popupWindow));
        background.startAnimation(fadeOut);
        content.startAnimation(slideOut);
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.birthday:
                // Starts the picker at today's date unless the shown birthday is exactly ten
                // characters.
                String existBirthday = birthdayText.getText().toString().trim();

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // A ten-character value is split on '-' into year, month and day. The month is
                // reduced by one because Calendar months start at 0, so a month part of 05 becomes
                // 4.
                if (PriceFormatter.isNotEmpty(existBirthday) && existBirthday.length() == 10) {
                    year = Integer.parseInt(existBirthday.split("-")[0]);
                    month = Integer.parseInt(existBirthday.split("-")[1]) - 1;
                    day = Integer.parseInt(existBirthday.split("-")[2]);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(YinGongPassengersActivity.this,
                        android.R.style.Theme_Holo_Light_Panel, new YinGongBirthdayDateSetListener(YinGongPassengersActivity.this), year,
                        month, day);
                datePickerDialog.show();
                break;
        }
    }
}
