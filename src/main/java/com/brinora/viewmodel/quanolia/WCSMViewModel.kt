/*
 * Loads the member's saved match preferences, turns them into a list of section headers for an
 * adapter, and posts the edited choices back to the server. apiCall runs on ON_CREATE and sends
 * request 20116. Its reply goes through onReceiveResult into buildSection, which rebuilds headers
 * and fills the selected-value fields that submitPreferences later reads. A submit sends request
 * 20118, and its reply comes back through the same callback. Observers get plain strings
 * ("show_progress", "UpdateAdapter"), an ErrorHandler or the parsed submit model, so they must
 * tell these apart by type before acting.
 */
package com.brinora.viewmodel.quanolia

import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.banglamatrimony.R
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.WCSMChild
import com.brinora.data.model.WCSMDataModel
import com.brinora.data.model.WCSMHeader
import com.brinora.data.model.WCSM_SUBMIT_MODEL
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import com.google.gson.Gson
import com.google.gson.JsonObject

import filters.*

import java.util.Observable

import app.network.ResponseListener

import retrofit2.Response

/**
 * Acts both as a lifecycle observer, so creation of the owning lifecycle starts the load, and as
 * the network callback for the requests it enqueues.
 */
class WCSMViewModel : Observable(), LifecycleObserver, ResponseListener {

