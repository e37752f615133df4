/*
 * Loads and saves a member's privacy settings over Retrofit and reports every outcome to
 * java.util.Observable observers. Each public method builds a parameter list, records the call in
 * calls and enqueues it with a request code and this handler as listener. RetrofitConnect then
 * calls onReceiveResult or onReceiveError with that same code. Both callbacks branch on the code
 * and notify observers with an Int code, a PrivacySettingsModelNew of screen rows or an
 * ErrorHandler. The list request also fills the shared Constants.communicationList, and
 * privacyType carries the asked item from getPrivacyList to its error path.
 */
package app.communication

import com.banglamatrimony.R
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.data.model.CommunicationModel
import com.brinora.data.model.PrivacySettingsModelNew
import com.brinora.data.model.PrivacySettingsPreModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import app.network.ResponseListener
import java.util.Observable
import retrofit2.Call
import retrofit2.Response

/**
 * Observers must tell results apart by payload type: an Int for a filled 20071 list, a
 * PrivacySettingsModelNew for 20069 and an ErrorHandler for any failure; a successful 20070 save
 * sends nothing.
 */
class PrivacySettingsHandler : Observable(), ResponseListener {

    /**
     * This class only appends to this list, once per request.
     */
    val calls = ArrayList<Call<*>>()
    val requestTags = ArrayList<String>()

    /**
     * The client is built once per handler from the base URL at index 0 and shared by all three
     * requests.
     */
    private val apiServices: ApiServices = RetrofitConnect.getInstance()
        .retrofit(UrlGenerator.getRetrofitBaseUrl(0))

    /**
     * Replaced by each parsed 20071 response.
     */
    private var communicationModel = CommunicationModel()
    /**
     * Public and overwritten by every 20069 response, so it holds the raw values of the latest
     * load even when that load fails validation.
     */
    var preFillPrivacy = PrivacySettingsPreModel()
    private var privacySettings = PrivacySettingsModelNew()
    /**
     * Holds the profiles of the last successful 20071 page; it is cleared at the start of every
     * 20071 result.
     */
    private val profileDetails = ArrayList<CommunicationModel.PROFILEDETAIL>()
    /**
     * Written by getPrivacyList and read only when a 20071 result fails, to pick the message for
     * that item.
     */
    var privacyType = ""

