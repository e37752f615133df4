/*
 * Shows a policy page built locally. The policyId extra picks a pair of title and text string
 * resources. Both strings are HTML-escaped and wrapped in a minimal page that is loaded from a
 * string, so nothing is fetched. Any id other than 2 to 5, or no id, shows the terms.
 */
package com.brinora.ui.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;
import com.brinora.ui.activities.BaseScreenActivity;
import com.brinora.utils.CommonUtilities;

/**
 * Shows one of the app's policy pages, picked by the extra policyId: 1 terms and conditions, 2
 * privacy policy, 3 wallet payment policy, 4 refund policy, 5 safety tips.
 */
public class WebViewActivity extends BaseScreenActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        webView = findViewById(R.id.policy_webview);
        int titleId;
        int textId;
        // The default of 1, and any unknown id such as 9, reach the default case.
        switch (getIntent().getIntExtra("policyId", 1)) {
            case 2:
                titleId = R.string.policy_privacy_title;
                textId = R.string.policy_privacy_text;
                break;
            case 3:
                titleId = R.string.policy_wallet_title;
                textId = R.string.policy_wallet_text;
                break;
            case 4:
                titleId = R.string.policy_refund_title;
                textId = R.string.policy_refund_text;
                break;
            case 5:
                titleId = R.string.policy_safety_title;
                textId = R.string.policy_safety_text;
                break;
            default:
                titleId = R.string.policy_terms_title;
                textId = R.string.policy_terms_text;
                break;
        }
        setToolbarTitle(getString(titleId));
        // htmlEncode escapes <, >, & and quotes, so the resource texts show as plain text and any
        // markup in them is not interpreted.
        String html = "<html><body><h3>" + TextUtils.htmlEncode(getString(titleId)) + "</h3><p>"
                + TextUtils.htmlEncode(getString(textId)) + "</p></body></html>";
        // Loaded from the string as UTF-8, so non-ASCII text in the resources shows as written.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onBackPressed() {
        // Back first steps back inside the web view and leaves the screen only when there is no
        // history.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
        // Called after super, which finishes the screen, so the transition applies to leaving it.
        CommonUtilities.getInstance().setTransition(this, 1);
    }
}
