/*
 * Shows one row per account in the login response as "MATRIID - DOMAINNAME" and handles the login
 * result that later reaches this adapter as an Observer. Each row created in onCreateViewHolder
 * gets its own LoginApiRequester, which has this adapter registered as observer and is bound into
 * the row layout, and each row's text carries a CommunicationActionListener built from this
 * adapter and its position. update turns an ErrorHandler into a toast. A LoginModel goes through
 * checkNormalLoginValidity and is routed to set-password, an upgrade popup, home verification or a
 * toast, and the progress dialog is cancelled at the end.
 */
package app.login2

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.banglamatrimony.R
import com.brinora.data.database.DatabaseConnectionHelper
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.LoginModel
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.view.login.SetPassword

import app.clicks.CommunicationActionListener
import app.databinding.DividerBaseBinding
import app.listener.ErrorMessages
import app.login.LoginApiRequester

import com.google.gson.Gson

import java.util.Observable
import java.util.Observer

/**
 * loginViaOtp decides the path in update: when true, no local credential row is written and
 * SetPassword opens; when false, the password-login steps run.
 */
class MultiLoginAdapter(
    multilogindetails: LoginModel,
    context: FragmentActivity,
    var loginViaOtp: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>(), Observer {

    /**
     * Row count and row text both come from ACCOUNTDETAILS.ACCOUNTDETAIL, so the list is exactly
     * as long as that list.
     */
    var loginModel: LoginModel = multilogindetails
    var activity: Activity = context
    var textView: TextView? = null
    /**
     * Reassigned every time onCreateViewHolder runs, so it holds the most recently created
     * requester, while each earlier requester still reports to this adapter.
     */
    lateinit var multiLoginViewModel: LoginApiRequester
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemCount(): Int {
        return loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        val itemViewHolder = holder as ItemViewHolder?
        itemViewHolder!!.itemView.findViewById<TextView>(R.id.tv_view)!!.text =
            loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL[position].MATRIID + " - " + loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL[position].DOMAINNAME
        // Only the last row hides its divider: with 3 accounts, position 2 gets GONE and positions
        // 0 and 1 get VISIBLE. The else branch is needed because a recycled view that was last may
        // be rebound to a middle position.
        if (loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL.size - 1 == position) {
            itemViewHolder!!.itemView.findViewById<View>(R.id.div_view_list)!!.visibility =
                View.GONE
        } else {
            itemViewHolder!!.itemView.findViewById<View>(R.id.div_view_list)!!.visibility =
                View.VISIBLE
        }
        // The listener is set on the text view, not the whole row; the 2 is passed as given.
        itemViewHolder!!.itemView.findViewById<TextView>(R.id.tv_view)!!
            .setOnClickListener(CommunicationActionListener(this, position, 2))


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The observer is registered before the requester is bound, so any result it publishes
        // reaches update.
        multiLoginViewModel =  LoginApiRequester(activity).also { it.addObserver(this) }
        if (!::layoutInflater.isInitialized) layoutInflater = LayoutInflater.from(parent.context)
        val dividerBinding: DividerBaseBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.multi_login_list_item,
            parent,
            false
        )
        // Exposes the requester to the row layout's dividerViewModel variable for use in layout
        // expressions.
        dividerBinding.dividerViewModel = multiLoginViewModel
        return ItemViewHolder(dividerBinding)
    }

    // Receives the login result (or an error) from the view model
    override fun update(o: Observable?, arg: Any?) {
        try {

            // The error is either literal text or a string resource id, which is resolved before
            // it is shown.
            if (arg is ErrorHandler) {
                if (arg.error is String) CommonUtilities.getInstance()
                    .displayToastMessage(arg.error.toString(), activity)
                else CommonUtilities.getInstance()
                    .displayToastMessage(activity.resources.getString(arg.error as Int), activity)
            } else if (arg is LoginModel) {
                // Password login only: Login_Details gets one row the first time, and this block
                // never updates an existing row.
                if (!loginViaOtp) {
                    val dbHelper = DatabaseConnectionHelper(activity)
                    val crimeDatabase = dbHelper.writableDatabase
                    val count2 =
                        crimeDatabase.rawQuery("SELECT COUNT(*) FROM Login_Details", null)

                    // Inserts only when the table is empty. The row stores MATRIID, the PASSWORD
                    // of the first account detail and COMMUNITYID, passed as bound arguments.
                    if (count2.moveToFirst() && count2.getInt(0) == 0) {
                        crimeDatabase.execSQL(
                            "insert into " + "Login_Details" + "(" + "Matriid" + "," + "Password" + "," + "Community_Id" + ")" + "values(?,?,?)",
                            arrayOf<Any?>((arg as LoginModel).MATRIID, arg.ACCOUNTDETAILS.ACCOUNTDETAIL[0].PASSWORD, arg.COMMUNITYID)
                        )
                    }
                    // The cursor and helper are closed only on the normal path; if the query or
                    // insert throws, control jumps to catch.
                    count2.close()
                    dbHelper.close()
                }

                // The message comes from RESPONSECODE and is also passed into
                // checkNormalLoginValidity, whose integer result picks the branch below.
                val loginErrorMessage =
                    ErrorMessages.getErrorMessage(
                        activity,
                        arg.RESPONSECODE
                    )
                val responseCode = CommonServiceCodes.getInstance()
                    .checkNormalLoginValidity(
                        activity,
                        loginErrorMessage, 0, arg
                    )

                when (responseCode) {
                    1 -> CommonUtilities.getInstance()
                        .displayToastMessage(loginErrorMessage, activity)
                    // Codes 2, 3 and 4 share the success path; 4 only adds a toast further down,
                    // outside isGlobalMatrimony.
                    2, 3, 4 -> {
                        if (arg.PAYMENTDASHBANNER != null) {
                            // A missing banner leaves the earlier global value in place.
                            Constants.PAYMENTDASHBANNER = arg.PAYMENTDASHBANNER
                        }
                        // A blank or null SOCKETTIMEOUT keeps the current timeout, and "30"
                        // becomes 30. A non-numeric value makes toInt throw, which ends handling
                        // in catch, with finally still cancelling the dialog.
                        Constants.CHAT_SOCKET_TIMEOUT =
                            if (arg.SOCKETTIMEOUT != null && arg.SOCKETTIMEOUT.trim().isNotEmpty()) {
                                arg.SOCKETTIMEOUT.toInt()
                            } else {
                                Constants.CHAT_SOCKET_TIMEOUT
                            }
                        // OTP path: clears the stored password, saves the whole model as JSON
                        // under "loginmodel" and opens SetPassword.
                        if (loginViaOtp) {
                            Constants.MATRIID = arg.MATRIID
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(
                                activity,
                                "UserPassword",
                                ""
                            )

                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(
                                activity, "loginmodel",
                                Gson().toJson(arg)
                            )
                            activity.startActivity(Intent(activity, SetPassword::class.java))
                        } else {
                            // Both upgrade checks return early, so activity.finish() is skipped
                            // and the popup shows over the still-open activity.
                            if (arg.DVMAPPUPDATE != null && arg.DVMAPPUPDATE.equals(
                                    "1",
                                    ignoreCase = true
                                )
                            ) {
                                CommonUtilities.getInstance().showDvmUpgradePopup(activity)
                                return
                            }
                            // APPFORCEUPGRADE is split on "~" and only its first field is checked:
                            // "1~x" shows the popup with the full string, while "0~x" continues.
                            if (arg.APPFORCEUPGRADE != null && arg.APPFORCEUPGRADE.length > 0 && arg.APPFORCEUPGRADE.split(
                                    "~"
                                )[0].equals(
                                    "1",
                                    ignoreCase = true
                                )
                            ) {
                                CommonUtilities.getInstance()
                                    .showForceUpdatePopup(activity, arg.APPFORCEUPGRADE)
                                return
                            }
                            // Code 4 outside isGlobalMatrimony shows the not-verified toast but
                            // still goes on to callHomeMobileVerify and finish.
                            if (!CommonUtilities.isGlobalMatrimony()
                                && responseCode == 4
                            ) {
                                CommonUtilities.getInstance()
                                    .displayToastMessage(
                                        activity.resources.getString(
                                            R.string.mobile_number_not_verified
                                        ), activity
                                    )
                            }
                            CommonServiceCodes.getInstance().callHomeMobileVerify(activity, arg)
                        }
                        // Reached by both the OTP and password branches, once their steps are
                        // done.
                        activity.finish()
                    }
                    5 -> CommonUtilities.getInstance()
                        .displayToastMessage(
                            activity.resources.getString(R.string.login_suspended),
                            activity
                        )
                    6 -> CommonUtilities.getInstance()
                        .displayToastMessage(
                            activity.resources.getString(R.string.got_married),
                            activity
                        )
                    // Same toast as code 6, but this code also relaunches the login screen.
                    8 -> {
                        CommonUtilities.getInstance()
                            .displayToastMessage(
                                activity.resources.getString(R.string.got_married),
                                activity
                            )
                        CommonUtilities.getInstance().launchLoginScreen(activity)
                    }
                    else -> CommonUtilities.getInstance()
                        .displayToastMessage(
                            activity.resources.getString(R.string.login_failure),
                            activity
                        )
                }
            }
        } catch (e: java.lang.Exception) {

        } finally {
            // Runs after every outcome, including the early returns and caught exceptions.
            CommonUtilities.getInstance().cancelProgressDialog(activity)
        }
    }

    /**
     * The binding is not kept, so onBindViewHolder looks views up with findViewById.
     */
    class ItemViewHolder(view: DividerBaseBinding) :
        RecyclerView.ViewHolder(view.root)


}
