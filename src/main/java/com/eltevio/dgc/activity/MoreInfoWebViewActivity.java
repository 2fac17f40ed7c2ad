/*
 * Hosts a bare WebView as the whole content view and, in initData, loads one address chosen from
 * the starting intent.
 */
package com.eltevio.dgc.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appbyme.app158351.R;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

/**
 * Shows the "load_url" of the "data" bundle, or else the info page of the "to_uid" extra.
 */
public class MoreInfoWebViewActivity extends BaseFragmentActivity {

    private WebView webView;

    @Override
    protected void initContentView() {
        webView = new WebView(this);
        setContentView(webView);
    }

    @Override
    protected void initViews() {
        // With a client set, followed links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            webView.loadUrl(data.getString("load_url"));
        } else {
            // appendQueryParameter encodes the uid, so uid 42 gives the more-info address followed
            // by ?to_uid=42.
            webView.loadUrl(Uri.parse(getString(R.string.more_info_url)).buildUpon()
                    .appendQueryParameter("to_uid", getIntent().getStringExtra("to_uid")).toString());
        }
    }
}
