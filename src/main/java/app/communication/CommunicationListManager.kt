/*
 * Fetches pages of communication profiles (service id 20071) and sends a grant request for one
 * listed profile (20072), reporting every outcome through Observable notifications. sendRequest
 * builds a positional parameter list for the chosen service, enqueues the call and registers this
 * object as its listener, so the results come back through onReceiveResult or onReceiveError. A
 * successful page load notifies with no argument, a successful grant notifies with the selected
 * index, and failures notify with an ErrorHandler. Fetched profiles accumulate in
 * Constants.communicationList across pages, and the grant request reads its target from that list.
 */
package app.communication

import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommunicationModel
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import java.util.ArrayList
import java.util.Observable

import app.network.ResponseListener

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

class CommunicationListManager : Observable(), ResponseListener{
    val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))

    /**
     * Shared by both request types and cleared before each is built, so it holds only the
     * parameters of the latest request.
     */
    var requestParams = ArrayList<String>()
    var hasMore = false
    val pendingCalls = ArrayList<Call<*>>()
    var communicationModel= CommunicationModel()
    val profileDetails = ArrayList<CommunicationModel.PROFILEDETAIL>()
    var selectedIndex =0

    /**
     * The meaning of value depends on wsid: for 20071 it is sent as a plain parameter, while for
     * 20072 it is an index into Constants.communicationList and must lie within that list's
     * bounds.
     */
    fun sendRequest(from: String, value: Int, wsid: Int) {
        // Only the 20071 and 20072 branches assign call, and the non-null assertion at enqueue
        // requires one of them to run.
        var call: Call<*>? = null
        // Reset here so that only a grant request carries a non-zero index through to its
        // response.
        selectedIndex=0
        when (wsid) {
            20071 -> {

                requestParams.clear()
                requestParams.add(Constants.MATRIID)
                requestParams.add(Constants.USER_GENDER)
                requestParams.add("" + value)
                requestParams.add("RRPHOTO")
                requestParams.add("R")
                // Phone, Horoscope and Photo each map to their own code, and any other value falls
                // to the else branch.
                requestParams.add(when {
                    from == "Phone" -> "4"
                    from == "Horoscope" -> "6"
                    from == "Photo" ->  "2"
                    else -> ""
                })
                requestParams.add("RequestDate")
                requestParams.add("1")
                call = apiServices.getCommunicationProfiles(UrlGenerator.getRetrofitRequestUrlForPost(wsid),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, wsid))
            }
            20072 ->   {
                // Kept for onReceiveResult, which reports this index to observers when the grant
                // succeeds.
                selectedIndex=value
                requestParams.clear()
                requestParams.add(Constants.MATRIID)
                // This entry only exists after a 20071 response has added profiles to the shared
                // list.
                requestParams.add(Constants.communicationList.get(value).MATRIID)
                requestParams.add(Constants.COMMUNITYID)
                requestParams.add(when {
                    from == "Phone" -> "4"
                    from == "Horoscope" -> "6"
                    from == "Photo" ->  "2"
                    else -> ""
                })
                requestParams.add("2")
                requestParams.add("Grant")
                requestParams.add("1")

                call= apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(wsid),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, wsid))

            }
        }
        call?.let {pendingCalls.add(it) }
        RetrofitConnect.getInstance().AddToEnqueue(call!!, this,wsid)

    }

    override fun onReceiveError(wsId: Int, error: String?) {
        setChanged()
        notifyObservers(ErrorHandler(wsId,error))
    }

    /**
     * The let block yields Unit for every wsId, so the run fallback only handles a null result,
     * reporting it as an ErrorHandler.
     */
    override fun onReceiveResult(wsId: Int, result: Response<*>?) {
        result?.let {
            when(wsId)
            {
                20071 -> {
                    // profileDetails holds only the latest page, while Constants.communicationList
                    // keeps every page appended after it.
                    profileDetails.clear()
                    communicationModel = (RetrofitConnect.getInstance().dataConvertor(result, CommunicationModel::class.java) as CommunicationModel)
                    if (communicationModel.RESPONSECODE == "200") {
                        profileDetails.addAll(communicationModel.PROFILEDETAILS)
                        Constants.communicationList.addAll(profileDetails)
                        // A full page of 10 entries means more may follow; a shorter page is the
                        // last.
                        hasMore = if (profileDetails.size >=10 ) true else false
                        setChanged()
                        // With no argument, observers receive null, which tells a loaded page
                        // apart from a granted index (an Int) and from an ErrorHandler.
                        notifyObservers()
                    } else {
                        setChanged()
                        notifyObservers(ErrorHandler(wsId,false))
                    }
                }
                20072 -> {
                    // The grant response body is read as a raw JSON string rather than converted
                    // to a model, and only its RESPONSECODE is checked, case-insensitively.
                    val jsonData = result.body() as String
                    val jsonObj = JSONObject(jsonData)
                    if (jsonObj.getString("RESPONSECODE").equals("200", true)) {
                        setChanged()
                        notifyObservers(selectedIndex)
                    } else {
                        setChanged()
                        notifyObservers(ErrorHandler(wsId,""))
                    }
                }
                else -> {}
            }

        }?: kotlin.run {
            setChanged()
            notifyObservers(ErrorHandler(wsId,""))
        }

    }

}
