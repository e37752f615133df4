/*
 * Carries one nullable key and value string pair as a Serializable object, alongside four static
 * check helpers.
 */
package app.ui.callbacks

import java.io.Serializable

class FilterParams : Serializable {

    companion object {
        // These only require a non-null argument; nothing is stored.
        @JvmStatic
        fun checkState(State: String) {
        }

        @JvmStatic
        fun checkCountry(Country: String) {
        }

        @JvmStatic
        fun checkTag(Tag: String) {
        }

        @JvmStatic
        fun checkEmail(Email: String) {
        }
    }

    /**
     * Both fields start null and can be set directly from Java.
     */
    @JvmField
    var key: String? = null

    @JvmField
    var value: String? = null
}
