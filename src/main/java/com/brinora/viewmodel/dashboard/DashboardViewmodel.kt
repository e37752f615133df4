/*
 * Builds the dashboard in two stages. Service 204 returns the profile info, and layOut decides
 * from it which of the nineteen row kinds the member gets and numbers them. Each row is then
 * posted at once; rows of members or communications start as empty placeholders that sendRequest
 * fills through service 205. All answers come back through onReceiveResult, routed by a request
 * code that is either a service id (200..204) or a row number. Every row passes through postRow,
 * which stores it in the shared rows list and notifies observers. Row numbers, rows, kinds and
 * info sit in the companion and outlive the screen; clearConstant resets them.
 */
package com.brinora.viewmodel.dashboard

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.network.ResponseListener

import com.banglamatrimony.R
import com.brinora.CommunityApplication
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommunicationModel
import com.brinora.data.model.DashboardModel
import com.brinora.data.model.DiscoverModel
import com.brinora.data.model.PCSModel
import com.brinora.data.model.ProfileInfoModel
import com.brinora.data.model.QuickModel
import com.brinora.data.model.SearchResultsModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import java.util.Observable

import retrofit2.Call
import retrofit2.Response

/**
 * The dashboard's data. sendRequest(204) loads the whole dashboard: the member's profile info
 * (which becomes HomeScreenActivity.profileInfo), from which the rows the member gets are laid
 * out, then every row. sendRequest(n) (re)loads row n alone, sendRequest(200..203, text) saves a
 * profile-completion answer. Observers get each row as a DashboardModel, a failure as
 * ErrorHandler(request, message), and pcsViewType (an Int) when the profile-completion cards
 * changed.
 *
 * Every row's view type is its 1-based place in the list (DashboardAdapter reads row n from
 * position n - 1), so the row numbers below are given out per member in the order of ROW_ORDER,
 * skipping the rows the member does not get (their number is 0). The rows stay in the companion
 * so that a new dashboard screen shows them again without reloading (refreshLocalData).
 */
class DashboardViewmodel : Observable(), DefaultLifecycleObserver, ResponseListener {

