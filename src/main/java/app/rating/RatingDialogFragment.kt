/*
 * Runs a star-rating dialog whose clicks arrive through an Observer callback from
 * RateFeedbackViewModel, which this fragment creates. The rating bar writes its value to a
 * companion field, and update() reads that value to choose a path. Ratings of four or less open a
 * written-feedback form that is posted through RetrofitConnect. Higher ratings first switch the
 * dialog to a yes/no prompt, and a second press calls CommonUtilities.gotoPlaystore. The
 * constructor's stage only picks the heading texts shown on opening, and the RATE_FIVE_STAR
 * preference is set to true after the store path and to false on close.
 */
package app.rating

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.RatingBindingBase as FeedbackFormBinding
import app.viewmodel.RateFeedbackViewModel
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceDataNewkt
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import retrofit2.Call
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * stage is read once in onCreateView; setStageLabels takes its own parameter, so it can show
 * another stage's texts without changing this field.
 */
class RatingDialogFragment(private var stage: Int) : DialogFragment(), RatingBar.OnRatingBarChangeListener, Observer {

    /**
     * Assigned inside onCreateView through also, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rateFeedbackViewModel: RateFeedbackViewModel
    /**
     * Captured in onCreateView and read in update() for the yes string; null until the view is
     * created.
     */
    private var hostActivity: FragmentActivity? = null
    val requestMap = LinkedHashMap<Any, Any>()
    lateinit var binding: FeedbackFormBinding
    /**
     * Inflates the layout, wires the view model as both binding variable and Observable, styles
     * the dialog window and applies the stage texts, with any exception on the way caught.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.rating_alert, container, false)
            // The also block stores the same instance in rateFeedbackViewModel, so the binding's
            // view model and the one observed next are one object; activity!! throws if the
            // fragment is detached.
            binding.viewModel = RateFeedbackViewModel(this, activity!!).also { rateFeedbackViewModel = it }
            rateFeedbackViewModel.addObserver(this)
            // requestFeature only takes effect before the window's content is set, so the window
            // is configured here during view creation.
            if (dialog!!.window != null)
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.attributes.windowAnimations = R.style.Scale_Dialog_Animation
            // The fragment itself receives rating changes, so onRatingChanged updates the shared
            // selectedRating as the user picks stars.
            binding.ratingBar.onRatingBarChangeListener = this
            hostActivity = activity
            binding.feedbackInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only lengths above 1 clear the error, so after the empty-feedback error one
                    // typed character keeps it visible and a second one hides it.
                    if (charSequence!!.length > 1) {
                        binding.feedbackLayout.isErrorEnabled = false
                    }

                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
            // Runs after the binding exists because setStageLabels writes straight into binding
            // views.
            setStageLabels(stage)
        } catch (e: Exception) {
            e.message
        }
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requestMap.clear()
    }

    /**
     * Stores the bar's value in the companion field that update() and onCancel also read and
     * reset.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        selectedRating = ratingBar.rating.toDouble()
        // Enables cancelButton and gives it the rounded background once any nonzero rating is
        // chosen.
        if (selectedRating != 0.0) {
            binding.cancelButton.isEnabled = true
            binding.cancelButton.background = context!!.getDrawable(R.drawable.btn_rounded_bg)
        }

        // toInt truncates, so 4.5 shows the 4 image although update() treats it as above 4; 1 and
        // 2 share an image, 3 and 4 share another, 5 has its own, and 0 falls to else.
        when (selectedRating.toInt()) {

            1 -> {
                binding.emojiImage.setImageResource(R.drawable.ic_smile_sad_1)

            }
            2 -> {


                binding.emojiImage.setImageResource(R.drawable.ic_smile_sad_1)

            }
            3 -> {
                binding.emojiImage.setImageResource(R.drawable.ic_smile_sad_4)
            }
            4 -> {
                binding.emojiImage.setImageResource(R.drawable.ic_smile_sad_4)
            }
            5 -> {
                binding.emojiImage.setImageResource(R.drawable.ic_smile_3)
            }

            else -> {

                binding.emojiImage.setImageResource(R.drawable.ic_smile_sad_2)

            }
        }
    }

    /**
     * Acts only when the observable passes a View, dispatching on its id; any other argument is
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is View) {
            when (arg.id) {

                // Dismisses and thanks the user without sending anything.
                R.id.tv_rate_pros -> {
                    dismiss()
                    CommonUtilities.getInstance().displayToastMessage(getString(R.string.rate_thanks_feedback), context)
                }
                // Once the above-four branch below has set cancelButton's text to the yes string,
                // the next call here takes the store path instead of re-reading the rating.
                R.id.btn_rate_submit -> {
                    // Comparing against the localized yes string marks the second step; the rating
                    // is reset to 0 first so a later dialog starts without it.
                    if (binding.cancelButton.text == hostActivity!!.getString(R.string.yes)) {
                        selectedRating = 0.0
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {

                            dismiss()
                            CommonUtilities.getInstance().gotoPlaystore(context)
                            CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.rate_playstore_toast), context)
                            SharedPreferenceDataNewkt(context!!).savePref_file_value("RATE_FIVE_STAR", true)
                        } else CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.network_msg), context)
                        return
                    }
                    // With no star chosen the user is only told to pick one, and the dialog stays
                    // open.
                    if (selectedRating == 0.0) {
                        CommonUtilities.getInstance().displayToastMessage(getString(R.string.select_rate_star), context)
                        return
                    }
                    // Above 4, for example 5.0 or 4.5, keeps the rating and emoji shown and
                    // relabels cancelButton to yes and feedbackDesc to no, which arms the check at
                    // the top of this case.
                    if (selectedRating > 4) {
                        binding.descGroup.visibility = View.VISIBLE
                        binding.ratingGroup.visibility = View.VISIBLE
                        binding.emojiGroup.visibility = View.VISIBLE
                        binding.titleGroup.visibility = View.GONE
                        binding.buttonGroup.visibility = View.GONE
                        binding.feedbackTitle.text = getString(R.string.rate_end)
                        binding.feedbackLabel.text = getString(R.string.play_store_content)
                        binding.cancelButton.text = getString(R.string.yes)
                        binding.feedbackDesc.text = getString(R.string.no)
                    } else {
                        // For 4 or less the rating views are hidden and the feedback input group
                        // is shown.
                        binding.titleGroup.visibility = View.GONE
                        binding.buttonGroup.visibility = View.VISIBLE
                        binding.descGroup.visibility = View.GONE
                        binding.ratingGroup.visibility = View.GONE
                        binding.emojiGroup.visibility = View.GONE
                        binding.feedbackTitle.text = getString(R.string.feedback_label1)
                        binding.feedbackLabel.text = getString(R.string.feedback_label2)
                        // Focus is requested before showSoftInput because the keyboard is shown
                        // for the focused view; SHOW_IMPLICIT lets the system decline to show it.
                        binding.feedbackInput.requestFocus()
                        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(binding.feedbackInput, InputMethodManager.SHOW_IMPLICIT)
                    }

                }
                // Records RATE_FIVE_STAR as false before dismissing.
                R.id.rateus_close -> {
                    SharedPreferenceDataNewkt(context!!).savePref_file_value("RATE_FIVE_STAR", false)
                    dismiss()
                }
                R.id.btn_feed_submit -> {
                    // The choice between feedback and Play Store follows the rating picked on the bar.
                    if (CommonUtilities.getInstance().isNetAvailable(rateFeedbackViewModel.context)) {
                        // Ratings up to four stars send written feedback; higher ones go to the Play Store
                        if (selectedRating <= 4) {
                            val feedback = rateFeedbackViewModel.fragment.binding.feedbackInput.text!!.toString()
                            // trim with it <= ' ' strips spaces and control characters from both
                            // ends, so input made only of spaces or newlines counts as empty and
                            // sets the error.
                            if (feedback.trim { it <= ' ' }.isEmpty()) {
                                rateFeedbackViewModel.fragment.binding.feedbackLayout.error = rateFeedbackViewModel.fragment.resources.getString(R.string.Please_enter_feedback)
                                return
                            }
                            // Clears the error and shows the Sending progress dialog before the
                            // request is queued.
                            if (CommonUtilities.getInstance().isNetAvailable(rateFeedbackViewModel.fragment.context)) {
                                rateFeedbackViewModel.fragment.binding.feedbackLayout.isErrorEnabled = false
                                CommonUtilities.getInstance().showProgressDialog(rateFeedbackViewModel.fragment.activity, rateFeedbackViewModel.fragment.getString(R.string.Sending))

                                val viewModel = rateFeedbackViewModel.fragment.rateFeedbackViewModel
                                val feedbackMsg = rateFeedbackViewModel.fragment.binding.feedbackInput.text!!.toString()
                                // Parameters are positional: Constants.MATRIID first, then the
                                // feedback text untrimmed.
                                val params = ArrayList<String>()
                                params.add(Constants.MATRIID)
                                params.add(feedbackMsg)
                                // The same code 9 selects the URL, builds the parameters and is
                                // passed to AddToEnqueue with the view model as its target.
                                val commonAPI: Call<CommonParser> = viewModel.apiService.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(9),
                                        WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 9))
                                // The call is also kept in viewModel.callList, holding a handle on
                                // it after this dialog closes.
                                viewModel.callList.add(commonAPI)
                                RetrofitConnect.getInstance().AddToEnqueue(commonAPI, viewModel, 9)

                                // The thanks toast and dismiss follow the queuing at once, without
                                // waiting for a response.
                                CommonUtilities.getInstance().displayToastMessage(rateFeedbackViewModel.fragment.getString(R.string.rate_thanks_feedback), rateFeedbackViewModel.fragment.context)
                                rateFeedbackViewModel.fragment.dismiss()

                            } else CommonUtilities.getInstance().displayToastMessage(rateFeedbackViewModel.fragment.resources.getString(R.string.network_msg), rateFeedbackViewModel.fragment.context)
                        } else {
                            // Mirrors the yes-press path in btn_rate_submit: reset the rating,
                            // dismiss, call gotoPlaystore, show the toast and set RATE_FIVE_STAR
                            // to true.
                            selectedRating = 0.0
                            rateFeedbackViewModel.fragment.dismiss()
                            CommonUtilities.getInstance().gotoPlaystore(rateFeedbackViewModel.context)
                            CommonUtilities.getInstance().displayToastMessage(rateFeedbackViewModel.context.resources.getString(R.string.rate_playstore_toast), rateFeedbackViewModel.context)
                            SharedPreferenceDataNewkt(rateFeedbackViewModel.context).savePref_file_value("RATE_FIVE_STAR", true)
                        }
                    } else CommonUtilities.getInstance().displayToastMessage(rateFeedbackViewModel.context.resources.getString(R.string.network_msg), rateFeedbackViewModel.context)
                }

            }

        }
    }

    /**
     * Writes heading texts for stages 1, 2, 3, 4, 9 and 10; any other value, 0 included, gets the
     * generic question texts.
     */
    fun setStageLabels(stage: Int) {

        when (stage) {

            // Stage 1 alone hides the emoji group and leaves feedbackDesc as the layout sets it.
            1 -> {
                binding.feedbackTitle.text = getString(R.string.rate_ei_sent_head)
                binding.feedbackLabel.text = getString(R.string.rate_ei_sent_content)
                binding.emojiGroup.visibility = View.GONE
            }

            2 -> {
                binding.feedbackTitle.text = getString(R.string.rate_ei_sent_head)
                binding.feedbackLabel.text = getString(R.string.rate_ei_received_content)
                binding.feedbackDesc.text = getString(R.string.rate_ei_received_lastcon)
            }
            3 -> {
                binding.feedbackTitle.text = getString(R.string.rate_ei_acceptance_rec_head)
                binding.feedbackLabel.text = getString(R.string.rate_ei_received_content)
                binding.feedbackDesc.text = getString(R.string.rate_ei_acceptance_rec_lastcon)
            }
            4 -> {
                binding.feedbackTitle.text = getString(R.string.rate_ei_accpet_sent_head)
                binding.feedbackLabel.text = getString(R.string.rate_ei_accpet_sent_content)
                binding.feedbackDesc.text = getString(R.string.rate_ei_received_lastcon)
            }
            9 -> {
                binding.feedbackTitle.text = getString(R.string.rate_ei_profile_view_head)
                binding.feedbackLabel.text = getString(R.string.rate_ei_profile_view_content)
                binding.feedbackDesc.text = getString(R.string.rate_ei_profile_view_lastcont)
            }
            10 -> {
                binding.feedbackTitle.text = getString(R.string.rate_ei_profile_rec_head)
                binding.feedbackLabel.text = getString(R.string.rate_ei_profile_rec_content)
                binding.feedbackDesc.text = getString(R.string.rate_ei_acceptance_rec_lastcon)
            }
            else -> {
                binding.feedbackTitle.text = getString(R.string.rate_feedback_ques1)
                binding.feedbackLabel.text = getString(R.string.rate_feedback_ques2)
                binding.feedbackDesc.text = getString(R.string.rate_feedback_ques3)
            }
        }

    }

    /**
     * Resets the shared rating when the dialog is cancelled, so the next instance does not inherit
     * it.
     */
    override fun onCancel(dialog: DialogInterface) {
        selectedRating = 0.0
    }

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance and outlives
         * each dialog; it is reset in onCancel and on both store paths.
         */
        var selectedRating = 0.0

    }
}
