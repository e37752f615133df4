package app.journal

import java.io.IOException
import okio.BufferedSink

/**
 * Disk cache state read and updated by the journal helpers.
 */
abstract class DiskLruCache {
    /** The cache has been initialized. */
    var initialized = false
    /** The cache has been closed. */
    var closed = false
    /** The last trim failed. */
    var mostRecentTrimFailed = false
    /** The last journal rebuild failed. */
    var mostRecentRebuildFailed = false
    /** A journal write has failed. */
    var hasJournalErrors = false
    /** Number of journal operations that a rebuild would drop. */
    var redundantOpCount = 0
    /** Writer of the journal file. */
    var journalWriter: BufferedSink? = null

    /** Removes entries until the cache fits its size limit. */
    @Throws(IOException::class)
    abstract fun trimToSize()

    /** Whether the journal holds enough redundant operations to be rebuilt. */
    abstract fun journalRebuildRequired(): Boolean

    /** Rewrites the journal without redundant operations. */
    @Throws(IOException::class)
    abstract fun rebuildJournal()
}
