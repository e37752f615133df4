/*
 * Shows a rate-the-app dialog, and when its tag is "CallNever" it reuses the same layout as a
 * yes/no confirmation whose answer goes to the hosting activity's updatePreference. onCreateView
 * builds the binding and a FeedbackViewModel and registers this dialog as that model's observer,
 * so button presses reach update as the clicked View, and the View's id picks the action. A star
 * choice is kept in the shared companion rating. Submitting it posts a request and switches to a
 * second panel: ratings up to 4.0 ask for written feedback, and higher ones lead to gotoPlaystore.
 * Cancel, close and not-now all clear the rating back to 0.0.
 */
package app.rating

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AbsSeekBar
import android.widget.RatingBar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.databinding.FeedbackBaseBinding
import app.viewmodel.FeedbackViewModel

import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.database.SharedPreferenceDataNewkt
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.view.settings.CallPreference

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer

import retrofit2.Call

/**
 * Acts as the rating bar's listener and as the observer of its own view model. In "CallNever" mode
 * every exit path casts the activity to CallPreference, so the host must implement it.
 */
class RateAppDialog : DialogFragment(), RatingBar.OnRatingBarChangeListener, Observer {

    lateinit var mBinding: FeedbackBaseBinding
    lateinit var rateusViewModel: FeedbackViewModel
    /**
     * Set during onCreateView and used as the context for the "opened" analytics event.
     */
    var currentActivity: FragmentActivity? = null
    val pendingCalls: MutableMap<Any, Any> = LinkedHashMap()

    companion object {
        // Lives in the companion, so it is shared by every instance and outlives a dismissed
        // dialog; that is why each exit path resets it. A value of 0.0 means no star has been
        // chosen.
        var rating = 0.0
        // Compared as 0.0 against rating to tell whether a star was picked before rating_submit
        // acts.
        const val defaultValue = 0
    }


