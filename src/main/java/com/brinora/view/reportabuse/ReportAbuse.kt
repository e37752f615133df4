/*
 * Reports a member for abuse. The user picks the kind in a drawer and gives a comment when the
 * kind is "Others". The chosen kind lives in the static emptyString, and the binding is reached
 * through BindingHolder.current. Both are set in onCreate and read by the drawer fragment, submit
 * and update. onCreate also asks the view model to prefill the form. submit checks the form and
 * calls reportAbuse. The view model's progress, result code and errors arrive in update.
 */
package com.brinora.view.reportabuse

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.databinding.ReportAbuseBaseBinding
import com.banglamatrimony.R
import com.brinora.data.model.ReportAbuseModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.ProgressHandler
import com.brinora.viewmodel.reportabuse.ReportAbuseViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Reports a member for abuse ("matriId"): the kind of abuse is picked in the right-hand drawer
 * (RightMenu.ReportAbuseRightMenuFragment), a comment is needed for "Others", and the report goes
 * to the server (service 9, layout 20031; 20030 fills in the reporter first).
 */
class ReportAbuse : AppCompatActivity(), Observer {

    @JvmField val viewModel = ReportAbuseViewModel()
    @JvmField var matriId = ""

    companion object {
        /** The kind of abuse picked in the drawer, "" until one is picked. */
        @JvmField var emptyString = ""
        @SuppressLint("StaticFieldLeak")
        @JvmStatic lateinit var mdrawerLayout: DrawerLayout
    }

    /** The screen's binding, for the click handlers outside the screen. */
    object BindingHolder {
        /**
         * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var current: ReportAbuseBaseBinding

        @JvmStatic fun getBinding(): ReportAbuseBaseBinding = current
    }

    /** The drawer with the kinds of abuse. */
    object RightMenu {
        /**
         * Returns the same binding as BindingHolder.getBinding.
         */
        @JvmStatic fun getBinding(): ReportAbuseBaseBinding = BindingHolder.current

        class ReportAbuseRightMenuFragment : Fragment() {
            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
                val list = ListView(requireContext())
                list.setBackgroundResource(R.color.white)
                val kinds = resources.getStringArray(R.array.report_abuse_types)
                list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, kinds)
                // The tapped kind's text becomes emptyString, and a case-insensitive "Others" then
                // requires a comment.
                list.setOnItemClickListener { _, _, position, _ -> (activity as? ReportAbuse)?.abuseTypeChosen(kinds[position]) }
                return list
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ReportAbuseBaseBinding = DataBindingUtil.setContentView(this, R.layout.report_abuse)
        // Set before any handler or fragment can read it.
        BindingHolder.current = binding
        mdrawerLayout = binding.drawerLayout
        // emptyString is static and outlives the activity. Resetting it keeps a kind picked on an
        // earlier screen from being submitted here.
        emptyString = ""
        binding.setViewModel(viewModel)
        viewModel.addObserver(this)
        matriId = intent.getStringExtra("matriId") ?: ""
        binding.contactInput.setText(matriId)
        binding.loadingBar.visibility = View.GONE
        // Not focusable, so a tap opens the drawer and not the keyboard.
        binding.detailInput.isFocusable = false
        binding.detailInput.setOnClickListener { openAbuseTypes() }
        binding.submitButton.setOnClickListener { submit() }
        // The prefill is skipped silently when offline, and the form stays usable.
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            val params = ArrayList<String>()
            params.add(Constants.MATRIID)
            params.add(matriId)
            viewModel.prefillReportAbuse(params)
        }
    }

    fun openAbuseTypes() {
        supportFragmentManager.beginTransaction().replace(R.id.flReportAbuse, RightMenu.ReportAbuseRightMenuFragment(), null).commit()
        mdrawerLayout.openDrawer(GravityCompat.END)
    }

    fun abuseTypeChosen(kind: String) {
        emptyString = kind
        BindingHolder.current.detailInput.setText(kind)
        BindingHolder.current.detailLayout.error = null
        mdrawerLayout.closeDrawer(GravityCompat.END)
    }

    private fun submit() {
        val binding = BindingHolder.current
        val comment = binding.reasonInput.text.toString().trim()
        // Only one field error shows at a time. Each check clears the other field's error before
        // setting its own.
        if (emptyString.isEmpty()) {
            binding.reasonLayout.error = null
            binding.detailLayout.error = getString(R.string.select_abuse_type)
            return
        }
        // The match ignores case, so "others" also needs a comment. Other kinds may be sent with
        // an empty comment.
        if (comment.isEmpty() && emptyString.equals("Others", true)) {
            binding.detailLayout.error = null
            binding.reasonLayout.error = getString(R.string.comments_required)
            return
        }
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        // Parameter order: reporter id, reported member id, abuse kind, trimmed comment.
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(matriId)
        params.add(emptyString)
        params.add(comment)
        viewModel.reportAbuse(params)
    }

    override fun update(o: Observable?, arg: Any?) {
        try {
            val binding = BindingHolder.current
            when (arg) {
                is ProgressHandler -> binding.loadingBar.visibility = if (arg.showHide) View.VISIBLE else View.GONE
                is Int -> {
                    val answer: ReportAbuseModel = viewModel.reportAbuseModel
                    if (arg == 20031) {
                        CommonUtilities.getInstance().displayToastMessage(answer.ERRORDESC, this)
                        // The message is shown either way. Only "200" closes the screen.
                        if ("200" == answer.RESPONSECODE) finish()
                    }
                }
                is DialogHandler -> binding.loadingBar.visibility = View.GONE
                is ErrorHandler -> {
                    binding.loadingBar.visibility = View.GONE
                    // Assumes error is a string resource id. Any other type throws, and the
                    // exception is logged below.
                    CommonUtilities.getInstance().displayToastMessage(getString(arg.error as Int), this)
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }
}
