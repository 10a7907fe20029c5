/*
 * Holds the five-minute duration used as the test timeout threshold in this module.
 */
@file:JvmName("TestTipsViewModelKt")

package com.valmerex.feature.instructions.core

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal val TEST_TIMEOUT_THRESHOLD = 5.toDuration(DurationUnit.MINUTES)