    /**
     * Back press or an outside touch counts as "no" in confirmation mode; in rating mode it only
     * clears the shared rating.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (tag == "CallNever") (activity as CallPreference).updatePreference(false)
        else
            rating = 0.0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingCalls.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        try {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.rate_app_experience, parent, false)
            rateusViewModel = FeedbackViewModel(this, activity!!)
            mBinding.feedbackViewModel = rateusViewModel
            rateusViewModel.addObserver(this)
            val dialog = dialog
            // Requesting the no-title feature must happen before the dialog window gets its
            // content, which is why it is done here rather than after the view exists.
            if (dialog!!.window != null) dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.Scale_Dialog_Animation
            // Stores "0" under RATE_POPUP_SHOWED each time the view is built, in either mode.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(
                activity, "RATE_POPUP_SHOWED", "0"
            )
            currentActivity = activity
            // Confirmation mode skips the star panel and shows the content panel at once. It fills
            // that panel from the confirmTitle and confirmContent arguments, so missing arguments
            // leave null text.
            if (tag == "CallNever") {
                val confirmContent = arguments?.get("confirmContent")?.toString()
                val confirmTitle = arguments?.get("confirmTitle")?.toString()
                mBinding.rootLayout.visibility = View.GONE
                mBinding.contentLayout.visibility = View.VISIBLE
                mBinding.detailText.text = confirmTitle
                mBinding.subtitleText.text = confirmContent
                mBinding.feedbackEdit.visibility = View.GONE
                mBinding.cancelButton.text = getString(R.string.cancel)
                mBinding.submitButton.text = getString(R.string.remove_ok)
            } else {
                // Rating mode starts on the star panel. The title is rate_us_label2 formatted with
                // the app name, and the image starts on the neutral drawable that onRatingChanged
                // falls back to.
                val str = String.format(
                    getString(R.string.rate_us_label2),
                    getString(R.string.app_name)
                )
                mBinding.titleText.text = str
                mBinding.thumbDownImage.setImageResource(R.drawable.sm_thumbs_up_act)
                mBinding.contentLayout.visibility = View.GONE
                mBinding.ratingBar.onRatingBarChangeListener = this
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                    currentActivity,
                    getString(R.string.category_rateus),
                    getString(R.string.action_rateus_popup),
                    getString(R.string.label_rateus_opened),
                    1L
                )
                // On Android 7.0 the rating bar's touch offset is adjusted through reflection
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    // Either reflection failure is only logged, and the rating bar keeps its
                    // default touch offset.
                    try {
                        val mTouchProgressOffset =
                            AbsSeekBar::class.java.getDeclaredField("mTouchProgressOffset")
                        mTouchProgressOffset.isAccessible = true
                        mTouchProgressOffset[mBinding.ratingBar] = 0.6f
                    } catch (e: NoSuchFieldException) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    } catch (e: IllegalAccessException) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }
                }
            }
        } catch (e: Exception) {
            e.message
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()

    }


    /**
     * Reads ratingBar.rating, which holds the same new value as the rating parameter. toInt
     * truncates, so half stars pick the lower image: 3.5 becomes 3 and shows sm_thumbs_dwn_three.
     * Zero, or anything outside 1..5, restores the neutral image.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        Companion.rating = ratingBar.rating.toDouble()
        when (Companion.rating.toInt()) {
            1 -> mBinding.thumbDownImage.setImageResource(R.drawable.sm_thumbs_dwn_one)
            2 -> mBinding.thumbDownImage.setImageResource(R.drawable.sm_thumbs_dwn_two)
            3 -> mBinding.thumbDownImage.setImageResource(R.drawable.sm_thumbs_dwn_three)
            4 -> mBinding.thumbDownImage.setImageResource(R.drawable.sm_thumbs_dwn_four)
            5 -> mBinding.thumbDownImage.setImageResource(R.drawable.sm_thumbs_dwn_five)
            else ->
                mBinding.thumbDownImage.setImageResource(R.drawable.sm_thumbs_up_act)
        }
    }

    /**
     * Only View payloads are handled, and their id selects the branch; ids not listed here are
     * ignored.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (data is View) {
            when (data.id) {
                // In confirmation mode the submit button means "yes", so it stores true and
                // closes.
                R.id.feedbacksubmit -> if (tag == "CallNever") {
                    (activity as CallPreference).updatePreference(true)
                    dismiss()
                } else {
                    if (CommonUtilities.getInstance().isNetAvailable(rateusViewModel.activity)) {
                        // Ratings up to 4.0 need written feedback. A rating of 4.0 stays in this
                        // branch, while 4.5 goes to the store branch below.
                        if (rating <= 4.0) {
                            val rateDialog = rateusViewModel.dialog
                            val feedback = rateDialog.mBinding.feedbackEdit.text!!.toString()
                            // Text made only of characters at or below ' ' (spaces, tabs, line
                            // breaks) counts as empty and gets a toast instead of a request.
                            if (feedback.trim { it <= ' ' }.isEmpty()) {
                                CommonUtilities.getInstance().displayToastMessage(
                                    rateDialog.resources.getString(R.string.Please_enter_feedback),
                                    rateDialog.context
                                )
                            } else if (CommonUtilities.getInstance().isNetAvailable(rateDialog.context)) {
                                // A "Sending" progress dialog is shown before the request is built
                                // from MATRIID and the typed text.
                                CommonUtilities.getInstance().showProgressDialog(
                                    rateDialog.activity,
                                    rateDialog.getString(R.string.Sending)
                                )
                                val feedbackViewModel = rateDialog.rateusViewModel
                                val feedbackMsg = rateDialog.mBinding.feedbackEdit.text!!.toString()
                                val list = ArrayList<String>()
                                list.add(Constants.MATRIID)
                                list.add(feedbackMsg)
                                val commonAPI: Call<CommonParser> = feedbackViewModel.feedbackApiService.getCommonAPI(
                                    UrlGenerator.getRetrofitRequestUrlForPost(9),
                                    WebServiceUrlParameters.getInstance().getRetroFitParameters(list, 9)
                                )
                                // The call is kept in the view model's callList and enqueued with
                                // the view model as its callback. The same code 9 is passed to the
                                // URL builder, the parameter builder and AddToEnqueue.
                                feedbackViewModel.callList.add(commonAPI)
                                RetrofitConnect.getInstance().AddToEnqueue(commonAPI, feedbackViewModel, 9)
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(
                                    rateDialog.resources.getString(R.string.network_msg),
                                    rateDialog.context
                                )
                            }
                        } else {
                            // A rating above 4.0 clears the rating and dismisses the dialog. It
                            // then calls gotoPlaystore, shows a toast, and saves RATE_FIVE_STAR as
                            // true.
                            rating = 0.0
                            rateusViewModel.dialog.dismiss()
                            CommonUtilities.getInstance().gotoPlaystore(rateusViewModel.activity)
                            CommonUtilities.getInstance().displayToastMessage(
                                rateusViewModel.activity.resources.getString(R.string.rate_playstore_toast),
                                rateusViewModel.activity
                            )
                            SharedPreferenceDataNewkt(rateusViewModel.activity).savePref_file_value(
                                "RATE_FIVE_STAR",
                                true
                            )
                        }
                    } else CommonUtilities.getInstance().displayToastMessage(
                        rateusViewModel.activity.resources.getString(R.string.network_msg),
                        rateusViewModel.activity
                    )
                }
                // "Not now" answers "no" in confirmation mode. In rating mode it clears the rating
                // and logs a "later" analytics event; both modes then dismiss.
                R.id.notNow -> {
                    if (tag == "CallNever") {
                        (activity as CallPreference).updatePreference(false)
                    } else {
                        rating = 0.0
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                            activity,
                            getString(R.string.category_rateus),
                            getString(R.string.action_rateus_later),
                            getString(R.string.action_click),
                            1L
                        )
                    }
                    dismiss()
                }
                // A rating still at 0.0 means no star was picked, so the user only sees a toast
                // asking for one.
                R.id.rating_submit -> if (rating == defaultValue.toDouble()) CommonUtilities.getInstance().displayToastMessage(
                    getString(R.string.select_rate_star),
                    context
                ) else {
                    // Stores Rate_Us_Enable as "1" and posts a code 2017 request with MATRIID and
                    // two "1" values. The panel switch below runs right after enqueueing and does
                    // not wait for a response.
                    SharedPreferenceData.getInstance().updateDataInSharedPreferencesForQuickTour(
                        rateusViewModel.activity,
                        "Rate_Us_Enable",
                        "1"
                    )
                    val list = ArrayList<String>()
                    list.add(Constants.MATRIID)
                    list.add("1")
                    list.add("1")
                    val commonAPI: Call<CommonParser> = rateusViewModel.apiService.getCommonAPI(
                        UrlGenerator.getRetrofitRequestUrlForPost(2017),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(list, 2017)
                    )
                    rateusViewModel.callList.add(commonAPI)
                    RetrofitConnect.getInstance().AddToEnqueue(commonAPI, rateusViewModel, 2017)
                    // For a low rating the content panel keeps the feedback field as laid out and
                    // hides cancel, so the user either sends feedback or closes.
                    if (rating <= 4.0) {
                        mBinding.rootLayout.visibility = View.GONE
                        mBinding.contentLayout.visibility = View.VISIBLE
                        mBinding.cancelButton.visibility = View.GONE
                    } else {
                        mBinding.rootLayout.visibility = View.GONE
                        mBinding.contentLayout.visibility = View.VISIBLE
                        mBinding.detailText.visibility = View.VISIBLE
                        mBinding.subtitleText.visibility = View.VISIBLE
                        mBinding.detailText.text = getString(R.string.Review_Us)
                        mBinding.subtitleText.text = getString(R.string.rate5)
                        mBinding.feedbackEdit.visibility = View.GONE
                        mBinding.cancelButton.visibility = View.VISIBLE
                        mBinding.submitButton.visibility = View.VISIBLE
                        mBinding.submitButton.text = getString(R.string.yes)
                    }
                }
                // The close icon acts like "not now", except that it sends no analytics event.
                R.id.rateus_close -> {
                    if (tag == "CallNever") {
                        (activity as CallPreference).updatePreference(false)
                        dismiss()
                    } else {
                        rating = 0.0
                        dismiss()
                    }
                }
            }
        }
    }
}
