/*
 * Shows a payment web page and closes when the page's script calls back. onCreate accepts the
 * "pageURL" extra only if it is an http or https URL, enables JavaScript and DOM storage, and
 * exposes PaypalJsInterface to the page as "onWebPaymentClick". PaypalWebViewClient sends tel: and
 * mailto: links to other apps and loads every other link in the same WebView, switching the
 * progress bar. The back button only shows a toast, so the page's "Close" or "Auto_Login" callback
 * is the script's way to end the screen.
 */
package com.brinora.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.banglamatrimony.R;

public class PaypalActivity extends AppCompatActivity {

    public PaypalActivity activity;
    public WebView webView;
    public ProgressBar progressBar;
    public String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
        activity = this;
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.webProgress);
        // Only a non-empty http or https URL is accepted. Otherwise the activity finishes.
        if (getIntent() != null && getIntent().getStringExtra("pageURL") != null && !getIntent().getStringExtra("pageURL").isEmpty() && isWebUrl(getIntent().getStringExtra("pageURL"))) {
            pageUrl = getIntent().getStringExtra("pageURL");
        }else {
            Toast.makeText(activity, getResources().getString(R.string.service_fail), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // JavaScript must be on for the page to call the "onWebPaymentClick" interface added
        // below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true); /* enable multi touch */
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Keeps file-system URLs from being loaded in this WebView.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new PaypalActivity.PaypalWebViewClient());
        // Passing true clears both memory and disk cache before the first load.
        webView.clearCache(true);
        // The page reaches onResponse as onWebPaymentClick.onResponse(value).
        webView.addJavascriptInterface(new PaypalJsInterface(), "onWebPaymentClick");
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back button never leaves the payment page.
        Toast.makeText(this, getResources().getString(R.string.paypal_back), Toast.LENGTH_SHORT).show();
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    public final class PaypalWebViewClient extends WebViewClient {

        /**
         * Returns true in every branch, so the WebView never loads a URL on its own. Other links
         * go through view.loadUrl so navigation stays inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // tel: opens the dialer and mailto: opens a send-to intent. If no app can handle it,
            // only a stack trace is printed and the page stays.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                view.loadUrl(url);
                // The progress bar is not shown once the activity is finishing.
                if (!PaypalActivity.this.isFinishing()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar and reveals the WebView only if the bar was visible, so a finish
            // without a visible bar changes nothing.
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }

    }

    public final class PaypalJsInterface {
        @JavascriptInterface
        public void onResponse(String val) {
            try {
                // "Close" finishes the screen, and "Auto_Login" finishes it and starts Splash.
                // Other values are ignored. A null value makes the string switch throw, and the
                // catch block prints that exception.
                switch (val) {
                    case "Close":
                        finish();
                        break;
                    case "Auto_Login":
                        finish();
                        startActivity(new Intent(activity, Splash.class));
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
