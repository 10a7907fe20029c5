/*
 * Makes its content and all descendants read the given typography and colors. The defaults use
 * whatever the caller already sees, so any value left out passes through unchanged.
 */
@file:JvmName("ValmerexThemeKt")

package com.valmerex.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ValmerexTheme(
    typography: ValmerexTypography = ValmerexTheme.typography,
    colors: ValmerexColors = ValmerexTheme.colors,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalCustomTypography provides typography,
        LocalCustomColors provides colors,
        content = content
    )
}
