/*
 * Shows a rental order's details and lets the user confirm monthly payment for it. initData
 * requests the order by the "OrderNO" intent extra; the detail reply fills the text views and only
 * then makes the month-pay row clickable, and a tap sends the confirmation. A confirmation reply
 * opens the order detail screen and closes this one, while an error reply shows the server's
 * message.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CommonUtils;
import app.util.XmlUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.my.order.RentOrderDetailActivity;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RentPayMethodActivity extends BaseHasTopActivity implements
        View.OnClickListener {

    @Override
    protected int getLayoutId() {
        setTopBarTitle(R.string.month_pay, false, false);
        return R.layout.activity_rent_method_payment;
    }

    @Override
    protected void initData() {
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc,
                "M_GetRentCarOrderDetail_1_0");

        StringBuffer prefixDesc = new StringBuffer();

        XmlUtils.appendTextElementAndLog(doc, root, "OrderNO", getIntent()
                .getStringExtra("OrderNO"), prefixDesc);

        getDialogHelper().sendRequest(this, doc, root,
                prefixDesc.toString());

    }

    /**
     * Reads every field from the RentalOrderDetail object; the click listener is attached here, so
     * the pay row cannot be tapped before details arrive.
     */
    private void showRentDetail(JSONObject json) {
        JSONObject rentDetail = CommonUtils
                .getJsonObject(json, "RentalOrderDetail");

        TextView txt_rent_start = (TextView) findViewById(R.id.txt_rent_start);
        txt_rent_start
                .setText(CommonUtils.getJsonString(rentDetail, "RtStartName"));

        TextView txt_rent_stop = (TextView) findViewById(R.id.txt_rent_stop);
        txt_rent_stop
                .setText(CommonUtils.getJsonString(rentDetail, "RtEndName"));

        TextView txt_rent_names = (TextView) findViewById(R.id.txt_rent_names);
        txt_rent_names.setText(CommonUtils
                .getJsonString(rentDetail, "RtPsgName"));

        TextView txt_rent_mobile = (TextView) findViewById(R.id.txt_rent_mobile);
        txt_rent_mobile.setText(CommonUtils.getJsonString(rentDetail,
                "RtLinkerPhone"));

        TextView txt_price = (TextView) findViewById(R.id.txt_price);
        txt_price.setText(CommonUtils.getJsonString(rentDetail, "RtPrice"));

        LinearLayout layout_month_pay = (LinearLayout) findViewById(R.id.layout_month_pay);
        layout_month_pay.setOnClickListener(this);
    }

    /**
     * Dispatches on the reply's top-level key, checking the detail first; the confirm and error
     * branches both close the popup that onClick opened.
     */
    @Override
    public void onSuccess(JSONObject json) {
        super.onSuccess(json);
        if (json.has("RentalOrderDetail")) {
            showRentDetail(json);
        } else if (json.has("OrderNO")) {
            dismissPop();
            Toast.makeText(this, "月结提交成功", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(this, RentOrderDetailActivity.class);
            // The number passed on under the lower-case key "orderNo" is taken from the reply, not
            // from this screen's intent.
            i.putExtra("orderNo", CommonUtils.getJsonString(json, "OrderNO"));
            startActivity(i);
            finish();
        } else if (json.has("M_ErrorInfo_1_0")) {
            dismissPop();
            JSONObject error = CommonUtils
                    .getJsonObject(json, "M_ErrorInfo_1_0");
            Toast.makeText(this, CommonUtils.getJsonString(error, "Content"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_month_pay:
                // The popup is shown before sending and dismissed when a confirmation or an error
                // reply comes back.
                showPop(v);
                Document doc = XmlUtils.createDocument();
                Element root = XmlUtils.createElement(doc,
                        "M_RentCarMonthPayConfirm_1_0");

                StringBuffer prefixDesc = new StringBuffer();

                // Tags the number as "OrderNo" here, while the detail request uses "OrderNO"; both
                // take it from the same intent extra.
                XmlUtils.appendTextElementAndLog(doc, root, "OrderNo", getIntent()
                        .getStringExtra("OrderNO"), prefixDesc);

                getDialogHelper().sendRequest(this, doc, root,
                        prefixDesc.toString());

                break;
            default:
                break;
        }

    }

}
