/*
 * A no-argument callback that always returns true when invoked.
 */
package com.valmerex.feature.instructions.impl.ui

internal object VideoInstructionsScreenVideoInstructionsScreenClosure6 : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
