package app.journal

import java.io.IOException

import app.journal.DiskLruCache
import jb.Task
import okio.Okio

/**
 * Background cleanup task that trims old entries and rebuilds if needed.
 */
internal class CleanupTask(private val cache: DiskLruCache, name: String) : Task(name, true) {

    /**
     * Runs under the cache lock; returns -1 in every case, so the task never asks to be
     * rescheduled.
     */
    override fun runOnce(): Long = synchronized(cache) {
        if (!cache.initialized || cache.closed) return -1L

        try {
            cache.trimToSize()
        } catch (e: IOException) {
            // A failed trim is only flagged in mostRecentTrimFailed, so the rebuild check below
            // still runs.
            cache.mostRecentTrimFailed = true
        }

        try {
            if (cache.journalRebuildRequired()) {
                cache.rebuildJournal()
                cache.redundantOpCount = 0
            }
        } catch (e: IOException) {
            // On rebuild failure the flag mostRecentRebuildFailed is set and journalWriter is
            // replaced by a buffered sink that discards everything.
            cache.mostRecentRebuildFailed = true
            cache.journalWriter = Okio.buffer(Okio.blackhole())
        }

        return -1L
    }
}
