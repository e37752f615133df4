/*
 * Works out which binding class to build for an inflated layout, and answers the reverse lookups
 * that go with it. getDataBinder turns the caller's layout id into a local index from 1 to 96
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the binding paired with that layout. getLayoutId goes
 * the other way, from such a tag back to the layout id, using InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids through InnerBrLookup. All three tables are
 * filled in static initializers, so one layout must carry the same index and name in the table,
 * the switch and the tag map.
 */
package com.brinora;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;

import app.databinding.ActivateDeactivateBinding;
import app.databinding.ActivityQuanoLiaBinding;
import app.databinding.AddressBinding;
import app.databinding.AdBannerBindingImpl;
import app.databinding.AlertSettingsBinding;
import app.databinding.AppBarBinding3;
import app.databinding.AssistSlideBindingImpl;
import app.databinding.AutoFitTextureViewBindingImpl;
import app.databinding.BranchListBindingImpl;
import app.databinding.CallPrefBinding;
import app.databinding.CardBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ChatAcceptBinding;
import app.databinding.ChatBinding;
import app.databinding.ChatDateBinding;
import app.databinding.ChatDeclineBinding;
import app.databinding.ChatInterestButtonsBinding;
import app.databinding.ChatMessageBinding;
import app.databinding.ChildInfoBindingImpl;
import app.databinding.CommunicationItemBinding;
import app.databinding.ConnectionTimeoutBinding;
import app.databinding.ConnectionTimeoutBinding2;
import app.databinding.ConnectionTimeoutBindingImpl;
import app.databinding.ConnectionTimeoutRecyclerBinding;
import app.databinding.DailyMatchBinding;
import app.databinding.DashboardBinding2;
import app.databinding.DividerBinding;
import app.databinding.DiscoverItemBinding;
import app.databinding.DoorStepPaymentBindingImpl;
import app.databinding.EditEmailBinding;
import app.databinding.FeedbackBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.GalleryBinding;
import app.databinding.GalleryBindingImpl;
import app.databinding.HomeWithTabsBinding;
import app.databinding.HoroscopeBinding;
import app.databinding.HotlineMembershipBinding;
import app.databinding.ImageBinding;
import app.databinding.InterPaymentBinding;
import app.databinding.InterestPaymentBinding;
import app.databinding.InterestSentBindingImpl;
import app.databinding.ListBinding;
import app.databinding.ListRefreshBindingImpl;
import app.databinding.LoadingBindingImpl;
import app.databinding.LoginBinding2;
import app.databinding.LoginOtpBinding;
import app.databinding.MatchesCountBindingImpl;
import app.databinding.MembershipInfoBinding;
import app.databinding.MembershipInfoBinding2;
import app.databinding.MembershipPlanBinding;
import app.databinding.NavMenuBinding;
import app.databinding.NewRegBinding;
import app.databinding.NotificationMailBindingImpl;
import app.databinding.NotificationSettingsBinding;
import app.databinding.NotificationSettingsBinding2;
import app.databinding.OnboardingBinding;
import app.databinding.OnBoardingBindingImpl;
import app.databinding.OtpPasswordBinding;
import app.databinding.PaymentBinding;
import app.databinding.PcsItemBinding;
import app.databinding.PhoneCallBinding;
import app.databinding.PhoneCallBinding2;
import app.databinding.PhotoBinding;
import app.databinding.PhotoGalleryBinding;
import app.databinding.PhotoGalleryBinding2;
import app.databinding.PhotoProtectBinding;
import app.databinding.PhotoUploadBindingImpl;
import app.databinding.PrivacySettingsBinding2;
import app.databinding.PrivacySettingsBinding3;
import app.databinding.QuickItemBinding;
import app.databinding.RatingFeedbackBinding;
import app.databinding.RateUsFeedbackBinding;
import app.databinding.ReasonSourceBinding;
import app.databinding.RecyclerHeaderBinding;
import app.databinding.ReportAbuseBindingImpl;
import app.databinding.ReportAbuseBinding2;
import app.databinding.RetryAppBarBinding;
import app.databinding.SettingsBinding3;
import app.databinding.SettingsBinding5;
import app.databinding.SimpleFrameLayoutBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SingleTextViewBinding;
import app.databinding.SmsComposeBinding;
import app.databinding.SmsItemBinding;
import app.databinding.SuccessStoryCardBindingImpl;
import app.databinding.SurfaceViewBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.TrustBadgeActivityBinding;
import app.databinding.TrustCardBinding;
import app.databinding.UpgradePaymentBinding2;
import app.databinding.ViewPagerBinding;
import app.databinding.WcsmFilterBinding;
import app.databinding.WcsmStatusBinding;
import app.databinding.WeddingBinding;
import app.databinding.ProfileDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps a fixed set of 96 layouts to their binding classes. It adds no instance state, so every
 * call works only from its arguments and the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local layout indices used below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

   static {
        // Local indices run from 1 to 96 with no gaps or repeats, in the same order as the LAYOUT_
        // constants. Index 0 is never stored, because SparseIntArray.get returns 0 for a missing
        // key and getDataBinder treats 0 as an unknown layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activate_account_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intermediatepopup, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_via_otp, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mvvm_chat_screen, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_our_branches, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_listing, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_settings, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_res, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sendsms, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_payment, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whocan_see_me, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assisted_item, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assisted_service, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_gallery, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_v19, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_v21, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_layout, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_interest, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_interest_accept, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_interest_decline, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_item_message, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_prev_date, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communication_selection_settings, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communication_settings, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.communication_settings_list_item, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_timeout_new, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_adapter_loading, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_list_item, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_succ_story, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_dialog, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dummuy_layout, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_success, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgotpassword, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branch_locator, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branch_map, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_brands, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_mode_fragment_new, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services_knowmore, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horoscope_generationnew, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assited, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_day_zero, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_discover, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_hotline, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pcs, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quick_data, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_renewal_push, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wedding_service, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loadmore_new, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_login, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_layout, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_login, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_login_list_item, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_activity_intermediate, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_activity_nophoto, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_activity_settings, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_call_preference, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_daily_matches, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_door_step, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_edit_email, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_edit_profile, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_help_settings, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_membership_info, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_membership_renew, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_notification_settings, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_photo_gallery, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_sms_list, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_sms_list_item, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_premium_row, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_makecall_popup, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_view_popup, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phonecall_report_abuse, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_item_layout, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_header_view, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_listing_item, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_settings_item, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_gallery, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_tour_main, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_app_experience, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_alert, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_new, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_abuse, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_password, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trust_badge_activity, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trust_child_badge, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trust_gesture, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trust_imgpreview_activity, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wcsm_child_item, 95);
        // 96 is the highest index. Entries above 50 are reached only through the guarded second
        // switch in getDataBinder, so the split point matters when adding a layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wcsm_header_item, 96);
    }
    /**
     * Returns a fresh list on each call. Callers get exactly one extra mapper, and no mappers from
     * other modules are listed here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single element added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The name is fully qualified because that library class has the same simple name,
        // DataBinderMapperImpl, as this class; an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. It returns null for a layout id not in the table,
     * throws RuntimeException for a known layout whose root has no tag, and throws
     * IllegalArgumentException when the tag is present but is not the one expected for that
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.login gives 56 and R.layout.feedback gives 36, while any id missing
        // from the table gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown ids skip every check below, so an untagged view from a layout outside this table
        // still yields null rather than an exception.
        if(localizedLayoutId > 0) {
            // A null view throws NullPointerException here, but only for a known layout, since
            // unknown ids never reach this line.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch covers indices 1 to 50. Each of its cases either returns or throws, so
            // control only moves past it for indices 51 to 96.
            switch(localizedLayoutId) {
                // Index 1, activate_account_layout, builds ActivateDeactivateBinding. A non-null
                // tag other than "layout/activate_account_layout_0" falls to the throw below
                // instead of returning null.
                case  LAYOUT_ACTIVATEACCOUNTLAYOUT: {
                    if ("layout/activate_account_layout_0".equals(tag)) {
                        return new ActivateDeactivateBinding(bindingComponent, view);
                    }
                    // The message appends the tag's string form, for example "Received:
                    // layout/login_0" when a view from another layout is passed with this layout's
                    // id.
                    throw new IllegalArgumentException("The tag for activate_account_layout is invalid. Received: " + tag);
                }
                // Index 2, activity_intermediatepopup, builds InterPaymentBinding. This is a
                // separate class from InterestPaymentBinding, which index 61 uses.
                case  LAYOUT_ACTIVITYINTERMEDIATEPOPUP: {
                    if ("layout/activity_intermediatepopup_0".equals(tag)) {
                        return new InterPaymentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intermediatepopup is invalid. Received: " + tag);
                }
                // Index 3, activity_log_via_otp, builds LoginOtpBinding. equals is called on the
                // literal, so a tag of any type is compared without a cast, and a non-String tag
                // simply fails.
                case  LAYOUT_ACTIVITYLOGVIAOTP: {
                    if ("layout/activity_log_via_otp_0".equals(tag)) {
                        return new LoginOtpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_log_via_otp is invalid. Received: " + tag);
                }
                // Index 4, activity_mvvm_chat_screen, builds ChatBinding. The chat layouts at
                // indices 21 to 25 each use their own binding class.
                case  LAYOUT_ACTIVITYMVVMCHATSCREEN: {
                    if ("layout/activity_mvvm_chat_screen_0".equals(tag)) {
                        return new ChatBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mvvm_chat_screen is invalid. Received: " + tag);
                }
                // Index 5, activity_on_boarding, builds OnBoardingBindingImpl. That class differs
                // from OnboardingBinding, which quick_tour_main uses at index 85.
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_on_boarding_0".equals(tag)) {
                        return new OnBoardingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
                }
                // Index 6, activity_our_branches, builds AppBarBinding3. The branch layouts at 40
                // and 41 have their own cases.
                case  LAYOUT_ACTIVITYOURBRANCHES: {
                    if ("layout/activity_our_branches_0".equals(tag)) {
                        return new AppBarBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_our_branches is invalid. Received: " + tag);
                }
                // Index 7, activity_privacy_listing, builds ToolbarRecyclerBinding.
                // privacy_listing_item at index 82 uses CommunicationItemBinding.
                case  LAYOUT_ACTIVITYPRIVACYLISTING: {
                    if ("layout/activity_privacy_listing_0".equals(tag)) {
                        return new ToolbarRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_listing is invalid. Received: " + tag);
                }
                // Index 8, activity_privacy_settings, builds PrivacySettingsBinding3.
                // privacy_settings_item at 83 uses PrivacySettingsBinding2.
                case  LAYOUT_ACTIVITYPRIVACYSETTINGS: {
                    if ("layout/activity_privacy_settings_0".equals(tag)) {
                        return new PrivacySettingsBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_settings is invalid. Received: " + tag);
                }
                // Index 9 traced: R.layout.activity_quick_res looks up to 9 and lands here. The
                // tag "layout/activity_quick_res_0" returns a RetryAppBarBinding, and any other
                // non-null tag throws.
                case  LAYOUT_ACTIVITYQUICKRES: {
                    if ("layout/activity_quick_res_0".equals(tag)) {
                        return new RetryAppBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_quick_res is invalid. Received: " + tag);
                }
                // Index 10, activity_sendsms, builds SmsComposeBinding. The SMS list layouts at 74
                // and 75 are handled in the second switch.
                case  LAYOUT_ACTIVITYSENDSMS: {
                    if ("layout/activity_sendsms_0".equals(tag)) {
                        return new SmsComposeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sendsms is invalid. Received: " + tag);
                }
                // Index 11, activity_service, builds HomeWithTabsBinding. The pairing is fixed
                // only by this case, not derived from the layout's name.
                case  LAYOUT_ACTIVITYSERVICE: {
                    if ("layout/activity_service_0".equals(tag)) {
                        return new HomeWithTabsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
                }
                // Index 12, activity_upgrade_payment, builds UpgradePaymentBinding2.
                case  LAYOUT_ACTIVITYUPGRADEPAYMENT: {
                    if ("layout/activity_upgrade_payment_0".equals(tag)) {
                        return new UpgradePaymentBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upgrade_payment is invalid. Received: " + tag);
                }
                // Index 13, activity_whocan_see_me, builds ActivityQuanoLiaBinding. The wcsm_ item
                // layouts at 95 and 96 are separate cases.
                case  LAYOUT_ACTIVITYWHOCANSEEME: {
                    if ("layout/activity_whocan_see_me_0".equals(tag)) {
                        return new ActivityQuanoLiaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_whocan_see_me is invalid. Received: " + tag);
                }
                // Index 14, assisted_item, builds AssistSlideBindingImpl.
                case  LAYOUT_ASSISTEDITEM: {
                    if ("layout/assisted_item_0".equals(tag)) {
                        return new AssistSlideBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assisted_item is invalid. Received: " + tag);
                }
                // Index 15, assisted_service, builds ViewPagerBinding.
                case  LAYOUT_ASSISTEDSERVICE: {
                    if ("layout/assisted_service_0".equals(tag)) {
                        return new ViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assisted_service is invalid. Received: " + tag);
                }
                // Index 16, bottom_sheet_gallery, builds GalleryBinding. Index 17 builds
                // GalleryBindingImpl, a distinct class, so the two cases are not interchangeable.
                case  LAYOUT_BOTTOMSHEETGALLERY: {
                    if ("layout/bottom_sheet_gallery_0".equals(tag)) {
                        return new GalleryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_gallery is invalid. Received: " + tag);
                }
                // Index 17, camera_activity, builds GalleryBindingImpl.
                case  LAYOUT_CAMERAACTIVITY: {
                    if ("layout/camera_activity_0".equals(tag)) {
                        return new GalleryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for camera_activity is invalid. Received: " + tag);
                }
                // Index 18, camera_view_v19, builds SurfaceViewBinding. The mapper chooses only by
                // layout id, so which camera view is used depends on the layout the caller
                // inflated.
                case  LAYOUT_CAMERAVIEWV19: {
                    if ("layout/camera_view_v19_0".equals(tag)) {
                        return new SurfaceViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for camera_view_v19 is invalid. Received: " + tag);
                }
                // Index 19, camera_view_v21, builds AutoFitTextureViewBindingImpl.
                case  LAYOUT_CAMERAVIEWV21: {
                    if ("layout/camera_view_v21_0".equals(tag)) {
                        return new AutoFitTextureViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for camera_view_v21 is invalid. Received: " + tag);
                }
                // Index 20, change_password_layout, builds ChangePasswordBinding. set_password at
                // index 90 uses ChangePasswordBinding2.
                case  LAYOUT_CHANGEPASSWORDLAYOUT: {
                    if ("layout/change_password_layout_0".equals(tag)) {
                        return new ChangePasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for change_password_layout is invalid. Received: " + tag);
                }
                // Index 21, chat_interest, builds ChatInterestButtonsBinding.
                case  LAYOUT_CHATINTEREST: {
                    if ("layout/chat_interest_0".equals(tag)) {
                        return new ChatInterestButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_interest is invalid. Received: " + tag);
                }
                // Index 22, chat_interest_accept, builds ChatAcceptBinding.
                case  LAYOUT_CHATINTERESTACCEPT: {
                    if ("layout/chat_interest_accept_0".equals(tag)) {
                        return new ChatAcceptBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_interest_accept is invalid. Received: " + tag);
                }
                // Index 23, chat_interest_decline, builds ChatDeclineBinding.
                case  LAYOUT_CHATINTERESTDECLINE: {
                    if ("layout/chat_interest_decline_0".equals(tag)) {
                        return new ChatDeclineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_interest_decline is invalid. Received: " + tag);
                }
                // Index 24, chat_list_item_message, builds ChatMessageBinding.
                case  LAYOUT_CHATLISTITEMMESSAGE: {
                    if ("layout/chat_list_item_message_0".equals(tag)) {
                        return new ChatMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_list_item_message is invalid. Received: " + tag);
                }
                // Index 25, chat_prev_date, builds ChatDateBinding.
                case  LAYOUT_CHATPREVDATE: {
                    if ("layout/chat_prev_date_0".equals(tag)) {
                        return new ChatDateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_prev_date is invalid. Received: " + tag);
                }
                // Index 26, communication_selection_settings, builds NotificationSettingsBinding2.
                // mvvm_notification_settings at 72 uses NotificationSettingsBinding.
                case  LAYOUT_COMMUNICATIONSELECTIONSETTINGS: {
                    if ("layout/communication_selection_settings_0".equals(tag)) {
                        return new NotificationSettingsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for communication_selection_settings is invalid. Received: " + tag);
                }
                // Index 27, communication_settings, builds NotificationMailBindingImpl.
                case  LAYOUT_COMMUNICATIONSETTINGS: {
                    if ("layout/communication_settings_0".equals(tag)) {
                        return new NotificationMailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for communication_settings is invalid. Received: " + tag);
                }
                // Index 28, communication_settings_list_item, builds AlertSettingsBinding.
                case  LAYOUT_COMMUNICATIONSETTINGSLISTITEM: {
                    if ("layout/communication_settings_list_item_0".equals(tag)) {
                        return new AlertSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for communication_settings_list_item is invalid. Received: " + tag);
                }
                // Index 29, connection_timeout_new, builds ConnectionTimeoutBindingImpl. It is one
                // of four ConnectionTimeout classes used here, at indices 29, 37, 57 and 74, each
                // tied to its own layout.
                case  LAYOUT_CONNECTIONTIMEOUTNEW: {
                    if ("layout/connection_timeout_new_0".equals(tag)) {
                        return new ConnectionTimeoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for connection_timeout_new is invalid. Received: " + tag);
                }
                // Index 30, dash_adapter_loading, builds AdBannerBindingImpl. loadmore_new at
                // index 55 uses LoadingBindingImpl.
                case  LAYOUT_DASHADAPTERLOADING: {
                    if ("layout/dash_adapter_loading_0".equals(tag)) {
                        return new AdBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dash_adapter_loading is invalid. Received: " + tag);
                }
                // Index 31, dashboard_list_item, builds DashboardBinding2.
                case  LAYOUT_DASHBOARDLISTITEM: {
                    if ("layout/dashboard_list_item_0".equals(tag)) {
                        return new DashboardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dashboard_list_item is invalid. Received: " + tag);
                }
                // Index 32, dashboard_succ_story, builds SuccessStoryCardBindingImpl.
                case  LAYOUT_DASHBOARDSUCCSTORY: {
                    if ("layout/dashboard_succ_story_0".equals(tag)) {
                        return new SuccessStoryCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dashboard_succ_story is invalid. Received: " + tag);
                }
                // Index 33, delete_account, builds ReasonSourceBinding.
                case  LAYOUT_DELETEACCOUNT: {
                    if ("layout/delete_account_0".equals(tag)) {
                        return new ReasonSourceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for delete_account is invalid. Received: " + tag);
                }
                // Index 34, delete_account_dialog, builds OtpPasswordBinding.
                case  LAYOUT_DELETEACCOUNTDIALOG: {
                    if ("layout/delete_account_dialog_0".equals(tag)) {
                        return new OtpPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for delete_account_dialog is invalid. Received: " + tag);
                }
                // Index 35, dummuy_layout, builds SimpleFrameLayoutBinding. The tag literal keeps
                // the name as spelled and must match the InnerLayoutIdLookup key character for
                // character.
                case  LAYOUT_DUMMUYLAYOUT: {
                    if ("layout/dummuy_layout_0".equals(tag)) {
                        return new SimpleFrameLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dummuy_layout is invalid. Received: " + tag);
                }
                // Index 36, feedback, builds FeedbackBinding.
                case  LAYOUT_FEEDBACK: {
                    if ("layout/feedback_0".equals(tag)) {
                        return new FeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback is invalid. Received: " + tag);
                }
                // Index 37, feedback_activity, builds ConnectionTimeoutBinding2.
                case  LAYOUT_FEEDBACKACTIVITY: {
                    if ("layout/feedback_activity_0".equals(tag)) {
                        return new ConnectionTimeoutBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
                }
                // Index 38, feedback_success, builds SingleTextViewBinding. privacy_header_view at
                // index 81 uses SingleTextBindingImpl instead.
                case  LAYOUT_FEEDBACKSUCCESS: {
                    if ("layout/feedback_success_0".equals(tag)) {
                        return new SingleTextViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_success is invalid. Received: " + tag);
                }
                // Index 39, forgotpassword, builds ForgotPasswordBinding.
                case  LAYOUT_FORGOTPASSWORD: {
                    if ("layout/forgotpassword_0".equals(tag)) {
                        return new ForgotPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for forgotpassword is invalid. Received: " + tag);
                }
                // Index 40, fragment_branch_locator, builds BranchListBindingImpl.
                case  LAYOUT_FRAGMENTBRANCHLOCATOR: {
                    if ("layout/fragment_branch_locator_0".equals(tag)) {
                        return new BranchListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_branch_locator is invalid. Received: " + tag);
                }
                // Index 41, fragment_branch_map, builds AddressBinding.
                case  LAYOUT_FRAGMENTBRANCHMAP: {
                    if ("layout/fragment_branch_map_0".equals(tag)) {
                        return new AddressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_branch_map is invalid. Received: " + tag);
                }
                // Index 42, fragment_common_brands, builds InterestSentBindingImpl.
                case  LAYOUT_FRAGMENTCOMMONBRANDS: {
                    if ("layout/fragment_common_brands_0".equals(tag)) {
                        return new InterestSentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_common_brands is invalid. Received: " + tag);
                }
                // Index 43, fragment_dashboard, builds ListRefreshBindingImpl. recycler_view_new
                // at index 88 uses ListBinding.
                case  LAYOUT_FRAGMENTDASHBOARD: {
                    if ("layout/fragment_dashboard_0".equals(tag)) {
                        return new ListRefreshBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                }
                // Index 44, fragment_payment_mode_fragment_new, builds PaymentBinding.
                case  LAYOUT_FRAGMENTPAYMENTMODEFRAGMENTNEW: {
                    if ("layout/fragment_payment_mode_fragment_new_0".equals(tag)) {
                        return new PaymentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_mode_fragment_new is invalid. Received: " + tag);
                }
                // Index 45, fragment_services_knowmore, builds ChildInfoBindingImpl.
                case  LAYOUT_FRAGMENTSERVICESKNOWMORE: {
                    if ("layout/fragment_services_knowmore_0".equals(tag)) {
                        return new ChildInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_services_knowmore is invalid. Received: " + tag);
                }
                // Index 46, horoscope_generationnew, builds HoroscopeBinding.
                case  LAYOUT_HOROSCOPEGENERATIONNEW: {
                    if ("layout/horoscope_generationnew_0".equals(tag)) {
                        return new HoroscopeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for horoscope_generationnew is invalid. Received: " + tag);
                }
                // Index 47, list_item_assited, builds ImageBinding.
                case  LAYOUT_LISTITEMASSITED: {
                    if ("layout/list_item_assited_0".equals(tag)) {
                        return new ImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_assited is invalid. Received: " + tag);
                }
                // Index 48, list_item_day_zero, builds NewRegBinding.
                case  LAYOUT_LISTITEMDAYZERO: {
                    if ("layout/list_item_day_zero_0".equals(tag)) {
                        return new NewRegBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_day_zero is invalid. Received: " + tag);
                }
                // Index 49, list_item_discover, builds DiscoverItemBinding.
                case  LAYOUT_LISTITEMDISCOVER: {
                    if ("layout/list_item_discover_0".equals(tag)) {
                        return new DiscoverItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_discover is invalid. Received: " + tag);
                }
                // Index 50, list_item_hotline, builds HotlineMembershipBinding. This is the last
                // case here: a case for any index of 50 or below must go in this switch, because
                // the guard below rejects it.
                case  LAYOUT_LISTITEMHOTLINE: {
                    if ("layout/list_item_hotline_0".equals(tag)) {
                        return new HotlineMembershipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_hotline is invalid. Received: " + tag);
                }
            }
            // Only 51 to 96 can arrive here, since lower indices already returned or threw. If a
            // table entry has no matching case in either switch, execution falls through to the
            // null return.
            if(localizedLayoutId > 50) {
                switch(localizedLayoutId) {
                    // Index 51, list_item_pcs, builds PcsItemBinding. It is the first index past
                    // the guard, so R.layout.list_item_pcs misses every case above and is matched
                    // here.
                    case  LAYOUT_LISTITEMPCS: {
                        if ("layout/list_item_pcs_0".equals(tag)) {
                            return new PcsItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for list_item_pcs is invalid. Received: " + tag);
                    }
                    // Index 52, list_item_quick_data, builds QuickItemBinding.
                    case  LAYOUT_LISTITEMQUICKDATA: {
                        if ("layout/list_item_quick_data_0".equals(tag)) {
                            return new QuickItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for list_item_quick_data is invalid. Received: " + tag);
                    }
                    // Index 53, list_item_renewal_push, builds MatchesCountBindingImpl.
                    case  LAYOUT_LISTITEMRENEWALPUSH: {
                        if ("layout/list_item_renewal_push_0".equals(tag)) {
                            return new MatchesCountBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for list_item_renewal_push is invalid. Received: " + tag);
                    }
                    // Index 54, list_item_wedding_service, builds WeddingBinding.
                    case  LAYOUT_LISTITEMWEDDINGSERVICE: {
                        if ("layout/list_item_wedding_service_0".equals(tag)) {
                            return new WeddingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for list_item_wedding_service is invalid. Received: " + tag);
                    }
                    // Index 55, loadmore_new, builds LoadingBindingImpl.
                    case  LAYOUT_LOADMORENEW: {
                        if ("layout/loadmore_new_0".equals(tag)) {
                            return new LoadingBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for loadmore_new is invalid. Received: " + tag);
                    }
                    // Index 56 traced: R.layout.login gives 56, nothing in the first switch
                    // matches, and 56 > 50 leads here. The tag "layout/login_0" returns a
                    // LoginBinding2, while "layout/main_login_0" would throw.
                    case  LAYOUT_LOGIN: {
                        if ("layout/login_0".equals(tag)) {
                            return new LoginBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
                    }
                    // Index 57, main_login, builds ConnectionTimeoutBinding, not the login binding
                    // of index 56.
                    case  LAYOUT_MAINLOGIN: {
                        if ("layout/main_login_0".equals(tag)) {
                            return new ConnectionTimeoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for main_login is invalid. Received: " + tag);
                    }
                    // Index 58, menu_layout, builds NavMenuBinding.
                    case  LAYOUT_MENULAYOUT: {
                        if ("layout/menu_layout_0".equals(tag)) {
                            return new NavMenuBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
                    }
                    // Index 59, multi_login, builds RecyclerHeaderBinding.
                    case  LAYOUT_MULTILOGIN: {
                        if ("layout/multi_login_0".equals(tag)) {
                            return new RecyclerHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for multi_login is invalid. Received: " + tag);
                    }
                    // Index 60, multi_login_list_item, builds DividerBinding.
                    case  LAYOUT_MULTILOGINLISTITEM: {
                        if ("layout/multi_login_list_item_0".equals(tag)) {
                            return new DividerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for multi_login_list_item is invalid. Received: " + tag);
                    }
                    // Index 61, mvvm_activity_intermediate, builds InterestPaymentBinding.
                    case  LAYOUT_MVVMACTIVITYINTERMEDIATE: {
                        if ("layout/mvvm_activity_intermediate_0".equals(tag)) {
                            return new InterestPaymentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_activity_intermediate is invalid. Received: " + tag);
                    }
                    // Index 62, mvvm_activity_nophoto, builds PhotoProtectBinding.
                    case  LAYOUT_MVVMACTIVITYNOPHOTO: {
                        if ("layout/mvvm_activity_nophoto_0".equals(tag)) {
                            return new PhotoProtectBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_activity_nophoto is invalid. Received: " + tag);
                    }
                    // Index 63, mvvm_activity_settings, builds SettingsBinding5.
                    // mvvm_help_settings at index 69 uses SettingsBinding3.
                    case  LAYOUT_MVVMACTIVITYSETTINGS: {
                        if ("layout/mvvm_activity_settings_0".equals(tag)) {
                            return new SettingsBinding5(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_activity_settings is invalid. Received: " + tag);
                    }
                    // Index 64, mvvm_call_preference, builds CallPrefBinding.
                    case  LAYOUT_MVVMCALLPREFERENCE: {
                        if ("layout/mvvm_call_preference_0".equals(tag)) {
                            return new CallPrefBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_call_preference is invalid. Received: " + tag);
                    }
                    // Index 65, mvvm_daily_matches, builds DailyMatchBinding.
                    case  LAYOUT_MVVMDAILYMATCHES: {
                        if ("layout/mvvm_daily_matches_0".equals(tag)) {
                            return new DailyMatchBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_daily_matches is invalid. Received: " + tag);
                    }
                    // Index 66, mvvm_door_step, builds DoorStepPaymentBindingImpl.
                    case  LAYOUT_MVVMDOORSTEP: {
                        if ("layout/mvvm_door_step_0".equals(tag)) {
                            return new DoorStepPaymentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_door_step is invalid. Received: " + tag);
                    }
                    // Index 67, mvvm_edit_email, builds EditEmailBinding.
                    case  LAYOUT_MVVMEDITEMAIL: {
                        if ("layout/mvvm_edit_email_0".equals(tag)) {
                            return new EditEmailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_edit_email is invalid. Received: " + tag);
                    }
                    // Index 68, mvvm_edit_profile, builds ProfileDetailBindingImpl.
                    case  LAYOUT_MVVMEDITPROFILE: {
                        if ("layout/mvvm_edit_profile_0".equals(tag)) {
                            return new ProfileDetailBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_edit_profile is invalid. Received: " + tag);
                    }
                    // Index 69, mvvm_help_settings, builds SettingsBinding3.
                    case  LAYOUT_MVVMHELPSETTINGS: {
                        if ("layout/mvvm_help_settings_0".equals(tag)) {
                            return new SettingsBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_help_settings is invalid. Received: " + tag);
                    }
                    // Index 70, mvvm_membership_info, builds MembershipInfoBinding. Index 71
                    // builds the separate MembershipInfoBinding2.
                    case  LAYOUT_MVVMMEMBERSHIPINFO: {
                        if ("layout/mvvm_membership_info_0".equals(tag)) {
                            return new MembershipInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_membership_info is invalid. Received: " + tag);
                    }
                    // Index 71, mvvm_membership_renew, builds MembershipInfoBinding2.
                    case  LAYOUT_MVVMMEMBERSHIPRENEW: {
                        if ("layout/mvvm_membership_renew_0".equals(tag)) {
                            return new MembershipInfoBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_membership_renew is invalid. Received: " + tag);
                    }
                    // Index 72, mvvm_notification_settings, builds NotificationSettingsBinding.
                    case  LAYOUT_MVVMNOTIFICATIONSETTINGS: {
                        if ("layout/mvvm_notification_settings_0".equals(tag)) {
                            return new NotificationSettingsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_notification_settings is invalid. Received: " + tag);
                    }
                    // Index 73, mvvm_photo_gallery, builds PhotoGalleryBinding2. profile_gallery
                    // at index 84 uses PhotoGalleryBinding.
                    case  LAYOUT_MVVMPHOTOGALLERY: {
                        if ("layout/mvvm_photo_gallery_0".equals(tag)) {
                            return new PhotoGalleryBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_photo_gallery is invalid. Received: " + tag);
                    }
                    // Index 74, mvvm_sms_list, builds ConnectionTimeoutRecyclerBinding. Its list
                    // item, index 75, follows.
                    case  LAYOUT_MVVMSMSLIST: {
                        if ("layout/mvvm_sms_list_0".equals(tag)) {
                            return new ConnectionTimeoutRecyclerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_sms_list is invalid. Received: " + tag);
                    }
                    // Index 75, mvvm_sms_list_item, builds SmsItemBinding.
                    case  LAYOUT_MVVMSMSLISTITEM: {
                        if ("layout/mvvm_sms_list_item_0".equals(tag)) {
                            return new SmsItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for mvvm_sms_list_item is invalid. Received: " + tag);
                    }
                    // Index 76, payment_premium_row, builds MembershipPlanBinding.
                    case  LAYOUT_PAYMENTPREMIUMROW: {
                        if ("layout/payment_premium_row_0".equals(tag)) {
                            return new MembershipPlanBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for payment_premium_row is invalid. Received: " + tag);
                    }
                    // Index 77, phone_makecall_popup, builds PhoneCallBinding. phone_view_popup at
                    // index 78 uses PhoneCallBinding2.
                    case  LAYOUT_PHONEMAKECALLPOPUP: {
                        if ("layout/phone_makecall_popup_0".equals(tag)) {
                            return new PhoneCallBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for phone_makecall_popup is invalid. Received: " + tag);
                    }
                    // Index 78, phone_view_popup, builds PhoneCallBinding2.
                    case  LAYOUT_PHONEVIEWPOPUP: {
                        if ("layout/phone_view_popup_0".equals(tag)) {
                            return new PhoneCallBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for phone_view_popup is invalid. Received: " + tag);
                    }
                    // Index 79, phonecall_report_abuse, builds ReportAbuseBindingImpl.
                    // report_abuse at index 89 uses ReportAbuseBinding2.
                    case  LAYOUT_PHONECALLREPORTABUSE: {
                        if ("layout/phonecall_report_abuse_0".equals(tag)) {
                            return new ReportAbuseBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for phonecall_report_abuse is invalid. Received: " + tag);
                    }
                    // Index 80, photo_item_layout, builds PhotoBinding.
                    case  LAYOUT_PHOTOITEMLAYOUT: {
                        if ("layout/photo_item_layout_0".equals(tag)) {
                            return new PhotoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for photo_item_layout is invalid. Received: " + tag);
                    }
                    // Index 81, privacy_header_view, builds SingleTextBindingImpl.
                    case  LAYOUT_PRIVACYHEADERVIEW: {
                        if ("layout/privacy_header_view_0".equals(tag)) {
                            return new SingleTextBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for privacy_header_view is invalid. Received: " + tag);
                    }
                    // Index 82, privacy_listing_item, builds CommunicationItemBinding.
                    case  LAYOUT_PRIVACYLISTINGITEM: {
                        if ("layout/privacy_listing_item_0".equals(tag)) {
                            return new CommunicationItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for privacy_listing_item is invalid. Received: " + tag);
                    }
                    // Index 83, privacy_settings_item, builds PrivacySettingsBinding2.
                    case  LAYOUT_PRIVACYSETTINGSITEM: {
                        if ("layout/privacy_settings_item_0".equals(tag)) {
                            return new PrivacySettingsBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for privacy_settings_item is invalid. Received: " + tag);
                    }
                    // Index 84, profile_gallery, builds PhotoGalleryBinding.
                    case  LAYOUT_PROFILEGALLERY: {
                        if ("layout/profile_gallery_0".equals(tag)) {
                            return new PhotoGalleryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for profile_gallery is invalid. Received: " + tag);
                    }
                    // Index 85, quick_tour_main, builds OnboardingBinding.
                    case  LAYOUT_QUICKTOURMAIN: {
                        if ("layout/quick_tour_main_0".equals(tag)) {
                            return new OnboardingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for quick_tour_main is invalid. Received: " + tag);
                    }
                    // Index 86, rate_app_experience, builds RateUsFeedbackBinding. rating_alert at
                    // index 87 uses RatingFeedbackBinding.
                    case  LAYOUT_RATEAPPEXPERIENCE: {
                        if ("layout/rate_app_experience_0".equals(tag)) {
                            return new RateUsFeedbackBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rate_app_experience is invalid. Received: " + tag);
                    }
                    // Index 87, rating_alert, builds RatingFeedbackBinding.
                    case  LAYOUT_RATINGALERT: {
                        if ("layout/rating_alert_0".equals(tag)) {
                            return new RatingFeedbackBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for rating_alert is invalid. Received: " + tag);
                    }
                    // Index 88, recycler_view_new, builds ListBinding.
                    case  LAYOUT_RECYCLERVIEWNEW: {
                        if ("layout/recycler_view_new_0".equals(tag)) {
                            return new ListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for recycler_view_new is invalid. Received: " + tag);
                    }
                    // Index 89, report_abuse, builds ReportAbuseBinding2.
                    case  LAYOUT_REPORTABUSE: {
                        if ("layout/report_abuse_0".equals(tag)) {
                            return new ReportAbuseBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for report_abuse is invalid. Received: " + tag);
                    }
                    // Index 90, set_password, builds ChangePasswordBinding2.
                    case  LAYOUT_SETPASSWORD: {
                        if ("layout/set_password_0".equals(tag)) {
                            return new ChangePasswordBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for set_password is invalid. Received: " + tag);
                    }
                    // Index 91, trust_badge_activity, builds TrustBadgeActivityBinding.
                    case  LAYOUT_TRUSTBADGEACTIVITY: {
                        if ("layout/trust_badge_activity_0".equals(tag)) {
                            return new TrustBadgeActivityBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for trust_badge_activity is invalid. Received: " + tag);
                    }
                    // Index 92, trust_child_badge, builds TrustCardBinding.
                    case  LAYOUT_TRUSTCHILDBADGE: {
                        if ("layout/trust_child_badge_0".equals(tag)) {
                            return new TrustCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for trust_child_badge is invalid. Received: " + tag);
                    }
                    // Index 93, trust_gesture, builds CardBinding.
                    case  LAYOUT_TRUSTGESTURE: {
                        if ("layout/trust_gesture_0".equals(tag)) {
                            return new CardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for trust_gesture is invalid. Received: " + tag);
                    }
                    // Index 94, trust_imgpreview_activity, builds PhotoUploadBindingImpl.
                    case  LAYOUT_TRUSTIMGPREVIEWACTIVITY: {
                        if ("layout/trust_imgpreview_activity_0".equals(tag)) {
                            return new PhotoUploadBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for trust_imgpreview_activity is invalid. Received: " + tag);
                    }
                    // Index 95, wcsm_child_item, builds WcsmFilterBinding.
                    case  LAYOUT_WCSMCHILDITEM: {
                        if ("layout/wcsm_child_item_0".equals(tag)) {
                            return new WcsmFilterBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for wcsm_child_item is invalid. Received: " + tag);
                    }
                    // Index 96, wcsm_header_item, builds WcsmStatusBinding. A layout given index
                    // 97 in the table but no case here would pass the guard, match nothing and
                    // return null.
                    case  LAYOUT_WCSMHEADERITEM: {
                        if ("layout/wcsm_header_item_0".equals(tag)) {
                            return new WcsmStatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for wcsm_header_item is invalid. Received: " + tag);
                    }
                }
            }
        }
        // This is reached only when the lookup gave 0, because every index from 1 to 96 has a case
        // that returns or throws.
        return null;
    }

    /**
     * Handles a root made of several views. An empty array returns null before any lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        if(views.length == 0) {
            return null;
        }
        // The same index lookup as the single-view overload. Only views[0] has its tag checked;
        // the other elements are not read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag throws. This check is the only
                // outcome that differs from the plain null return below.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload returns null for known and
        // unknown layouts alike.
        return null;
    }

    /**
     * These local indices are what getDataBinder switches on. Each must equal the number the
     * static table stores for the same layout; otherwise the layout lands in another case, its tag
     * fails that case's check, and the call throws.
     */
    private static final int LAYOUT_ACTIVATEACCOUNTLAYOUT = 1;

    private static final int LAYOUT_ACTIVITYINTERMEDIATEPOPUP = 2;

    private static final int LAYOUT_ACTIVITYLOGVIAOTP = 3;

    private static final int LAYOUT_ACTIVITYMVVMCHATSCREEN = 4;

    private static final int LAYOUT_ACTIVITYONBOARDING = 5;

    private static final int LAYOUT_ACTIVITYOURBRANCHES = 6;

    private static final int LAYOUT_ACTIVITYPRIVACYLISTING = 7;

    private static final int LAYOUT_ACTIVITYPRIVACYSETTINGS = 8;

    private static final int LAYOUT_ACTIVITYQUICKRES = 9;

    private static final int LAYOUT_ACTIVITYSENDSMS = 10;

    private static final int LAYOUT_ACTIVITYSERVICE = 11;

    private static final int LAYOUT_ACTIVITYUPGRADEPAYMENT = 12;

    private static final int LAYOUT_ACTIVITYWHOCANSEEME = 13;

    private static final int LAYOUT_ASSISTEDITEM = 14;

    private static final int LAYOUT_ASSISTEDSERVICE = 15;

    private static final int LAYOUT_BOTTOMSHEETGALLERY = 16;

    private static final int LAYOUT_CAMERAACTIVITY = 17;

    private static final int LAYOUT_CAMERAVIEWV19 = 18;

    private static final int LAYOUT_CAMERAVIEWV21 = 19;

    private static final int LAYOUT_CHANGEPASSWORDLAYOUT = 20;

    private static final int LAYOUT_CHATINTEREST = 21;

    private static final int LAYOUT_CHATINTERESTACCEPT = 22;

    private static final int LAYOUT_CHATINTERESTDECLINE = 23;

    private static final int LAYOUT_CHATLISTITEMMESSAGE = 24;

    private static final int LAYOUT_CHATPREVDATE = 25;

    private static final int LAYOUT_COMMUNICATIONSELECTIONSETTINGS = 26;

    private static final int LAYOUT_COMMUNICATIONSETTINGS = 27;

    private static final int LAYOUT_COMMUNICATIONSETTINGSLISTITEM = 28;

    private static final int LAYOUT_CONNECTIONTIMEOUTNEW = 29;

    private static final int LAYOUT_DASHADAPTERLOADING = 30;

    private static final int LAYOUT_DASHBOARDLISTITEM = 31;

    private static final int LAYOUT_DASHBOARDSUCCSTORY = 32;

    private static final int LAYOUT_DELETEACCOUNT = 33;

    private static final int LAYOUT_DELETEACCOUNTDIALOG = 34;

    private static final int LAYOUT_DUMMUYLAYOUT = 35;

    private static final int LAYOUT_FEEDBACK = 36;

    private static final int LAYOUT_FEEDBACKACTIVITY = 37;

    private static final int LAYOUT_FEEDBACKSUCCESS = 38;

    private static final int LAYOUT_FORGOTPASSWORD = 39;

    private static final int LAYOUT_FRAGMENTBRANCHLOCATOR = 40;

    private static final int LAYOUT_FRAGMENTBRANCHMAP = 41;

    private static final int LAYOUT_FRAGMENTCOMMONBRANDS = 42;

    private static final int LAYOUT_FRAGMENTDASHBOARD = 43;

    private static final int LAYOUT_FRAGMENTPAYMENTMODEFRAGMENTNEW = 44;

    private static final int LAYOUT_FRAGMENTSERVICESKNOWMORE = 45;

    private static final int LAYOUT_HOROSCOPEGENERATIONNEW = 46;

    private static final int LAYOUT_LISTITEMASSITED = 47;

    private static final int LAYOUT_LISTITEMDAYZERO = 48;

    private static final int LAYOUT_LISTITEMDISCOVER = 49;

    /**
     * 50 is the last index the first switch in getDataBinder handles.
     */
    private static final int LAYOUT_LISTITEMHOTLINE = 50;

    /**
     * 51 is the first index reached only through the guarded second switch.
     */
    private static final int LAYOUT_LISTITEMPCS = 51;

    private static final int LAYOUT_LISTITEMQUICKDATA = 52;

    private static final int LAYOUT_LISTITEMRENEWALPUSH = 53;

    private static final int LAYOUT_LISTITEMWEDDINGSERVICE = 54;

    private static final int LAYOUT_LOADMORENEW = 55;

    private static final int LAYOUT_LOGIN = 56;

    private static final int LAYOUT_MAINLOGIN = 57;

    private static final int LAYOUT_MENULAYOUT = 58;

    private static final int LAYOUT_MULTILOGIN = 59;

    private static final int LAYOUT_MULTILOGINLISTITEM = 60;

    private static final int LAYOUT_MVVMACTIVITYINTERMEDIATE = 61;

    private static final int LAYOUT_MVVMACTIVITYNOPHOTO = 62;

    private static final int LAYOUT_MVVMACTIVITYSETTINGS = 63;

    private static final int LAYOUT_MVVMCALLPREFERENCE = 64;

    private static final int LAYOUT_MVVMDAILYMATCHES = 65;

    private static final int LAYOUT_MVVMDOORSTEP = 66;

    private static final int LAYOUT_MVVMEDITEMAIL = 67;

    private static final int LAYOUT_MVVMEDITPROFILE = 68;

    private static final int LAYOUT_MVVMHELPSETTINGS = 69;

    private static final int LAYOUT_MVVMMEMBERSHIPINFO = 70;

    private static final int LAYOUT_MVVMMEMBERSHIPRENEW = 71;

    private static final int LAYOUT_MVVMNOTIFICATIONSETTINGS = 72;

    private static final int LAYOUT_MVVMPHOTOGALLERY = 73;

    private static final int LAYOUT_MVVMSMSLIST = 74;

    private static final int LAYOUT_MVVMSMSLISTITEM = 75;

    private static final int LAYOUT_PAYMENTPREMIUMROW = 76;

    private static final int LAYOUT_PHONEMAKECALLPOPUP = 77;

    private static final int LAYOUT_PHONEVIEWPOPUP = 78;

    private static final int LAYOUT_PHONECALLREPORTABUSE = 79;

    private static final int LAYOUT_PHOTOITEMLAYOUT = 80;

    private static final int LAYOUT_PRIVACYHEADERVIEW = 81;

    private static final int LAYOUT_PRIVACYLISTINGITEM = 82;

    private static final int LAYOUT_PRIVACYSETTINGSITEM = 83;

    private static final int LAYOUT_PROFILEGALLERY = 84;

    private static final int LAYOUT_QUICKTOURMAIN = 85;

    private static final int LAYOUT_RATEAPPEXPERIENCE = 86;

    private static final int LAYOUT_RATINGALERT = 87;

    private static final int LAYOUT_RECYCLERVIEWNEW = 88;

    private static final int LAYOUT_REPORTABUSE = 89;

    private static final int LAYOUT_SETPASSWORD = 90;

    private static final int LAYOUT_TRUSTBADGEACTIVITY = 91;

    private static final int LAYOUT_TRUSTCHILDBADGE = 92;

    private static final int LAYOUT_TRUSTGESTURE = 93;

    private static final int LAYOUT_TRUSTIMGPREVIEWACTIVITY = 94;

    private static final int LAYOUT_WCSMCHILDITEM = 95;

    /**
     * 96, the highest index, also equals the count of entries in INTERNAL_LAYOUT_ID_LOOKUP and
     * InnerLayoutIdLookup.
     */
    private static final int LAYOUT_WCSMHEADERITEM = 96;

    /**
     * The name of a binding variable id, as DataBindingUtil.convertBrIdToString asks for it; null
     * for an id this app does not use.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, which gives the null result. For
        // example, 0 yields "_all", and an id put by no line below yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * The layout resource id for a root tag "layout/<name>_0"; 0 for a tag that is not one of the
     * layouts in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 directly, without a map lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a missing value would throw NullPointerException, so the absent case becomes 0.
        // For example, "layout/login_0" yields R.layout.login, while "layout/login_1" yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the id-to-name table for convertBrIdToString. As a nested class, it and its table are
     * initialized only on first use, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * The table is filled once in the static block below and is only read afterwards by the
         * shown code.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(33);

        static {
            // Key 0 is put first with the name "_all". Every other key comes from a BR field.
            sKeys.put(0, "_all");
            // The names are listed alphabetically. Insertion order does not affect lookups,
            // because SparseArray keeps its keys sorted.
            sKeys.put(BR.actionListener, "actionListener");
            sKeys.put(BR.availability, "availability");
            sKeys.put(BR.buttonHandler, "buttonHandler");
            sKeys.put(BR.clickCallback, "clickCallback");
            sKeys.put(BR.clickHandler, "clickHandler");
            sKeys.put(BR.clickListener, "clickListener");
            sKeys.put(BR.counterBase, "counterBase");
            sKeys.put(BR.dashboard, "dashboard");
            sKeys.put(BR.data, "data");
            sKeys.put(BR.details, "details");
            sKeys.put(BR.dividerViewModel, "dividerViewModel");
            sKeys.put(BR.feedbackViewModel, "feedbackViewModel");
            sKeys.put(BR.formModel, "formModel");
            sKeys.put(BR.handler, "handler");
            sKeys.put(BR.header, "header");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.memberShipInfoModel, "memberShipInfoModel");
            sKeys.put(BR.message, "message");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.pcsHandler, "pcsHandler");
            sKeys.put(BR.pcsModel, "pcsModel");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.privacyDetails, "privacyDetails");
            sKeys.put(BR.profile, "profile");
            sKeys.put(BR.profileInfo, "profileInfo");
            sKeys.put(BR.rowData, "rowData");
            sKeys.put(BR.selected, "selected");
            sKeys.put(BR.status, "status");
            sKeys.put(BR.story, "story");
            sKeys.put(BR.user, "user");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * The inverse of the tag checks in getDataBinder. Each key here must equal that method's
     * literal for the same layout, including the "_0" suffix, or getLayoutId returns 0 for a view
     * getDataBinder would accept.
     */
    private static class InnerLayoutIdLookup {
        /**
         * It holds 96 entries, one per local index, and is initialized lazily like InnerBrLookup.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(96);

        static {
            // Each value is the same R.layout constant that INTERNAL_LAYOUT_ID_LOOKUP maps to a
            // local index. Feeding the result of getLayoutId into getDataBinder therefore reaches
            // the case that accepts this tag.
            sKeys.put("layout/activate_account_layout_0", R.layout.activate_account_layout);
            sKeys.put("layout/activity_intermediatepopup_0", R.layout.activity_intermediatepopup);
            sKeys.put("layout/activity_log_via_otp_0", R.layout.activity_log_via_otp);
            sKeys.put("layout/activity_mvvm_chat_screen_0", R.layout.activity_mvvm_chat_screen);
            sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
            sKeys.put("layout/activity_our_branches_0", R.layout.activity_our_branches);
            sKeys.put("layout/activity_privacy_listing_0", R.layout.activity_privacy_listing);
            sKeys.put("layout/activity_privacy_settings_0", R.layout.activity_privacy_settings);
            sKeys.put("layout/activity_quick_res_0", R.layout.activity_quick_res);
            sKeys.put("layout/activity_sendsms_0", R.layout.activity_sendsms);
            sKeys.put("layout/activity_service_0", R.layout.activity_service);
            sKeys.put("layout/activity_upgrade_payment_0", R.layout.activity_upgrade_payment);
            sKeys.put("layout/activity_whocan_see_me_0", R.layout.activity_whocan_see_me);
            sKeys.put("layout/assisted_item_0", R.layout.assisted_item);
            sKeys.put("layout/assisted_service_0", R.layout.assisted_service);
            sKeys.put("layout/bottom_sheet_gallery_0", R.layout.bottom_sheet_gallery);
            sKeys.put("layout/camera_activity_0", R.layout.camera_activity);
            sKeys.put("layout/camera_view_v19_0", R.layout.camera_view_v19);
            sKeys.put("layout/camera_view_v21_0", R.layout.camera_view_v21);
            sKeys.put("layout/change_password_layout_0", R.layout.change_password_layout);
            sKeys.put("layout/chat_interest_0", R.layout.chat_interest);
            sKeys.put("layout/chat_interest_accept_0", R.layout.chat_interest_accept);
            sKeys.put("layout/chat_interest_decline_0", R.layout.chat_interest_decline);
            sKeys.put("layout/chat_list_item_message_0", R.layout.chat_list_item_message);
            sKeys.put("layout/chat_prev_date_0", R.layout.chat_prev_date);
            sKeys.put("layout/communication_selection_settings_0", R.layout.communication_selection_settings);
            sKeys.put("layout/communication_settings_0", R.layout.communication_settings);
            sKeys.put("layout/communication_settings_list_item_0", R.layout.communication_settings_list_item);
            sKeys.put("layout/connection_timeout_new_0", R.layout.connection_timeout_new);
            sKeys.put("layout/dash_adapter_loading_0", R.layout.dash_adapter_loading);
            sKeys.put("layout/dashboard_list_item_0", R.layout.dashboard_list_item);
            sKeys.put("layout/dashboard_succ_story_0", R.layout.dashboard_succ_story);
            sKeys.put("layout/delete_account_0", R.layout.delete_account);
            sKeys.put("layout/delete_account_dialog_0", R.layout.delete_account_dialog);
            // The key keeps the spelling "dummuy_layout", matching the case for index 35.
            sKeys.put("layout/dummuy_layout_0", R.layout.dummuy_layout);
            sKeys.put("layout/feedback_0", R.layout.feedback);
            sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
            sKeys.put("layout/feedback_success_0", R.layout.feedback_success);
            sKeys.put("layout/forgotpassword_0", R.layout.forgotpassword);
            sKeys.put("layout/fragment_branch_locator_0", R.layout.fragment_branch_locator);
            sKeys.put("layout/fragment_branch_map_0", R.layout.fragment_branch_map);
            sKeys.put("layout/fragment_common_brands_0", R.layout.fragment_common_brands);
            sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
            sKeys.put("layout/fragment_payment_mode_fragment_new_0", R.layout.fragment_payment_mode_fragment_new);
            sKeys.put("layout/fragment_services_knowmore_0", R.layout.fragment_services_knowmore);
            sKeys.put("layout/horoscope_generationnew_0", R.layout.horoscope_generationnew);
            sKeys.put("layout/list_item_assited_0", R.layout.list_item_assited);
            sKeys.put("layout/list_item_day_zero_0", R.layout.list_item_day_zero);
            sKeys.put("layout/list_item_discover_0", R.layout.list_item_discover);
            sKeys.put("layout/list_item_hotline_0", R.layout.list_item_hotline);
            sKeys.put("layout/list_item_pcs_0", R.layout.list_item_pcs);
            sKeys.put("layout/list_item_quick_data_0", R.layout.list_item_quick_data);
            sKeys.put("layout/list_item_renewal_push_0", R.layout.list_item_renewal_push);
            sKeys.put("layout/list_item_wedding_service_0", R.layout.list_item_wedding_service);
            sKeys.put("layout/loadmore_new_0", R.layout.loadmore_new);
            // "layout/login_0" maps to R.layout.login, which getDataBinder turns into 56 and then
            // LoginBinding2.
            sKeys.put("layout/login_0", R.layout.login);
            sKeys.put("layout/main_login_0", R.layout.main_login);
            sKeys.put("layout/menu_layout_0", R.layout.menu_layout);
            sKeys.put("layout/multi_login_0", R.layout.multi_login);
            sKeys.put("layout/multi_login_list_item_0", R.layout.multi_login_list_item);
            sKeys.put("layout/mvvm_activity_intermediate_0", R.layout.mvvm_activity_intermediate);
            sKeys.put("layout/mvvm_activity_nophoto_0", R.layout.mvvm_activity_nophoto);
            sKeys.put("layout/mvvm_activity_settings_0", R.layout.mvvm_activity_settings);
            sKeys.put("layout/mvvm_call_preference_0", R.layout.mvvm_call_preference);
            sKeys.put("layout/mvvm_daily_matches_0", R.layout.mvvm_daily_matches);
            sKeys.put("layout/mvvm_door_step_0", R.layout.mvvm_door_step);
            sKeys.put("layout/mvvm_edit_email_0", R.layout.mvvm_edit_email);
            sKeys.put("layout/mvvm_edit_profile_0", R.layout.mvvm_edit_profile);
            sKeys.put("layout/mvvm_help_settings_0", R.layout.mvvm_help_settings);
            sKeys.put("layout/mvvm_membership_info_0", R.layout.mvvm_membership_info);
            sKeys.put("layout/mvvm_membership_renew_0", R.layout.mvvm_membership_renew);
            sKeys.put("layout/mvvm_notification_settings_0", R.layout.mvvm_notification_settings);
            sKeys.put("layout/mvvm_photo_gallery_0", R.layout.mvvm_photo_gallery);
            sKeys.put("layout/mvvm_sms_list_0", R.layout.mvvm_sms_list);
            sKeys.put("layout/mvvm_sms_list_item_0", R.layout.mvvm_sms_list_item);
            sKeys.put("layout/payment_premium_row_0", R.layout.payment_premium_row);
            sKeys.put("layout/phone_makecall_popup_0", R.layout.phone_makecall_popup);
            sKeys.put("layout/phone_view_popup_0", R.layout.phone_view_popup);
            sKeys.put("layout/phonecall_report_abuse_0", R.layout.phonecall_report_abuse);
            sKeys.put("layout/photo_item_layout_0", R.layout.photo_item_layout);
            sKeys.put("layout/privacy_header_view_0", R.layout.privacy_header_view);
            sKeys.put("layout/privacy_listing_item_0", R.layout.privacy_listing_item);
            sKeys.put("layout/privacy_settings_item_0", R.layout.privacy_settings_item);
            sKeys.put("layout/profile_gallery_0", R.layout.profile_gallery);
            sKeys.put("layout/quick_tour_main_0", R.layout.quick_tour_main);
            sKeys.put("layout/rate_app_experience_0", R.layout.rate_app_experience);
            sKeys.put("layout/rating_alert_0", R.layout.rating_alert);
            sKeys.put("layout/recycler_view_new_0", R.layout.recycler_view_new);
            sKeys.put("layout/report_abuse_0", R.layout.report_abuse);
            sKeys.put("layout/set_password_0", R.layout.set_password);
            sKeys.put("layout/trust_badge_activity_0", R.layout.trust_badge_activity);
            sKeys.put("layout/trust_child_badge_0", R.layout.trust_child_badge);
            sKeys.put("layout/trust_gesture_0", R.layout.trust_gesture);
            sKeys.put("layout/trust_imgpreview_activity_0", R.layout.trust_imgpreview_activity);
            sKeys.put("layout/wcsm_child_item_0", R.layout.wcsm_child_item);
            // This is the last of the 96 entries; a new layout needs a key here as well as a table
            // entry, a constant and a case.
            sKeys.put("layout/wcsm_header_item_0", R.layout.wcsm_header_item);
        }
    }
}
