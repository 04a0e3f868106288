/*
 * Receives the HTTP response for sendSyncRequest and logs its body under the "receivejson" tag,
 * with an empty string when there is no body. Failures pass unchanged to the caller's
 * ResponseCallback; successes are parsed into a JSONObject first.
 */
package app.api;

import app.util.AppLogger;
import app.util.CommonUtils;
import app.util.ResponseCallback;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @brief 接收json内容
 */
class ReceiveJsonCallback extends AsyncHttpResponseHandler {

    private final ResponseCallback responseCallback;
    final ApiClient outer;

    ReceiveJsonCallback(ApiClient outer, ResponseCallback responseCallback) {
        this.outer = outer;
        this.responseCallback = responseCallback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppLogger.logWithTag("receivejson", responseBody == null ? "" : new String(responseBody));
        responseCallback.onFailure(statusCode, headers, responseBody, error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Only status 200 is parsed and forwarded, so another success code such as 204 reaches
        // neither callback method. The body is decoded with the platform default charset.
        if (statusCode == 200) {
            String jsonStr = new String(responseBody);
            AppLogger.logWithTag("receivejson", jsonStr);
            JSONObject jsonObject = CommonUtils.parseJsonObject(jsonStr);
            responseCallback.onSuccess(jsonObject);
        }
    }

}
