@file:JvmName("PreTestRulesValidatorKt")

package com.valmerex.app.utils

/**
 * Valid battery level to start a test.
 */
private const val VALID_BATTERY_LEVEL = 30 // percentage
