package app.handler

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [caller] with [Unit] on the [result] context once the scheduled delay has passed.
 */
internal class CallbackRunnable(private val caller: CancellableContinuation<Unit>,
                                private val result: HandlerHolder) : Runnable {
    /**
     * Runs on the handler's thread and resumes the caller with Unit, since the delay carries no
     * value.
     */
    override fun run() {
        with(caller) { result.resumeUndispatched(Unit) }
    }
}
