package com.valmerex.app.apptesting.screens.testinprogress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valmerex.app.R
import com.valmerex.core.compose.theme.ValmerexTheme

// Description shown before the test has been started
@Suppress("ObjectPropertyName")
internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.app_testing_screen_test_screen_description_start_test),
        textAlign = TextAlign.Center,
        style = ValmerexTheme.typography.body1Bold,
    )
}

// Description shown once the test has been stopped
@Suppress("ObjectPropertyName")
internal val `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.app_testing_screen_test_screen_description_test_stopped),
        textAlign = TextAlign.Center,
        style = ValmerexTheme.typography.body1Bold,
    )
}
