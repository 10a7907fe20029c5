/*
 * A callback object that does nothing when invoked and returns Unit.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal object GenericAppTestingTipsScreenGenericAppTestingTipsScreenClosure : () -> Unit {
    override fun invoke() = Unit
}
