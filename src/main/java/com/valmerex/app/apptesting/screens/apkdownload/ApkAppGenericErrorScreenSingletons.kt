/*
 * Holds a replaceable composable column-content lambda that renders the generic app error
 * description inside its receiving column.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ApkAppGenericErrorScreenSingletons {

    internal var lambda1: @Composable ColumnScope.() -> Unit = {
        GenericAppErrorScreenDescription(this)
    }

}
