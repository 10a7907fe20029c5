/*
 * Reports device RAM through ActivityManager and data-partition storage through StatFs, logging
 * each reading with Timber in human-readable form. The RAM functions return bytes, and they return
 * null when no ActivityManager service is obtained. The storage functions multiply a block count
 * by the block size and convert the result to whole megabytes, dropping any remainder. The two
 * properties recompute their value on every read by calling the matching storage function, so each
 * read queries the file system again.
 */
package com.valmerex.utilities

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import androidx.core.content.ContextCompat
import timber.log.Timber

object MemoryUtils {
    /**
     * the total internal memory capacity in megaBytes
     */
    val totalInternalMemorySize: Long
        /**
         * JvmName gives Java callers a getter name that states the unit, megabytes.
         */
        @JvmName("totalInternalMemorySizeInMegabytes")
        get() = getTotalInternalMemorySize()

    /**
     * free storage space in megaBytes
     */
    val freeStorageSpace: Long
        @JvmName("freeStorageSpaceInMegabytes")
        get() = getFreeStorageSpace()

    /**
     * @return the overall physical memory available to this app in bytes
     */
    fun getRamCapacity(
        context: Context
    ): Long? {
        Timber.d("getting overall ram capacity")

        var overallRamCapacity: Long? = null
        // If the service lookup returns null, the variable stays null, so the caller gets null
        // rather than zero.
        ContextCompat.getSystemService(context, ActivityManager::class.java)?.let { activityManager ->
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            // totalMem is reported in bytes and is returned unconverted.
            overallRamCapacity = memoryInfo.totalMem
        }

        Timber.d("overall ram capacity: ${overallRamCapacity?.toHumanReadableByteCount()}")

        return overallRamCapacity
    }

    /**
     * @return free physical memory for this app in bytes
     */
    fun getFreeRam(
        context: Context
    ): Long? {
        Timber.d("getting free ram capacity")

        var freeRamCapacity: Long? = null
        ContextCompat.getSystemService(context, ActivityManager::class.java)?.let { activityManager ->
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            freeRamCapacity = memoryInfo.availMem
        }

        Timber.d("free ram capacity: ${freeRamCapacity?.toHumanReadableByteCount()}")

        return freeRamCapacity
    }

    /**
     * @return the total internal memory capacity in megaBytes
     */
    fun getTotalInternalMemorySize(): Long {
        Timber.d("getting total internal memory capacity")
        val statFs = StatFs(Environment.getDataDirectory().path)
        // This counts every block on the data partition, so the product is the total capacity, not
        // free space.
        val availableBlocksLong: Long = statFs.blockCountLong
        val blockSizeLong: Long = statFs.blockSizeLong
        val totalInternalMemorySize = availableBlocksLong * blockSizeLong

        Timber.d("total internal memory capacity: ${totalInternalMemorySize.toHumanReadableByteCount()}")

        // Integer division truncates; for example, 1,572,864 bytes become 1 MB.
        return totalInternalMemorySize.bytesToMegabytes()
    }

    /**
     * @return free storage space in megaBytes
     */
    fun getFreeStorageSpace(): Long {
        Timber.d("getting free storage capacity")
        val statFs = StatFs(Environment.getDataDirectory().path)
        // Only blocks available to applications are counted here, which can be fewer than all free
        // blocks.
        val availableBlocksLong: Long = statFs.availableBlocksLong
        val blockSizeLong: Long = statFs.blockSizeLong
        val freeInternalMemorySize = availableBlocksLong * blockSizeLong

        Timber.d("free storage capacity: ${freeInternalMemorySize.toHumanReadableByteCount()}")

        // The result is truncated to whole megabytes, so anything under 1,048,576 bytes reads as
        // 0.
        return freeInternalMemorySize.bytesToMegabytes()
    }
}
