/*
 * Checks a change-password form and posts it, then passes the results to java.util.Observable
 * observers. submit runs its checks in a fixed order and stops at the first one that fails,
 * sending an ErrorHandler. Only when every check passes and the network is up does it open a
 * loading DialogHandler and call changePassword, which enqueues the request with id 2051. Every
 * reply is parsed as a CommonParser and forwarded. onReceiveError turns the error string into one
 * of two messages.
 */
package com.brinora.viewmodel.settings

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import app.network.ErrorReporter
import com.banglamatrimony.R
import com.brinora.CommunityApplication
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.Observable
import app.network.ResponseListener
import retrofit2.Call
import retrofit2.Response

class ChangePasswordViewModel : Observable(), ResponseListener, LifecycleObserver {
    private val apiServices: ApiServices
    val oldPassword = ObservableField<String>("")
    val newPassword = ObservableField<String>("")
    val confirmPassword = ObservableField<String>("")
    /**
     * Holds the most recent parsed reply, which is only written here and passed on to observers.
     */
    private var parser: CommonParser? = null

    init {
        apiServices = RetrofitConnect.instance.retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    }

    /**
     * The fields start empty and the screen's binding keeps them set; an exception here is only
     * logged.
     */
    fun changePassword() {
        try {
            // The values are sent untrimmed, in the order old, new, confirm. A null field would
            // make `!!` throw, and the catch below only logs that.
            val call: Call<CommonParser> = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(2049),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayListOf(oldPassword.get()!!, newPassword.get()!!, confirmPassword.get()!!), 2051))
            RetrofitConnect.instance.AddToEnqueue(call, this, 2051)
        } catch (m: Exception) {
            ExceptionTrack.getInstance().TrackLog(m)
        }

    }

    fun submit() {
        try {
            // The checks run top to bottom and stop at the first failure. Example: old "abc123",
            // new "abc" passes the empty check, fails the 6 to 12 length rule and gives
            // new_password_min_length, and confirm is never examined.
            if (oldPassword.get()!!.trim().length == 0) {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.enter_old_password))
            } else if (newPassword.get()!!.trim().length == 0) {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.enter_new_password))
            } else if (newPassword.get()!!.trim().length < 6 ||
                    newPassword.get()!!.trim().length > 12) {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.new_password_min_length))
            } else if (confirmPassword.get()!!.trim().length == 0) {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.reconfirm_new_password))
            } else if (confirmPassword.get()!!.trim().length < 6 ||
                    confirmPassword.get()!!.trim().length > 12) {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.confirm_Password_min_length))
            } else if (oldPassword.get().equals(newPassword.get())) {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.old_password_new_same))
            } else if (!confirmPassword.get().equals(newPassword.get())) {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.password_not_match))
            } else {
                // The network is checked only after validation passes. When offline, network_msg
                // is sent and no dialog is opened.
                if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.get())) {
                    setChanged()
                    notifyObservers(DialogHandler(true, CommunityApplication.get().getString(R.string.loading_msg)))
                    // The dialog opens before the request. The success path sends only the parser,
                    // so closing the dialog falls to the observer.
                    changePassword()
                } else {
                    setChanged()
                    notifyObservers(ErrorHandler(0, R.string.network_msg))
                }
            }
        } catch (m: Exception) {
            ExceptionTrack.getInstance().TrackLog(m)
            setChanged()
            // Closes any dialog that may have been opened before the exception.
            notifyObservers(DialogHandler(false, ""))
        }

    }

    override fun onReceiveResult(from: Int, response: Response<*>) {
        try {
            // Every reply is parsed as a CommonParser whatever `from` is.
            parser = RetrofitConnect.instance.dataConvertor(response, CommonParser::class.java) as CommonParser
            setChanged()
            notifyObservers(parser)
        } catch (m: Exception) {
            ErrorReporter.logResponseError("", from, ExceptionTrack.getInstance(), m, response)
            setChanged()
            notifyObservers(DialogHandler(false, ""))
        }

    }

    override fun onReceiveError(from: Int, data: String?) {
        try {
            // A null `data` makes `!!` throw, so control goes to the catch, which logs it and
            // sends DialogHandler(false) instead of an ErrorHandler. "1" selects network_msg, and
            // any other string selects service_fail.
            if (data!! == "1") {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.network_msg))
            } else {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.service_fail))
            }
        } catch (m: Exception) {
            ExceptionTrack.getInstance().TrackLog(m)
            setChanged()
            notifyObservers(DialogHandler(false, ""))
        }
    }
}
