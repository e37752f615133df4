/*
 * Draws a clickable text span in the app's color with no underline; a tap either restarts the app
 * at the splash screen or shows an alert, depending on Constants.missedCall.
 */
package app.network;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.activities.EditVerifyMobileActivity;
import com.brinora.ui.activities.Splash;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.GAAnalyticsOperations;

public final class MobileVerifySpan extends ClickableSpan {
    public final EditVerifyMobileActivity activity;

    public MobileVerifySpan(EditVerifyMobileActivity tos) {
        this.activity = tos;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(activity.getColor(R.color.upselling_mebershipdetail_color));
    }

    @Override
    public void onClick(View widget) {
        // When missedCall is 0, the stored mobile verification data is cleared, finishAffinity
        // closes this activity and those below it in the task, Splash starts, and a click event
        // goes to analytics. Any other value only shows a "Phone number is not verified" alert.
        if (Constants.missedCall == 0) {
            Constants.missedCall = 0;
            CommonServiceCodes.getInstance().clearMobileVerifyData(activity);
            activity.finishAffinity();
            activity.startActivity(new Intent(activity, Splash.class));
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_Register), activity.getResources().getString(R.string.action_click), activity.getResources().getString(R.string.label_click_here), 1L);

        } else {
            CommonUtilities.getInstance().showErrorDialog(activity, "Alert",
                    "Phone number is not verified");
        }
    }
}
