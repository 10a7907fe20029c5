/*
 * Filters directory listings by file name, deletes files with fallbacks, and checks external
 * storage state. Each listing helper treats a null listFiles result, as for a path that is not a
 * directory, as no files. Filters compare only names, never paths, and match case-sensitively.
 */
package com.valmerex.utilities.extensions

import android.content.Context
import android.os.Environment

import androidx.core.content.ContextCompat

import java.io.File
import java.io.IOException

fun File.getFilesFromDirectory(startName: String): List<File> {
    val result = ArrayList<File>()
    val filesForDirectory = listFiles() ?: return result
    for (f in filesForDirectory) {
        if (f.name.startsWith(startName)) {
            result.add(f)
        }
    }
    return result
}

fun File.getSpecificFilesFromDirectory(fileFormat: String = "", startsWith: String = "", endsWith: String = "", doesNotStartWith: String = "", doesNotEndWith: String = ""): List<File> {
    // Passing every filter empty throws IllegalArgumentException instead of returning the whole
    // directory.
    if (fileFormat.isEmpty() && startsWith.isEmpty() && endsWith.isEmpty() && doesNotEndWith.isEmpty() && doesNotStartWith.isEmpty()) throw IllegalArgumentException("at least one value must not be empty")
    // The set keeps a file matched by several filters from appearing twice. A later positive
    // filter seeds the set only if no earlier one was given, and otherwise just narrows it, so all
    // given filters combine as AND. Example with a.txt, ab.txt and b.log: startsWith "a" seeds
    // {a.txt, ab.txt}, then endsWith ".log" removes both, giving an empty list.
    val result = mutableSetOf<File>()
    val filesForDirectory = listFiles() ?: return emptyList()
    if (fileFormat.isNotEmpty()) {
        val formatFilesFromDirectory = ArrayList<File>()
        for (f in filesForDirectory) {
            if (f.name.endsWith(fileFormat)) {
                formatFilesFromDirectory.add(f)
            }
        }
        result.addAll(formatFilesFromDirectory)
    }
    if (startsWith.isNotEmpty()) {
        val startNameFilesFromDirectory = ArrayList<File>()
        for (f in filesForDirectory) {
            if (f.name.startsWith(startsWith)) {
                startNameFilesFromDirectory.add(f)
            }
        }
        if (fileFormat.isEmpty()) result.addAll(startNameFilesFromDirectory)
        result.removeAll { !it.name.startsWith(startsWith) }
    }
    if (endsWith.isNotEmpty()) {
        val endNameFilesFromDirectory = ArrayList<File>()
        for (f in filesForDirectory) {
            if (f.name.endsWith(endsWith)) {
                endNameFilesFromDirectory.add(f)
            }
        }
        if (fileFormat.isEmpty() && startsWith.isEmpty()) result.addAll(endNameFilesFromDirectory)
        result.removeAll { !it.name.endsWith(endsWith) }
    }
    if (doesNotStartWith.isNotEmpty()) {
        // Negative filters used alone start from the full listing; if a positive filter was given
        // and matched nothing, the result stays empty.
        if (result.isEmpty() && fileFormat.isEmpty() && startsWith.isEmpty() && endsWith.isEmpty()) result.addAll(filesForDirectory)
        result.removeAll { it.name.startsWith(doesNotStartWith) }
    }
    if (doesNotEndWith.isNotEmpty()) {
        if (result.isEmpty() && fileFormat.isEmpty() && startsWith.isEmpty() && endsWith.isEmpty() && doesNotStartWith.isEmpty()) result.addAll(filesForDirectory)
        result.removeAll { it.name.endsWith(doesNotEndWith) }
    }
    return result.toList()
}

/**
 * files of [fileType] whose names contain [onlySpecificFileName] and do not contain [rejectSpecificFileName]
 * (an empty filter lets every file through)
 */
fun File.getSpecificFilesFromDirectory(
    fileType: String = "",
    onlySpecificFileName: String = "",
    rejectSpecificFileName: String = ""
): List<File> = listFiles().orEmpty().filter { file ->
    file.name.endsWith(fileType) && file.name.contains(onlySpecificFileName) &&
        (rejectSpecificFileName.isEmpty() || !file.name.contains(rejectSpecificFileName))
}

/**
 * The JVM name avoids a clash with the extension below, which compiles to the same static
 * deleteFile(File, Context) signature.
 */
@JvmName("deleteFileAt")
fun deleteFile(file: File, context: Context? = null): Boolean = file.deleteFile(context)

fun File.deleteFile(context: Context? = null): Boolean {
    // A file that does not exist counts as already deleted.
    if (!exists()) return true
    delete()
    if (exists()) {
        try {
            // Retries through the canonical path; resolving it can throw IOException, which is
            // only printed.
            canonicalFile.delete()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (exists() && context != null) {
            // Last resort deletes a file of the same name from the app's private files, which need
            // not be this file's path.
            context.deleteFile(name)
        }
    }
    return !exists()
}

fun isExternalStorageWritable(): Boolean {
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}

fun isExternalStorageReadable(): Boolean {
    val mountSet = setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
    return Environment.getExternalStorageState() in mountSet
}

/**
 * Takes the first of the external files directories, or null if the returned array is empty.
 */
fun Context.getCompatExternalFilesDirs(type: String? = null): File? {
    return ContextCompat.getExternalFilesDirs(applicationContext, type).firstOrNull()
}
