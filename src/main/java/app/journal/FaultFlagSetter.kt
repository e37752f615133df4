package app.journal

import java.io.IOException

import app.journal.e_2

/**
 * Sets the cache's error flag when an IOException occurs.
 */
internal class FaultFlagSetter(private val cache: e_2) : (IOException) -> Unit {
    override fun invoke(exception: IOException) {
        // Any write fault on the sink marks the cache through flag i.
        cache.i = true
    }
}
