/*
 * Builds the screen that opens a URL app test: a description pinned to the top, a full-width start
 * button below it, and custom handling of the system back press. The start button calls the
 * caller's callback directly. Back presses go to a closure built from the screen's coroutine
 * scope, scaffold state, context and exit callback.
 */
package com.valmerex.app.apptesting.screens.urltest

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valmerex.app.R
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.compose.ui.ValmerexButton

@Composable
fun StartUrlAppTestScreen(
    modifier: Modifier = Modifier,
    onStartTestBtnClicked: () -> Unit,
    onUserRequestedToExitTest: () -> Unit = {},
) {
    // The same scaffold state instance goes to both the Scaffold and the back closure, so that
    // closure acts on the state this Scaffold shows.
    val scaffoldState = rememberScaffoldState()
    // The scope is tied to this composition, so its coroutines are cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While this is composed, it takes over the system back press instead of the default
            // navigation. The exit callback defaults to a no-op.
            BackHandler(
                onBack = StartUrlAppTestScreenStartUrlAppTestScreenClosure2x1x1(
                    coroutineScope,
                    scaffoldState,
                    context,
                    onUserRequestedToExitTest
                )
            )
            // weight(1f) gives this column all the height the button leaves free, so the button
            // sits at the bottom and the text at the top.
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = stringResource(id = R.string.app_testing_screen_start_url_test_page_description),
                    textAlign = TextAlign.Center,
                    style = ValmerexTheme.typography.body1Bold
                )
            }
            // fillMaxWidth comes before the paddings, so the 32dp sides and 8dp top are taken from
            // inside the full width.
            ValmerexButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 8.dp),
                title = stringResource(id = R.string.app_testing_screen_start_test_start_test_btb_title),
                onClick = onStartTestBtnClicked
            )
        }
    }
}

/**
 * Passes only the required start callback, so the exit callback keeps its no-op default.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewStartUrlPlayAppTestScreen() {
    StartUrlAppTestScreen(
        modifier = Modifier.fillMaxSize(),
        onStartTestBtnClicked = {}
    )
}
