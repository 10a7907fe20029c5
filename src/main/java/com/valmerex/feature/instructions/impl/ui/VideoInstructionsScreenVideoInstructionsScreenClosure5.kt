/*
 * A no-argument callback that performs no work when invoked.
 */
package com.valmerex.feature.instructions.impl.ui

internal object VideoInstructionsScreenVideoInstructionsScreenClosure5 : () -> Unit {
    override fun invoke() {}
}
