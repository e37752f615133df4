/*
 * Opens the app's private preferences file when the object is built and stores boolean values
 * under keys the caller gives.
 */
package com.brinora.data.database

import android.content.Context
import com.brinora.utils.Constants

/**
 * Writes single flags to the app's preferences file (e.g. that the member rated the app).
 */
class SharedPreferenceDataNewkt(context: Context) {
    private val preferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE)

    fun savePref_file_value(key: String, value: Boolean) {
        // apply() writes in the background. Reading this key back as text afterwards throws
        // ClassCastException.
        preferences.edit().putBoolean(key, value).apply()
    }
}
