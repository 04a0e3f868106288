/*
 * Handles two message codes on behalf of VisaPayMethodActivity. Code 1 carries an Alipay result
 * string, which PayResult parses, and a toast reports the status: 9000 success, 8000 still being
 * confirmed, anything else failure. Code 2 carries a Boolean saying whether the Alipay app is
 * installed; if so the activity's payType is set and a pay-info XML request for the order is sent
 * through the dialog helper, otherwise the popup is dismissed and the user is asked to install the
 * client. Other codes are ignored.
 */
package net.syvato.shanglv.visa;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.XmlUtils;

import payment.PayResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class PayResultHandler extends Handler {
    final VisaPayMethodActivity activity;

    PayResultHandler(VisaPayMethodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

                }
                break;
            }
            case 2:
                // Unboxing throws NullPointerException if the message carries no Boolean.
                final boolean checkAppInstalled = (Boolean) msg.obj;

                if (checkAppInstalled) {
                    activity.payType = "ALIPAYAPP";

                    Document payInfo = XmlUtils.createDocument();
                    Element eleRoot = XmlUtils.createElement(payInfo, "M_GetPayInfoALIPAY_1_0");
                    StringBuffer soapMsg = new StringBuffer();
                    // The timestamp is 14 digits, year down to seconds, formatted in the device's
                    // default locale.
                    XmlUtils.appendTextElementAndLog(payInfo, eleRoot, "TimeStamp", new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()), soapMsg);
                    // The extra key is "OrderNO" with a capital NO; if it is absent, null is
                    // passed on.
                    XmlUtils.appendTextElementAndLog(payInfo, eleRoot, "OrderNo", activity.getIntent().getStringExtra("OrderNO"), soapMsg);
                    XmlUtils.appendTextElementAndLog(payInfo, eleRoot, "OrderType", "Q", soapMsg);
                    XmlUtils.appendTextElementAndLog(payInfo, eleRoot, "PayType", "APP", soapMsg);
                    activity.getDialogHelper().sendRequest(activity, payInfo, eleRoot, soapMsg.toString());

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
