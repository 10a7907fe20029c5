/*
 * Reads the system clock through Clock.System.now on every call, so each invocation returns a
 * fresh Instant.
 */
package com.valmerex.core.time.impl

import com.valmerex.core.time.api.CurrentTimeFactory
import javax.inject.Inject
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class CurrentTimeFactoryImpl @Inject constructor() : CurrentTimeFactory {
    override fun invoke(): Instant = Clock.System.now()
}
