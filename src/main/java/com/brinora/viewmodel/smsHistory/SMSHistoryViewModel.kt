/*
 * Fetches pages of received or sent communications and passes them to observers as a map.
 * fetchCommunications builds a paged request that is always sent to the 20098 endpoint, but it
 * registers the caller's requestCode for the callback. onReceiveResult then uses that code to tag
 * the result as a first load ("smsList", 20098) or a scroll load ("smsListScroll", 20099).
 */
package com.brinora.viewmodel.smsHistory

import androidx.lifecycle.LifecycleObserver

import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommunicationModel
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import java.util.Observable

import app.network.ResponseListener

import retrofit2.Call
import retrofit2.Response

class SMSHistoryViewModel : Observable(), ResponseListener, LifecycleObserver {

    /**
     * Each call that fetchCommunications enqueues is appended here and kept.
     */
    val pendingCalls = ArrayList<Call<*>>()
    val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))

    /**
     Method to retrieve Communications
     */
    fun fetchCommunications(pageNumber: Int, requestCode: Int, whichTab: Int) {
        try {
            val requestParams = ArrayList<String>()
            // The page number must stay first; the tab label, if any, goes last.
            requestParams.add(pageNumber.toString())
            requestParams.add(Constants.MATRIID)
            requestParams.add(Constants.COMMUNITYID)
            requestParams.add(Constants.USER_GENDER)
            // A whichTab other than 0 or 1 adds no direction label, so only four parameters are
            // sent.
            when (whichTab) {
                0 -> {
                    requestParams.add("Received")
                }
                1 -> {
                    requestParams.add("Send")
                }
            }

            val communicationResponse = apiServices.getCommunicationProfiles(UrlGenerator.getRetrofitRequestUrlForPost(20098), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20098))
            pendingCalls.add(communicationResponse)
            // The callback code can differ from 20098, which lets one endpoint serve both the
            // first-page and the scroll paths.
            RetrofitConnect.getInstance().AddToEnqueue(communicationResponse, this, requestCode)
        } catch (e: Exception) {
            // Failures while building the request are only logged; observers are not notified.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        // Errors arrive as a map under "error", whereas a null result in onReceiveResult sends the
        // bare string "error", so observers must handle both forms.
        val hashMap: HashMap<String, Any?> = HashMap()
        hashMap["error"] = message
        setChanged()
        notifyObservers(hashMap)
    }

    override fun onReceiveResult(requestCode: Int, result: Response<*>?) {
        // Codes other than 20098 and 20099 are ignored without notifying anyone.
        when (requestCode) {
            20098, 20099 -> {
                result?.let {
                    val hashMap: HashMap<String, Any?> = HashMap()
                    val model = RetrofitConnect.getInstance().dataConvertor(result, CommunicationModel::class.java)
                    when (requestCode) {
                        20098 -> {
                            hashMap["smsList"] = model
                            setChanged()
                            notifyObservers(hashMap)
                        }
                        20099 -> {
                            hashMap["smsListScroll"] = model
                            setChanged()
                            notifyObservers(hashMap)
                        }
                        else -> {
                            setChanged()
                            notifyObservers("error")
                        }
                    }
                } ?: run {
                    setChanged()
                    notifyObservers("error")
                }
            }
        }
    }
}
