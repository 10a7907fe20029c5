package com.valmerex.app.availabletests.model

/**
 * What the card of a test the user cannot take on this device shows, with the device it is meant for.
 */
class ItemUnavailableTestViewData(
    testTitle: String,
    testLanguage: String,
    duration: Int,
    paymentAmount: String,
    val deviceName: String,
    val showDeviceName: Boolean,
) : BaseTestViewData(testTitle, testLanguage, duration, paymentAmount)
