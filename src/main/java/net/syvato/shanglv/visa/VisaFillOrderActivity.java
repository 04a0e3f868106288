/*
 * Collects what a visa order needs on one screen and submits it through a chain of server calls.
 * The visa product arrives as a positional JSON array in the "detail" extra. The list view shows a
 * header with travel dates, one row per applicant from persons, and a footer with contact fields
 * prefilled from the session user. Submit clears the platform code and runs submitOrder, which
 * validates the form and then asks for the platform first; onSuccess requests the approval type
 * for the applicants' user IDs and calls submitOrder again with the ISCheck value it received. A
 * returned OrderNo opens payment or the order detail.
 */
package net.syvato.shanglv.visa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter2.PassengerAdapter2;
import app.util.AppConstants;
import app.util.CommonUtils;
import app.util.UserSession;
import app.util.WheelConfirmCallback;
import app.util.XmlUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.UserInfo;
import net.syvato.shanglv.my.order.VisaOrderDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implements WheelConfirmCallback so that picker results come back through onConfirm with a code
 * telling which picker answered.
 */
public class VisaFillOrderActivity extends BaseHasTopActivity implements
        View.OnClickListener, WheelConfirmCallback {
    private LinearLayout dateLayout;
    private TextView startTime;
    private TextView startDay;
    private TextView stopTime;
    private TextView stopDay;
    private ListView personList;
    private LinearLayout addLayout;
    PassengerAdapter2 personAdapter;
    private EditText contactName;
    private EditText contactMobile;
    private EditText contactEmail;
    private TextView payMethod;
    private LinearLayout priceDetailLayout;
    private TextView visaPrice;
    private TextView personNum;
    private ImageView turnImage;
    private TextView totalPrice;
    private Button submitButton;
    /**
     * Applicants in display order, shared with personAdapter. initViews seeds one empty UserInfo,
     * ll_add appends more, and each entry becomes one PersonInfo element when the order is built.
     */
    List<UserInfo> persons = new ArrayList<UserInfo>();
    /**
     * Index into persons that onConfirm and onBroadcastReceived write to. Nothing in this class
     * changes it from 0, and it is package-visible.
     */
    int currentIndex = 0;
    /**
     * Visa product fields read by position. Indexes 0 to 18 and 21 to 23 go into the order XML,
     * and index 11 is the per-person fee used for every price shown and totalled.
     */
    private JSONArray detailArray = new JSONArray();
    String[] customerTypes = null;
    // "1" 因公，其他 因私
    String costType = "";


    @Override
    protected int getLayoutId() {
        setTopBarTitle(R.string.visa_add_person, false, false);

        return R.layout.activity_visa_fill_order;
    }

    @Override
    protected void initData() {
        // Read before initViews, because initViews picks the pay-method label from this field.
        costType = getIntent().getStringExtra("costType");

        detailArray = CommonUtils.parseJsonArray(getIntent().getStringExtra(
                "detail"));
        JSONArray array = CommonUtils.parseJsonArray(getIntent()
                .getStringExtra("khType"));
        // Sized from khType so that each element keeps its index; an empty khType gives an empty
        // array.
        customerTypes = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            customerTypes[i] = CommonUtils.getArrayString(array, i);
        }
        // Subscribes to the action that onBroadcastReceived handles to update the current
        // applicant's profile.
        registerActions(new String[]{"com.jintai.refresh.userinfo"});
        initViews();
    }

    private void initViews() {
        LinearLayout turn = (LinearLayout) findViewById(R.id.layout_turn);
        turn.setOnClickListener(this);
        // 价钱详情选择布局
        priceDetailLayout = (LinearLayout) findViewById(R.id.layout_price_detail);
        // 签证费用
        visaPrice = (TextView) findViewById(R.id.visa_price);
        // The fee line and the total both start at the single fee, matching the one applicant
        // seeded below. updateTotalPrice recomputes the total when rows are added.
        visaPrice.setText(getString(R.string.moneytag)
                + CommonUtils.getArrayString(detailArray, 11));
        // 人数
        personNum = (TextView) findViewById(R.id.txt_p_num);
        // 展开、关闭状态
        turnImage = (ImageView) findViewById(R.id.img_turn);
        // 总额
        totalPrice = (TextView) findViewById(R.id.txt_total_price);

        totalPrice.setText(getString(R.string.moneytag)
                + CommonUtils.getArrayString(detailArray, 11));

        // Inflated with no parent and attached as the list header. Its date views are written by
        // onActivityResult and read by submitOrder.
        View headView = LayoutInflater.from(this).inflate(
                R.layout.include_visa_person_list_head, null, false);
        startTime = (TextView) headView.findViewById(R.id.start_time);
        startDay = (TextView) headView.findViewById(R.id.start_day);
        stopTime = (TextView) headView.findViewById(R.id.stop_time);
        stopDay = (TextView) headView.findViewById(R.id.stop_day);
        dateLayout = (LinearLayout) headView.findViewById(R.id.ll_visa_date);
        dateLayout.setOnClickListener(this);

        personList = (ListView) findViewById(R.id.visa_add_list);

        View footView = LayoutInflater.from(this).inflate(
                R.layout.include_visa_person_list_foot, null, false);
        contactName = (EditText) footView.findViewById(R.id.edit_contact_name);
        contactMobile = (EditText) footView
                .findViewById(R.id.edit_contact_mobile);
        contactEmail = (EditText) footView.findViewById(R.id.edit_contact_email);
        // Prefilled from the session user. submitOrder requires only the name and mobile to be
        // non-empty; email may stay blank.
        contactName.setText(UserSession.currentUser.getTrueName());
        contactMobile.setText(UserSession.currentUser.getMobile());
        contactEmail.setText(UserSession.currentUser.getEmail());
        addLayout = (LinearLayout) footView.findViewById(R.id.ll_add);
        addLayout.setOnClickListener(this);

        payMethod = (TextView) footView.findViewById(R.id.txt_pay_method);
        // Business travel ("1") settles through the company; any other value, including a missing
        // extra, pays online.
        if ("1".equals(costType)) {
            payMethod.setText("企业结算");
        } else {
            payMethod.setText("在线支付");
        }

        submitButton = (Button) findViewById(R.id.submit);
        // The button label follows the same rule, read again from the intent extra.
        if ("1".equals(getIntent().getStringExtra("costType"))) {
            submitButton.setText("提交订单");
        } else {
            submitButton.setText("去支付");
        }
        submitButton.setOnClickListener(this);

        // Header and footer are attached before setAdapter, which older platform versions require
        // for ListView.
        personList.addHeaderView(headView);
        personList.addFooterView(footView);
        
        // Seeds one blank applicant so the form opens with a row to fill.
        UserInfo info = new UserInfo();
        persons.add(info);
        personAdapter = new PassengerAdapter2(this, persons,
                CommonUtils.getArrayString(detailArray, 11));
        personList.setAdapter(personAdapter);
        personAdapter.setListener(new VisaOrderCallback(this));
    }

    /**
     * Shows a full-screen confirm dialog for removing the row at position. Cancel gets
     * DismissPopupClickListener, and ok gets RemoveItemClickListener with the same position and
     * popup. The background drawable, together with outside-touchable and focusable, lets touches
     * outside the popup and the back key close it.
     */
    protected void showDeletePopup(int position) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.popup_dialog, null, false);
        PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, false);
        Button ok = (Button) view.findViewById(R.id.ok);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new DismissPopupClickListener(this, popup));
        ok.setOnClickListener(new RemoveItemClickListener(this, position, popup));
        TextView content = (TextView) view.findViewById(R.id.message);
        content.setText(R.string.delete_message);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Multiplies the index 11 fee by the applicant count. For example, fee "350" with 3 persons
     * shows " x 3" and the money tag followed by 1050. The fee must be a decimal string, because
     * the BigDecimal constructor throws NumberFormatException otherwise.
     */
    final void updateTotalPrice() {
        BigDecimal price = new BigDecimal(
                CommonUtils.getArrayString(detailArray, 11));
        BigDecimal num = new BigDecimal(persons.size());
        personNum.setText(" x " + num.toString());
        totalPrice.setText(getString(R.string.moneytag) + price.multiply(num));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_turn:
                // Toggles the price breakdown and swaps the arrow icon to match.
                if (priceDetailLayout.getVisibility() == View.GONE) {
                    priceDetailLayout.setVisibility(View.VISIBLE);
                    turnImage.setBackgroundResource(R.drawable.icon_up);
                } else {
                    priceDetailLayout.setVisibility(View.GONE);
                    turnImage.setBackgroundResource(R.drawable.icon_down);
                }
                break;
            case R.id.ll_visa_date:
                Intent intent = new Intent(this, SelectDateActivity.class);
                Bundle bundle = new Bundle();
                // With no date chosen yet, both start and stop default to today in yyyy-MM-dd.
                // Otherwise the current choices are sent so the picker opens on them.
                if (startTime.getText() == null || "".equals(startTime.getText())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    bundle.putString("date", format.format(new Date()));
                    bundle.putString("stopdate", format.format(new Date()));
                } else {
                    bundle.putString("date", startTime.getText().toString());
                    bundle.putString("stopdate", stopTime.getText().toString());
                }
                intent.putExtras(bundle);
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_add:
                // Appends a blank applicant, hands the same list back to the adapter and
                // recalculates the total.
                UserInfo info = new UserInfo();
                persons.add(info);
                personAdapter.setUsers(persons);
                updateTotalPrice();
                break;
            case R.id.submit:
                // Clearing the platform code makes submitOrder always send the platform request
                // first. Every submit therefore runs the full chain: platform, approval type, then
                // the order itself.
                showPop(v);

                AppConstants.userPhone = "";
                submitOrder("", "");
                break;
        }
    }

    /**
     * Validates the form and builds the M_VisaOrderSubmit_1_0 request. isCheck and headUserName
     * are empty on the first pass and carry the approval result on later passes. Each validation
     * failure dismisses the loading popup and returns without sending anything. The XML is always
     * built but is sent only when AppConstants.userPhone holds a platform code; otherwise only the
     * platform request goes out.
     */
    void submitOrder(String isCheck, String headUserName) {
        String start = startTime.getText().toString();
        String stop = stopTime.getText().toString();
        // Both dates come from the header text set by onActivityResult.
        if ("".equals(start) || "".equals(stop)) {
            Toast.makeText(this, "请选择往返程日期", Toast.LENGTH_SHORT).show();
            dismissPop();
            return;
        }
        String contactname = contactName.getText().toString().trim();
        String contactmobile = contactMobile.getText().toString().trim();
        String contactemail = contactEmail.getText().toString().trim();
        if ("".equals(contactname) || "".equals(contactmobile)) {
            Toast.makeText(this, "请输入联系人信息", Toast.LENGTH_SHORT).show();
            dismissPop();
            return;
        }

        Document doc = XmlUtils.createDocument();
        StringBuffer xml = new StringBuffer();
        Element root = XmlUtils.createElement(doc, "M_VisaOrderSubmit_1_0");
        // On the first pass this is empty, but that document is not sent, since the empty code
        // routes to the platform request below.
        XmlUtils.appendTextElementAndLog(doc, root, "PlatFormCode",
                AppConstants.userPhone, xml);
        XmlUtils.appendTextElementAndLog(doc, root, "ISCheck",
                isCheck, xml);
        XmlUtils.appendTextElementAndLog(doc, root, "HeadUserName",
                headUserName, xml);
        XmlUtils.appendTextElementAndLog(doc, root, "MappingCode",
                getIntent().getStringExtra("mappingCode"), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaID",
                CommonUtils.getArrayString(detailArray, 0), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaName",
                CommonUtils.getArrayString(detailArray, 1), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaType",
                CommonUtils.getArrayString(detailArray, 2), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaTypeID",
                CommonUtils.getArrayString(detailArray, 23), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "AreaCode",
                CommonUtils.getArrayString(detailArray, 3), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "AreaName",
                CommonUtils.getArrayString(detailArray, 4), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "CountryCode",
                CommonUtils.getArrayString(detailArray, 5), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "CountryName",
                CommonUtils.getArrayString(detailArray, 6), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "CountryImg",
                CommonUtils.getArrayString(detailArray, 7), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaSendCityCode",
                CommonUtils.getArrayString(detailArray, 8), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaSendCity",
                CommonUtils.getArrayString(detailArray, 9), xml);

        // "Y" becomes "1"; any other value, including empty, becomes "0".
        if ("Y".equals(CommonUtils.getArrayString(detailArray, 10))) {
            XmlUtils.appendTextElementAndLog(doc, root, "VisaIsUrgent",
                    "1", xml);
        } else {
            XmlUtils.appendTextElementAndLog(doc, root, "VisaIsUrgent",
                    "0", xml);
        }

        // The order-level VisaFee is the total, so "200" for 2 applicants gives "400". Each
        // PersonInfo below carries the single fee from index 11.
        XmlUtils.appendTextElementAndLog(doc, root, "VisaFee",
                new BigDecimal(CommonUtils.getArrayString(detailArray, 11))
                        .multiply(new BigDecimal(persons.size())).toString(), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaDoCycle",
                CommonUtils.getArrayString(detailArray, 12), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaIsInterview",
                CommonUtils.getArrayString(detailArray, 13), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaValidDate",
                CommonUtils.getArrayString(detailArray, 14), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaStopDays",
                CommonUtils.getArrayString(detailArray, 15), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaEnterTimes",
                CommonUtils.getArrayString(detailArray, 16), xml);

        XmlUtils.appendTextElementAndLog(doc, root, "DoNotice",
                CommonUtils.getArrayString(detailArray, 17), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "DoRange",
                CommonUtils.getArrayString(detailArray, 18), xml);

        XmlUtils.appendTextElementAndLog(doc, root, "VisaBeginDate",
                start, xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaEndDate",
                stop, xml);

        // The travel type sent is the raw costType extra passed in by the caller.
        XmlUtils.appendTextElementAndLog(doc, root, "VisaTravelType",
                getIntent().getStringExtra("costType"), xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaLinkMan",
                contactname, xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaLinkTel",
                contactmobile, xml);
        XmlUtils.appendTextElementAndLog(doc, root, "VisaEmail",
                contactemail, xml);
        // This local shadows the ListView field inside this method; it is the XML container for
        // the applicants.
        Element personList = doc.createElement("VisaPersonList");
        root.appendChild(personList);
        boolean flag = true;
        for (int i = 0; i < persons.size(); i++) {
            Element pEle = doc.createElement("PersonInfo");
            UserInfo info = persons.get(i);
            // Stops at the first applicant missing name, address, person type, census register or
            // work company; the mobile is not checked. The partly built XML is dropped, because
            // the method returns below.
            if ("".equals(info.getTrueName())
                    || "".equals(info.getPersonAddress())
                    || "".equals(info.getPersonType())
                    || "".equals(info.getCensusRegister())
                    || "".equals(info.getWorkCompany())) {
                flag = false;
                break;
            }
            XmlUtils.appendTextElementAndLog(doc, pEle, "PersonName",
                    info.getTrueName(), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "PersonMobile",
                    info.getMobile(), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "CensusRegister",
                    info.getCensusRegister(), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "WorkCompany",
                    info.getWorkCompany(), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "PersonAddress",
                    info.getPersonAddress(), xml);

            XmlUtils.appendTextElementAndLog(doc, pEle, "UserID",
                    info.getUserID(), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "DepartmentID",
                    info.getDepartment(), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "CostCenter",
                    info.getDefaultCostCenterCode(), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "VisaBaseFee",
                    CommonUtils.getArrayString(detailArray, 21), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "VisaAddFee",
                    CommonUtils.getArrayString(detailArray, 22), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "VisaFee",
                    CommonUtils.getArrayString(detailArray, 11), xml);
            XmlUtils.appendTextElementAndLog(doc, pEle, "PersonType",
                    info.getPersonType(), xml);
            // Always sent empty.
            XmlUtils.appendTextElementAndLog(doc, pEle, "NOTravelRules",
                    "", xml);
            personList.appendChild(pEle);
        }
        if (!flag) {
            dismissPop();
            Toast.makeText(VisaFillOrderActivity.this, "请输入完整的办签人信息",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // 平台编码为空时，先请求平台信息
        if ("".equals(AppConstants.userPhone)) {
            Document platdoc = XmlUtils.createDocument();
            Element platElement = XmlUtils.createElement(platdoc,
                    "M_GetPlatfrom_1_0");
            // Sent with an empty log string; its reply reaches onSuccess under the PlatForm key.
            getDialogHelper().sendRequest(VisaFillOrderActivity.this, platdoc, platElement, "");
        } else {
            // The order request itself; its reply carries OrderNo or M_ErrorInfo_1_0.
            getDialogHelper().sendRequest(this, doc, root,
                    xml.toString());
        }
    }

    /**
     * Asks whether the order needs approval, sending every applicant's user ID joined by commas,
     * so IDs 12 and 34 give "12,34". The reply arrives in onSuccess under ISCheck.
     */
    private void requestOrderCheckType() {
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc,
                "M_GetOrderCheckTypeInfo_1_0");
        String userIds = "";
        for (int i = 0; i < persons.size(); i++) {
            if (i == 0) {
                userIds = persons.get(i).getUserID();
            } else {
                userIds = userIds + "," + persons.get(i).getUserID();
            }
        }
        StringBuffer xml = new StringBuffer();
        XmlUtils.appendTextElementAndLog(doc, root, "Userids", userIds,
                xml);
        getDialogHelper().sendRequest(this, doc, root,
                xml.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies the picker result whenever data is non-null for request 0; resultCode is not
        // read. The day labels are shown beside the dates.
        if (requestCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            String mTime = bundle.getString("date");
            startTime.setText(mTime);
            mTime = bundle.getString("dayStr");
            startDay.setText(mTime);
            
            mTime = bundle.getString("stopdate");
            stopTime.setText(mTime);
            mTime =  bundle.getString("stopdayStr");
            stopDay.setText(mTime);
        }
    }

    /**
     * Code 1 carries a person type for the applicant at currentIndex. Code 2 carries the chosen
     * approver, which is submitted as HeadUserName with ISCheck "0".
     */
    @Override
    public void onConfirm(int code, int requestCode, String strCode, int selectCode,
                          String value) {
        if (code == 1) {
            persons.get(currentIndex).setPersonType(strCode);
            personAdapter.setUsers(persons);
        } else if (code == 2) {
            submitOrder("0", strCode);
        }
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {
        super.onBroadcastReceived(intent);
        // Replaces the applicant at currentIndex with the received profile. It first copies over
        // the address, person type, census register and work company from the old entry, so values
        // typed on this form survive the swap.
        if (intent.getAction().equals("com.jintai.refresh.userinfo")) {
            UserInfo info = (UserInfo) intent
                    .getSerializableExtra("UserInfo");

            info.setPersonAddress(persons.get(currentIndex)
                    .getPersonAddress());
            info.setPersonType(persons.get(currentIndex).getPersonType());
            info.setCensusRegister(persons.get(currentIndex)
                    .getCensusRegister());
            info.setWorkCompany(persons.get(currentIndex).getWorkCompany());

            persons.set(currentIndex, info);
            personAdapter.setUsers(persons);
        }
    }

    @Override
    public void onSuccess(JSONObject result) {
        super.onSuccess(result);
        dismissPop();
            if (result.has("PlatForm")) {
                JSONArray array = CommonUtils.getJsonArray(result,
                        "PlatForm");
                // Only the first platform entry is used. With an empty array the platform code
                // stays empty and the submit ends here, as the order would only ask for the
                // platform again.
                if (array.length() > 0) {
                    JSONObject object = CommonUtils
                            .getArrayJsonObject(array, 0);
                    AppConstants.userPhone = CommonUtils.getJsonString(
                            object, "PlatFormCode");
                    requestOrderCheckType();
                }
            } else if (result.has("ISCheck")) {
                String ischeck = CommonUtils.getJsonString(result, "ISCheck");
                String isSelect = CommonUtils.getJsonString(result,
                        "ISSelectCheckUser");
                // ISCheck "0" submits with no approval. "1" with ISSelectCheckUser "0" submits
                // with ISCheck "1" and no approver. "1" with "1" lets the user decide via
                // showApprovalPopup. Any other combination does nothing.
                if ("0".equals(ischeck)) {
                    submitOrder("0", "");
                } else if ("1".equals(ischeck) && "0".equals(isSelect)) {
                    submitOrder("1", "");
                } else if ("1".equals(ischeck) && "1".equals(isSelect)) {
                    JSONArray managerList = CommonUtils.getJsonArray(
                            result, "NOCheckUserList");
                    showApprovalPopup(managerList);
                }
            } else if (result.has("OrderNo")) {
                dismissPop();
                // A business order ("1") with status NW goes to payment with tag MP; other
                // business orders open the order detail. Private orders always go to payment. Each
                // route finishes this activity.
                if ("1".equals(getIntent().getStringExtra("costType"))) {
                    if ("NW"
                            .equals(CommonUtils.getJsonString(result, "OrderStatus"))) {
                        Intent intent = new Intent(VisaFillOrderActivity.this,
                                VisaPayMethodActivity.class);
                        intent.putExtra("OrderNO",
                                CommonUtils.getJsonString(result, "OrderNo"));
                        intent.putExtra("tag", "MP");
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(VisaFillOrderActivity.this,
                                VisaOrderDetailActivity.class);
                        intent.putExtra("orderNo",
                                CommonUtils.getJsonString(result, "OrderNo"));
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(VisaFillOrderActivity.this,
                            VisaPayMethodActivity.class);
                    intent.putExtra("OrderNO",
                            CommonUtils.getJsonString(result, "OrderNo"));
                    startActivity(intent);
                    finish();
                }
            } else if (result.has("M_ErrorInfo_1_0")) {
                // Shows the server's Content text from the error object.
                dismissPop();
                Toast.makeText(this, CommonUtils.getJsonString(
                                CommonUtils.getJsonObject(result, "M_ErrorInfo_1_0"),
                                "Content"),
                        Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * The button labelled 需要审批 is the view with id cancel and gets ResetPopupClickListener. The
     * one labelled 无需审批 is the view with id ok and gets ApproverPickClickListener with the
     * approver list.
     */
    private void showApprovalPopup(JSONArray arr) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.popup_order, null, false);
        PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, false);
        Button ok = (Button) view.findViewById(R.id.cancel);
        ok.setText("需要审批");
        Button cancel = (Button) view.findViewById(R.id.ok);
        cancel.setText("无需审批");
        TextView content = (TextView) view.findViewById(R.id.txt_info);
        content.setText("是否审批");
        ok.setOnClickListener(new ResetPopupClickListener(this, popup));
        cancel.setOnClickListener(new ApproverPickClickListener(this, arr, popup));
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
