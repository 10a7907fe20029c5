/*
 * Supplies the ViewModelProvider.Factory for a view-model lookup whose store owner is resolved
 * lazily.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ApplicationTestInProgressFragmentSpecialInlinedViewModelsDefaultClosure5(

    private val fragment: Fragment,

    private val ownerDelegate: Lazy<ViewModelStoreOwner>

) : () -> ViewModelProvider.Factory {

    // Uses the owner's default factory, falling back to the fragment's own
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner only at the moment the factory is requested, not
        // when this object is built.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }

}
