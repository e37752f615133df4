/*
 * Opens the app's private preferences file once, when sharedDataContextFile builds the object, and
 * returns a saved text or the default the caller gives.
 */
package com.brinora.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinora.utils.Constants;

/**
 * Reads single settings of the app's preferences file with a default, for the Kotlin screens.
 */
public class SharedPreferenceDataNew {
    /**
     * Fixed at construction. It is the same file that SharedPreferenceData uses, because both use
     * the same file-name constant.
     */
    private final SharedPreferences preferences;

    private SharedPreferenceDataNew(Context context) {
        preferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferenceDataNew sharedDataContextFile(Context context) {
        return new SharedPreferenceDataNew(context);
    }

    /** The text saved under key, or defaultValue when there is none. */
    public String getPref_file_value(String key, String defaultValue) {
        // A key saved as a boolean or an int makes getString throw ClassCastException.
        return preferences.getString(key, defaultValue);
    }
}
