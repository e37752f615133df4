/*
 * Reports a phone number of another member. The user picks which number in a drawer fragment and
 * may add a comment. The label tap opens the drawer. The fragment calls numberChosen, which fills
 * abusePhoneNumber. submit checks the pick and sends the report through the view model. The view
 * model then reports the outcome to update as a CommonParser, a DialogHandler or an ErrorHandler.
 */
package com.brinora.view.reportabuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ReportAbuseBinding
import com.banglamatrimony.R
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.viewmodel.reportabuse.ReportAbuseViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Reports a member's phone number (opened from the make-call popup with "oppositematriid"): the
 * number reported is picked in the right-hand drawer (ReportAbuseFragment), a comment may be
 * added, and the report goes to the server (service 20146).
 */
class PhonecallReportAbuse : AppCompatActivity(), Observer {

    lateinit var mBinding: ReportAbuseBinding
    @JvmField val reportAbuseViewModel = ReportAbuseViewModel()
    /** The number the report is about, as picked in the drawer. */
    @JvmField var abusePhoneNumber = ""
    /**
     * Becomes "" when the "oppositematriid" extra is missing.
     */
    @JvmField var sOppMatriId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.phonecall_report_abuse)
        mBinding.setViewModel(reportAbuseViewModel)
        reportAbuseViewModel.addObserver(this)
        sOppMatriId = intent.getStringExtra("oppositematriid") ?: ""
        mBinding.matriIdField.setText(sOppMatriId)
        mBinding.progressBar.visibility = View.GONE
        // Not focusable, so a tap opens the drawer and not the keyboard.
        mBinding.abuseLabel.isFocusable = false
        mBinding.abuseLabel.setOnClickListener { openNumberChoice() }
        mBinding.reportButton.setOnClickListener { submit() }
    }

    fun openNumberChoice() {
        // A new fragment is put in place each time the drawer opens.
        supportFragmentManager.beginTransaction().replace(R.id.flReportAbuse, ReportAbuseFragment(), null).commit()
        mBinding.drawerLayout.openDrawer(GravityCompat.END)
    }

    /**
     * Called by the drawer fragment. It stores the pick, shows it, clears any earlier error and
     * closes the drawer.
     */
    fun numberChosen(number: String) {
        abusePhoneNumber = number
        mBinding.abuseLabel.setText(number)
        mBinding.abuseLayout.error = null
        mBinding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    private fun submit() {
        // The missing-number error is checked before the network, so it shows even when offline.
        if (abusePhoneNumber.isEmpty()) {
            mBinding.abuseLayout.error = getString(R.string.msg_select_abusephone)
            return
        }
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        // Parameter order: reporter id, reported member id, chosen number text, then the trimmed
        // comment, which may be empty.
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(sOppMatriId)
        params.add(abusePhoneNumber)
        params.add(mBinding.commentsDesc.text.toString().trim())
        mBinding.progressBar.visibility = View.VISIBLE
        // The outcome comes back through update, which hides the progress bar.
        reportAbuseViewModel.apiCall(params)
    }

    override fun update(o: Observable?, arg: Any?) {
        try {
            when (arg) {
                is CommonParser -> {
                    mBinding.progressBar.visibility = View.GONE
                    CommonUtilities.getInstance().displayToastMessage(arg.ERRORDESC, this)
                    // The server message is shown whether or not the report succeeded. Only "200"
                    // closes the screen.
                    if ("200" == arg.RESPONSECODE) finish()
                }
                is DialogHandler -> mBinding.progressBar.visibility = View.GONE
                is ErrorHandler -> {
                    mBinding.progressBar.visibility = View.GONE
                    // Assumes error is a string resource id. Any other type throws, and the
                    // exception is logged below.
                    CommonUtilities.getInstance().displayToastMessage(getString(arg.error as Int), this)
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /** The numbers a report can be about, shown in the right-hand drawer. */
    class ReportAbuseFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val list = ListView(requireContext())
            list.setBackgroundResource(R.color.white)
            val numbers = listOf(getString(R.string.report_phone_own), getString(R.string.report_phone_parent))
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, numbers)
            // The label text itself becomes abusePhoneNumber. If the host is not this activity,
            // the tap does nothing.
            list.setOnItemClickListener { _, _, position, _ -> (activity as? PhonecallReportAbuse)?.numberChosen(numbers[position]) }
            return list
        }
    }
}
