/*
 * Maps a server error code string to a localized message from the app's string resources. Several
 * codes share one message: "503", "601" and "604" give the same string, as do "603" and "607". Any
 * code not listed, including an empty string, falls through to the generic fallback string, so the
 * result is never null.
 */
package app.listener

import android.content.Context
import com.banglamatrimony.R

internal object ErrorMessages {

    fun getErrorMessage(mContext: Context, errorCode: String): String {


        return when (errorCode) {

            "200" -> mContext.resources.getString(R.string.error_success)
            "503" -> mContext.resources.getString(R.string.error_invalid)
            "601" -> mContext.resources.getString(R.string.error_invalid)
            "603" -> mContext.resources.getString(R.string.error_invalidpwd)
            "604" -> mContext.resources.getString(R.string.error_invalid)
            "605" -> mContext.resources.getString(R.string.error_validemail)
            "606" -> mContext.resources.getString(R.string.error_invalidemail)
            "607" -> mContext.resources.getString(R.string.error_invalidpwd)
            "608" -> mContext.resources.getString(R.string.error_incorrect)
            "611" -> mContext.resources.getString(R.string.error_suspend)
            "612" -> mContext.resources.getString(R.string.error_invalidemailpwd)
            "613" -> mContext.resources.getString(R.string.error_nodailymatches)
            "614" -> mContext.resources.getString(R.string.error_notverify)



            else -> mContext.resources.getString(R.string.vp_commom_error_600)
        }
    }


}