    /**
     * All row state lives in the companion, so every instance and every screen sees the same
     * numbers and rows.
     */
    companion object {
        /**
         * Row numbers for each kind, where 0 means the member does not get that row; assign sets
         * them and clearRows resets them.
         */
        var DAY_ZERO = 0
        var RENEWAL_PUSH = 0
        var HOTLINE = 0
        var ASSISTED = 0
        var PCS_CARD = 0
        var QUICK_CARD = 0
        var MATCHES = 0
        var PREFERRED_MATCHES = 0
        var COMMUNICATION_BANNER = 0
        var PENDING_REQUESTS = 0
        var COMMUNICATION = 0
        var VIEWED_PROFILES = 0
        var SHORTLISTED_PROFILES = 0
        var MUTUAL_MATCHES = 0
        var SIMILAR_PROFILES = 0
        var RECENT_PROFILES = 0
        var DISCOVERY_CARD = 0
        var SUCCESS_STORY = 0
        var WEDDING_SERVICE_CARD = 0

        /** The profile-completion cards are the strip that slides in (DashboardAdapter). */
        val DASH_ITEMS get() = PCS_CARD

        /** The row of the profile-completion cards; 0 once they are all answered. */
        var pcsViewType = 0

        // The kinds of list a row shows, named as the click listeners ask for them.
        val yetInterestType get() = COMMUNICATION
        /**
         * These aliases read the row number on every access, so they follow the member's current
         * layout and are 0 when that row is absent.
         */
        val OTHER_TYPE get() = PENDING_REQUESTS
        val ACCEPTED_TYPE get() = COMMUNICATION_BANNER
        val TYPE_INTERESTS_SENT get() = COMMUNICATION
        val TYPE_INTERESTS_RECEIVED get() = PENDING_REQUESTS
        val TYPE_PROFILE_VISITORS get() = VIEWED_PROFILES
        val TYPE_RECENTLY_VIEWED get() = RECENT_PROFILES
        val TYPE_SHORTLISTED get() = SHORTLISTED_PROFILES
        val WHO_SHORTLISTED_TYPE get() = SHORTLISTED_PROFILES
        val WHO_SHORTLISTED_REVAMP_TYPE get() = SHORTLISTED_PROFILES
        /** Kinds no dashboard row shows. */
        const val TYPE_DOCUMENTS = -1
        const val TYPE_PHOTO_REQUESTS = -2
        // The analytics names of the member rows (DashboardProfileAdapter.updateTitle).
        val A get() = SHORTLISTED_PROFILES
        val v get() = SHORTLISTED_PROFILES
        val q get() = PREFERRED_MATCHES
        val p get() = VIEWED_PROFILES
        val s get() = MATCHES
        val u get() = MUTUAL_MATCHES
        val n get() = SIMILAR_PROFILES

        /** The request code of the screen last opened from a row (105: a profile). */
        var activityResult = 0
        /**
         * Reset to 1 by clearConstant.
         */
        var pageCount = 1

        /** Row kinds in the order they are shown. */
        private val ROW_ORDER = arrayOf("DAY_ZERO", "RENEWAL_PUSH", "HOTLINE", "ASSISTED", "PCS_CARD", "QUICK_CARD",
                "MATCHES", "PREFERRED_MATCHES", "COMMUNICATION_BANNER", "PENDING_REQUESTS", "COMMUNICATION",
                "VIEWED_PROFILES", "SHORTLISTED_PROFILES", "MUTUAL_MATCHES", "SIMILAR_PROFILES", "RECENT_PROFILES",
                "DISCOVERY_CARD", "SUCCESS_STORY", "WEDDING_SERVICE_CARD")

        /** The rows of the member's dashboard as last loaded, by row number - 1. */
        private val rows = ArrayList<DashboardModel>()
        /**
         * The kinds the member gets, in display order; kinds[n - 1] is the kind of row n.
         */
        private var kinds = ArrayList<String>()
        /**
         * Profile info of the last full load; getPcsList and localRow build from it.
         */
        private var info: ProfileInfoModel? = null
        /** Profile-completion answers saved since the dashboard was loaded. */
        private val answered = HashSet<String>()

        /**
         * An unknown kind is ignored.
         */
        private fun assign(kind: String, row: Int) {
            when (kind) {
                "DAY_ZERO" -> DAY_ZERO = row
                "RENEWAL_PUSH" -> RENEWAL_PUSH = row
                "HOTLINE" -> HOTLINE = row
                "ASSISTED" -> ASSISTED = row
                "PCS_CARD" -> PCS_CARD = row
                "QUICK_CARD" -> QUICK_CARD = row
                "MATCHES" -> MATCHES = row
                "PREFERRED_MATCHES" -> PREFERRED_MATCHES = row
                "COMMUNICATION_BANNER" -> COMMUNICATION_BANNER = row
                "PENDING_REQUESTS" -> PENDING_REQUESTS = row
                "COMMUNICATION" -> COMMUNICATION = row
                "VIEWED_PROFILES" -> VIEWED_PROFILES = row
                "SHORTLISTED_PROFILES" -> SHORTLISTED_PROFILES = row
                "MUTUAL_MATCHES" -> MUTUAL_MATCHES = row
                "SIMILAR_PROFILES" -> SIMILAR_PROFILES = row
                "RECENT_PROFILES" -> RECENT_PROFILES = row
                "DISCOVERY_CARD" -> DISCOVERY_CARD = row
                "SUCCESS_STORY" -> SUCCESS_STORY = row
                "WEDDING_SERVICE_CARD" -> WEDDING_SERVICE_CARD = row
            }
        }
    }

    private val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
    /**
     * Every call started by this instance, kept so that onDestroy can cancel them.
     */
    private val pendingCalls = ArrayList<Call<*>>()

    /** The number of rows of the loaded dashboard. */
    val totalDashViews: Int
        get() = kinds.size

