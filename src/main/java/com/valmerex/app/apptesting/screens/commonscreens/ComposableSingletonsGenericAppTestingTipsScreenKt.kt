/*
 * Holds one stored composable lambda that shows the cancel button label as bold body text from the
 * theme.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valmerex.app.R
import com.valmerex.core.compose.theme.ValmerexTheme

/**
 * lambda1 is created once, when this object is initialized, and needs a RowScope receiver, so it
 * can only be invoked in a row-based slot.
 */
object ComposableSingletonsGenericAppTestingTipsScreenKt {
    // Content of the cancel text button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.generic_cancel_button_title),
            modifier = Modifier.wrapContentSize(),
            style = ValmerexTheme.typography.body2Bold
        )
    }
}
