/*
 * Relays clicks and network replies to observers: onClick forwards the clicked View, replies for
 * events 20022 and 20124 are parsed from their string body into a JSONObject, and errors are
 * forwarded as the message string.
 */
package com.brinora.viewmodel.payment

import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.UrlGenerator

import java.util.Observable

import org.json.JSONObject

import app.network.ResponseListener

import retrofit2.Response

class UpgradePaymentViewModel : Observable(), ResponseListener , LifecycleObserver {

    val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    val responseListener = this

    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(eventID: Int, message: String?) {
        setChanged()
        notifyObservers(message)
    }

    override fun onReceiveResult(eventID: Int, result: Response<*>?) {
        when (eventID) {
            20022 -> {
                // The body must be JSON object text, or the JSONObject constructor throws
                // JSONException; any event ID other than these two is ignored.
                val resultValue = JSONObject((result as Response<String?>).body())
                setChanged()
                notifyObservers(resultValue)
            }
            20124 -> {
                val resultValue = JSONObject((result as Response<String?>).body())
                setChanged()
                notifyObservers(resultValue)
            }
        }
    }
}
