/*
 * Supplies the fragment's arguments Bundle on demand as a function, and throws
 * IllegalStateException when no arguments were set.
 */
package com.valmerex.app.loginflow

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
