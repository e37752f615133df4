/*
 * Click handler that, when the network is available, shows a paid-upgrade promo built from the
 * host fragment's context, photo and auto-fill info; otherwise it shows the network toast.
 */
package app.viewprofile;

import android.content.Context;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

public final class ContactPromoListener implements View.OnClickListener {
    public final ViewProfileFragment host;
    /**
     * Selects the final promo label: 1 gives the Upgrade After EI label, and any other value gives
     * the Upgrade After Accepted label.
     */
    public final int mode;

    public ContactPromoListener(ViewProfileFragment fragment, int type) {
        this.host = fragment;
        this.mode = type;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtilities.getInstance().isNetAvailable(host.context)) {
            // Clears this shared static flag before the promo is shown, and only on the online
            // path.
            Constants.ADDON_SEPERATE = false;
            // The text wraps the value fetchValue reads from autoFillInfo, so a value X gives "
            // Become a premium member & contact X directly", leading space included.
            String msg = new StringBuilder(" Become a premium member & contact ")
                    .append(ViewProfileModelNew.fetchValue(host.autoFillInfo)).append(" directly").toString();
            if (mode == 1) {
                Context context = host.context;
                CommonServiceCodes.getInstance().showContexualPaymentPromo(context, msg, host.memberPhoto, null, context.getResources().getString(R.string.category_View_Profile), host.context.getResources().getString(R.string.category_List_View), host.context.getResources().getString(R.string.label_contexual_promo) + " - " + host.context.getResources().getString(R.string.label_Upgrade_After_EI));
            } else {
                Context context = host.context;
                // Same call as the branch above; only the last label part differs, joined to the
                // contextual promo label with " - ".
                CommonServiceCodes.getInstance().showContexualPaymentPromo(context, msg, host.memberPhoto, null, context.getResources().getString(R.string.category_View_Profile), host.context.getResources().getString(R.string.category_List_View), host.context.getResources().getString(R.string.label_contexual_promo) + " - " + host.context.getResources().getString(R.string.label_Upgrade_After_Accepted));
            }
        } else {
            CommonUtilities.getInstance().displayToastMessage(host.context.getResources().getString(R.string.network_msg), host.context);
        }

    }
}
