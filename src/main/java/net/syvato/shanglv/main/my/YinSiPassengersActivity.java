/*
 * Adds a new frequent traveler, or edits one when the UserInfo extra carries at least one paper
 * info. initView fills the form in edit mode and chooses the save listener for the right title
 * button: ValidateAndSubmitListener when adding, or TravelerDeleteListener with the first paper
 * info when editing. showNetworkPrompt checks the form fields. addTraveler and updateTraveler
 * build the add and update requests from what is on screen, and onSuccess handles the reply with a
 * refresh broadcast, a toast and finish(). A card-type wheel popup and a birthday date picker feed
 * cardType, cardTypeIndex and the birthday text.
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
import java.util.List;

import app.util.PriceFormatter;
import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;
import net.syvato.shanglv.rewriteviews.WheelView;

import org.json.JSONObject;

/**
 * 添加乘机人
 */
public class YinSiPassengersActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleLeftView;
    private TextView titleMiddleView;
    private TextView titleRightView;
    private TextView promptView;
    private RelativeLayout cardTypeLayout;
    private EditText nameEdit;
    private EditText idNumbersEdit;
    TextView cardTypeText;
    /**
     * Card type code sent in both requests. NI is the default, and it is the only type that needs
     * no birthday.
     */
    String cardType = "NI";
    /**
     * Wheel position matching cardType: 0 身份证, 1 护照, 2 其他, the same order as the card-type list in
     * showWheelPopup.
     */
    Integer cardTypeIndex = 0;
    RelativeLayout birthdayLayout;
    TextView birthdayText;
    /**
     * Traveler passed in by the caller. When it is null, or has no paper infos, the screen works
     * in add mode.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_passengers;
    }

    @Override
    protected void initView() {
        //标题栏
        titleLeftView = (TextView) findViewById(R.id.title_left);
        // In this activity the prompt below is always shown, whatever the type extra says.
        titleLeftView.setOnClickListener(new FinishYinSiListener(YinSiPassengersActivity.this));
        titleMiddleView = (TextView) findViewById(R.id.title_middle);
        titleRightView = (TextView) findViewById(R.id.title_right);

        nameEdit = (EditText) findViewById(R.id.name);
        idNumbersEdit = (EditText) findViewById(R.id.id_numbers);
        //温馨提示
        promptView = (TextView) findViewById(R.id.prompt);
        String prompt = "<font color='#da2128'>" + getString(R.string.warm_prompt) + "</font>" + promptView.getText().toString();
        promptView.setText(Html.fromHtml(prompt));
        //证件类型
        cardTypeText = (TextView) findViewById(R.id.card_type_text);
        //生日
        birthdayLayout = (RelativeLayout) findViewById(R.id.birthday);
        birthdayText = (TextView) findViewById(R.id.birthday_text);
        birthdayLayout.setOnClickListener(this);
        cardTypeLayout = (RelativeLayout) findViewById(R.id.card_type);
        cardTypeLayout.setOnClickListener(new PassengerPickYinSiListener(YinSiPassengersActivity.this));
        userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        // Add mode: the title follows the type extra (T passenger, H guest, Q visa applicant), and
        // any other type keeps the layout title.
        if (userInfo == null || userInfo.getUserPaperInfos() == null || userInfo.getUserPaperInfos().size() == 0) {
            if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
                titleMiddleView.setText("新增乘客");
            } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("H")) {
                titleMiddleView.setText("新增入住人");
            } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("Q")) {
                titleMiddleView.setText("新增办签人");
            }
            //保存
            titleRightView.setOnClickListener(new ValidateAndSubmitListener(YinSiPassengersActivity.this));
        } else {
            // Edit mode starts with the 编辑乘机人 title. Only T and Q replace it, so H keeps the
            // default.
            titleMiddleView.setText("编辑乘机人");
            if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
                titleMiddleView.setText("编辑乘客");
            } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("Q")) {
                titleMiddleView.setText("编辑办签人");
            }
            UserPaperInfo userPaperInfo;
            if (userInfo.getUserPaperInfos() != null && userInfo.getUserPaperInfos().size() > 0) {
                userPaperInfo = userInfo.getUserPaperInfos().get(0);
            } else {
                userPaperInfo = new UserPaperInfo();
            }

            // Edit mode fills the form from the first paper info. Unlike the add path, the name
            // and number stay editable.
            nameEdit.setText(userPaperInfo.getCardName());
            idNumbersEdit.setText(userPaperInfo.getCardID());
            cardType = userPaperInfo.getCardType();
            // A blank card type falls back to NI, so the equals checks below and later requests
            // always have a code to work with.
            if (StringUtils.isEmpty(cardType)) {
                cardType = "NI";
            }
            // FOID and ID show the birthday row with the stored birthday. NI leaves the row as the
            // layout set it.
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
            // 编辑
            titleRightView.setOnClickListener(new TravelerDeleteListener(YinSiPassengersActivity.this, userPaperInfo));
        }
    }

    /**
     * Returns true only if the name passes isValidName and, for NI, the number passes
     * isValidIdNumber, or, for any other type, the birthday is non-empty and the number passes
     * isValidCardNumber. For example, a passport with a valid number but no birthday fails. Every
     * failure shows the same please_enter_ok popup at the right title view and returns false.
     */
    final boolean showNetworkPrompt() {
        if (PriceFormatter.isValidName(nameEdit.getText().toString())) {
            String id = idNumbersEdit.getText().toString();
            if(cardType.equals("NI")) {
                if(!PriceFormatter.isValidIdNumber(id)) {
                    new ToastPopup(YinSiPassengersActivity.this).setMessageRes(R.string.please_enter_ok).show(titleRightView);
                    return false;
                }
            } else {
                if (!PriceFormatter.isNotEmpty(birthdayText.getText().toString()) || !PriceFormatter.isValidCardNumber(id)) {
                    new ToastPopup(YinSiPassengersActivity.this).setMessageRes(R.string.please_enter_ok).show(titleRightView);
                    return false;
                }
            }
        } else {
            new ToastPopup(YinSiPassengersActivity.this).setMessageRes(R.string.please_enter_ok).show(titleRightView);
            return false;
        }
        return true;
    }

    /**
     * 同步常旅客
     */
    void updateTraveler(String travelerID) {
        // Every value comes from the screen. TrueName and CardName both take the name field, and
        // the birthday is sent whatever the card type is. Any exception only closes the loading
        // popup.
        try {
            showPop(titleRightView);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xmlrootnode", "M_UpdateFrequentTraveler_1_0");
            jsonObject.put("TravelerID", travelerID);
            jsonObject.put("TrueName", nameEdit.getText().toString());
            jsonObject.put("CardType", cardType);
            jsonObject.put("CardID", idNumbersEdit.getText().toString());
            jsonObject.put("CardName", nameEdit.getText().toString());
            jsonObject.put("VisaCountry", "");
            jsonObject.put("Sex", "");
            jsonObject.put("Birthday", birthdayText.getText().toString());
            getApiClient().sendRequest(YinSiPassengersActivity.this, jsonObject);
        } catch (Exception ignored) {
            dismissPop();
        }
    }

    /**
     * 新增常旅客
     */
    final void addTraveler() {
        // TravelType 2 and UserID 0 are sent as fixed values. For NI the birthday is sent blank,
        // even if one is shown.
        try {
            showPop(titleRightView);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xmlrootnode", "M_AddFrequentTraveler_1_0");
            jsonObject.put("TravelType", "2");
            jsonObject.put("UserID", "0");
            jsonObject.put("TrueName", nameEdit.getText().toString());
            jsonObject.put("CardType", cardType);
            jsonObject.put("CardID", idNumbersEdit.getText().toString());
            jsonObject.put("CardName", nameEdit.getText().toString());
            jsonObject.put("VisaCountry", "");
            jsonObject.put("Sex", "");
            if (cardType.equals("NI")) {
                jsonObject.put("Birthday", "");
            } else {
                jsonObject.put("Birthday", birthdayText.getText().toString());
            }
            getApiClient().sendRequest(YinSiPassengersActivity.this, jsonObject);
        } catch (Exception ignored) {
            dismissPop();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            dismissPop();
            // A TravelerID key marks a successful add or update. The M_ErrorInfo_1_0 branch below
            // shows the server's error text instead.
            if (response.has("TravelerID")) {
                // When yingong is true, the screen values are first copied into userInfo, so the
                // broadcast carries the edited data and not the data the screen opened with. Only
                // the first paper info is updated.
                if (getIntent().getBooleanExtra("yingong", false)) {
                    Intent intent = new Intent();
                    if (userInfo.getUserPaperInfos() != null && userInfo.getUserPaperInfos().size() > 0) {
                        userInfo.getUserPaperInfos().get(0).setCardID(idNumbersEdit.getText().toString());
                        userInfo.getUserPaperInfos().get(0).setCardName(nameEdit.getText().toString());
                        userInfo.getUserPaperInfos().get(0).setCardType(cardType);
                    }
                    userInfo.setTrueName(nameEdit.getText().toString());
                    userInfo.setBirthday(birthdayText.getText().toString());
                    intent.putExtra("UserInfo", userInfo);
                    intent.setAction("com.jintai.refresh.nocostcenter");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
                        Toast.makeText(YinSiPassengersActivity.this, "修改乘机人成功", Toast.LENGTH_SHORT).show();
                    } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("H")) {
                        Toast.makeText(YinSiPassengersActivity.this, "修改入住人成功", Toast.LENGTH_SHORT).show();
                    } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("Q")) {
                        Toast.makeText(YinSiPassengersActivity.this, "修改办签人人成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Callers without yingong get a contact-refresh broadcast without a package
                    // restriction.
                    Intent intent = new Intent();
                    intent.setAction("com.jintai.refresh.contact");
                    sendBroadcast(intent);
                    // Add mode, as initView decides it (no UserInfo, or one without paper infos),
                    // shows the new toast, else the edited one. Types other than T, H and Q show
                    // no toast.
                    if (userInfo == null || userInfo.getUserPaperInfos() == null || userInfo.getUserPaperInfos().size() == 0) {
                        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
                            Toast.makeText(YinSiPassengersActivity.this, "新增乘机人成功", Toast.LENGTH_SHORT).show();
                        } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("H")) {
                            Toast.makeText(YinSiPassengersActivity.this, "新增入住人成功", Toast.LENGTH_SHORT).show();
                        } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("Q")) {
                            Toast.makeText(YinSiPassengersActivity.this, "新增办签人人成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("T")) {
                            Toast.makeText(YinSiPassengersActivity.this, "修改乘机人成功", Toast.LENGTH_SHORT).show();
                        } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("H")) {
                            Toast.makeText(YinSiPassengersActivity.this, "修改入住人成功", Toast.LENGTH_SHORT).show();
                        } else if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("Q")) {
                            Toast.makeText(YinSiPassengersActivity.this, "修改办签人人成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Closes without a result code, after either broadcast.
                finish();
            } else if (response.has("M_ErrorInfo_1_0")) {
                JSONObject errorInfo = response.getJSONObject("M_ErrorInfo_1_0");

                String content = errorInfo.getString("Content");
                // The error text is anchored to the left title view, and the screen stays open so
                // the user can correct the form. Any parse exception in this method is swallowed.
                new ToastPopup(YinSiPassengersActivity.this).setMessage(content).show(titleLeftView);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 滚轮选择弹窗：1 证件类型
     */
    void showWheelPopup(int type, Integer selection) {
        // Only type 1 fills the list, with the three card types. Any other type leaves it empty,
        // and the popup is then never shown.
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
        // The dimmed background and the cancel button each get a listener that holds both layouts
        // and the window, which the closing animation needs.
        allLayout.setOnClickListener(new PopupToggleYinSiListener(this, allLayout, mainLayout, popupWindow));
        cancelView.setOnClickListener(new PopupToggleYinSiAltListener(this, allLayout, mainLayout, popupWindow));
        switch (type) {
            case 1:
                list.add("身份证");
                list.add("护照");
                list.add("其他");
                titleView.setText(R.string.select_card_type);
                okView.setOnClickListener(new CardTypeWheelYinSiListener(this, wheelView, allLayout, mainLayout, popupWindow));
                break;
            default:
                break;
        }
        // Shows the picker only when selection indexes an existing item. With three card types,
        // selection must be 0 to 2.
        if (list != null && list.size() > selection.intValue()) {
            wheelView.setOffset(1);
            wheelView.setSeletion(selection);
            wheelView.setItems(list);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setDuration(300L);
            Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
            slideIn.setDuration(300L);
            // Opens the window, then fades the background in and slides the content up together
            // over 300 ms.
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            allLayout.startAnimation(fadeIn);
            mainLayout.startAnimation(slideIn);
        }
    }

    /**
     * 关闭滚轮选择弹窗
     */
    void hideWheelPopup(View background, View content, PopupWindow popupWindow) {
        // Reverses the opening animations. popupWindow goes only to the slide-out listener, so
        // this method never dismisses it directly.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(300L);
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
        slideOut.setDuration(300L);
        slideOut.setAnimationListener(new YinSiPopupDismissListener(this, popupWindow));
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
                // Starts the picker at today's date when no birthday is shown yet.
                String existBirthday = birthdayText.getText().toString().trim();

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Any non-empty text is split on '-' as year-month-day, with no length check. The
                // month is reduced by one for Calendar's 0-based months, so a month part of 12
                // becomes 11.
                if (PriceFormatter.isNotEmpty(existBirthday)) {
                    year = Integer.parseInt(existBirthday.split("-")[0]);
                    month = Integer.parseInt(existBirthday.split("-")[1]) - 1;
                    day = Integer.parseInt(existBirthday.split("-")[2]);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(YinSiPassengersActivity.this,
                        android.R.style.Theme_Holo_Light_Panel, new DateSetYinSiListener(YinSiPassengersActivity.this), year,
                        month, day);
                datePickerDialog.show();
                break;
        }
    }
}
