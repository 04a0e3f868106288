/*
 * Wraps a caller's XML request in a JSON envelope and posts it to ApiConstants.baseUrl with the
 * loopj HTTP client. buildIdentityJson first builds the identity XML and a passport ID. That ID,
 * joined with the caller's vCode, is appended as a verify code to the caller's document. The
 * document is then serialized into the envelope's "request" field, alongside "identity" and an
 * empty "filter". Responses go to ReceiveJsonHandler or ReceiveJsonCallback, which parse the body
 * and hand it to the caller's ResponseCallback.
 */
package app.api;

import android.content.Context;
import android.os.Build;

import app.util.ApiConstants;
import app.util.AppConstants;
import app.util.AppLogger;
import app.util.CodeEncoder;
import app.util.CommonUtils;
import app.util.CryptoUtil;
import app.util.ResponseCallback;
import app.util.SharedPrefsHelper;
import app.util.XmlRequestClient;
import app.util.XmlUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

import java.nio.charset.UnsupportedCharsetException;
import java.util.Date;

import net.syvato.shanglv.R;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * @brief 接口请求工具类
 */
public class ApiClient {

    private Context context = null;
    /**
     * Created once by getInstance and reused for every later call.
     */
    private static ApiClient instance = null;

    private ApiClient(Context context) {
        this.context = context;
    }

    /**
     * @Title: getInstance
     * @Description: 单例模式 获取对象实例
     */
    public static ApiClient getInstance(Context context) {
        // The instance is checked once without locking and again under a lock on
        // XmlRequestClient's class object. Only the first caller's Context is kept; later calls
        // ignore their argument.
        if (instance == null) {
            synchronized (XmlRequestClient.class) {
                if (instance == null) {
                    instance = new ApiClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * @Title: sendRequest
     * @Description: 异步发送http请求
     * @return void
     */
    public void sendRequest(ResponseCallback responseCallback, Document doc,
                            Element root, String vCode) {
        // SyncHttpClient performs the request on the calling thread and runs the handler before
        // post returns. This method therefore blocks for up to the timeout, and Android does not
        // allow it on the main thread.
        SyncHttpClient client = new SyncHttpClient();
        // The loopj timeout is in milliseconds, so 100000 is 100 seconds.
        client.setTimeout(100000);
        JSONObject jRequest = new JSONObject();
        // The identity must be built first, because its passportId is part of the verify code
        // appended below.
        JSONObject jIden = buildIdentityJson();
        String passportId = CommonUtils.getJsonString(jIden, "passportId");
        CommonUtils.putJsonString(jRequest,
                "identity",
                CommonUtils.getJsonString(jIden, "identity"));
        // The verify code is CodeEncoder applied to vCode followed by passportId. It is added to
        // the caller's document before serialization, so the serialized request contains it.
        XmlUtils.appendVerifyCode(doc, root,
                CodeEncoder.encode(vCode + passportId));
        String request = CommonUtils.documentToString(doc);
        AppLogger.log(request);
        CommonUtils.putJsonString(jRequest, "request", request);
        CommonUtils.putJsonString(jRequest, "filter", "");
        try {
            client.post(context, ApiConstants.baseUrl,
                    new StringEntity(jRequest.toString(), "UTF-8"),
                    "application/json;charset=UTF-8",
                    new ReceiveJsonHandler(this, responseCallback));
        } catch (UnsupportedCharsetException e) {
            AppLogger.log("异步请求出错:" + e);
        }
    }

    /**
     * @Title: sendSyncRequest
     * @Description: 同步发送http请求
     * @return void
     */
    public void sendSyncRequest(ResponseCallback responseCallback, Document doc,
                                Element root, String vCode) {
        // AsyncHttpClient returns from post at once and calls ReceiveJsonCallback when the
        // response arrives.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(100000);
        JSONObject jRequest = new JSONObject();
        JSONObject jIden = buildIdentityJson();
        String passportId = CommonUtils.getJsonString(jIden, "passportId");
        CommonUtils.putJsonString(jRequest,
                "identity",
                CommonUtils.getJsonString(jIden, "identity"));
        // Here the vCode plus passportId string is appended as it is, without CodeEncoder.
        XmlUtils.appendVerifyCode(doc, root, vCode + passportId);
        String request = CommonUtils.documentToString(doc);
        AppLogger.log(request);
        CommonUtils.putJsonString(jRequest, "request", request);
        CommonUtils.putJsonString(jRequest, "filter", "");
        try {
            client.post(context, ApiConstants.baseUrl, new StringEntity(jRequest
                            .toString(), "UTF-8"), "application/json;charset=UTF-8",
                    new ReceiveJsonCallback(this, responseCallback));
        } catch (UnsupportedCharsetException e) {
            AppLogger.log("同步请求出错:" + e);
        }
    }

    /**
     * @Title: buildIdentityJson
     * @Description: 生成接口身份节点
     * @return JSONObject
     */
    private JSONObject buildIdentityJson() {
        JSONObject jIden = null;
        try {
            jIden = new JSONObject();
            Document docIden = XmlUtils.createDocument();
            Element rootIden = XmlUtils.createElement(docIden,
                    "M_Identity_1_0");
            // The user name is stored encrypted in shared preferences and is decrypted with
            // CryptoUtil before going into the identity.
            XmlUtils.appendTextElement(
                    docIden,
                    rootIden,
                    "UserName",
                    CryptoUtil.decrypt(SharedPrefsHelper.getValue(context,
                            "UserName", "").toString(), "YOUR_PREFS_KEY"));
            // The 14-digit timestamp, from year to second, is used both as its own element and
            // inside the passport ID.
            String timeStamp = CommonUtils.formatDate(new Date(),
                    "yyyyMMddHHmmss");
            XmlUtils.appendTextElement(docIden, rootIden,
                    "TimeStamp", timeStamp);
            // The passport ID is the encryption of sessionKey, "*" and the timestamp, for example
            // sessionKey + "*20240101093000" before encryption.
            String str = AppConstants.sessionKey
                    + "*" + timeStamp;
            String passportId = CryptoUtil.encrypt(str, "CRYPTO_KEY_PLACEHOLDER");
            XmlUtils.appendTextElement(docIden, rootIden,
                    "PassportID", passportId);
            XmlUtils.appendTextElement(docIden, rootIden,
                    "MacCode", Build.SERIAL);
            XmlUtils.appendTextElement(docIden, rootIden,
                    "Source", "Android");
            XmlUtils.appendTextElement(docIden, rootIden,
                    "AppId", context.getString(R.string.AppId));
            CommonUtils.putJsonString(jIden, "identity",
                    CommonUtils.documentToString(docIden).toString());
            CommonUtils.putJsonString(jIden, "passportId", passportId);
        } catch (Exception ex) {
            AppLogger.log("用户名密码解密错误：" + ex);
            jIden = new JSONObject();
        }
        return jIden;
    }

}
