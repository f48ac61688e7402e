package com.prilavia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.prilavia.R;
import com.prilavia.utility.UtilMethod;

/**
 * Shows the page of the "url" extra (an advertisement's redirect, a tile's link, a site page) in a
 * WebView with JavaScript.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    Context mContext;
    WebView webView;
    ImageButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mContext = WebViewActivity.this;
        initViews();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onClick(View view) {
        UtilMethod.hideKeyBoard(mContext, view);
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }
}
