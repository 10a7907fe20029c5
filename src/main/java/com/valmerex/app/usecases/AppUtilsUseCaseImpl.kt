/*
 * Reads the package name, app label and icon from an APK file on disk. Each lookup runs on the
 * default dispatcher inside withCatchingContext, and the method returns the Result that produces.
 * The label and icon lookups first parse the archive's PackageInfo through a shared private
 * helper.
 */
package com.valmerex.app.usecases

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.AppUtils
import com.valmerex.utilities.extensions.withCatchingContext
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppUtilsUseCaseImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val appDispatchers: AppDispatchers
) : AppUtilsUseCase {

    override suspend fun parsePackageNameForApkFile(apkFilePath: String) =
        appDispatchers.default.withCatchingContext {
            AppUtils.getAppPackageNameFromFile(applicationContext, apkFilePath)
        }

    override suspend fun parseAppNameForApkFile(apkFilePath: String): Result<String> =
        appDispatchers.default.withCatchingContext {
            val packageManager = applicationContext.packageManager
            // getOrThrow rethrows the helper's failure inside this block, so the label lookup
            // stops there.
            val packageInfo = parsePackageInfoForApkFile(apkFilePath).getOrThrow()
            // The !! throws if the parsed package info has no applicationInfo.
            packageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
        }

    override suspend fun parseAppIconForApkFile(apkFilePath: String): Result<Bitmap> =
        appDispatchers.default.withCatchingContext {
            val packageManager = applicationContext.packageManager
            val packageInfo = parsePackageInfoForApkFile(apkFilePath).getOrThrow()
            // toBitmap converts whatever drawable the package manager returns into a Bitmap.
            packageManager.getApplicationIcon(packageInfo.applicationInfo!!).toBitmap()
        }

    private suspend fun parsePackageInfoForApkFile(apkFilePath: String): Result<PackageInfo> =
        appDispatchers.default.withCatchingContext {
            val packageManager = applicationContext.packageManager
            // Flags value 0 asks for no extra package details, and a null return is turned into an
            // IllegalStateException that names the path.
            packageManager.getPackageArchiveInfo(apkFilePath, 0)
                ?: throw IllegalStateException("Could not parse package info for $apkFilePath")
        }
}
