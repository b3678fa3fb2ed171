/*
 * Loads one page into a WebView under a bar with a back button, a title and a progress bar. Plain
 * web links stay inside the WebView, while any other scheme is handed to the system as a view
 * intent. Back, whether from the bar or the system, steps through the page history first and
 * leaves the screen only when there is none. The progress bar hides at 100. The page's own title
 * fills the bar only when no title extra was given.
 */
package com.jaldaro.app.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldaro.app.R;

/**
 * Shared web page screen. Extras: "url" to load and an optional "title"; without a title the
 * page's own title is shown.
 */
public class CommonWebViewActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private TextView tvTitle;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        String url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A null title leaves the bar empty until the page reports its own title.
        tvTitle.setText(title);

        WebSettings settings = webView.getSettings();
        // Enables scripts; DOM storage gives pages their local and session storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode scales pages laid out for a wider screen down to fit.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                // Returning false lets the WebView load http and https links itself.
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                // Other schemes (app links, tel:, mailto:) go to whatever app handles them.
                try {
                    // If no app accepts the scheme, the exception is caught and logged and the
                    // current page stays.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // True for every non-web scheme, even when the hand-off failed, so the WebView
                // never tries to load it.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Visible while loading and gone at 100; for example, 60 keeps it shown.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the extra read in onCreate, so an explicit title is never overwritten
                // by the page.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // A null or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while the WebView has history; only an empty history closes the
        // screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped and the WebView destroyed before super, so its resources go with
            // the screen.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
