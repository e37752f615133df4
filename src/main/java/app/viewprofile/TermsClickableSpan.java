/*
 * Makes a range of a registration screen's text open a policy page in the in-app web view. On a
 * tap it takes the characters between start and end. It sends policyId 1 when they read "Terms and
 * conditions" after trimming, in any casing, and policyId 2 for any other text. With no network it
 * shows a toast instead.
 */
package app.viewprofile;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.fragments.RegistrationFirstPageFragment;
import com.brinora.ui.webview.WebViewActivity;
import com.brinora.utils.CommonUtilities;

public final class TermsClickableSpan extends ClickableSpan {

    public final SpannableStringBuilder text;

    /**
     * Exclusive end index for subSequence; start and end must lie within the text, or the tap
     * throws.
     */
    public final int end;

    public final int start;

    public final RegistrationFirstPageFragment fragment;

    public TermsClickableSpan(RegistrationFirstPageFragment fragment, SpannableStringBuilder spannableStringBuilder, int start, int end) {
        this.fragment = fragment;
        text = spannableStringBuilder;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onClick(View view) {
        String linktext = text.subSequence(start, end).toString();
        final RegistrationFirstPageFragment fragment = this.fragment;
        fragment.getClass();
        if (CommonUtilities.getInstance().isNetAvailable(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
            // Only this exact phrase maps to 1, so any other wording of the span falls through to
            // policy 2.
            if (linktext.trim().equalsIgnoreCase("Terms and conditions")) {
                intent.putExtra("policyId", 1);
            } else {
                intent.putExtra("policyId", 2);
            }
            fragment.startActivity(intent);
        } else {
            CommonUtilities.getInstance().displayToastMessage(fragment.context.getResources().getString(R.string.network_msg), fragment.getActivity());
        }
    }
}
