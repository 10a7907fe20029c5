/*
 * Base fragment that inflates a data-binding layout, makes itself the binding's lifecycle owner,
 * and forwards progress-bar and user-action requests to a hosting BaseRefactoredActivity, ignoring
 * or only logging them under any other host. The two extension functions build lazy view models
 * scoped to an owner or to the activity and register a lifecycle observer. When the fragment
 * reaches onCreate, that observer resolves the lazy. If the view model is a BaseViewModel or
 * BaseAndroidViewModel, its loading state is observed and each state goes to the activity's
 * progress bar.
 */
package com.valmerex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.valmerex.app.viewmodels.BaseAndroidViewModel
import com.valmerex.core.architecture.android.BaseViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.valmerex.app.activities.BaseRefactoredActivity
import com.valmerex.app.model.user_actions.UserActionsCode
import com.valmerex.core.architecture.android.ProgressBarState
import com.valmerex.utilities.extensions.observe
import timber.log.Timber

abstract class BaseRefactoredFragment<T : ViewDataBinding> : Fragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    /**
     * Subclasses inflate and return their binding; the arguments are passed through unchanged from
     * onCreateView.
     */
    protected abstract fun onCreateDataBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = onCreateDataBindingView(inflater, container, savedInstanceState)
        // Specify the current fragment as the lifecycle owner.
        binding.lifecycleOwner = this
        // Stored before returning so the binding is readable from onViewCreated onward.
        this.binding = binding

        return binding.root
    }

    /**
     * With no BaseRefactoredActivity host, the code is dropped after a warning log rather than
     * throwing.
     */
    fun sendUserActionBroadcast(@UserActionsCode actionCode: Int) {
        timber.log.Timber.d("sending user action code: $actionCode")

        (activity as? BaseRefactoredActivity)?.sendUserActionsBroadcast(actionCode)
                ?: Timber.w("cannot send user action broadcast as activity is null or is not instance of BaseRefactoredActivity: $activity")
    }

    fun subscribeToProgressBarEvents(loadingStateLiveData: LiveData<ProgressBarState>) {
        (activity as? BaseRefactoredActivity)?.let {
            // The activity is captured once here; states emitted later go to that instance. Under
            // a different host nothing is observed.
            observe(loadingStateLiveData) { state -> it.handleProgressBarEvent(state) }
        }
    }

    /**
     * -1 means no title: showProgressBar() logs "should show title: false" and sends Show(-1).
     */
    fun showProgressBar(@StringRes progressBarTitle: Int = -1) {
        Timber.d("showing progress bar, should show title: ${progressBarTitle != -1}")
        (activity as? BaseRefactoredActivity)?.handleProgressBarEvent(ProgressBarState.Show(progressBarTitle))
    }

    fun hideProgressBar() {
        Timber.d("hiding progress bar")
        (activity as? BaseRefactoredActivity)?.handleProgressBarEvent(ProgressBarState.Hide)
    }

    /**
     * Resolving the lazy in onCreate creates the view model at that point rather than on first
     * use; other view model types get no subscription.
     */
    fun subscribeToProgressBarEventsOnCreate(lazy: Lazy<ViewModel>) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                when (val viewModel = lazy.value) {
                    is BaseViewModel -> subscribeToProgressBarEvents(viewModel.loadingState)
                    is BaseAndroidViewModel -> subscribeToProgressBarEvents(viewModel.loadingState)
                }
            }
        })
    }

    /**
     * Hide is sent only after block returns, so block must finish its work synchronously for the
     * bar to cover it.
     */
    protected fun runWithProgressBar(@StringRes progressBarTitle: Int = -1, block: () -> Unit) {
        showProgressBar(progressBarTitle)
        block()
        hideProgressBar()
    }
}

inline fun <reified T : ViewModel> BaseRefactoredFragment<*>.viewModelWithProgressEvents(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<T> {
    // Computed once and shared by the store, extras and factory producers below.
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    val lazy = createViewModelLazy(T::class, { owner.viewModelStore },
        {
            // Owners without defaults fall back to empty creation extras.
            if (owner is HasDefaultViewModelProviderFactory)
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        },
        factoryProducer ?: {
            // Used only when no factoryProducer is given; otherwise the fragment's own default
            // factory applies.
            if (owner is HasDefaultViewModelProviderFactory)
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            else
                defaultViewModelProviderFactory
        })
    // Ties the progress-bar subscription to the fragment's onCreate.
    subscribeToProgressBarEventsOnCreate(lazy)
    return lazy
}

inline fun <reified T : ViewModel> BaseRefactoredFragment<*>.activityViewModelWithProgressEvents(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<T> {
    // requireActivity runs only when the lazy is resolved; it throws if the fragment is not yet
    // attached.
    val lazy = createViewModelLazy(T::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        factoryProducer ?: { requireActivity().defaultViewModelProviderFactory })
    subscribeToProgressBarEventsOnCreate(lazy)
    return lazy
}
