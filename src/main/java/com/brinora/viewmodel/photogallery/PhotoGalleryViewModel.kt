/*
 * Exposes its Retrofit service and itself as the listener, so code elsewhere can queue the gallery
 * requests and have the replies come back here.
 */
package com.brinora.viewmodel.photogallery

import android.view.View
import app.network.ResponseListener
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.utils.UrlGenerator
import retrofit2.Response
import java.util.Observable

/**
 * The photo gallery's model. Clicks are passed on to the observers; a server reply for a request
 * queued with apiListener reaches them as the parsed CommonParser, an error as its message.
 */
class PhotoGalleryViewModel : Observable(), ResponseListener {
    @JvmField var profileMatriId: String? = null
    @JvmField val apiService: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    /**
     * Lets callers pass this model to AddToEnqueue as the ResponseListener.
     */
    @JvmField val apiListener: ResponseListener = this

    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * Sends a null argument; observers tell this apart from a click (a View), a reply (a
     * CommonParser) or an error (a String) by that.
     */
    fun callApi() {
        setChanged()
        notifyObservers()
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>) {
        setChanged()
        notifyObservers(RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java))
    }

    /**
     * The raw error text is sent as it is, not wrapped in an ErrorHandler.
     */
    override fun onReceiveError(requestCode: Int, message: String) {
        setChanged()
        notifyObservers(message)
    }
}
