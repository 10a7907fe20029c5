/*
 * Singleton callback that only writes a debug log line when a directory creation failure event
 * arrives.
 */
package com.valmerex.app.webtesting

import timber.log.Timber

internal object DirectoryCreationFailedLogger : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Timber.d("received directory creation fail event, showing proper dialog")
    }
}
