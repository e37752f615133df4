package app.handler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base for dispatchers that are backed by an Android [android.os.Handler] and support delays.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class MainDispatcher : MainCoroutineDispatcher(), Delay
