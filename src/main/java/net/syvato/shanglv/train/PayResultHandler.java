/*
 * Handles messages for the train pay-method screen. Message 1 carries the Alipay SDK result
 * string, which PayResult parses and whose status code picks a toast. Message 2 carries whether
 * the Alipay client is installed; if it is, the handler sets the pay type and sends an
 * M_GetPayInfoALIPAY_1_0 XML request for the order, otherwise it closes the popup and asks the
 * user to install the client.
 */
package net.syvato.shanglv.train;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import pay.PayResult;
import app.util.XmlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 支付结果处理
 */
class PayResultHandler extends Handler {
    final TrainPayMethodActivity activity;

    PayResultHandler(TrainPayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String payResult = (String) msg.obj;
                PayResult result = new PayResult(payResult);
                String resultStatus = result.getResultStatus();
                // 9000 shows success and 8000 shows pending confirmation; every other status,
                // including null, is reported as failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                Boolean installed = (Boolean) msg.obj;
                // The Boolean is unboxed here, so whoever sends message 2 must put a non-null
                // Boolean in msg.obj.
                if (installed) {
                    activity.payType = "ALIPAYAPP";
                    Document doc = XmlUtils.createDocument();
                    Element rootElement = XmlUtils.createElement(doc, "M_GetPayInfoALIPAY_1_0");
                    StringBuffer debugBuilder = new StringBuffer();
                    // Each field is also appended to debugBuilder, whose text goes along with the
                    // request.
                    XmlUtils.appendTextElementAndLog(doc, rootElement, "TimeStamp", new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()), debugBuilder);
                    XmlUtils.appendTextElementAndLog(doc, rootElement, "OrderNo", activity.getIntent().getStringExtra("OrderNO"), debugBuilder);
                    XmlUtils.appendTextElementAndLog(doc, rootElement, "OrderType", "T", debugBuilder);
                    XmlUtils.appendTextElementAndLog(doc, rootElement, "PayType", "APP", debugBuilder);
                    activity.getDialogHelper().sendRequest(activity, doc, rootElement, debugBuilder.toString());
                } else {
                    activity.dismissPop();
                    Toast.makeText(activity, "请安装支付宝客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
