package app.viewprofile;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.appbar.AppBarLayout;
import json.JsonHelper;
import json.QueryPath;
import listeners.ActionListener;
import app.network.ResponseListener;
import app.util.ParameterMap;
import profile.ModelConverter;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Fragment showing one matrimony profile. It takes Retrofit responses and user actions, and its
 * static accessors expose its views and state to helper classes that work from an instance.
 */
public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.f,
        ViewProfileModelNewfilterDialog.ResultListener, ActionListener, AppBarLayout.d_2 {
    /**
     * Static, so it is shared by every instance of the fragment and outlives any single view.
     */
    public static String defaultText = "";
    public TextView distanceText;
    public ViewProfileModelNew viewProfileModel;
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
    public boolean dataReady = false;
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
    public androidx.fragment.app.i_2 fragmentManager = null;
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
        JsonHelper jsonHelper = new JsonHelper();
        // Each section loader below follows the same pattern: turn one model block into a JSON
        // tree, read it back as a ModelConverter, then add its rows to that section's table and
        // layout. A null block in the model stops the chain before any rows are added.
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERLIFESTYLEINFO), ModelConverter.class),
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
        JsonHelper jsonHelper = new JsonHelper();
        // Partner sections read from MEMBERPARTNERINFO, so viewProfileModel and that block must
        // both be set before this runs.
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERPARTNERINFO.BASICDETAILS), ModelConverter.class),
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
        JsonHelper jsonHelper = new JsonHelper();
        // The member's own sections read from MEMBERINFO, unlike the partner sections.
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERINFO.BASICDETAILS), ModelConverter.class),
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
        instance.dataReady = true;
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
        JsonHelper jsonHelper = new JsonHelper();
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERPARTNERINFO.RELIGIOUSINFO), ModelConverter.class),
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
            instance.scrollView.setOnScrollChangeListener(new ProfileScrollListener(instance));
            instance.scrollView.setOnTouchListener(new ProfileTouchListener(instance));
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
        JsonHelper jsonHelper = new JsonHelper();
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERPARTNERINFO.PROFESSIONALINFO), ModelConverter.class),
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
        JsonHelper jsonHelper = new JsonHelper();
        // Both blocks go into the same table and layout, detail rows first and info rows after, so
        // swapping these two calls changes the row order shown.
        QueryPath professionalDetail = jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERINFO.PROFESSIONALDETAIL);
        QueryPath professionalInfo = jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERINFO.PROFESSIONALINFO);
        // Both trees are built before any rows are added, so a failure while converting either
        // block happens before the table is touched.
        instance.addInfoRows(jsonHelper.fromJson(professionalDetail, ModelConverter.class), instance.professionTable, instance.professionLayout);
        instance.addInfoRows(jsonHelper.fromJson(professionalInfo, ModelConverter.class), instance.professionTable, instance.professionLayout);
    }

    public static void loadResidenceSection(ViewProfileFragment instance) {
        JsonHelper jsonHelper = new JsonHelper();
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERPARTNERINFO.RESIDENCE), ModelConverter.class),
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
        JsonHelper jsonHelper = new JsonHelper();
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERPARTNERINFO.HABITS), ModelConverter.class),
                instance.habitsTable, instance.habitsLayout);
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
                instance.requestParams.add(ViewProfileModelNew.fetchValue(instance.viewProfileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                instance.requestParams.add(instance.viewProfileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
                // Only message types "1" and "2" add a fourth parameter; any other type sends
                // three parameters. A null MSG_TYPE throws here and is caught below.
                if (instance.viewProfileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("2")) {
                    instance.requestParams.add("2");
                } else if (instance.viewProfileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {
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
        JsonHelper jsonHelper = new JsonHelper();
        // Contact rows come from MEMBERINFO.CONTACTDETAILS and do not use the contactDetails
        // field.
        instance.addInfoRows(jsonHelper.fromJson(jsonHelper.toJsonTree(instance.viewProfileModel.MEMBERINFO.CONTACTDETAILS), ModelConverter.class),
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
}
