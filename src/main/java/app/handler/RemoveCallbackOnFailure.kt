/*
 * Unposts the callback from the holder's handler, whatever the failure cause.
 */
package app.handler

internal class RemoveCallbackOnFailure(val caller: HandlerHolder,
                                       val callback: CallbackRunnable) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        caller.handler.removeCallbacks(callback)
    }
}
