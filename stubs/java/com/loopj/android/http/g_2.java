package com.loopj.android.http;

import org.apache.http.Header;

/**
 * Stand-in for the obfuscated name of android-async-http 1.4.8's AsyncHttpResponseHandler: the
 * real handler's onSuccess and onFailure hand on to a(status, headers, body) and
 * a(status, headers, body, error).
 */
public abstract class g_2 extends AsyncHttpResponseHandler {

    public abstract void a(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, responseBody, error);
    }
}
