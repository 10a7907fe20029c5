package com.valmerex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.valmerex.app.activities.BaseRefactoredActivity
import com.valmerex.app.model.user_actions.UserActionsCode
import com.valmerex.core.architecture.android.ProgressBarState
import com.valmerex.utilities.extensions.observe
import timber.log.Timber

abstract class BaseRefactoredFragment<T : ViewDataBinding> : Fragment() {
    lateinit var binding: T
        protected set

    protected abstract fun onCreateDataBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = onCreateDataBindingView(inflater, container, savedInstanceState)
        // Specify the current fragment as the lifecycle owner.
        binding.lifecycleOwner = this
        this.binding = binding

        return binding.root
    }

    fun sendUserActionBroadcast(@UserActionsCode actionCode: Int) {
        timber.log.Timber.d("sending user action code: $actionCode")

        (activity as? BaseRefactoredActivity)?.sendUserActionsBroadcast(actionCode)
                ?: Timber.w("cannot send user action broadcast as activity is null or is not instance of BaseRefactoredActivity: $activity")
    }

    fun subscribeToProgressBarEvents(loadingStateLiveData: LiveData<ProgressBarState>) {
        (activity as? BaseRefactoredActivity)?.let {
            observe(loadingStateLiveData) { state -> it.handleProgressBarEvent(state) }
        }
    }

    fun showProgressBar(@StringRes progressBarTitle: Int = -1) {
        Timber.d("showing progress bar, should show title: ${progressBarTitle != -1}")
        (activity as? BaseRefactoredActivity)?.handleProgressBarEvent(ProgressBarState.Show(progressBarTitle))
    }

    fun hideProgressBar() {
        Timber.d("hiding progress bar")
        (activity as? BaseRefactoredActivity)?.handleProgressBarEvent(ProgressBarState.Hide)
    }

    protected fun runWithProgressBar(@StringRes progressBarTitle: Int = -1, block: () -> Unit) {
        showProgressBar(progressBarTitle)
        block()
        hideProgressBar()
    }
}
