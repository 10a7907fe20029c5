/*
 * A no-argument callback whose invocation has no effect at all.
 */
package com.valmerex.feature.instructions.impl.ui

internal object VideoInstructionsScreenPreviewVideoInstructionsScreenClosure2 : () -> Unit {
    override fun invoke() {}
}
