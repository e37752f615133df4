package app.viewprofile;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import app.listener.ActionListener;
import app.payment.AppStateHolder;
import app.listener.BounceInterpolator;
import app.listener.PreferenceItem;
import app.network.ResponseListener;
import app.phone.dialog.PhoneViewPopupDialog;
import app.util.ParameterMap;
import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.EditprofileModel;
import com.brinora.data.model.HoroscopeModel;
import com.brinora.data.model.PhoneDetailModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.CommunicationHistory;
import com.brinora.ui.activities.DailymatchesMainActivity;
import com.brinora.ui.activities.EditMobileno;
import com.brinora.ui.activities.EditProfileActivity;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.HoroscopeActivity;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.Splash;
import com.brinora.ui.activities.StrictFilterActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.chat.MvvmChatScreen;
import com.brinora.view.editprofile.EditEmailId;
import com.brinora.view.editprofile.HoroscopeGenration;
import com.brinora.view.photogallery.PhotoGallery;
import com.brinora.view.selfprofilegallery.SelfProfileGallery;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import retrofit2.Call;
import retrofit2.Response;

/**
 * this screen shows complete details of particular member
 */
public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, InterestActionDialog.ResultListener, ActionListener, AppBarLayout.OnOffsetChangedListener {


    /**
     * Static, so it is shared by every instance of the fragment and outlives any single view.
     */
    public static String defaultText = "";
    public TextView distanceText;
    public ParameterMap createdByField;
    public TextView ageText;
    public ViewProfileModelNew.BASICINFORMATION basicInformation;
    public TextView heightText;
    public TextView maritalText;
    public TextView incomeText;
    public TextView locationLabel;
    public CustomButton btnSendInterest;
    public ViewProfileModelNew.CONTACTDETAILS contactDetails;
    public CustomButton btnShortlist;
    public ViewProfileModelNew.PARTNERBASICINFOMATION partnerBasicInfo;
    public ViewPager viewPager;
    public Drawable[] drawables;
    public LinearLayout topLayout;
    public LinearLayout shadowLayout;
    public RelativeLayout detailLayout;
    public RelativeLayout headerLayout;
    public RelativeLayout thirdLayout;
    public RelativeLayout fourthLayout;
    public CircleImageView photo1;
    public TextView statusText;
    public CircleImageView photo2;
    public TextView nameText;
    public CircleImageView photo3;
    public TextView religionText;
    public TextView moreAboutMeText;
    public TextView displayNameText;
    public TextView countryText;
    public TextView cityText;
    public ImageView verifiedIcon;
    public TextView educationLabel;
    public ImageView starIcon;
    public TextView professionLabel;
    public TextView casteText;
    public View headerDivider;
    public TextView starText;
    public View middleDivider;
    public TextView dateText;
    public View sectionDivider;
    public TextView lookingForText;
    public TextView summaryText;
    public TextView motherTongueText;
    public TextView employmentText;
    public TextView noteText;
    public ValueAnimator animator;
    public Activity hostActivity;
    public TextView profileIdText;
    public ParameterMap autoFillInfo;
    public LayoutInflater layoutInflater = null;
    /**
     * These flags start as not loaded, first load and not ready; markNotFirstLoad and
     * markDataReady only ever move them one way.
     */
    public boolean hasLoaded = false;
    public Context context = null;
    public List<String> contactList = null;
    public List<String> favoriteList = null;
    public ArrayList<String> allSelfImages = null;
    /**
     * Current pager position as read by getCurrentPage; it starts at 0.
     */
    public int listPosition = 0;
    public boolean firstLoad = true;
    public boolean isDataReady = false;
    public LinearLayout hobbiesLayout = null;
    public RelativeLayout errorLayout = null;
    public RelativeLayout assistedTagLayout = null;
    public RelativeLayout communicationLayout = null;
    public TextView shortlistText = null;
    public TextView actionButton = null;
    public TextView horoscopeText = null;
    public TextView employerLabel = null;
    public TextView aboutMeTitle = null;
    public TextView editNumberText = null;
    public TextView communityLabel = null;
    public TextView addHoroscopeText = null;
    public TextView heightLabel2 = null;
    public TextView popupAnchor = null;
    public TextView aboutMyFamilyTitle = null;
    public TextView bodyTypeText = null;
    public TextView complexionText = null;
    public TextView oppNameText = null;
    public TextView drinkingText = null;
    public TextView dietText = null;
    public TextView locationText = null;
    public TextView profileMatriIdText = null;
    public TextView educationText = null;
    public TextView professionText = null;
    public TextView basicDetailsEdit = null;
    public TextView headlineView = null;
    public TextView astroSignText = null;
    public TextView membershipText = null;
    public TextView familyTypeText = null;
    public TextView familyValuesText = null;
    public TextView contactDetailsEdit = null;
    public TextView memberFamilyInfoEdit = null;
    public TextView aboutMyFamilyEdit = null;
    public TextView aboutMyFamilyDescription = null;
    public TextView aboutMyPartnerEdit = null;
    public TextView aboutMyPartnerDescription = null;
    public TextView partnerBasicDetailEdit = null;
    public TextView parentsText = null;
    public TextView aboutText = null;
    public TextView hobbiesText = null;
    public TextView interestsText = null;
    public TextView partnerAgeText = null;
    public TextView infoText = null;
    public TextView ignoreBlockText = null;
    public TextView actionButton6 = null;
    public TextView commRightButtonText = null;
    public TextView messageText = null;
    public TextView partnerIncomeText = null;
    public TextView moreConversationText = null;
    public String profileNameKey = "";
    public String memberPhoto = "";
    public String replyMessage = null;
    public FragmentManager fragmentManager = null;
    public String lastMsgId = "";
    public String profileMatriId = "";
    public String maskedMatriId = "";
    public LinearLayout contactLayout2 = null;
    public LinearLayout familyLayout = null;
    public ImageView badgeIcon = null;
    public ImageView promoUserImage = null;
    public ImageView avatarImage = null;
    public TableLayout basicTable = null;
    public TableLayout religionTable = null;
    public TableLayout professionTable = null;
    public TableLayout locationTable = null;
    public TableLayout familyTable = null;
    public TableLayout lifestyleTable = null;
    public TableLayout partnerBasicTable = null;
    public TableLayout partnerReligionTable = null;
    public TableLayout partnerProfessionTable = null;
    public TableLayout partnerResidenceTable = null;
    public TableLayout habitsTable = null;
    public TableLayout contactTable = null;
    public View bottomDivider = null;
    public View footerDivider = null;
    public LinearLayout bottomLayout = null;
    public LinearLayout basicLayout = null;
    public LinearLayout educationLayout = null;
    public LinearLayout professionLayout = null;
    public LinearLayout lifestyleLayout = null;
    public LinearLayout religionLayout = null;
    public LinearLayout partnerBasicLayout = null;
    public LinearLayout partnerReligionLayout = null;
    public LinearLayout partnerProfessionLayout = null;
    public LinearLayout partnerResidenceLayout = null;
    public LinearLayout habitsLayout = null;
    public LinearLayout contactLayout = null;
    public NestedScrollView scrollView = null;
    public ArrayList<String> requestParams = null;
    public String basicInfoKey = null;
    public String habitsKey = null;
    public String conversationId = null;
    public String partnerMatriId = null;
    /**
     * The service is built once per fragment instance, from base URL code 1000.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
    /**
     * This is the response target passed to the queue, and it starts out as this fragment.
     */
    public ViewProfileFragment callbackHandler = this;
    /**
     * Raw list of every Retrofit call this fragment has started; entries are only added in the
     * code shown.
     */
    public ArrayList pendingCalls = new ArrayList<>();

    public static void loadLifestyleSection(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        // Each section loader below follows the same pattern: turn one model block into a JSON
        // tree, read it back as a LinkedTreeMap, then add its rows to that section's table and
        // layout. A null block in the model stops the chain before any rows are added.
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.profileModel.MEMBERLIFESTYLEINFO), LinkedTreeMap.class),
                instance.lifestyleTable, instance.lifestyleLayout);
    }

    public static int getCurrentPage(ViewProfileFragment instance) {
        return instance.listPosition;
    }

    public static void setPartnerMatriId(ViewProfileFragment instance, String partnerMatriId) {
        instance.partnerMatriId = partnerMatriId;
    }

    public static LinearLayout getLayoutBottom(ViewProfileFragment instance) {
        return instance.bottomLayout;
    }

    public static TextView getTvReligion(ViewProfileFragment instance) {
        return instance.religionText;
    }

    public static void markNotFirstLoad(ViewProfileFragment instance) {
        instance.firstLoad = false;
    }

    public static String getStateCode(ViewProfileFragment instance) {
        // Despite the accessor name, this returns profileNameKey, and setStateCode writes the same
        // field.
        return instance.profileNameKey;
    }

    public static TextView getTvComplexion(ViewProfileFragment instance) {
        return instance.bodyTypeText;
    }

    public static TextView getTvPartnerEdu(ViewProfileFragment instance) {
        return instance.aboutMyPartnerEdit;
    }

    // Animates a fake drag of the photo pager over a third of its width plus 80px.
    public static void animatePhotoPager(int duration, ViewProfileFragment instance, boolean directionForward) {
        // Every step reads instance.viewPager and instance.animator; a null pager ends up in the
        // catch instead of crashing the screen.
        try {
            // Pager travel is a third of the current width plus 80px; a 900px-wide pager gives
            // 0..380. A pager not laid out yet has width 0, so the drag covers only 80px.
            instance.animator = ValueAnimator.ofInt(0, instance.viewPager.getWidth() / 3 + 80);
            instance.animator.setInterpolator(new AccelerateInterpolator());
            // The listener is given the direction flag and the instance, so the step size and sign
            // are decided there rather than here.
            instance.animator.addUpdateListener(new FakeDragAnimatorListener(instance, directionForward));
            instance.animator.setDuration(duration);
            // The fake drag must start before the animator runs, since each update calls into the
            // drag. Any exception here is logged and not rethrown, so a failed start leaves the
            // pager where it was.
            instance.viewPager.beginFakeDrag();
            instance.animator.start();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public static void setStateCode(ViewProfileFragment instance, String stateCode) {
        instance.profileNameKey = stateCode;
    }

    public static void loadAboutSection(ViewProfileFragment instance) {
        // Only a creator value of "self" or "me", in any letter case, uses the first-person
        // heading; any other value, the empty string included, is formatted into the "about my"
        // template.
        if (!ViewProfileModelNew.fetchValue(instance.createdByField).equalsIgnoreCase("self")
                && !ViewProfileModelNew.fetchValue(instance.createdByField).equalsIgnoreCase("me")) {
            // fetchValue is called again here rather than reused, so the heading shows whatever
            // the field holds at this moment.
            instance.aboutMeTitle.setText(String.format(instance.getString(com.banglamatrimony.R.string.about_my),
                    ViewProfileModelNew.fetchValue(instance.createdByField)));
        } else {
            instance.aboutMeTitle.setText(instance.getString(com.banglamatrimony.R.string.about_myself));
        }
        // The text is passed through setFromHtml twice, with a toString in between, so markup that
        // arrives escaped is first turned into tags and then rendered.
        instance.moreAboutMeText.setText(CommonUtilities.getInstance()
                .setFromHtml(CommonUtilities.getInstance()
                .setFromHtml(ViewProfileModelNew.fetchValue(instance.basicInformation.ABOUT_MYSELF)).toString()));
        // This repeats the previous assignment with the same input, so the second call sets the
        // same text again.
        instance.moreAboutMeText.setText(CommonUtilities.getInstance()
                .setFromHtml(CommonUtilities.getInstance()
                .setFromHtml(ViewProfileModelNew.fetchValue(instance.basicInformation.ABOUT_MYSELF)).toString()));
    }

    public static LinearLayout getLayoutReligion(ViewProfileFragment instance) {
        return instance.religionLayout;
    }

    public static TextView getTvEmail(ViewProfileFragment instance) {
        return instance.membershipText;
    }

    public static CircleImageView getImgPhoto3(ViewProfileFragment instance) {
        return instance.photo3;
    }

    public static TextView getTvAboutHeader(ViewProfileFragment instance) {
        return instance.aboutMeTitle;
    }

    public static ViewProfileModelNew.PARTNERBASICINFOMATION getPartnerBasicInfo(ViewProfileFragment instance) {
        return instance.partnerBasicInfo;
    }

    public static Drawable[] getDrawables(ViewProfileFragment instance) {
        return instance.drawables;
    }

    public static CircleImageView getImgPhoto2(ViewProfileFragment instance) {
        return instance.photo2;
    }

    public static TextView getTvPartnerIncome(ViewProfileFragment instance) {
        return instance.aboutMyPartnerDescription;
    }

    public static void setPhotoDrawables(ViewProfileFragment instance, Drawable[] drawables) {
        instance.drawables = drawables;
    }

    public static CustomButton getBtnSendInterest(ViewProfileFragment instance) {
        return instance.btnSendInterest;
    }

    public static TextView getTvAboutText(ViewProfileFragment instance) {
        return instance.moreAboutMeText;
    }

    public static TextView getTvStatus(ViewProfileFragment instance) {
        return instance.statusText;
    }

    public static RelativeLayout getRelDetailB(ViewProfileFragment instance) {
        return instance.assistedTagLayout;
    }

    public static RelativeLayout getRelThird(ViewProfileFragment instance) {
        return instance.thirdLayout;
    }

    public static LinearLayout getLayoutBasic(ViewProfileFragment instance) {
        return instance.basicLayout;
    }

    public static TextView getTvPartnerCaste(ViewProfileFragment instance) {
        return instance.partnerBasicDetailEdit;
    }

    public static CustomButton getBtnShortlist(ViewProfileFragment instance) {
        return instance.btnShortlist;
    }

    public static TextView getTvNotes(ViewProfileFragment instance) {
        return instance.partnerIncomeText;
    }

    public static LinearLayout getLayoutPartnerBasic(ViewProfileFragment instance) {
        return instance.partnerBasicLayout;
    }

    public static ViewProfileModelNew.CONTACTDETAILS getContactDetails(ViewProfileFragment instance) {
        return instance.contactDetails;
    }

    public static TextView getTvAddress(ViewProfileFragment instance) {
        return instance.headlineView;
    }

    public static TextView getTvCityLiving(ViewProfileFragment instance) {
        return instance.basicDetailsEdit;
    }

    public static void loadPartnerBasic(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        // Partner sections read from MEMBERPARTNERINFO, so viewProfileModel and that block must
        // both be set before this runs.
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.profileModel.MEMBERPARTNERINFO.BASICDETAILS), LinkedTreeMap.class),
                instance.partnerBasicTable, instance.partnerBasicLayout);
    }

    public static String getProfileMatriId(ViewProfileFragment instance) {
        // These accessors read and write basicInfoKey, not the profileMatriId field.
        return instance.basicInfoKey;
    }

    public static void setTvAddress(ViewProfileFragment instance, TextView headlineView) {
        instance.headlineView = headlineView;
    }

    public static void loadBasicInfo(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        // The member's own sections read from MEMBERINFO, unlike the partner sections.
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.profileModel.MEMBERINFO.BASICDETAILS), LinkedTreeMap.class),
                instance.basicTable, instance.basicLayout);
    }

    public static TextView getTvAge(ViewProfileFragment instance) {
        return instance.ageText;
    }

    public static void setProfileMatriId(ViewProfileFragment instance, String profileMatriId) {
        instance.basicInfoKey = profileMatriId;
    }

    public static ImageView getImgStar(ViewProfileFragment instance) {
        return instance.starIcon;
    }

    public static TextView getTvProfileId(ViewProfileFragment instance) {
        return instance.profileIdText;
    }

    public static void markDataReady(ViewProfileFragment instance) {
        instance.isDataReady = true;
    }

    public static String getRequestId(ViewProfileFragment instance) {
        // The request id is stored in habitsKey.
        return instance.habitsKey;
    }

    public static void setImgStar(ViewProfileFragment instance, ImageView starIcon) {
        instance.starIcon = starIcon;
    }

    public static TextView getTvPartnerDiet(ViewProfileFragment instance) {
        return instance.parentsText;
    }

    public static void setRequestId(ViewProfileFragment instance, String habitsKey) {
        instance.habitsKey = habitsKey;
    }

    public static TextView getTvPhone(ViewProfileFragment instance) {
        return instance.astroSignText;
    }

    public static LinearLayout getLayoutPartnerReligion(ViewProfileFragment instance) {
        return instance.partnerReligionLayout;
    }

    public static View getViewHeaderDivider(ViewProfileFragment instance) {
        return instance.headerDivider;
    }

    public static void setTvPhone(ViewProfileFragment instance, TextView astroSignText) {
        instance.astroSignText = astroSignText;
    }

    public static void loadPartnerReligion(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.profileModel.MEMBERPARTNERINFO.RELIGIOUSINFO), LinkedTreeMap.class),
                instance.partnerReligionTable, instance.partnerReligionLayout);
    }

    public static TextView getTvDistance(ViewProfileFragment instance) {
        return instance.distanceText;
    }

    public static TextView getTvReligionSect(ViewProfileFragment instance) {
        return instance.horoscopeText;
    }

    public static TextView getTvMarital(ViewProfileFragment instance) {
        return instance.maritalText;
    }

    public static TextView getTvName(ViewProfileFragment instance) {
        return instance.nameText;
    }

    public static void refreshSections(ViewProfileFragment instance) {
        // This only refreshes the communication buttons; the table sections are left as they are.
        instance.updateCommunicationButtons();
    }

    public static TextView getTvPartnerMarital(ViewProfileFragment instance) {
        return instance.aboutText;
    }

    public static LinearLayout getLayoutTop(ViewProfileFragment instance) {
        return instance.topLayout;
    }

    public static void attachScrollListeners(ViewProfileFragment instance) {
        try {
            // Both listeners take the instance so that scroll and touch can update its views; a
            // missing scroll view is logged, and then neither listener is attached.
            instance.scrollView.setOnScrollChangeListener(new ScrollChangeListener(instance));
            instance.scrollView.setOnTouchListener(new ScrollTouchListener(instance));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public static LinearLayout getLayoutPartnerProfession(ViewProfileFragment instance) {
        return instance.partnerProfessionLayout;
    }

    public static TextView getTvFood(ViewProfileFragment instance) {
        return instance.addHoroscopeText;
    }

    public static View getViewBottomDivider(ViewProfileFragment instance) {
        return instance.bottomDivider;
    }

    public static void loadPartnerProfession(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.profileModel.MEMBERPARTNERINFO.PROFESSIONALINFO), LinkedTreeMap.class),
                instance.partnerProfessionTable, instance.partnerProfessionLayout);
    }

    public static TextView getTvLanguage(ViewProfileFragment instance) {
        return instance.heightLabel2;
    }

    public static TextView getTvReports(ViewProfileFragment instance) {
        return instance.moreConversationText;
    }

    public static TextView getTvHeight(ViewProfileFragment instance) {
        return instance.heightText;
    }

    public static TextView getTvHobby(ViewProfileFragment instance) {
        return instance.shortlistText;
    }

    public static TextView getTvContacts(ViewProfileFragment instance) {
        return instance.messageText;
    }

    public static TextView getTvHoroscope(ViewProfileFragment instance) {
        return instance.familyTypeText;
    }

    public static TextView getTvPartnerCity(ViewProfileFragment instance) {
        return instance.hobbiesText;
    }

    public static LinearLayout getLayoutHobbies(ViewProfileFragment instance) {
        return instance.hobbiesLayout;
    }

    public static TextView getTvMessages(ViewProfileFragment instance) {
        return instance.actionButton6;
    }

    public static LinearLayout getLayoutProfession(ViewProfileFragment instance) {
        return instance.professionLayout;
    }

    public static LinearLayout getLayoutPartnerResidence(ViewProfileFragment instance) {
        return instance.partnerResidenceLayout;
    }

    public static RelativeLayout getRelDetailC(ViewProfileFragment instance) {
        return instance.communicationLayout;
    }

    public static TextView getTvViews(ViewProfileFragment instance) {
        return instance.commRightButtonText;
    }

    // Fills the professional table from both the professional detail and the professional info blocks.
    public static void loadProfessionalSection(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        // Both blocks go into the same table and layout, detail rows first and info rows after, so
        // swapping these two calls changes the row order shown.
        JsonElement professionalDetail = jsonHelper.toJsonTree(instance.profileModel.MEMBERINFO.PROFESSIONALDETAIL);
        JsonElement professionalInfo = jsonHelper.toJsonTree(instance.profileModel.MEMBERINFO.PROFESSIONALINFO);
        // Both trees are built before any rows are added, so a failure while converting either
        // block happens before the table is touched.
        instance.addInfoRows(jsonHelper.fromJson(professionalDetail, LinkedTreeMap.class), instance.professionTable, instance.professionLayout);
        instance.addInfoRows(jsonHelper.fromJson(professionalInfo, LinkedTreeMap.class), instance.professionTable, instance.professionLayout);
    }

    public static void loadResidenceSection(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.profileModel.MEMBERPARTNERINFO.RESIDENCE), LinkedTreeMap.class),
                instance.partnerResidenceTable, instance.partnerResidenceLayout);
    }

    public static ParameterMap getAutoFillInfo(ViewProfileFragment instance) {
        return instance.autoFillInfo;
    }

    public static TextView getTvIncome(ViewProfileFragment instance) {
        return instance.incomeText;
    }

    public static TextView getTvMotherTongue(ViewProfileFragment instance) {
        return instance.motherTongueText;
    }

    public static TextView getTvPartnerState(ViewProfileFragment instance) {
        return instance.interestsText;
    }

    public static TextView getTvSkin(ViewProfileFragment instance) {
        return instance.profileMatriIdText;
    }

    public static Context getAppContext(ViewProfileFragment instance) {
        return instance.context;
    }

    public static TextView getTvCountryLiving(ViewProfileFragment instance) {
        return instance.professionText;
    }

    public static LinearLayout getLayoutHabits(ViewProfileFragment instance) {
        return instance.habitsLayout;
    }

    public static TextView getTvEmployment(ViewProfileFragment instance) {
        return instance.employmentText;
    }

    public static LinearLayout getLayoutContact2(ViewProfileFragment instance) {
        return instance.contactLayout2;
    }

    public static LinearLayout getLayoutContact(ViewProfileFragment instance) {
        return instance.contactLayout;
    }

    public static void loadHabits(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.profileModel.MEMBERPARTNERINFO.HABITS), LinkedTreeMap.class),
                instance.partnerHabitsTable, instance.partnerHabitsLayout);
    }

    public static TextView getTvEyeColor(ViewProfileFragment instance) {
        return instance.drinkingText;
    }

    public static LinearLayout getLayoutFamily(ViewProfileFragment instance) {
        return instance.familyLayout;
    }

    public static TextView getTvGotra(ViewProfileFragment instance) {
        return instance.contactDetailsEdit;
    }

    public static TextView getTvLocation(ViewProfileFragment instance) {
        return instance.locationLabel;
    }

    public static ImageView getImgVerified(ViewProfileFragment instance) {
        return instance.verifiedIcon;
    }

    // Sends request 308 for the last communication, passing its message type when it is "1" or "2".
    public static void sendInterest(ViewProfileFragment instance) {
        // With no network nothing is sent and the caller gets no signal; the request list keeps
        // whatever it held before.
        if (CommonUtilities.getInstance().isNetAvailable(instance.context)) {
            try {
                // A new list is made on every send, so parameters from an earlier request never
                // leak into this one.
                instance.requestParams = new ArrayList<>();
                // Parameter order is positional for request 308: matri id key, opposite member's
                // id, last message id, then the optional type.
                instance.requestParams.add(Constants.MATRIID);
                instance.requestParams.add(ViewProfileModelNew.fetchValue(instance.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                instance.requestParams.add(instance.profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                // Only message types "1" and "2" add a fourth parameter; any other type sends
                // three parameters. A null MSG_TYPE throws here and is caught below.
                if (instance.profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("2")) {
                    instance.requestParams.add("2");
                } else if (instance.profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {
                    instance.requestParams.add("1");
                }
                // The same code, 308, picks both the post URL and the parameter mapping, so the
                // two have to stay matched.
                Call<EI_PM_OperationModel> call = instance.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(308),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(instance.requestParams, 308));
                // The call is kept in pendingCalls as well as queued, so the fragment holds every
                // request it started.
                instance.pendingCalls.add(call);
                // The response comes back to callbackHandler, which is this fragment, tagged with
                // 308 so the listener can tell it from other requests.
                RetrofitConnect.getInstance().AddToEnqueue(call, instance.callbackHandler, 308);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }

    public static void loadContactDetails(ViewProfileFragment instance) {
        Gson jsonHelper = new Gson();
        // Contact rows come from MEMBERINFO.CONTACTDETAILS and do not use the contactDetails
        // field.
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.profileModel.MEMBERINFO.CONTACTDETAILS), LinkedTreeMap.class),
                instance.contactTable, instance.contactLayout);
    }

    public static LayoutInflater getInflater(ViewProfileFragment instance) {
        return instance.layoutInflater;
    }

    public static String getConversationId(ViewProfileFragment instance) {
        return instance.conversationId;
    }

    public static String getCountryCode(ViewProfileFragment instance) {
        // The country code accessors share replyMessage as their storage.
        return instance.replyMessage;
    }

    public static TextView getTvStar(ViewProfileFragment instance) {
        return instance.familyValuesText;
    }

    public static void setInflater(ViewProfileFragment instance, LayoutInflater layoutInflater) {
        instance.layoutInflater = layoutInflater;
    }

    public static void setConversationId(ViewProfileFragment instance, String conversationId) {
        instance.conversationId = conversationId;
    }

    public static void setCountryCode(ViewProfileFragment instance, String replyMessage) {
        instance.replyMessage = replyMessage;
    }

    public static LinearLayout getLayoutEducation(ViewProfileFragment instance) {
        return instance.educationLayout;
    }

    public static String getDefaultText() {
        return defaultText;
    }

    public static String[] getSectionKeys(ViewProfileFragment instance) {
        return instance.sectionKeys;
    }

    public static String getTextValue(ViewProfileFragment instance) {
        return instance.partnerKey;
    }

    public static boolean actionInProgress = false;
    public static Handler uiHandler = null;
    public TextView basicDetailTitle;
    public TextView basicAppbarTitle;
    public ViewProfileModelNew profileModel;
    public int editRequestFor;
    public int pageSize;
    public int pageCount;
    public String editProfileTab;
    public Toolbar toolbar;
    public RelativeLayout contentPhotoLayout;
    public TextView familySectionTitle;
    public View headerView;
    public ImageView toolbarImage;
    public TextView profileNameText;
    public ImageView profileImage;
    public TextView lastLoginText;
    public ProgressBar photoProgressBar;
    public ArrayList<PreferenceItem> photoAdapterItems;
    public Bundle communicationBundle;
    public TextView occupationText;
    public View emptyView = null;
    public ArrayList<String> contactList2 = null;
    public ViewProfileFragment activeFragment = null;
    public ProgressBar loadingBar = null;
    public boolean backPressed = false;
    public boolean canShortlist = true;
    public LinearLayout getReligionText = null;
    public TextView interestTextView = null;
    public TextView familyStatusText = null;
    public TextView partnerCommunityText = null;
    public TextView partnerEducationText = null;
    public TextView reqAddText = null;
    public CustomButton promoPayButton = null;
    public TableLayout detailsTable1 = null, detailsTable3 = null, contactTable2 = null;
    public View dividerA = null, callView = null, dividerView = null, dividerView5 = null, contactSection = null;
    public LinearLayout basicDetailsLayout = null, actionsLayout = null, layoutResidence = null;
    public boolean isCollapsedMode = false;
    public Bundle argsBundle = null;
    public String partnerKey = null;
    public String[] sectionKeys = null;
    public String[] sectionTitles = null;
    public String fabAction = "";
    public String socialKey = "";
    public ProgressDialog progressDialog = null;

    public static void loadReligiousInfo(ViewProfileFragment fragment) {
        Gson jsonHelper = new Gson();
        // The model section is round-tripped through JSON to turn it into a generic key-value map
        // that addInfoRows can iterate.
        fragment.addInfoRows(jsonHelper.fromJson(jsonHelper.toJson(fragment.profileModel.MEMBERINFO.RELIGIOUSINFO), LinkedTreeMap.class), fragment.detailsTable1, fragment.actionsLayout);
    }

    public static View getEmptyView(ViewProfileFragment fragment) {
        return fragment.emptyView;
    }

    public static void setSectionKeys(ViewProfileFragment fragment, String[] sectionKeys) {
        fragment.sectionKeys = sectionKeys;
    }

    public static void setPartnerKey(ViewProfileFragment fragment, String partnerKey) {
        fragment.partnerKey = partnerKey;
    }

    public static TextView getBasicAppbarTitle(ViewProfileFragment fragment) {
        return fragment.basicAppbarTitle;
    }

    public static void setEmptyView(ViewProfileFragment fragment, View emptyView) {
        fragment.emptyView = emptyView;
    }

    public static void setMemberPhoto(ViewProfileFragment fragment, String memberPhoto) {
        fragment.memberPhoto = memberPhoto;
    }

    // Shows the payment promotion; promoType 1 offers an upgrade, any other value the contact promo.
    public static void showPaymentPromo(ViewProfileFragment fragment, int promoType) {
        try {
            fragment.dividerView5.setVisibility(View.VISIBLE);
            // Promo type 1 shows the upgrade offer; any other value shows the pay-now contact
            // promo.
            if (promoType == 1) {
                fragment.promoPayButton.setText(fragment.getString(com.banglamatrimony.R.string.vp_upgrade).toUpperCase());
                fragment.partnerCommunityText.setText(CommonUtilities.getInstance()
                        .setFromHtml("Waiting to hear from " + ViewProfileModelNew.fetchValue(fragment.autoFillInfo).trim() + "?"));
            } else {
                fragment.promoPayButton.setText(fragment.getString(com.banglamatrimony.R.string.Pay_now));
                fragment.partnerCommunityText.setText(CommonUtilities.getInstance()
                        .setFromHtml(ViewProfileModelNew.fetchValue(fragment.autoFillInfo).trim() + " accepted your interest"));
            }
            // The promo image uses a gender-specific placeholder drawable; gender 1 checks for the
            // female request avatar and gender 2 the male one, and a matching avatar key loads the
            // placeholder instead of the URL.
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                if (fragment.profileNameKey.contains("avatarfoto_requestmob_f")) {
                    CommonUtilities.getInstance()
                            .loadGlideImage(fragment.context, "", fragment.promoUserImage, 2131230830, 2131230830, 1, true, true);
                } else {
                    CommonUtilities.getInstance().loadGlideImage(fragment.context, fragment.profileNameKey, fragment.promoUserImage, -1, 2131230830, 1, true, true);
                }
                if (promoType == 1) {
                    fragment.partnerEducationText.setText(fragment.context.getResources().getString(com.banglamatrimony.R.string.payPromo_vp_premium));
                } else {
                    fragment.partnerEducationText.setText(fragment.context.getResources().getString(com.banglamatrimony.R.string.payPromo_vp_contact));
                }
            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                if (fragment.profileNameKey.contains("avatarfoto_requestmob_m")) {
                    CommonUtilities.getInstance()
                            .loadGlideImage(fragment.context, "", fragment.promoUserImage, 2131230831, 2131230831, 1, true, true);
                } else {
                    CommonUtilities.getInstance().loadGlideImage(fragment.context, fragment.profileNameKey, fragment.promoUserImage, -1, 2131230831, 1, true, true);
                }
                if (promoType == 1) {
                    // For gender 2 every occurrence of "her" in the promo text is replaced with
                    // "him", including where it appears inside longer words.
                    fragment.partnerEducationText.setText(fragment.context.getResources().getString(com.banglamatrimony.R.string.payPromo_vp_premium)
                            .replaceAll("her", "him"));
                } else {
                    fragment.partnerEducationText.setText(fragment.context.getResources().getString(com.banglamatrimony.R.string.payPromo_vp_contact)
                            .replaceAll("her", "him"));
                }
            }
            // Any failure while filling the promo, such as a missing view, is logged and leaves
            // the promo partly filled.
            fragment.promoPayButton.setOnClickListener(new ContactPromoListener(fragment, promoType));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public static TextView getFamilyStatusText(ViewProfileFragment fragment) {
        return fragment.familyStatusText;
    }

    public static void setDefaultText(String text) {
        defaultText = text;
    }

    public static List getContactList(ViewProfileFragment fragment) {
        return fragment.contactList;
    }

    public static View getContactSection(ViewProfileFragment fragment) {
        return fragment.contactSection;
    }

    public static LinearLayout getLayoutResidence(ViewProfileFragment fragment) {
        return fragment.layoutResidence;
    }

    public static LinearLayout getReligionLayout(ViewProfileFragment fragment) {
        return fragment.getReligionText;
    }

    public static void setContactList(ViewProfileFragment fragment, List contactList) {
        fragment.contactList = contactList;
    }

    public static TextView getLocationText(ViewProfileFragment fragment) {
        return fragment.locationText;
    }

    public static void loadResidenceInfo(ViewProfileFragment fragment) {
        Gson jsonHelper = new Gson();
        fragment.addInfoRows(jsonHelper.fromJson(jsonHelper.toJson(fragment.profileModel.MEMBERINFO.RESIDENCE), LinkedTreeMap.class), fragment.detailsTable3, fragment.layoutResidence);
    }

    public static TextView getPartnerAgeText(ViewProfileFragment fragment) {
        return fragment.partnerAgeText;
    }

    public static ArrayList getAllSelfImages(ViewProfileFragment fragment) {
        return fragment.allSelfImages;
    }

    public static String getSocialKey(ViewProfileFragment fragment) {
        return fragment.socialKey;
    }

    public static TextView getBasicDetailTitle(ViewProfileFragment fragment) {
        return fragment.basicDetailTitle;
    }

    public static void setPartnerAgeText(ViewProfileFragment fragment, TextView partnerAgeText) {
        fragment.partnerAgeText = partnerAgeText;
    }

    public static List getFavoriteList(ViewProfileFragment fragment) {
        return fragment.favoriteList;
    }

    public static void setSocialKey(ViewProfileFragment fragment, String socialKey) {
        fragment.socialKey = socialKey;
    }

    public static TextView getMemberFamilyInfoEdit(ViewProfileFragment fragment) {
        return fragment.memberFamilyInfoEdit;
    }

    public static TextView getInfoText(ViewProfileFragment fragment) {
        return fragment.infoText;
    }

    public static void setFavoriteList(ViewProfileFragment fragment, List favoriteList) {
        fragment.favoriteList = favoriteList;
    }

    public final void fillBasicPreferences() {
        try {
            LinkedTreeMap<String, String> preferenceDetails = new LinkedTreeMap<>();
            preferenceDetails.put("BASICDETAILS", "Basic Preference");
            preferenceDetails.put("RELIGIOUSINFO", "Religious Preference");
            preferenceDetails.put("PROFESSIONALINFO", "Professional Preference");
            preferenceDetails.put("RESIDENCE", "Location Preference");
            preferenceDetails.put("HABITS", "Habits Preference");
            // Preference sections are built only for the own profile when strict flags exist;
            // otherwise ageText is hidden.
            if (profileModel.STRICTFLAG != null && Constants.isSelfProfile) {
                photoAdapterItems = new ArrayList<>();
                Gson jsonHelper = new Gson();
                LinkedTreeMap keys = jsonHelper.fromJson(jsonHelper.toJson(profileModel.STRICTFLAG), LinkedTreeMap.class);
                // Sections are visited in the key order of preferenceDetails, and each present
                // section adds one header item followed by its sub-items.
                Iterator keyItr = preferenceDetails.keySet().iterator();
                while (keyItr.hasNext()) {
                    String keyName = (String) keyItr.next();
                    if (keys.get(keyName) != null) {
                        LinkedTreeMap preferenceitemDetails = (LinkedTreeMap) keys.get(keyName);
                        if (preferenceitemDetails != null) {
                            String title = preferenceDetails.get(keyName);
                            PreferenceItem preferenceItem = new PreferenceItem(title, "", "", "", "", "", true);
                            photoAdapterItems.add(preferenceItem);
                            preferenceitemDetails.keySet();
                            Iterator childkey = preferenceitemDetails.keySet().iterator();
                            while (childkey.hasNext()) {
                                String key1 = "";
                                String key2 = "";
                                String key3 = "";
                                String key4 = "";
                                String key5 = "";
                                String keyName1 = (String) childkey.next();
                                // A child entry is used only when it has more than four values;
                                // keys "1" to "5" fill the five columns of a sub-item, and smaller
                                // entries are skipped.
                                if (preferenceitemDetails.get(keyName1) != null && ((LinkedTreeMap) preferenceitemDetails.get(keyName1)).size() > 4) {
                                    key1 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((LinkedTreeMap) preferenceitemDetails.get(keyName1)).get("1");
                                    key2 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((LinkedTreeMap) preferenceitemDetails.get(keyName1)).get("2");
                                    key3 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((LinkedTreeMap) preferenceitemDetails.get(keyName1)).get("3");
                                    key4 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((LinkedTreeMap) preferenceitemDetails.get(keyName1)).get("4");
                                    key5 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((LinkedTreeMap) preferenceitemDetails.get(keyName1)).get("5");

                                    PreferenceItem preferenceSubItem = new PreferenceItem("", key1, key2, key3, key4, key5, false);
                                    photoAdapterItems.add(preferenceSubItem);
                                }
                            }


                        }

                    }
                }


            } else {
                ageText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public final void requestHoroscope() {
        try {
            // actionInProgress is static, so one pending horoscope action blocks the request on
            // every instance of this fragment until something clears the flag; the request dialog
            // for a protected horoscope clears it once shown.
            if (actionInProgress) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return;
            }
            actionInProgress = true;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Each status field is reduced to an empty string when absent so the equalsIgnoreCase
            // checks below can run without null checks.
            String horoLenExist = profileModel.MEMBERINFO.STATUS.HOROSCOPE_AVAILABLE != null ? profileModel.MEMBERINFO.STATUS.HOROSCOPE_AVAILABLE : "";
            String privacyHoroScopeStatus = profileModel.MEMBERINFO.STATUS.PRIVACY_HOROSCOPE_STATUS != null ? profileModel.MEMBERINFO.STATUS.PRIVACY_HOROSCOPE_STATUS : "";

            String horoscopeGrantStatus = profileModel.MEMBERINFO.STATUS.HOROSCOPEGRANTREQSENT != null ? profileModel.MEMBERINFO.STATUS.HOROSCOPEGRANTREQSENT : "";
            String horoscopeProtectedStatus = profileModel.MEMBERINFO.STATUS.HOROSCOPE_PROTECTED != null ? profileModel.MEMBERINFO.STATUS.HOROSCOPE_PROTECTED : "";
            // A protected horoscope needs a request to the member first.
            if (!Constants.isSelfProfile && (horoLenExist.equalsIgnoreCase("1") || horoLenExist.equalsIgnoreCase("3")) && horoscopeProtectedStatus.equalsIgnoreCase("1")
                    && !privacyHoroScopeStatus.equalsIgnoreCase("1") && !horoscopeGrantStatus.equalsIgnoreCase("2")) {
                InterestActionDialog interestFragment = new InterestActionDialog();
                argsBundle = new Bundle();
                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                argsBundle.putString("shortlistoperation", "ReqProtectedHoro");
                argsBundle.putString("fromGA", "View_Profile");
                interestFragment.setArguments(argsBundle);
                interestFragment.show(fragmentManager, "ReqProtectedHoro");
                actionInProgress = false;
                return;
            }
            // Any dialog still showing was dismissed above, so only one progress dialog is owned
            // by this fragment at a time; it is not cancellable so the user waits for request 301
            // to answer.
            progressDialog = new ProgressDialog(hostActivity);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Processing...");
            progressDialog.show();
            // The first parameter is always the logged-in member; the second is the same id for
            // the own profile, or the viewed member's id otherwise.
            requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            if (Constants.isSelfProfile)
                requestParams.add(Constants.MATRIID);
            else
                requestParams.add(ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));

            Call<HoroscopeModel> horoscopeModelCall = apiService.getHoroscopeData(UrlGenerator.getRetrofitRequestUrlForPost(301)
                    , WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 301));
            // Calls are kept in pendingCalls so they can be reached later, for example to cancel
            // them when the fragment goes away.
            pendingCalls.add(horoscopeModelCall);
            // Request type 301 is passed so the shared response callback can tell the horoscope
            // answer apart from other requests.
            RetrofitConnect.getInstance().AddToEnqueue(horoscopeModelCall, callbackHandler, 301);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public final void scrollToSection(LinearLayout layoutAbout) {
        // In expanded mode the target is raised by the _63sdp dimension so the section is not
        // hidden under the expanded header; when collapsed the raw position is used.
        if (!isCollapsedMode) {
            // The section's top is relative to its parent, so the top of the grandparent view is
            // added to get a position inside the scroll content.
            pageCount = ((View) layoutAbout.getParent().getParent()).getTop() + layoutAbout.getTop() - getResources().getDimensionPixelSize(com.banglamatrimony.R.dimen._63sdp);
        } else {
            pageCount = ((View) layoutAbout.getParent().getParent()).getTop() + layoutAbout.getTop();
        }
        // Posting defers the scroll until the view has been laid out, so the computed offset
        // matches the drawn layout.
        scrollView.post(new ScrollToTopRunnable(this));
    }

    public final void navigateWithDelay(Context context, int delayMillis, String message) {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                // When opened from the communication screen the pager walks
                // Constants.communicationList, otherwise Constants.alllistdata; in both cases
                // nothing moves when the current item is the last one or the list is empty.
                if (ViewProfileActivity.fromScreen.equalsIgnoreCase("communication") && Constants.communicationList != null && Constants.communicationList.size() > 0) {
                    if (listPosition != Constants.communicationList.size() - 1) {
                        // A blank or whitespace-only message skips the toast but still advances
                        // the pager.
                        if (!message.trim().isEmpty()) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                        // uiHandler is a static field and must be set before this runs, otherwise
                        // the call throws and only the exception is logged.
                        uiHandler.postDelayed(new ViewPagerNextPageRunnable(this), delayMillis);
                    }
                } else if (Constants.alllistdata != null && Constants.alllistdata.size() > 0 && listPosition != Constants.alllistdata.size() - 1) {
                    if (!message.trim().isEmpty()) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                    uiHandler.postDelayed(new ViewPagerNextPageTask(this), delayMillis);
                }
            } else
                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(com.banglamatrimony.R.string.network_msg), context);
        } catch (Exception ex) {
            // Logging is wrapped again so a missing resource while logging does not escape this
            // method.
            try {
                ExceptionTrack.getInstance().TrackLog(ex);
            } catch (Resources.NotFoundException nfe) {
                ExceptionTrack.getInstance().TrackLog(nfe);
            }
        }
    }

    // Hides the toolbar title and shows the photo header once the app bar is almost fully collapsed.
    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        int totalScrollRange = layout.getTotalScrollRange();
        // The ratio is taken on the absolute offset because AppBarLayout reports collapse as a
        // negative offset; with a range of 500, an offset of -460 gives 0.92 and switches to the
        // collapsed header. A zero scroll range gives Infinity or NaN, and NaN never passes the
        // test.
        if ((float) Math.abs(verticalOffset) / totalScrollRange > 0.9F && !Constants.isSelfProfile) {
            // hasLoaded makes each branch run once per crossing of the 0.9 threshold, so the title
            // and photo layout are not reset on every offset event while scrolling.
            if (toolbar != null && !hasLoaded) {
                toolbar.setTitle("");
                hasLoaded = true;
                contentPhotoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Reverting only when hasLoaded is set means the title is restored just once after the
            // header was shown, not on every small scroll below the threshold.
            if (toolbar != null && hasLoaded) {
                hasLoaded = false;
                setToolbarTitle(toolbar);
                contentPhotoLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActionResult(String message, int requestType, int position) {
        // The reply is applied only if this page is still the one on screen, so a late reply does
        // not alter a page the user has swiped away from.
        if (viewPager.getCurrentItem() == listPosition) {
            callView.setVisibility(View.GONE);
            if (profileModel.LASTCONVERSATION != null) {
                // Clearing the last communication fields stops the call view's state from being
                // shown again from stale data.
                profileModel.LASTCONVERSATION.LASTCOMMUNICATION.REQSENTREC = "";
                profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET = "";
            }

        }
    }

    public final void openEditProfile(String tabParam, int tabId, int imageId) {
        try {
            communicationBundle = new Bundle();
            communicationBundle.putInt("requestFor", tabId);
            communicationBundle.putInt("logo", imageId);
            communicationBundle.putString("title", tabParam);
            communicationBundle.putString("push", "viewprofile");
            communicationBundle.putString("fabAction", fabAction);
            Intent intent = new Intent(context, EditProfileActivity.class);
            intent.putExtras(communicationBundle);
            // Request code 223 identifies the edit result when it returns to this fragment.
            startActivityForResult(intent, 223);

            // For these fab actions the host activity is finished right after launching the
            // editor, so the user does not come back to this view profile screen.
            if (fabAction != null && (fabAction.equals("parent_contact") || fabAction.equals("horoscope") || fabAction.equals("star") || fabAction.equals("pp"))) {
                hostActivity.finish();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public final void loadEditProfile(String tabParam, int requestFor, int position) {

        try {
            // The request type, position and tab are stored so the response handler for request
            // 2052 knows which edit section was asked for.
            editRequestFor = requestFor;
            pageSize = position;
            editProfileTab = tabParam;
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            requestParams = new ArrayList<>();
            // Only request type 2064 sends the member's mother tongue, and only when the cookie
            // info holds it; every other case sends one empty parameter so the parameter list is
            // never empty.
            if (requestFor == 2064 && HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE != null) {
                requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
            } else {
                requestParams.add("");
            }


            Call<EditprofileModel> editprofileModelCall = apiService.getEditProfileData(UrlGenerator.getRetrofitRequestUrlForPost(2052),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, requestFor));
            pendingCalls.add(editprofileModelCall);
            // Whatever requestFor is, the reply is routed as request type 2052.
            RetrofitConnect.getInstance().AddToEnqueue(editprofileModelCall, callbackHandler, 2052);
        } catch (Exception exception) {
            ExceptionTrack.getInstance().TrackLog(exception);
        }
    }

	public CoordinatorLayout coordinatorLayout;
	public TextView headerText;
	public Call<ViewProfileModelNew> profileCall;
	public LinearLayout contentLayout = null;
	public CustomButton sendInterestButton = null;
	public TableLayout detailsTable = null;

	public final void loadProfile() {
		(new Handler()).postDelayed((new Runnable() {
			@Override
			public final void run() {
				try {
					String matriId = ViewProfileFragment.this.profileMatriId;
					if (matriId != null && !matriId.isEmpty()) {
						if (CommonUtilities.getInstance().isNetAvailable(ViewProfileFragment.this.context)) {
							ViewProfileFragment.this.loadingBar.setVisibility(View.VISIBLE);
							ViewProfileFragment.this.loadingBar.bringToFront();
							ViewProfileFragment.this.requestParams = new ArrayList<>();
							ViewProfileFragment.this.requestParams.add(Constants.MATRIID);
							ViewProfileFragment.this.requestParams.add(ViewProfileFragment.this.profileMatriId);
							ViewProfileFragment.this.requestParams.add(Constants.USER_GENDER);
							ViewProfileFragment.this.requestParams.add(Constants.SESSPAIDSTATUS);
							ViewProfileFragment.this.requestParams.add("0");
							ViewProfileFragment.this.requestParams.add(Constants.COMMUNITYID);
							ProfileInfoModel profileInfo = HomeScreenActivity.profileInfo;
							if (profileInfo != null) {
								ProfileInfoModel.COOKIEINFO cookieinfo = profileInfo.COOKIEINFO;
								if (cookieinfo != null) {
									String motherTongue = cookieinfo.MOTHERTONGUE;
									if (motherTongue != null) {
										ViewProfileFragment.this.requestParams.add(motherTongue);
									}
								}
							}
							ViewProfileFragment fragment1 = ViewProfileFragment.this;
							fragment1.profileCall = fragment1.apiService.getViewProfileNew(UrlGenerator.getRetrofitRequestUrlForPost(6), WebServiceUrlParameters.getInstance().getRetroFitParameters(ViewProfileFragment.this.requestParams, 6));
							ViewProfileFragment fragment3 = ViewProfileFragment.this;
							fragment3.pendingCalls.add(fragment3.profileCall);
							RetrofitConnect instance = RetrofitConnect.getInstance();
							ViewProfileFragment fragment4 = ViewProfileFragment.this;
							instance.AddToEnqueue(fragment4.profileCall, fragment4.callbackHandler, 6);
						} else {
							ViewProfileFragment.this.errorLayout.setVisibility(View.VISIBLE);
							ViewProfileFragment.this.contentLayout.setVisibility(View.GONE);
							ViewProfileFragment.this.coordinatorLayout.setVisibility(View.GONE);
							CommonUtilities.getInstance().displayToastMessage(ViewProfileFragment.this.context.getResources().getString(R.string.network_msg), ViewProfileFragment.this.context);
						}
					} else {
						ViewProfileFragment.this.loadingBar.setVisibility(View.GONE);
						ViewProfileFragment.this.contentLayout.setVisibility(View.VISIBLE);
						ViewProfileFragment.this.dividerA.setVisibility(View.GONE);
						ViewProfileFragment.this.scrollView.setVisibility(View.GONE);
						ViewProfileFragment fragment = ViewProfileFragment.this;
						View toolbarView = fragment.toolbar;
						Context context = fragment.context;
						toolbarView.setBackgroundColor(context.getColor(R.color.colorPrimary));
						ViewProfileFragment fragment1 = ViewProfileFragment.this;
						fragment1.employerLabel.setText(fragment1.getString(R.string.vp_prof_unavial));
					}
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			}
		}), 0L);
	}

	public final void shortlistMember(String communityId, String matriId) {
		try {
			this.progressDialog = new ProgressDialog(this.context);
			this.progressDialog.setCancelable(false);
			this.progressDialog.setIndeterminate(true);
			this.progressDialog.setMessage("processing...");
			this.progressDialog.show();
			ArrayList<String> requestParams = new ArrayList<>();
			requestParams.add(Constants.MATRIID);
			requestParams.add(matriId);
			requestParams.add(Constants.COMMUNITYID);
			requestParams.add(communityId);
			requestParams.add("Request");
			requestParams.add("1");
			requestParams.add("6");
			Call<ProfileActionModel> shortlistCall = this.apiService.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(2025), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2025));
			this.pendingCalls.add(shortlistCall);
			RetrofitConnect.getInstance().AddToEnqueue(shortlistCall, this.callbackHandler, 2025);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
		}

	}

	public final void handleActionClick(int actionId) {
		this.progressDialog = new ProgressDialog(this.hostActivity);
		this.progressDialog.setCancelable(false);
		this.progressDialog.setIndeterminate(true);
		this.progressDialog.setMessage("Processing...");
		this.progressDialog.show();
		Constants.selected_list_item_position = this.listPosition;
		if (actionId == R.id.shortlist) {
			try {
				if (actionInProgress) {
					Dialog dialog1 = this.progressDialog;
					if (dialog1 != null && dialog1.isShowing()) {
						dialog1 = this.progressDialog;
						if (dialog1 != null) {
							dialog1.dismiss();
						}
					}
				} else {
					actionInProgress = true;
					if (this.profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS.equalsIgnoreCase("0")) {
						this.requestParams = new ArrayList<>();
						this.requestParams.add(Constants.MATRIID);
						this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
						this.requestParams.add("favourite");
						Call<ProfileActionModel> call = this.apiService.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(11), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 303));
						this.pendingCalls.add(call);
						RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 11);
					} else {
						actionInProgress = false;
						Dialog dialog2 = this.progressDialog;
						if (dialog2 != null && dialog2.isShowing()) {
							dialog2 = this.progressDialog;
							if (dialog2 != null) {
								dialog2.dismiss();
							}
						}

						InterestActionDialog shortlistDlgFrag = new InterestActionDialog();
						this.activeFragment = this;
						InterestActionDialog.resultListener = this.activeFragment;
						this.argsBundle = new Bundle();
						this.argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
						this.argsBundle.putString("shortlistoperation", "alreadymakeshortlisted");
						this.argsBundle.putString("memberphoto", this.memberPhoto);
						this.argsBundle.putString("fromGA", "View_Profile");
						this.argsBundle.putInt("itemAdapterPos", this.listPosition);
						shortlistDlgFrag.setArguments(this.argsBundle);
						shortlistDlgFrag.show(this.fragmentManager, "shortlist_or_delete");
					}
				}
			} catch (Exception e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}

			CommonServiceCodes.getInstance().commonFATrack(this.context, "SHORTLIST", ViewProfileActivity.trackingCategory, "VP");
		} else if (actionId != R.id.send_yes_interest_btn && actionId != R.id.send_yes_interest_btn_send) {
			if (actionId == R.id.send_interest_text_intermediate) {
				try {
					if (this.sendInterestButton.getText().toString().equalsIgnoreCase("Send Interest")) {
						this.requestParams = new ArrayList<>();
						this.requestParams.add(Constants.MATRIID);
						this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
						this.requestParams.add("single");
						this.requestParams.add("2");
						this.requestParams.add("1");
						Call<EI_PM_OperationModel> call = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(13), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 302));
						this.pendingCalls.add(call);
						RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 13);
					} else {
						Dialog dialog = this.progressDialog;
						if (dialog != null && dialog.isShowing()) {
							dialog = this.progressDialog;
							if (dialog != null) {
								dialog.dismiss();
							}
						}

						CommonServiceCodes.getInstance().sendMailAutoFill(this.context, this.activeFragment, ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember", "sendmail", "View_Profile", "", ViewProfileModelNew.fetchValue(this.autoFillInfo), this.memberPhoto);
					}
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			} else if (actionId == R.id.vp_phone) {
				try {
					this.requestParams = new ArrayList<>();
					this.requestParams.add(Constants.MATRIID);
					this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
					this.requestParams.add(Constants.USER_GENDER);
					this.requestParams.add(Constants.PUBLISHSTATUS);
					Call<PhoneDetailModel> call = this.apiService.getPhoneno(UrlGenerator.getRetrofitRequestUrlForPost(300), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 300));
					this.pendingCalls.add(call);
					RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 300);
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			} else if (actionId == R.id.vp_comm_btn_right) {
				try {
					if (this.profileModel.LASTCONVERSATION.LASTCOMMUNICATION != null) {
						this.requestParams = new ArrayList<>();
						this.requestParams.add(Constants.MATRIID);
						this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
						this.requestParams.add(this.profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
						this.requestParams.add("2");
						this.requestParams.add(this.profileModel.MEMBERINFO.STATUS.PUBLISH);
						Call<EI_PM_OperationModel> call = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(305), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 305));
						this.pendingCalls.add(call);
						RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 305);
					}
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			} else if (actionId == R.id.vp_comm_btn) {
				try {
					this.requestParams = new ArrayList<>();
					this.requestParams.add(Constants.MATRIID);
					this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
					this.requestParams.add("2");
					this.requestParams.add(this.profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
					this.requestParams.add(Constants.PUBLISHSTATUS);
					Call<EI_PM_OperationModel> call = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(306), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 306));
					this.pendingCalls.add(call);
					RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 306);
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			} else if (actionId == R.id.horoscope) {
				this.requestHoroscope();
			}
		} else {
			try {
				this.requestParams = new ArrayList<>();
				this.requestParams.add(Constants.MATRIID);
				this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
				this.requestParams.add("single");
				this.requestParams.add("2");
				this.requestParams.add("1");
				this.requestParams.add("2");
				this.requestParams.add(Constants.APP_TYPE);
				Call<EI_PM_OperationModel> call = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(13), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 302));
				this.pendingCalls.add(call);
				RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 302);
			} catch (Exception e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}

			CommonServiceCodes.getInstance().commonFATrack(this.context, "EI", ViewProfileActivity.trackingCategory, "VP");
		}

	}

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
    public ImageView partnerAppbarIcon;
    public TextView horoscopeAppbarTitle;
    public TextView contentNameText;
    public TextView contactAppbarTitle;
    public TextView contentMatriIdText;
    public TextView familyAppbarTitle;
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
    public Rect visibleRect = null;
    public LinearLayout similarMatchesSection = null;
    public LinearLayout blockedProfileLayout = null;
    public LinearLayout entireProfileLayout = null;
    public LinearLayout intermediateCommTab = null;
    public LinearLayout selfCommLayout = null;
    public LinearLayout stickySendLayout = null;
    public TextView phoneText = null;
    public TextView errorDescText = null;
    public TextView moreAboutMeTitle = null;
    public TextView editEmailText = null;
    public TextView viewHoroscopeText = null;
    public TextView moreText = null;
    public TextView moreAboutMeEdit = null;
    public TextView professionalRequestText = null;
    public TextView photoCountText = null;
    public TextView selfPhotoCountText = null;
    public TextView managePhotoAddText = null;
    public TextView professionalInfoTitle = null;
    public TextView interestedInText = null;
    public TextView professionalInfoEdit = null;
    public TextView locationEdit = null;
    public TextView religiousDetailsEdit = null;
    public TextView memberLifestyleEdit = null;
    public TextView habitsEdit = null;
    public TextView familyRequestText = null;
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
    public TextView previousProfileText = null;
    public TextView nextProfileText = null;
    public CustomButton goBackIgnoreBlockButton = null;
    public LinearLayout commButton = null;
    public LinearLayout commButtonRight = null;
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
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar's up arrow behaves exactly like the hardware back key on the
                    // host activity.
                    ViewProfileFragment.this.hostActivity.onBackPressed();
                }
            });
            (errorLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.connection_timeout_id)).setVisibility(View.GONE);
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
            (appbarTitleLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_tittle_appbar)).setVisibility(View.GONE);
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
            basicTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.basicdetail_dynamicinfo);
            detailsTable1 = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.religious_dynamicinfo);
            contactInfoTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.tlContactDynamicinfo);
            professionTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.professionalinfo_dynamicinfo);
            detailsTable3 = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.location_dynamicinfo);
            habitsTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.habits_dynamicinfo);
            contactTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberfamilyinfo_dynamicinfo);
            lifestyleTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberlifestyle_dynamicinfo);
            aboutMyFamilyDescription = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmyfamilydescription);
            partnerBasicTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerbasicdetail_dynamicinfo);
            partnerReligionTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerreligious_dynamicinfo);
            partnerProfessionTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerprofessional_dynamicinfo);
            partnerResidenceTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerlocation_dynamicinfo);
            partnerHabitsTable = (TableLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerhabits_dynamicinfo);
            entireProfileLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_entire_profile_info);
            moreAboutMeLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.moreaboutme);
            basicLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.basicdetails);
            actionsLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.religiousinfo);
            contactInfoLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.llcontactinfo);
            (matchNameText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtMatchName)).setVisibility(View.GONE);
            matchScoreLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.rlMatchScore);
            locationInfoLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.locationinfo);
            matchScoreText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtMatchScore);
            matchDescriptionText = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtMatchDes);
            matchScoreSelfPhoto = (CircleImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_matchScore_prof_self);
            matchScoreOppositePhoto = (CircleImageView) bottomDividerView.findViewById(com.banglamatrimony.R.id.vp_matchScore_prof_opp);
            professionLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.professionalinfo);
            layoutResidence = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.locationinfo);
            contactLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberfamilyinfo);
            lifestyleLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberlifestyle);
            habitsLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.habits);
            layoutLifestyle = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.memberlifestyle);
            layoutReligion = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.aboutmypartner);
            partnerBasicLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerbasicdetail);
            partnerReligionLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerreligious);
            partnerProfessionLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerprofessional);
            partnerResidenceLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.partnerlocation);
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
            callView.setVisibility(View.GONE);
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
            (progressLayout = (RelativeLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.rlvpProgress)).setVisibility(View.GONE);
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
            (newDivider = bottomDividerView.findViewById(com.banglamatrimony.R.id.divNew)).setVisibility(View.GONE);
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
            callView.setVisibility(View.GONE);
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
                bottomDividerView.findViewById(com.banglamatrimony.R.id.layViewProf).setVisibility(View.GONE);
            } else {
                bottomDividerView.findViewById(com.banglamatrimony.R.id.layViewProf).setVisibility(View.VISIBLE);
            }
            // The main sections start GONE so nothing partial shows before loadProfile fills them.
            communicationLayout.setVisibility(View.GONE);
            selfCommLayout.setVisibility(View.GONE);
            entireProfileLayout.setVisibility(View.GONE);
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
            contentPhotoLayout.setVisibility(View.GONE);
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
                previousProfileText.setVisibility(View.INVISIBLE);
                nextProfileText.setVisibility(View.INVISIBLE);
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
                        previousProfileText.setVisibility(View.INVISIBLE);
                        nextProfileText.setVisibility(View.INVISIBLE);
                    } else if (Constants.alllistdata.size() > 1) {
                        // listPosition must be an index into Constants.alllistdata. For a list of
                        // 5, position 0 shows only next, position 4 shows only previous, and
                        // position 2 shows both.
                        int position = this.listPosition;
                        if (position == 0) {
                            previousProfileText.setVisibility(View.INVISIBLE);
                            nextProfileText.setVisibility(View.VISIBLE);
                        } else if (position == Constants.alllistdata.size() - 1) {
                            nextProfileText.setVisibility(View.INVISIBLE);
                            previousProfileText.setVisibility(View.VISIBLE);
                        } else {
                            nextProfileText.setVisibility(View.VISIBLE);
                            previousProfileText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The root must be focusable in touch mode to receive key events. Otherwise the back
            // key listener below never fires.
            bindProfileViews();
            attachScrollListeners(this);
            bottomDividerView.setFocusableInTouchMode(true);
            bottomDividerView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View view, int keyCode, KeyEvent event) {
                    // The back key only sets the backPressed flag. Returning false lets the normal
                    // back handling continue.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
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
                                    RetrofitConnect.getInstance().AddToEnqueue(call, ViewProfileFragment.this.callbackHandler, 308);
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
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        ViewProfileFragment.this.appBarLayout.setExpanded(false, true);
                        ViewProfileFragment.this.appbarTitleLayout.setVisibility(View.VISIBLE);
                        ViewProfileFragment.this.titleLayout.setVisibility(View.GONE);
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

    public static boolean isFilterApplied = false;

    public ImageView badgeIcon2;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception here, including one thrown when a result arrives with a null data intent,
        // is logged rather than passed up, so a bad result never ends the host screen.
        try {
            // 1: horoscope screen, 100: horoscope from profile view, 9001: advanced preference edit,
            // 222: SMS sent, 223: who-can-see-me settings
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK)
                    if (Constants.MATRIID.equalsIgnoreCase(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                        // A missing extra counts as false, so the add-horoscope prompt is shown
                        // again.
                        if (data.getBooleanExtra("horoGeneratedFlag", false)) {
                            addHoroscopeText.setVisibility(View.GONE);
                            heightLabel2.setVisibility(View.VISIBLE);
                        } else {
                            addHoroscopeText.setVisibility(View.VISIBLE);
                            heightLabel2.setVisibility(View.GONE);
                        }
                    }
            } else if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {

                // Results can arrive before the pager has an adapter; in that case nothing is
                // reloaded.
                if (viewPager != null && viewPager.getAdapter() != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loading bar is shown first so the user sees progress while the
                            // pager content refreshes.
                            loadingBar.setVisibility(View.VISIBLE);
                            viewPager.getAdapter().notifyDataSetChanged();

                        }
                    });
                }


            } else if ((requestCode == 9001) && (resultCode == Activity.RESULT_OK)) {

                if (viewPager != null && viewPager.getAdapter() != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingBar.setVisibility(View.VISIBLE);
                            viewPager.getAdapter().notifyDataSetChanged();
                            // This flag is static, so every instance of this fragment sees it once
                            // a preference edit has reloaded the pager.
                            isFilterApplied = true;
                        }
                    });
                }

            } else if ((requestCode == 222) && (resultCode == Activity.RESULT_OK)) {

                if (data.getBooleanExtra("sentStatus", false)) {
                    // The model may hold no SMS block yet, so one is created before its status is
                    // set.
                    if (profileModel.SMSFLAG == null) {
                        profileModel.SMSFLAG = new ViewProfileModelNew.SMSFLAG();
                    }
                    // Status becomes "1" only after a successful send; a failed send leaves the
                    // earlier value.
                    profileModel.SMSFLAG.STATUS = "1";
                }

            } else if (requestCode == 223 && resultCode == Activity.RESULT_OK) {

                if (viewPager != null && viewPager.getAdapter() != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingBar.setVisibility(View.VISIBLE);
                            viewPager.getAdapter().notifyDataSetChanged();

                            // The empty string default means the popup always gets a non-null
                            // message.
                            String modalMessage = "";
                            if (data.getStringExtra("popup") != null) {
                                modalMessage = data.getStringExtra("popup");
                            }
                            // reloadFrom falls back to 0 when the caller gives no value.
                            CommonUtilities.getInstance().quanoLiaPopup(context, data.getIntExtra("reloadFrom", 0), modalMessage);

                        }
                    });

                }
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other context fails this cast.
        hostActivity = (Activity) context;
        TimeElapseUtils.getInstance(this.context).trackStart(getString(R.string.name_page_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_page_load),getString(R.string.category_View_Profile)));
        // The context field is set only after page-load timing has started, so timing begins as
        // early as possible in attach.
        this.context = context;
        if (context instanceof ViewProfileActivity) {
            ((ViewProfileActivity) context).getClass();
        } else if (context instanceof DailymatchesMainActivity) {
            ((DailymatchesMainActivity) context).getClass();
        }
    }

    public static String lastRequestName = "";
    public static boolean fromSearchById = false;
    public LinearLayout actionLayout = null;
    public LinearLayout messageLayout = null;
    public LinearLayout basicInfoLayout;
    public String reminderSentRecently = "";
    public LinearLayout familyInfoContainer;
    public TableLayout basicTable2 = null;
    public TableLayout contactTable3 = null;
    public View chatView = null;
    public LinearLayout aboutLayout = null;
    public LinearLayout interestLayout5 = null;
    public boolean canReply = true;
    public String matchIdText = null;
    public String[] tabTitles = null;
    public String photoKey = "";
    public String lastMessage = "";
    public String headerKey = "";
    public Typeface typeface;

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.upgradetopaidmember:
            case R.id.btn_vp_Upgrade:
            case R.id.llContactDetUpgrade:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    Constants.ADDON_SEPERATE = false;
                    if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.nearby_viewprofile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Upgrade_to_premium_membersh), 1);
                    } else {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_View_Profile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Upgrade_to_premium_membersh), 1);
                    }
                    startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("activity", "ViewProfile_Bottom_Upgrade_Strip"));
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.btnAssistedCall:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    CommonUtilities.getInstance().callPhoneIntent(context, profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;

            case R.id.send_yes_interest_btn:
            case R.id.send_yes_interest_btn_send:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    // A tap that arrives while an earlier action is still marked in progress is
                    // dropped without any feedback.
                    if (actionInProgress) {
                        break;
                    }
                    actionInProgress = true;
                    // Paid sessions go straight to the prefilled mail flow. Other sessions start a
                    // load timer and go through the shared action handler.
                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                        activeFragment = ViewProfileFragment.this;
                        // The dialog is created only to register this fragment as its result
                        // listener; it is never shown from here.
                        new InterestActionDialog().setResultListener(activeFragment);
                        CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember", "sendmail", "View_Profile", "", ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                    } else {
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.sendinterest_text)));
                        handleActionClick(view.getId());
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.send_no_interest_btn:
            case R.id.send_no_interest_btn_send:
                CommonServiceCodes.getInstance().commonFATrack(context, "SKIP", ViewProfileActivity.firebaseGaScreen, "VP");
                callView.setVisibility(View.VISIBLE);
                chatView.setVisibility(View.GONE);

                actionLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                canReply = false;
                scrollView.scrollTo(0, 0);
                appBarLayout.setExpanded(true);
                // Only gender codes "1" and "2" set the message and schedule the 3000 ms
                // navigation. Any other value skips both.
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    messageText.setText(context.getResources().getString(R.string.vp_no_interest_btn_text_female));
                    navigateWithDelay(context, 3000, context.getResources().getString(R.string.vp_no_interest_btn_text_female));
                } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                    messageText.setText(context.getResources().getString(R.string.vp_no_interest_btn_text_male1));
                    navigateWithDelay(context, 3000, context.getResources().getString(R.string.vp_no_interest_btn_text_male1));

                }
                DailymatchesMainActivity.pendingRefreshLoad = true;
                // Relabelling the button routes its next tap into the "View other profiles" branch
                // of vp_comm_btn.
                actionButton6.setText("View other profiles");
                actionButton6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case R.id.vp_managephoto:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    startActivity(new Intent(context, ManagePhotosActivity.class));
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_addphoto, R.string.action_addphoto);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.send_interest_text_intermediate:
                activeFragment = ViewProfileFragment.this;
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (actionInProgress) {
                        break;
                    }
                    actionInProgress = true;
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.sendinterest_text)));
                    handleActionClick(view.getId());
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                }
                break;

            case R.id.ivNoPhoto:
            case R.id.profileimage:
            case R.id.llPhotGallery:
                try {
                    // On another member's profile, photo taps are ignored when BLOCKIGNORE is "1"
                    // or "2" and ISMASK is "0". This break leaves the switch from inside the try,
                    // so the progress dialog below is not cancelled.
                    if (!ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID).equals(Constants.MATRIID)) {
                        if ((profileModel.MEMBERINFO.STATUS.BLOCKIGNORE.equalsIgnoreCase("1") || profileModel.MEMBERINFO.STATUS.BLOCKIGNORE.equalsIgnoreCase("2")) && profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")) {
                            break;
                        }
                    }
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        try {
                            if (Constants.MATRIID.equalsIgnoreCase(ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                                // A TOTALCOUNT of "0" means there are no photos. Your own profile
                                // then opens photo management, and another member's profile sends
                                // a photo request instead of opening the gallery.
                                if (!profileModel.MEMBERPHOTOINFO.TOTALCOUNT.equalsIgnoreCase("0")) {
                                    intent = new Intent(context, SelfProfileGallery.class);
                                    intent.putExtra("allSelfImages", allSelfImages);
                                    intent.putExtra("underValidationImages", contactList2);
                                    intent.putExtra("selecteditem", 0);
                                    context.startActivity(intent);
                                } else {
                                    if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.nearby_viewprofile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Manage_Photo), 1);
                                    } else {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_View_Profile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Manage_Photo), 1);
                                    }
                                    startActivity(new Intent(context, ManagePhotosActivity.class));
                                }
                            } else {
                                if (!profileModel.MEMBERPHOTOINFO.TOTALCOUNT.equalsIgnoreCase("0")) {
                                    intent = new Intent(context, PhotoGallery.class);
                                    intent.putExtra("oppMatriId", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                    intent.putExtra("oppPersonName", oppNameText.getText().toString());
                                    intent.putExtra("shortliststatus", profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS);
                                    intent.putExtra("interest_mail_status", profileModel.MEMBERINFO.STATUS.INTERESTFLAGS);
                                    intent.putExtra("memberPhoto", memberPhoto);
                                    intent.putExtra("selectedPosition", listPosition);
                                    intent.putExtra("navigatefrom", "viewprofile");
                                    intent.putExtra("isMask", profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK);
                                    intent.putExtra("MaskMatriId", profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID);
                                    intent.putExtra("profileCreatedBy", ViewProfileModelNew.fetchValue(createdByField));
                                    // The assisted flag is true for a paid member whose
                                    // SPECIAL_PRIV is "3" or "4", and for SPECIAL_PRIV "10"
                                    // whatever the paid status.
                                    if ((profileModel.MEMBERINFO.STATUS.PAID_STATUS.equalsIgnoreCase("1") && (profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("4") || profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("3"))) || profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("10")) {
                                        intent.putExtra("isAssited", true);
                                    } else {
                                        intent.putExtra("isAssited", false);
                                    }
                                    context.startActivity(intent);
                                } else {
                                    // No photo request is sent while the blocked or ignored tab is
                                    // the selected list.
                                    if (!Constants.selectedTabName.equalsIgnoreCase(hostActivity.getResources().getString(R.string.blockedProfiles)) && !Constants.selectedTabName.equalsIgnoreCase(hostActivity.getResources().getString(R.string.ignoredProfiles))) {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Req_View_Profile), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.Request_Photo_View_Profile), 1);
                                        String oppMatriId = ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID);
                                        String photoRequest = profileModel.MEMBERPHOTOINFO.PHOTOREQUEST;
                                        String oppName = ViewProfileModelNew.fetchValue(autoFillInfo);
                                        // PHOTOREQUEST values "3", "4" and "5" all send the same
                                        // request, and "4" also records a tracking event. Any
                                        // other value sends nothing.
                                        if (profileModel.MEMBERPHOTOINFO.PHOTOREQUEST.equalsIgnoreCase("3")) {
                                            CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppMatriId, photoRequest, oppName);
                                            CommonServiceCodes.getInstance().sendPhotoRequest(context);
                                        } else if (profileModel.MEMBERPHOTOINFO.PHOTOREQUEST.equalsIgnoreCase("4")) {
                                            CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppMatriId, photoRequest, oppName);
                                            CommonServiceCodes.getInstance().sendPhotoRequest(context);
                                            CommonServiceCodes.getInstance().sendFATrack(context, context.getResources().getString(R.string.category_vp), "Request_AddPhoto", context.getResources().getString(R.string.category_vp));
                                        } else if (profileModel.MEMBERPHOTOINFO.PHOTOREQUEST.equalsIgnoreCase("5")) {
                                            CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppMatriId, photoRequest, oppName);
                                            CommonServiceCodes.getInstance().sendPhotoRequest(context);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                    }
                    // Runs after both the online and the offline path, but not after the early
                    // break above.
                    CommonUtilities.getInstance().cancelProgressDialog(context);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case R.id.txtVPMore:
                try {
                    // getLocalVisibleRect returns false when no part of the view is on screen.
                    // Only then is the list scrolled down by a fixed dimension before the popup
                    // opens.
                    if (!moreAboutMeText.getLocalVisibleRect(visibleRect)) {
                        int aboutPadding = getResources().getDimensionPixelSize(R.dimen._180sdp);
                        scrollView.smoothScrollTo(0, aboutPadding);
                    }
                    activeFragment = ViewProfileFragment.this;
                    // The 100 ms delay lets the smooth scroll move before the popup is anchored to
                    // popupAnchor.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            String PAIDSTATUS = "";
                            String SMSLEFT = "";
                            // SMSFLAG is optional. When it is absent, both values passed to the
                            // popup stay empty strings.
                            if (profileModel != null && profileModel.SMSFLAG != null) {
                                SMSLEFT = profileModel.SMSFLAG.SMSLEFT;
                                PAIDSTATUS = profileModel.SMSFLAG.STATUS;
                            }
                            maskedMatriId = profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID;
                            // The anchor's tag carries matchIdText, or an empty string when that
                            // is null.
                            popupAnchor.setTag(matchIdText != null ? matchIdText : "");
                            CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, profileMatriId, lastMessage, oppNameText.getText().toString());
                            if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                                CommonServiceCodes.getInstance().showContentPopUp(activeFragment, popupAnchor, context, profileMatriId, maskedMatriId, listPosition, 2, "nearby_vp", ViewProfileActivity.firebaseGaScreen, SMSLEFT, PAIDSTATUS, canShortlist);
                            } else {
                                CommonServiceCodes.getInstance().showContentPopUp(activeFragment, popupAnchor, context, profileMatriId, maskedMatriId, listPosition, 2, "VP", ViewProfileActivity.firebaseGaScreen, SMSLEFT, PAIDSTATUS, canShortlist);
                            }
                        }
                    }, 100);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case R.id.horoscope:
                // A free session viewing someone else's horoscope gets a payment promo. Your own
                // profile, or a paid session, loads the horoscope instead.
                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && !Constants.MATRIID.equalsIgnoreCase(ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                    // Stays empty for any gender code other than "1" or "2".
                    String gender = "";
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        gender = getString(R.string.vp_premium_her_horo);
                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                        gender = getString(R.string.vp_premium_his_horo);
                    }
                    CommonServiceCodes.getInstance().showContexualPaymentPromo(context, gender, memberPhoto, null, context.getResources().getString(R.string.category_View_Profile), context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + context.getResources().getString(R.string.vp_horoscope));
                } else {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.vp_horoscope)));
                        handleActionClick(view.getId());
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                    }
                }
                break;

            case R.id.nextprofile:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    // ViewPager clamps the index, so paging past either end leaves the current
                    // page in place.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.prevprofile:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.shortlist:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.vp_shortlist)));
                    handleActionClick(view.getId());
                } else {
                    // When offline, the shortlist label is re-enabled so it can be tapped again.
                    shortlistText.setEnabled(true);
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.profilename:
                if (profileModel != null && !profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showPromoPopup(hostActivity, context.getResources().getString(R.string.category_View_Profile));
                }
                break;
            case R.id.aboutmyfamily_title:
            case R.id.aboutmypartner_title:
            case R.id.moreabtme_title:
                if (!profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showPromoPopup(context, context.getResources().getString(R.string.category_View_Profile));
                }
                break;
            case R.id.txt_Family_Req:
            case R.id.txt_Professional_Req:
                // Acts only while the label reads "Request". The tag holds "code,name". For
                // example, "3,Family details" sends code "3" and tracks "Request_FamilyDetails".
                if (((TextView) view).getText().toString().equalsIgnoreCase("Request")) {
                    String[] requestData = view.getTag().toString().split(",");
                    lastRequestName = requestData[1];
                    shortlistMember(requestData[0], ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                    CommonServiceCodes.getInstance().sendFATrack(context, context.getResources().getString(R.string.category_vp), "Request_" + lastRequestName.replace(" ", ""), context.getResources().getString(R.string.category_vp));
                }
                break;

            case R.id.llReqAdd:
                openProfileSection(reqAddText.getTag().toString());
                break;

            case R.id.vp_comm_btn:
                // Branches match the button text exactly, trailing spaces included. "View & Reply
                // " and "View & Reply" are separate cases, as are "Decline" and "Decline " below.
                final String value = actionButton6.getText().toString();
                if (actionInProgress) {
                    break;
                }
                // If the label matches no case, the guard stays set and later taps on this button
                // are ignored.
                actionInProgress = true;
                switch (value) {
                    case "View other profiles":
                        if (Constants.isFromDeepLinking) {
                            Constants.alllistdata = null;
                        }
                        if (actionInProgress) {
                            actionInProgress = false;
                        }

                        // The order matters. Daily matches just finish. A search-by-id launch from
                        // the dashboard clears to an existing home screen. Any other search-by-id
                        // launch rebuilds the task.
                        if (ViewProfileActivity.navigatedFrom != null && ViewProfileActivity.navigatedFrom.equalsIgnoreCase("DailyMatches")) {
                            ((Activity) context).finish();
                        } else if ((Constants.selectedTabName != null && Constants.selectedTabName.equalsIgnoreCase(getResources().getString(R.string.dashboard))) && (ViewProfileActivity.navigatedFrom != null && ViewProfileActivity.navigatedFrom.equalsIgnoreCase("searchbyid")) && fromSearchById) {
                            // Clearing fromSearchById means only the first return uses the
                            // search-by-id route.
                            fromSearchById = false;
                            Constants.alllistdata = null;
                            context.startActivity(new Intent(context, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            ((Activity) context).finish();

                        } else if ((ViewProfileActivity.navigatedFrom != null && ViewProfileActivity.navigatedFrom.equalsIgnoreCase("searchbyid")) && fromSearchById) {
                            Constants.alllistdata = null;
                            context.startActivity(new Intent(context, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            ((Activity) context).finish();

                        } else if (Constants.selectedTabName.equalsIgnoreCase(getResources().getString(R.string.searchedProfiles))) {
                            ((Activity) context).finish();
                        } else {
                            Intent similarIntent = new Intent(context, HomeScreenActivity.class);
                            // An "action" extra of 1, a daily-matches origin or the
                            // blocked/ignored tabs restart home as a fresh task and drop the
                            // cached list.
                            if (hostActivity.getIntent().getIntExtra("action", 0) == 1 || "DailyMatches".equalsIgnoreCase(ViewProfileActivity.navigatedFrom) || Constants.selectedTabName.equalsIgnoreCase(getResources().getString(R.string.blockedProfiles)) || Constants.selectedTabName.equalsIgnoreCase(getResources().getString(R.string.ignoredProfiles))) {
                                similarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                Constants.alllistdata = null;
                            }
                            context.startActivity(similarIntent);
                            ((Activity) context).finish();
                        }
                        break;
                    case "Upgrade now":
                        actionInProgress = false;
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            Constants.ADDON_SEPERATE = false;
                            startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("activity", "ViewProfile_Upgrade_Button"));
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "View & Reply ":
                        actionInProgress = false;
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                activeFragment = ViewProfileFragment.this;
                                InterestActionDialog dialogFragment = new InterestActionDialog();
                                dialogFragment.setResultListener(activeFragment);
                                argsBundle = new Bundle();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                argsBundle.putString("mailmessage", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MAIL_MESSAGE);
                                argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_DECLINED);
                                argsBundle.putString("memberphoto", memberPhoto);
                                argsBundle.putString("shortlistoperation", "changemind");
                                argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                argsBundle.putString("fromGA", "View_Profile");
                                dialogFragment.setArguments(argsBundle);
                                dialogFragment.show(fragmentManager, "changemind");
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Accept":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            handleActionClick(view.getId());
                            CommonUtilities.getInstance().showFeedBackRate(context, 4);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Send Mail":
                        actionInProgress = false;
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    activeFragment = ViewProfileFragment.this;
                                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.personal_msg)));
                                    // The message id is refreshed only when the last conversation
                                    // reports "200". Otherwise the previously stored lastMsgId is
                                    // sent.
                                    if (profileModel.LASTCONVERSATION.RESPONSECODE.equalsIgnoreCase("200")) {
                                        lastMsgId = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID;
                                    }
                                    if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                                        CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "communi_happened_once_mailscreen", "sendmail", "nearby_vp", lastMsgId, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);

                                    } else {
                                        CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "communi_happened_once_mailscreen", "sendmail", "View_Profile", lastMsgId, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                    }
                                } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    // A free session gets a promo that names the member, instead
                                    // of the mail screen.
                                    CommonServiceCodes.getInstance().showContexualPaymentPromo(context, "Become a premium member & contact " + ViewProfileModelNew.fetchValue(autoFillInfo) + " directly", memberPhoto, null, context.getResources().getString(R.string.category_View_Profile), context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + context.getResources().getString(R.string.label_Send_Mail));
                                }
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Send new mail":
                        actionInProgress = false;
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                activeFragment = ViewProfileFragment.this;
                                InterestActionDialog dialogFragment = new InterestActionDialog();
                                dialogFragment.setResultListener(activeFragment);
                                argsBundle = new Bundle();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_REPLIED);
                                argsBundle.putString("mailmessage", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MAIL_MESSAGE);
                                // Only the text before the first "&lt" is passed on as the replied
                                // message.
                                String[] repliedMsg = CommonUtilities.getInstance().splitdata(profileModel.LASTCONVERSATION.LASTCOMMUNICATION.REPLIED_MESSAGE, "&lt");
                                argsBundle.putString("repliedmessage", repliedMsg[0]);
                                argsBundle.putString("shortlistoperation", "sendanothermsg");
                                argsBundle.putString("fromGA", "View_Profile");
                                dialogFragment.setArguments(argsBundle);
                                dialogFragment.show(fragmentManager, "sendanothermsg");
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "View similar matches":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            Intent intent1 = new Intent(context, HomeScreenActivity.class);
                            intent1.putExtra("similarMatch", true);
                            // An "action" extra of 1 makes home start as a fresh task, and the
                            // cached list is then dropped below.
                            if (hostActivity.getIntent().getIntExtra("action", 0) == 1) {
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                            context.startActivity(intent1);
                            ((Activity) context).finish();
                            actionInProgress = false;
                            if (hostActivity.getIntent().getIntExtra("action", 0) == 1) {
                                Constants.alllistdata = null;
                                ((Activity) context).finish();
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Grant":
                        // Grant sends photo action 1; the "Decline " branch sends 3 with the same
                        // arguments.
                        loadProfileDetails(listPosition);
                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, profileMatriId, lastMessage, photoKey);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 1, headerKey, ViewProfileFragment.this, listPosition, "");
                        break;
                    case "View & Reply":
                        actionInProgress = false;
                        try {
                            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                                if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                    // The four cases differ by session paid status and MSG_TYPE.
                                    // Each needs INT_READ_STATUS "0" or "1", and anything else
                                    // gets the generic error toast.
                                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("1"))) {
                                        activeFragment = ViewProfileFragment.this;
                                        InterestActionDialog dialogFragment = new InterestActionDialog();
                                        dialogFragment.setResultListener(activeFragment);
                                        argsBundle = new Bundle();
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                        argsBundle.putString("memberphoto", memberPhoto);
                                        argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_REPLIED);
                                        argsBundle.putString("shortlistoperation", "view_respond_paid");
                                        argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                        argsBundle.putString("mailmessage", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MAIL_MESSAGE);
                                        argsBundle.putString("fromGA", "View_Profile");
                                        argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                        argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                        argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                        dialogFragment.setArguments(argsBundle);
                                        dialogFragment.show(fragmentManager, "view&respond");
                                    } else if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("2") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("1")))) {
                                        activeFragment = ViewProfileFragment.this;
                                        InterestActionDialog dialogFragment = new InterestActionDialog();
                                        dialogFragment.setResultListener(activeFragment);
                                        argsBundle = new Bundle();
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                        argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_RECEIVED);
                                        argsBundle.putString("shortlistoperation", "view_respond_free");
                                        argsBundle.putString("memberphoto", memberPhoto);
                                        argsBundle.putString("fromGA", "View_Profile");
                                        argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                        argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                        argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                        argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                        dialogFragment.setArguments(argsBundle);
                                        dialogFragment.show(fragmentManager, "view&respond");
                                    } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("2") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("1"))) {
                                        activeFragment = ViewProfileFragment.this;
                                        InterestActionDialog dialogFragment = new InterestActionDialog();
                                        dialogFragment.setResultListener(activeFragment);
                                        argsBundle = new Bundle();
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                        argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_RECEIVED);
                                        argsBundle.putString("shortlistoperation", "view_respond_free");
                                        argsBundle.putString("memberphoto", memberPhoto);
                                        argsBundle.putString("fromGA", "View_Profile");
                                        argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                        argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                        argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                        argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                        dialogFragment.setArguments(argsBundle);
                                        dialogFragment.show(fragmentManager, "view&respond");
                                    } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("1"))) {
                                        activeFragment = ViewProfileFragment.this;
                                        InterestActionDialog dialogFragment = new InterestActionDialog();
                                        dialogFragment.setResultListener(activeFragment);
                                        argsBundle = new Bundle();
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                        argsBundle.putString("operationdate", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.DATE_RECEIVED);
                                        argsBundle.putString("shortlistoperation", "view_respond_paid");
                                        argsBundle.putString("mailmessage", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MAIL_MESSAGE);
                                        argsBundle.putString("memberphoto", memberPhoto);
                                        argsBundle.putString("fromGA", "View_Profile");
                                        argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                        argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                        argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                        argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                        dialogFragment.setArguments(argsBundle);
                                        dialogFragment.show(fragmentManager, "view&respond");
                                    } else {
                                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                                    }
                                }
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                        break;
                }
                break;
            case R.id.vp_comm_btn_right:
                if (actionInProgress) {
                    break;
                }
                actionInProgress = true;
                switch (commRightButtonText.getText().toString()) {
                    case "Decline":
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (profileModel != null && profileModel.LASTCONVERSATION != null) {
                                activeFragment = ViewProfileFragment.this;
                                InterestActionDialog dialogFragment = new InterestActionDialog();
                                dialogFragment.setResultListener(activeFragment);
                                argsBundle = new Bundle();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                                argsBundle.putString("shortlistoperation", "paid_decline_message");
                                argsBundle.putString("memberphoto", memberPhoto);
                                argsBundle.putString("vp_msgtype", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE);
                                argsBundle.putString("msgids", profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                                if (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {
                                    argsBundle.putString("callFrom", context.getResources().getString(R.string.category_contact_pm));
                                } else {
                                    argsBundle.putString("callFrom", context.getResources().getString(R.string.category_EI));
                                }
                                argsBundle.putString("fromGA", context.getResources().getString(R.string.category_View_Profile));
                                argsBundle.putBoolean("quick_vp", ViewProfileActivity.isQuickView);
                                argsBundle.putString("firebaseGA", ViewProfileActivity.firebaseGaScreen);
                                dialogFragment.setArguments(argsBundle);
                                dialogFragment.show(fragmentManager, "vp_declineinterest_ye_no_popup");
                                // Cleared once the decline dialog is shown. Other branches of this
                                // button leave it set.
                                actionInProgress = false;
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                        break;
                    case "Decline ":
                        loadProfileDetails(listPosition);
                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, profileMatriId, lastMessage, photoKey);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 3, headerKey, ViewProfileFragment.this, listPosition, "");
                        break;
                    case "Send Reminder":
                        if (profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")) {
                            // A "yes" here shows the under-24-hours reminder dialog instead of
                            // sending another reminder.
                            if (reminderSentRecently.equalsIgnoreCase("yes")) {
                                UndoPopupFragment cacheStore = new UndoPopupFragment();
                                argsBundle = new Bundle();
                                argsBundle.putString("msgval", "sendreminderlessthan24hrs");
                                argsBundle.putString("memberphoto", memberPhoto);
                                argsBundle.putString("fromGA", "View_Profile");
                                argsBundle.putString("membername", ViewProfileModelNew.fetchValue(autoFillInfo));
                                cacheStore.setArguments(argsBundle);
                                cacheStore.show(fragmentManager, "sendreminder");
                            } else {
                                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.personal_msg)));
                                    handleActionClick(view.getId());
                                } else {
                                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                                }
                            }
                        } else {
                            // Masked profiles cannot send reminders. They record a lock-icon event
                            // and show the upgrade promo.
                            if (ViewProfileActivity.listType != null && ViewProfileActivity.listType.equalsIgnoreCase("nearbymatches")) {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion), context.getResources().getString(R.string.nearby_viewprofile), context.getResources().getString(R.string.dvm_lebel_lock_icon), 1);
                            } else {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion), context.getResources().getString(R.string.viewprofile), context.getResources().getString(R.string.dvm_lebel_lock_icon), 1);
                            }
                            CommonUtilities.getInstance().showPromoPopup(context, context.getResources().getString(R.string.category_View_Profile));
                        }
                        break;
                }
                break;
            case R.id.tvEditEmail:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    startActivity(new Intent(hostActivity, EditEmailId.class));
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_editmail, R.string.action_editmail);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.tvEditNumber:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    startActivity(new Intent(hostActivity, EditMobileno.class).putExtra("CallFrom", "1"));
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_editphone, R.string.action_editphone);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.vp_continue_ignore_block_text:
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.vp_ignore_block_continue)));
                // BLOCKIGNORE "1" unblocks, and any other value removes the member from the ignore
                // list.
                if (profileModel.MEMBERINFO.STATUS.BLOCKIGNORE.equalsIgnoreCase("1")) {
                    CommonServiceCodes.getInstance().common_Ignore_Block_MarkasViewed("block", UrlGenerator.getRetrofitRequestUrlForPost(35), context, profileMatriId, listPosition, 2, getString(R.string.Toast_UnBlock) + " " + maskedMatriId, true, "", "View Profile - ");
                } else {
                    CommonServiceCodes.getInstance().common_Ignore_Block_MarkasViewed("ignore", UrlGenerator.getRetrofitRequestUrlForPost(34), context, profileMatriId, listPosition, 2, getString(R.string.Toast_Remove_Ignore) + " " + maskedMatriId + " from Ignored list", true, "", "View Profile - ");
                }
                break;
            case R.id.vp_goback_ignore_block_text:
                Constants.DeepLinkAvailable = false;
                // The list cleanup below is skipped for a single-profile view. That view's flag is
                // simply reset.
                if (!Constants.isSingleProfile) {
                    if (fabAction != null && (fabAction.equalsIgnoreCase("partner_pref") || fabAction.equalsIgnoreCase("parent_contact"))) {
                        hostActivity.finish();
                    } else if (hostActivity.getIntent().getIntExtra("action", 0) == 1) {
                        hostActivity.finish();
                        // Returns instead of breaking, so the deep-link and launchSource handling
                        // below does not run for this launch.
                        return;
                    }
                    // Profiles changed from this screen are removed from the shared list, so the
                    // blocked or ignored tab no longer shows them.
                    if (Constants.blockedIgnoredProfilesFromViewProfile != null && Constants.blockedIgnoredProfilesFromViewProfile.size() > 0 && Constants.alllistdata != null && Constants.alllistdata.size() > 0) {
                        if (Constants.selectedTabName.equalsIgnoreCase(hostActivity.getResources().getString(R.string.blockedProfiles))) {
                            Constants.alllistdata.removeAll(Constants.blockedIgnoredProfilesFromViewProfile);
                            Constants.searchProfileAdapter.notifyDataSetChanged();
                        } else if (Constants.selectedTabName.equalsIgnoreCase(hostActivity.getResources().getString(R.string.ignoredProfiles))) {
                            Constants.alllistdata.removeAll(Constants.blockedIgnoredProfilesFromViewProfile);
                            Constants.searchProfileAdapter.notifyDataSetChanged();
                        }
                    }
                    if (Constants.searchProfileAdapter != null) {
                        // Keeps the saved scroll position within the list, which may have shrunk
                        // after the removal above.
                        if (Constants.lastVisiItmPosListOrGrid >= Constants.alllistdata.size()) {
                            Constants.lastVisiItmPosListOrGrid = ((AppStateHolder) Constants.searchProfileAdapter).getValidPosition(Constants.alllistdata.size());
                        } else {
                            Constants.lastVisiItmPosListOrGrid = ((AppStateHolder) Constants.searchProfileAdapter).getValidPosition(Constants.lastVisiItmPosListOrGrid);
                        }
                    }
                } else {
                    Constants.isSingleProfile = false;
                }
                // Deep-link launches drop the cached list and then take the same route back as a
                // push launch.
                if (Constants.isFromDeepLinking) {
                    Constants.alllistdata = null;
                    ViewProfileActivity.launchSource = "frompush";
                }
                if (ViewProfileActivity.launchSource == null) {
                    hostActivity.onBackPressed();
                } else if (ViewProfileActivity.launchSource.equalsIgnoreCase("frompush")) {
                    intent = new Intent(context, HomeScreenActivity.class);
                    ((Activity) context).finish();
                    startActivity(intent);
                } else if (ViewProfileActivity.launchSource.equalsIgnoreCase("frompush") && Constants.home != null) {
                    ((Activity) context).finish();
                }
                break;
            case R.id.vp_phone:
                showPhoneContact(view.getId(), false);
                break;
            case R.id.tvManagePhotoAdd:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    startActivity(new Intent(context, ManagePhotosActivity.class));
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_addphoto, R.string.action_addphoto);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.tvAddHoroscope:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    // Request code 1 identifies the horoscope result in the activity-result
                    // callback. Code 100 below is the communication history, and code 9001 is the
                    // strict filter.
                    startActivityForResult(new Intent(hostActivity, HoroscopeGenration.class).putExtra("CallFrom", "2"), 1);
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_addhoro, R.string.action_addhoro);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.tvReqHoroscope:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    // A tag of 0 sends a horoscope request, with code "5", to this member. A tag
                    // of 1 opens the horoscope directly. With no tag, nothing happens.
                    if (btnSendInterest.getTag() != null && btnSendInterest.getTag().equals(0)) {
                        shortlistMember("5", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                        lastRequestName = "Horoscope";
                        CommonServiceCodes.getInstance().sendFATrack(context, context.getResources().getString(R.string.category_vp), "Request_" + lastRequestName.replace(" ", ""), context.getResources().getString(R.string.category_vp));
                    } else if (btnSendInterest.getTag() != null && btnSendInterest.getTag().equals(1)) {
                        requestHoroscope();
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.tvViewHoroscope:
                if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                    requestHoroscope();
                } else {
                    CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                }
                break;
            case R.id.connection_timeout_id:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    errorLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    // Retry reloads through the pager's adapter when there is one. Otherwise the
                    // host activity is recreated.
                    if (viewPager != null && viewPager.getAdapter() != null) {
                        viewPager.getAdapter().notifyDataSetChanged();
                    } else {
                        hostActivity.recreate();
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
            case R.id.txt_more_conversation:
            case R.id.txtAddCommHistory:
                // Uses the first comma-separated entry of habitsKey as the file name. For example,
                // "a.jpg,b.jpg" gives PHOTOPATH + "/a.jpg".
                String imgUrl = profileModel.MEMBERPHOTOINFO.PHOTOPATH + "/" + habitsKey.split(",")[0];
                communicationBundle = new Bundle();
                communicationBundle.putString("oppMatriID", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                communicationBundle.putString("maskedOppMatriID", profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID);
                communicationBundle.putString("oppName", ViewProfileModelNew.fetchValue(autoFillInfo));
                communicationBundle.putString("oppImage", imgUrl);
                communicationBundle.putString("oppPublish", profileModel.MEMBERINFO.STATUS.PUBLISH);
                communicationBundle.putString("oppPhoneProtected", profileModel.MEMBERINFO.STATUS.PHONE_PROTECTED);
                intent = new Intent(context, CommunicationHistory.class);
                intent.putExtras(communicationBundle);
                startActivityForResult(intent, 100);
                break;
            case R.id.moreabtme_edit:
                // Each edit button passes its own title and section code. The third argument is
                // shared between some sections, such as habits and lifestyle.
                loadEditProfile(aboutMeTitle.getText().toString(), 2053, 2131231563);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editabout, R.string.screen_editabout);
                break;
            case R.id.religiousdetails_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_religious_title), 2055, 2131231472);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editreligious, R.string.screen_editreligious);
                break;
            case R.id.basicdetails_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_basic_title), 2054, 2131231567);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editbasic, R.string.screen_editbasic);
                break;
            case R.id.location_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_location_title), 2057, 2131231329);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editlocation, R.string.screen_editlocation);
                break;
            case R.id.memberfamilyinfo_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_family_title), 2058, 2131230815);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editfamily, R.string.screen_editfamily);
                break;
            case R.id.professionalinfo_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_professional_title), 2056, 2131230839);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editprofession, R.string.screen_editprofession);
                break;
            case R.id.memberlifestyle_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_lifestyle_title), 2061, 2131231095);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_edithobbies, R.string.screen_edithobbies);
                break;
            case R.id.habits_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_habits_title), 2060, 2131231095);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_edithabits, R.string.screen_edithabits);
                break;
            case R.id.aboutmyfamily_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_aboutmyfamily_title), 2059, 2131231563);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.screen_editabtfam, R.string.screen_editabtfam);
                break;
            case R.id.aboutmypartner_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_aboutmypartner_title), 2062, 2131231563);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editabtpartner, R.string.screen_editabtpartner);
                break;
            //partner_pref
            case R.id.partnerbasicdetail_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_basic_title), 2063, 2131231567);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerbasic, R.string.screen_editpartnerbasic);
                break;
            case R.id.partnerreligious_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_religious_pref_title), 2064, 2131231472);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerreligious, R.string.screen_editpartnerreligious);
                break;
            case R.id.partnerprofessional_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_professional_pref_title), 2065, 2131230839);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerprof, R.string.screen_editpartnerprof);
                break;
            case R.id.partnerlocation_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_location_pref_title), 2066, 2131231329);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerloc, R.string.screen_editpartnerloc);
                break;
            case R.id.partnerhabits_edit:
                loadEditProfile(context.getResources().getString(R.string.vp_habit_pref_title), 2067, 2131231095);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editpp, R.string.screen_editpartnerhabits, R.string.screen_editpartnerhabits);
                break;
            case R.id.imgBasic:
            case R.id.imgBasic_appbar:
                try {
                    appBarLayout.setExpanded(false);
                    Point size = new Point();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getSize(size);
                    appBarLayout.setExpanded(false);
                    scrollView.smoothScrollTo(0, 0);
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vpbasic, R.string.screen_viewprofile);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case R.id.imgHoro:
            case R.id.imgHoro_appbar:
                appBarLayout.setExpanded(false);
                appbarTitleLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                scrollToSection(actionsLayout);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vphoro, R.string.screen_viewprofile);
                break;
            case R.id.imgFamily:
            case R.id.imgFamily_appbar:
                appBarLayout.setExpanded(false);
                appbarTitleLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                scrollToSection(familyInfoContainer);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vpfamily, R.string.screen_viewprofile);
                break;
            case R.id.imgPartner:
            case R.id.imgPartner_appbar:
            case R.id.prgMatchScore:
                appBarLayout.setExpanded(false);
                appbarTitleLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                scrollToSection(matchScoreLayout);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vppartner, R.string.screen_viewprofile);
                break;
            case R.id.imgContact:
            case R.id.imgContact_appbar:
                appBarLayout.setExpanded(false);
                appbarTitleLayout.setVisibility(View.VISIBLE);
                basicInfoLayout.setVisibility(View.GONE);
                scrollToSection(contactLayout2);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_viewprofile, R.string.action_vpcontact, R.string.screen_viewprofile);
                break;
            case R.id.txtManageStrictFilter:
                fillBasicPreferences();
                Bundle bundle = new Bundle();
                // fillBasicPreferences must run first so that photoAdapterItems holds the current
                // preferences when they are sent.
                bundle.putSerializable("strictArrayList", photoAdapterItems);
                intent = new Intent(getActivity(), StrictFilterActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9001);
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_editprofile, R.string.action_strict, R.string.action_strict);
                break;

        }
    }


	public static String profileSource = "";


	public String fromSource,callSource;

	public android.widget.TextView back_Title;


	public Typeface regular, light;

	public android.widget.TextView txtPersonFname = null, errorTextTitles = null;

	public ImageView ivPersonImage = null, ivPersonImage1 = null;

	public View linear_interest_action = null, llProfileDetails = null,
			llImageOverlap = null, linear_astro = null;

	public View bottomDividerView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context and hostActivity are set in onAttach before onCreate runs; both are dereferenced
		// here without a null check.
		regular = context.isRestricted() ? null : ResourcesCompat
				.getFont(context, R.font.montserrat_regular);
		light = context.isRestricted() ? null : ResourcesCompat
				.getFont(context, R.font.montserrat_light);
		fromSource = hostActivity.getIntent().getStringExtra("from");
		if (hostActivity instanceof ViewProfileActivity) {
			// The cast is to context, not activity; it holds only while context and activity refer
			// to the same ViewProfileActivity instance.
			profileSource = ((ViewProfileActivity) context).profileSource;
		}
		if (hostActivity.getIntent().getStringExtra("callFrom") != null) {
			callSource = hostActivity.getIntent().getStringExtra("callFrom");
		}
	}

	/**
	 * Init Method to Init the UI Components
	 * @param container
	 *            container
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
					   Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// The root view is inflated once and reused, so a later onCreateView returns the same view
		// instead of inflating again.
		if(bottomDividerView==null) {
			bottomDividerView = inflater.inflate(
					R.layout.viewprofiledesign,container, false);
		}

		fabAction =((Activity)context).getIntent().getStringExtra("fabAction");
		// A missing "fabAction" extra skips auto-opening an editor; values other than "star",
		// "parent_contact" and "partner_pref" (the partner preferences) are ignored.
		if(fabAction!=null){
			switch (fabAction) {
				case "partner_pref":
					loadEditProfile(context.getResources().getString(R.string
							.vp_basic_title), 2063,
							2131231567);
					break;
				case "star":
					loadEditProfile(context.getResources().getString(R.string
							.vp_religious_title), 2055,
							2131231472);
					break;
				case "parent_contact":
					loadEditProfile(context.getResources().getString(R.string
							.vp_family_title), 2058,
							2131230815);
					break;
			}
		}


		return bottomDividerView;
	}

	@SuppressLint("NewApi")
	@Override
	public void onDestroy()
	{
		try
		{
			// Every step below runs in one try block, so the first null field or failed call skips
			// all later cleanup, including the isFilterApplied reset.
			super.onDestroy();
			((Activity) context).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
			// Passing null removes all pending callbacks and messages; uiHandler must be non-null
			// here or the rest of the cleanup is skipped.
			uiHandler.removeCallbacksAndMessages(null);
			profileModel = null;
			CommonUtilities.getInstance().unbindDrawables(coordinatorLayout);
			coordinatorLayout.destroyDrawingCache();
			linear_interest_action.destroyDrawingCache();
			llProfileDetails.destroyDrawingCache();
			linear_astro.destroyDrawingCache();
			llImageOverlap.destroyDrawingCache();
			ivPersonImage.destroyDrawingCache();
			ivPersonImage1.destroyDrawingCache();
			// Only ivPersonImage has its drawable cleared; ivPersonImage1 keeps its image.
			ivPersonImage.setImageDrawable(null);
			// The flag is static, so it outlives this instance and is reset here for the next
			// profile view.
			isFilterApplied = false;
			System.gc();
			Runtime.getRuntime().gc();

		}

		catch (Exception e)
		{
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}



	@SuppressLint("NewApi")
	@Override
	public void onDestroyView()
	{
		try
		{
			super.onDestroyView();
			tabTitles = null;
			partnerMatriId = null;
			matchIdText = null;
			errorTextTitles = null;

		}
		catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The root view can be null if onCreateView never ran, so it is checked before use.
		if (bottomDividerView != null) {
			bottomDividerView.findViewById(R.id.layViewProf)
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceiveError(int errorCode, String status_message) {


		// The static flag is cleared before the isAdded check, so it resets even when the fragment
		// is detached.
		actionInProgress = false;
		// After detach the views and dialogs below may be gone, so no UI is touched.
		if (!isAdded())
			return;

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// Only error code 6 swaps the content for the error layout; other codes just close the
		// progress dialogs.
		if (errorCode == 6) {
			errorLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			coordinatorLayout.setVisibility(View.GONE);
		}
		CommonUtilities.getInstance().cancelProgressDialog(hostActivity);
	}

    public boolean getHeightText = false;
    public CustomTextView contactTextView;
    public TextView educationStatus;
    public LinearLayout interestLayout = null;
    public ParameterMap genderField;
    public TextView familyInfoText = null;
    public View footerView = null;

    @Override
    public final void onReceiveResult(int serviceCode, Response response) {
        try {
            // The flag is cleared before any branch runs, so a response of any code, or one that
            // throws, releases the next action request.
            actionInProgress = false;
            switch (serviceCode) {
                // Shortlist
                case 11: {
                    // A fresh Bundle is built for each response so that keys left over from an
                    // earlier dialog, such as promo fields, are not carried into this one.
                    argsBundle = new Bundle();
                    if (response == null) {
                        break;
                    }
                    try {
                        InterestActionDialog shortlistdialog = new InterestActionDialog();
                        ProfileActionModel profileActionModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
                        CommonUtilities.getInstance().cancelProgressDialog(context);
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(profileActionModel.RESPONSECODE, profileActionModel.ERRORDESC)) {
                            // profileMatriId is compared with the list entry before writing, so a
                            // stale listPosition that points at another member leaves that row
                            // unchanged.
                            if (profileMatriId != null && Constants.alllistdata != null && Constants.alllistdata.size() > 0 && profileMatriId.equalsIgnoreCase(Constants.alllistdata.get(listPosition).MATRIID)) {
                                Constants.alllistdata.get(listPosition).PROFILESHORTLISTED = "Y";
                            }

                            // This list is indexed by the activity's selectedPosition, not
                            // listPosition. It is updated only when the screen was opened from
                            // "dashRevamp".
                            if (profileMatriId != null && Constants.communicationList != null && Constants.communicationList.size() > 0 && callSource != null && callSource.equalsIgnoreCase("dashRevamp") && profileMatriId.equalsIgnoreCase(Constants.communicationList.get(ViewProfileActivity.selectedPosition).MATRIID)) {
                                Constants.communicationList.get(ViewProfileActivity.selectedPosition).PROFILESHORTLISTED = "Y";
                            }

                            // Reading COMMUNICATIONCOUNT assumes LASTCONVERSATION and the count
                            // are present. If either is null, the catch below ends the shortlist
                            // handling after the list flags are already set.
                            getHeightText = profileModel.LASTCONVERSATION.COMMUNICATIONCOUNT.equalsIgnoreCase("0");
                            // The local model is marked as shortlisted so later checks on this
                            // screen see the new state without reloading.
                            profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS = "1"; // Made Shortlist As a Success

                            Constants.selected_list_item_position = listPosition;
                            Constants.isCommunicationHappen = true;
                            shortlistText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shortlist_active, 0, 0);
                            shortlistText.setText(getString(R.string.Shortlisted));
                            // The fragment registers itself as the active listener before the
                            // dialog opens. The "634" branch below reuses whatever activeFragment
                            // already holds.
                            activeFragment = this;
                            shortlistdialog.setResultListener(this);
                            argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                            argsBundle.putString("shortlistoperation", "makeshortlist");
                            argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                            argsBundle.putString("memberphoto", memberPhoto);
                            if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedMatches")) {
                                argsBundle.putString("fromGA", "ExtMatchesinMatches_vp");
                            } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedLatestMatches")) {
                                argsBundle.putString("fromGA", "ExtMatchesinLatestMatches_vp");
                            } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                                argsBundle.putString("fromGA", "nearby_vp");
                            } else {
                                argsBundle.putString("fromGA", "View_Profile");
                            }
                            if (ViewProfileActivity.fromPage != null) {
                                argsBundle.putString("fromPage", ViewProfileActivity.fromPage);
                            }
                            // The dialog offers the send-interest call to action only when there
                            // has been no communication yet, that is, when the count is "0".
                            argsBundle.putBoolean("showEICTA", getHeightText);
                            shortlistdialog.setArguments(argsBundle);
                            shortlistdialog.show(fragmentManager, "shortlist_or_delete");
                            // Further shortlist taps are blocked only after a successful
                            // shortlist. Error codes leave canShortlist unchanged.
                            canShortlist = false;
                        } else {
                            // "634" is treated as already shortlisted. It opens the same dialog
                            // with a different operation and gives no fromGA variant per match
                            // source.
                            if (profileActionModel.RESPONSECODE.equalsIgnoreCase("634")) {
                                shortlistdialog.setResultListener(activeFragment);
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "alreadymakeshortlisted");
                                argsBundle.putString("memberphoto", memberPhoto);
                                argsBundle.putString("fromGA", "View_Profile");
                                shortlistdialog.setArguments(argsBundle);
                                shortlistdialog.show(fragmentManager, "shortlist_or_delete");
                            } else if (profileActionModel.RESPONSECODE.equalsIgnoreCase("616")) {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(profileActionModel.ERRORDESC, context);
                            }
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Send interest response
                case 302: {
                    try {
                        argsBundle = new Bundle();
                        if (response != null) {
                            InterestActionDialog shortlistdialog = new InterestActionDialog();
                            EI_PM_OperationModel eiOperationModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                            // "923" is handled exactly like "200". Both count as a sent interest,
                            // and the code is passed on to the dialog as mutualResCode.
                            if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("200") || eiOperationModel.RESPONSECODE.equalsIgnoreCase("923")) {
                                if (profileMatriId != null && Constants.alllistdata != null && Constants.alllistdata.size() > 0 && profileMatriId.equalsIgnoreCase(Constants.alllistdata.get(listPosition).MATRIID)) {
                                    Constants.alllistdata.get(listPosition).MSGINT = "1";
                                }

                                /**
                                 * If Came From DailyMatches
                                 **/
                                if (ViewProfileActivity.fromFragment.equalsIgnoreCase("DailyMatches")) {
                                    DailymatchesMainActivity.needsRefresh = true;
                                }


                                profileModel.MEMBERINFO.STATUS.INTERESTFLAGS = "1"; // Made Interest As A Success

                                Constants.selected_list_item_position = listPosition;
                                Constants.isCommunicationHappen = true;

                                // This listener is set from the previous activeFragment, before it
                                // is reassigned to this. The dialog actually shown below gets its
                                // own listener.
                                shortlistdialog.setResultListener(activeFragment);
                                reminderSentRecently = "yes";
                                activeFragment = this;
                                // Free members see the yet-to-respond message along with the
                                // interest dialog or the relationship-manager popup. Paid members
                                // get the same layout change but go straight to the mail composer.
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    callView.setVisibility(View.VISIBLE);
                                    chatView.setVisibility(View.GONE);
                                    actionLayout.setVisibility(View.GONE);
                                    messageLayout.setVisibility(View.GONE);
                                    contactSection.setVisibility(View.GONE);
                                    canReply = false;
                                    scrollView.scrollTo(0, 0);
                                    appBarLayout.setExpanded(true);
                                    replyMessage = context.getResources().getString(R.string.sm_yetto_respond);

                                    // For gender "2", the message is changed by replacing every
                                    // "her" in the resource text with "him", which includes
                                    // matches inside longer words.
                                    if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                        replyMessage = context.getResources().getString(R.string.sm_yetto_respond).replace("her", "him");

                                    }
                                    messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                                    actionButton6.setText("Send Mail");

                                    /**
                                     * RM Popup
                                     */
                                    if ((profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("4") || profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("10")) && !profileModel.MEMBERINFO.STATUS.RMDIDNUMBER.trim().equalsIgnoreCase(""))
                                        showRmDialog();
                                    else {
                                        InterestActionDialog shortlistDilalog = new InterestActionDialog();
                                        shortlistDilalog.setResultListener(activeFragment);
                                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                        argsBundle.putString("shortlistoperation", "sendinterest");
                                        argsBundle.putString("mutualResCode", eiOperationModel.RESPONSECODE);
                                        // MSGIDS falls back to an empty string here. The
                                        // paid-member calls below read INTERESTSTATS.MSGIDS
                                        // without a null check.
                                        argsBundle.putString("msgids", eiOperationModel.INTERESTSTATS != null && eiOperationModel.INTERESTSTATS.MSGIDS != null ? eiOperationModel.INTERESTSTATS.MSGIDS : "");
                                        if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedLatestMatches"))
                                            argsBundle.putString("fromGA", "ExtendedLatestMatches_vp");
                                        else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedMatches"))
                                            argsBundle.putString("fromGA", "ExtendedMatches_vp");
                                        else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                            argsBundle.putString("fromGA", "nearby_vp");
                                        else
                                            argsBundle.putString("fromGA", "View_Profile");

                                        argsBundle.putString("memberphoto", memberPhoto);

                                        /*** only For Send Interest PCS promo from Viewprofile Screen ***/
                                        argsBundle.putBoolean("pcsPromo", true);
                                        argsBundle.putString("profileCreatedBy", ViewProfileModelNew.fetchValue(createdByField));
                                        // Promo keys are added only when the server sets SHOWPROMO
                                        // to "1". Otherwise the dialog gets no promo fields at
                                        // all.
                                        if (eiOperationModel.EIPROMO != null && eiOperationModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
                                            argsBundle.putString("showpromo", eiOperationModel.EIPROMO.SHOWPROMO);
                                            argsBundle.putString("imageurl", eiOperationModel.EIPROMO.IMAGEURL);
                                            argsBundle.putString("buttonname", eiOperationModel.EIPROMO.BUTTONNAME);
                                            argsBundle.putString("direction", eiOperationModel.EIPROMO.PAYMENTREDIRECTION);
                                            argsBundle.putString("title", eiOperationModel.EIPROMO.TITLE);
                                            argsBundle.putString("galabel", eiOperationModel.EIPROMO.GALABEL);
                                        }

                                        shortlistDilalog.setArguments(argsBundle);
                                        shortlistDilalog.show(fragmentManager, "sendinterest");
                                    }
                                } else {
                                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                        callView.setVisibility(View.VISIBLE);
                                        chatView.setVisibility(View.GONE);
                                        actionLayout.setVisibility(View.GONE);
                                        canReply = false;
                                        contactSection.setVisibility(View.GONE);
                                        scrollView.scrollTo(0, 0);
                                        appBarLayout.setExpanded(true);
                                        // For gender "2", the message comes from a different
                                        // resource, sm_yetto_respond_paid, than the default,
                                        // sm_yetto_respond_after_24hrs_paid.
                                        replyMessage = context.getResources().getString(R.string.sm_yetto_respond_after_24hrs_paid);
                                        if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                            replyMessage = context.getResources().getString(R.string.sm_yetto_respond_paid).replace("her", "him");
                                        }
                                        messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                                        messageText.setMovementMethod(LinkMovementMethod.getInstance());
                                        actionButton6.setText("Send Mail");
                                        /**
                                         * RM Popup
                                         */
                                        if ((profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("4") || profileModel.MEMBERINFO.STATUS.SPECIAL_PRIV.equalsIgnoreCase("10")) && !profileModel.MEMBERINFO.STATUS.RMDIDNUMBER.trim().equalsIgnoreCase("")) {
                                            showRmDialog();
                                        } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedLatestMatches")) {
                                            // The paid path passes the operation
                                            // "paidmember_viewprofile". The null-response path in
                                            // case 13 passes "paidmember" with empty message IDs.
                                            CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember_viewprofile", "sendmail", "ExtendedLatestMatches_vp", eiOperationModel.INTERESTSTATS.MSGIDS, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                        } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedMatches")) {
                                            CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember_viewprofile", "sendmail", "ExtendedMatches_vp", eiOperationModel.INTERESTSTATS.MSGIDS, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                        } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                                            CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember_viewprofile", "sendmail", "nearby_vp", eiOperationModel.INTERESTSTATS.MSGIDS, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                        } else
                                            CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember_viewprofile", "sendmail", "View_Profile", eiOperationModel.INTERESTSTATS.MSGIDS, ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                                    }
                                }
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("628")) {
                                InterestActionDialog exceededdialog = new InterestActionDialog();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "exceedsendinterestlimit");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");

                                exceededdialog.setArguments(argsBundle);
                                exceededdialog.show(fragmentManager, "exceedsendinterest");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("637")) {
                                InterestActionDialog exceededdialog = new InterestActionDialog();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "alreadyinterestsent");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");

                                exceededdialog.setArguments(argsBundle);
                                exceededdialog.show(fragmentManager, "alreadyinterestsent");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("616")) {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                            } else {
                                // "708" with an active promo opens the payment popup instead of a
                                // toast. The list order (image, button, redirection, title, show
                                // flag) is what showPaymentPopup receives.
                                if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("708") && eiOperationModel.EIPROMO != null && eiOperationModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
                                    ArrayList<String> promoList = new ArrayList<>();
                                    promoList.add(eiOperationModel.EIPROMO.IMAGEURL);
                                    promoList.add(eiOperationModel.EIPROMO.BUTTONNAME);
                                    promoList.add(eiOperationModel.EIPROMO.PAYMENTREDIRECTION);
                                    promoList.add(eiOperationModel.EIPROMO.TITLE);
                                    promoList.add(eiOperationModel.EIPROMO.SHOWPROMO);
                                    CommonUtilities.getInstance().showPaymentPopup(context, promoList, false, null, context.getResources().getString(R.string.category_View_Profile), eiOperationModel.EIPROMO.GALABEL);
                                } else
                                    CommonUtilities.getInstance().displayToastMessage(eiOperationModel.ERRORDESC, context);
                            }
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Send interest, or send mail when no response is given
                case 13: {
                    try {
                        // A null response here does not mean failure. It is the path for sending
                        // mail when the action button no longer reads "Send Interest".
                        if (response != null) {
                            argsBundle = new Bundle();
                            EI_PM_OperationModel eiOperationModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                            if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("200") || eiOperationModel.RESPONSECODE.equalsIgnoreCase("923")) {
                                if (profileMatriId != null && Constants.alllistdata != null && Constants.alllistdata.size() > 0 && profileMatriId.equalsIgnoreCase(Constants.alllistdata.get(listPosition).MATRIID)) {
                                    Constants.alllistdata.get(listPosition).MSGINT = "1";
                                }
                                Constants.selected_list_item_position = listPosition;
                                Constants.isCommunicationHappen = true;
                                callView.setVisibility(View.VISIBLE);
                                chatView.setVisibility(View.GONE);
                                actionLayout.setVisibility(View.GONE);
                                canReply = false;
                                scrollView.scrollTo(0, 0);
                                appBarLayout.setExpanded(true);
                                messageText.setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.sm_yetto_respond)));
                                actionButton6.setText("Send Mail");
                                // This drawable is passed as a raw resource ID rather than an
                                // R.drawable reference, so it depends on the build's generated ID
                                // staying the same.
                                actionButton6.setCompoundDrawablesWithIntrinsicBounds(2131231142, 0, 0, 0);
                                reminderSentRecently = "yes";
                                activeFragment = this;
                                InterestActionDialog shortlistDilalog = new InterestActionDialog();
                                shortlistDilalog.setResultListener(activeFragment);
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "sendinterest");
                                argsBundle.putString("mutualResCode", eiOperationModel.RESPONSECODE);
                                // Unlike case 302, this reads INTERESTSTATS.MSGIDS without a null
                                // fallback. A missing INTERESTSTATS is caught below, after the
                                // layout has already been changed.
                                argsBundle.putString("msgids", eiOperationModel.INTERESTSTATS.MSGIDS);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (eiOperationModel.EIPROMO != null && eiOperationModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
                                    argsBundle.putString("showpromo", eiOperationModel.EIPROMO.SHOWPROMO);
                                    argsBundle.putString("imageurl", eiOperationModel.EIPROMO.IMAGEURL);
                                    argsBundle.putString("buttonname", eiOperationModel.EIPROMO.BUTTONNAME);
                                    argsBundle.putString("direction", eiOperationModel.EIPROMO.PAYMENTREDIRECTION);
                                    argsBundle.putString("title", eiOperationModel.EIPROMO.TITLE);
                                    argsBundle.putString("galabel", eiOperationModel.EIPROMO.GALABEL);
                                }
                                shortlistDilalog.setArguments(argsBundle);
                                shortlistDilalog.show(fragmentManager, "sendinterest");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("628")) {
                                InterestActionDialog exceededdialog = new InterestActionDialog();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "exceedsendinterestlimit");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");

                                exceededdialog.setArguments(argsBundle);
                                exceededdialog.show(fragmentManager, "exceedsendinterest");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("637")) {
                                InterestActionDialog exceededdialog = new InterestActionDialog();
                                argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                                argsBundle.putString("shortlistoperation", "alreadyinterestsent");
                                argsBundle.putString("memberphoto", memberPhoto);
                                if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                    argsBundle.putString("fromGA", "nearby_vp");
                                else
                                    argsBundle.putString("fromGA", "View_Profile");

                                exceededdialog.setArguments(argsBundle);
                                exceededdialog.show(fragmentManager, "alreadyinterestsent");
                            } else if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("616")) {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                            } else {
                                if (eiOperationModel.RESPONSECODE.equalsIgnoreCase("708") && eiOperationModel.EIPROMO != null && eiOperationModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
                                    ArrayList<String> promoList = new ArrayList<>();
                                    promoList.add(eiOperationModel.EIPROMO.IMAGEURL);
                                    promoList.add(eiOperationModel.EIPROMO.BUTTONNAME);
                                    promoList.add(eiOperationModel.EIPROMO.PAYMENTREDIRECTION);
                                    promoList.add(eiOperationModel.EIPROMO.TITLE);
                                    promoList.add(eiOperationModel.EIPROMO.SHOWPROMO);
                                    CommonUtilities.getInstance().showPaymentPopup(context, promoList, false, null, context.getResources().getString(R.string.category_View_Profile), eiOperationModel.EIPROMO.GALABEL);
                                } else
                                    CommonUtilities.getInstance().displayToastMessage(eiOperationModel.ERRORDESC, context);
                            }
                        } else if (!sendInterestButton.getText().toString().equalsIgnoreCase("Send Interest")) {
                            if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches"))
                                CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember", "sendmail", "nearby_vp", "", ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                            else
                                CommonServiceCodes.getInstance().sendMailAutoFill(context, activeFragment, ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember", "sendmail", "View_Profile", "", ViewProfileModelNew.fetchValue(autoFillInfo), memberPhoto);
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Accept interest
                case 306: {
                    // Neither the response nor the converted model is checked for null here. A
                    // failure is handled only by the outer catch.
                    EI_PM_OperationModel acceptModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                    if (acceptModel.RESPONSECODE.equalsIgnoreCase("200")) {
                        InterestActionDialog acceptDialog = new InterestActionDialog();
                        argsBundle = new Bundle();
                        argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                        argsBundle.putString("memberphoto", memberPhoto);
                        argsBundle.putString("shortlistmatriidname", ViewProfileModelNew.fetchValue(autoFillInfo));
                        argsBundle.putString("shortlistoperation", "vp_acceptinterest_free");
                        acceptDialog.setArguments(argsBundle);
                        // Both branches hide the interest layout and set the accepted message.
                        // They differ only in the paid or free string resource.
                        if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                            interestLayout.setVisibility(View.GONE);
                            replyMessage = context.getResources().getString(R.string.rm_accepted_paid);
                            if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                replyMessage = context.getResources().getString(R.string.rm_accepted_paid).replace("her", "him");
                            }
                            messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                            messageText.setMovementMethod(LinkMovementMethod.getInstance());
                            actionButton6.setText("Send Mail");
                        } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                            interestLayout.setVisibility(View.GONE);
                            replyMessage = context.getResources().getString(R.string.rm_accepted);
                            if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                replyMessage = context.getResources().getString(R.string.rm_accepted).replace("her", "him");
                            }
                            messageText.setText(CommonUtilities.getInstance().setFromHtml(replyMessage));
                            actionButton6.setText("Send Mail");
                            messageText.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        // The accept dialog is shown for both paid and free members, after the
                        // message text is set.
                        acceptDialog.show(fragmentManager, "vp_acceptinterest_free");
                        // The quick-view tracking label depends on fromPage. A fromPage containing
                        // "MB" is tracked as "QUICK_VP", "INMPQuick" as a view reply, and
                        // everything else as "View_Profile".
                        if (ViewProfileActivity.isQuickView && ViewProfileActivity.fromPage != null && ViewProfileActivity.fromPage.contains("MB"))
                            CommonServiceCodes.getInstance().commonFATrack(context, context.getString(R.string.action_ei_accepted), ViewProfileActivity.fromPage, "QUICK_VP");
                        else if (ViewProfileActivity.isQuickView && ViewProfileActivity.fromPage.equalsIgnoreCase("INMPQuick"))
                            CommonServiceCodes.getInstance().commonFATrack(context, context.getString(R.string.action_pm_view_reply), ViewProfileActivity.fromPage, ViewProfileActivity.fromPage);
                        else
                            CommonServiceCodes.getInstance().commonFATrack(context, context.getString(R.string.action_ei_accepted), ViewProfileActivity.fromPage, "View_Profile");
                    } else {
                        CommonUtilities.getInstance().displayToastMessageLong(acceptModel.ERRORDESC, context);
                    }
                    break;
                }

                // Send reminder
                case 305: {
                    EI_PM_OperationModel reminderModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                    if (reminderModel.RESPONSECODE.equalsIgnoreCase("200")) {
                        String responseCode = reminderModel.RESPONSECODE;
                        UndoPopupFragment reminderDialog = new UndoPopupFragment();
                        argsBundle = new Bundle();
                        argsBundle.putString("msgval", "sendreminder");
                        argsBundle.putString("memberphoto", memberPhoto);
                        argsBundle.putString("membername", ViewProfileModelNew.fetchValue(autoFillInfo));
                        argsBundle.putString("errorcode", responseCode);
                        argsBundle.putString("fromGA", "View_Profile");
                        reminderDialog.setArguments(argsBundle);
                        reminderDialog.show(fragmentManager, "sendreminder");
                    } else if (reminderModel.RESPONSECODE.equalsIgnoreCase("679")) {
                        UndoPopupFragment reminderDialog = new UndoPopupFragment();
                        argsBundle = new Bundle();
                        argsBundle.putString("msgval", "sendreminderlessthan24hrs");
                        argsBundle.putString("memberphoto", memberPhoto);
                        argsBundle.putString("fromGA", "View_Profile");
                        argsBundle.putString("membername", ViewProfileModelNew.fetchValue(autoFillInfo));
                        reminderDialog.setArguments(argsBundle);
                        reminderDialog.show(fragmentManager, "sendreminder");
                    } else if (reminderModel.RESPONSECODE.equalsIgnoreCase("616")) {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                    } else {
                        CommonUtilities.getInstance().displayToastMessageLong(reminderModel.ERRORDESC, context);
                    }
                    break;
                }

                // Marks the current list item after a mail is sent
                case 308: {
                    try {
                        // A null response is not checked first; the exception from reading
                        // RESPONSECODE is caught below and only tracked.
                        if (RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class).RESPONSECODE.equalsIgnoreCase("200")) {
                            if (viewPager != null && Constants.alllistdata != null) {
                                // The index comes from the pager's current page, not listPosition,
                                // so this marks whichever list item is on screen when the reply
                                // arrives.
                                Constants.alllistdata.get(viewPager.getCurrentItem()).STATUS = "1";
                                // The item is written back into its own slot so that the list
                                // records the change as a set on that position.
                                Constants.alllistdata.set(viewPager.getCurrentItem(), Constants.alllistdata.get(viewPager.getCurrentItem()));
                            }
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }
                // Edit profile
                case 2052: {
                    try {
                        if (response != null) {

                            // The parsed model is stored in the shared Constants before the edit
                            // screen opens, and openEditProfile uses the tab, photo index and page
                            // size saved when the request was made.
                            Constants.epModel = RetrofitConnect.getInstance().dataConvertor(response, EditprofileModel.class);
                            openEditProfile(editProfileTab, editRequestFor, pageSize);
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Request for missing profile details
                case 2025: {
                    try {
                        ProfileActionModel requestModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
                        if (requestModel.RESPONSECODE.equalsIgnoreCase("200")) {
                            // Anything other than "Female", including an empty value, gets the
                            // male pronouns.
                            String possessive = ViewProfileModelNew.fetchValue(genderField).equalsIgnoreCase("Female") ? "her " : "his ";
                            String pronoun = ViewProfileModelNew.fetchValue(genderField).equalsIgnoreCase("Female") ? "she " : "he ";
                            // An empty lastRequestName means the request was for a horoscope. Any
                            // other name selects which section shows "Request Sent"; unrecognised
                            // names fall through to the contact view.
                            if (lastRequestName.trim().length() == 0) {
                                CommonUtilities.getInstance().displayToastMessage("You have sent horoscope request to  " + ViewProfileModelNew.fetchValue(autoFillInfo), context);
                            } else if (lastRequestName.equalsIgnoreCase("Professional Info")) {
                                complexionText.setVisibility(View.VISIBLE);
                                // The text is parsed as HTML twice, once to plain text and again
                                // into a spanned string.
                                complexionText.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));
                                complexionText.setTextColor(ContextCompat.getColor(context, R.color.green_1));
                            } else if (lastRequestName.equalsIgnoreCase("Member Family Info")) {
                                familyInfoText.setVisibility(View.VISIBLE);
                                familyInfoText.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));
                                familyInfoText.setTextColor(ContextCompat.getColor(context, R.color.green_1));
                            } else {
                                contactTextView.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));
                                contactTextView.setTextColor(ContextCompat.getColor(context, R.color.green_1));
                            }
                            if (lastRequestName.trim().length() != 0) {
                                // The confirmation is built from the pronouns above. For example,
                                // a female member and "Member Family Info" give "...when she adds
                                // her Member Family Info.".
                                CommonUtilities.getInstance().displayToastMessageLong("Your request was sent to " + ViewProfileModelNew.fetchValue(autoFillInfo) + " (" + profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID + "). You will be notified when " + pronoun + "adds " + possessive + lastRequestName + ".", context);
                            }
                            // The shared static request name is cleared after a successful
                            // response so that the next request starts empty. Error codes leave it
                            // set.
                            lastRequestName = "";
                        } else if (requestModel.RESPONSECODE.equalsIgnoreCase("616")) {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(requestModel.ERRORDESC, context);
                        }
                    } catch (Resources.NotFoundException ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // View profile
                case 6: {
                    try {
                        if (response != null) {
                            profileModel = RetrofitConnect.getInstance().dataConvertor(response, ViewProfileModelNew.class);
                            // Conversation fields are copied only when a last communication
                            // exists. The masked ID below is copied on any 200, so a profile with
                            // no history still updates its list row.
                            if (profileModel.RESPONSECODE.equalsIgnoreCase("200") && profileModel.LASTCONVERSATION != null && profileModel.LASTCONVERSATION.LASTCOMMUNICATION != null) {
                                // The size check guards the get(listPosition) calls below; with 3
                                // items, listPosition 3 is skipped instead of throwing.
                                if (Constants.alllistdata != null && Constants.alllistdata.size() > 0 && Constants.alllistdata.size() > listPosition) {
                                    Constants.alllistdata.get(listPosition).MSGID = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID;
                                    Constants.alllistdata.get(listPosition).MSG_TYPE = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE;
                                    Constants.alllistdata.get(listPosition).STATUS = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.STATUS;
                                    Constants.alllistdata.get(listPosition).MSGSENTREC = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGSENTREC;
                                    Constants.alllistdata.get(listPosition).INT_READ_STATUS = profileModel.LASTCONVERSATION.LASTCOMMUNICATION.INT_READ_STATUS;
                                    Constants.alllistdata.get(listPosition).OPPOSITEMATRIID = ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID);
                                    Constants.alllistdata.set(listPosition, Constants.alllistdata.get(listPosition));
                                }
                            }
                            if (profileModel.RESPONSECODE.equalsIgnoreCase("200")) {
                                if (Constants.alllistdata != null && Constants.alllistdata.size() > 0 && Constants.alllistdata.size() > listPosition) {
                                    Constants.alllistdata.get(listPosition).MASKEDMATRIID = profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID;
                                    Constants.alllistdata.get(listPosition).ISMASK = profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK;
                                    Constants.alllistdata.set(listPosition, Constants.alllistdata.get(listPosition));
                                }

                            }
                            // The screen is filled only while the fragment is still attached and
                            // the user has not left. A late response still updates the shared list
                            // above.
                            if (!backPressed && isAdded()) {
                                populateProfile(response);
                            }
                        } else {
                            // isAdded() is checked first, so a null response after the fragment is
                            // detached shows no toast.
                            if (isAdded())
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
                }

                // Horoscope
                case 301:
                    try {
                        // The dialog is dismissed here before the result is shown, and the finally
                        // block checks it again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        HoroscopeModel horoscopeModelObj = null;
                        if (response != null) {
                            horoscopeModelObj = RetrofitConnect.getInstance().dataConvertor(response, HoroscopeModel.class);
                        }
                        // A null response opens nothing and shows no message. A non-200 code shows
                        // the server's error text.
                        if (horoscopeModelObj != null && horoscopeModelObj.RESPONSECODE.equalsIgnoreCase("200")) {
                            Intent getHoroUrlIntent = new Intent(hostActivity, HoroscopeActivity.class);
                            getHoroUrlIntent.putExtra("HoroUrl", horoscopeModelObj.HOROSCOPEURL);
                            getHoroUrlIntent.putExtra("ASTROPACK", horoscopeModelObj.ASTROPACK);
                            getHoroUrlIntent.putExtra("OppMatriid", profileMatriId);
                            getHoroUrlIntent.putExtra("HoroOppAvailable", profileModel.MEMBERINFO.STATUS.HOROSCOPE_AVAILABLE);
                            getHoroUrlIntent.putExtra("OppMemberName", ViewProfileModelNew.fetchValue(autoFillInfo));
                            getHoroUrlIntent.putExtra("OppMemberImage", memberPhoto);
                            // The horoscope screen menu is shown only when the user is viewing
                            // their own profile.
                            if (Constants.isSelfProfile)
                                getHoroUrlIntent.putExtra("showMenu", true);
                            else
                                getHoroUrlIntent.putExtra("showMenu", false);
                            // Request code 1 identifies this horoscope screen when its result
                            // returns to the fragment.
                            startActivityForResult(getHoroUrlIntent, 1);
                        } else if (horoscopeModelObj != null) {
                            Toast.makeText(hostActivity, horoscopeModelObj.ERRORDESC, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
                    }
                    break;
            }
        } catch (Exception ex) {
            // This outer catch covers the cases that have no catch of their own (accept interest
            // and send reminder), where a null response or a missing field would otherwise escape
            // the callback.
            ExceptionTrack.getInstance().TrackResponseCatch(ex, serviceCode + "", response);
        } finally {
            // The finally block runs after every service code, including codes with no case here,
            // so a progress dialog left open by the horoscope request or any other caller is
            // closed once a response arrives.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public LinearLayout commBtnLeft = null;
    public ProgressBar progressBar;
    public View separatorView = null;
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
                    viewPager.getAdapter().notifyDataSetChanged();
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
                appBarLayout.setExpanded(true, true);
            } else if (methodId == 902) {
                Constants.isInboxActionDone = true;
                ViewProfileActivity.refreshRequired = true;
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
                ViewProfileActivity.refreshRequired = true;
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
                ViewProfileActivity.refreshRequired = true;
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
                appBarLayout.setExpanded(true, true);
            } else if (methodId == 906) {
                ViewProfileActivity.refreshRequired = true;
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
            reminderSentRecently = "yes";
            TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_View_Profile), getString(R.string.name_event_load), getString(R.string.personal_msg)));
            context.getResources().getString(R.string.category_View_Profile);
            if (isCommunicationHappen) {
                source_type = "sendmail";
            } else {
                source_type = "View_Profile_More";
            }
            // A source screen named in ViewProfileActivity.matchSource replaces the source_type chosen
            // above. Entry from "ExtendedLatestMatches" gives "ExtendedLatestMatches_vp".
            if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedLatestMatches")) {
                source_type = "ExtendedLatestMatches_vp";
            } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedMatches")) {
                source_type = "ExtendedMatches_vp";
            } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("ExtendedMatches")) {
                source_type = "ExtendedMatches_vp";
            } else if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                source_type = "nearby_vp";
            }
            // Any SESSPAIDSTATUS other than "1" counts as free. A null value throws and is logged.
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                // Free members get the upgrade promo instead of the mail screen
                actionInProgress = false;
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


    public boolean alreadyFetched = false;
    public TextView detailText = null, bounceView = null;

    public Button actionButton3, actionButton4;
    public ImageView actionIcon;
    public View contentView;
    public LinearLayout bottomLayout2 = null;
    public ConstraintLayout actionLayout2 = null;

    public String contactKey = "";
    public String horoscopeKey = "";
    /**
     * Restyles contactTextView according to contactKey; horoscopeKey is only read as an
     * online-status word in the "Chat Status" case. Any exception is logged rather than thrown, so
     * a view left half-styled is possible.
     */
    public final void applyContactStyle() {
        try{
            if(contactKey.equalsIgnoreCase("Chat Status")){
                // Only an "Online" value rewrites the text; other values keep the existing text
                // and still get the padding below.
                if(horoscopeKey.equalsIgnoreCase("Online")){
                    if (Constants.APP_TYPE.equals("2054")){
                        contactTextView.setText(CommonUtilities.getInstance().setFromHtml("<font color=\'#3F51B5\'>" + horoscopeKey + "</font>"+ "<font color=\'#3F51B5\'>" + " | Chat Now" + "</font>"));
                    }else{
                        contactTextView.setText(CommonUtilities.getInstance().setFromHtml("<font color=\'#6FC36E\'>" + horoscopeKey + "</font>"+ "<font color=\'#3DBFD9\'>" + " | Chat Now" + "</font>"));
                    }
                }
                contactTextView.setPadding(13, 0, 0, 0);
            }else if(contactKey.equalsIgnoreCase("Send Mail")){
                if(!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") ) {
                    // A trailing space and U+2008 are appended so the text ends in a fixed
                    // one-character slot, the same suffix the other branches use to anchor an
                    // inline image.
                    SpannableString ss = new SpannableString(contactTextView.getText().toString() + " \u2008");
                    contactTextView.setText(ss);
                    contactTextView.setPadding(5, 15, 0, 15);
                }else{
                    contactTextView.setTextColor(context.getColor(R.color.colorPrimary));
                }
            }else if(contactKey.equalsIgnoreCase("Contact Number")){
                if(!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") ) {
                    contactTextView.setText("");
                    contactTextView.setCompoundDrawablesWithIntrinsicBounds(2131231568, 0, 0, 0);
                    contactTextView.setCompoundDrawablePadding(0);
                    SpannableString ss = new SpannableString(contactTextView.getText().toString() + " \u2008");
                    contactTextView.setText(ss);
                    contactTextView.setPadding(0, 15, 10, 0);
                }else{
                    contactTextView.setTextColor(context.getColor(R.color.colorPrimary));
                }
            }else if(contactKey.equalsIgnoreCase("Relationship Manager Contact")) {
                contactTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                contactTextView.setCompoundDrawablePadding(0);
                ImageSpan imageSpan = new ImageSpan(context, 2131231224, ImageSpan.ALIGN_BASELINE);
                // The last character of this string is the U+2008 placeholder; the image and
                // WhatsApp spans cover only it, and the call span covers everything before it, so
                // the two click targets never overlap.
                SpannableString spannableString = new SpannableString(contactTextView.getText().toString() + " \u2008");

                // Flag value 1 equals Spannable.SPAN_INCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(
                        imageSpan,
                        spannableString.length() - 1,
                        spannableString.length(),
                        1);
                // Tapping the trailing icon sends an analytics event and opens WhatsApp for the
                // member's relationship manager, labelled with the masked ID.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The "nearbymatches" source only changes the analytics action string; the
                        // WhatsApp call is the same for both branches.
                        if(ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, getResources().getString(R.string.label_Assisted_Contact_Free), context.getResources().getString(R.string.nearby_viewprofile), getResources().getString(R.string.label_Whatsapp_Icon), 1);
                        }else{
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, getResources().getString(R.string.label_Assisted_Contact_Free), context.getResources().getString(R.string.category_View_Profile), getResources().getString(R.string.label_Whatsapp_Icon), 1);
                        }
                        CommonUtilities.getInstance().openWhatsApp(context, profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID, profileModel.MEMBERINFO.STATUS.RMCODECOUNTRY, profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);
                    }
                };
                spannableString.setSpan(
                        clickableSpan,
                        spannableString.length() - 1,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Tapping the text body dials the relationship manager number directly.
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if(ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, getResources().getString(R.string.label_Assisted_Contact_Free), context.getResources().getString(R.string.nearby_viewprofile), getResources().getString(R.string.label_RM_contact), 1);
                        }else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, getResources().getString(R.string.label_Assisted_Contact_Free), context.getResources().getString(R.string.category_View_Profile), getResources().getString(R.string.label_RM_contact), 1);
                        }
                        CommonUtilities.getInstance().callPhoneIntent(hostActivity,profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(context.getColor(R.color.black));
                        ds.setUnderlineText(false);
                    }


                };
                spannableString.setSpan(
                        clickableSpan1,
                        0,
                        spannableString.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                contactTextView.setText(spannableString);
                // Without LinkMovementMethod the ClickableSpans receive no taps.
                contactTextView.setMovementMethod(LinkMovementMethod.getInstance());
                contactTextView.setPadding(10, 0, 10, 0);
            }
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }


    /**
     * Replaces the title only for the member's own profile before data has been fetched; otherwise
     * the toolbar title is left alone.
     */
    public final void setToolbarTitle(Toolbar toolbar) {
        if (Constants.isSelfProfile && !alreadyFetched)
            toolbar.setTitle(hostActivity.getResources().getString(R.string.ln_editprofile));
    }

    //Dialog to show RM Number
    public final void showRmDialog(){
        try{

            Dialog rmdialog = new Dialog(context);
            CommonUtilities.getInstance().showCommonDialogView(context,R.layout.assisted_rm_interest, rmdialog,true);
            TextView rm_number = (TextView)rmdialog.findViewById(R.id.tvRmNumber);
            TextView rm_name = (TextView)rmdialog.findViewById(R.id.tvRmName);
            Button rm_call_button = (Button)rmdialog.findViewById(R.id.btnRmCall);
            ImageView rm_close = (ImageView)rmdialog.findViewById(R.id.ivRmClose);
            ImageView rm_profile_pic = (ImageView)rmdialog.findViewById(R.id.ivAsstProfImg);
            // The placeholder drawable depends on USER_GENDER; for values other than "1" or "2" no
            // image load is started.
            if(Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, rm_profile_pic, -1, 2131230830, 1,true,true);
            }else if(Constants.USER_GENDER.equalsIgnoreCase("2")){
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, rm_profile_pic, -1, 2131230831, 1,true,true);
            }
            // Pronoun follows the viewer's gender: "2" yields "him", anything else yields "her".
            if(Constants.USER_GENDER.equalsIgnoreCase("2")) {
                rm_name.setText(String.format(getString(R.string.assisted_vp),"him" ,profileModel.MEMBERINFO.STATUS.RMNAME));
            }else{
                rm_name.setText(String.format(getString(R.string.assisted_vp),"her" ,profileModel.MEMBERINFO.STATUS.RMNAME));
            }
            // Shown as "at (+<country code>) <number>"; the call button dials only RMDIDNUMBER
            // without the country code.
            rm_number.setText("at (+"+profileModel.MEMBERINFO.STATUS.RMCODECOUNTRY+") "+profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);
            rm_call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonUtilities.getInstance().callPhoneIntent(hostActivity,profileModel.MEMBERINFO.STATUS.RMDIDNUMBER);
                }
            });
            rm_close.setOnClickListener(new  DialogDismissClickListener(rmdialog));
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Sets visibility of message, chat, call and interest controls from the cached list entry and
     * the fetched profile. An exception part-way leaves earlier visibility changes applied.
     */
    public final void updateCommunicationButtons() {
        try {
            // When Constants.alllistdata does not contain listPosition, only this first step is
            // skipped.
            if (Constants.alllistdata != null && Constants.alllistdata.size() > listPosition && Constants.alllistdata.get(listPosition).MSGINT.equalsIgnoreCase("1") && Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                messageLayout.setVisibility(View.GONE);
            }

            // Chat is hidden whenever a communication history code exists and is anything but
            // "621"; a null LASTCOMMUNICATION or NOCOMMNHISTORY keeps chat visible.
            if ((profileModel.LASTCONVERSATION.LASTCOMMUNICATION != null && profileModel.LASTCONVERSATION.LASTCOMMUNICATION.NOCOMMNHISTORY != null && !profileModel.LASTCONVERSATION.LASTCOMMUNICATION.NOCOMMNHISTORY.equalsIgnoreCase("621"))) {
                chatView.setVisibility(View.GONE);
            } else {
                chatView.setVisibility(View.VISIBLE);
                // Call is offered only for MSG_DET "2", "4" or "6". A null MSG_DET here throws,
                // which is caught and logged.
                if (profileModel.LASTCONVERSATION.LASTCOMMUNICATION != null && (profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET.equalsIgnoreCase("2") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET.equalsIgnoreCase("4") || profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_DET.equalsIgnoreCase("6"))) {
                    callView.setVisibility(View.VISIBLE);
                } else {
                    callView.setVisibility(View.GONE);
                }
            }
            // Shown by default; only the masked-with-prior-communication branch hides it again.
            actionLayout2.setVisibility(View.VISIBLE);
            // Three cases: masked with no communication shows interest text, masked with some
            // communication hides the action row, unmasked shows the like text.
            if (!profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") && profileModel.LASTCONVERSATION.COMMUNICATIONCOUNT.equalsIgnoreCase("0")) {
                actionButton4.setVisibility(View.VISIBLE);
                actionButton3.setVisibility(View.VISIBLE);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    interestTextView.setText(getText(R.string.ei_interest_her));
                } else {
                    interestTextView.setText(getText(R.string.ei_interest_him));
                }
            } else if (!profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") && !profileModel.LASTCONVERSATION.COMMUNICATIONCOUNT.equalsIgnoreCase("0")) {
                actionLayout2.setVisibility(View.GONE);
            } else {
                actionButton4.setVisibility(View.VISIBLE);
                actionButton3.setVisibility(View.VISIBLE);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    interestTextView.setText(String.format(getString(R.string.vp_like), "Her"));
                } else {
                    interestTextView.setText(String.format(getString(R.string.vp_like), "Him"));
                }
            }


        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Entry point for the phone contact action. actionInProgress is static and shared by every
     * instance; it is set here and cleared again when the popup or promo for another member is
     * shown; otherwise later calls on any instance return early until something else resets it.
     */
    public final void showPhoneContact(int position, boolean isFromGrant) {
        try {
            if (actionInProgress) {
                return;
            }
            actionInProgress = true;
            String DvmGACategory = context.getResources().getString(R.string.category_View_Profile);

            // A grant-originated request replaces the analytics category with the literal
            // "phoneno", which also flows into the dialog bundle and the promo label below.
            if (isFromGrant) {
                DvmGACategory = "phoneno";
            }


            // When the opposite member ID equals the signed-in member ID, the action is handled
            // locally instead of opening the phone popup or the payment promo.
            if (Constants.MATRIID.equalsIgnoreCase(ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID))) {
                if (CommonUtilities.getInstance().isNetAvailable(context)) {

                    handleActionClick(position);
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);

                }
            } else {
                actionInProgress = false;
                // Paid sessions ("1") get the phone popup; all others get the contextual payment
                // promo.
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    argsBundle = new Bundle();
                    argsBundle.putString("photopath", memberPhoto);
                    // The "phoneno" key carries the analytics category, not a phone number.
                    argsBundle.putString("phoneno", DvmGACategory);
                    argsBundle.putString("Name", ViewProfileModelNew.fetchValue(autoFillInfo));
                    argsBundle.putString("oppositematriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                    argsBundle.putString("maskedMatriid", ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID));
                    argsBundle.putString("PHONE_PROTECTED", profileModel.MEMBERINFO.STATUS.PHONE_PROTECTED);
                    argsBundle.putString("PHONE_VERIFIED", profileModel.MEMBERINFO.STATUS.PHONE_VERIFIED);
                    argsBundle.putString("PRIVACY_PHONE_STATUS", profileModel.MEMBERINFO.STATUS.PRIVACY_PHONE_STATUS);
                    argsBundle.putString("PHONEGRANTREQSENT", profileModel.MEMBERINFO.STATUS.PHONEGRANTREQSENT);
                    // The viewed and remaining counts are passed as stored strings without
                    // parsing.
                    argsBundle.putString("phonenoviewed", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "total_phone_viewed"));
                    argsBundle.putString("phonenoleft", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "phone_count_left"));
                    if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                        argsBundle.putString("from", "nearby_vp");
                    }
                    PhoneViewPopupDialog phoneViewPopupDialog = new PhoneViewPopupDialog();
                    phoneViewPopupDialog.setArguments(argsBundle);

                    // fragmentManager must be set before this call; the dialog is shown under the
                    // tag "phonecallpopup".
                    phoneViewPopupDialog.show(fragmentManager, "phonecallpopup");
                } else {

                    if (ViewProfileActivity.matchSource != null && ViewProfileActivity.matchSource.equalsIgnoreCase("nearbymatches")) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion),
                                context.getResources().getString(R.string.nearby_viewprofile), context.getResources().getString(R.string.dvm_lebel_vp_reqpaid_contactNo), 1);
                    } else {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion),
                                context.getResources().getString(R.string.viewprofile), context.getResources().getString(R.string.dvm_lebel_vp_reqpaid_contactNo), 1);
                    }
                    //track page load time
                    TimeElapseUtils.getInstance(context).trackStart(context.getString(R.string.name_page_load),
                            new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, context.getString(R.string.category_Payment)
                                    , context.getString(R.string.name_page_load), context.getString(R.string.label_payment_page)));

                    // fetchValue(autoFillInfo) supplies the name shown in the promo message.
                    String mStrContextualMsg = "Become a premium member & contact " + ViewProfileModelNew.fetchValue(autoFillInfo) + " directly";

                    CommonServiceCodes.getInstance().showContexualPaymentPromo(context, mStrContextualMsg, memberPhoto, null, DvmGACategory, context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + DvmGACategory);
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Plays a short hint: after 200 ms the bounce animation runs and the photo pager is
     * drag-animated forward, then back at 850 ms, and any fake drag still active is ended at 1230
     * ms.
     */
    public final void runBounceHint() {
        try {
            // Handler() with no argument binds to the calling thread's Looper, so this must be
            // called from a thread that has one, normally the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        Animation shake = AnimationUtils.loadAnimation(hostActivity, R.anim.view_bounce);
                        shake.setInterpolator(new BounceInterpolator());
                        if (bounceView != null)
                            bounceView.startAnimation(shake);
                        // The 600 passed here and the 650 ms delay below are paired, so the
                        // forward nudge finishes before the return one starts; change them
                        // together.
                        animatePhotoPager(600, ViewProfileFragment.this, true);

                        Handler handler2 = new Handler();

                        handler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // 380 is both the return duration and the delay of the cleanup
                                // step after it; keep them equal so cleanup runs as the animation
                                // ends.
                                animatePhotoPager(380, ViewProfileFragment.this, false);
                                Handler handler3 = new Handler();
                                handler3.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Ends the animator before the fake drag, so no
                                            // animator frame calls fakeDragBy after endFakeDrag;
                                            // ViewPager throws in that case.
                                            if (viewPager.isFakeDragging()) {
                                                animator.end();
                                                viewPager.endFakeDrag();
                                            }
                                        } catch (Exception e) {
                                            ExceptionTrack.getInstance().TrackLog(e);
                                        }
                                    }
                                }, 380);
                            }
                        }, 650);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            }, 200);  //the time set as a milliseconds
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    public final void onEvent() {}

    @Override
    public final void slideUpAnimation(boolean z, boolean z1) {}

    public TextView labelView;
    public Typeface lightFont, labelFont;
    public TextView labelTextView;
    public boolean getPartnerLayout = false;
    public TableLayout detailsTable4 = null;

    /**
     * Builds one row per entry of modelConverter into mainLayout and makes getMainLayout visible
     * once any row is added. Each entry is itself a map: "1" is the label, "2" the value, "3" an
     * optional badge name and "4" the id sent with a request. Any exception inside one entry is
     * logged and only that entry is skipped, and getPartnerLayout is cleared at the end, so the
     * partner styling applies to a single call.
     */
    public final void addInfoRows(LinkedTreeMap modelConverter, TableLayout mainLayout, LinearLayout getMainLayout) {
        lightFont = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.otf");
        // contactKey and horoscopeKey are reused as the label and value of the current entry; the
        // finally block resets both to "" so nothing leaks into the next entry, even when an entry
        // throws.
        for (Object o : modelConverter.keySet()) {
            try {
                // The keys must be Strings; any other key type throws ClassCastException and that
                // entry is skipped by the catch below.
                String s = (String) o;
                // Each entry holds the label under "1" and the value under "2"
                if (modelConverter.get(s) == null) {
                    contactKey = "";
                } else {
                    contactKey = (String) ((LinkedTreeMap) modelConverter.get(s)).get("1");
                }

                if (modelConverter.get(s) == null) {
                    horoscopeKey = "";
                } else {
                    horoscopeKey = (String) ((LinkedTreeMap) modelConverter.get(s)).get("2");
                }
                // The NETWORTH row is blanked, and so dropped by the empty check further down,
                // unless COMMUNITYID is "74" or "76".
                if (s.equalsIgnoreCase("NETWORTH")) {
                    if (!(Constants.COMMUNITYID.equalsIgnoreCase("74") || Constants.COMMUNITYID.equalsIgnoreCase("76"))) {
                        contactKey = "";
                        horoscopeKey = "";
                    }
                }
                // An ABOUT_FAMILY entry whose label is just "About Family" carries no row of its
                // own and is dropped.
                if (s.equalsIgnoreCase("ABOUT_FAMILY")) {
                    if (contactKey.equalsIgnoreCase("About Family")) {
                        contactKey = "";
                        horoscopeKey = "";
                    }
                }

                // The family info request is not a table row: it shows the fixed familyInfoText
                // view instead, tagged "id,label" so a click can send the request. Clearing both
                // keys afterwards makes the empty check skip the row, so the same request never
                // appears twice. On the member's own profile the keys stay set and a normal row is
                // built.
                if ((profileModel.REQUESTFLAG.equalsIgnoreCase("1")) && (horoscopeKey.equalsIgnoreCase("0") && contactKey.equalsIgnoreCase("Member Family Info"))) {

                    if (!Constants.isSelfProfile) {
                        familyInfoText.setVisibility(View.VISIBLE);
                        familyInfoText.setTag(((LinkedTreeMap) modelConverter.get(s)).get("4") + "," + contactKey);
                        familyTitle.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
                        contactKey = "";
                        horoscopeKey = "";
                    }
                } else if (horoscopeKey.equalsIgnoreCase("1") && contactKey.equalsIgnoreCase("Member Family Info")) {

                    if (!Constants.isSelfProfile) {
                        familyInfoText.setVisibility(View.VISIBLE);
                        familyInfoText.setTag(((LinkedTreeMap) modelConverter.get(s)).get("4"));
                        familyInfoText.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));

                        familyInfoText.setTextColor(ContextCompat.getColor(context, R.color.green_1));
                        familyTitle.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
                        contactKey = "";
                        horoscopeKey = "";
                    }
                }
                // Same handling as the family info block above, for "Professional Info" through
                // complexionText and professionText.
                if ((profileModel.REQUESTFLAG.equalsIgnoreCase("1")) && (horoscopeKey.equalsIgnoreCase("0") && contactKey.equalsIgnoreCase("Professional Info"))) {

                    if (!Constants.isSelfProfile) {
                        // The red line drawable is shown when ISMASK is not blank and is either
                        // not "0" or is "0" with SESSPAIDSTATUS "2". A blank ISMASK never shows
                        // it.
                        if (profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.trim().length() > 0 && (!profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") || (Constants.SESSPAIDSTATUS.equalsIgnoreCase("2") && profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")))) {
                            complexionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_line, 0);
                        } else
                            complexionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        complexionText.setVisibility(View.VISIBLE);
                        complexionText.setTag(((LinkedTreeMap) modelConverter.get(s)).get("4") + "," + contactKey);
                        professionText.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
                        contactKey = "";
                        horoscopeKey = "";
                    }
                } else if (horoscopeKey.equalsIgnoreCase("1") && contactKey.equalsIgnoreCase("Professional Info")) {

                    if (!Constants.isSelfProfile) {
                        complexionText.setVisibility(View.VISIBLE);
                        complexionText.setTag(((LinkedTreeMap) modelConverter.get(s)).get("4"));
                        complexionText.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));

                        complexionText.setTextColor(ContextCompat.getColor(context, R.color.green_1));
                        professionText.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
                        contactKey = "";
                        horoscopeKey = "";
                    }
                }

                // When REQUESTFLAG is "0", a value of "0" means there is nothing to request, so
                // the row is hidden rather than shown as "Request".
                if (profileModel.REQUESTFLAG.equalsIgnoreCase("0") && (horoscopeKey.equalsIgnoreCase("0"))) {
                    contactKey = "";
                    horoscopeKey = "";
                }

                // A row is built only with a non-empty value and a label that is non-empty and not
                // "0". Everything cleared above ends here.
                if (horoscopeKey == null || horoscopeKey.isEmpty()
                        || !(contactKey != null && !contactKey.isEmpty() && !contactKey.equalsIgnoreCase("0"))) {
                    continue;
                }
                labelTextView = new TextView(context);
                contactTextView = new CustomTextView(context);
                TextView separatorView = new TextView(context);
                LinearLayout newLayout = new LinearLayout(context);
                newLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                newLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Paddings here and below are raw pixels, not density scaled, unlike the sdp
                // dimensions used for the interest rows.
                newLayout.setPadding(3, 3, 3, 3);


                // TableLayout.LayoutParams with weight 1.0 makes the label and the value share the
                // row width equally.
                labelTextView.setLayoutParams(new TableLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f));
                contactTextView.setLayoutParams(new TableLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f));
                getMainLayout.setVisibility(View.VISIBLE);
                labelTextView.setText(contactKey);
                labelTextView.setTypeface(labelFont);
                // Set for the stacked interest rows so the 60 character more/less folding below is
                // never applied to them.
                boolean textSizeChanged = false;
                // Interests, Hobbies, Food, Music and Sports are laid out vertically: icon label
                // on top, indented value below, no " : " separator. The negative top padding pulls
                // the value up under the label.
                if (contactKey.equalsIgnoreCase("Interests")) {
                    labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_outline, 0, 0, 0);
                    labelTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._11sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;

                } else if (contactKey.equalsIgnoreCase("Hobbies")) {

                    labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_info, 0, 0, 0);
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._8sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;
                } else if (contactKey.equalsIgnoreCase("Food")) {
                    labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    // Food and Sports replace the server label with a local string; the other
                    // interest rows keep the server text.
                    labelTextView.setText(getString(R.string.vp_fav_cusine));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.restaurant, 0, 0, 0);
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._8sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;
                } else if (contactKey.equalsIgnoreCase("Music")) {
                    labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.music, 0, 0, 0);
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._11sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;
                } else if (contactKey.equalsIgnoreCase("Sports")) {
                    labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
                    labelTextView.setText(getString(R.string.vp_sports_fitness));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.run, 0, 0, 0);
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._8sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;
                } else {
                    labelTextView.setTypeface(typeface);
                    separatorView.setText(" : ");
                    contactTextView.setPadding(15, 5, 0, 0);
                    labelTextView.setPadding(5, 0, 0, 0);
                }
                // The descrption_view tag holds the entry key by default. The click handler
                // compares it with CHAT_STATUS, SEND_MAIL and CONTACT_NUMBER, so those entries
                // must be keyed by exactly these names.
                contactTextView.setTag(R.id.descrption_view, s);
                // The value goes through setFromHtml twice, so entities that were escaped twice
                // also end up decoded.
                contactTextView.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml(
                        horoscopeKey).toString()));

                // Overrides the label colours set in the branches above, so every label ends up
                // black.
                labelTextView.setTextColor(ContextCompat.getColor(context, R.color.black));

                separatorView.setTextColor(
                        ContextCompat.getColor(context, R.color.black));
                contactTextView.setTextColor(
                        ContextCompat.getColor(context, R.color.black));
                // Entries with more than two fields can be requested. Value "0" shows a "Request"
                // link whose tag becomes "id,label" and replaces the key. The click handler splits
                // on the first comma, so the id must not contain one. Own profiles are left
                // unchanged.
                if (horoscopeKey.equalsIgnoreCase("0") && ((LinkedTreeMap) modelConverter.get(s)).size() > 2 && !Constants.isSelfProfile) {
                    contactTextView.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request").toString()));
                    separatorView.setText(" : ");
                    separatorView.setVisibility(View.VISIBLE);
                    newLayout.setOrientation(LinearLayout.HORIZONTAL);
                    contactTextView.setPadding(15, 5, 0, 0);
                    contactTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    contactTextView.setTag(R.id.descrption_view, ((LinkedTreeMap) modelConverter.get(s)).get("4") + "," + contactKey);
                    contactTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else if (horoscopeKey.equalsIgnoreCase("1") && ((LinkedTreeMap) modelConverter.get(s)).size() > 2 && !Constants.isSelfProfile) {
                    contactTextView.setPadding(15, 5, 0, 0);
                    separatorView.setVisibility(View.VISIBLE);
                    newLayout.setOrientation(LinearLayout.HORIZONTAL);
                    contactTextView.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));
                    contactTextView.setTag(R.id.descrption_view, ((LinkedTreeMap) modelConverter.get(s)).get("4"));


                    contactTextView.setTextColor(ContextCompat.getColor(context, R.color.green_1));
                }
                // Only in partner preference layout: a green badge when field "3" equals
                // "green-bg-tick", otherwise violet, including when it is absent.
                if (getPartnerLayout) {
                    contactTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, (modelConverter.get(s) != null && ((LinkedTreeMap) modelConverter.get(s)).get("3") != null && ((String) ((LinkedTreeMap) modelConverter.get(s)).get("3")).equalsIgnoreCase("green-bg-tick")) ? R.drawable.request_green_bg : R.drawable.request_violet_bg, 0);

                }
                contactTextView.setTypeface(lightFont);
                separatorView.setTypeface(lightFont);
                // Setting the size here, after the branches, overrides the larger _13sdp label
                // size of the interest rows; only their layout and icons stay.
                contactTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                newLayout.addView(labelTextView);
                newLayout.addView(separatorView);
                newLayout.addView(contactTextView);
                // Views are attached before applyContactStyle and the length check below, so those
                // work on the row in its final state.
                mainLayout.addView(newLayout);
                applyContactStyle();


                // Long values in plain rows are folded to 60 characters. The full text is kept in
                // orginal_text, and more_less=true marks the folded state.
                if (contactTextView.getText().length() > 60 && !textSizeChanged) {
                    contactTextView.setTag(R.id.orginal_text, contactTextView.getText());
                    CommonUtilities.getInstance().setMoreLessView(context, contactTextView, true, 60);
                    contactTextView.setTag(R.id.more_less, true);
                }


                contactTextView.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View view) {
                        // Reassigns the shared field to the clicked view. Each row's listener has
                        // to work on its own view, because the field otherwise points to the last
                        // row built.
                        contactTextView = (CustomTextView) view;
                        // A "Request" text always comes with an "id,label" tag, so tag[1] exists.
                        // lastRequestName is static and remembers the label for the analytics
                        // event and later callbacks.
                        if (contactTextView.getText().toString().trim().equalsIgnoreCase("Request")) {
                            String[] tag = (contactTextView.getTag(R.id.descrption_view).toString().split(","));
                            lastRequestName = tag[1];
                            shortlistMember(tag[0], ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                            CommonServiceCodes.getInstance().sendFATrack(context, context.getResources().getString(R.string.category_vp), "Request_" + lastRequestName.replace(" ", ""), context.getResources().getString(R.string.category_vp));
                        } else if (contactTextView.getTag(R.id.descrption_view).toString().equalsIgnoreCase("CHAT_STATUS")) {
                            // Analytics is tagged by source page; a null sourcePage counts as a
                            // normal view profile.
                            if (ViewProfileActivity.sourcePage != null && ViewProfileActivity.sourcePage.equalsIgnoreCase("nearbymatches"))
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,
                                        context.getResources().
                                                getString(R.string.dvm_lebel_vp_send_req),
                                        context.getResources().
                                                getString(R.string.nearby_viewprofile),
                                        context.getResources().
                                                getString(R.string.dvm_lebel_vp_reqpaid_chatstatus),
                                        1);
                            else
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,
                                        context.getResources().
                                                getString(R.string.dvm_lebel_vp_send_req),
                                        context.getResources().
                                                getString(R.string.viewprofile),
                                        context.getResources().
                                                getString(R.string.dvm_lebel_vp_reqpaid_chatstatus),
                                        1);
                            // Otherwise the payment offers screen is shown
                            if (profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") &&
                                    (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("2") || !profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0"))) {
                                // These lookups throw their results away; getResources() needs the
                                // fragment to be attached, or it throws.
                                getResources().getString(R.string.category_contact_details);
                                getResources().getString(R.string.action_chatnow);
                                getResources().getString(R.string.action_click);
                                startChat(true);
                            } else
                                context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                        } else if (contactTextView.getTag(R.id.descrption_view).toString().equalsIgnoreCase("SEND_MAIL")) {
                            if (ViewProfileActivity.sourcePage != null && ViewProfileActivity.sourcePage.equalsIgnoreCase("nearbymatches"))
                                GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(context,
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_send_req),
                                                context.getResources().
                                                        getString(R.string.nearby_viewprofile),
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_reqpaid_sendmail),
                                                1);
                            else
                                GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(context,
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_send_req),
                                                context.getResources().
                                                        getString(R.string.viewprofile),
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_reqpaid_sendmail),
                                                1);
                            // Same condition as the chat branch: mail is sent directly only for an
                            // unmasked profile when the paid status is not "2".
                            if (
                                    profileModel.
                                            MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") &&
                                            (!Constants.SESSPAIDSTATUS.
                                                    equalsIgnoreCase("2") ||
                                                    !profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.
                                                            equalsIgnoreCase("0"))) {

                                contactMember(true);
                            } else {
                                context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                            }
                        } else if (contactTextView.getTag(R.id.descrption_view).toString().equalsIgnoreCase("CONTACT_NUMBER")) {
                            if (ViewProfileActivity.sourcePage != null && ViewProfileActivity.sourcePage.equalsIgnoreCase("nearbymatches"))
                                GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(context,
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_send_req),
                                                context.getResources().
                                                        getString(R.string.nearby_viewprofile),
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_reqpaid_contactNo),
                                                1);
                            else
                                GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(context,
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_send_req),
                                                context.getResources().
                                                        getString(R.string.viewprofile),
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_reqpaid_contactNo),
                                                1);
                            // Same condition again, for showing the phone contact.
                            if (profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") && (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("2") || !profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0"))) {
                                showPhoneContact(view.getId(), true);
                            } else
                                context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                        }
                        // Hiding and showing the text in the layout
                        if (contactTextView.getTag(R.id.more_less) != null && contactTextView.getTag(R.id.more_less).equals(Boolean.FALSE)) {
                            contactTextView.invalidate();
                            contactTextView.setText(contactTextView.getTag(R.id.orginal_text).toString());
                            // The tag is refreshed from the restored full text, so the next toggle
                            // always starts from the unfolded string.
                            contactTextView.setTag(R.id.orginal_text, contactTextView.getText());
                            CommonUtilities.getInstance().setMoreLessView(context, contactTextView, true, 60);
                            contactTextView.setTag(R.id.more_less, true);
                        } else if (contactTextView.getTag(R.id.more_less) != null && contactTextView.getTag(R.id.more_less).equals(Boolean.TRUE)) {
                            contactTextView.invalidate();
                            contactTextView.setText(contactTextView.getTag(R.id.orginal_text).toString());
                            contactTextView.setTag(R.id.orginal_text, contactTextView.getText());
                            CommonUtilities.getInstance().setMoreLessView(context, contactTextView, false, contactTextView.length());
                            contactTextView.setTag(R.id.more_less, false);
                        }
                    }
                });
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);

            } finally {
                contactKey = "";
                horoscopeKey = "";
            }

        }
        // Reset so a later call, such as the member's own details, does not get the partner
        // badges.
        getPartnerLayout = false;
    }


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
                appBarLayout.setExpanded(true, true);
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

    public Button conversationButton;
    public TextView shortlistView = null;
    public TextView labelText = null;
    public TextView captionText = null;
    public LinearLayout primaryActionLayout = null;
    public LinearLayout secondaryActionLayout = null;
    public ImageView photoView = null;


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

                    CommonServiceCodes.getInstance().common_Ignore_Block_MarkasViewed("markasviewed", UrlGenerator.getRetrofitRequestUrlForPost(36), this.context, this.profileMatriId, this.listPosition, 2, "", false, "", "View Profile - ");

                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /** Snapshot of the result list taken when a search-by-id result is opened (ViewProfileClickListener). */
    public static ArrayList<SearchResultsModel.PROFILE> profileList = null;
    public String preferencesKey = "";
    public View contentDivider = null, profileCompleteView = null;
    public FrameLayout noPhotoFrame = null;
    public ConstraintLayout stickyLayout = null;
    public TableLayout contactInfoTable = null, partnerHabitsTable = null;
    public LinearLayout moreAboutMeLayout = null, contactInfoLayout = null, layoutLifestyle = null, layoutReligion = null,
            similarMatchesLayout = null, partnerHabitsLayout = null;

    /**
     * The views the page code works with under a second name: each is the view of the same role
     * that onActivityCreated looked up.
     */
    public final void bindProfileViews() {
        aboutMeTitle = moreAboutMeTitle;
        moreAboutMeText = moreAboutMeDescription;
        messageText = communicationText;
        actionButton = commText;
        actionButton6 = commText;
        commRightButtonText = commTextRight;
        commBtnLeft = commButton;
        interestLayout = commButtonRight;
        actionLayout = stickySendLayout;
        messageLayout = intermediateCommTab;
        actionLayout2 = stickyLayout;
        actionButton3 = noInterestButton;
        actionButton4 = yesInterestButton;
        interestTextView = interestedInText;
        reqAddText = requestAddText;
        basicInfoLayout = titleLayout;
        contactLayout2 = contactInfoLayout;
        familyInfoContainer = memberFamilyInfoLayout;
        btnSendInterest = requestHoroscopeButton;
        heightLabel2 = viewHoroscopeText;
        complexionText = professionalRequestText;
        professionText = professionalInfoTitle;
        familyInfoText = familyRequestText;
        partnerCommunityText = promoTitle;
        partnerEducationText = promoContent;
        popupAnchor = moreText;
        oppNameText = profileNameText;
        ageText = manageStrictFilterText;
        dividerA = topNameDivider;
        contentDivider = newDivider;
        contentLayout = (LinearLayout) bottomDividerView.findViewById(com.banglamatrimony.R.id.llVpContent);
        employerLabel = (TextView) bottomDividerView.findViewById(com.banglamatrimony.R.id.txtVpUnavailable);
        ivPersonImage = profileImage;
        ivPersonImage1 = avatarImage;
        linear_interest_action = stickySendLayout;
        llProfileDetails = entireProfileLayout;
        linear_astro = actionsLayout;
        llImageOverlap = photoAddedView;
        conversationButton = sendInterestButton;
        photoView = profileImage;
        shortlistView = shortlistText;
        primaryActionLayout = commButton;
        secondaryActionLayout = commButtonRight;
    }

    /** Pull-to-refresh asks the server for the profile again. */
    @Override
    public final void onRefresh() {
        loadProfile();
    }

    /**
     * Shows the profile the server returned (service 6, already parsed into profileModel): the
     * header, photo, every detail section, the actions and the state of the conversation with
     * this member.
     */
    public final void populateProfile(Response response) {
        try {
            loadingBar.setVisibility(View.GONE);
            if (!profileModel.RESPONSECODE.equalsIgnoreCase("200")) {
                // Not available (deleted, hidden, blocked): the server's reason replaces the page.
                scrollView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                employerLabel.setText(profileModel.ERRORDESC != null && !profileModel.ERRORDESC.isEmpty() ? profileModel.ERRORDESC : getString(R.string.vp_prof_unavial));
                return;
            }
            ViewProfileModelNew.SECTION basicDetails = profileModel.MEMBERINFO.BASICDETAILS;
            autoFillInfo = basicDetails.get("NAME");
            createdByField = basicDetails.get("CREATEDBY");
            genderField = basicDetails.get("GENDERTEXT");
            basicInformation = new ViewProfileModelNew.BASICINFORMATION();
            basicInformation.ABOUT_MYSELF = basicDetails.get("ABOUTME");
            profileMatriId = ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID);
            maskedMatriId = profileModel.MEMBERINFO.OPPOSITEMATRIID.MASKEDMATRIID;
            Constants.isSelfProfile = Constants.MATRIID.equalsIgnoreCase(profileMatriId);

            // Photos: PHOTONAMES lists the files in the PHOTOPATH folder, the first is the main one.
            ViewProfileModelNew.MEMBERPHOTOINFO photoInfo = profileModel.MEMBERPHOTOINFO;
            habitsKey = photoInfo.PHOTONAMES == null ? "" : photoInfo.PHOTONAMES;
            allSelfImages.clear();
            for (String name : habitsKey.split(",")) {
                if (!name.trim().isEmpty()) allSelfImages.add(photoInfo.PHOTOPATH + "/" + name.trim());
            }
            memberPhoto = allSelfImages.isEmpty() ? "" : allSelfImages.get(0);
            profileNameKey = memberPhoto;
            int placeholder = Constants.USER_GENDER.equalsIgnoreCase("1") ? 2131230830 : 2131230831;
            photoCountText.setText(photoInfo.TOTALCOUNT);
            if (allSelfImages.isEmpty()) {
                noPhotoFrame.setVisibility(View.VISIBLE);
                profileImage.setVisibility(View.GONE);
                avatarImage.setImageResource(placeholder);
            } else {
                noPhotoFrame.setVisibility(View.GONE);
                profileImage.setVisibility(View.VISIBLE);
                profileImage.setClickable(true);
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, profileImage, placeholder, placeholder, 1, false, true);
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, contentPhoto, placeholder, placeholder, 1, true, true);
            }

            // Header
            profileNameText.setText(ViewProfileModelNew.fetchValue(autoFillInfo));
            contentNameText.setText(ViewProfileModelNew.fetchValue(autoFillInfo));
            profileMatriIdText.setText(maskedMatriId);
            contentMatriIdText.setText(maskedMatriId);
            membershipText.setText(getString("1".equals(profileModel.MEMBERINFO.STATUS.PAID_STATUS) ? R.string.vp_paid_member : R.string.vp_free_member));
            setToolbarTitle(toolbar);

            // Detail sections
            entireProfileLayout.setVisibility(View.VISIBLE);
            clearSections();
            loadAboutSection(this);
            loadBasicInfo(this);
            loadReligiousInfo(this);
            loadResidenceInfo(this);
            loadProfessionalSection(this);
            loadContactDetails(this);
            loadLifestyleSection(this);
            getPartnerLayout = true;
            loadPartnerBasic(this);
            getPartnerLayout = true;
            loadPartnerReligion(this);
            getPartnerLayout = true;
            loadPartnerProfession(this);
            getPartnerLayout = true;
            loadResidenceSection(this);
            getPartnerLayout = true;
            loadHabits(this);
            aboutMyPartnerDescription.setText(ViewProfileModelNew.fetchValue(profileModel.MEMBERPARTNERINFO.BASICDETAILS.get("ABOUTPARTNER")));
            aboutMyFamilyDescription.setText(ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.CONTACTDETAILS.get("ABOUTFAMILY")));

            // Own profile: edit links instead of the actions on a member
            int editVisibility = Constants.isSelfProfile ? View.VISIBLE : View.GONE;
            for (View edit : new View[]{moreAboutMeEdit, basicDetailsEdit, religiousDetailsEdit, professionalInfoEdit, locationEdit,
                    memberFamilyInfoEdit, aboutMyFamilyEdit, habitsEdit, memberLifestyleEdit, aboutMyPartnerEdit, partnerBasicDetailEdit,
                    partnerReligiousEdit, partnerProfessionalEdit, partnerLocationEdit, partnerHabitsEdit, editEmailText, editNumberText,
                    managePhotoAddText, manageStrictFilterText}) {
                edit.setVisibility(editVisibility);
            }
            selfCommLayout.setVisibility(Constants.isSelfProfile ? View.VISIBLE : View.GONE);
            communicationLayout.setVisibility(Constants.isSelfProfile ? View.GONE : View.VISIBLE);

            // A member one blocked (BLOCKIGNORE "1") or ignored ("2"): the panel offers to take
            // them back (Continue) or to go back.
            String blockIgnore = Constants.isSelfProfile ? "0" : profileModel.MEMBERINFO.STATUS.BLOCKIGNORE;
            dividerView.setVisibility("1".equals(blockIgnore) || "2".equals(blockIgnore) ? View.VISIBLE : View.GONE);
            ignoreBlockDescription.setText(getString("1".equals(blockIgnore) ? R.string.vp_blocked_desc : R.string.vp_ignored_desc, ViewProfileModelNew.fetchValue(autoFillInfo)));

            // Horoscope: viewed when there is one, requested when it is protected, added on one's own profile
            String horoscope = profileModel.MEMBERINFO.STATUS.HOROSCOPE_AVAILABLE == null ? "" : profileModel.MEMBERINFO.STATUS.HOROSCOPE_AVAILABLE;
            boolean hasHoroscope = horoscope.equalsIgnoreCase("1") || horoscope.equalsIgnoreCase("3");
            viewHoroscopeText.setVisibility(hasHoroscope ? View.VISIBLE : View.GONE);
            addHoroscopeText.setVisibility(Constants.isSelfProfile && !hasHoroscope ? View.VISIBLE : View.GONE);
            requestHoroscopeButton.setVisibility(!Constants.isSelfProfile && !hasHoroscope ? View.VISIBLE : View.GONE);
            requestHoroscopeButton.setTag(!Constants.isSelfProfile && !hasHoroscope ? 0 : 1);

            // Shortlist
            if ("1".equals(profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS)) {
                shortlistText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shortlist_active, 0, 0);
                shortlistText.setText(getString(R.string.Shortlisted));
                canShortlist = false;
            } else {
                shortlistText.setText(getString(R.string.ln_Shortlist));
                canShortlist = true;
            }

            if (!Constants.isSelfProfile) {
                showConversationState();
            }
            previousProfileText.setClickable(true);
            nextProfileText.setClickable(true);
            fillBasicPreferences();
            markNotFirstLoad(this);
            handlePushAction();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** Empties the detail tables, so a reload does not add the rows a second time. */
    public final void clearSections() {
        for (TableLayout table : new TableLayout[]{basicTable, detailsTable1, detailsTable3, professionTable, contactTable, lifestyleTable,
                partnerBasicTable, partnerReligionTable, partnerProfessionTable, partnerResidenceTable, partnerHabitsTable}) {
            if (table != null) table.removeAllViews();
        }
    }

    /**
     * The actions offered for the conversation with this member: the like / skip bar before any
     * contact, otherwise the last interest or message with the answers that fit it.
     */
    public final void showConversationState() {
        ViewProfileModelNew.LASTCONVERSATION conversation = profileModel.LASTCONVERSATION;
        ViewProfileModelNew.LASTCOMMUNICATION last = conversation == null ? null : conversation.LASTCOMMUNICATION;
        String pronoun = Constants.USER_GENDER.equalsIgnoreCase("2") ? "him" : "her";
        if (last == null) {
            callView.setVisibility(View.GONE);
            chatView.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            updateCommunicationButtons();
            return;
        }
        chatView.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        callView.setVisibility(View.VISIBLE);
        commBtnLeft.setVisibility(View.VISIBLE);
        interestLayout.setVisibility(View.VISIBLE);
        boolean received = "MsgRec".equalsIgnoreCase(last.MSGSENTREC);
        String status = last.STATUS == null ? "" : last.STATUS;
        String name = ViewProfileModelNew.fetchValue(autoFillInfo);
        if (status.equals("0") && received) {
            // Pending interest / message from the member: answer it
            messageText.setText(getString("1".equals(last.MSG_TYPE) ? R.string.vp_received_message : R.string.vp_received_interest, name));
            actionButton6.setText("1".equals(last.MSG_TYPE) ? "View & Reply" : "Accept");
            commRightButtonText.setText("Decline");
        } else if (status.equals("0")) {
            // Own interest / message not answered yet
            messageText.setText(CommonUtilities.getInstance().setFromHtml(getString(R.string.sm_yetto_respond).replace("her", pronoun)));
            actionButton6.setText("Send Mail");
            commRightButtonText.setText("Send Reminder");
        } else if (status.equals("1")) {
            messageText.setText(CommonUtilities.getInstance().setFromHtml(getString(Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") ? R.string.rm_accepted_paid : R.string.rm_accepted).replace("her", pronoun)));
            actionButton6.setText(Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") ? "Send Mail" : "Upgrade now");
            interestLayout.setVisibility(View.GONE);
        } else {
            messageText.setText(getString(received ? R.string.vp_you_declined : R.string.vp_member_declined, name));
            actionButton6.setText("View other profiles");
            interestLayout.setVisibility(View.GONE);
        }
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