    /** Loads the member's privacy values (20069); observers get the screen's rows. */
    fun getPrivacySettingsData() {
        // Only the member id is posted; the reply is parsed in the 20069 branch of
        // onReceiveResult.
        val call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20069),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayListOf(Constants.MATRIID), 20069))
        calls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20069)
    }

    /**
     * Saves one privacy choice (20070): the profile checkbox ("all" or "shortlist", else ""), the
     * setting's id, the choice and, for the checkboxes, the other checkbox's flag.
     */
    fun updatePrivacyOptions(fromCheckbox: String, privacysettings: String, privacyOption: String, privacy: String) {
        // getRetroFitParameters pairs these values with request 20070 by position, so their order
        // must not change.
        val params = arrayListOf(Constants.MATRIID, fromCheckbox, privacysettings, privacyOption, privacy)
        val call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20070),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20070))
        calls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20070)
    }

    /**
     * Loads the first page of the members given access to one item (20071); type is "Photo",
     * "Horoscope" or "Phone" and category its request code (2, 6 or 4). Observers get 20071 once
     * Constants.communicationList holds them.
     */
    fun getPrivacyList(type: String, category: Int) {
        // Stored before the call is sent so a failed or empty reply can name the right item.
        privacyType = type
        // category is turned into a string in the sixth slot, so Phone with code 4 sends "4"; the
        // other values are fixed for every item.
        val params = arrayListOf(Constants.MATRIID, Constants.USER_GENDER, "1", "RRPHOTO", "R", "" + category, "RequestDate", "1")
        val call = apiServices.getCommunicationProfiles(UrlGenerator.getRetrofitRequestUrlForPost(20071),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20071))
        calls.add(call)
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20071)
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        // Only the message "1" gives network_msg; null or any other text gives service_fail.
        if (message == "1") {
            setChanged()
            notifyObservers(ErrorHandler(requestCode, R.string.network_msg))
        } else {
            setChanged()
            notifyObservers(ErrorHandler(requestCode, R.string.service_fail))
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>) {
        when (requestCode) {
            20071 -> {
                // Both lists are cleared before parsing, so a failed or empty reply leaves them
                // empty instead of holding the previous item's members.
                profileDetails.clear()
                Constants.communicationList.clear()
                communicationModel = RetrofitConnect.getInstance()
                        .dataConvertor(response, CommunicationModel::class.java)
                if (CommonUtilities.getInstance().isServiceResponseValidOrNot(communicationModel.RESPONSECODE,
                                communicationModel.ERRORDESC)) {
                    // A valid reply with no profiles gets the same item-specific error as an
                    // invalid one.
                    if (communicationModel.PROFILEDETAILS.size > 0) {
                        profileDetails.addAll(communicationModel.PROFILEDETAILS)
                        // Observers read the members from this global list, since the notification
                        // carries only the request code.
                        Constants.communicationList.addAll(profileDetails)
                        setChanged()
                        notifyObservers(requestCode)
                    } else {
                        notifyErrorForType(requestCode, privacyType)
                    }
                } else {
                    notifyErrorForType(requestCode, privacyType)
                }
            }

            20069 -> {
                // Kept in the public field before validation, so a rejected reply still replaces
                // the previous values.
                preFillPrivacy = RetrofitConnect.getInstance()
                        .dataConvertor(response, PrivacySettingsPreModel::class.java)
                if (CommonUtilities.getInstance().isServiceResponseValidOrNot(preFillPrivacy.RESPONSECODE,
                                preFillPrivacy.ERRORDESC)) {
                    // Each load builds the rows afresh.
                    privacySettings = PrivacySettingsModelNew()
                    // Image values below are drawable resource ids
                    if (com.brinora.utils.Constants.WCSMVALUE == 1) {
                        val privacyDetails = PrivacySettingsModelNew.PrivacyDetails()
                        privacyDetails.TITLE = (R.string.privacy_wcsm_title)
                        privacyDetails.RECOMMENDTEXT = (R.string.privacy_visible_all_text)
                        privacyDetails.ACCESSTEXT = (R.string.privacy_access_text)
                        privacyDetails.LISTTEXT = (R.string.privacy_view_list_wcsm_text)
                        privacyDetails.checkPrivacy = ("")
                        privacyDetails.showVisibility = (true)
                        privacyDetails.tags = ("Wcsm")
                        privacyDetails.image = (2131231601)
                        privacySettings.PRIVACYDETAILS.add(privacyDetails)
                    }

                    // A null or empty PHOTOSTATUS drops the Photo row; any other value adds it,
                    // visible unless the status is "0".
                    if (!preFillPrivacy.PHOTOSTATUS.isNullOrEmpty()) {
                        val privacyDetails = PrivacySettingsModelNew.PrivacyDetails()
                        privacyDetails.TITLE = (R.string.privacy_photo_title)
                        privacyDetails.RECOMMENDTEXT = (R.string.privacy_visible_all_text)
                        privacyDetails.ACCESSTEXT = (R.string.privacy_access_text)
                        privacyDetails.LISTTEXT = (R.string.privacy_view_list_photo_text)
                        privacyDetails.checkPrivacy = (preFillPrivacy.PHOTOPRIVACY)
                        privacyDetails.showVisibility = (preFillPrivacy.PHOTOSTATUS != "0")
                        privacyDetails.tags = ("Photo")
                        privacyDetails.image = (2131231428)
                        privacySettings.PRIVACYDETAILS.add(privacyDetails)
                    }

                    // The Horoscope row needs a non-empty status and availability "1".
                    if (preFillPrivacy.HOROSCOPESTATUS.isNotEmpty() &&
                            preFillPrivacy.HOROSCOPE_AVAILABILITY == "1") {
                        val privacyDetails = PrivacySettingsModelNew.PrivacyDetails()
                        privacyDetails.TITLE = (R.string.privacy_horo_title)
                        privacyDetails.RECOMMENDTEXT = (R.string.privacy_visible_all_horo)
                        privacyDetails.ACCESSTEXT = (R.string.privacy_access_text)
                        privacyDetails.LISTTEXT = (R.string.privacy_view_list_horo_text)
                        privacyDetails.checkPrivacy = (preFillPrivacy.HOROPRIVACY)
                        // Visible only for status "1" or "3" with HOROPRIVACY not "0", so status
                        // "3" with privacy "0" adds a hidden row.
                        privacyDetails.showVisibility = ((preFillPrivacy.HOROSCOPESTATUS == "3" ||
                                preFillPrivacy.HOROSCOPESTATUS == "1") && preFillPrivacy.HOROPRIVACY != "0")
                        privacyDetails.tags = ("Horoscope")
                        privacyDetails.image = (2131231425)
                        privacySettings.PRIVACYDETAILS.add(privacyDetails)
                    }

                    // Any non-empty PHONEVERIFIED adds the row, but only "1" makes it visible.
                    if (preFillPrivacy.PHONEVERIFIED.isNotEmpty()) {
                        val privacyDetails = PrivacySettingsModelNew.PrivacyDetails()
                        privacyDetails.TITLE = (R.string.privacy_phone_title)
                        privacyDetails.RECOMMENDTEXT = (R.string.privacy_phone_paid_text)
                        privacyDetails.ACCESSTEXT = (R.string.privacy_phone_access_text)
                        privacyDetails.LISTTEXT = (R.string.privacy_view_list_phone_text)
                        privacyDetails.checkPrivacy = (preFillPrivacy.PHONEPRIVACY)
                        privacyDetails.showVisibility = (preFillPrivacy.PHONEVERIFIED == "1")
                        privacyDetails.tags = ("Phone")
                        privacyDetails.image = (2131231426)
                        privacySettings.PRIVACYDETAILS.add(privacyDetails)
                    }

                    // The Profile row sets no checkPrivacy and uses the empty string as list text.
                    if (preFillPrivacy.PUBLISH.isNotEmpty()) {
                        val privacyDetails = PrivacySettingsModelNew.PrivacyDetails()
                        privacyDetails.TITLE = (R.string.privacy_profile_title)
                        privacyDetails.RECOMMENDTEXT = (R.string.privacy_profile_recomd_text)
                        privacyDetails.ACCESSTEXT = (R.string.privacy_profile_access_text)
                        privacyDetails.LISTTEXT = (R.string.empty)
                        privacyDetails.showVisibility = (true)
                        privacyDetails.tags = ("Profile")
                        privacyDetails.image = (2131231427)
                        privacySettings.PRIVACYDETAILS.add(privacyDetails)
                    }
                    // All rows go out in a single notification once the list is complete.
                    setChanged()
                    notifyObservers(privacySettings)
                } else {
                    // An invalid 20069 reply always gives service_fail; its ERRORDESC is not
                    // shown.
                    setChanged()
                    notifyObservers(ErrorHandler(requestCode, R.string.service_fail))
                }
            }

            20070 -> {
                val apiResponse = RetrofitConnect.getInstance()
                        .dataConvertor(response, CommonParser::class.java)
                // Any code other than "200" counts as a failure. A failure with an empty ERRORDESC
                // sends no notification, just like a success.
                if (apiResponse.RESPONSECODE != "200") {

                    if (apiResponse.ERRORDESC.isNotEmpty()) {
                        setChanged()
                        // Here the error carries the server's text instead of a string resource.
                        notifyObservers(ErrorHandler(requestCode, apiResponse.ERRORDESC))
                    }
                }
            }
        }
    }


    /**
     * privacyType is the item whose list was asked for (getPrivacyList).
     */
    private fun notifyErrorForType(requestCode: Int, privacyType: String) {
        var privacyErrorMsg = 0

        // Maps each of the three list items to its own error text.
        when (privacyType) {
            "Phone" -> {
                privacyErrorMsg = R.string.privacy_settings_phone_error_msg
            }
            "Photo" -> {
                privacyErrorMsg = R.string.privacy_settings_photo_error_msg

            }
            "Horoscope" -> {
                privacyErrorMsg = R.string.privacy_settings_horo_error_msg
            }
        }
        setChanged()
        // The error carries the code of the list request that failed, 20071.
        notifyObservers(ErrorHandler(requestCode, privacyErrorMsg))
    }

}
