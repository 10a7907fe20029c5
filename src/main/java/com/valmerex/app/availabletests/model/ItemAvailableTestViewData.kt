package com.valmerex.app.availabletests.model

/**
 * What the card of a test the user can take shows.
 */
class ItemAvailableTestViewData(
    testTitle: String,
    testLanguage: String,
    duration: Int,
    paymentAmount: String,
) : BaseTestViewData(testTitle, testLanguage, duration, paymentAmount)
