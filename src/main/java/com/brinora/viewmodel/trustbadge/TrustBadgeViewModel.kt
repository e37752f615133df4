/*
 * Both requests share one listener, this object, and onReceiveResult picks the parser by request
 * code. Every callback ends in one notification: either the parsed model, or an ErrorHandler with
 * the request code and a message. The ErrorHandler is sent whether the failure comes from an error
 * callback, a null conversion or an exception.
 */
package com.brinora.viewmodel.trustbadge

import android.util.Base64
import app.network.ResponseListener
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.TrustDataModel
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import retrofit2.Response
import java.io.File
import java.util.Observable

/**
 * The trust badges' model: fetchData loads the member's badges (service 20140, TrustDataModel)
 * and apiCalling uploads the photo of a proof (service 20141, CommonParser). Each answer reaches
 * the observers as its parsed model, a failure as an ErrorHandler of its service.
 */
class TrustBadgeViewModel : Observable(), ResponseListener {

    /**
     * Uses base address 0, not the 1000 used by the other models here.
     */
    private val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))

    fun fetchData() {
        // No try here: an exception while building or queueing the call goes back to the caller.
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        val call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20140),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20140))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20140)
    }

    /**
     * Sends the photo at imagePath as the proof of badgeType (type: the kind of document, side:
     * its front or back), with where it was taken.
     */
    fun apiCalling(badgeType: String?, type: String?, side: String?, imagePath: String?, lat: String?, longitude: String?) {
        try {
            val params = ArrayList<String>()
            params.add(Constants.MATRIID)
            params.add(badgeType ?: "")
            params.add(type ?: "")
            params.add(side ?: "")
            // The whole file is read into memory and Base64-encoded on one line (NO_WRAP). A null
            // path becomes "", which fails to read and lands in the catch.
            params.add(Base64.encodeToString(File(imagePath ?: "").readBytes(), Base64.NO_WRAP))
            params.add(lat ?: "")
            params.add(longitude ?: "")
            val call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20141),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20141))
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20141)
        } catch (e: Exception) {
            // Read failures and queueing failures are both logged and sent to observers, tagged
            // 20141 and carrying the exception text.
            ExceptionTrack.getInstance().TrackLog(e)
            setChanged()
            notifyObservers(ErrorHandler(20141, e.toString()))
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        try {
            // Every code but 20140 is parsed as CommonParser.
            val answer: Any? = if (requestCode == 20140) {
                RetrofitConnect.getInstance().dataConvertor(response, TrustDataModel::class.java)
            } else {
                RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
            }
            setChanged()
            // A null conversion becomes an ErrorHandler with an empty message, so observers never
            // receive null.
            notifyObservers(answer ?: ErrorHandler(requestCode, ""))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            setChanged()
            notifyObservers(ErrorHandler(requestCode, e.toString()))
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        setChanged()
        // A null message becomes an empty one.
        notifyObservers(ErrorHandler(requestCode, message ?: ""))
    }
}
