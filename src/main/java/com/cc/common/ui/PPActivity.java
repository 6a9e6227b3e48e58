package com.cc.common.ui;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the user agreement or the privacy policy: the page of the pp_url extra.
 */
public class PPActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The page's address comes only from the pp_url extra, and the WebView is the whole
        // screen.
        webView.loadUrl(getIntent().getStringExtra("pp_url"));
    }
}
