/*
 * Callback that receives the index of the page now shown.
 */
package com.valmerex.app.views

interface OnViewFlipperPageChanged {
    fun onPageChanged(position: Int)
}
