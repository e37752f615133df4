/*
 * Builds the member's side menu: profile photo, ID and name, a membership banner, an animated
 * profile-completion bar, and a long list of entries that open other screens. Profile data is read
 * from the shared static HomeScreenActivity.profileInfo. When that model is missing or a reload is
 * pending, the fragment asks its ClickHandler to refresh. The ClickHandler answers through the
 * java.util.Observer callback update, which stores the new model, fills null mask fields and
 * redraws. View objects passed to update are routed by view id, and two companion flags carry
 * state across lifecycle callbacks and fragment instances.
 */
package app.photos

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding.ProfileDetailsBinding
import app.viewmodel.ClickHandler
import network.PermissionCallback
import com.banglamatrimony.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.database.SharedPreferenceDataNew
import com.brinora.data.model.ProfileInfoModel
import com.brinora.ui.activities.ActivityBoard
import com.brinora.ui.activities.ChatActivity
import com.brinora.ui.activities.DailymatchesMainActivity
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.MailBox
import com.brinora.ui.activities.ManagePhotosActivity
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.ui.activities.WeddingServices
import com.brinora.ui.webview.WebViewActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.PermissionsHelper
import com.brinora.utils.TabTextColorListener
import com.brinora.view.feedback.FeedbackMainActivity
import com.brinora.view.payment.MemberShipInfo
import com.brinora.view.personalizedmatch.ServiceActivity
import com.brinora.view.quickResponse.QuickResActivity
import com.brinora.view.quicktour.QuickTourDemoActivity
import com.brinora.view.settings.CommunicationSettings
import com.brinora.view.settings.HelpcenterActivity
import com.brinora.view.settings.NotificationSettings
import com.brinora.view.settings.PrivacySettings
import com.brinora.view.settings.SettingsActivity
import com.brinora.view.smsHistory.MvvmSMSHistoryActivity
import com.brinora.view.trustbagde.TrustBadgeActivity
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so that dataSource can push three kinds of payload into update: a
 * new profile model, an error, or a tapped View.
 */
class MenuFragment : Fragment(), Observer {
    /**
     * Assigned only in onCreateView. Any method that reaches it earlier throws, and most such
     * methods catch and log the exception.
     */
    lateinit var databinding: ProfileDetailsBinding
    /**
     * Filled in onAttach by casting the host activity, so the host must implement MenuListener.
     * Only the ln_matches branch calls it, through a null-safe call.
     */
    var listener: MenuListener? = null
    /**
     * Bound to the layout as the details variable and observed by this fragment. The results of
     * refreshProfile come back through update.
     */
    var dataSource = ClickHandler()
    /**
     * Set when the photo screen returns the 201 result, then consumed once in update to reload the
     * avatar. It is cleared right after that reload.
     */
    var photoChanged: Boolean = false
    /**
     * Read only when the completion bar or its text is tapped. Any value below 100 opens the
     * completion popup.
     */
    var profileCompleteness: Int = 0
    /**
     * Emptied in onDestroyView together with the view hierarchy.
     */
    val itemCache = LinkedHashMap<Any, Any>()

