/*
 * Shows a URL in a web view with a progress bar. onCreate sets the title ("" when absent) and
 * installs a client that hides the progress bar when a page finishes, then loads the URL. Without
 * a URL nothing loads, and the bar is hidden at once.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;
import com.brinora.utils.BaseActivity;

/**
 * A wedding service's page (photography, venues, …): the extra "landingUrls" is shown in a web
 * view under the title "title".
 */
public class WeddingServices extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wedding_services);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        String title = getIntent().getStringExtra("title");
        setToolbarTitle(title != null ? title : "");
        webView = findViewById(R.id.wedding_webview);
        progressBar = findViewById(R.id.wedding_progress);
        // Setting a WebViewClient also makes followed links load inside this view instead of an
        // external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, so the bar stays hidden for later link loads as
                // well; nothing here shows it again.
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("landingUrls");
        // An empty or missing URL would never reach onPageFinished, so the else branch hides the
        // bar instead.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
