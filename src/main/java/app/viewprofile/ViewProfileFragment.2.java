package app.viewprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import converter.ModelConverter;
import json.JsonHelper;
import app.listener.PreferenceItem;
import network.ActionListener;
import app.network.ResponseListener;
import app.util.ParameterMap;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EditprofileModel;
import com.brinora.data.model.HoroscopeModel;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.EditProfileActivity;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, InterestActionDialog.ResultListener, ActionListener, AppBarLayout.OnOffsetChangedListener {
    public static boolean actionInProgress = false;
    public static Handler uiHandler = null;
    public static String defaultText = "";
    public TextView basicDetailTitle;
    public TextView basicAppbarTitle;
    public ViewProfileModelNew profileModel;
    public ViewPager viewPager;
    public int editRequestFor;
    public int pageSize;
    public int scrollOffset;
    public String editProfileTab;
    public Toolbar toolbar;
    public TextView ageText;
    public RelativeLayout contentPhotoLayout;
    public TextView familySectionTitle;
    public View headerView;
    public ImageView toolbarImage;
    public TextView profileNameText;
    public ImageView profileImage;
    public TextView profileIdText;
    public TextView lastLoginText;
    public TextView heightText;
    public Activity hostActivity;
    public ProgressBar photoProgressBar;
    public ArrayList<PreferenceItem> photoAdapterItems;
    public TextView religionText;
    public TextView locationText;
    public TextView educationText;
    public Bundle communicationBundle;
    public TextView occupationText;
    public TextView incomeText;
    public ParameterMap autoFillInfo;
    public View emptyView = null;
    public boolean hasLoaded = false;
    public Context context = null;
    public List<String> contactList = null;
    public List<String> favoriteList = null;
    public ArrayList<String> allSelfImages = null;
    public int listPosition = 0;
    public ArrayList<String> contactList2 = null;
    public ViewProfileFragment activeFragment = null;
    public ProgressBar loadingBar = null;
    public boolean backPressed = false;
    public boolean canShortlist = true;
    public LinearLayout getReligionText = null;
    public TextView heightLabel2 = null;
    public TextView complexionText = null;
    public TextView headlineView = null;
    public TextView astroSignText = null;
    public TextView membershipText = null;
    public TextView interestTextView = null;
    public TextView familyStatusText = null;
    public TextView memberFamilyInfoEdit = null;
    public TextView partnerAgeText = null;
    public TextView infoText = null;
    public TextView commRightButtonText = null;
    public TextView partnerCommunityText = null;
    public TextView partnerEducationText = null;
    public TextView reqAddText = null;
    public TextView messageText = null;
    public TextView partnerIncomeText = null;
    public TextView moreConversationText = null;
    public CustomButton promoPayButton = null;
    public String profileNameKey = "";
    public String memberPhoto = "";
    public FragmentManager fragmentManager = null;
    public ImageView promoUserImage = null;
    public TableLayout detailsTable1 = null, detailsTable3 = null, familyTable = null, contactTable2 = null;
    public View dividerA = null, callView = null, dividerView = null, dividerView5 = null, contactSection = null;
    public LinearLayout basicDetailsLayout = null, religionLayout = null, actionsLayout = null, layoutResidence = null;
    public NestedScrollView scrollView = null;
    public boolean isCollapsedMode = false;
    public Bundle argsBundle = null;
    public ArrayList<String> requestParams = null;
    public String partnerKey = null;
    public String[] sectionKeys = null;
    public String[] sectionTitles = null;
    public String fabAction = "";
    public String socialKey = "";
    public ProgressDialog progressDialog = null;
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
    public ViewProfileFragment callbackHandler = this;
    public ArrayList pendingCalls = new ArrayList<>();

    public static void loadReligiousInfo(ViewProfileFragment fragment) {
        JsonHelper jsonHelper = new JsonHelper();
        // The model section is round-tripped through JSON to turn it into a generic key-value map
        // that addInfoRows can iterate.
        fragment.addInfoRows(jsonHelper.fromJson(jsonHelper.toJson(fragment.profileModel.MEMBERINFO.RELIGIOUSINFO), ModelConverter.class), fragment.detailsTable1, fragment.religionLayout);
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
            fragment.promoPayButton.setOnClickListener(new PromoPayClickListener(fragment, promoType));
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
        JsonHelper jsonHelper = new JsonHelper();
        fragment.addInfoRows(jsonHelper.fromJson(jsonHelper.toJson(fragment.profileModel.MEMBERINFO.RESIDENCE), ModelConverter.class), fragment.detailsTable3, fragment.layoutResidence);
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
            ModelConverter<String, String> preferenceDetails = new ModelConverter<>();
            preferenceDetails.put("BASICDETAILS", "Basic Preference");
            preferenceDetails.put("RELIGIOUSINFO", "Religious Preference");
            preferenceDetails.put("PROFESSIONALINFO", "Professional Preference");
            preferenceDetails.put("RESIDENCE", "Location Preference");
            preferenceDetails.put("HABITS", "Habits Preference");
            // Preference sections are built only for the own profile when strict flags exist;
            // otherwise ageText is hidden.
            if (profileModel.STRICTFLAG != null && Constants.isSelfProfile) {
                photoAdapterItems = new ArrayList<>();
                JsonHelper jsonHelper = new JsonHelper();
                ModelConverter keys = jsonHelper.fromJson(jsonHelper.toJson(profileModel.STRICTFLAG), ModelConverter.class);
                // Sections are visited in the key order of preferenceDetails, and each present
                // section adds one header item followed by its sub-items.
                Iterator keyItr = preferenceDetails.keySet().iterator();
                while (keyItr.hasNext()) {
                    String keyName = (String) keyItr.next();
                    if (keys.get(keyName) != null) {
                        ModelConverter preferenceitemDetails = (ModelConverter) keys.get(keyName);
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
                                if (preferenceitemDetails.get(keyName1) != null && ((ModelConverter) preferenceitemDetails.get(keyName1)).size > 4) {
                                    key1 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((ModelConverter) preferenceitemDetails.get(keyName1)).get("1");
                                    key2 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((ModelConverter) preferenceitemDetails.get(keyName1)).get("2");
                                    key3 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((ModelConverter) preferenceitemDetails.get(keyName1)).get("3");
                                    key4 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((ModelConverter) preferenceitemDetails.get(keyName1)).get("4");
                                    key5 = preferenceitemDetails.get(keyName1) == null ? "" : (String) ((ModelConverter) preferenceitemDetails.get(keyName1)).get("5");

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
            // every instance of this fragment until something clears the flag; neither return path
            // here clears it.
            if (actionInProgress) return;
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
            scrollOffset = ((View) layoutAbout.getParent().getParent()).getTop() + layoutAbout.getTop() - getResources().getDimensionPixelSize(com.banglamatrimony.R.dimen._63sdp);
        } else {
            scrollOffset = ((View) layoutAbout.getParent().getParent()).getTop() + layoutAbout.getTop();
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
                        uiHandler.postDelayed(new ViewPagerNextPage(this), delayMillis);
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
    public final void onLoadExecuted(String message, int requestType, int position) {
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
}
