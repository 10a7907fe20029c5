/*
 * A second callback object that does nothing when invoked and returns Unit.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal object GenericAppTestingTipsScreenGenericAppTestingTipsScreenClosure2 : () -> Unit {
    override fun invoke() = Unit
}
