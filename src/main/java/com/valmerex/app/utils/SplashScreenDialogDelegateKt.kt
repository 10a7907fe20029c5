/*
 * Fragment tags that pair each splash dialog's show and hide calls.
 */
package com.valmerex.app.utils

const val NO_INTERNET_DIALOG_TAG = "no internet dialog"
const val BAD_TOKEN_DIALOG_TAG = "bad token dialog"
const val NO_TESTS_AVAILABLE_DIALOG_TAG = "no tests available dialog"
