package com.loopj.android.http;

import android.content.Context;

import org.apache.http.HttpEntity;

/**
 * Stand-in for the obfuscated name of android-async-http 1.4.8's SyncHttpClient: hands on to the
 * real class (b(int) = setTimeout, b(Context, url, entity, contentType, handler) = post).
 */
public class au_2 extends SyncHttpClient {

    public void b(int timeout) {
        setTimeout(timeout);
    }

    public RequestHandle b(Context context, String url, HttpEntity entity, String contentType,
                           ResponseHandlerInterface handler) {
        return post(context, url, entity, contentType, handler);
    }
}
