/*
 * Pairs each of three update states with an integer id, with None set apart as -1.
 */
package com.valmerex.app.apptesting.screens.googleplay

enum class GooglePlayAppUpdateStatus(val id: Int) {
    AlreadyLatest(0),
    Updated(1),
    None(-1)
}
