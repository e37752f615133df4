/*
 * Loads and updates communication settings, publishing results to observers. Both the load (20113)
 * and the update (20114) check the network first and post to the 20113 URL. Each request's id
 * routes its response into the matching branch of onReceiveResult. The settings field caches the
 * last accepted model so that it can be published again before an error. selectedOption carries
 * the flag of the latest update through to its response. Exceptions are logged, and inside the
 * callbacks they also notify observers with a DialogHandler(false, "").
 */
package app.communication

import com.banglamatrimony.R
import com.brinora.CommunityApplication
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommunicationSettingsModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import java.util.ArrayList
import java.util.Observable

import app.network.ResponseListener

import retrofit2.Call
import retrofit2.Response

class CommunicationSettingsManager : Observable(), ResponseListener {

    val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    /**
     * Written by every 20113 response and by every 20114 response that returns code 200.
     */
    var settings: CommunicationSettingsModel? = null
    /**
     * Only the most recent update's flag is kept, so if updates overlap, each response is labelled
     * with the newest flag.
     */
    var selectedOption:String = ""
   public  fun  requestSettings(value: String) {
       try {
           if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getAppContext())) {
               val requestParams = ArrayList<String>()
               requestParams.add(Constants.MATRIID)
               requestParams.add(Constants.SESSPAIDSTATUS)
               requestParams.add(value)
               // Reads cookie info from HomeScreenActivity.profileInfo; if this throws, the catch
               // below only logs, and observers are never notified.
               requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.FEATURESTAR)
               requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.RELIGION)

               val getSettings: Call<CommunicationSettingsModel> = apiServices.getCommunicationSettings(UrlGenerator.getRetrofitRequestUrlForPost(20113),
                       WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20113))
               RetrofitConnect.getInstance().
                       AddToEnqueue(getSettings, this, 20113)
           } else {
               setChanged()
               notifyObservers(ErrorHandler(0, R.string.network_msg))

           }
       } catch (e: Exception) {
           ExceptionTrack.getInstance().TrackLog(e)
       }
   }
    public fun updateSettings(obj: String, flag: String, from: String) {
        try {
            selectedOption=flag
            if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getAppContext())) {
                val requestParams = ArrayList<String>()
                requestParams.add(Constants.MATRIID)
                requestParams.add(Constants.SESSPAIDSTATUS)
                requestParams.add(from)
                requestParams.add(obj)
                requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.FEATURESTAR)
                requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.RELIGION)

                // The URL is the 20113 one, but the parameters are built and the call enqueued
                // under 20114, so the reply is handled by the update branch.
                val updateSettings: Call<CommunicationSettingsModel> = apiServices.getCommunicationSettings(UrlGenerator.getRetrofitRequestUrlForPost(20113),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20114))
                RetrofitConnect.getInstance().
                        AddToEnqueue(updateSettings,this, 20114)
            } else {
                // When offline, observers get the cached settings first and the network error
                // second, in that order.
                if (settings != null)
                {
                    setChanged()
                    notifyObservers(settings)	// re-publish the last known settings
                }
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.network_msg))
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * The incoming code is ignored, and every error is reported with id 0.
     */
    override fun onReceiveError(code: Int, error: String?) {
        try {
            // The equals extension accepts a null receiver, so a null error compares false and is
            // reported as service_fail; only the exact string "1" gives network_msg.
            if (error.equals("1")) {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.network_msg))
            } else {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.service_fail))
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            setChanged()
            notifyObservers(DialogHandler(false, ""))
        }
    }

    override fun onReceiveResult(code: Int, result: Response<*>) {
        try {

            when (code) {

                20113 -> {
                    // The cast allows null, and no response code is checked, so whatever the
                    // converter returns, null included, replaces the cache and is published.
                    val response = (RetrofitConnect.getInstance().dataConvertor(result, CommunicationSettingsModel::class.java) as CommunicationSettingsModel?)
                    settings = response
                    setChanged()
                    notifyObservers(response)
                }

                20114 -> {
                    // A null conversion result fails this cast, and the catch then publishes a
                    // DialogHandler instead.
                    val response = (RetrofitConnect.getInstance().dataConvertor(result, CommunicationSettingsModel::class.java) as CommunicationSettingsModel)

                    if (response.responsecode == "200") {
                        settings = response
                        setChanged()
                        notifyObservers(response)
                        // After the model itself comes a second notification chosen by the flag:
                        // for example, flag "4" gives communication_radio_second, and a flag
                        // outside 0, 1, 3 and 4 gives no second message.
                        if(  selectedOption == "1") {
                            setChanged()
                            notifyObservers(ErrorHandler(0, R.string.communication_toggle_on))
                        } else if(  selectedOption == "0") {
                            setChanged()
                            notifyObservers(ErrorHandler(0, R.string.communication_toggle_off))
                        } else if (selectedOption == "3" )  {
                            setChanged()
                            notifyObservers(ErrorHandler(0, R.string.communication_radio_one))
                        } else if (selectedOption == "4") {
                            setChanged()
                            notifyObservers(ErrorHandler(0, R.string.communication_radio_second))
                        }

                    } else {
                        // On a non-200 code the cache is left unchanged and published again before
                        // the service_fail error.
                        if (settings != null)
                        {
                            setChanged()
                            notifyObservers(settings)	// re-publish the last known settings
                        }
                        setChanged()
                        notifyObservers(ErrorHandler(0, R.string.service_fail))
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            setChanged()
            notifyObservers(DialogHandler(false, ""))
        }
    }


}