    companion object {
        @JvmStatic
        var needsReload = false

        @JvmStatic
        var profileUpdated = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast uses the activity, not the context parameter. A host that does not implement
        // MenuListener throws ClassCastException here, outside any try.
        listener = activity as MenuListener?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters. Binding and observer registration must come before bindMenuState and
        // hideForGlobalMatrimony, because both write to binding views.
        try {
            databinding = DataBindingUtil.inflate(inflater, R.layout.menu_layout, container, false)
            databinding.details = dataSource
            // java.util.Observable skips an observer that is already registered. Re-creating the
            // view therefore does not make update run twice per notification.
            dataSource.addObserver(this)
            // Raises the loading bar above its siblings in the same parent, so it draws over the
            // menu content.
            databinding.loadingBar.bringToFront()
            // Clears any pending reload request, so the onStart and onResume that follow do not
            // refresh again unless the flag is set after this point.
            needsReload = false
            // Binds the parts of the menu that do not need a fresh profile. The profile-based
            // header is filled later in onResume.
            bindMenuState();
            hideForGlobalMatrimony()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

        return databinding.root
    }

    /**
     * Only hides entries. When the check is false the five views keep their layout visibility, and
     * nothing here shows them again.
     */
    fun hideForGlobalMatrimony() {
        if (CommonUtilities.isGlobalMatrimony()) {
            databinding.shortlistText.visibility = View.GONE
            databinding.closeText.visibility = View.GONE
            databinding.matchText.visibility = View.GONE
            databinding.distanceText.visibility = View.GONE
            databinding.drinkingText.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the one-shot flag, so a pending ABOUTFAMILY change does not leak into the next
        // instance of the menu.
        profileUpdated = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases cached items when the view goes away; the fragment itself may outlive its view.
        itemCache.clear()
    }

    /**
     * With a shared model present, the header and banner are redrawn from it. Without one, a
     * refresh is requested and update draws the header later. The needsReload check sits outside
     * the try block, so it still runs when header binding throws.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (HomeScreenActivity.profileInfo != null) {
                loadProfileImage()
                databinding.subTitleText.text = HomeScreenActivity.profileInfo.COOKIEINFO.MATRIID
                databinding.badgeText.text = HomeScreenActivity.profileInfo.COOKIEINFO.NAME
                // Stores the name under "User_Name". editProfile and editPreference read it back
                // for their UserName extra.
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "User_Name", HomeScreenActivity.profileInfo.COOKIEINFO.NAME)
                bindMembershipBanner()
                CommonServiceCodes.getInstance().getPhoneCount(context)

               // Counts received messages minus filtered ones. Example: unread 2 + read 3 −
               // (filtered 1 + 0) = 4, which is at least 3, so with ISDVM not equal to "3" the
               // first branch runs. A non-numeric count makes toInt throw, and the catch then
               // skips the footer check below.
               if (HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEUNREADREC.toInt() + HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEREADREC.toInt() -
                                    (HomeScreenActivity.profileInfo.COOKIEINFO.EICONTFILTERREC.toInt() + HomeScreenActivity.profileInfo.COOKIEINFO.PMCONTFILTERREC.toInt()) >= 3 && !HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3", ignoreCase = true)
                ) {
                    databinding.interestText.visibility = View.GONE
                } else {
                    databinding.interestText.visibility = View.GONE
                }
                // Compares the server-reported build number with the local one. For example,
                // server 180 against local 175 shows the footer, and equal numbers hide it.
                if(HomeScreenActivity.profileInfo.ANDROIDBUILDVERSION.toInt() > Constants.AppVersionCode){
                    databinding.footerText.visibility = View.VISIBLE
                }else{
                    databinding.footerText.visibility = View.GONE
                }


            } else {
                // Runs when no shared model exists yet. The result arrives in update, which stores
                // the model and animates the completion bar.
                dataSource.refreshProfile()
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

        // Refreshes when another screen has flagged the profile as stale. The new model is applied
        // in update.
        if (needsReload) {
            dataSource.refreshProfile()
        }
    }

    override fun onStart() {
        super.onStart()
        // The animation is skipped while a reload is pending, because update calls
        // animateProfileCompletion again once the fresh model arrives.
        if (requireContext() != null && isAdded) {
            if (!needsReload) animateProfileCompletion()
        }
    }

    /**
     * Picks a placeholder by USER_GENDER. With zero photos it loads that placeholder itself as the
     * circle-cropped image. Otherwise it loads the thumbnail URL and falls back to the placeholder
     * on error. Every exception is caught and ignored, which leaves the current image unchanged.
     */
    fun loadProfileImage() {
        try {
            // Gender-specific placeholder drawables
            val holderResourceId = if (Constants.USER_GENDER.equals("1", ignoreCase = true)) 2131230831 else 2131230830
            // PHOTOCOUNT is parsed with toInt. A non-numeric value throws, and the empty catch
            // below absorbs it.
            if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO.PHOTOCOUNT.toInt() == 0) {
                if (Constants.USER_GENDER.equals("1", ignoreCase = true)) {
                    Glide.with(context!!)
                        .load(2131230831)
                        .apply(RequestOptions()
                            .circleCrop()
                            .placeholder(2131230831)
                            .error(2131230831))
                        .into(databinding.profileImage)

                } else {
                    Glide.with(activity!!)
                        .load(2131230830)
                        .apply(RequestOptions()
                            .circleCrop()
                            .placeholder(2131230830)
                            .error(2131230830))
                        .into(databinding.profileImage)

                }

            } else {
                // The thumbnail URL is trimmed before getimageUrl builds the full address. The
                // error drawable is the same gender placeholder used for zero photos.
                Glide.with(context!!)
                    .load(
                        CommonUtilities.getInstance()
                            .getimageUrl(HomeScreenActivity.profileInfo.COOKIEINFO.PHOTOTHUMBURL.trim()))
                    .circleCrop()
                    .placeholder(R.drawable.no_image)
                    .placeholder(holderResourceId)
                    .error(holderResourceId)
                    .listener(ImageLoadListener())
                    .into(databinding.profileImage)

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Binds the rating row, version text, match entry and section title. Every exception is
     * logged, not rethrown.
     */
    fun bindMenuState() {
        try {
            // The rating row is hidden only when the stored RATEUSPOPUPSCREEN value equals "0"
            // (case-insensitive). Any other value leaves its layout visibility unchanged.
            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.RATEUSPOPUPSCREEN).equals("0", ignoreCase = true)) {
                databinding.ratingLayout.visibility = View.GONE
            }
            databinding.appVersionText.text = String.format(getString(R.string.app_version), "7.6", 172)
            // matchText is visible only for five RESIDING_STATE codes. These are the same codes
            // that choose a mandap URL in the tvMmMandaps branch. For example, "18" shows the
            // entry, while "5", null or a missing model hides it.
            if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE != null &&
                    (HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("31", ignoreCase = true)
                            || HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("18", ignoreCase = true)
                            || HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("36", ignoreCase = true)
                            || HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("2", ignoreCase = true)
                            || HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("17", ignoreCase = true))
            ) {
                databinding.matchText.visibility = View.VISIBLE
            } else {
                databinding.matchText.visibility = View.GONE
            }
            // The section title is hidden for USER_GENDER "1" and shown for every other value.
            if (Constants.USER_GENDER.equals("1", ignoreCase = true)) {
                databinding.sectionTitle.visibility = View.GONE
            } else {
                databinding.sectionTitle.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * Called only from onResume's non-null branch, so profileInfo is present. The first exception,
     * such as a missing left drawable, a null banner field or a non-numeric FREEDAYSLEFT, is
     * logged and leaves the rest of the banner unbound.
     */
    fun bindMembershipBanner() {
        try {
            val params = databinding.paymentBannerLayout.layoutParams as ConstraintLayout.LayoutParams
            // Index 0 of compoundDrawables is the left drawable. SRC_IN recolors it to the accent
            // color and keeps its alpha.
            val drawable = databinding.religionText.compoundDrawables[0]
            drawable.setColorFilter(activity!!.getColor(R.color.colorAccentNew), PorterDuff.Mode.SRC_IN)
            if (HomeScreenActivity.profileInfo.PAYMENTBANNERRESULT.PAYMENTBANNER.OFFERDESCRIPTION.trim().isNotEmpty()) {
                databinding.messageText.text =
                    CommonUtilities.getInstance().setFromHtml(HomeScreenActivity.profileInfo.PAYMENTBANNERRESULT.PAYMENTBANNER.OFFERDESCRIPTION)
            } else {
                databinding.messageText.visibility = View.GONE
                // The banner's margins are zeroed together with the hidden description, so the
                // banner loses its outer spacing.
                params.setMargins(0, 0, 0, 0)
                databinding.paymentBannerLayout.layoutParams = params
            }


            // Paid members see their membership name and days left, and the note text is hidden.
            // Free members see the free label, and the expiry line is hidden.
            if (Constants.SESSPAIDSTATUS == "1") {
                databinding.premiumText.text = CommonUtilities.getInstance().setFromHtml(
                    String.format(getString(R.string.membership_name),
                        HomeScreenActivity.profileInfo.COOKIEINFO.MEMBERSHIPNAME))
                databinding.contactText.text = String.format(getString(R.string.membership_expires),
                    HomeScreenActivity.profileInfo.COOKIEINFO.VALIDDAYSLEFT)
                databinding.contactText.visibility = View.VISIBLE
                databinding.noteText.visibility = View.GONE
            } else {
                databinding.premiumText.text = getString(R.string.membership_free_label)
                databinding.contactText.visibility = View.GONE
            }
            // Applies only when PAYMENTREDIRECTION is "1". An empty FREEDAYSLEFT, or a count of 0
            // or less, shows freeDaysText in place of premiumText and hides the divider. A
            // positive count keeps premiumText and rewrites it with the count. Any other
            // PAYMENTREDIRECTION value leaves the paid or free text set above.
            if (HomeScreenActivity.profileInfo.COOKIEINFO.PAYMENTREDIRECTION.equals("1", ignoreCase = true)
                && (HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT.trim().isEmpty()
                || HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT.trim().isNotEmpty() && HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT.toInt() <= 0)
            ) {
                databinding.freeDaysText.visibility = View.VISIBLE
                databinding.premiumText.visibility = View.GONE
                databinding.divider.visibility = View.GONE
            }else if (HomeScreenActivity.profileInfo.COOKIEINFO.PAYMENTREDIRECTION.equals("1", ignoreCase = true)
                && HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT.trim().isNotEmpty() && HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT.toInt() > 0){
                // Chooses the unit word by count. For example, "1" gives "day" and "5" gives
                // "days".
                if(!HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT.trim().isEmpty() && HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT.toInt() == 1){
                    databinding.premiumText.text =
                        String.format(getString(R.string.membership_free, HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT, "day"))
                }else{
                    databinding.premiumText.text =
                        String.format(getString(R.string.membership_free, HomeScreenActivity.profileInfo.COOKIEINFO.FREEDAYSLEFT, "days"))
                }
            }
            // Hides both upgrade views when the server sends "0". Their text is still set below,
            // so the views carry content if shown again later.
            if (HomeScreenActivity.profileInfo.PAYMENTBANNERRESULT.SHOWUPGRADENOW.equals("0", ignoreCase = true)) {
                databinding.religionText.visibility = View.GONE
                databinding.noteText.visibility = View.GONE
            }
            databinding.religionText.text =
                HomeScreenActivity.profileInfo.PAYMENTBANNERRESULT.UPGRADECONTENT
            databinding.noteText.text =
                HomeScreenActivity.profileInfo.PAYMENTBANNERRESULT.UPGRADECONTENT

        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * Animates the bar from 0 to PCSVALUE over 3000 ms with deceleration. For example, 70 climbs
     * quickly at first and settles at 70 after 3 s. A missing model or a PCSVALUE of 0 changes no
     * views, though needsReload is still cleared.
     */
    fun animateProfileCompletion() {
        needsReload = false
        if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.PCSVALUE != 0) {
            databinding.profileProgress.visibility = View.VISIBLE
            databinding.photoCountText.visibility = View.VISIBLE
            if (profileUpdated) {
                // Applies the one-shot profileUpdated flag to the shared model, then clears it so
                // the change happens once.
                HomeScreenActivity.profileInfo.PROFILECOMPLETENESS.ABOUTFAMILY = "1"
                profileUpdated = false
            }
            val animation = ObjectAnimator.ofInt(
                databinding.profileProgress,
                "progress", *intArrayOf(0, HomeScreenActivity.profileInfo.PCSVALUE)
            )
            animation.duration = 3000L
            animation.interpolator = DecelerateInterpolator()
            animation.start()
            // The listener is attached after start and receives type code 1 plus this fragment.
            animation.addUpdateListener(TabTextColorListener(1, this))
        }

    }

    /**
     * Pairs with startActivityForResult(..., 201) in the selfImageView branch. The photo screen
     * must return result code 201 for the avatar to refresh. The avatar is redrawn in update once
     * the new model arrives.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == 201) {
            photoChanged = true
            dataSource.refreshProfile()
        }
    }

    /**
     * Dispatches on the payload type. Payloads of any other type are ignored. Every exception,
     * including a failed error cast, is logged here.
     */
    override fun update(observable: Observable, data: Any?) {
        try {
            when (data) {
                is ProfileInfoModel -> {
                    // Replaces the shared model that every reader of
                    // HomeScreenActivity.profileInfo sees, not just this fragment.
                    HomeScreenActivity.profileInfo = data
                    // Null mask fields default to "0", so later string checks, such as ISDVM
                    // against "3" in onResume, compare against a value.
                    if (HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM == null){
                        HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM = "0"
                    }
                    if (HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK == null){
                        HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK = "0"
                    }
                    if (HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK == null){
                        HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK = "0"
                    }
                    // Reloads the avatar only after a photo change, so ordinary refreshes do not
                    // re-request the image.
                    if (photoChanged) {
                        loadProfileImage()
                        photoChanged = false
                    }
                    // Runs after every model update. It redraws the completion bar and also clears
                    // needsReload.
                    animateProfileCompletion()
                }
                is ErrorHandler -> {
                    // The error is either a message string or a string resource id. Any other type
                    // fails the Int cast and is logged by the outer catch.
                    if (data.error is String) {
                        CommonUtilities.getInstance().displayToastMessage(data.error.toString(), context);
                    } else {
                        CommonUtilities.getInstance().displayToastMessage((getString(data.error as Int)), context);
                    }
                }
                is View -> {
                    // Every view action, including the local more/less toggle, needs a network
                    // connection. Offline taps only show a toast.
                    if (!CommonUtilities.getInstance().isNetAvailable(context)) {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.network_msg), context)
                    } else {
                        when (data.id) {

                            R.id.selfImageView -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu,
                                    R.string.action_editprofile, R.string.action_editprofile)
                                // Request code 201 must match the check in onActivityResult for
                                // the avatar to reload.
                                startActivityForResult(Intent(context, ManagePhotosActivity::class.java), 201)
                                CommonUtilities.getInstance().setTransition(activity, 0)
                            }

                            // Tapping the ID or the name opens the same edit screen as
                            // ln_editProfile.
                            R.id.txtMatriidView, R.id.txtNameView -> editProfile()
                            R.id.ln_matches -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_matches,
                                    R.string.action_matches)
                                // With no listener, the tap is tracked but nothing else happens.
                                listener?.onMatchesSelected()
                            }

                            R.id.ln_daily7 -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_daily,
                                    R.string.action_daily)
                                startActivity(Intent(context, DailymatchesMainActivity::class.java))
                            }

                            R.id.ln_QuickResponse -> {
                                if (activity != null) {
                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_quickresponse,
                                        R.string.action_quickresponse)
                                    startActivity(Intent(context, QuickResActivity::class.java))
                                    CommonUtilities.getInstance().setTransition(context, 0)
                                }
                            }

                            R.id.ln_chat -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_chat,
                                    R.string.action_chat)
                                startActivity(Intent(context, ChatActivity::class.java).putExtra("screen_name",
                                    getString(R.string.chat_tab)))
                                CommonUtilities.getInstance().setTransition(context, 0)
                            }

