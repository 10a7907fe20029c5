/*
 * Shows one static instruction page; newInstance passes the layout resource id through arguments,
 * and onCreateView inflates it.
 */
package com.valmerex.app.testtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class TestInstructionFragment: Fragment() {
    /**
     * With no arguments set, the fragment returns a null view and shows nothing, so instances
     * should come from newInstance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        arguments?.getInt(LAYOUT_RES_KEY)
            ?.let { inflater.inflate(it, container, false) }

    companion object {
        fun newInstance(@LayoutRes contentLayoutRes: Int) =
            TestInstructionFragment().apply {
                arguments = bundleOf(
                    LAYOUT_RES_KEY to contentLayoutRes
                )
            }

        private const val LAYOUT_RES_KEY = "contentLayoutRes"
    }
}
