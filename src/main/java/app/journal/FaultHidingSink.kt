/*
 * Forwards writes, flushes and closes to the delegate sink until the first IOException, which sets
 * hasFailed and goes to onException instead of being thrown. After that, writes drain their bytes
 * without writing them and flush and close do nothing, so onException fires at most once.
 */
package app.journal

import java.io.IOException

/**
 * Wraps a Sink to swallow IOExceptions and signal the journal on fault.
 */
internal class FaultHidingSink(
    delegate: okio.Sink,
    val onException: (IOException) -> Unit
) : okio.ForwardingSink(delegate) {

    var hasFailed = false

    override fun write(source: okio.Buffer, byteCount: Long) {
        if (hasFailed) {
            // Skipping consumes the bytes, so the caller's buffer empties just as it would after a
            // real write.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }

    override fun close() {
        if (hasFailed) return
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasFailed) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }
}
