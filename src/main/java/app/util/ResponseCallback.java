/*
 * Receives an asynchronous request's result: parsed JSON on success, or status, headers, body and
 * error on failure.
 */
package app.util;

import org.apache.http.Header;
import org.json.JSONObject;

public interface ResponseCallback {

    void onSuccess(JSONObject response);  //处理返回的json

    /**
     * 异步请求返回失败的callback
     */
   void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

}
