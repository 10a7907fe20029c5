/*
 * Builds and shows a Snackbar from a string or a resource id, with a configuration block. Action
 * helpers are called inside that block.
 */
package com.valmerex.utilities.extensions

import android.view.View

import com.google.android.material.snackbar.Snackbar

fun View.snack(messageRes: Int, length: Int = Snackbar.LENGTH_LONG, f: Snackbar.() -> Unit) {
    snack(context.getString(messageRes), length, f)
}

fun View.snack(message: String, length: Int = Snackbar.LENGTH_LONG, block: Snackbar.() -> Unit) {
    val snackbar = Snackbar.make(this, message, length)
    // The block runs before show, so actions and colours are set before display.
    snackbar.block()
    snackbar.show()
}

fun Snackbar.action(actionRes: Int, color: Int? = null, listener: View.() -> Unit) {
    action(view.resources.getString(actionRes), color, listener)
}

fun Snackbar.action(action: String, color: Int? = null, listener: View.() -> Unit) {
    setAction(action, listener)
    // A null color keeps the Snackbar's default action text colour.
    color?.let { setActionTextColor(color) }
}
