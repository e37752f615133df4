package app.viewprofile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.appbar.AppBarLayout;
import listeners.ActionListener;
import app.network.ResponseListener;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * Fragment that shows one profile; it is the click listener for most of its own views and also
 * handles refresh, shortlist dialog results, actions and app bar offset changes.
 */
public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, ShortlistDialogFragment.ShortlistDialogListener, ActionListener,
        AppBarLayout.OnOffsetChangedListener {
    /**
     * Static, so all instances share one handler; each onActivityCreated replaces it with a new
     * Handler on the calling thread.
     */
    public static Handler uiHandler = null;
    /**
     * Static and shared across instances and pager pages. It holds the message id last reported
     * from onPageSelected, so revisiting a page does not report the same message again. It starts
     * empty, so the first matching message is always reported.
     */
    public static String lastMarkedMessageId = "";
    public TextView locationTitle;
    public TextView contactDetailsTitle;
    public TextView religiousTitle;
    public TextView selfProfileInfoTitle;
    public TextView habitsTitle;
    public TextView partnerBasicTitle;
    public TextView partnerProfessionalTitle;
    public TextView partnerReligiousTitle;
    public TextView partnerLocationTitle;
    public TextView partnerHabitsTitle;
    public CustomButton requestHoroscopeButton;
    public CustomButton assistedCallButton;
    public ViewPager viewPager;
    public LinearLayout titleLayout;
    public CustomButton continueIgnoreBlockButton;
    public LinearLayout memberFamilyInfoLayout;
    public CustomButton getTrustButton;
    public LinearLayout appbarTitleLayout;
    public LinearLayout topSectionLayout;
    public LinearLayout bottomShadowLayout;
    public LinearLayout requestAddLayout;
    public LinearLayout matchScoreLayout;
    public RelativeLayout partnerPrefLayout;
    public LinearLayout professionalInfoLayout;
    public LinearLayout locationInfoLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout contactUpgradeLayout;
    public RelativeLayout selfPhotoLayout;
    public Button sendNoInterestButton;
    public Button sendYesInterestButton;
    public Toolbar toolbar;
    public CircleImageView matchScoreSelfPhoto;
    public Button noInterestButton;
    public AppBarLayout appBarLayout;
    public TextView aboutMyPartnerTitle;
    public CircleImageView matchScoreOppositePhoto;
    public Button yesInterestButton;
    public TextView partnerPrefTitle;
    public CircleImageView contentPhoto;
    public Button upgradeButton;
    public TextView manageStrictFilterText;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout contentPhotoLayout;
    public TextView moreAboutMeDescription;
    public TextView matchNameText;
    public ImageView basicIcon;
    public TextView matchScoreText;
    public ImageView horoscopeIcon;
    public TextView matchDescriptionText;
    public ImageView photoCountIcon;
    public View newDivider;
    public ImageView contactIcon;
    public TextView basicTitle;
    public ImageView familyIcon;
    public View tabDivider;
    public TextView horoscopeTitle;
    public ImageView partnerIcon;
    public View topNameDivider;
    public TextView contactTitle;
    public ImageView basicAppbarIcon;
    public View selfDivider;
    public TextView familyTitle;
    public ImageView horoscopeAppbarIcon;
    public View stickySendDivider;
    public TextView partnerTitle;
    public ImageView contactAppbarIcon;
    public View partnerHabitDivider;
    public ImageView familyAppbarIcon;
    public TextView basicAppbarTitle;
    public ImageView partnerAppbarIcon;
    public TextView horoscopeAppbarTitle;
    public TextView contentNameText;
    public TextView contactAppbarTitle;
    public TextView contentMatriIdText;
    public TextView familyAppbarTitle;
    public Activity hostActivity;
    public TextView partnerAppbarTitle;
    public ProgressBar basicProgress;
    public ProgressBar horoscopeProgress;
    public ProgressBar contactProgress;
    public ProgressBar familyProgress;
    public ProgressBar partnerProgress;
    public ProgressBar matchScoreProgress;
    public ProgressBar basicAppbarProgress;
    public TextView matchScoreValueText;
    public ProgressBar horoscopeAppbarProgress;
    public TextView addCommHistoryText;
    public SearchResultsModel.PROFILE profile;
    public ProgressBar contactAppbarProgress;
    public TextView interestedInSendText;
    public ProgressBar familyAppbarProgress;
    public TextView memberFamilyInfoTitle;
    public ProgressBar partnerAppbarProgress;
    public TextView basicDetailTitle;
    public Rect visibleRect = null;
    public Context context = null;
    public ArrayList<String> allSelfImages = null;
    public int listPosition = 0;
    public ArrayList<String> contactList2 = null;
    public ProgressBar loadingBar = null;
    public boolean backPressed = false;
    public LinearLayout similarMatchesSection = null;
    public LinearLayout blockedProfileLayout = null;
    public LinearLayout entireProfileLayout = null;
    public LinearLayout intermediateCommTab = null;
    public LinearLayout selfCommLayout = null;
    public LinearLayout stickySendLayout = null;
    public RelativeLayout errorLayout = null;
    public RelativeLayout assistedTagLayout = null;
    public RelativeLayout communicationLayout = null;
    public TextView shortlistText = null;
    public TextView phoneText = null;
    public TextView horoscopeText = null;
    public TextView errorDescText = null;
    public TextView moreAboutMeTitle = null;
    public TextView editNumberText = null;
    public TextView editEmailText = null;
    public TextView addHoroscopeText = null;
    public TextView viewHoroscopeText = null;
    public TextView moreText = null;
    public TextView aboutMyFamilyTitle = null;
    public TextView moreAboutMeEdit = null;
    public TextView professionalRequestText = null;
    public TextView profileNameText = null;
    public TextView photoCountText = null;
    public TextView selfPhotoCountText = null;
    public TextView managePhotoAddText = null;
    public TextView profileMatriIdText = null;
    public TextView professionalInfoTitle = null;
    public TextView basicDetailsEdit = null;
    public TextView infoText = null;
    public TextView membershipText = null;
    public TextView interestedInText = null;
    public TextView professionalInfoEdit = null;
    public TextView locationEdit = null;
    public TextView religiousDetailsEdit = null;
    public TextView memberLifestyleEdit = null;
    public TextView habitsEdit = null;
    public TextView contactDetailsEdit = null;
    public TextView familyRequestText = null;
    public TextView memberFamilyInfoEdit = null;
    public TextView aboutMyFamilyEdit = null;
    public TextView aboutMyFamilyDescription = null;
    public TextView aboutMyPartnerEdit = null;
    public TextView aboutMyPartnerDescription = null;
    public TextView partnerBasicDetailEdit = null;
    public TextView partnerReligiousEdit = null;
    public TextView partnerProfessionalEdit = null;
    public TextView partnerLocationEdit = null;
    public TextView partnerHabitsEdit = null;
    public TextView hintText = null;
    public TextView ignoreBlockDescription = null;
    public TextView commText = null;
    public TextView commTextRight = null;
    public TextView promoTitle = null;
    public TextView promoContent = null;
    public TextView requestAddText = null;
    public TextView communicationText = null;
    public TextView upgradeDescription = null;
    public TextView moreConversationText = null;
    public TextView previousProfileText = null;
    public TextView nextProfileText = null;
    public CustomButton promoPayButton = null;
    public CustomButton goBackIgnoreBlockButton = null;
    public CustomButton sendInterestButton = null;
    public FragmentManager fragmentManager = null;
    public LinearLayout commButton = null;
    public LinearLayout commButtonRight = null;
    public ImageView profileImage = null;
    public ImageView promoUserImage = null;
    public View photoAddedView = null;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        try {
            visibleRect = new Rect();
            allSelfImages = new ArrayList<>();
            contactList2 = new ArrayList<>();
            uiHandler = new Handler();
            // Keeps a FragmentManager that was assigned earlier and only falls back to the host's
            // manager when none was set.
            if (fragmentManager == null) {
                fragmentManager = getActivity().getSupportFragmentManager();
            }
            toolbar = (Toolbar) bottomDividerView.findViewById(com.banglamatrimony.R.id.toolbar);
            (appBarLayout = (AppBarLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.appbar))
                    .addOnOffsetChangedListener(this);
            toolbar.setNavigationIcon(2131231199);
            // The action bar is set up only while the fragment is attached; the toolbar lookups
            // above do not depend on the activity.
            if (getActivity() != null) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                ((AppCompatActivity) getActivity()).getSupportActionBar().r(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().y(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().u(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().t(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().D("");
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar's up arrow behaves exactly like the hardware back key on the
                    // host activity.
                    ViewProfileFragment.this.hostActivity.onBackPressed();
                }
            });
            (errorLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.connection_timeout_id)).setVisibility(8);
            errorLayout.setOnClickListener(this);
            errorDescText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.error_desc_vp);
            LinearLayout trustBadgeLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.self_trustbadge);
            TextView trustBadgeTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.trustBadgeTittle);
            getTrustButton = (CustomButton) bottomDividerView.findViewById(com.banglamatrimony.R.id.btnGetTrust);
            ImageView trustLevelImage = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgTrustLevel);
            ImageView trustMiddleImage = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgTrustMiddle);
            TextView trustDescription = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_trust_desc);
            TableLayout trustInfoTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.tlTrustDynamicinfo);
            loadingBar = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.progress_total);
            blockedProfileLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.viewprofileblocked);
            chatView = bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_communication_bottom_section);
            (scrollView = (NestedScrollView) bottomDividerView.findViewById(com.banglamatrimony.R.id.viewProfileScrollView))
                    .requestDisallowInterceptTouchEvent(true);
            moreAboutMeTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.moreabtme_title);
            moreAboutMeEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.moreabtme_edit);
            basicDetailTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.tittle_basic_detail);
            basicDetailsEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.basicdetails_edit);
            religiousDetailsEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.religiousdetails_edit);
            contactDetailsEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.tvContactDetailsEdit);
            professionalInfoEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.professionalinfo_edit);
            locationEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.location_edit);
            memberFamilyInfoEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberfamilyinfo_edit);
            ((RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.llPhotGallery)).setOnClickListener(this);
            aboutMyFamilyEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmyfamily_edit);
            topSectionLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.llTopSec);
            bottomShadowLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.llbottomShadow);
            (appbarTitleLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_tittle_appbar)).setVisibility(8);
            aboutMyFamilyTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmyfamily_title);
            habitsEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.habits_edit);
            memberLifestyleEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberlifestyle_edit);
            aboutMyPartnerEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmypartner_edit);
            partnerBasicDetailEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerbasicdetail_edit);
            partnerReligiousEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerreligious_edit);
            partnerProfessionalEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerprofessional_edit);
            partnerLocationEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerlocation_edit);
            partnerHabitsEdit = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerhabits_edit);
            moreAboutMeDescription = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.moreabtme_description);
            aboutMyPartnerDescription = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmypartnerdescription);
            basicDetailTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.basicdetail_dynamicinfo);
            religiousTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.religious_dynamicinfo);
            contactInfoTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.tlContactDynamicinfo);
            professionalTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.professionalinfo_dynamicinfo);
            locationTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.location_dynamicinfo);
            habitsTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.habits_dynamicinfo);
            familyInfoTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberfamilyinfo_dynamicinfo);
            contactTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberlifestyle_dynamicinfo);
            aboutMyFamilyDescription = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmyfamilydescription);
            partnerBasicTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerbasicdetail_dynamicinfo);
            partnerReligiousTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerreligious_dynamicinfo);
            partnerProfessionalTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerprofessional_dynamicinfo);
            partnerLocationTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerlocation_dynamicinfo);
            partnerHabitsTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerhabits_dynamicinfo);
            entireProfileLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_entire_profile_info);
            moreAboutMeLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.moreaboutme);
            aboutLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.basicdetails);
            actionsLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.religiousinfo);
            contactInfoLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.llcontactinfo);
            (matchNameText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtMatchName)).setVisibility(8);
            matchScoreLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.rlMatchScore);
            locationInfoLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.locationinfo);
            matchScoreText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtMatchScore);
            matchDescriptionText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtMatchDes);
            matchScoreSelfPhoto = (CircleImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_matchScore_prof_self);
            matchScoreOppositePhoto = (CircleImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_matchScore_prof_opp);
            interestLayout5 = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.professionalinfo);
            layoutResidence = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.locationinfo);
            contactLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberfamilyinfo);
            lifestyleLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmyfamilylayout);
            habitsLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.habits);
            layoutLifestyle = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberlifestyle);
            layoutReligion = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmypartner);
            familyLayout3 = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerbasicdetail);
            familyLayout4 = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerreligious);
            layoutPartnerProfession = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerprofessional);
            partnerLocationLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerlocation);
            partnerHabitsLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerhabits);
            similarMatchesSection = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.similarmatches);
            similarMatchesLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.similarmatcheslayout);
            professionalInfoLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.professionalinfo);
            intermediateCommTab = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_intermediate_commu_tab);
            tabDivider = bottomDividerView.findViewById(com.banglamatrimony.R.id.divtab);
            topNameDivider = bottomDividerView.findViewById(com.banglamatrimony.R.id.divTopName);
            coordinatorLayout = (CoordinatorLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.layViewProf);
            selfDivider = bottomDividerView.findViewById(com.banglamatrimony.R.id.divself);
            partnerHabitDivider = bottomDividerView.findViewById(com.banglamatrimony.R.id.ppHabitDiv);
            stickySendDivider = bottomDividerView.findViewById(com.banglamatrimony.R.id.div_layVpSticky_send);
            // The promo views are looked up inside the payment promo subtree, so these ids resolve
            // within that container rather than across the whole layout.
            promoUserImage = (ImageView) (dividerView5 = bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_payment_promo))
                    .findViewById(com.banglamatrimony.R.id.ivPromoUserImg);
            promoTitle = (TextView) dividerView5.findViewById(com.banglamatrimony.R.id.tvPromoVpTitle);
            promoContent = (TextView) dividerView5.findViewById(com.banglamatrimony.R.id.tvPromoVpContent);
            promoPayButton = (CustomButton) dividerView5.findViewById(com.banglamatrimony.R.id.btnPromoPay);
            shortlistText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.shortlist);
            phoneText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_phone);
            horoscopeText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.horoscope);
            moreText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtVPMore);
            (aboutMyPartnerTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmypartner_title)).setOnClickListener(this);
            titleLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_tittle);
            stickySendLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.layVpSticky_send);
            callView = bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_comm_happened);
            contactSection = bottomDividerView.findViewById(com.banglamatrimony.R.id.viewprofile_add_details);
            contactDetailsTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleContactDet);
            selfProfileInfoTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.tv_self_pi_tittle);
            // These lookups are scoped to contactSection, and the ones below to callView, chatView
            // and stickySendLayout. The same id in another container would not be found.
            requestAddText = (TextView) contactSection.findViewById(com.banglamatrimony.R.id.tvReqAdd);
            addCommHistoryText = (TextView) contactSection.findViewById(com.banglamatrimony.R.id.txtAddCommHistory);
            requestAddLayout = (LinearLayout) contactSection.findViewById(com.banglamatrimony.R.id.llReqAdd);
            // The communication block starts hidden and is shown only after data is loaded. It is
            // hidden again further down.
            callView.setVisibility(8);
            communicationText = (TextView) callView.findViewById(com.banglamatrimony.R.id.communicationtext);
            moreConversationText = (TextView) callView.findViewById(com.banglamatrimony.R.id.txt_more_conversation);
            commText = (TextView) callView.findViewById(com.banglamatrimony.R.id.vp_comm_text);
            this.commTextRight = (TextView) callView.findViewById(com.banglamatrimony.R.id.vp_comm_text_right);
            sendInterestButton = (CustomButton) intermediateCommTab.findViewById(com.banglamatrimony.R.id.send_interest_text_intermediate);
            noInterestButton = (Button) chatView.findViewById(com.banglamatrimony.R.id.send_no_interest_btn);
            yesInterestButton = (Button) chatView.findViewById(com.banglamatrimony.R.id.send_yes_interest_btn);
            sendNoInterestButton = (Button) stickySendLayout.findViewById(com.banglamatrimony.R.id.send_no_interest_btn_send);
            sendYesInterestButton = (Button) stickySendLayout.findViewById(com.banglamatrimony.R.id.send_yes_interest_btn_send);
            interestedInText = (TextView) chatView.findViewById(com.banglamatrimony.R.id.interestedin_sticky);
            interestedInSendText = (TextView) stickySendLayout.findViewById(com.banglamatrimony.R.id.interestedin_sticky_send);
            commButton = (LinearLayout) callView.findViewById(com.banglamatrimony.R.id.vp_comm_btn);
            commButtonRight = (LinearLayout) callView.findViewById(com.banglamatrimony.R.id.vp_comm_btn_right);
            communicationLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_communication);
            upgradeButton = (Button) bottomDividerView.findViewById(com.banglamatrimony.R.id.btn_vp_Upgrade);
            selfCommLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_self_comm);
            editEmailText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.tvEditEmail);
            editNumberText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.tvEditNumber);
            addHoroscopeText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.tvAddHoroscope);
            viewHoroscopeText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.tvViewHoroscope);
            requestHoroscopeButton = (CustomButton) bottomDividerView.findViewById(com.banglamatrimony.R.id.tvReqHoroscope);
            selfPhotoLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.rlSelfPhoto);
            upgradeDescription = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtdesUpgrade);
            contactUpgradeLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.llContactDetUpgrade);
            memberFamilyInfoLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberfamilyinfo);
            profileCompleteView = bottomDividerView.findViewById(com.banglamatrimony.R.id.profileCompleteInfo);
            sendInterestButton.setOnClickListener(this);
            commButton.setOnClickListener(this);
            commButtonRight.setOnClickListener(this);
            photoCountText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.photocount);
            selfPhotoCountText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtSelfphotocount);
            managePhotoAddText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.tvManagePhotoAdd);
            professionalRequestText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txt_Professional_Req);
            familyRequestText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txt_Family_Req);
            memberFamilyInfoTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberfamilyinfo_title);
            professionalInfoTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.professionalinfo_title);
            locationTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleLoc);
            religiousTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleReg);
            habitsTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleHabits);
            partnerBasicTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittlePPBasic);
            partnerProfessionalTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittlePPProf);
            partnerLocationTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittlePPLoc);
            partnerHabitsTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtPPHabits);
            profileImage = (ImageView) (photoAddedView = bottomDividerView.findViewById(com.banglamatrimony.R.id.photoadded))
                    .findViewById(com.banglamatrimony.R.id.profileimage);
            avatarImage = (ImageView) photoAddedView.findViewById(com.banglamatrimony.R.id.ivNoPhoto);
            noPhotoFrame = (FrameLayout) photoAddedView.findViewById(com.banglamatrimony.R.id.flNoPhoto);
            photoCountIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgPhotocount);
            assistedTagLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.rlAssistedTag);
            assistedCallButton = (CustomButton) bottomDividerView.findViewById(com.banglamatrimony.R.id.btnAssistedCall);
            previousProfileText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.prevprofile);
            nextProfileText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.nextprofile);
            partnerReligiousTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtPPReligious);
            partnerPrefLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.rlPartnerPref);
            (progressLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.rlvpProgress)).setVisibility(8);
            RelativeLayout bottomLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.llBottom);
            partnerPrefTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerpref_title);
            manageStrictFilterText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtManageStrictFilter);
            stickyLayout = (ConstraintLayout) chatView.findViewById(com.banglamatrimony.R.id.layVpSticky);
            basicProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgBasic);
            horoscopeProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgHoro);
            contactProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgContact);
            familyProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgFamily);
            partnerProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgPartner);
            basicAppbarProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgBasic_appbar);
            horoscopeAppbarProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgHoro_appbar);
            contactAppbarProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgContact_appbar);
            familyAppbarProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgFamily_appbar);
            partnerAppbarProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgPartner_appbar);
            matchScoreProgress = (ProgressBar) bottomDividerView.findViewById(com.banglamatrimony.R.id.prgMatchScore);
            this.basicTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleBasic);
            horoscopeTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleHoro);
            contactTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleContact);
            familyTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleFamily);
            partnerTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittlePartner);
            basicAppbarTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleBasic_appbar);
            horoscopeAppbarTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleHoro_appbar);
            contactAppbarTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleContact_appbar);
            familyAppbarTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittleFamily_appbar);
            partnerAppbarTitle = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtTittlePartner_appbar);
            basicIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgBasic);
            horoscopeIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgHoro);
            contactIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgContact);
            familyIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgFamily);
            partnerIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgPartner);
            basicAppbarIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgBasic_appbar);
            horoscopeAppbarIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgHoro_appbar);
            contactAppbarIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgContact_appbar);
            familyAppbarIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgFamily_appbar);
            partnerAppbarIcon = (ImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.imgPartner_appbar);
            (newDivider = bottomDividerView.findViewById(com.banglamatrimony.R.id.divNew)).setVisibility(8);
            basicIcon.setOnClickListener(this);
            horoscopeIcon.setOnClickListener(this);
            contactIcon.setOnClickListener(this);
            familyIcon.setOnClickListener(this);
            partnerIcon.setOnClickListener(this);
            basicAppbarIcon.setOnClickListener(this);
            horoscopeAppbarIcon.setOnClickListener(this);
            contactAppbarIcon.setOnClickListener(this);
            familyAppbarIcon.setOnClickListener(this);
            partnerAppbarIcon.setOnClickListener(this);
            // Copies the scroll view's current bounds, in parent coordinates, into visibleRect.
            // The value reflects the layout at this moment and is not refreshed here.
            scrollView.getHitRect(visibleRect);
            previousProfileText.setOnClickListener(this);
            nextProfileText.setOnClickListener(this);
            // Listeners are attached now, but the arrows stay unclickable until they are turned on
            // again elsewhere.
            previousProfileText.setClickable(false);
            nextProfileText.setClickable(false);
            horoscopeText.setOnClickListener(this);
            upgradeButton.setOnClickListener(this);
            shortlistText.setOnClickListener(this);
            phoneText.setOnClickListener(this);
            coordinatorLayout.setOnClickListener(this);
            managePhotoAddText.setOnClickListener(this);
            professionalRequestText.setOnClickListener(this);
            familyRequestText.setOnClickListener(this);
            profileImage.setOnClickListener(this);
            avatarImage.setOnClickListener(this);
            // The profile image has a listener but does not respond to taps until it is made
            // clickable again.
            profileImage.setClickable(false);
            callView.setVisibility(8);
            requestAddLayout.setOnClickListener(this);
            addCommHistoryText.setOnClickListener(this);
            moreConversationText.setOnClickListener(this);
            moreAboutMeTitle.setOnClickListener(this);
            aboutMyFamilyTitle.setOnClickListener(this);
            getTrustButton.setOnClickListener(this);
            moreText.setOnClickListener(this);
            String action = this.fabAction;
            // For the "parent_contact" action the whole profile coordinator layout is hidden. The
            // match ignores case, and a null or any other action shows it.
            if (action != null && action.equalsIgnoreCase("parent_contact")) {
                bottomDividerView.findViewById(com.banglamatrimony.R.id.layViewProf).setVisibility(8);
            } else {
                bottomDividerView.findViewById(com.banglamatrimony.R.id.layViewProf).setVisibility(0);
            }
            // The main sections start GONE so nothing partial shows before loadProfile fills them.
            communicationLayout.setVisibility(8);
            selfCommLayout.setVisibility(8);
            entireProfileLayout.setVisibility(8);
            ignoreBlockDescription = (TextView) (dividerView = bottomDividerView.findViewById(com.banglamatrimony.R.id.ignore_block1))
                    .findViewById(com.banglamatrimony.R.id.ignore_block_desc);
            goBackIgnoreBlockButton = (CustomButton) dividerView.findViewById(com.banglamatrimony.R.id.vp_goback_ignore_block_text);
            continueIgnoreBlockButton = (CustomButton) dividerView.findViewById(com.banglamatrimony.R.id.vp_continue_ignore_block_text);
            goBackIgnoreBlockButton.setOnClickListener(this);
            continueIgnoreBlockButton.setOnClickListener(this);
            moreAboutMeEdit.setOnClickListener(this);
            basicDetailsEdit.setOnClickListener(this);
            religiousDetailsEdit.setOnClickListener(this);
            professionalInfoEdit.setOnClickListener(this);
            locationEdit.setOnClickListener(this);
            memberFamilyInfoEdit.setOnClickListener(this);
            aboutMyFamilyEdit.setOnClickListener(this);
            habitsEdit.setOnClickListener(this);
            memberLifestyleEdit.setOnClickListener(this);
            aboutMyPartnerEdit.setOnClickListener(this);
            partnerBasicDetailEdit.setOnClickListener(this);
            partnerReligiousEdit.setOnClickListener(this);
            partnerProfessionalEdit.setOnClickListener(this);
            partnerLocationEdit.setOnClickListener(this);
            partnerHabitsEdit.setOnClickListener(this);
            editEmailText.setOnClickListener(this);
            editNumberText.setOnClickListener(this);
            addHoroscopeText.setOnClickListener(this);
            viewHoroscopeText.setOnClickListener(this);
            requestHoroscopeButton.setOnClickListener(this);
            contactUpgradeLayout.setOnClickListener(this);
            assistedCallButton.setOnClickListener(this);
            noInterestButton.setOnClickListener(this);
            yesInterestButton.setOnClickListener(this);
            sendNoInterestButton.setOnClickListener(this);
            sendYesInterestButton.setOnClickListener(this);
            manageStrictFilterText.setOnClickListener(this);
            profileNameText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.profilename);
            membershipText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberShip);
            matchScoreValueText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtvpMathcScore);
            profileMatriIdText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.profilematriid);
            contentPhotoLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.ivContentPhotoLayout);
            contentPhoto = (CircleImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.ivContentPhoto);
            contentNameText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.ivContentName);
            contentMatriIdText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.ivContentMatriId);
            profileNameText.setOnClickListener(this);
            contentPhotoLayout.setVisibility(8);
            matchScoreProgress.setOnClickListener(this);
            // Makes the photo area square at the screen width. For example, on a 1080 px wide
            // screen both images get a height of 1080 px.
            profileImage.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels;
            avatarImage.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels;
            preferencesKey = SharedPreferenceData.getInstance()
                    .getDataInSharedPreferences(context, getString(com.banglamatrimony.R.string.imagescaletype));
            avatarImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String scaleType = preferencesKey;
            // Only a stored value of "1" gives CENTER_CROP. A missing or any other value keeps
            // FIT_CENTER, the same as the placeholder image.
            if (scaleType != null && scaleType.equalsIgnoreCase("1")) {
                profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                profileImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            String name = profile.NAME;
            // The compact header name is set only for a non-empty name, and it is trimmed before
            // display.
            if (name != null && !name.isEmpty()) {
                contentNameText.setText(profile.NAME.trim());
            }
            profileNameText.setText(profile.NAME.trim());
            profileMatriIdText.setText(profile.MATRIID);
            contentMatriIdText.setText(profile.MATRIID);
            contentPhoto.setImageDrawable(getResources().getDrawable(com.banglamatrimony.R.drawable.no_image));
            // When the profile is opened from "searchbyid" or "DailyMatches" with a non-empty
            // matriId extra, both arrows are made INVISIBLE. This keeps their space in the layout.
            if ((ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid")
                    || ViewProfileActivity.fromScreen.equalsIgnoreCase("DailyMatches"))
                    && hostActivity.getIntent().getStringExtra("matriId") != null
                    && hostActivity.getIntent().getStringExtra("matriId").length() != 0) {
                previousProfileText.setVisibility(4);
                nextProfileText.setVisibility(4);
            }
            // Previous/next arrows depend on the position within the shared result list.
            if (!ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid")
                    && !ViewProfileActivity.fromScreen.equalsIgnoreCase("DailyMatches")
                    || ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid")
                    && hostActivity.getIntent().getStringExtra("pushMsgType") != null
                    && hostActivity.getIntent().getStringExtra("pushMsgType").equalsIgnoreCase("58")
                    || ViewProfileActivity.fromScreen.equalsIgnoreCase("communication")) {
                ArrayList<SearchResultsModel.PROFILE> alllistdata = Constants.alllistdata;
                // A null or empty shared list leaves the arrows as set above. A single entry hides
                // both.
                if (alllistdata != null && alllistdata.size() > 0) {
                    if (Constants.alllistdata.size() == 1) {
                        previousProfileText.setVisibility(4);
                        nextProfileText.setVisibility(4);
                    } else if (Constants.alllistdata.size() > 1) {
                        // listPosition must be an index into Constants.alllistdata. For a list of
                        // 5, position 0 shows only next, position 4 shows only previous, and
                        // position 2 shows both.
                        int position = this.listPosition;
                        if (position == 0) {
                            previousProfileText.setVisibility(4);
                            nextProfileText.setVisibility(0);
                        } else if (position == Constants.alllistdata.size() - 1) {
                            nextProfileText.setVisibility(4);
                            previousProfileText.setVisibility(0);
                        } else {
                            nextProfileText.setVisibility(0);
                            previousProfileText.setVisibility(0);
                        }
                    }
                }
            }
            // The root must be focusable in touch mode to receive key events. Otherwise the back
            // key listener below never fires.
            bottomDividerView.setFocusableInTouchMode(true);
            bottomDividerView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View view, int keyCode, KeyEvent event) {
                    // The back key only sets the backPressed flag. Returning false lets the normal
                    // back handling continue.
                    if (keyCode == 4) {
                        ViewProfileFragment.this.backPressed = true;
                    }
                    return false;
                }
            });
            // Runs after every view is bound and before the pager listener exists, so the initial
            // page does not go through onPageSelected.
            loadProfile();
            ViewPager pager = viewPager;
            if (pager != null) {
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public final void onPageSelected(int position) {
                        // A received message with status "0" is reported once per message id.
                        ArrayList<SearchResultsModel.PROFILE> alllistdata = Constants.alllistdata;
                        // A page is reported only when its index is inside the shared list, the
                        // message is a received one ("MsgRec") with status "0", and its id differs
                        // from the last reported id. The id comparison trims both sides and
                        // ignores case.
                        if (alllistdata != null && alllistdata.size() > position
                                && Constants.alllistdata.get(position).MSGSENTREC.equalsIgnoreCase("MsgRec")
                                && Constants.alllistdata.get(position).STATUS.equalsIgnoreCase("0")
                                && !ViewProfileFragment.lastMarkedMessageId.trim().equalsIgnoreCase(Constants.alllistdata.get(position).MSGID.trim())) {
                            // The id is recorded before the network check. A page viewed while
                            // offline is therefore treated as reported and is not retried on a
                            // later visit.
                            ViewProfileFragment.lastMarkedMessageId = Constants.alllistdata.get(position).MSGID;
                            if (CommonUtilities.getInstance().isNetAvailable(ViewProfileFragment.this.context)) {
                                try {
                                    // The parameter order is fixed: own id, opposite member id,
                                    // message id, then the message type. The type is added only
                                    // for "1" or "2"; any other type sends three values.
                                    ViewProfileFragment.this.requestParams = new ArrayList<>();
                                    ViewProfileFragment.this.requestParams.add(Constants.MATRIID);
                                    ViewProfileFragment.this.requestParams.add(Constants.alllistdata.get(position).OPPOSITEMATRIID);
                                    ViewProfileFragment.this.requestParams.add(Constants.alllistdata.get(position).MSGID);
                                    if (Constants.alllistdata.get(position).MSG_TYPE.equalsIgnoreCase("2")) {
                                        ViewProfileFragment.this.requestParams.add("2");
                                    } else if (Constants.alllistdata.get(position).MSG_TYPE.equalsIgnoreCase("1")) {
                                        ViewProfileFragment.this.requestParams.add("1");
                                    }
                                    Call<EI_PM_OperationModel> call = ViewProfileFragment.this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(308),
                                            WebServiceUrlParameters.getInstance()
                                            .getRetroFitParameters(ViewProfileFragment.this.requestParams, 308));
                                    // The call is kept in pendingCalls so it can be tracked
                                    // together with the fragment's other requests. Its result
                                    // arrives through retrofitCallback, tagged with the same
                                    // request code as the URL and parameters.
                                    ViewProfileFragment.this.pendingCalls.add(call);
                                    RetrofitConnect.getInstance().AddToEnqueue(call, ViewProfileFragment.this.retrofitCallback, 308);
                                } catch (Exception e) {
                                    // A failure while building or queuing the request is logged
                                    // only. The message id stays recorded as reported.
                                    ExceptionTrack.getInstance().TrackLog(e);
                                }
                            }
                        }
                    }

                    @Override
                    public final void onPageScrollStateChanged(int state) {}

                    @Override
                    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                });
            }
            profileNameText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    // On ACTION_UP, tapping the name collapses the app bar with animation and
                    // swaps the in-content title for the app bar title. The up event is consumed,
                    // and other actions return false.
                    if (event.getAction() == 1) {
                        ViewProfileFragment.this.appBarLayout.setExpanded(false, true, true);
                        ViewProfileFragment.this.appbarTitleLayout.setVisibility(0);
                        ViewProfileFragment.this.titleLayout.setVisibility(8);
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // Any failure during binding is logged and not rethrown, so the fragment stays on
            // screen with whatever was bound before the failure.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
