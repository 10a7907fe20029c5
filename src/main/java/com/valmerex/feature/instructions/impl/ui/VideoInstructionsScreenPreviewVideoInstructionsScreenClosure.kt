/*
 * A callback with no arguments that does nothing when called.
 */
package com.valmerex.feature.instructions.impl.ui

internal object VideoInstructionsScreenPreviewVideoInstructionsScreenClosure : () -> Unit {
    override fun invoke() {}
}
