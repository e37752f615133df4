package app.journal

import java.io.IOException

import app.journal.DiskLruCache

/**
 * Sets the cache's error flag when an IOException occurs.
 */
internal class FaultFlagSetter(private val cache: DiskLruCache) : (IOException) -> Unit {
    override fun invoke(exception: IOException) {
        // Any write fault on the sink marks the cache through flag hasJournalErrors.
        cache.hasJournalErrors = true
    }
}
