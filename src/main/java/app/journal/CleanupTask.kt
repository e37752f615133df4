package app.journal

import java.io.IOException

import app.journal.e_2
import jb.Task
import okio.Okio

/**
 * Background cleanup task that trims old entries and rebuilds if needed.
 */
internal class CleanupTask(private val cache: e_2, name: String) : Task(name, true) {

    /**
     * Runs under the cache lock; returns -1 in every case, so the task never asks to be
     * rescheduled.
     */
    override fun runOnce(): Long = synchronized(cache) {
        if (!cache.k || cache.l) return -1L

        try {
            cache.p()
        } catch (e: IOException) {
            // A failed trim is only flagged in m_2, so the rebuild check below still runs.
            cache.m_2 = true
        }

        try {
            if (cache.g()) {
                cache.m()
                cache.h = 0
            }
        } catch (e: IOException) {
            // On rebuild failure the flag n is set and f is replaced by a buffered sink that
            // discards everything.
            cache.n = true
            cache.f = Okio.buffer(Okio.blackhole())
        }

        return -1L
    }
}
