/*
 * Builds a Handler for a looper whose messages are asynchronous where possible, so they are not
 * held back by synchronization barriers. mainHandler wraps such a handler for the main looper.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates a handler for [looper], using the asynchronous variant where the platform offers one.
     */
    fun createMainHandler(looper: Looper): Handler {
        // API 28 and up expose the static createAsync, reached here through reflection.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
        } else {
            // Older versions use the constructor that takes an async flag, falling back to a plain
            // Handler when it is absent.
            try {
                Handler::class.java
                        .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                        .newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }

    /**
     * Becomes null if creating the handler or its holder throws.
     */
    val mainHandler = runCatching { HandlerHolder(createMainHandler(Looper.getMainLooper())) }.getOrNull() as MainDispatcher?

}
