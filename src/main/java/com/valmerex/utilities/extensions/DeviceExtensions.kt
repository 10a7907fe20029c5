package com.valmerex.utilities.extensions

import android.content.Context

/**
 * "tablet" or "mobile", see [deviceType]
 */
fun Context.getDeviceType(): String = deviceType

/**
 * Context.getDeviceType() compiles to the same JVM signature, so this one needs its own name.
 */
@JvmName("getDeviceTypeOf")
fun getDeviceType(context: Context): String = context.deviceType
