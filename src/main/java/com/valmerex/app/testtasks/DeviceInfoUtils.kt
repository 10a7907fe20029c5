/*
 * Carries fixed device details and turns them, plus fresh memory and storage readings, into a Gson
 * JsonObject. The platform default is built from androidVersion, so "13" gives "Android 13".
 */
package com.valmerex.app.testtasks

import android.content.Context
import com.google.gson.JsonObject
import com.valmerex.utilities.MemoryUtils

/**
 * Device Info :
 * monitors - defaults to 1
 * freemem - Currently available free RAM
 * freespace - Currently available space on device storage
 * totalmem - total RAM installed on device
 * */

data class DeviceInfoUtils(
  private val androidVersion: String,
  private val appVersion: String,
  private val monitors: Int = 1,
  private val platform: String = "Android $androidVersion",
  private val device: String,
  private val screenSize: String,
  private val videoFormat: String
) {
  /**
   * Memory and storage values are read again on each call and added as strings, while monitors
   * stays a number.
   */
  fun getDeviceInfoJson(context: Context): JsonObject {
    val deviceInfoObject = JsonObject()
    deviceInfoObject.addProperty("appVersion", appVersion)
    deviceInfoObject.addProperty("monitors", monitors)
    deviceInfoObject.addProperty("platform", platform)
    deviceInfoObject.addProperty("device", device)
    // A screenSize of "6.1" is sent as "6.1 inch".
    deviceInfoObject.addProperty("screen_size", "$screenSize inch")
    deviceInfoObject.addProperty("freemem", MemoryUtils.getFreeRam(context).toString())
    deviceInfoObject.addProperty("totalmem", MemoryUtils.getRamCapacity(context).toString())
    deviceInfoObject.addProperty("freespace", MemoryUtils.getFreeStorageSpace().toString())
    deviceInfoObject.addProperty("video_format", videoFormat)
    return deviceInfoObject
  }
}
