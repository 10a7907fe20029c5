/*
 * Supplies the default theme colors, built from one parsed hex red, to composables that have no
 * provider above them.
 */
@file:JvmName("ValmerexColorsKt")

package com.valmerex.core.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalCustomColors = staticCompositionLocalOf { ValmerexColors(Color(android.graphics.Color.parseColor("#DB4437"))) }
