/*
 * Function type that supplies the current Instant, so callers can inject a clock.
 */
package com.valmerex.core.time.api

import kotlinx.datetime.Instant

interface CurrentTimeFactory : () -> Instant
