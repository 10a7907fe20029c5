/*
 * Renders the generic APK app error description as bold body text, centered, from a string
 * resource. It is an object with an `invoke` operator, so callers use it like a composable
 * function and pass their column scope.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.valmerex.app.R
import com.valmerex.core.compose.theme.ValmerexTheme

object GenericAppErrorScreenDescription {

    @Composable
    operator fun invoke(
        colScope: ColumnScope
    ) {
        // The text wraps its own size, and center alignment only takes effect when the text breaks
        // into several lines.
        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(id = R.string.app_testing_screen_apk_app_error_screen_description),
            style = ValmerexTheme.typography.body1Bold,
            textAlign = TextAlign.Center
        )
    }

}
