/*
 * Requests the daily match list when the observed lifecycle is created and turns the reply into
 * notifications for observers. The request is enqueued with this object as listener under event
 * 20067. onReceiveResult parses the reply into dailyMatchModel and, based on RESPONSECODE and the
 * promo flags, sends one or more DailyRecommendationModel values tagged with a type number. Errors
 * arrive as the raw message string instead, so observers tell the cases apart by the class of the
 * argument.
 */
package com.brinora.viewmodel.dailymatches

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.brinora.CommunityApplication
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.Daily7Model
import com.brinora.data.model.DailyRecommendationModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import java.util.Observable

import app.network.ResponseListener

import retrofit2.Call
import retrofit2.Response

class DailyMatchesViewModel : Observable(), ResponseListener, LifecycleObserver {

    val apiServices = RetrofitConnect.getInstance()
            .retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    /**
     * Set by each handled result; reading it before the first reply arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dailyMatchModel: Daily7Model
    val responseListener = this

    /**
     * Runs when a lifecycle that this object observes reaches ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun callApi() {
        run {
            val callbackString: Call<Daily7Model> = apiServices.getDailyMatches(
                    UrlGenerator.getRetrofitRequestUrlForPost(16),
                    WebServiceUrlParameters.getInstance()
                            .getRetroFitParameters(ArrayList<String>().apply {
                                // The list has five entries, or seven when SESSPAIDSTATUS is "1"
                                // (ignoring case), and is paired with key 16, the same key used
                                // for the request URL.
                                add(Constants.MATRIID)
                                add("")
                                add("")
                                add("2")
                                add(Constants.APP_TYPE)
                                if (Constants.SESSPAIDSTATUS.equals("1", ignoreCase = true)) {
                                    add("")
                                    add("")
                                }
                            }, 16))
            // The reply comes back under event ID 20067, so onReceiveResult must keep handling
            // that ID.
            RetrofitConnect.getInstance().AddToEnqueue(callbackString, responseListener, 20067)
        }
    }

    /**
     * Any failure, whatever its event ID, reaches observers as the bare message, which may be
     * null; setChanged must come first or Observable sends nothing.
     */
    override fun onReceiveError(eventID: Int, message: String?) {
        setChanged()
        notifyObservers(message)
    }

    override fun onReceiveResult(eventID: Int, result: Response<*>) {
        when (eventID) {
            // Event 16 is treated like 20067; other IDs are ignored and leave dailyMatchModel
            // unchanged.
            16, 20067 -> {
                dailyMatchModel = RetrofitConnect.getInstance()
                        .dataConvertor(result, Daily7Model::class.java)
                when {
                    // Several notifications can go out in order: payment promo, then EI promo,
                    // then list state. For example, VARIATION "1", EIPROMO.SHOWPROMO "1",
                    // CURRENT_PROFILE not "End" and three MATRIID entries give types 2, 3 and 6.
                    dailyMatchModel.RESPONSECODE.equals("200", ignoreCase = true) -> {
                        if (dailyMatchModel.D7PAYMENTPROMO != null && dailyMatchModel.D7PAYMENTPROMO.SHOWPROMO.equals("1", true)) {
                            // A VARIATION other than "1" or "2" sends no payment-promo
                            // notification.
                            if (dailyMatchModel.D7PAYMENTPROMO.VARIATION.equals("2", true)) {
                                setChanged()
                                notifyObservers(DailyRecommendationModel(1, dailyMatchModel))
                            } else if (dailyMatchModel.D7PAYMENTPROMO.VARIATION.equals("1", true)) {
                                setChanged()
                                notifyObservers(DailyRecommendationModel(2, dailyMatchModel))
                            }
                        }
                        if (dailyMatchModel.EIPROMO != null && dailyMatchModel.EIPROMO.SHOWPROMO.equals("1", true)) {
                            setChanged()
                            notifyObservers(DailyRecommendationModel(3, dailyMatchModel))
                        }
                        // When CURRENT_PROFILE is "End", no list notification is sent, so only
                        // promos, if any, reach observers.
                        if (!dailyMatchModel.D7DATAVALUE.CURRENT_PROFILE.equals("End", ignoreCase = true)) {
                            if (dailyMatchModel.D7DATAVALUE.MATRIID.size == 0) {
                                setChanged()
                                notifyObservers(DailyRecommendationModel(5, dailyMatchModel))
                            } else {
                                setChanged()
                                notifyObservers(DailyRecommendationModel(6, dailyMatchModel))
                            }
                        }
                    }
                    // With a non-empty MATRIID list this code sends nothing at all.
                    dailyMatchModel.RESPONSECODE.equals("637") -> {
                        if (dailyMatchModel.D7DATAVALUE.MATRIID.size == 0) {
                            setChanged()
                            notifyObservers(DailyRecommendationModel(5, dailyMatchModel))
                        }
                    }
                    dailyMatchModel.RESPONSECODE.equals("613") -> {
                        setChanged()
                        notifyObservers(DailyRecommendationModel(5, dailyMatchModel))
                    }
                    dailyMatchModel.RESPONSECODE.equals("626") -> {
                        // Type 7 goes out only while the network is available; otherwise the reply
                        // is dropped without notice.
                        if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.staticAppContext)) {
                            setChanged()
                            notifyObservers(DailyRecommendationModel(7, dailyMatchModel))
                        }
                    }
                    // Type 3, when sent, always arrives before type 8.
                    dailyMatchModel.RESPONSECODE.equals("708", true) -> {
                        if (dailyMatchModel.EIPROMO != null && dailyMatchModel.EIPROMO.SHOWPROMO.equals("1", true)) {
                            setChanged()
                            notifyObservers(DailyRecommendationModel(3, dailyMatchModel))
                            setChanged()
                            notifyObservers(DailyRecommendationModel(8, dailyMatchModel))
                        } else {
                            setChanged()
                            notifyObservers(DailyRecommendationModel(8, dailyMatchModel))
                        }
                    } else -> {
                        // Any response code not listed above falls back to type 8.
                        setChanged()
                        notifyObservers(DailyRecommendationModel(8, dailyMatchModel))
                    }
                }
            }
        }
    }
}
