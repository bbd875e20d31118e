package com.valvidex.hiwork.home.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

/**
 * Shows one web page inside the app. Callers pass the page address as the "url" extra and the title
 * bar text as "title": a notice (InternalJournalDetailsActivity, SearchActivity: NoticeUrl /
 * NoticeContent) or an opportunity's evaluation link (SaleChanceDetailsActivity: reserved1,
 * "项目互评"). Links opened from the page stay in this view; back steps through the page history
 * before closing the screen.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private ProgressBar mPbWeb;
    private String mUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return new FreeUI_AddViewEntity("header", (LinearLayout) findViewById(R.id.llWebMain));
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);
        mUrl = getIntent().getStringExtra("url");
        mWebView = findViewById(R.id.wvContent);
        mPbWeb = findViewById(R.id.pbWeb);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links load here; other schemes (tel:, mailto:, …) are left to the system.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPbWeb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mPbWeb.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPbWeb.setProgress(newProgress);
            }
        });
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(mUrl)) {
            mPbWeb.setVisibility(View.GONE);
            showToast(getString(R.string.act_web_no_url), false);
            return;
        }
        String url = mUrl.trim();
        // Addresses stored without a scheme ("www.…") are opened as http.
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
