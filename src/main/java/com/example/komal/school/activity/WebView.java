/*
 * Base screen that loads a page. onCreate sets the title if a "title" extra exists, enables
 * JavaScript, and loads whatever getUrl() returns. Subclasses override getUrl() to build the
 * address or read a different extra.
 */
package com.example.komal.school.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.example.komal.school.R;
import com.example.komal.school.push.BaseActivity;

/**
 * Loads the URL passed as "gallery" in a WebView, titled by "title" where one is passed.
 */
public class WebView extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }
        android.webkit.WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    protected String getUrl() {
        // By default the address is the "gallery" extra as given.
        return getIntent().getStringExtra("gallery");
    }
}