                            R.id.ln_inbox -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_mailbox,
                                    R.string.action_mailbox)
                                startActivity(Intent(context, MailBox::class.java))
                                CommonUtilities.getInstance().setTransition(context, 0)
                            }
                            // Opens the same MailBox screen as ln_inbox, without the analytics
                            // event.
                            R.id.ln_photo_requests -> {
                                startActivity(Intent(context, MailBox::class.java))
                                CommonUtilities.getInstance().setTransition(context, 0)
                            }
                            R.id.ln_safematrimony -> safeMatrimony()
                            R.id.ln_trust -> openTrust()

                            R.id.ln_quicktour -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_tour,
                                    R.string.action_tour)
                                startActivity(Intent(context, QuickTourDemoActivity::class.java))
                            }
                            R.id.ln_settings -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_communication,
                                    R.string.action_communication)
                                startActivity(Intent(context, NotificationSettings::class.java))
                            }
                            R.id.ln_editProfile_partner -> editPreference()
                            R.id.ln_editProfile -> editProfile()
                            R.id.txtTermsCondition -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_terms,
                                    R.string.action_terms)
                                // The WebViewActivity entries differ only in policyId: 1 here, 2
                                // for txtPrivacyPolicy and 5 in safeMatrimony.
                                startActivity(Intent(context, WebViewActivity::class.java).putExtra("policyId", 1))
                            }
                            R.id.txtPrivacyPolicy -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_privacypolicy,
                                    R.string.action_privacypolicy)
                                startActivity(Intent(context, WebViewActivity::class.java).putExtra("policyId", 2))
                            }

                            R.id.txtPrivacySettings -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_privacy,
                                    R.string.action_privacy)
                                startActivity(Intent(context, PrivacySettings::class.java))
                            }
                            R.id.communication_settings -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_communication,
                                    R.string.action_communication)
                                startActivity(Intent(context, CommunicationSettings::class.java))
                            }
                            R.id.ln_share -> {
                                 CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_share,
                                 R.string.action_share)
                                 // shareApp needs a live FragmentActivity, so the call is skipped
                                 // while the fragment is detached.
                                 if (activity != null) shareApp(activity!!)
                            }
                            // All three upgrade views open payment.
                            R.id.layUpgradeNow,R.id.txtupgradenow,R.id.tvSpecialOffer -> payment()
                            R.id.ln_help -> help()
                            R.id.ln_rateus -> rateUs()
                            R.id.ln_feedback -> startActivity(Intent(context, FeedbackMainActivity::class.java))

                            R.id.ln_Services -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_personalized,
                                    R.string.action_personalized)
                                startActivity(Intent(context, ServiceActivity::class.java))
                            }
                            // Toggles the extra options and the more/less label. When expanding,
                            // the scroll is posted so it runs after the next layout pass, once
                            // paymentBannerLayout.bottom reflects the new layout.
                            R.id.moreoptionarrow -> {
                                if (databinding.contentLayout.visibility == View.VISIBLE) {
                                    databinding.contentLayout.visibility = View.GONE
                                    databinding.moreOptionsText.text =
                                            resources.getString(R.string.ln_more)
                                } else {
                                    databinding.contentLayout.visibility = View.VISIBLE
                                    databinding.moreOptionsText.text =
                                            resources.getString(R.string.ln_less)
                                    databinding.paymentBannerLayout.post {
                                        databinding.scrollView.scrollTo(0, databinding.paymentBannerLayout.bottom)
                                    }
                                }
                            }
                            R.id.tvsmslist -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_smshis,
                                    R.string.action_smshis)
                                startActivity(Intent(context, MvvmSMSHistoryActivity::class.java))
                            }
                            // The tab index is passed to ActivityBoard: 1 here and 0 for
                            // tvContactViewed.
                            R.id.tvViewedMyContact -> gotoSelection(1)
                            R.id.tvContactViewed -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_contacthis,
                                    R.string.action_contacthis)
                                gotoSelection(0)
                            }
                            R.id.pbText, R.id.pbProfileCompletion -> {
                                if (profileCompleteness  < 100){
                                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_menupcs,
                                            R.string.action_menupcs)
                                    // Opens the completion popup with "menu" as its source, and
                                    // only while profileCompleteness is below 100.
                                    CommonServiceCodes.getInstance().intermediatePopUp(context, "", fragmentManager, "", "menu", 1);
                                }
                            }
                            // Paid members only. The global trkReferrer is set before the tracking
                            // call so that the call reports it, and the current premiumText is
                            // sent along as the membership label.
                            R.id.tvMembershipDetail -> {
                                if (Constants.SESSPAIDSTATUS == "1") {
                                    Constants.trkReferrer = resources.getString(R.string.Home)
                                    CommonServiceCodes.getInstance().callPaymentTrackAPI(Constants.trkReferrer, resources.getString(R.string.Menu), resources.getString(R.string.MembershipDetails), databinding.premiumText.text.toString(), "", "", "", "")
                                    startActivity(Intent(context, MemberShipInfo::class.java))
                                }
                            }
                            // Only asks for fine location here. The outcome goes to
                            // PermissionCallback with code 2 and this fragment.
                            R.id.tvOurBranches ->
                                requestLocationPermission()
                            R.id.tvMmPhotography -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_photography,
                                    R.string.action_photography)
                                    // The landing URL comes from the "Photography" entry in the
                                    // preference file, with a string resource as its default.
                                    startActivity(Intent(context, WeddingServices::class.java)
                                            .putExtra("landingUrls", SharedPreferenceDataNew.sharedDataContextFile(context).getPref_file_value("Photography", resources.getString(R.string.url_mm_photography)).toString())
                                            .putExtra("title", resources.getString(R.string.mm_photography)))
                            }
                            R.id.tvMmMandaps -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_mandaps,
                                    R.string.action_mandaps)
                                // A blank or null RESIDING_STATE opens nothing and only tracks the
                                // tap. "36" and "2" share one URL. A code outside the five listed
                                // still opens WeddingServices with a title but no landingUrls
                                // extra.
                                if (HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE != null && HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.trim().isNotEmpty()) {
                                    val intent = Intent(context, WeddingServices::class.java)
                                    if (HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("31", ignoreCase = true)) {
                                        intent.putExtra("landingUrls", SharedPreferenceDataNew.sharedDataContextFile(context).getPref_file_value("Mandaps", resources.getString(R.string.url_mm_mandaps_tn)).toString())
                                    } else if (HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("18", ignoreCase = true)) {
                                        intent.putExtra("landingUrls", SharedPreferenceDataNew.sharedDataContextFile(context).getPref_file_value("Mandaps", resources.getString(R.string.url_mm_mandaps_kl)).toString())
                                    } else if (HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("36", ignoreCase = true) || HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("2", ignoreCase = true)) {
                                        intent.putExtra("landingUrls", SharedPreferenceDataNew.sharedDataContextFile(context).getPref_file_value("Mandaps", resources.getString(R.string.url_mm_mandaps_ap)).toString())
                                    } else if (HomeScreenActivity.profileInfo.COOKIEINFO.RESIDING_STATE.equals("17", ignoreCase = true)) {
                                        intent.putExtra("landingUrls", SharedPreferenceDataNew.sharedDataContextFile(context).getPref_file_value("Mandaps", resources.getString(R.string.url_mm_mandaps_ka)).toString())
                                    }
                                    intent.putExtra("title", resources.getString(R.string.mm_mandaps))
                                    startActivity(intent)
                                }
                            }
                            R.id.tvMmBazaar -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_bazaar,
                                    R.string.action_bazaar)
                                        // Reads the "Bazzar" key exactly as spelled, with a string
                                        // resource as its default.
                                        startActivity(Intent(context, WeddingServices::class.java)
                                            .putExtra("landingUrls", SharedPreferenceDataNew.sharedDataContextFile(context).getPref_file_value("Bazzar", resources.getString(R.string.url_mm_bazzar)).toString())
                                            .putExtra("title", resources.getString(R.string.mm_bazar)))
                            }
                            R.id.tvNewUpdate -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_update,
                                    R.string.action_update)
                                CommonUtilities.getInstance().gotoPlaystore(context)
                            }
                            // The same trust screen is reachable from ln_trust and llTrust.
                            R.id.llTrust -> openTrust()
                            R.id.accountsLayout -> {
                                CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_account,
                                        R.string.action_account)
                                // The "from" extra set to "account" tells SettingsActivity which
                                // entry point was used.
                                startActivity(Intent(context, SettingsActivity::class.java).putExtra("from","account"))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * The permission request is delegated to PermissionsHelper. Any exception is caught and
     * dropped without logging.
     */
    fun requestLocationPermission() {
        try {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            PermissionsHelper.getInstance().requestPermissions(
                context, permissions, PermissionCallback(
                    2,
                    this@MenuFragment))
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Tracks the tap, opens the trust badge screen and applies transition 0.
     */
    private fun openTrust() {
        CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu,
                R.string.action_trust, R.string.action_trust);
        startActivity(Intent(context, TrustBadgeActivity::class.java))
        CommonUtilities.getInstance().setTransition(context, 0);
    }

    private fun safeMatrimony() {
        try {
            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu,
                    R.string.action_safematrimony, R.string.action_safematrimony);
            startActivity(Intent(context, WebViewActivity::class.java).putExtra("policyId", 5))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun help() {
        try {
            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_helpcenter,
                    R.string.action_helpcenter);
            startActivity(Intent(context, HelpcenterActivity::class.java))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun rateUs() {
        try {
            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_rateus,
                    R.string.action_rateus);
            CommonUtilities.getInstance().showFeedBackRate(context, 12);
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Resets the global ADDON_SEPERATE flag before opening offers. PAYMENTREDIRECTION "1" sends
     * paymentPack 5 with isFromMenu, and any other value sends pack 1. Exceptions, such as a
     * missing model, are swallowed without logging.
     */
    private fun payment() {
        try {
            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_payment,
                R.string.action_payment)
            Constants.ADDON_SEPERATE = false
            if(HomeScreenActivity.profileInfo.COOKIEINFO.PAYMENTREDIRECTION.equals("1", true)) {
                startActivity(Intent(context, PaymentOffersActivityNew::class.java)
                        .putExtra("activity", "Left_Panel")
                        .putExtra("paymentPack", 5)
                        .putExtra("isFromMenu", true));
            }
            else
                startActivity(Intent(context, PaymentOffersActivityNew::class.java)
                    .putExtra("activity", "Left_Panel")
                    .putExtra("paymentPack", 1));
}catch (e: Exception){

    }
    }

    /**
     * Adds one text/plain send intent for each installed target package, then always appends an
     * SMS intent. The first intent becomes the chooser's main target and the rest are offered as
     * initial intents. For example, with no targets installed the SMS intent alone becomes the
     * chooser's main target. Only Resources.NotFoundException is caught here; other errors reach
     * update's catch.
     */
    fun shareApp(activity: FragmentActivity) {
        try {
            val targetedShareIntents: MutableList<Intent> = mutableListOf()
            // The common share text is filled with the app's package id.
            var share = String.format(activity.resources.getString(R.string.share_desc_common), "com.banglamatrimony")
            var title = activity.resources.getString(R.string.refer_a_friend)
            val targetPackages = arrayOf("com.facebook.katana", "com.twitter.android", "com.whatsapp", "jp.naver.line.android",
                "com.facebook.orca", "org.telegram.messenger", "com.google.android.gm", "com.google.android.talk")
            targetPackages.forEach {
                val packageManager = this.activity!!.packageManager
                // getPackageInfo throws NameNotFoundException for an absent package, and that
                // package is skipped.
                val installed = try {
                    packageManager.getPackageInfo(it, PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (installed) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setPackage(it)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, share)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    targetedShareIntents.add(shareIntent)
                }
            }
            val shareSMS = Intent(Intent.ACTION_VIEW)
            shareSMS.putExtra("sms_body", share)
            shareSMS.type = "vnd.android-dir/mms-sms"
            targetedShareIntents.add(shareSMS)
            // The list always holds at least the SMS intent, so removeAt(0) has an element. The
            // removed intent is the first installed target, or SMS if none is installed.
            val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0), activity.resources.getString(R.string.refer_a_friend))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable>())
            activity.startActivity(chooserIntent)

        } catch (e: Resources.NotFoundException) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Opens the member's own profile in edit mode. The "" + prefix turns MATRIID into a string,
     * and a null MATRIID becomes "null".
     */
    private fun editProfile() {
        try {
            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu, R.string.action_editprofile,
                    R.string.action_editprofile);
            startActivity(Intent(context, ViewProfileActivity::class.java).putExtra("matriId", "" + Constants.MATRIID)
                .putExtra("UserName", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "User_Name")).putExtra("from", "searchbyid").putExtra("actionFor", "edit"))
        }catch (e: Exception){
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * Same extras as editProfile, plus fabAction "partner_pref".
     */
    private fun editPreference() {
        try {
            CommonServiceCodes.getInstance().sendFATrack(context, R.string.category_menu,
                 R.string.action_editpreference, R.string.action_editpreference);
            startActivity(Intent(context, ViewProfileActivity::class.java).putExtra("matriId", "" + Constants.MATRIID)
                .putExtra("UserName", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "User_Name")).putExtra("from", "searchbyid").putExtra("actionFor", "edit").putExtra("fabAction", "partner_pref"))
        }catch (e: Exception){
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * A nested class, so it holds no reference to the fragment. Returning false from both
     * callbacks lets Glide apply the image or the error drawable as usual.
     */
    class ImageLoadListener : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onLoadFailed(e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean): Boolean {
            return false
        }
    }

    /**
     * Implemented by the host activity, which is cast in onAttach. Invoked only for ln_matches.
     */
    interface MenuListener {
        fun onMatchesSelected()
    }
    /**
     * Clears the shared Constants.alllistdata, skipping it when null, before opening
     * ActivityBoard. The tab index is sent as a string, for example "1".
     */
    private fun gotoSelection(_position:Int){
        val alllistdata =Constants.alllistdata
        alllistdata?.clear()
        startActivity(Intent(context, ActivityBoard::class.java)
                .putExtra("TabPosition", _position.toString()))
    }
}
