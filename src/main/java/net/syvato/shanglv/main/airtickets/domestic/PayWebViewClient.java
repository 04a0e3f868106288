/*
 * WebView client that keeps navigation in the same view: each requested URL is loaded into that
 * WebView.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {

	PayWebViewClient(final PayWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the navigation was handled here.
		return true;
	}

	final PayWebViewActivity activity;
}
