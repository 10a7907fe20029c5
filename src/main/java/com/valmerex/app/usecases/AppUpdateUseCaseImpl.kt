/*
 * Decides whether an update applies by fetching update availability info from the repository. On
 * success, it compares the running build's version name with the reported force-update version. A
 * repository failure is logged as a warning and passed back unchanged. The final result of either
 * path is logged before it is returned.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.AppUpdateRepository
import com.valmerex.utilities.AppVersionComparator
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import timber.log.Timber

class AppUpdateUseCaseImpl @Inject constructor(
    private val appUpdateRepository: AppUpdateRepository,
    private val versionComparator: AppVersionComparator,
    private val buildConfigProvider: BuildConfigProvider
) : AppUpdateUseCase {

    override suspend fun checkForUpdate(): Result<Boolean> {
        val appUpdateAvailabilityInfoResult = appUpdateRepository.checkForUpdate()
        val updateCheckResult: Result<Boolean> = when (appUpdateAvailabilityInfoResult) {
            is Result.Success -> {
                val currentVersion = buildConfigProvider.versionName
                Timber.d("received update availability info: $appUpdateAvailabilityInfoResult, current version: $currentVersion")
                // The comparator receives the current version name first and the force-update
                // version second, and the Boolean it returns becomes the success value.
                Result.success(
                    versionComparator.isUpdateAvailable(
                        buildConfigProvider.versionName,
                        appUpdateAvailabilityInfoResult.data.forceAppUpdateVersion
                    )
                )
            }
            is Result.Failure -> {
                Timber.w("an error occurred while fetching update availability info: $appUpdateAvailabilityInfoResult")
                // The failure is returned as-is, so callers get the repository's error rather than
                // a false answer.
                appUpdateAvailabilityInfoResult
            }
        }
        Timber.d("update availability check result: $updateCheckResult")
        return updateCheckResult
    }
}
