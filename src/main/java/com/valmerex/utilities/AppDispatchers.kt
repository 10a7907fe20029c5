package com.valmerex.utilities

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers of the app, injected so that tests can swap them.
 */
@Singleton
class AppDispatchers @Inject constructor() {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    /**
     * IO is another name for io; both read Dispatchers.IO on each access.
     */
    val IO: CoroutineDispatcher get() = io
    val default: CoroutineDispatcher get() = Dispatchers.Default
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
