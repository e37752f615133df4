package viewprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.banglamatrimony.R;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.view.chat.MvvmChatScreen;
import com.brinora.view.editprofile.HoroscopeGenration;
import com.google.android.material.appbar.AppBarLayout;
import java.util.UUID;
import app.util.ParameterMap;
import listeners.ActionListener;
import app.network.ResponseListener;

/**
 * Fragment for another member's profile screen. onResume re-applies results of actions done on
 * other screens, signalled through static flags in Constants, and startChat / openProfileSection
 * route the user onward.
 */
public final class ProfileActionFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.f, ShortlistDialogFragment.ShortlistDialogListener, ActionListener, AppBarLayout.d_2 {

    public ViewProfileModelNew profileModel;
    public Activity hostActivity;
    public Context context = null;
    public ViewPager viewPager;
    public int listPosition = 0;
    public String memberPhoto = "";
    public String replyMessage = null;
    public View dividerView = null;
    public String photoKey = "";
    public String lastMessage = "";
    public String headerKey = "";

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (Constants.isSelfProfile && !hasLoaded)
                toolbar.setTitle(hostActivity.getResources().getString(R.string.ln_editprofile));
            else if (profileModel != null) {
                if (profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID != null && !hasLoaded) {
                    setToolbarTitle(toolbar);
                }
            }
            // A flag is consumed only when this fragment's listPosition matches the selected list
            // item, so sibling pages in the ViewPager leave it set for the right page.
            if (Constants.isShortlistHapp && (listPosition == Constants.selected_list_item_position)) {
                // Cleared before the view updates so the shortlisted state is applied once per
                // action, not on every later resume.
                Constants.isShortlistHapp = false;
                shortlistText.setCompoundDrawablesWithIntrinsicBounds(0, 2131231598, 0, 0);
                shortlistText.setText(getString(R.string.Shortlisted));
                canShortlist = false;
                // The model is updated too, so code that reads SHORTLISTED_STATUS afterwards sees
                // "1" without a reload.
                if (profileModel != null)
                    profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS = "1";
            }
            if (Constants.isSendintHapp && (listPosition == Constants.selected_list_item_position)) {
                Constants.isSendintHapp = false;
                // Unpaid session: the interest buttons are hidden and a gender-adjusted "yet to
                // respond" message is shown.
                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    this.interestLayout.setVisibility(View.GONE);
                    this.callView.setVisibility(View.VISIBLE);
                    this.chatView.setVisibility(View.GONE);
                    this.actionLayout.setVisibility(View.GONE);
                    this.canReply = true;
                    // USER_GENDER "2" swaps "her" for "him" in the same string; any other value
                    // swaps "him" for "her".
                    if (Constants.USER_GENDER.equalsIgnoreCase("2"))
                        replyMessage = context.getResources().getString(R.string.sm_yetto_respond).replace("her", "him");
                    else
                        replyMessage = context.getResources().getString(R.string.sm_yetto_respond).replace("him", "her");
                    messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                    // LinkMovementMethod is needed for links inside the HTML message to respond to
                    // taps.
                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                    this.actionButton6.setText("Send Mail");

                    if (profileModel != null)
                        profileModel.MEMBERINFO.STATUS.INTERESTFLAGS = "1";

                } else if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    this.callView.setVisibility(View.VISIBLE);
                    this.chatView.setVisibility(View.GONE);
                    this.actionLayout.setVisibility(View.GONE);
                    this.canReply = true;
                    // For paid users this 24-hour text is the default, and it is replaced only
                    // when USER_GENDER is "2".
                    replyMessage = context.getResources().getString(R.string.sm_yetto_respond_after_24hrs_paid);
                    if (Constants.USER_GENDER.equalsIgnoreCase("2"))
                        replyMessage = context.getResources().getString(R.string.sm_yetto_respond_paid).replace("her", "him");
                    messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                    this.actionButton6.setText("Send Mail");
                }
            }
            // Unlike the shortlist and interest flags, isSendmessageHapp is not reset here, so
            // this block runs again on each resume while the flag stays set.
            if (Constants.isSendmessageHapp && (listPosition == Constants.selected_list_item_position)) {
                replyMessage = context.getResources().getString(R.string.sm_yetto_reply);
                if (Constants.USER_GENDER.equalsIgnoreCase("2"))
                    replyMessage = context.getResources().getString(R.string.sm_yetto_reply).replace("her", "him");
                messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                this.actionButton6.setText("Send Mail");
                // The call view is never shown on the user's own profile.
                if (!Constants.isSelfProfile)
                    this.callView.setVisibility(View.VISIBLE);
                this.chatView.setVisibility(View.GONE);
                this.actionLayout.setVisibility(View.GONE);
                this.canReply = false;
                // Scrolling to the top and expanding the app bar together keep the updated message
                // area in view.
                scrollView.scrollTo(0, 0);
                appBarLayout.d(true, true, true);
            }


            // The size checks keep get(listPosition) in bounds. An empty or short list skips this
            // block.
            if (Constants.alllistdata != null && Constants.alllistdata.size() > 0 && Constants.alllistdata.size() > listPosition) {
                // This can only set the Shortlisted state and never clears it, so an earlier
                // shortlist is kept.
                if (Constants.alllistdata.get(listPosition).PROFILESHORTLISTED.equalsIgnoreCase("Y")) {
                    if (shortlistText != null) {
                        shortlistText.setCompoundDrawablesWithIntrinsicBounds(0, 2131231598, 0, 0);
                        shortlistText.setText(getString(R.string.Shortlisted));
                    }

                }
            }
            // Each resume starts a new 10-character tracking id made from a UUID with the dashes
            // removed. A dashless UUID has 32 hex characters, so substring(0, 10) always succeeds.
            Constants.trkUniqId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            // Referrer and module change only when arriving from a different module, so a repeated
            // resume does not overwrite the referrer with view-profile itself.
            if (!Constants.trkModule.equalsIgnoreCase(getResources().getString(R.string.trkViewprofile))) {
                Constants.trkReferrer = Constants.trkModule;
                Constants.trkModule = getResources().getString(R.string.trkViewprofile);
            }
            // After line 124 the id is always 10 characters, so this branch does not run from
            // within this method.
            if (Constants.trkUniqId.isEmpty()) {
                Constants.trkUniqId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            }
            if (layoutInflater == null)
                layoutInflater = LayoutInflater.from(context);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    public final void loadProfileDetails(int position) {
        // The bounds and null checks guard only position; the lookup at 144 uses the pager's
        // current item instead.
        if (Constants.alllistdata != null && position < Constants.alllistdata.size() && Constants.alllistdata.get(position) != null) {
            if (viewPager != null) {
                this.profileMatriId = Constants.alllistdata.get(this.viewPager.getCurrentItem()).OPPOSITEMATRIID;
                this.photoKey = ViewProfileModelNew.fetchValue(autoFillInfo);
                this.lastMessage = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET;
                // headerKey becomes "0" when there is no last message. Otherwise it holds the
                // message text itself.
                this.headerKey = lastMessage.length() == 0 ? "0" : profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET;
            }
        }
    }

    public LayoutInflater layoutInflater = null;
    public boolean hasLoaded = false;
    public AppBarLayout appBarLayout;
    public ParameterMap autoFillInfo;

    public boolean canShortlist = true;

    public Toolbar toolbar;
    public TextView headerText;
    public LinearLayout actionLayout = null;
    public TextView shortlistText = null;
    public TextView actionButton = null;
    public TextView bodyTypeText = null;
    public TextView headlineView = null;
    public TextView infoText = null;
    public TextView actionButton6 = null;
    public TextView commRightButtonText = null;
    public TextView messageText = null;
    public String profileMatriId = "";
    public LinearLayout interestLayout = null;
    public TableLayout basicTable2 = null;
    public TableLayout contactTable3 = null;
    public TableLayout detailsTable4 = null;
    public View callView = null;
    public View chatView = null;
    public NestedScrollView scrollView = null;
    public boolean canReply = true;

    /**
     * Codes "1", "3" and "5" open dedicated screens. Any other code is sent to CommonLanding with
     * the opposite member's id, after optional analytics.
     */
    public final void openProfileSection(String code) {
        try {
            String commonActionCode = "";
            if (code.equalsIgnoreCase("1")) {
                startActivity(new Intent(context, ManagePhotosActivity.class).putExtra("fromVP",true));
            } else if (code.equalsIgnoreCase("3")) {
                actionButton.performClick();
            } else if (code.equalsIgnoreCase("5")) {
                startActivity(new Intent(context, HoroscopeGenration.class).putExtra("CallFrom", "2"));
            } else {
                switch (code) {
                    case "7":
                        CommonServiceCodes.getInstance().commonFATrack(context, "star", "VP", "");
                        break;
                    case "9":
                        CommonServiceCodes.getInstance().commonFATrack(context, "Gothram", "VP", "");
                        break;
                    case "21":
                    case "22":
                        CommonServiceCodes.getInstance().commonFATrack(context, "Interests", "VP", "");
                        break;
                    case "29":
                    case "19":
                        CommonServiceCodes.getInstance().commonFATrack(context, "EditMyFamily", "VP", "");
                        break;
                    case "18":
                    case "23":
                    case "24":
                        CommonServiceCodes.getInstance().commonFATrack(context, "ProInfo", "VP", "");
                        break;
                    case "14":
                        CommonServiceCodes.getInstance().commonFATrack(context, "Complexion", "VP", "");
                        break;
                    // This case has no break and falls through into default, which only breaks, so
                    // the behaviour is unchanged.
                    case "13":
                        CommonServiceCodes.getInstance().commonFATrack(context, "Body type", "VP", "");
                    default:
                        break;
                }
                // Every code not handled above, including ones without a tracking case, still
                // reaches CommonLanding.
                commonActionCode = code;
                startActivity(CommonServiceCodes.getInstance().CommonLanding(context, commonActionCode, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID)));

            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /*  Chat Now Action */
    public final void startChat(boolean ischatnow) {
        // Without a network connection only a toast is shown, and the ChatStatus checks are
        // skipped.
        if (CommonUtilities.getInstance().isNetAvailable(context)) {
            String srpChat = this.context.getResources().getString(R.string.category_View_Profile);
            if (ischatnow)
                srpChat = "chatnow";

            // ChatStatus 1 means maintenance and 2 means off. Chat opens only at 0, and any other
            // value does nothing.
            if (Constants.ChatStatus == 1) {
                Toast.makeText(context, context.getResources().getString(R.string.chat_under_maintainance), Toast.LENGTH_LONG).show();
            } else if (Constants.ChatStatus == 2) {
                Toast.makeText(context, context.getResources().getString(R.string.chat_off), Toast.LENGTH_LONG).show();
            } else if (Constants.ChatStatus == 0) {
                if (profileModel.MEMBERINFO.STATUS.ONLINEFLAG.equalsIgnoreCase("1")) {
                    // A chat screen already open is finished first, so only one chat activity is
                    // alive at a time.
                    if (Constants.ChatScreenActivity != null)
                        Constants.ChatScreenActivity.finish();
                    // FLAG_ACTIVITY_NEW_TASK allows startActivity from a Context that may not be
                    // an Activity.
                    context.startActivity(new Intent(context, MvvmChatScreen.class).putExtra("OppMatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID)).putExtra("UserName", ViewProfileModelNew.fetchValue(autoFillInfo)).putExtra("UserImage", memberPhoto).putExtra("PaidStatus", profileModel.MEMBERINFO.STATUS.PAID_STATUS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    // The offline member is shown to paid users as logged out. Unpaid users get an
                    // upgrade promo instead.
                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1"))
                        CommonUtilities.getInstance().displayToastMessageCenter(context.getResources().getString(R.string.member_logout), context);
                    else {
                        // msg stays empty when USER_GENDER is neither "1" nor "2", and the promo
                        // is then shown with no text.
                        String msg = "";
                        if (Constants.USER_GENDER.equalsIgnoreCase("1"))
                            msg = ViewProfileModelNew.fetchValue(autoFillInfo) + " is currently offline. Become a premium member & contact her directly";
                        else if (Constants.USER_GENDER.equalsIgnoreCase("2"))
                            msg = ViewProfileModelNew.fetchValue(autoFillInfo) + " is currently offline. Become a premium member & contact him directly";

                        CommonServiceCodes.getInstance().showContexualPaymentPromo(context, msg, memberPhoto, null, srpChat, context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + srpChat);
                    }

                }
            }
        } else
            CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(R.string.network_msg), context);
    }
}
