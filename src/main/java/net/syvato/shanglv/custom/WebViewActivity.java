/*
 * Opens the URL from the "url" extra in a WebView with JavaScript enabled, under a title taken
 * from the "title" extra. The left title area and the right home-page button each get their own
 * click listener. Page navigation goes through WebViewUrlClient.
 */
package net.syvato.shanglv.custom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_webview;
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        ((RelativeLayout) findViewById(R.id.title_left)).setOnClickListener(new WebViewCloseClickListener(this));
        ((TextView) findViewById(R.id.title_middle)).setText(getIntent().getStringExtra("title"));
        TextView btnRight = (TextView) findViewById(R.id.title_right);
        btnRight.setText(R.string.home_page);
        btnRight.setOnClickListener(new WebViewFinishClickListener(this));

        WebView webView = (WebView) findViewById(R.id.webview);

        WebSettings setting = webView.getSettings();
        // JavaScript is turned on for the loaded page, hence the SuppressLint on initView.
        setting.setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.goBack();
        webView.setWebViewClient(new WebViewUrlClient(this));
    }

}
