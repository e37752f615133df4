/*
 * Lists the interests received and not yet answered, and lets the user accept or decline each one.
 * loadPending and answer both send their requests with the view model as the callback. The view
 * model passes results to update as a CommunicationModel, an ErrorHandler or a String tag.
 * answeredPosition links an answer request to the row it removes, and allows only one answer at a
 * time. showMessage takes the place of the list with a tappable retry text.
 */
package com.brinora.view.quickResponse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RetryAppBarBinding
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommunicationModel
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.viewmodel.quickResponse.QuickResViewModel
import java.util.Observable
import java.util.Observer

/**
 * Quick response: the interests received and not yet answered (service 20025), each with accept
 * (306) and decline (307). An answered row leaves the list.
 */
class QuickResActivity : BaseActivity(), Observer {

    lateinit var binding: RetryAppBarBinding
    val viewModel = QuickResViewModel()
    /**
     * The rows shown, in server order. The list is replaced on each load and shrinks by one for
     * each successful answer.
     */
    val profiles = ArrayList<CommunicationModel.PROFILEDETAIL>()
    lateinit var list: RecyclerView
    lateinit var progress: ProgressBar
    lateinit var retryText: TextView
    /**
     * -1 means no answer request is in flight. Otherwise it holds the index of the row being
     * answered.
     */
    var answeredPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_res)
        setToolbarTitle(getString(R.string.quick_response))
        list = findViewById(R.id.quick_res_list)
        progress = findViewById(R.id.quick_res_progress)
        retryText = findViewById(R.id.txtRetry)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = RowAdapter()
        // Tapping the message text runs the whole load again.
        retryText.setOnClickListener { loadPending() }
        viewModel.addObserver(this)
        loadPending()
    }

    fun loadPending() {
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            showMessage(getString(R.string.network_msg))
            return
        }
        retryText.visibility = View.GONE
        progress.visibility = View.VISIBLE
        // The logged-in member's id and gender come first, then the QR_LIMIT page size as a
        // string. The remaining literals are passed through as they are.
        val params = arrayListOf(Constants.MATRIID, Constants.USER_GENDER, "1", "" + Constants.QR_LIMIT, "RMPENDING", "1,2", "Date_Received DESC", "1")
        val call = viewModel.apiServices.getCommunicationProfiles(UrlGenerator.getRetrofitRequestUrlForPost(20025),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20025))
        // The view model is the callback, so results reach this screen only through update.
        RetrofitConnect.getInstance().AddToEnqueue(call, viewModel, 20025)
    }

    /** Accepts (306) or declines (307) the interest of the row at position. */
    fun answer(position: Int, accept: Boolean) {
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        // Blocks a second answer until the first result comes back. NO_POSITION means the holder
        // is no longer bound to a row.
        if (answeredPosition != -1 || position == RecyclerView.NO_POSITION) return
        val profile = profiles[position]
        answeredPosition = position
        // A null MSG_TYPE becomes "".
        viewModel.promoType = profile.COMMUNICATION.MSG_TYPE ?: ""
        val id = if (accept) 306 else 307
        // Accept and decline use different parameter orders. The message id is third for decline
        // and fourth for accept.
        val params = if (accept) arrayListOf(Constants.MATRIID, profile.MATRIID, "2", profile.COMMUNICATION.MSGID, "1")
        else arrayListOf(Constants.MATRIID, profile.MATRIID, profile.COMMUNICATION.MSGID, "2", "")
        val call = viewModel.apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(id),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, id))
        RetrofitConnect.getInstance().AddToEnqueue(call, viewModel, id)
    }

    /**
     * Hides the spinner and shows the text in place of the list. Tapping that text reloads.
     */
    fun showMessage(message: String) {
        progress.visibility = View.GONE
        retryText.visibility = View.VISIBLE
        retryText.text = message
    }

    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is CommunicationModel -> {
                progress.visibility = View.GONE
                profiles.clear()
                // A null PROFILEDETAILS leaves the list empty, and the "no pending interests"
                // message is shown.
                if (arg.PROFILEDETAILS != null) profiles.addAll(arg.PROFILEDETAILS)
                list.adapter!!.notifyDataSetChanged()
                if (profiles.isEmpty()) showMessage(getString(R.string.no_pending_interests))
            }
            is ErrorHandler -> {
                // Frees the answer lock so the user can try again. error holds either a string
                // resource id or a value shown through toString.
                answeredPosition = -1
                showMessage(if (arg.error is Int) getString(arg.error as Int) else arg.error.toString())
            }
            "eiAcceptSucess", "eiDecline", "pmDecline" -> {
                // The index check skips the removal if the list no longer has that row.
                if (answeredPosition in profiles.indices) {
                    profiles.removeAt(answeredPosition)
                    list.adapter!!.notifyDataSetChanged()
                    // Updates the shared pending count to the rows left. Removing one of three
                    // sets it to 2.
                    Constants.COMM_PENDING_COUNT = profiles.size
                }
                answeredPosition = -1
                CommonUtilities.getInstance().displayToastMessage(getString(if (arg == "eiAcceptSucess") R.string.interest_accepted else R.string.interest_declined), this)
                if (profiles.isEmpty()) showMessage(getString(R.string.no_pending_interests))
            }
            is String -> {
                // Any other String tag counts as a failure. It frees the answer lock and shows a
                // general error.
                answeredPosition = -1
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), this)
            }
        }
    }

    inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.quick_res_row, parent, false))

        override fun getItemCount(): Int = profiles.size

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val profile = profiles[position]
            holder.name.text = profile.NAME + " (" + profile.MATRIID + ")"
            // Null or empty parts are dropped before joining. AGE "28", CASTE null and CITY "Pune"
            // give "28, Pune", and a "," is added before removeLastComma.
            holder.details.text = CommonUtilities.getInstance().removeLastComma(listOf(profile.AGE, profile.CASTE, profile.CITY)
                .filter { !it.isNullOrEmpty() }.joinToString(", ") + ",")
            // adapterPosition is read when the tap happens, so the index stays correct after
            // earlier rows have been removed.
            holder.accept.setOnClickListener { answer(holder.adapterPosition, true) }
            holder.decline.setOnClickListener { answer(holder.adapterPosition, false) }
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.quick_res_name)
        val details: TextView = view.findViewById(R.id.quick_res_details)
        val accept: Button = view.findViewById(R.id.quick_res_accept)
        val decline: Button = view.findViewById(R.id.quick_res_decline)
    }
}
