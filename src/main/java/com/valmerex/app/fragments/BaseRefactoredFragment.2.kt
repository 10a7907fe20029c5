package com.valmerex.app.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.valmerex.app.viewmodels.BaseAndroidViewModel
import com.valmerex.core.architecture.android.BaseViewModel

abstract class BaseRefactoredFragment<FRAGMENTVB : ViewBinding>(
    layoutId: Int,
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FRAGMENTVB,
) : ViewBindingFragment<FRAGMENTVB>(layoutId, bindingInflater) {

}

inline fun <reified T : ViewModel> BaseRefactoredFragment<*>.viewModelWithProgressEvents(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<T> {
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    val lazy = createViewModelLazy(T::class, { owner.viewModelStore },
        {
            if (owner is HasDefaultViewModelProviderFactory)
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        },
        factoryProducer ?: {
            if (owner is HasDefaultViewModelProviderFactory)
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            else
                defaultViewModelProviderFactory
        })
    if (lazy is BaseViewModel) {
        subscribeToProgressBarEvents(lazy.loadingState)
    } else if (lazy is BaseAndroidViewModel) {
        subscribeToProgressBarEvents(lazy.loadingState)
    }
    return lazy
}

inline fun <reified T : ViewModel> BaseRefactoredFragment<*>.activityViewModelWithProgressEvents(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<T> {
    val lazy = createViewModelLazy(T::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        factoryProducer ?: { requireActivity().defaultViewModelProviderFactory })
    if (lazy is BaseViewModel) {
        subscribeToProgressBarEvents(lazy.loadingState)
    } else if (lazy is BaseAndroidViewModel) {
        subscribeToProgressBarEvents(lazy.loadingState)
    }
    return lazy
}
