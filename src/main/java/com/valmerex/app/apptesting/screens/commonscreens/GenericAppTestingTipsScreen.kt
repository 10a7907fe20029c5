/*
 * Builds a reusable test-tips screen: a Scaffold around a column with a caller-supplied
 * description slot, a caller-supplied options slot and a bottom row holding Cancel and Next
 * buttons. The composable remembers a scaffold state and a coroutine scope and reads the current
 * context. It passes these, along with the exit callback, to one private helper on a system back
 * press and to another when Cancel is tapped. Next only forwards onNextBtnPressed, so the caller
 * decides what happens next.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valmerex.app.compose.components.NextButton
import com.valmerex.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Next starts disabled and Cancel enabled unless the caller says otherwise. The caller must pass
 * isNextBtnEnabled = true, for example after an option is chosen, before the user can continue.
 */
@Composable
fun GenericAppTestingTipsScreen(
    modifier: Modifier = Modifier,
    screenDescription: @Composable ColumnScope.() -> Unit,
    screenOptions: @Composable ColumnScope.() -> Unit,
    isNextBtnEnabled: Boolean = false,
    isCancelBtnEnabled: Boolean = true,
    onNextBtnPressed: () -> Unit = {},
    onUserRequestedToExitTest: () -> Unit = {},
) {
    // This is the same instance handed to Scaffold below, so the helpers act on this screen's
    // scaffold rather than a new one.
    val scaffoldState = rememberScaffoldState()
    // Remembered scope: it survives recomposition and is cancelled when the screen leaves
    // composition, so work the helpers launch in it is tied to this screen.
    val scope = rememberCoroutineScope()
    // Read here during composition because the helpers run from click and back callbacks, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
    ) {
        //---Handle back press---
        BackHandler {
            // While this screen is composed, the system back gesture no longer pops the screen
            // directly and instead goes through this helper.
            backPressedAction(scope, scaffoldState, context, onUserRequestedToExitTest)
        }

        // padding(it) applies the Scaffold's inner padding. The options column below takes
        // weight(1f), so it absorbs all leftover height. This pins the description to the top and
        // the buttons to the bottom, leaving Arrangement.Center with no free space to distribute.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //---Slot for a screen description---
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = screenDescription
            )

            //---Slot for user options---
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
                content = screenOptions
            )

            //---Cancel and next buttons---
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                //---Cancel button---
                TextButton(
                    onClick = {
                        cancelTest(scope, scaffoldState, context, onUserRequestedToExitTest)
                    },
                    modifier = Modifier.wrapContentSize(),
                    enabled = isCancelBtnEnabled,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.red),
                        disabledContentColor = colorResource(R.color.red).copy(alpha = 0.8f),
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.cancel_test),
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                //---Next button---
                NextButton(
                    modifier = Modifier.wrapContentSize(),
                    enabled = isNextBtnEnabled,
                    onClick = onNextBtnPressed
                )
            }
        }
    }

}

/**
 * Constructs GenericAppTestingTipsScreenGenericAppTestingTipsScreenClosure3x1 from the four
 * arguments and invokes it immediately. The expression body returns that call's result, and a
 * fresh instance is created on every back press.
 */
private fun backPressedAction(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context,
    onUserRequestedToExitTest: () -> Unit,
) = GenericAppTestingTipsScreenGenericAppTestingTipsScreenClosure3x1(scope, scaffoldState, context, onUserRequestedToExitTest)()

/**
 * Follows the same pattern as backPressedAction but with
 * GenericAppTestingTipsScreenGenericAppTestingTipsScreenClosure3x2x1x1, called from the Cancel
 * button with identical arguments.
 */
private fun cancelTest(
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context,
    onUserRequestedToExitTest: () -> Unit,
) = GenericAppTestingTipsScreenGenericAppTestingTipsScreenClosure3x2x1x1(scope, scaffoldState, context, onUserRequestedToExitTest)()
