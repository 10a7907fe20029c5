/*
 * Builds one font family from four bundled font resources, one each for Normal, Medium, SemiBold
 * and Bold, all upright. Text that asks for one of these weights in this family uses the matching
 * file.
 */
@file:JvmName("FontConfigurationKt")

package com.valmerex.core.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.valmerex.core.common.resources.R

val sfProDisplayFontFamily = FontFamily(
    Font(R.font.sf_pro_display_regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.sf_pro_display_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.sf_pro_display_semi_bold, FontWeight.SemiBold, FontStyle.Normal),
    Font(R.font.sf_pro_display_bold, FontWeight.Bold, FontStyle.Normal),
)
