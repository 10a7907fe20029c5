/*
 * Shows the download progress indicator inside a column, reading progress from a Compose state it
 * is built with. Before the download stage it shows an indeterminate spinner; during the download
 * stage it shows a determinate bar.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valmerex.app.model.FileDownloadInfo

class ApkDownloadProgressContent(
    private val scope: ColumnScope,
    private val downloadProgressRaw: State<FileDownloadInfo>
) {

    @Composable
    operator fun invoke(
        isDownloadStage: Boolean
    ) {
        // Outside the download stage no fraction is available, so the spinner only signals waiting
        // and stays centered horizontally.
        if (!isDownloadStage) {
            CircularProgressIndicator(
                modifier = Modifier
                    .wrapContentSize()
                    .let {
                        // The `align` modifier is only reachable inside a ColumnScope, so the
                        // stored scope is entered with `run` to apply it.
                        scope.run { it.align(Alignment.CenterHorizontally) }
                    }
            )
        } else { // Determinate Progress
            val progressModifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                )

            // Reading `value` during composition subscribes this composable, so every update to
            // the state recomposes it and moves the bar.
            val progress = downloadProgressRaw.value.getProgressFraction()
            LinearProgressIndicator(
                progress = progress,
                modifier = progressModifier
            )
        }
    }

}
