/*
 * Feeds Compose previews both Boolean values, so each preview renders twice.
 */
package com.valmerex.app.compose.previewparameter

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BooleanParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(true, false)
}
