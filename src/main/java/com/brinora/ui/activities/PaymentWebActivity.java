/*
 * Opens a package's web payment page in a WebView, but only after checking that the pageURL extra
 * is an http or https address. A progress bar shows until the page finishes loading. Back steps
 * through the WebView's history before it leaves the screen.
 */
package com.brinora.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;

/**
 * The web payment page of a package (extra pageURL, an http or https address). A page that is
 * not a web address closes the screen with the service error.
 */
public class PaymentWebActivity extends BaseScreenActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarTitle(getString(R.string.PaymentOptions));
        webView = findViewById(R.id.policy_webview);
        progressBar = findViewById(R.id.webview_progress);
        String pageUrl = getIntent().getStringExtra("pageURL");
        String scheme = pageUrl == null ? null : Uri.parse(pageUrl).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.service_fail), this);
            // finish is followed by return, so a rejected address never gets JavaScript enabled or
            // loaded.
            finish();
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden when any page finishes loading. Nothing shows it again for later pages.
                progressBar.setVisibility(View.GONE);
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first moves within the payment pages; the screen closes only once there is no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
