/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view
 * itself, and returning true stops the system from handling it.
 */
package net.syvato.shanglv.custom;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
