/*
 * Hides the soft keyboard by asking the input method manager to dismiss input tied to the
 * activity's decor view window token.
 */
@file:JvmName("ActivityUtils")

package com.valmerex.utilities.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.hideKeyboard() {
    if (window == null || window.decorView == null) return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
