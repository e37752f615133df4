package com.brinora.utils

import android.app.Activity
import android.util.Log
import java.util.Collections

/**
 * Screen views and events for the app's analytics. There is no analytics server here: this
 * stand-in records each screen and event in memory (records) and writes it to the log.
 */
class FirebaseAnalyticsOperation private constructor() {

    /** Screen views and events recorded so far, oldest first. */
    val records: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** The activity shows the named screen. */
    fun sendScreenData(activity: Activity?, screenName: String?) {
        record("screen / $screenName / ${activity?.javaClass?.simpleName}")
    }

    fun sendAnalyticsEvent(category: String?, action: String?, label: String?) {
        record("event / $category / $action / $label")
    }

    private fun record(entry: String) {
        records.add(entry)
        Log.d("AnalyticsScreens", entry)
    }

    companion object {
        private val instance = FirebaseAnalyticsOperation()

        fun getFireBaseInstance(): FirebaseAnalyticsOperation = instance
    }
}
