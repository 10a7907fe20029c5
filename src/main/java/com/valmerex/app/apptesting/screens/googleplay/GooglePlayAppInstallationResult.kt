/*
 * Lists app install outcomes, each with an integer id; None uses -1, unlike the others.
 */
package com.valmerex.app.apptesting.screens.googleplay

enum class GooglePlayAppInstallationResult(val id: Int) {
    Installed(id = 0),
    Error(id = 1),
    None(id = -1)
}
