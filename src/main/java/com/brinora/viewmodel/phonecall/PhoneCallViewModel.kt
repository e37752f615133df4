/*
 * fetchPhoneDetail queues service 300 with this object as the listener, then shows progress
 * through the observers. Every outcome first sends a ProgressHandler with false, so the indicator
 * is hidden whether the reply parses, fails to parse or the call errors. Only a parsed reply
 * reaches the observers as data, and it is also kept for later reads.
 */
package com.brinora.viewmodel.phonecall

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import app.network.ErrorReporter
import app.network.ResponseListener
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.PhoneDetailModel
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.ProgressHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.ArrayList
import java.util.Observable
import retrofit2.Response

/**
 * The texts of the make-call and view-number popups. Clicks are passed on to the observers.
 * fetchPhoneDetail asks the server for a member's numbers (service 300); the observers get a
 * ProgressHandler while it runs and then the PhoneDetailModel, kept in viewProfile.
 */
class PhoneCallViewModel : Observable(), ResponseListener, LifecycleObserver {
    @JvmField val title = ObservableField<String>()
    @JvmField val subtitle = ObservableField<String>()
    @JvmField val details = ObservableField<String>()
    @JvmField val mobileField = ObservableField<String>()
    @JvmField val lastViewedField = ObservableField<String>()
    @JvmField val viewedCountField = ObservableField<String>()
    @JvmField val countLeftField = ObservableField<String>()
    /** The member has used up the paid views of this cycle. */
    @JvmField val alreadyPaid = ObservableBoolean()
    /**
     * Set only by a parsed reply; reading it before one arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewProfile: PhoneDetailModel

    fun onViewClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /** params: own member id, the other member's id, gender, publish status. */
    fun fetchPhoneDetail(params: ArrayList<String>) {
        try {
            // The service is fetched again on each call rather than held in a field.
            val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
            val call = apiServices.getPhoneno(UrlGenerator.getRetrofitRequestUrlForPost(300),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 300))
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 300)
            // The progress notice goes out only after the call is queued; if queueing throws, the
            // notice is skipped and the error only logged.
            setChanged()
            notifyObservers(ProgressHandler(true, R.string.progressmsg))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>) {
        setChanged()
        notifyObservers(ProgressHandler(false, R.string.progressmsg))
        try {
            // The cast throws if the converter returns null or another type, which lands in the
            // catch along with the raw response.
            viewProfile = RetrofitConnect.getInstance().dataConvertor(response, PhoneDetailModel::class.java) as PhoneDetailModel
            setChanged()
            notifyObservers(viewProfile)
        } catch (e: Exception) {
            // Observers have already had the progress-off notice but get no data for this reply.
            ErrorReporter.logResponseError("", requestCode, ExceptionTrack.getInstance(), e, response)
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        setChanged()
        // The error text is not passed on; observers see only that progress ended.
        notifyObservers(ProgressHandler(false, R.string.progressmsg))
    }
}
