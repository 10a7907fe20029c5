/*
 * Compares dotted version strings part by part on the default dispatcher, where each part counts
 * only its leading digits and a missing part counts as 0.
 */
package com.valmerex.utilities

import javax.inject.Inject
import kotlinx.coroutines.withContext

class AppVersionComparatorImpl @Inject constructor(
    private val appDispatchers: AppDispatchers
) : AppVersionComparator {

    override suspend fun isUpdateAvailable(currentVersion: String, requiredVersion: String): Boolean =
        withContext(appDispatchers.default) {
            val current = currentVersion.toVersionNumbers()
            val required = requiredVersion.toVersionNumbers()
            for (i in 0 until maxOf(current.size, required.size)) {
                val currentPart = current.getOrElse(i) { 0 }
                val requiredPart = required.getOrElse(i) { 0 }
                if (currentPart != requiredPart) return@withContext currentPart < requiredPart
            }
            false
        }

    // "2.0.19-beta" -> [2, 0, 19]
    private fun String.toVersionNumbers(): List<Int> =
        trim().split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
