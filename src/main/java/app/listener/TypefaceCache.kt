/*
 * Loads each typeface from the app's assets once per name and keeps it in a process-wide table
 * shared by all callers.
 */
package app.listener

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable

internal object TypefaceCache {

    val cache = Hashtable<String, Typeface>()

    /**
     * Locking on the table means concurrent first requests for a name load it only once.
     */
    fun getTypeface(cxt : Context, name: String):Typeface = synchronized(cache) {

        if (!cache.containsKey(name))
        {
            try
            {

                cache[name] = Typeface.createFromAsset(cxt.assets, name)
            }
            catch (e: Exception) {
               e.printStackTrace()
            }

        }
        // If loading failed, nothing was stored, so this throws NullPointerException; a later call
        // tries loading again.
        cache[name]!!

    }
}
