/*
 * Serves as a do-nothing singleton wherever a `() -> Unit` callback is needed.
 */
package com.valmerex.app.apptesting.screens.apkdownload

object PreviewEmptyAction1 : () -> Unit {

    override fun invoke() {}

}
