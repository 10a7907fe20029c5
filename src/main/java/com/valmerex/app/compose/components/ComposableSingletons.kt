/*
 * Holds reusable composable lambdas as fields of nested objects. One draws a radio button
 * indicator from a selected flag, and three fill a RowScope with a caption-style label, two of
 * them followed by a small chevron icon. Callers pass these fields as content slots, so each
 * lambda instance is created once rather than on every composition. The fields are mutable vars
 * read by every caller, so assigning one changes the content everywhere it is used.
 */
package com.valmerex.app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valmerex.app.R
import com.valmerex.core.compose.theme.ValmerexTheme

/**
 * Composable lambdas kept as singletons, so the same instance is reused on every composition.
 */
@Suppress("ktlint")
internal object ComposableSingletons {
    /**
     * Holds the radio button indicator lambda, which takes only the selected flag and has no click
     * handling of its own.
     */
    internal object ValmerexRadioButtonKt {
        internal var lambda_1: @Composable (Boolean) -> Unit =
                @Composable { selected: Boolean ->
                    when (selected) {
                        // True picks the selected drawable and false picks the unselected one.
                        // Both images are decorative, with a null content description, and are
                        // sized to the drawable through wrapContentSize.
                        true -> Image(
                            painter = painterResource(id = R.drawable.ic_radiobutton_selected),
                            contentDescription = null,
                            modifier = Modifier.wrapContentSize(),
                        )

                        else -> Image(
                            painter = painterResource(id = R.drawable.ic_radiobutton_unselected),
                            contentDescription = null,
                            modifier = Modifier.wrapContentSize(),
                        )
                    }
                }
    }

    /**
     * Three button contents for a test card that differ only in label string, text color and
     * whether a chevron follows.
     */
    internal object TestCardItemLambdas {
        internal var lambda_1: @Composable RowScope.() -> Unit =
                @Composable {
                    // The booked label uses the unavailable-test text color and has no chevron,
                    // unlike lambda_2 and lambda_3.
                    Text(
                        text = stringResource(id = R.string.available_test_screen_test_booked_button_title),
                        style = ValmerexTheme.typography.captionBold,
                        color = colorResource(
                            id = R.color.available_tests_unavailable_test_start_btn_text_color,
                        ),
                    )
                }
        /**
         * The book label's text and chevron share the available-test color, so they read as one
         * control.
         */
        internal var lambda_2: @Composable RowScope.() -> Unit =
                @Composable {
                    Text(
                        text = stringResource(id = R.string.available_test_screen_test_book_button_title),
                        style = ValmerexTheme.typography.captionBold,
                        color = colorResource(
                            id = R.color.available_tests_available_test_start_btn_text_color,
                        ),
                    )
                    // The chevron sits 2.dp after the text inside the caller's Row. Its null
                    // content description leaves only the label to be announced.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right_red),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 2.dp),
                        tint = colorResource(
                            id = R.color.available_tests_available_test_start_btn_text_color,
                        ),
                    )
                }
        /**
         * Same layout and colors as lambda_2 with the start label; the two differ only in the
         * string resource.
         */
        internal var lambda_3: @Composable RowScope.() -> Unit =
                @Composable {
                    Text(
                        text = stringResource(id = R.string.available_test_screen_test_start_button_title),
                        style = ValmerexTheme.typography.captionBold,
                        color = colorResource(
                            id = R.color.available_tests_available_test_start_btn_text_color,
                        ),
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right_red),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 2.dp),
                        tint = colorResource(
                            id = R.color.available_tests_available_test_start_btn_text_color,
                        ),
                    )
                }
    }
}
