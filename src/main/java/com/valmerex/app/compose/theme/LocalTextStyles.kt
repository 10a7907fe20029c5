package com.valmerex.app.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.valmerex.core.compose.theme.sfProDisplayFontFamily

/**
 * Text styles of the app screens that the shared typography does not hold.
 */
data class ValmerexTextStyles(val bodyMediumLegible: TextStyle)

/**
 * A static local recomposes the whole subtree under a provider when the value changes, rather than
 * tracking readers. The lambda supplies the default when no provider is set.
 */
val LocalTextStyles = staticCompositionLocalOf {
    ValmerexTextStyles(
        bodyMediumLegible = TextStyle(
            fontFamily = sfProDisplayFontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            lineHeight = 24.sp,
        )
    )
}
