/*
 * Turns replies to events 306, 307, 20025 and 20 into notifications: string tags for 306, 307 and
 * 20, and a CommunicationModel or ErrorHandler for 20025. Replies are parsed with dataConvertor
 * and judged by RESPONSECODE. promoType, which the caller sets before a 307 reply, picks which
 * decline tag is sent.
 */
package com.brinora.viewmodel.quickResponse

import androidx.lifecycle.LifecycleObserver

import com.banglamatrimony.R
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.CommunicationModel
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator

import java.util.Observable

import app.network.ResponseListener

import retrofit2.Response

class QuickResViewModel : Observable(), ResponseListener, LifecycleObserver {
    val apiServices: ApiServices =
        RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))

    var communicationModelList = ArrayList<CommunicationModel>()
    /**
     * Only "1" (ignoring case) yields "pmDecline" on a successful 307; any other value, including
     * the initial one, yields "eiDecline".
     */
    var promoType="";
    /**
     * Event 20025 reports an error; a failed accept or decline (306, 307) is told as "decline", as
     * an unsuccessful answer is. Failures for other events are ignored.
     */
    override fun onReceiveError(eventID: Int, message: String?) {
        when (eventID) {

            20025 -> {
                setChanged()
                notifyObservers(
                    ErrorHandler(
                        eventID, R.string.common_error_msg
                    )
                )
            }

            306, 307 -> {
                setChanged()
                notifyObservers("decline")
            }

            else -> {}
        }
    }


    override fun onReceiveResult(eventID: Int, result: Response<*>) {
        when (eventID) {
            // A RESPONSECODE of "200" (ignoring case) sends "eiAcceptSucess", and anything else
            // sends "eiAccept"; one setChanged covers the single notification.
            306 -> {
                var commonParser =
                    RetrofitConnect.getInstance().dataConvertor(result, CommonParser::class.java)
                setChanged()
                if (commonParser.RESPONSECODE.equals("200", true))
                    notifyObservers("eiAcceptSucess")
                else
                    notifyObservers("eiAccept")
            }
            307 -> {
                // Here setChanged comes before parsing, but exactly one notification still follows
                // in every branch.
                setChanged()
                var commonParser =
                    RetrofitConnect.getInstance().dataConvertor(result, CommonParser::class.java)
                if (commonParser.RESPONSECODE.equals("200", true)){
                    if (promoType.equals("1", true))
                        notifyObservers("pmDecline")
                    else
                        notifyObservers("eiDecline")

                }
                else
                    notifyObservers("decline")
            }

            20025 -> {
                var commonModel =
                    RetrofitConnect.getInstance().dataConvertor(result, CommunicationModel::class.java)
                // Codes "200" and "665" (exact match) both pass the parsed model itself; any other
                // code wraps ERRORDESC in an ErrorHandler with the event ID, and a null model
                // sends nothing.
                if(commonModel != null && commonModel.RESPONSECODE.equals("200")){
                    setChanged()
                    notifyObservers(commonModel)
                }else if(commonModel != null && commonModel.RESPONSECODE.equals(("665"))){
                    setChanged()
                    notifyObservers(commonModel)
                }
                else if (commonModel != null) {
                    setChanged()
                    notifyObservers(ErrorHandler(eventID, commonModel.ERRORDESC))
                }
            }

            20 -> {
                var commonParser =
                    RetrofitConnect.getInstance().dataConvertor(result, CommonParser::class.java)
                setChanged()
                // The parsed reply is not read, so "deleted" is sent whatever RESPONSECODE holds.
                notifyObservers("deleted")
            }
        }
    }
}
