package com.valmerex.core.compose.theme

import androidx.compose.ui.graphics.Color

data class ValmerexColors(val red: Color)
