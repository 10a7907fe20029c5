package com.valmerex.core.compose.theme

import androidx.compose.ui.text.TextStyle

/**
 * Typography tokens for the ValmeRex design system.
 */
data class ValmerexTypography(
    val h1: TextStyle,
    val h1Bold: TextStyle,
    val h2: TextStyle,
    val h2Bold: TextStyle,
    val h3: TextStyle,
    val h3Bold: TextStyle,
    val subtitle1: TextStyle,
    val subtitle1Bold: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body1Bold: TextStyle,
    val body1SemiBold: TextStyle,
    val body2: TextStyle,
    val body2Bold: TextStyle,
    val body2SemiBold: TextStyle,
    val caption: TextStyle,
    val captionBold: TextStyle,
    val captionSemiBold: TextStyle,
    val captionSmall: TextStyle,
    val captionSmallBold: TextStyle,
)
