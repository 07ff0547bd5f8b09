/*
 * Shows a page in a WebView: startActivity stores the URL under EXTRA_URL and initWidget loads it
 * once the layout is bound.
 */
package com.example.lefee.ireader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.lefee.ireader.R;
import com.example.lefee.ireader.ui.base.BaseActivity;

public class AboutWebviewActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";

    @BindView(R.id.about_webview)
    WebView mWebView;

    @Override
    protected int getContentId() {
        return R.layout.activity_about_webview;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Runs after ButterKnife.bind in BaseActivity.onCreate, so mWebView is already set.
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, AboutWebviewActivity.class).putExtra(EXTRA_URL, url));
    }
}
