package app.handler

import app.concurrency.DelayedDispatch
import app.concurrency.DispatcherBase

/**
 * Base for dispatchers that are backed by an Android [android.os.Handler] and support delays.
 */
abstract class MainDispatcher : DispatcherBase(), DelayedDispatch
