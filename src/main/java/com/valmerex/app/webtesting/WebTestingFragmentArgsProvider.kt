/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.valmerex.app.webtesting

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class WebTestingFragmentArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
