package com.valmerex.utilities

import javax.inject.Qualifier

/**
 * coroutine scope which is used for unit tests
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TestCoroutineScope
