/*
 * Sends two horoscope requests through the shared Retrofit connection and turns their replies into
 * observer notifications. Both requests register this object as the listener, so onReceiveResult
 * and onReceiveError tell them apart by the request code given to AddToEnqueue. The progress field
 * is raised only by generateHoroscope, yet it is lowered on every reply or error, including those
 * of the stored-details load.
 */
package com.brinora.viewmodel.editprofile

import androidx.databinding.ObservableField
import app.network.ResponseListener
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.HoroscopeGenerationModel
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.ArrayList
import java.util.Observable
import retrofit2.Response

/**
 * The horoscope generation screen's model; progress is "1" while a horoscope is being generated.
 * showDefaultHoroscopeData loads the member's stored birth details (service 20144, observers get
 * the HoroscopeGenerationModel); generateHoroscope sends the form (service 20143, observers get
 * the CommonParser answer). A failed call reaches them as an ErrorHandler.
 */
class HoroscopeGenrationViewModel : Observable(), ResponseListener {
    @JvmField val progress = ObservableField<String>()

    /**
     * Built once per model from base address 1000 and shared by both requests.
     */
    private val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))

    fun showDefaultHoroscopeData() {
        try {
            val params = ArrayList<String>()
            // The stored-details request carries only the member id held in Constants.
            params.add(Constants.MATRIID)
            val call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20144),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20144))
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20144)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /** params: member id, date of birth, time of birth, country, state, city, chart style. */
    fun generateHoroscope(params: ArrayList<String>) {
        try {
            // Raised before the call is built; if building or queueing throws, progress stays "1",
            // because only the reply callbacks lower it.
            progress.set("1")
            val call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20143),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20143))
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20143)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>) {
        try {
            // Reset before parsing, so progress returns to "0" even when the conversion below
            // throws and is only logged.
            progress.set("0")
            setChanged()
            // Every code but 20144 is parsed as CommonParser, which covers the 20143 generate
            // reply.
            if (requestCode == 20144) {
                notifyObservers(RetrofitConnect.getInstance().dataConvertor(response, HoroscopeGenerationModel::class.java))
            } else {
                notifyObservers(RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java))
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        progress.set("0")
        setChanged()
        // A message of "1" gives R.string.network_msg; any other text, or null, gives
        // R.string.service_fail.
        notifyObservers(ErrorHandler(requestCode, if (message == "1") R.string.network_msg else R.string.service_fail))
    }
}
