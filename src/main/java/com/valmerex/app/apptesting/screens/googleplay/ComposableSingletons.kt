/*
 * Keeps one prebuilt composable lambda for the installation error screen's description. The text
 * comes from a string resource and is shown in bold body style, centred, with 32dp padding on each
 * side.
 */
package com.valmerex.app.apptesting.screens.googleplay

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valmerex.app.R
import com.valmerex.core.compose.theme.ValmerexTheme

/**
 * Being a singleton object, it creates the lambda once and shares that instance with every caller.
 */
object ComposableSingletonsGooglePlayInstallationErrorScreenKt {
    /**
     * Its ColumnScope receiver means it can only be invoked inside a Column-style layout scope.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(id = R.string.app_testing_screen_installation_error_page_description),
            Modifier.wrapContentSize().padding(horizontal = 32.dp),
            style = ValmerexTheme.typography.body1Bold,
            textAlign = TextAlign.Center
        )
    }
}
