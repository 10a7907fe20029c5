/*
 * Holds the theme colors. Both primary shades default to red, and the lighter one uses 20% alpha.
 */
package com.valmerex.core.compose.theme

import androidx.compose.ui.graphics.Color

data class ValmerexColors(val red: Color, val primary600: Color = red, val primary100: Color = red.copy(alpha = 0.2f))
