package app.viewprofile;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.ui.activities.Splash;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.google.android.material.appbar.AppBarLayout;
import app.network.ResponseListener;

public final class ProfileActionFragment extends Fragment implements ResponseListener, View.OnClickListener,
        SwipeRefreshLayout.f, InterestActionDialog.ResultListener, listeners.ActionListener,
        AppBarLayout.d_2 {

    public ViewProfileModelNew profileModel;
    public Button conversationButton;
    public TextView summaryText;
    public Context context = null;
    public int position = 0;
    public TextView shortlistView = null;
    public TextView labelText = null;
    public TextView captionText = null;
    public TextView detailText = null;
    public String oppositeMatriId = "";
    public LinearLayout primaryActionLayout = null;
    public LinearLayout secondaryActionLayout = null;
    public ImageView photoView = null;
    public TableLayout detailsTable = null;


    // Performs the action requested by a push notification, then marks the profile as viewed.
    public final void handlePushAction() {
        // Any exception is logged and ends the method, which skips the mark-as-viewed request for
        // this call. This includes a missing profile model or a null notification MatriId.
        try {
            // A null type means the screen was not opened from a push, so nothing is clicked and
            // nothing is marked.
            if (ViewProfileActivity.notificationType != null) {
                // Only one branch can run per call. Each branch also requires the notification's
                // MatriId to match the profile shown, ignoring case, so a push for another member
                // triggers no click.
                if (ViewProfileActivity.notificationType.equalsIgnoreCase("300")
                        && Splash.notificationMatriId.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                    if (this.primaryActionLayout != null)
                        this.primaryActionLayout.performClick();

                    // Rewriting the shared static type to "frompush" lets the mark-as-viewed check
                    // below run. It also stops a later call from replaying the same click, because
                    // none of the branch types match "frompush".
                    ViewProfileActivity.notificationType = "frompush";

                } else if (ViewProfileActivity.notificationType.equalsIgnoreCase("400")
                        && Splash.notificationMatriId.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                    if (this.secondaryActionLayout != null)
                        this.secondaryActionLayout.performClick();
                    ViewProfileActivity.notificationType = "frompush";

                } else if (ViewProfileActivity.notificationType.equalsIgnoreCase("800")
                        && Splash.notificationMatriId.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                    if (this.primaryActionLayout != null)
                        this.primaryActionLayout.performClick();
                    ViewProfileActivity.notificationType = "frompush";
                } else if ((ViewProfileActivity.notificationType.equalsIgnoreCase("interest") || ViewProfileActivity.notificationType.equalsIgnoreCase("message")) && Splash.notificationMatriId.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID)) && this.profileModel.LASTCONVERSATION != null && this.profileModel.LASTCONVERSATION.RESPONSECODE.equalsIgnoreCase("621")) {
                    this.conversationButton.performClick();
                    ViewProfileActivity.notificationType = "frompush";
                } else if ((ViewProfileActivity.notificationType.equalsIgnoreCase("photo") || ViewProfileActivity.notificationType.equalsIgnoreCase("grandphoto")) && Splash.notificationMatriId.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                    if (this.photoView != null)
                        this.photoView.performClick();
                    ViewProfileActivity.notificationType = "frompush";
                } else if (ViewProfileActivity.notificationType.equalsIgnoreCase("Shortlist") && Splash.notificationMatriId.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                    if (this.shortlistView != null)
                        this.shortlistView.performClick();
                    ViewProfileActivity.notificationType = "frompush";
                }
                // A flag of "yes" forces the mark-as-viewed step below even when no branch above
                // matched the type.
                if (ViewProfileActivity.notificationFlag != null && ViewProfileActivity.notificationFlag.equalsIgnoreCase("yes")) {
                    ViewProfileActivity.notificationType = "frompush";
                }
                // Marking as viewed runs only when the type is now "frompush", which happens after
                // a branch above matched or the flag forced it, and only when the notification is
                // for the profile on screen. A type left as received for another profile sends no
                // request.
                if (ViewProfileActivity.notificationType.equalsIgnoreCase("frompush") && Splash.notificationMatriId.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {

                    CommonServiceCodes.getInstance().common_Ignore_Block_MarkasViewed("markasviewed", UrlGenerator.getRetrofitRequestUrlForPost(36), this.context, this.oppositeMatriId, this.position, 2, "", false, "", "View Profile - ");

                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }
}
