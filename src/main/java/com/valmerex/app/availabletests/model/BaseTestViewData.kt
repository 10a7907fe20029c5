package com.valmerex.app.availabletests.model

import android.content.Context
import java.text.NumberFormat
import java.util.Currency

/**
 * What a test card shows of a test.
 */
abstract class BaseTestViewData(
    val testTitle: String,
    val testLanguage: String,
    val duration: Int,
    val paymentAmount: String,
) {

    companion object {

        /**
         * Formats the payment amount the API sends (a plain number, in US dollars) as a money amount
         * in the app's language; an amount that is not a number is shown as it is.
         */
        fun formatPaymentAmount(context: Context, paymentAmount: String?): String {
            // A null amount becomes an empty string; blank or non-numeric input is returned
            // exactly as given, spaces included.
            val amount = paymentAmount?.trim()?.toBigDecimalOrNull() ?: return paymentAmount.orEmpty()
            // The first configured locale decides the symbol placement and separators, for example
            // 12.5 becomes $12.50 in en-US.
            return NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0]).apply {
                currency = Currency.getInstance("USD")
            }.format(amount)
        }
    }
}
