/*
 * Shows an upgrade promotion whose text depends on the "source" argument and whose upgrade button
 * hands this fragment to PaymentPromoClickListener.
 */
package app.viewprofile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;

/**
 * The upgrade promotion shown to a free member in place of a paid-only list: who viewed their
 * profile (argument source "whoviewed") or who shortlisted them (any other source). Its button
 * opens the membership offers (PaymentPromoClickListener).
 */
public class MembershipFragment extends Fragment {

    /**
     * Set in onAttach from the attaching activity. It is null until then.
     */
    public Activity activity;
    /**
     * Starts as "", so a missing argument gives the shortlisted text.
     */
    public String source = "";

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_promo, container, false);
        // Both checks keep source at "" when there are no arguments or no "source" key, so
        // equalsIgnoreCase below never runs on null.
        if (getArguments() != null && getArguments().getString("source") != null) {
            source = getArguments().getString("source");
        }
        ((TextView) view.findViewById(R.id.membership_promo_text)).setText(source.equalsIgnoreCase("whoviewed")
                ? R.string.membership_promo_viewed : R.string.membership_promo_shortlisted);
        // Each time the view is created, a new listener is bound to this fragment instance.
        view.findViewById(R.id.membership_upgrade).setOnClickListener(new PaymentPromoClickListener(this));
        return view;
    }
}
