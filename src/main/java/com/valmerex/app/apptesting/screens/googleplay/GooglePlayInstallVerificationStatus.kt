/*
 * Records the tester's install-check answer; None, with id -1, means unanswered.
 */
package com.valmerex.app.apptesting.screens.googleplay

enum class GooglePlayInstallVerificationStatus(private val id: Int) {
    Running(0),
    Error(1),
    None(-1);

    fun getId() = id
}
