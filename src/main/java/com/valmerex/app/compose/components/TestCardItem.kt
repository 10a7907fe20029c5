/*
 * Renders one card in an available-tests list, choosing among four layouts from the card's
 * moderated, booked and disabled flags. TestCardItem picks the branch and hands BaseTestCardItem a
 * button label and a click action. BaseTestCardItem draws the shared title, duration, optional
 * language and payment lines beside a TextButton. Its isAvailable flag drives both the text
 * colours and whether that button is enabled. A preview feeds sample cards from
 * TestCardParameterProvider.
 */
package com.valmerex.app.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.valmerex.app.availabletests.model.BaseTestViewData
import com.valmerex.app.compose.previewparameter.TestCardParameterProvider
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.R
import com.valmerex.core.compose.theme.ValmerexTheme

import java.util.Locale

/**
 * Both callbacks default to no-ops, so a caller may supply only the one it needs. Moderated status
 * is checked before isDisabled, so isDisabled never affects a moderated card: a moderated,
 * unbooked card that is also disabled still gets an enabled Book button.
 */
@Composable
fun TestCardItem(
    modifier: Modifier = Modifier,
    testCard: TestCardsData.TestCard,
    onStartTestButtonClicked: () -> Unit = {},
    onBookTestButtonClicked: () -> Unit = {}
) {
    if (testCard.isModeratedTest) {
        if (testCard.isBooked) {
            // A booked moderated test gets isAvailable = false, so the text turns grey and the
            // button is disabled. The label only informs, and the click lambda is empty.
            BaseTestCardItem(
                modifier = modifier,
                card = testCard,
                isAvailable = false,
                nextButton = {
                    Text(
                        text = stringResource(id = R.string.available_test_screen_test_booked),
                        color = colorResource(id = R.color.available_tests_unavailable_test_start_btn_text_color),
                        textAlign = TextAlign.Center,
                        style = ValmerexTheme.typography.captionBold
                    )
                },
                nextButtonClicked = {}
            )
        } else {
            // isAvailable keeps its default of true here, so the Book button is enabled and
            // forwards clicks to onBookTestButtonClicked.
            BaseTestCardItem(
                modifier = modifier,
                card = testCard,
                nextButton = {
                    Text(
                        text = stringResource(id = R.string.available_test_screen_test_book),
                        color = colorResource(id = R.color.designsystem_tertiary_button_text_color),
                        textAlign = TextAlign.Center,
                        style = ValmerexTheme.typography.captionBold
                    )
                },
                nextButtonClicked = {
                    onBookTestButtonClicked()
                }
            )
        }
    } else {
        // Only non-moderated cards reach this check. A disabled one shows which platform it can
        // run on instead of offering a start action.
        if (testCard.isDisabled) {
            BaseTestCardItem(
                modifier = modifier,
                card = testCard,
                isAvailable = false,
                nextButton = {
                    if (!testCard.device.isNullOrEmpty()) {
                        // Locale.ROOT keeps the uppercasing independent of the device locale, so
                        // locale-specific case rules such as the Turkish dotted i cannot change
                        // the platform name.
                        val uppercase =
                            testCard.availableOnPlatform(context = LocalContext.current)
                                .uppercase(Locale.ROOT)
                        Text(
                            text = stringResource(
                                id = R.string.available_test_screen_test_available_on_platform_title_with_param,
                                uppercase
                            ),
                            color = colorResource(id = R.color.available_tests_unavailable_test_start_btn_text_color),
                            textAlign = TextAlign.Center,
                            style = ValmerexTheme.typography.captionBold
                        )
                    }
                },
                nextButtonClicked = {}
            )
        } else {
            // This is the only path that starts a test. The enabled Start button forwards clicks
            // to onStartTestButtonClicked.
            BaseTestCardItem(
                modifier = modifier,
                card = testCard,
                nextButton = {
                    Text(
                        text = stringResource(id = R.string.available_test_screen_test_start),
                        color = colorResource(id = R.color.designsystem_primary_button_text_color),
                        textAlign = TextAlign.Center,
                        style = ValmerexTheme.typography.captionBold
                    )
                },
                nextButtonClicked = {
                    onStartTestButtonClicked()
                }
            )
        }
    }
}

/**
 * Shared layout for all four card states. When isAvailable is false, the disabled TextButton
 * ignores taps, so nextButtonClicked is never invoked even if it is non-empty.
 */
@Composable
private fun BaseTestCardItem(
    modifier: Modifier = Modifier,
    card: TestCardsData.TestCard,
    isAvailable: Boolean = true,
    nextButton: @Composable (RowScope.() -> Unit),
    nextButtonClicked: () -> Unit,
) {
    // The caller's modifier is applied first and the padding is chained after it, so the padding
    // sits inside any size or background the caller set.
    Row(
        modifier = modifier.then(
            Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        ),
    ) {
        // weight(1f) gives the text column all width left over after the button is measured, which
        // keeps the button at its natural size on the right.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // A null title falls back to an empty string rather than leaving the Text out.
            Text(
                card.title ?: "",
                color = colorResource(
                    id = if (isAvailable) {
                        R.color.available_tests_available_test_item_test_title_text_color
                    } else {
                        R.color.available_tests_unavailable_test_item_test_title_text_color
                    },
                ),
                style = ValmerexTheme.typography.body1SemiBold,
            )
            Text(
                stringResource(
                    R.string.available_test_screen_test_duration_title,
                    card.duration,
                ),
                color = colorResource(
                    id = if (isAvailable) {
                        R.color.available_tests_available_test_item_test_duration_text_color
                    } else {
                        R.color.available_tests_unavailable_test_item_test_duration_text_color
                    },
                ),
                style = ValmerexTheme.typography.body2,
            )
            // The language line appears only when languageName is non-null. An empty string still
            // produces the line, with an empty argument in the template.
            card.languageName?.let {
                Text(
                    stringResource(R.string.available_test_screen_test_language_title, it),
                    color = colorResource(
                        id = if (isAvailable) {
                            // The language line reuses the duration colour pair instead of having
                            // its own.
                            R.color.available_tests_available_test_item_test_duration_text_color
                        } else {
                            R.color.available_tests_unavailable_test_item_test_duration_text_color
                        },
                    ),
                    style = ValmerexTheme.typography.body2,
                )
            }
            // The amount is first formatted by BaseTestViewData.formatPaymentAmount with the
            // current context, then inserted into the string template. It also reuses the duration
            // colours.
            Text(
                stringResource(
                    R.string.available_test_screen_test_payment_amount_title,
                    BaseTestViewData.formatPaymentAmount(
                        LocalContext.current,
                        card.paymentAmount,
                    ),
                ),
                color = colorResource(
                    id = if (isAvailable) {
                        R.color.available_tests_available_test_item_test_duration_text_color
                    } else {
                        R.color.available_tests_unavailable_test_item_test_duration_text_color
                    },
                ),
                style = ValmerexTheme.typography.body2,
            )
        }

        // content is the RowScope lambda supplied by TestCardItem. Vertical centring lines the
        // button up against the taller text column.
        TextButton(
            onClick = nextButtonClicked,
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            enabled = isAvailable,
            content = nextButton
        )
    }
}

/**
 * The preview renders one card for each value from the provider and relies on the no-op default
 * callbacks.
 */
@Composable
@Preview
private fun PreviewTestCardItem(@PreviewParameter(TestCardParameterProvider::class) card: TestCardsData.TestCard) {
    TestCardItem(testCard = card)
}
