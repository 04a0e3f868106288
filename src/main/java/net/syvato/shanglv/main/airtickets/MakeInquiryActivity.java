/*
 * Shows a flight inquiry form and submits it as one JSON request. The flight legs arrive in the
 * launching Intent and fill the ListView rows. An inflated footer holds the passenger counters,
 * the cabin-class and passenger-type pickers, and the contact fields, which start with the current
 * user's details. initView must run first: it fills shippingSpaces and psgTypes, whose select
 * flags both picker popups share through selectList and which submitInquiry later reads.
 * Submitting checks the counts, the contact name and the mobile number, then sends the request;
 * onSuccess closes the pending pop and shows a confirmation dialog.
 */
package net.syvato.shanglv.main.airtickets;

import net.syvato.shanglv.base.PhoneConfirmClickListener;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter2.MakeInquiryAdapter;
import app.adapter2.SimpleInfoAdapter;
import app.util.AppConstants;
import app.util.PriceFormatter;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.MakeInquiryInfo;
import net.syvato.shanglv.main.info.SimpleInfo;
import net.syvato.shanglv.rewriteviews.OkDialog;
import net.syvato.shanglv.rewriteviews.ToastPopup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 航空机票下单询价界面
 */
public class MakeInquiryActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Besides closing the screen, this view is also the anchor for the success dialog in onSuccess.
   */
  private RelativeLayout titleLeftLayout;// 标题左边的返回
  private RelativeLayout phoneLayout;

  private EditText mobileEdit;// 手机号
  private EditText contactPhoneEdit;// 联系电话
  private EditText contactNameEdit;// 联系人
  private EditText emailEdit;// 邮箱
  private EditText otherRequireEdit;// 其他要求

  /**
   * Each entry gives the start city code, stop city code and time for one FlightInfos element in
   * submitInquiry, and the same list backs the ListView adapter.
   */
  private List<MakeInquiryInfo> inquiryInfos;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_make_inquiry;
  }

  @Override
  protected void onBroadcastReceived(Intent brocastIntent) {}

  @Override
  protected void initView() {
    // Unchecked cast of the "MakeInquiryInfos" extra; the launcher must put a serializable List of
    // MakeInquiryInfo there.
    inquiryInfos = (List<MakeInquiryInfo>) this.getIntent().getSerializableExtra("MakeInquiryInfos");
    titleLeftLayout = (RelativeLayout) this.findViewById(R.id.title_left);
    titleLeftLayout.setOnClickListener(this);
    phoneLayout = (RelativeLayout) this.findViewById(R.id.phone);
    phoneLayout.setOnClickListener(this);
    ListView listView = (ListView) findViewById(R.id.listview);

    // Adding the footer below the leg rows lets the whole form scroll as a single list.
    View foot = LayoutInflater.from(this).inflate(R.layout.activity_make_inquiry_foot, null, false);

    ImageView adultSub = (ImageView) foot.findViewById(R.id.img_adult_sub);
    adultSub.setOnClickListener(this);
    ImageView adultAdd = (ImageView) foot.findViewById(R.id.img_adult_add);
    adultAdd.setOnClickListener(this);

    ImageView childrenSub = (ImageView) foot.findViewById(R.id.img_children_sub);
    childrenSub.setOnClickListener(this);
    ImageView childrenAdd = (ImageView) foot.findViewById(R.id.img_children_add);
    childrenAdd.setOnClickListener(this);

    ImageView babySub = (ImageView) foot.findViewById(R.id.img_baby_sub);
    babySub.setOnClickListener(this);
    ImageView babyAdd = (ImageView) foot.findViewById(R.id.img_baby_add);
    babyAdd.setOnClickListener(this);

    passengersTypeText = (TextView) foot.findViewById(R.id.tv_passengers_type);
    RelativeLayout passengersType = (RelativeLayout) foot.findViewById(R.id.layout_p_type);
    passengersType.setOnClickListener(this);

    spaceLevelText = (TextView) foot.findViewById(R.id.tv_s_class);
    RelativeLayout spaceLevel = (RelativeLayout) foot.findViewById(R.id.layout_s_level);
    spaceLevel.setOnClickListener(this);

    // The counters hold their counts as plain decimal text. onClick parses and rewrites them and
    // submitInquiry sends the text as is, so the layout must give each one numeric starting text
    // or Integer.valueOf throws.
    adultNumText = (TextView) foot.findViewById(R.id.tv_adult_num);
    childrenNumText = (TextView) foot.findViewById(R.id.tv_children_num);
    babyNumText = (TextView) foot.findViewById(R.id.tv_baby_num);
    otherRequireEdit = (EditText) foot.findViewById(R.id.et_other);

    contactNameEdit = (EditText) foot.findViewById(R.id.et_ontact);
    // UserSession.currentUser must be non-null when this screen opens, or these prefills throw.
    contactNameEdit.setText(UserSession.currentUser.getTrueName());
    mobileEdit = (EditText) foot.findViewById(R.id.et_mobile_phone_number);
    mobileEdit.setText(UserSession.currentUser.getMobile());
    contactPhoneEdit = (EditText) foot.findViewById(R.id.et_contact_phone_number);
    emailEdit = (EditText) foot.findViewById(R.id.et_e_mail);
    emailEdit.setText(UserSession.currentUser.getEmail());
    listView.addFooterView(foot);
    MakeInquiryAdapter makeInquiryAdapter = new MakeInquiryAdapter(this, inquiryInfos);
    listView.setAdapter(makeInquiryAdapter);
    Button submit = (Button) this.findViewById(R.id.bt_submit);
    submit.setOnClickListener(this);

    // Builds one unselected SimpleInfo per cabin-class string; an item's position plus one becomes
    // its code in ClassType.
    String[] shippingSpaceArray = getResources().getStringArray(R.array.shipping_space2);

    for (int i = 0; i < shippingSpaceArray.length; i++) {
      SimpleInfo simpleInfo = new SimpleInfo();
      simpleInfo.setName(shippingSpaceArray[i]);
      simpleInfo.setSelect(false);
      shippingSpaces.add(simpleInfo);
    }

    // Passenger types are built the same way; position plus one becomes the code in PsgType.
    String[] pTypeArray = getResources().getStringArray(R.array.psg_type);
    for (int i = 0; i < pTypeArray.length; i++) {
      SimpleInfo simpleInfo = new SimpleInfo();
      simpleInfo.setName(pTypeArray[i]);
      simpleInfo.setSelect(false);
      psgTypes.add(simpleInfo);
    }
  }

  private TextView adultNumText;
  private TextView childrenNumText;
  private TextView babyNumText;

  TextView passengersTypeText;// 乘客类型
  TextView spaceLevelText;// 舱位级别

  List<SimpleInfo> shippingSpaces = new ArrayList<SimpleInfo>();// 舱位级别
  List<SimpleInfo> psgTypes = new ArrayList<SimpleInfo>();// 乘客类型
  /**
   * Both pickers reuse this list: each popup clears it and refills it with the references held in
   * shippingSpaces or psgTypes. Any select flag set on its items therefore lands on the same
   * objects submitInquiry reads.
   */
  List<SimpleInfo> selectList = new ArrayList<SimpleInfo>();// 选中的列表

  @Override
  public void onClick(View view) {

    switch (view.getId()) {
    case R.id.title_left:
      this.finish();
      break;
    case R.id.img_adult_sub:
      // The decrement stops at zero: "3" becomes "2", but "0" stays "0". The increment has no
      // upper bound.
      Integer adultNum = Integer.valueOf(adultNumText.getText().toString());
      if (adultNum > 0)
        adultNumText.setText(adultNum - 1 + "");
      break;
    case R.id.img_adult_add:
      adultNumText.setText(Integer.valueOf(adultNumText.getText().toString()) + 1 + "");
      break;
    case R.id.img_children_sub:
      Integer childrenNum = Integer.valueOf(childrenNumText.getText().toString());
      if (childrenNum > 0)
        childrenNumText.setText(childrenNum - 1 + "");
      break;
    case R.id.img_children_add:
      childrenNumText.setText(Integer.valueOf(childrenNumText.getText().toString()) + 1 + "");
      break;
    case R.id.img_baby_sub:
      Integer babyNum = Integer.valueOf(babyNumText.getText().toString());
      if (babyNum > 0)
        babyNumText.setText(babyNum - 1 + "");
      break;
    case R.id.img_baby_add:
      babyNumText.setText(Integer.valueOf(babyNumText.getText().toString()) + 1 + "");
      break;
    case R.id.layout_p_type:
      showPsgTypePopup();
      break;
    case R.id.layout_s_level:
      showShippingSpacePopup();
      break;
    case R.id.phone:
      showNetworkPrompt();
      break;
    case R.id.bt_submit:
      // Submission is refused only when all three counts are exactly "0"; for example, 1 adult, 0
      // children and 0 babies passes.
      if (adultNumText.getText().toString().equals("0")
          && childrenNumText.getText().toString().equals("0")
          && babyNumText.getText().toString().equals("0")) {
        Toast.makeText(this, "人数不能都为0", Toast.LENGTH_SHORT).show();
      } else {
        // showPop runs before the checks, so each failing check calls dismissPop before returning;
        // on the submit path, onSuccess dismisses it.
        showPop(view);
        // 提交按钮
        if (contactNameEdit.getText().toString().length() == 0) {
          new ToastPopup(MakeInquiryActivity.this).setMessageRes(R.string.placse_fill_contact).show(view);
          dismissPop();
          return;
        }
        // Only the contact name and the mobile number are checked; the contact phone and email go
        // out unchecked.
        if (!PriceFormatter.isMobileNumber(mobileEdit.getText().toString())) {
          new ToastPopup(MakeInquiryActivity.this).setMessageRes(R.string.phone_number_format_is_not_correct).show(view);
          dismissPop();
          return;
        }
        submitInquiry();
      }
      break;
    default:
      break;
    }
  }

  /**
   * Builds a full-screen popup showing AppConstants.servicePhone. Taps on the backdrop, cancel and
   * ok go to listener objects that receive this popup.
   */
  private void showNetworkPrompt() {
    View root = LayoutInflater.from(this).inflate(R.layout.popup_phone, null, false);
    final PopupWindow popup = new PopupWindow(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
    TextView tvMiddle = (TextView) root.findViewById(R.id.tv_middle);
    tvMiddle.setText(AppConstants.servicePhone);

    LinearLayout all = (LinearLayout) root.findViewById(R.id.all);

    Button cancel = (Button) root.findViewById(R.id.cancel);
    Button ok = (Button) root.findViewById(R.id.ok);

    View.OnClickListener dismiss = new InquiryPopupDismissListener(this, popup);
    all.setOnClickListener(dismiss);
    cancel.setOnClickListener(new InquiryPopupDismissListenerB(this, popup));
    ok.setOnClickListener(new PhoneConfirmClickListener(this, popup));

    // With a background drawable set, together with outside-touchable and focusable, a PopupWindow
    // can be closed by an outside touch or the back key.
    popup.setBackgroundDrawable(new BitmapDrawable());
    popup.setOutsideTouchable(true);
    popup.setFocusable(true);

    popup.showAtLocation(root, Gravity.CENTER, 0, 0);

  }

  /**
   * Gathers the form state into a flat JSONObject: the platform code, the public/private flag from
   * the Intent, the passenger counts, the selected codes, the contact fields and an array of
   * flight legs.
   */
  private void submitInquiry() {

    try {
      JSONObject params = new JSONObject();
      params.put("xmlrootnode", "M_InterInquiryOrder_1_0");
      params.put("PlatformCode", AppConstants.userPhone);
      params.put("YGOOrderNo", "");
      params.put("PublicOrPrivate", MakeInquiryActivity.this.getIntent().getStringExtra("PublicOrPrivate"));
      // The "domInt" extra is passed through unchanged as IsDomc.
      String domInt = getIntent().getStringExtra("domInt");
      JSONArray fightarry = new JSONArray();
      // Legs are added in list order, one object per leg with its boarding point, off point and
      // departure date.
      for (int i = 0; i < inquiryInfos.size(); i++) {
        JSONObject fightObjet = new JSONObject();
        fightObjet.put("BoardPoint", inquiryInfos.get(i).getStartcity().getCityCode());
        fightObjet.put("OffPoint", inquiryInfos.get(i).getStopcity().getCityCode());
        fightObjet.put("DeparTureDate", inquiryInfos.get(i).getTime());
        fightarry.put(fightObjet);
      }
      params.put("IsDomc", domInt);
      params.put("ADTNum", adultNumText.getText().toString());
      params.put("CHDNum", childrenNumText.getText().toString());
      params.put("INFNum", babyNumText.getText().toString());
      StringBuffer sb = new StringBuffer();
      boolean ifFirstShape = false;
      // Joins the 1-based positions of the selected cabin classes with "|". For example, if items
      // 0 and 2 are selected, ClassType is "1|3". The flag keeps the separator off the first code,
      // and if nothing is selected the buffer stays empty.
      for (int i = 0; i < shippingSpaces.size(); i++) {
        if (shippingSpaces.get(i).isSelect()) {
          if (ifFirstShape) {
            sb.append("|" + (i + 1));
          } else {
            sb.append("" + (i + 1));
            ifFirstShape = true;
          }

        }
      }
      params.put("ClassType", sb);

      StringBuffer sb1 = new StringBuffer();

      boolean ifFirstType = false;
      // Same join for passenger types: selecting only the second type gives "2".
      for (int i = 0; i < psgTypes.size(); i++) {
        if (psgTypes.get(i).isSelect()) {
          if (ifFirstType) {
            sb1.append("|" + (i + 1));
          } else {
            sb1.append("" + (i + 1));
            ifFirstType = true;
          }

        }
      }
      params.put("PsgType", sb1);
      params.put("OtherRequire", otherRequireEdit.getText().toString());
      params.put("ContactUser", contactNameEdit.getText().toString());
      params.put("ContactMobile", mobileEdit.getText().toString());
      params.put("ContactTel", contactPhoneEdit.getText().toString());
      params.put("ContactEmail", emailEdit.getText().toString());
      params.put("FlightInfos", fightarry);

      // This activity is handed to the client, and onSuccess below handles the reply. A
      // JSONException is only printed, so nothing is sent in that case.
      getApiClient().sendJsonRequest(this, params);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSuccess(JSONObject result) {
    // Closes the pop opened in onClick, then anchors the confirmation dialog to the title view and
    // hands its callback to InquiryFinishListener.
    dismissPop();
    super.onSuccess(result);
    OkDialog okDialog = new OkDialog(this);
    okDialog.setMessage("您的询价已经提交成功，客服会尽快联系您确认行程！");
    okDialog.show(titleLeftLayout);
    okDialog.setCallback(new InquiryFinishListener(this));

  }

  // 选舱位级别
  private void showShippingSpacePopup() {
    // Cabin-class picker: the popup wraps a backdrop ("all") and a panel ("main"). ok, backdrop
    // and cancel each get a listener that holds both views and the popup.
    View root = LayoutInflater.from(this).inflate(R.layout.popup_choose_shipping_space, null, false);
    final PopupWindow popup = new PopupWindow(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
    popup.setBackgroundDrawable(new BitmapDrawable());
    popup.setOutsideTouchable(true);
    popup.setFocusable(true);
    // Refilling here means the adapter shows the cabin classes with whatever select flags they
    // kept from earlier choices.
    selectList.clear();
    selectList.addAll(shippingSpaces);
    final LinearLayout main = (LinearLayout) root.findViewById(R.id.main);
    final RelativeLayout all = (RelativeLayout) root.findViewById(R.id.all);
    ListView listview = (ListView) root.findViewById(R.id.listview);
    final SimpleInfoAdapter adapter = new SimpleInfoAdapter(this, selectList);
    listview.setOnItemClickListener(new InquiryItemClickListener(this, adapter));
    listview.setAdapter(adapter);
    TextView cancel = (TextView) root.findViewById(R.id.cancel);
    TextView ok = (TextView) root.findViewById(R.id.ok);
    ok.setOnClickListener(new InquiryPassengerConfirmListener(this, all, main, popup));
    all.setOnClickListener(new MakeInquiryPopupShowListener(this, all, main, popup));
    cancel.setOnClickListener(new MakeInquiryPopupCancelListener(this, all, main, popup));

    // The backdrop fade-in and the panel slide-up both last 300 ms; they start after
    // showAtLocation, once the views are attached.
    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
    alphaAnimation.setDuration(300);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
    animation.setDuration(300);
    popup.showAtLocation(root, Gravity.CENTER, 0, 0);
    all.startAnimation(alphaAnimation);
    main.startAnimation(animation);
  }

  // 选乘客类型
  private void showPsgTypePopup() {
    // Passenger-type picker with the same structure as the cabin picker, but its rows, ok,
    // backdrop and cancel use their own listener classes.
    View root = LayoutInflater.from(this).inflate(R.layout.popup_choose_psg_space, null, false);
    final PopupWindow popup = new PopupWindow(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
    popup.setBackgroundDrawable(new BitmapDrawable());
    popup.setOutsideTouchable(true);
    popup.setFocusable(true);
    // After this refill, selectList holds the passenger-type objects, so the adapter edits
    // psgTypes rather than the cabin list.
    selectList.clear();
    selectList.addAll(psgTypes);
    final LinearLayout main = (LinearLayout) root.findViewById(R.id.main);
    final RelativeLayout all = (RelativeLayout) root.findViewById(R.id.all);
    ListView listview = (ListView) root.findViewById(R.id.listview);
    final SimpleInfoAdapter adapter = new SimpleInfoAdapter(this, selectList);
    listview.setOnItemClickListener(new SimpleInfoSelectClickListener(this, adapter));
    listview.setAdapter(adapter);
    TextView cancel = (TextView) root.findViewById(R.id.cancel);
    TextView ok = (TextView) root.findViewById(R.id.ok);
    ok.setOnClickListener(new InquirySelectConfirmListener(this, all, main, popup));
    all.setOnClickListener(new InquiryPopupToggleClickListener(this, all, main, popup));
    cancel.setOnClickListener(new InquiryPopupToggleClickListenerB(this, all, main, popup));

    // The opening animations match the cabin picker: a 300 ms fade plus a 300 ms bottom_to_middle
    // slide.
    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
    alphaAnimation.setDuration(300);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
    animation.setDuration(300);
    popup.showAtLocation(root, Gravity.CENTER, 0, 0);
    all.startAnimation(alphaAnimation);
    main.startAnimation(animation);
  }
 /**
  * Reverses the opening animations over 300 ms: the backdrop fades out and the panel slides to the
  * bottom. The popup is not dismissed here; it is handed to InquiryPopupHelper, which listens to
  * the panel animation.
  */
 protected void hidePopup(View all,View main,final PopupWindow popup) {
  AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
  alphaAnimation.setDuration(300);
  Animation animation = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
  animation.setDuration(300);
  animation.setAnimationListener(new InquiryPopupHelper(this, popup));
  all.startAnimation(alphaAnimation);
  main.startAnimation(animation);
}

}
