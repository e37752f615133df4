/*
 * Shows a call-confirmation popup for a member's phone number, with an optional second number, a
 * report link and a profile photo. onCreateDialog reads the fragment arguments, puts a leading
 * plus on the numbers, fills the PhoneCallViewModel fields through data binding and registers this
 * fragment as the view model's java.util.Observer. Button presses come back through update as the
 * clicked View: the call button dials the primary or secondary number depending on
 * useParentNumber, and the cancel button dismisses. The static
 * ViewProfileFragment.actionInProgress flag is set false both while the dialog is built and when
 * it is cancelled.
 */
package app.phone.dialog

import app.ui.adapters.MultiActionClickListener
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.PhoneMakecallPopupBinding
import app.clicks.NavigationClickListener
import com.banglamatrimony.R
import com.brinora.utils.CommonUtilities
import com.brinora.view.reportabuse.PhonecallReportAbuse
import com.brinora.viewmodel.phonecall.PhoneCallViewModel
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer
import app.viewprofile.ViewProfileFragment

/**
 * Acts both as the dialog host and as the Observer that receives the view model's notifications.
 */
class PhoneCallDialog : DialogFragment(),
    Observer {
    /**
     * Holds a leading plus after onCreateDialog runs; a missing or empty "contactNo" argument
     * still becomes "+".
     */
    private var primaryContactNo = ""
    /**
     * Stays empty when the "secondarycontactNo" argument is missing or empty, and that emptiness
     * decides whether the parent number option is shown.
     */
    private var secondaryContactNo = ""
    /**
     * Chooses which stored number update dials: false dials primaryContactNo, true dials
     * secondaryContactNo.
     */
    var useParentNumber = false
    /**
     * Set in onAttach, so it is available by the time onCreateDialog builds the Dialog.
     */
    private lateinit var mContext: Context
    /**
     * The JvmName keeps the generated getter from clashing with the explicit
     * getPhoneMakecallPopupBinding function below.
     */
    @get:JvmName("phoneMakecallPopupBindingValue")
    lateinit var phoneMakecallPopupBinding: PhoneMakecallPopupBinding

    /**
     * Cleared in onDestroyView.
     */
    private val entries: LinkedHashMap<Any, Any> = LinkedHashMap()
    /**
     * Created with the fragment, so the same instance is bound to the layout, observed by this
     * fragment and added to its lifecycle in onCreateDialog.
     */
    private val viewModel = PhoneCallViewModel()

    fun getPhoneMakecallPopupBinding(): PhoneMakecallPopupBinding {
        return phoneMakecallPopupBinding
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context;
    }

    /**
     * Cancelling by back press or outside touch clears the shared in-progress flag on
     * ViewProfileFragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (ViewProfileFragment.actionInProgress)
            ViewProfileFragment.actionInProgress = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(mContext)
        // Any exception during setup is printed and swallowed, and the dialog is still returned in
        // whatever state it had reached.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Arguments must be supplied; without them the !! throws and the catch leaves an empty
            // dialog.
            val arguments = arguments!!
            viewModel.apply {
                // Initial texts; details and subtitle are overwritten with formatted strings
                // further down, and title only when a secondary number exists.
                title.set(" Mobile :")
                details.set(" Mobile :")
                subtitle.set("Would you like to call Kiran ?")
                primaryContactNo = arguments.getString("contactNo") ?: ""
                // For example "919876543210" becomes "+919876543210", while "+919876543210" is
                // kept as is.
                primaryContactNo =
                    if (primaryContactNo.startsWith("+")) primaryContactNo else "+$primaryContactNo"
                secondaryContactNo = arguments.getString("secondarycontactNo") ?: ""
                if (secondaryContactNo.isNotEmpty()) {
                    secondaryContactNo =
                        if (secondaryContactNo.startsWith("+")) secondaryContactNo else "+$secondaryContactNo"
                }
            }
            if (ViewProfileFragment.actionInProgress) ViewProfileFragment.actionInProgress = false
            // Inflated with no parent because the root is later handed to dialog.setContentView.
            phoneMakecallPopupBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()),
                    R.layout.phone_makecall_popup,
                    null,
                    false
                )
            getPhoneMakecallPopupBinding().setViewModel(viewModel)
            // The view model notifies this fragment through update, and as a lifecycle observer it
            // also receives the fragment's lifecycle events.
            viewModel.addObserver(this)
            lifecycle.addObserver(viewModel)

            val reportAbuseContent = activity!!.getString(R.string.make_phone_number_report_content)
            val spannableReportAbuse = SpannableString(reportAbuseContent)
            // The last ten characters are coloured and act as the report link
            val greenColor = ForegroundColorSpan(mContext.getColor(R.color.vp_upgrade))
            // With a 40-character string the span covers indices 30 to 40; the string needs at
            // least ten characters or the start index goes negative and setSpan throws into the
            // catch.
            spannableReportAbuse.setSpan(
                greenColor,
                reportAbuseContent.length - 10,
                reportAbuseContent.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Clicking the link closes this dialog and opens the report screen with the
            // "oppositematriid" argument passed on.
            val reportAbuseClickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dialog.dismiss()
                    startActivity(
                        Intent(activity, PhonecallReportAbuse::class.java).putExtra(
                            "oppositematriid",
                            arguments.getString("oppositematriid")
                        )
                    )
                }

                // Not calling super keeps the default link colour and underline off, so only the
                // colour span above shows.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            spannableReportAbuse.setSpan(
                reportAbuseClickSpan,
                reportAbuseContent.length - 10,
                reportAbuseContent.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan.
            getPhoneMakecallPopupBinding().reportAbuseText.movementMethod =
                LinkMovementMethod.getInstance()
            getPhoneMakecallPopupBinding().reportAbuseText.text = spannableReportAbuse

            CommonUtilities.getInstance()
                .loadGlideImage(
                    activity!!,
                    arguments.getString("photopath"),
                    getPhoneMakecallPopupBinding().profileImage,
                    R.drawable.no_image,
                    R.drawable.no_image,
                    1,
                    true,
                    true
                )
            // Shows the primary number with the plus already added.
            viewModel.details.set(
                String.format(
                    getString(R.string.make_phone_call_primary),
                    primaryContactNo
                )
            )
            viewModel.subtitle.set(
                String.format(
                    getString(R.string.make_phone_call_content),
                    arguments.getString("memberName")
                )
            )
            // The trimmed check means only a real second number gives both options their end
            // icons, makes the parent option visible and puts that number in the title.
            if (secondaryContactNo.trim().isNotEmpty()) {
                // End drawables given by their resource ids
                getPhoneMakecallPopupBinding().ownNumberOption!!.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    2131230896,
                    0
                )
                getPhoneMakecallPopupBinding().parentNumberOption!!.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    2131230894,
                    0
                )
                getPhoneMakecallPopupBinding().parentNumberOption!!.visibility = View.VISIBLE
                viewModel.title.set(
                    String.format(
                        getString(R.string.make_phone_call_parent),
                        secondaryContactNo
                    )
                )
            }
            // Both options get listeners built with code 3 and this fragment.
            getPhoneMakecallPopupBinding().ownNumberOption!!.setOnClickListener(
                NavigationClickListener(
                    3, this
                )
            )
            getPhoneMakecallPopupBinding().parentNumberOption!!.setOnClickListener(
                MultiActionClickListener(
                    3, this
                )
            )
            dialog.setContentView(getPhoneMakecallPopupBinding().root)
            val window = dialog.window
            // A transparent window background lets only the inflated layout's own shape show; the
            // window is then set to full width and to its content's height.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
            // Outside taps cancel the dialog, which runs onCancel and clears the in-progress flag.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        entries.clear()
    }

    /**
     * Only View arguments are handled; the clicked view's id picks the action, and other ids or
     * argument types are ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        when (arg) {
            is View -> {
                when (arg.id) {
                    R.id.tvBtnCallNow -> {
                        // Requires the fragment to still be attached to an activity when the call
                        // button is pressed.
                        val activity = activity!!
                        if (!useParentNumber) {
                            CommonUtilities.getInstance()
                                .callPhoneIntent(activity, primaryContactNo)
                        } else {
                            CommonUtilities.getInstance()
                                .callPhoneIntent(activity, secondaryContactNo)
                        }
                    }
                    R.id.tvBtnCancel -> {
                        // Uses the DialogFragment's dialog property, which holds the Dialog
                        // returned from onCreateDialog.
                        dialog!!.dismiss()
                    }
                }
            }
        }
    }
}
