package app.viewprofile;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.banglamatrimony.R;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import app.util.ParameterMap;
import callbacks.ActionListener;
import app.network.ResponseListener;

/**
 * Profile screen page inside a ViewPager. It handles shortlist, mail, reply and chat results, and
 * keeps the shared list in Constants.alllistdata in step with what this page shows.
 */
public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.f, ShortlistDialogFragment.ShortlistDialogListener, ActionListener, AppBarLayout.d_2 {
    // Guards against starting a second mail / promo flow while one is already open
    public static boolean actionInProgress = false;
    public Context context = null;
    public int listPosition = 0;
    public ViewPager viewPager;
    public String fromSource;
    public ViewProfileFragment activeFragment = null;
    public boolean canShortlist = true;
    public LinearLayout actionLayout = null, messageLayout = null;
    public TextView shortlistText = null, headlineView = null, infoText = null, actionButton = null, commRightButtonText = null, messageText = null;
    public String getSortOrderKey = "", memberPhoto = "";
    public String replyMessage = null;
    public String profileMatriId = "";
    public LinearLayout commBtnLeft = null, interestLayout = null;
    public TableLayout detailsTable = null;
    public ProgressBar progressBar;
    public AppBarLayout appBarLayout;
    public ViewProfileModelNew profileModel;
    public ParameterMap autoFillInfo;
    public TextView headerText;
    public View separatorView = null, callView = null, chatView = null, dividerView = null;
    public NestedScrollView scrollView = null;
    public boolean canReply = true;
    public String[] profileValues = null;

    /**
     * Callback for finished actions, keyed by methodId. Only known codes are handled and any other
     * id does nothing. Every branch runs inside one try, so an exception midway is logged and
     * leaves the screen partly updated.
     */
    @Override
    public final void returnData(int methodId, int status) {
        try {
            // Shortlist removed: clear the flag on this page and on the matching list entry, so
            // the list shows the change when the user goes back.
            if (methodId == 3000) {
                if (profileMatriId != null) {
                    ArrayList<SearchResultsModel.PROFILE> alllistdata = Constants.alllistdata;
                    // The list entry is changed only when its MATRIID matches this profile. Even
                    // so, listPosition is not bounds-checked, so an index past the end throws and
                    // is caught below.
                    if (alllistdata != null && alllistdata.size() > 0 && profileMatriId.equalsIgnoreCase(Constants.alllistdata.get(listPosition).MATRIID)) {
                        Constants.alllistdata.get(listPosition).PROFILESHORTLISTED = "N";
                    }
                }
                // The shortlist flag is kept as a string code, with "0" meaning not shortlisted.
                profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS = "0";
                Constants.selected_list_item_position = listPosition;
                Constants.isCommunicationHappen = true;
                shortlistText.setCompoundDrawablesWithIntrinsicBounds(0, 2131231597, 0, 0);
                shortlistText.setText(getString(R.string.ln_Shortlist));
                // This throws if fromSource is null, and the rest of the branch is then skipped.
                // From DailyMatches the member cannot be shortlisted again after removal.
                if (fromSource.equalsIgnoreCase("DailyMatches")) {
                    canShortlist = false;
                } else {
                    canShortlist = true;
                }
            } else if (methodId == 900) {
                // Response code "621" resets the interest state. The list entry and the page model
                // must both be cleared so they stay the same.
                if (profileModel.LASTCONVERSATION.RESPONSECODE.equalsIgnoreCase("621")) {
                    if (profileMatriId != null) {
                        ArrayList<SearchResultsModel.PROFILE> alllistdata = Constants.alllistdata;
                        if (alllistdata != null && alllistdata.size() > 0 && profileMatriId.equalsIgnoreCase(Constants.alllistdata.get(listPosition).MATRIID)) {
                            Constants.alllistdata.get(listPosition).MSGINT = "0";
                        }
                    }
                    profileModel.MEMBERINFO.STATUS.INTERESTFLAGS = "0";
                    Constants.selected_list_item_position = listPosition;
                    Constants.isCommunicationHappen = true;
                    actionLayout.setVisibility(View.GONE);
                    canReply = true;
                }
                // The buttons are rebuilt only while the call view is hidden. Once it is visible,
                // the contact state set by 901 or 905 is kept.
                if (callView.getVisibility() != View.VISIBLE) {
                    updateCommunicationButtons();
                }
                // The adapter is refreshed so that other pages in the pager pick up the changed
                // state.
                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().i();
                }
            } else if (methodId == 901) {
                // Same screen state as 905, but with the paid 24-hour text and messageLayout left
                // unchanged. Scrolling to the top and expanding the app bar brings the new message
                // into view.
                callView.setVisibility(View.VISIBLE);
                messageText.setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.sm_yetto_respond_after_24hrs_paid)));
                actionButton.setText("Send Mail");
                chatView.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                canReply = false;
                scrollView.scrollTo(0, 0);
                appBarLayout.d(true, true, true);
            } else if (methodId == 902) {
                Constants.isInboxActionDone = true;
                ViewProfileActivity.L0 = true;
                // Both branches show the same accepted text. Only the button differs: free members
                // get an upgrade prompt with an icon.
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    // For USER_GENDER "2" the pronoun is swapped with a plain substring replace.
                    // That replace also changes "her" inside longer words such as "other".
                    messageText.setText(CommonUtilities.getInstance().setFromHtml(Constants.USER_GENDER.equalsIgnoreCase("2") ? context.getResources().getString(R.string.rm_accepted).replace("her", "him") : context.getResources().getString(R.string.rm_accepted)));
                    actionButton.setText("Send Mail");
                } else {
                    messageText.setText(CommonUtilities.getInstance().setFromHtml(Constants.USER_GENDER.equalsIgnoreCase("2") ? context.getResources().getString(R.string.rm_accepted).replace("her", "him") : context.getResources().getString(R.string.rm_accepted)));
                    actionButton.setText("Upgrade now");
                    actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231388, 0);
                }
            } else if (methodId == 903) {
                Constants.isInboxActionDone = true;
                ViewProfileActivity.L0 = true;
                // A MSG_TYPE of "2" means the declined item was an interest, otherwise it was a
                // message. A null LASTCONVERSATION falls through to the message case, but a null
                // LASTCOMMUNICATION throws.
                if (profileModel.LASTCONVERSATION != null && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("2")) {
                    interestLayout.setVisibility(View.GONE);
                    // Here the swap depends on USER_GENDER "1" and uses "his", unlike the accept
                    // and reply branches.
                    messageText.setText(Constants.USER_GENDER.equalsIgnoreCase("1") ? context.getResources().getString(R.string.rm_declined_interest) : context.getResources().getString(R.string.rm_declined_interest).replace("her", "his"));
                    actionButton.setText("Accept");
                } else {
                    commBtnLeft.setVisibility(View.VISIBLE);
                    interestLayout.setVisibility(View.GONE);
                    actionButton.setText("View & Reply ");
                    messageText.setText(Constants.USER_GENDER.equalsIgnoreCase("1") ? context.getResources().getString(R.string.rm_declined_message) : context.getResources().getString(R.string.rm_declined_message).replace("her", "his"));
                }
            } else if (methodId == 905) {
                ViewProfileActivity.L0 = true;
                // replyMessage is saved in a field, not only shown, so it can be read again later.
                replyMessage = Constants.USER_GENDER.equalsIgnoreCase("2") ? context.getResources().getString(R.string.sm_yetto_reply).replace("her", "him") : context.getResources().getString(R.string.sm_yetto_reply);
                messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                actionButton.setText("Send Mail");
                callView.setVisibility(View.VISIBLE);
                chatView.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                canReply = false;
                scrollView.scrollTo(0, 0);
                appBarLayout.d(true, true, true);
            } else if (methodId == 906) {
                ViewProfileActivity.L0 = true;
                Constants.isInboxActionDone = true;
                // Both branches set the same widgets and differ only in the string resource used.
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    interestLayout.setVisibility(View.GONE);
                    replyMessage = Constants.USER_GENDER.equalsIgnoreCase("2") ? context.getResources().getString(R.string.rm_replied_paid).replace("her", "him") : context.getResources().getString(R.string.rm_replied_paid);
                    messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                    // LinkMovementMethod makes links in the HTML text clickable.
                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                    actionButton.setText("Send Mail");
                } else {
                    interestLayout.setVisibility(View.GONE);
                    replyMessage = Constants.USER_GENDER.equalsIgnoreCase("2") ? context.getResources().getString(R.string.rm_replied).replace("her", "him") : context.getResources().getString(R.string.rm_replied);
                    messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                    actionButton.setText("Send Mail");
                }
            } else if (methodId == 908) {
                contactMember(false);
            } else if (methodId == 909) {
                getResources().getString(R.string.category_View_Profile);
                getResources().getString(R.string.action_click);
                getResources().getString(R.string.Chat_Now);
                startChat(false);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            // Mark as viewed only when the page becomes visible, is attached (context set) and is
            // not the user's own profile. Because the pager sets visibility repeatedly, the
            // request can be sent more than once.
            if (isVisibleToUser && context != null && !Constants.isSelfProfile) {
                CommonServiceCodes.getInstance().common_Ignore_Block_MarkasViewed("markasviewed", UrlGenerator.getRetrofitRequestUrlForPost(36), context, profileMatriId, listPosition, 2, "", false, "", "View Profile - ");
                // The local list entry is updated right away, without waiting for the server. An
                // out-of-range listPosition or a null list throws and is logged.
                Constants.alllistdata.get(listPosition).MARKASVIEWED = "1";
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Opens the mail screen for paid members, or the upgrade promo for free ones.
     * isCommunicationHappen only chooses the source_type label.
     */
    public final void contactMember(boolean isCommunicationHappen) {
        try {
            // actionInProgress is static, so it blocks a second flow from any page, not just this
            // one. Nothing in this method resets it, so some later code must clear it or every
            // later call returns at once.
            if (actionInProgress) return;
            actionInProgress = true;
            // activeFragment is the listener handed to sendMailAutoFill, so the mail result comes
            // back to this page.
            activeFragment = this;
            String source_type = "";
            getSortOrderKey = "yes";
            TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.personal_msg)));
            context.getResources().getString(R.string.category_View_Profile);
            if (isCommunicationHappen) {
                source_type = "sendmail";
            } else {
                source_type = "View_Profile_More";
            }
            // A source screen named in ViewProfileActivity.H0 replaces the source_type chosen
            // above. Entry from "ExtendedLatestMatches" gives "ExtendedLatestMatches_vp".
            if (ViewProfileActivity.H0 != null && ViewProfileActivity.H0.equalsIgnoreCase("ExtendedLatestMatches")) {
                source_type = "ExtendedLatestMatches_vp";
            } else if (ViewProfileActivity.H0 != null && ViewProfileActivity.H0.equalsIgnoreCase("ExtendedMatches")) {
                source_type = "ExtendedMatches_vp";
            } else if (ViewProfileActivity.H0 != null && ViewProfileActivity.H0.equalsIgnoreCase("ExtendedMatches")) {
                source_type = "ExtendedMatches_vp";
            } else if (ViewProfileActivity.H0 != null && ViewProfileActivity.H0.equalsIgnoreCase("nearbymatches")) {
                source_type = "nearby_vp";
            }
            // Any SESSPAIDSTATUS other than "1" counts as free. A null value throws and is logged.
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                // Free members get the upgrade promo instead of the mail screen
                String promo_text = "Become a premium member & contact " + ViewProfileModelNew.fetchValue(autoFillInfo) + " directly";
                CommonServiceCodes.getInstance().showContexualPaymentPromo(context, promo_text, memberPhoto, null, source_type,
                        context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + context.getResources().getString(R.string.label_Send_Mail));
            } else {
                // This throws if MEMBERINFO or OPPOSITEMATRIID is null. actionInProgress then
                // stays true.
                CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "communi_happened_once_mailscreen", "sendmail", source_type, "", ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
