/*
 * Sends report-abuse requests through Retrofit and passes every outcome to java.util.Observable
 * observers as typed messages. prefillReportAbuse and reportAbuse post to the same endpoint. They
 * differ only in the request id, 20030 or 20031, which they give both to the parameter builder and
 * to AddToEnqueue. That id returns as `from` in onReceiveResult, where it decides how the body is
 * parsed. Observers tell messages apart by type: ProgressHandler, Integer, CommonParser,
 * DialogHandler, ErrorHandler or View. Each notifyObservers follows setChanged, because Observable
 * delivers nothing without it.
 */
package com.brinora.viewmodel.reportabuse

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import app.network.ErrorReporter
import com.banglamatrimony.R
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.ReportAbuseModel
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.ProgressHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.ArrayList
import java.util.Observable
import app.network.ResponseListener
import retrofit2.Call
import retrofit2.Response

class ReportAbuseViewModel : Observable(), ResponseListener, LifecycleObserver {
    /**
     * Assigned only in onReceiveResult for ids 20030 and 20031, so reading it before such a reply
     * throws UninitializedPropertyAccessException.
     */
    lateinit var reportAbuseModel: ReportAbuseModel
    val observableText: ObservableField<String> = ObservableField()
    private val apiServices: ApiServices

    init {
        // One client is built per view model, and all three requests share it.
        apiServices = RetrofitConnect.instance.retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    }

    //api for prefill report abuse values
    fun prefillReportAbuse(params: ArrayList<String>) {
        try {
            val reportAbuseLogCall: Call<ReportAbuseModel> = apiServices.getReportAbuse(
                UrlGenerator.getRetrofitRequestUrlForPost(9),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20030)
            )
            // Registers this object as the listener, and the id 20030 comes back as `from` so the
            // reply is parsed as a ReportAbuseModel.
            RetrofitConnect.instance.AddToEnqueue(reportAbuseLogCall, this, 20030)
            setChanged()
            // The spinner is shown after the enqueue and is hidden again in onReceiveResult when
            // the reply carries this id.
            notifyObservers(ProgressHandler(true, R.string.progressmsg))
        } catch (m: Exception) {
            ExceptionTrack.getInstance().TrackLog(m)
        }

    }

    //api for report abuse values
    fun reportAbuse(params: ArrayList<String>) {
        try {
            val reportAbuseLogCall: Call<ReportAbuseModel> = apiServices.getReportAbuse(
                UrlGenerator.getRetrofitRequestUrlForPost(9),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20031)
            )
            RetrofitConnect.instance.AddToEnqueue(reportAbuseLogCall, this, 20031)
            setChanged()
            notifyObservers(ProgressHandler(true, R.string.progressmsg))
        } catch (m: Exception) {
            ExceptionTrack.getInstance().TrackLog(m)
        }

    }

    /**
     * A report on a member's phone number (service 20146): member id, the other member's id, the
     * number reported, the comment. The answer reaches the observers as a CommonParser.
     */
    fun apiCall(params: ArrayList<String>) {
        try {
            val call: Call<CommonParser> = apiServices.getCommonAPI(
                UrlGenerator.getRetrofitRequestUrlForPost(20146),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20146)
            )
            // Unlike the two calls above, this one sends no progress message.
            RetrofitConnect.instance.AddToEnqueue(call, this, 20146)
        } catch (m: Exception) {
            ExceptionTrack.getInstance().TrackLog(m)
        }
    }

    override fun onReceiveResult(from: Int, response: Response<*>) {
        try {
            if (from == 20030 || from == 20031) {
                setChanged()
                notifyObservers(ProgressHandler(false, R.string.progressmsg))
                // The model is stored before observers receive the id, so an observer handling
                // that Integer can already read reportAbuseModel. Example: from = 20031 gives
                // ProgressHandler(false), then the stored model, then the Integer 20031.
                reportAbuseModel = RetrofitConnect.instance.dataConvertor(response, ReportAbuseModel::class.java) as ReportAbuseModel
                setChanged()
                notifyObservers(from)
            } else {
                // Any other id, which here means 20146, is parsed as a CommonParser and handed
                // over whole.
                val parser: CommonParser = RetrofitConnect.instance.dataConvertor(response, CommonParser::class.java) as CommonParser
                setChanged()
                notifyObservers(parser)
            }
        } catch (m: Exception) {
            // A failed conversion or cast ends here, and observers receive only a DialogHandler
            // that closes the dialog.
            ErrorReporter.logResponseError("", from, ExceptionTrack.getInstance(), m, response)
            setChanged()
            notifyObservers(DialogHandler(false, ""))
        }

    }

    fun onClick(v: View) {
        setChanged()
        // The clicked View itself goes to observers, which branch on it.
        notifyObservers(v)
    }

    override fun onReceiveError(from: Int, data: String?) {
        try {
            setChanged()
            notifyObservers(DialogHandler(false, ""))
            // Only the string "1" selects network_msg, and null or any other value gives
            // service_fail.
            if (data == "1") {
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
