/*
 * Returns the typography and colors currently provided in composition, so only composable code can
 * read them.
 */
package com.valmerex.core.compose.theme

import androidx.compose.runtime.Composable

object ValmerexTheme {
    val typography: ValmerexTypography
        @Composable get() = LocalCustomTypography.current

    val colors: ValmerexColors
        @Composable get() = LocalCustomColors.current
}
