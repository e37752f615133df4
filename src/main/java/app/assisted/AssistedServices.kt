/*
 * Loads the assisted-service names from a string array resource on first read and keeps them.
 */
package app.assisted

import com.banglamatrimony.R
import com.brinora.CommunityApplication

/** The personalised services offered, by name, in tab order. */
object AssistedServices {
    @JvmStatic
    var services: ArrayList<String>? = null
        get() {
            // The resource is read again only after the list has been set to null.
            if (field == null) {
                field = ArrayList(CommunityApplication.getAppContext().resources.getStringArray(R.array.assisted_services).toList())
            }
            return field
        }
}
