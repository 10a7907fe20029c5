/*
 * Declares suspend operations that read the package name, app label and icon from an APK file
 * path, each returning Kotlin's standard Result.
 */
package com.valmerex.app.usecases

import android.graphics.Bitmap

interface AppUtilsUseCase {

    suspend fun parsePackageNameForApkFile(apkFilePath: String): Result<String?>

    suspend fun parseAppNameForApkFile(apkFilePath: String): Result<String>

    suspend fun parseAppIconForApkFile(apkFilePath: String): Result<Bitmap>
}
