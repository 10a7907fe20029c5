/*
 * Holds the user's email address for the available tests screen.
 */
package com.valmerex.app.availabletests

data class AvailableTestsScreenViewData(val userEmail: String)
