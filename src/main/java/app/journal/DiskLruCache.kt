package app.journal

import java.io.IOException
import okio.BufferedSink

/**
 * Disk cache state read and updated by the journal helpers.
 */
abstract class e_2 {
    /** The cache has been initialized. */
    var k = false
    /** The cache has been closed. */
    var l = false
    /** The last trim failed. */
    var m_2 = false
    /** The last journal rebuild failed. */
    var n = false
    /** A journal write has failed. */
    var i = false
    /** Number of journal operations that a rebuild would drop. */
    var h = 0
    /** Writer of the journal file. */
    var f: BufferedSink? = null

    /** Removes entries until the cache fits its size limit. */
    @Throws(IOException::class)
    abstract fun p()

    /** Whether the journal holds enough redundant operations to be rebuilt. */
    abstract fun g(): Boolean

    /** Rewrites the journal without redundant operations. */
    @Throws(IOException::class)
    abstract fun m()
}
