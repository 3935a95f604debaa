package com.example.komal.school.activity;

/**
 * A school page passed as "file", with its "title".
 */
public class WebviewLinkActivity extends WebView {
    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("file");
    }
}
