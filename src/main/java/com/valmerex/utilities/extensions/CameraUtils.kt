/*
 * Photo capture helpers that create a timestamped temporary JPEG in the public Pictures directory
 * and build, or check for a handler of, the camera capture intent.
 */
@file:JvmName("CameraUtils")

package com.valmerex.utilities.extensions

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

@Throws(IOException::class)
fun createImageFile(): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "img_${timeStamp}_"
    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    // createTempFile adds random characters after the prefix, so two files made in the same second
    // still get distinct names, such as img_<timestamp>_<digits>.jpg.
    return File.createTempFile(imageFileName, ".jpg", storageDir)
}
/**
 * Logs the failure and returns null rather than throwing when the file cannot be created.
 */
fun createImageCaptureFile(): File? {
    return try {
        createImageFile()
    } catch (ioException: IOException) {
        Timber.w(ioException)
        null
    }
}

fun createImageCaptureIntent() = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

/**
 * True only when some installed activity can handle ACTION_IMAGE_CAPTURE.
 */
fun Context.canResolveImageCaptureIntent(): Boolean {
    return createImageCaptureIntent()
        .resolveActivity(packageManager) != null
}
