/*
 * Runs coroutine work on the thread of one Android Handler. dispatch queues every block with post,
 * even when the caller is already on that thread.
 */
package app.handler

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Dispatcher backed by [handler]: blocks are posted to the handler's thread, and a delay posts a
 * [CallbackRunnable] that is withdrawn again when the waiting caller is cancelled.
 */
@OptIn(InternalCoroutinesApi::class)
internal class HandlerHolder(val handler: Handler) : MainDispatcher() {

    /**
     * Returns itself, so code that asks for the immediate dispatcher gets the same posting
     * behaviour as dispatch.
     */
    override val immediate: MainDispatcher
        get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val callback = CallbackRunnable(continuation, this)
        handler.postDelayed(callback, timeMillis)
        // The cancellation handler is registered only after the callback is posted. A cancelled
        // wait then withdraws that callback from the handler instead of resuming later.
        continuation.invokeOnCancellation(RemoveCallbackOnFailure(this, callback))
    }
}
