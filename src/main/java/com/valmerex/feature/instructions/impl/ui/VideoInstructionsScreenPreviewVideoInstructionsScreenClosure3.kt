/*
 * A callback taking no arguments; calling it changes nothing.
 */
package com.valmerex.feature.instructions.impl.ui

internal object VideoInstructionsScreenPreviewVideoInstructionsScreenClosure3 : () -> Unit {
    override fun invoke() {}
}