    /**
     * Shared parameter list that both request builders reuse, clearing it first, so they must not
     * run at the same time.
     */
    val requestParams = ArrayList<String>()
    val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
    /**
     * Used in buildSection to turn loosely typed JSON values into ordered string maps.
     */
    val jsonHelper = Gson()
    /**
     * Holds the rows the adapter shows, in display order; it is rebuilt from scratch on each
     * successful load.
     */
    val headers = ArrayList<WCSMHeader>()
    /**
     * API Call to get the WCSM items
     */
    @OnLifecycleEvent(ON_CREATE)
    fun apiCall() {
        // Clearing first keeps parameters from an earlier submit out of this request.
        requestParams.clear()
        requestParams.add(Constants.MATRIID)
        // The same code, 20116, picks the endpoint URL and the parameter layout, and it is also
        // the code the reply is routed on.
        val wcsmResponse = apiServices.getWCSM(UrlGenerator.getRetrofitRequestUrlForPost(20116), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20116))
        RetrofitConnect.getInstance().AddToEnqueue(wcsmResponse, this, 20116)
    }

    /**
     * Submit WCSM Filters
     */
    fun submitPreferences() {
        // Parameter order is member id, then the preference JSON, then community id.
        requestParams.clear()
        requestParams.add(Constants.MATRIID)
        val jsonBuilder = JsonObject()
        jsonBuilder.addProperty("WCSMSTATUS", wcsmStatus)
        jsonBuilder.addProperty("AGEFROM", ageFrom)
        jsonBuilder.addProperty("AGETO", ageTo)
        jsonBuilder.addProperty("MARITALSTATUS", maritalStatus)
        jsonBuilder.addProperty("EDUCATIONCATEGORY", educationCategory)
        jsonBuilder.addProperty("ANNUALINCOMEFROM", annualIncomeFrom)
        // An income-from value of "0" or "1" forces income-to to "0", so no upper bound is sent
        // for those choices.
        jsonBuilder.addProperty("ANNUALINCOMETO", if (annualIncomeFrom == "0" || annualIncomeFrom == "1") "0" else annualIncomeTo)
        // Marital status "1" forces HAVECHILDREN to "0", whatever was stored.
        jsonBuilder.addProperty("HAVECHILDREN", if (maritalStatus == "1") "0" else haveChildren)
        jsonBuilder.addProperty("HEIGHTFROM", heightFrom)
        jsonBuilder.addProperty("HEIGHTTO", heightTo)
        jsonBuilder.addProperty("MOTHERTONGUE", motherTongue)
        jsonBuilder.addProperty("PHYSICALSTATUS", physicalStatus)
        jsonBuilder.addProperty("RELIGION", religion)
        jsonBuilder.addProperty("CASTE", caste)
        jsonBuilder.addProperty("SUBCASTE", subCaste)
        jsonBuilder.addProperty("STAR", star)
        jsonBuilder.addProperty("MANGLIK", manglik)
        jsonBuilder.addProperty("DENOMINATION", denomination)
        jsonBuilder.addProperty("COUNTRY", country)
        jsonBuilder.addProperty("RESIDINGSTATE", residingState)
        jsonBuilder.addProperty("RESIDINGCITY", residingCity)
        jsonBuilder.addProperty("CITIZENSHIP", citizenship)
        jsonBuilder.addProperty("OCCUPATION", occupation)
        jsonBuilder.addProperty("EATINGHABITS", eatingHabits)
        jsonBuilder.addProperty("DRINKINGHABITS", drinkingHabits)
        jsonBuilder.addProperty("SMOKINGHABITS", smokingHabits)
        val result = jsonBuilder.toString()
        // Removes every space in the payload, including those inside values. Joined keys such as
        // "2~ 5" (made by buildSection) become "2~5" here.
        requestParams.add(result.replace(" ",""))
        requestParams.add(Constants.COMMUNITYID)
        val wcsmResponse = apiServices.submitWCSM(UrlGenerator.getRetrofitRequestUrlForPost(20118), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20118))
        RetrofitConnect.getInstance().AddToEnqueue(wcsmResponse, this, 20118)
        // Observers are told to show progress right after the call is queued; the reply later
        // comes through onReceiveResult with code 20118.
        setChanged()
        notifyObservers("show_progress")
    }

    /**
     * Every failure maps to the connection-timeout string, whatever the request code or message.
     */
    override fun onReceiveError(requestCode: Int, message: String?) {
        setChanged()
        notifyObservers(ErrorHandler(requestCode, R.string.connection_timeout))
    }

    override fun onReceiveResult(requestCode: Int, result: Response<*>) {
        when (requestCode) {
            20116 -> {
                val wcsmModel = RetrofitConnect.getInstance().dataConvertor(result, WCSMDataModel::class.java)
                // Only "200" counts as success; any other code sends the server's ERRORDESC to
                // observers, and headers keep their old contents.
                if (wcsmModel.RESPONSECODE == "200") {
                    // Clearing keeps repeated loads from stacking duplicate sections.
                    headers.clear()
                    // The first row is type 0 and carries the overall WCSM status with no
                    // children.
                    headers.add(WCSMHeader("", 0, ArrayList(), wcsmModel.QUANOLIA.WCSMSTATUS))
                    // The FIELDS section goes second as type 2 with an empty heading, followed by
                    // a type-3 "More Preferences" divider and then five type-1 sections. The
                    // adapter sees exactly this order.
                    buildSection("", 2, wcsmModel.QUANOLIA.FIELDS, wcsmModel.QUANOLIA.FIELDS.keys.iterator())
                    headers.add(WCSMHeader("More Preferences", 3, ArrayList()))
                    buildSection("Basic Preferences", 1, wcsmModel.QUANOLIA.BASICPREFERENCE, wcsmModel.QUANOLIA.BASICPREFERENCE.keys.iterator())
                    buildSection("Religious Preferences", 1, wcsmModel.QUANOLIA.RELIGIOUSPREFERENCE, wcsmModel.QUANOLIA.RELIGIOUSPREFERENCE.keys.iterator())
                    buildSection("Professional Preferences", 1, wcsmModel.QUANOLIA.PROFESSIONALPREFERENCE, wcsmModel.QUANOLIA.PROFESSIONALPREFERENCE.keys.iterator())
                    buildSection("Location Preferences", 1, wcsmModel.QUANOLIA.LOCATIONPREFERENCE, wcsmModel.QUANOLIA.LOCATIONPREFERENCE.keys.iterator())
                    buildSection("Habits Preferences", 1, wcsmModel.QUANOLIA.HABITSPREFERENCE, wcsmModel.QUANOLIA.HABITSPREFERENCE.keys.iterator())
                    // By this point buildSection has also filled every selected-value field it
                    // met, so a submit made after "UpdateAdapter" sends the loaded values unless
                    // they were changed.
                    setChanged()
                    notifyObservers("UpdateAdapter")
                } else {
                    setChanged()
                    notifyObservers(ErrorHandler(requestCode, wcsmModel.ERRORDESC))
                }
            }
            20118 -> {
                // A successful submit hands the parsed model itself to observers instead of a
                // string signal.
                val wcsmModel = RetrofitConnect.getInstance().dataConvertor(result, WCSM_SUBMIT_MODEL::class.java)
                if (wcsmModel.RESPONSECODE == "200") {
                    setChanged()
                    notifyObservers(wcsmModel)
                } else {
                    setChanged()
                    notifyObservers(ErrorHandler(requestCode, wcsmModel.ERRORDESC))
                }
            }
        }
    }

    /**
     * Stores the selected values of each field and adds a header with the available fields as children
     */
    fun buildSection(heading: String, headingType: Int, headerMap: LinkedHashMap<String, LinkedHashMap<String, Any>>, headerIterator: MutableIterator<String>) {
        // For each entry of headerMap, in the map's iteration order, the selected keys and labels
        // are copied into the matching fields by UNIQUEID. Available entries become child rows,
        // and one header holding those rows is appended.
        val wcsmChildren = ArrayList<WCSMChild>()
        wcsmChildren.clear()
        while (headerIterator.hasNext()) {
            val key = headerIterator.next()
            val headerValue = headerMap[key] ?: LinkedHashMap()
            val uniqueId = headerValue["UNIQUEID"] as String
            // Round-tripping VALUE through Gson turns whatever structure was parsed into an
            // insertion-ordered string map, so the keys and labels keep server order.
            val selectedMap = jsonHelper.fromJson(jsonHelper.toJson(headerValue["VALUE"]), LinkedHashMap::class.java) as LinkedHashMap<String, String>
            // A UNIQUEID that no branch matches stores nothing, but it can still become a child
            // row below.
            when (uniqueId) {
                "AGEFROM" -> {
                    // List toString gives "[2, 5]", and stripping brackets and swapping commas
                    // gives "2~ 5"; an empty selection "[]" becomes "". The display text keeps the
                    // ", " separators, for example "21, 25".
                    ageFrom = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    ageFromDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "AGETO" -> {
                    ageTo = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    ageToDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "MARITALSTATUS" -> {
                    maritalStatus = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    maritalStatusDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "EDUCATIONCATEGORY" -> {
                    // Spaces are stripped here as well, so the stored value is already "2~5"-style
                    // before submit.
                    educationCategory = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~").replace(" ","")
                    educationCategoryDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "ANNUALINCOMEFROM" -> {
                    annualIncomeFrom = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    annualIncomeFromDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "ANNUALINCOMETO" -> {
                    annualIncomeTo = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    annualIncomeToDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "HAVECHILDREN" -> {
                    haveChildren = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    haveChildrenDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "HEIGHTFROM" -> {
                    heightFrom = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    heightFromDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "HEIGHTTO" -> {
                    heightTo = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    heightToDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "MOTHERTONGUE" -> {
                    motherTongue = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    motherTongueDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "PHYSICALSTATUS" -> {
                    physicalStatus = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    physicalStatusDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "RELIGION" -> {
                    religion = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    religionDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "CASTE" -> {
                    caste = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    casteDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "SUBCASTE" -> {
                    subCaste = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    subcasteDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "STAR" -> {
                    star = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    starDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "DENOMINATION" -> {
                    denomination = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    denominationDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "MANGLIK" -> {
                    manglik = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    manglikDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "COUNTRY" -> {
                    country = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    countryDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "RESIDINGSTATE" -> {
                    residingState = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    residingStateDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "RESIDINGCITY" -> {
                    residingCity = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    residingCityDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "CITIZENSHIP" -> {
                    citizenship = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    citizenshipDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "OCCUPATION" -> {
                    occupation = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    occupationDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "EATINGHABITS" -> {
                    eatingHabits = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    eatingHabitsDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "DRINKINGHABITS" -> {
                    drinkingHabits = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    drinkingHabitsDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
                "SMOKINGHABITS" -> {
                    smokingHabits = selectedMap.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                    smokingHabitsDisplay = selectedMap.values.toString().replace("[", "").replace("]", "")
                }
            }
            val availability = headerValue["AVAIL"] as String
            // The check uses the map key, not UNIQUEID. AVAIL "0" hides a row, and the AGETO,
            // ANNUALINCOMETO, HEIGHTTO and EDUCATION keys never get their own row even though
            // their values are stored above.
            if (availability != "0" && !(key == "EDUCATION" || key == "AGETO" || key == "ANNUALINCOMETO" || key == "HEIGHTTO")) {
                val label = headerValue["LABEL"] as String
                wcsmChildren.add(WCSMChild(uniqueId, availability, label))
                // Assigning API Value for currencies
                if (key == "ANNUALINCOMEFROM") {
                    // Currency is read only when the ANNUALINCOMEFROM row is shown, so with AVAIL
                    // "0" annualIncomeCurrency keeps its earlier value.
                    val annualCurrency = jsonHelper.fromJson(jsonHelper.toJson(headerValue["CURRENCY"]), LinkedHashMap::class.java) as LinkedHashMap<String, String>
                    annualIncomeCurrency = annualCurrency.keys.toString().replace("[", "").replace("]", "").replace(",", "~")
                }
            }
        }
        // The header is added even when no child qualified, so an empty section still takes a row.
        headers.add(WCSMHeader(heading, headingType, wcsmChildren))
    }
}
