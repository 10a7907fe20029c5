/*
 * Supplies the fragment's arguments Bundle on demand, throwing IllegalStateException instead of
 * returning null when the fragment has none.
 */
package com.valmerex.app.posttests

import android.os.Bundle
import androidx.fragment.app.Fragment

class PostTestFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