    /**
     * Routes by request code. 204 is the full load (member, community, gender), 200..203 save the
     * trimmed answer, and 1..kinds.size refresh that row. Any other code does nothing, including a
     * row number before the first load, while kinds is still empty.
     */
    fun sendRequest(reqType: Int, value: String) {
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        val serviceId: Int
        when {
            reqType == 204 -> {
                params.add(Constants.COMMUNITYID)
                params.add(Constants.USER_GENDER)
                serviceId = 204
            }
            reqType in 200..203 -> {
                params.add(value.trim())
                serviceId = reqType
            }
            reqType in 1..kinds.size -> {
                val kind = kinds[reqType - 1]
                // Example: with kinds [RENEWAL_PUSH, PCS_CARD, QUICK_CARD, MATCHES],
                // sendRequest(3) rebuilds the quick card locally, while sendRequest(4) asks
                // service 205 for MATCHES.
                if (!isSection(kind)) {
                    // Rows built from the profile info need no request.
                    postRow(localRow(kind, reqType))
                    return
                }
                params.add(Constants.COMMUNITYID)
                params.add(Constants.USER_GENDER)
                // The kind name itself tells service 205 which section to return.
                params.add(kind)
                serviceId = 205
            }
            else -> return
        }
        val call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(serviceId),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, serviceId))
        pendingCalls.add(call)
        // The request code, not the service id, comes back to onReceiveResult. Row numbers are at
        // most 19, the size of ROW_ORDER, so they never clash with 200..204.
        RetrofitConnect.getInstance().AddToEnqueue(call, this, reqType)
    }

    /** Forgets the loaded dashboard before a full reload. */
    fun clearConstant() {
        // Unlike clearRows, this also forgets info, the saved answers and the card row, so
        // getPcsList returns an empty list until the next load.
        rows.clear()
        kinds = ArrayList()
        info = null
        answered.clear()
        for (kind in ROW_ORDER) {
            assign(kind, 0)
        }
        pcsViewType = 0
        pageCount = 1
    }

    /** Shows the rows loaded before (for a dashboard screen made anew) without asking the server. */
    fun refreshLocalData() {
        // Iterates over a copy because postRow writes back into rows as it goes.
        for (row in ArrayList(rows)) {
            postRow(row)
        }
    }

    /** The profile-completion cards still to answer, in the order the member is asked them. */
    fun getPcsList(): ArrayList<Any> {
        val list = ArrayList<Any>()
        // Without loaded profile info there are no cards.
        val completeness = info?.PROFILECOMPLETENESS ?: return list
        // Type, the completeness item it answers, its icon, text, hint and button; the typed ones
        // are answered on the card itself.
        addPcs(list, "PHOTO", completeness.PHOTO, R.drawable.pcs_photo, R.string.pcs_photo_desc, R.string.pcs_add_photo, false)
        addPcs(list, "EDU", completeness.EDUCATIONDETAIL, R.drawable.pcs_education, R.string.pcs_education_desc, R.string.submit, true)
        addPcs(list, "OCCU", completeness.OCCUPATIONDETAIL, R.drawable.pcs_occupation, R.string.pcs_occupation_desc, R.string.submit, true)
        addPcs(list, "AF", completeness.ABOUTFAMILY, R.drawable.pcs_family, R.string.pcs_family_desc, R.string.pcs_add_now, false)
        addPcs(list, "AP", completeness.ABOUTPARTNER, R.drawable.pcs_partner, R.string.pcs_partner_desc, R.string.pcs_add_now, false)
        addPcs(list, "OCCUF", completeness.FATHEROCCUPATION, R.drawable.pcs_occupation, R.string.pcs_father_desc, R.string.submit, true)
        addPcs(list, "OCCUM", completeness.MOTHEROCCUPATION, R.drawable.pcs_occupation, R.string.pcs_mother_desc, R.string.submit, true)
        addPcs(list, "HORO", completeness.HOROSCOPE, R.drawable.pcs_horoscope, R.string.pcs_horoscope_desc, R.string.pcs_add_now, false)
        addPcs(list, "STAR", completeness.STAR, R.drawable.pcs_horoscope, R.string.pcs_star_desc, R.string.pcs_add_now, false)
        addPcs(list, "TB", completeness.TRUSTBADGE, R.drawable.pcs_trust, R.string.pcs_trust_desc, R.string.pcs_verify_now, false)
        return list
    }

    private fun addPcs(list: ArrayList<Any>, type: String, filled: String?, icon: Int, desc: Int, button: Int, editable: Boolean) {
        // A card is added unless its item is already filled ("1") or was answered since the load.
        // list.size passes its place among the cards added so far; for example, with the photo
        // filled, the education card gets 0.
        if (filled != "1" && !answered.contains(type)) {
            list.add(PCSModel(type, list.size, icon, desc, R.string.pcs_hint, button, "", editable))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels the calls when the owner is destroyed and drops every observer, so no late
        // answer reaches a screen that is gone.
        for (call in pendingCalls) {
            call.cancel()
        }
        pendingCalls.clear()
        deleteObservers()
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        try {
            // A null body reads as an empty string; if that gives no JSON object, the code is
            // empty and the failure path runs.
            val body = response?.body()?.toString() ?: ""
            val json = CommonUtilities.getInstance().convertToJsonObject(body)
            val code = json?.optString("RESPONSECODE") ?: ""
            if (code != "200") {
                val desc = json?.optString("ERRORDESC") ?: ""
                // The server's ERRORDESC, or the service_fail string id when it is empty, goes out
                // with the request code so the observer knows which request failed.
                notify(ErrorHandler(requestCode, if (desc.isEmpty()) R.string.service_fail else desc))
                return
            }
            when {
                // 204 lays out the whole dashboard from the profile info.
                requestCode == 204 -> layOut(RetrofitConnect.getInstance().dataConvertor(response!!, ProfileInfoModel::class.java))
                requestCode in 200..203 -> {
                    // Request codes map to the card that was answered: 200 OCCU, 201 EDU, 202
                    // OCCUF, 203 OCCUM. Marking the card answered drops it from getPcsList.
                    answered.add(arrayOf("OCCU", "EDU", "OCCUF", "OCCUM")[requestCode - 200])
                    if (pcsViewType != 0) {
                        // The card row is rebuilt in place without being posted as a row;
                        // observers get pcsViewType instead, which is 0 when no card row was laid
                        // out.
                        rows[pcsViewType - 1] = localRow("PCS_CARD", pcsViewType)
                    }
                    CommonUtilities.getInstance().displayToastMessage(json!!.optString("SUCCESSMSG"), CommunityApplication.getAppContext())
                    notify(pcsViewType)
                }
                // A row answer is turned into a member or communication row for the kind at that
                // place.
                requestCode in 1..kinds.size -> postRow(sectionRow(kinds[requestCode - 1], requestCode, response!!))
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            // Any failure while reading the answer is reported as service_fail for that request.
            notify(ErrorHandler(requestCode, R.string.service_fail))
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        // Transport failures carry the network message.
        notify(ErrorHandler(requestCode, R.string.network_msg))
    }

    /** Gives out the row numbers of the member's rows, then shows each row. */
    private fun layOut(profile: ProfileInfoModel) {
        HomeScreenActivity.profileInfo = profile
        // Stored before laying out, because the PCS_CARD test below calls getPcsList, which reads
        // info.
        info = profile
        // clearRows keeps the answered set, so cards answered earlier stay hidden.
        clearRows()
        val paid = "1" == profile.COOKIEINFO?.PAIDSTATUS
        val counts = profile.SECTIONCOUNTS ?: HashMap()
        // Example: a paid member with a matches count other than 0, no hotline, no assisted
        // banner, open completion cards and a MATCHES count of 12 gets RENEWAL_PUSH 1, PCS_CARD 2,
        // QUICK_CARD 3 and MATCHES 4, while DAY_ZERO, HOTLINE and ASSISTED stay 0. Section kinds
        // are shown only when their SECTIONCOUNTS entry is present and not "0".
        for (kind in ROW_ORDER) {
            val shown = when (kind) {
                "DAY_ZERO" -> "0" == profile.DASHBOARDMACTHESCOUNT
                "RENEWAL_PUSH" -> paid
                "HOTLINE" -> paid && !profile.HOTLINE.isNullOrEmpty()
                "ASSISTED" -> !profile.ASSISTEDBANNER.isNullOrEmpty()
                "PCS_CARD" -> getPcsList().isNotEmpty()
                "QUICK_CARD", "DISCOVERY_CARD" -> true
                "SUCCESS_STORY" -> !profile.SUCCESSSTORYCONTENT.isNullOrEmpty()
                "WEDDING_SERVICE_CARD" -> !profile.SERVICES.isNullOrEmpty()
                else -> (counts[kind] ?: "0") != "0"
            }
            if (shown) {
                kinds.add(kind)
                // The row number is the list size after adding, so the numbers run 1, 2, 3 with no
                // gaps.
                assign(kind, kinds.size)
            }
        }
        // 0 when the member gets no completion cards.
        pcsViewType = PCS_CARD
        for (row in 1..kinds.size) {
            val kind = kinds[row - 1]
            // Section rows get an empty placeholder now, so rows fills every index in order, and
            // their profiles are then requested; the other rows are complete at once.
            if (isSection(kind)) {
                // Holds the row's place until its profiles arrive.
                postRow(DashboardModel(row, ArrayList(), true, R.string.empty))
                sendRequest(row, "")
            } else {
                postRow(localRow(kind, row))
            }
        }
    }

    private fun clearRows() {
        rows.clear()
        kinds = ArrayList()
        for (kind in ROW_ORDER) {
            assign(kind, 0)
        }
    }

    private fun isSection(kind: String): Boolean {
        // These ten kinds are loaded row by row from service 205; the rest are built from the
        // profile info.
        return kind in arrayOf("MATCHES", "PREFERRED_MATCHES", "COMMUNICATION_BANNER", "PENDING_REQUESTS", "COMMUNICATION",
                "VIEWED_PROFILES", "SHORTLISTED_PROFILES", "MUTUAL_MATCHES", "SIMILAR_PROFILES", "RECENT_PROFILES")
    }

    /** A row built from the profile info. */
    private fun localRow(kind: String, row: Int): DashboardModel {
        // Without loaded info an empty model is used, so local rows come out empty.
        val profile = info ?: ProfileInfoModel()
        val counts = profile.SECTIONCOUNTS ?: HashMap()
        val list = ArrayList<Any>()
        var title = R.string.empty
        when (kind) {
            "DAY_ZERO" -> list.add(profile)
            "PCS_CARD" -> {
                list.addAll(getPcsList())
                title = R.string.dash_pcs_title
            }
            "QUICK_CARD" -> {
                title = R.string.dash_quick_title
                list.add(QuickModel(counts["VIEWED_PROFILES"] ?: "0", R.string.quick_view, R.string.quick_viewed, R.drawable.quick_viewed, 12))
                list.add(QuickModel(counts["SHORTLISTED_PROFILES"] ?: "0", R.string.quick_view, R.string.quick_shortlisted, R.drawable.quick_shortlisted, 13))
                list.add(QuickModel(counts["PENDING_REQUESTS"] ?: "0", R.string.quick_respond, R.string.quick_interests, R.drawable.quick_interests, 2))
            }
            "DISCOVERY_CARD" -> {
                title = R.string.dash_discover_title
                list.add(DiscoverModel(R.string.discover_preferred, counts["PREFERRED_MATCHES"] ?: "0", R.drawable.discover_preferred, 11))
                list.add(DiscoverModel(R.string.discover_mutual, counts["MUTUAL_MATCHES"] ?: "0", R.drawable.discover_mutual, 11))
                list.add(DiscoverModel(R.string.discover_similar, counts["SIMILAR_PROFILES"] ?: "0", R.drawable.discover_similar, 11))
            }
            "SUCCESS_STORY" -> {
                title = R.string.dash_story_title
                list.addAll(profile.SUCCESSSTORYCONTENT)
            }
            "WEDDING_SERVICE_CARD" -> {
                title = R.string.dash_wedding_title
                list.addAll(profile.SERVICES)
            }
        }
        return DashboardModel(row, list, true, title)
    }

    /** A row of members (service 205) or of communications (COMMUNICATION, PENDING_REQUESTS, COMMUNICATION_BANNER). */
    private fun sectionRow(kind: String, row: Int, response: Response<*>): DashboardModel {
        val list = ArrayList<Any>()
        val total: String?
        if (kind == "COMMUNICATION" || kind == "PENDING_REQUESTS" || kind == "COMMUNICATION_BANNER") {
            val model = RetrofitConnect.getInstance().dataConvertor(response, CommunicationModel::class.java)
            // A missing list leaves the row empty.
            model.PROFILEDETAILS?.let { list.addAll(it) }
            total = model.TOTALRESULTS
        } else {
            val model = RetrofitConnect.getInstance().dataConvertor(response, SearchResultsModel::class.java)
            model.PROFILES?.let { list.addAll(it) }
            total = model.TOTALRESULTS
        }
        val title = when (kind) {
            "MATCHES" -> R.string.dash_matches_title
            "PREFERRED_MATCHES" -> R.string.dash_preferred_title
            "COMMUNICATION_BANNER" -> R.string.dash_requests_title
            "PENDING_REQUESTS" -> R.string.dash_pending_title
            "COMMUNICATION" -> R.string.dash_awaiting_title
            "VIEWED_PROFILES" -> R.string.dash_viewed_title
            "SHORTLISTED_PROFILES" -> R.string.dash_shortlisted_title
            "MUTUAL_MATCHES" -> R.string.dash_mutual_title
            "SIMILAR_PROFILES" -> R.string.dash_similar_title
            else -> R.string.dash_recent_title
        }
        val model = DashboardModel(row, list, true, title)
        // Uses TOTALRESULTS when the server sends it, otherwise the number received; for example,
        // 3 profiles and no total give "3".
        model.profileCount = total ?: list.size.toString()
        return model
    }

    private fun postRow(model: DashboardModel) {
        // Row n lives at index n - 1. layOut posts rows in order 1..n, so each first post appends
        // at its own index and later posts replace it.
        val index = model.viewType - 1
        if (index < rows.size) {
            rows[index] = model
        } else {
            rows.add(model)
        }
        notify(model)
    }

    private fun notify(data: Any) {
        // setChanged is needed first, or java.util.Observable sends nothing.
        setChanged()
        notifyObservers(data)
    }
}
