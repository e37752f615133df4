/*
 * Builds positional parameter lists for login, forgot-password and set-password-via-OTP calls, and
 * enqueues each through RetrofitConnect with this object as listener and a request code (1, 7 or
 * 20110). onReceiveResult converts replies to LoginModel for code 1 or CommonParser for 7 and
 * 20110, and reports failures as ErrorHandler payloads. Each notification follows setChanged,
 * without which java.util.Observable skips its observers. Exceptions while building or enqueuing a
 * request are only logged, so observers then hear nothing.
 */
package app.login

import android.content.Context
import android.view.View
import app.network.ErrorReporter
import app.network.ResponseListener
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.data.model.LoginModel
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import retrofit2.Response
import java.util.ArrayList
import java.util.Observable

/**
 * Requests the login, forgot-password and set-password APIs and notifies observers with the results.
 * @param context used to read resources and shared preferences for the request parameters.
 */
class LoginApiRequester(internal var context: Context) : Observable(), ResponseListener {



    /**
     * Code 7 is used for the URL, the parameters and the enqueue alike, so the reply reaches the
     * code 7 branch of onReceiveResult.
     */
    fun requestForgotPassword(forgotPassword: String) {
        try {
            val list = ArrayList<String>()
            list.add(forgotPassword)
            val retroInterface = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
                    .getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(7),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(list, 7))
            RetrofitConnect.getInstance().AddToEnqueue(retroInterface, this, 7)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    fun login(matriid: String,pwd:String){
        try {
            val list = ArrayList<String>()
            list.add(matriid)
            list.add(pwd)
            list.add(context.resources.getString(R.string.Direct))
            // The tracking referrer is changed before the request is built, so it stays changed
            // even if the call below throws.
            Constants.trkReferrer = context.resources.getString(R.string.APPRegistrationPage1)
            list.add(context.resources.getString(R.string.LoginPage))
            list.add(context.resources.getString(R.string.Home))
            if (matriid.contains("@")) {
                list.add("EMAIL")
            } else {
                list.add("MATRIID")
            }
            // The ten entries are positional, so inserting or reordering one shifts every later
            // parameter.
            list.add("")
            list.add("")
            list.add("")
            list.add("1")
            // Login uses base URL code 1 and getLogin rather than getCommonAPI; code 1 routes the
            // reply to the LoginModel branch.
            val retroInterface = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))
                    .getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1), WebServiceUrlParameters.getInstance().getRetroFitParameters(list, 1))
            RetrofitConnect.getInstance().AddToEnqueue(retroInterface, this, 1)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

     fun setPasswordViaOtp(newpwd: String,confirmpwd:String) {
         try {
             val list = java.util.ArrayList<String>()
             list.add(newpwd)
             list.add(confirmpwd)
             // The third parameter comes from shared preferences under "mobkey" at call time, not
             // from the caller.
             list.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "mobkey"))
             val retroInterface = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
                 .getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20110),
                     WebServiceUrlParameters.getInstance().getRetroFitParameters(list, 20110))
             RetrofitConnect.getInstance().AddToEnqueue(retroInterface, this@LoginApiRequester, 20110)
         } catch (e: Exception) {
             ExceptionTrack.getInstance().TrackLog(e)
         }
     }


    /**
     * Observers get the View itself and must tell it apart by type from model and ErrorHandler
     * payloads.
     */
    fun notifyViewClicked(view: View) {
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(requestType: Int, error: String?) {
        try {
            // Only "1" maps to the network message; any other value, including null, maps to
            // service failure.
            if (error == "1") {
                setChanged()
                notifyObservers(ErrorHandler(0, R.string.network_msg))
            } else {

                setChanged()
                notifyObservers(ErrorHandler(0, R.string.service_fail))
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            setChanged()
            notifyObservers(ErrorHandler(0, R.string.service_fail))
        }
    }

     override fun onReceiveResult(requestType: Int, response: Response<*>) {
         // Codes other than 1, 7 and 20110 fall through with no notification.
         when (requestType) {
             1         -> {
                 //Login API
                 try {
                     val loginModel = RetrofitConnect.getInstance().dataConvertor(response, LoginModel::class.java)
                     setChanged()
                     notifyObservers(loginModel)
                 } catch (e: Exception) {
                     // A conversion failure is logged with the raw response, then reported to
                     // observers as a service failure.
                     ErrorReporter.logResponseException("", requestType, ExceptionTrack.getInstance(), e, response)

                     setChanged()
                     notifyObservers(ErrorHandler(0, R.string.service_fail))
                 }
             }

             7         -> try {
                 val commonParser = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
                 setChanged()
                 notifyObservers(commonParser)
             } catch (e: Exception) {
                 ErrorReporter.logResponseException("", requestType, ExceptionTrack.getInstance(), e, response)
                 setChanged()
                 notifyObservers(ErrorHandler(0, R.string.service_fail))
             }
             // Handled like code 7: observers get a CommonParser or a service-failure
             // ErrorHandler.
             20110 -> try {
                 val commonParser = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
                 setChanged()
                 notifyObservers(commonParser)
             } catch (e: Exception) {
                 ErrorReporter.logResponseException("", requestType, ExceptionTrack.getInstance(), e, response)
                 setChanged()
                 notifyObservers(ErrorHandler(0, R.string.service_fail))
             }
         }

    }
}
