/*
 * Drives a settings screen: it sends notification, profile-publish and call-preference requests
 * and reports every outcome through java.util.Observable. Each request is enqueued with this
 * object as listener and an integer tag, and that tag selects the branch in onReceiveResult or
 * onReceiveError that parses or maps the reply. Every report is a setChanged() followed by
 * notifyObservers(payload), and observers tell events apart by payload type: ErrorHandler,
 * DialogHandler, View, a string-resource Int, the tag as a String, or a parsed model. The shared
 * profileInfo cookie flags are updated locally as switches change, before the server replies.
 */
package com.brinora.viewmodel.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.rating.RateAppDialog
import com.banglamatrimony.R
import com.brinora.CommunityApplication
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CallPreferencesModel
import com.brinora.data.model.CommonParser
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.view.settings.CallPreference
import org.json.JSONObject
import app.network.ResponseListener
import retrofit2.Response
import java.util.Observable

class SettingsViewModel:Observable(), ResponseListener,LifecycleObserver {
    var commonParser: CommonParser? = null
    /**
     * Built once at construction from base-URL id 1000, and reused by every request in this class.
     */
    val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    /**
     * Passed to AddToEnqueue as the ResponseListener, so replies come back to this class's
     * onReceiveResult and onReceiveError.
     */
    val selfRef:SettingsViewModel = this
    /**
     * Replaced with a fresh list on each notification toggle or publish toggle before it is
     * filled, so no stale entries carry over between calls.
     */
    var selectedParams: ArrayList<String>? = null
    /**
     * Runs when an observed lifecycle reaches ON_CREATE, provided this object is registered as its
     * observer; it can also be called directly, as position 777 does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun callPreferenceAPI() {
        if(CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getAppContext())) {
            val params = ArrayList<String>()
            params.add(Constants.MATRIID)
            params.add("5")
            params.add("0")
            // The same id, 20111, builds both the URL and the parameter set, and it is also the
            // enqueue tag, so the reply is parsed as CallPreferencesModel in onReceiveResult.
            val call = apiServices.getCallPreferences(UrlGenerator.getRetrofitRequestUrlForPost(20111),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20111))
            RetrofitConnect.getInstance().AddToEnqueue(call, selfRef, 20111)
        }else{
            setChanged()
            notifyObservers(ErrorHandler(9999, R.string.network_msg))
        }
    }
    /**
     * Forwards the clicked View itself, so the observer decides what the click means.
     */
    fun notifyViewClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * isChecked must not be null: the !! below runs outside the try, so a null throws to the
     * caller.
     */
    fun onNotificationToggle(view: CompoundButton,isChecked: Boolean?){
        val selectedNotification = JSONObject()
        // Per-type switches send "1"/"0", while the all-notifications branch overwrites this with
        // "yes"/"no".
        var status:String = if (isChecked!!) "1" else "0"
        // 38 updates all notifications, 39 a single notification type
        var notificationtype = 39
        try {
            // A view id matching no branch still reaches the request below with type 39 and the
            // plain "1"/"0" status, because the JSON object stays empty.
            when (view.id) {
                // Sets the master flag and all four per-type flags together, so the individual
                // switches agree with the master switch.
                R.id.notifi_all -> {
                    notificationtype = 38
                    if (isChecked) {
                        status = "yes"
                        HomeScreenActivity.profileInfo.COOKIEINFO.NOTIFICATIONALL = "1"
                        HomeScreenActivity.profileInfo.COOKIEINFO.DAILY7NOTIFICATION = "1"
                        HomeScreenActivity.profileInfo.COOKIEINFO.NEWMATCHESNOTIFICATION = "1"
                        HomeScreenActivity.profileInfo.COOKIEINFO.SHORTLISTEDNOTIFICATION = "1"
                        HomeScreenActivity.profileInfo.COOKIEINFO.VIEWEDNOTIFICATION = "1"
                    } else {
                        status = "no"
                        HomeScreenActivity.profileInfo.COOKIEINFO.NOTIFICATIONALL = "0"
                        HomeScreenActivity.profileInfo.COOKIEINFO.DAILY7NOTIFICATION = "0"
                        HomeScreenActivity.profileInfo.COOKIEINFO.NEWMATCHESNOTIFICATION = "0"
                        HomeScreenActivity.profileInfo.COOKIEINFO.SHORTLISTEDNOTIFICATION = "0"
                        HomeScreenActivity.profileInfo.COOKIEINFO.VIEWEDNOTIFICATION = "0"
                    }
                    setChanged()
                    // Observers receive a string resource id that names which switch changed.
                    notifyObservers(R.string.label_AllNotifications)
                }
                R.id.notifi_daily -> {
                    selectedNotification.put("Daily_Recommendation", status)
                    if (isChecked) {
                        HomeScreenActivity.profileInfo.COOKIEINFO.DAILY7NOTIFICATION = "1"
                    } else {
                        HomeScreenActivity.profileInfo.COOKIEINFO.DAILY7NOTIFICATION = "0"
                    }
                    setChanged()
                    notifyObservers(R.string.label_DailyNotifications)
                }
                R.id.notifi_new -> {
                    selectedNotification.put("New_Matches", status)
                    if (isChecked) {
                        HomeScreenActivity.profileInfo.COOKIEINFO.NEWMATCHESNOTIFICATION = "1"
                    } else {
                        HomeScreenActivity.profileInfo.COOKIEINFO.NEWMATCHESNOTIFICATION = "0"
                    }
                    setChanged()
                    notifyObservers(R.string.label_TodayMatchesNotifications)
                }
                R.id.notifi_shortlist -> {
                    selectedNotification.put("Shortlisted_Me", status)
                    if (isChecked) {
                        HomeScreenActivity.profileInfo.COOKIEINFO.SHORTLISTEDNOTIFICATION = "1"
                    } else {
                        HomeScreenActivity.profileInfo.COOKIEINFO.SHORTLISTEDNOTIFICATION = "0"
                    }
                    setChanged()
                    notifyObservers(R.string.label_ShortlistNotifications)
                }
                R.id.notifi_viewed -> {
                    selectedNotification.put("Viewed_My_Profile", status)
                    if (isChecked) {
                        HomeScreenActivity.profileInfo.COOKIEINFO.VIEWEDNOTIFICATION = "1"
                    } else {
                        HomeScreenActivity.profileInfo.COOKIEINFO.VIEWEDNOTIFICATION = "0"
                    }
                    setChanged()
                    notifyObservers(R.string.label_WhoViewedNotifications)
                }
            }

            selectedParams = ArrayList()
            selectedParams!!.add(Constants.MATRIID)
            // Only per-type branches fill the JSON object, so the second parameter is either JSON
            // or a bare status. For example, turning Daily on sends [MATRIID,
            // {"Daily_Recommendation":"1"}] with type 39, and turning all off sends [MATRIID,
            // "no"] with type 38.
            if(selectedNotification.length() > 0) {
                selectedParams!!.add(selectedNotification.toString())
            }else{
                selectedParams!!.add(status)
            }

            val call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(notificationtype),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(selectedParams, notificationtype))
            RetrofitConnect.getInstance().AddToEnqueue(call, selfRef, notificationtype)
        }catch (e:Exception){
        }
    }

    fun togglePublishStatus(){
        try {
            if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getAppContext())) {
                // The loading dialog is shown before the request is built; on a successful parse
                // onReceiveResult notifies only the parser, and the 20091 paths notify
                // DialogHandler(false, "") only when an exception is caught.
                setChanged()
                notifyObservers(DialogHandler(true, CommunityApplication.getAppContext().getString(R.string.loading_msg)))
                selectedParams = ArrayList()
                selectedParams!!.add(Constants.MATRIID)
                // Flips the current state: a status of "1" sends "deactivate" with "2", and any
                // other value sends "activate" with "1".
                if (Constants.PUBLISHSTATUS.equals("1", ignoreCase = true)) {
                    selectedParams!!.add("deactivate")
                    selectedParams!!.add("2")
                } else {
                    selectedParams!!.add("activate")
                    selectedParams!!.add("1")
                }
                // The parameter order is [MATRIID, action, code, COMMUNITYID, USER_GENDER], and
                // getRetroFitParameters reads them for id 20091 in that order.
                selectedParams!!.add(Constants.COMMUNITYID)
                selectedParams!!.add(Constants.USER_GENDER)

                val callProfileInfo = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20091),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(selectedParams, 20091))
                RetrofitConnect.getInstance().AddToEnqueue(callProfileInfo, selfRef, 20091)


            } else {
                setChanged()
                // The offline case here uses error code 0, while the call-preference paths use
                // 9999.
                notifyObservers(ErrorHandler(0, R.string.network_msg))
            }

        }catch (e:Exception){
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    fun handleCallPreferenceAction(position:Int, activity: CallPreference){
        // Position 4 does not call the server. It opens a confirmation dialog whose title and text
        // come from the loaded preferences model, with string resources as fallback when those are
        // null or empty.
        if(position == 4) {
            val b = Bundle()
            var confirmtitle = activity.preferencesModel?.CONFIRMTITLE
            if(confirmtitle == null || confirmtitle.equals("",false)) {
                confirmtitle = activity.resources.getString(R.string.call_never_dialog_title)
            }
            var confirmcontent = activity.preferencesModel?.CONFIRMCONTENT
            if(confirmcontent == null || confirmcontent.equals("",false)) {
                confirmcontent = activity.resources.getString(R.string.call_never_dialog_note)
                // The fallback note is a format string, and the app name is filled into its
                // placeholder.
                confirmcontent = String.format(confirmcontent, activity.resources.getString(R.string.app_name))
            }
            b.putString("confirmContent", confirmcontent)
            b.putString("confirmTitle", confirmtitle)

            val callPreference = RateAppDialog()
            callPreference.arguments = b
            callPreference.show(activity.supportFragmentManager, "CallNever")
        }else if(position == 777) {
            callPreferenceAPI()
        } else {
            if(CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getAppContext())) {
                // 44 is sent as 4, because passing 4 itself would open the dialog above instead of
                // submitting; any other position is sent unchanged as the choice.
                val from_screen = if(position == 44) 4 else position
                val params = ArrayList<String>()
                params.add(Constants.MATRIID)
                params.add("5")
                params.add(from_screen.toString())
                val callSubmit = apiServices.getCallPreferencesSubmit(UrlGenerator.getRetrofitRequestUrlForPost(20111),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20111))
                // The URL and parameters use id 20111 but the tag is 20112, so the reply goes to
                // the 20112 branch and is parsed as CommonParser rather than CallPreferencesModel.
                RetrofitConnect.getInstance().AddToEnqueue(callSubmit, selfRef, 20112)
            }else{
                setChanged()
                notifyObservers(ErrorHandler(9999, R.string.network_msg))
            }
        }
    }

    override fun onReceiveError(type: Int, error: String) {
        when(type) {
            20091 -> {
                try {

                    // An error string of exactly "1" is shown as a network message, and anything
                    // else as a generic error.
                    if (error == "1") {
                        setChanged()
                        notifyObservers(ErrorHandler(type, R.string.network_msg))
                    } else {
                        setChanged()
                        notifyObservers(ErrorHandler(type, R.string.common_error_msg))
                    }
                    // A second notification follows the error, carrying the tag as a String.
                    setChanged()
                    notifyObservers(type.toString())
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                    setChanged()
                    notifyObservers(DialogHandler(false, ""))
                }
            }
            // Failures of notification updates carry the same String payload as successes, but
            // commonParser is left unchanged.
            38, 39 ->{
                setChanged()
                notifyObservers(type.toString())
            }
            20111, 20112 -> {
                setChanged()
                notifyObservers(ErrorHandler(9999, R.string.common_error_msg))
            }
        }
    }

    override fun onReceiveResult(type: Int, response: Response<*>) {
        when(type){
            28 -> {
                try {
                    val parser = RetrofitConnect.getInstance().dataConvertor<CommonParser>(response, CommonParser::class.java)
                    setChanged()
                    notifyObservers(parser)
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            20091 -> {
                try {
                    val parser = RetrofitConnect.getInstance().dataConvertor<CommonParser>(response, CommonParser::class.java)
                    setChanged()
                    notifyObservers(parser)
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                    setChanged()
                    notifyObservers(DialogHandler(false, ""))
                }
            }
            38, 39 ->{
                try {
                    // The result is kept in commonParser rather than sent, so an observer that
                    // receives "38" or "39" reads it from this field.
                    commonParser = RetrofitConnect.getInstance().dataConvertor<CommonParser>(response, CommonParser::class.java)
                    setChanged()
                    notifyObservers(type.toString())
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            20111 -> {
                // There is no try here, so a parse exception propagates out of this callback.
                val code = RetrofitConnect.getInstance().dataConvertor(response, CallPreferencesModel::class.java)
                // Only RESPONSECODE "200" forwards the model; any other code, including null,
                // becomes a generic error with code 9999.
                if(code.RESPONSECODE == "200") {
                    setChanged()
                    notifyObservers(code)
                }
                else{
                    setChanged()
                    notifyObservers(ErrorHandler(9999, R.string.common_error_msg))
                }
            }
            20112 -> {
                val code = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
                // equals on a possibly-null RESPONSECODE is Kotlin's null-safe equality, so a null
                // code takes the error branch instead of throwing.
                if(code.RESPONSECODE.equals("200")) {
                    setChanged()
                    notifyObservers(code)
                }
                else{
                    setChanged()
                    notifyObservers(ErrorHandler(9999, R.string.common_error_msg))
                }
            }
        }

    }

}
