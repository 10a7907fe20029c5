/*
 * Gives subclasses show and hide helpers for ImageDialogFragment instances, keyed by fragment tag.
 * Both helpers defer the fragment transaction with launchWhenResumed, so the show or dismiss runs
 * only while the activity is resumed. If the lifecycle is destroyed first, the coroutine is
 * cancelled. showDialog reuses a fragment already registered under the tag and builds a new one
 * only when none is found. hideDialog looks up the tag only when its coroutine actually runs.
 */
package com.valmerex.app.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.valmerex.app.dialogs.ImageDialogFragment

import timber.log.Timber

abstract class BaseDialogDelegate {

    /*
        Shows the dialog registered under the given tag once the activity is resumed,
        building it with initBlock if it isn't among the activity's fragments yet
         */
    protected fun showDialog(
        activity: FragmentActivity,
        tag: String,
        initBlock: ImageDialogFragment.Builder.() -> ImageDialogFragment.Builder
    ): ImageDialogFragment {
        return activity.supportFragmentManager
            .findFragmentByTag(tag)
            ?.let { it as? ImageDialogFragment }
            ?.also { dialog ->
                Timber.d("found $tag among fragments")

                // A visible dialog is returned without scheduling anything.
                if (dialog.isVisible) {
                    Timber.wtf("$tag is already visible")
                } else {
                    Timber.d("$tag is not visible at this moment, scheduling to show it once ${activity::class.java.simpleName} is at least at ${Lifecycle.State.RESUMED} state")
                    activity.lifecycleScope.launchWhenResumed {
                        Timber.d("${activity::class.java.simpleName} is at ${Lifecycle.State.RESUMED} state, showing $tag dialog")
                        // The dialog may have been added while waiting for the resume, so showing
                        // it a second time is skipped.
                        if (!dialog.isAdded) {
                            dialog.show(activity.supportFragmentManager, tag)
                        }
                    }
                }
            }
            ?: run {
                Timber.d("$tag hasn't been initialized yet, initializing it")

                val dialog = initBlock(ImageDialogFragment.Builder()).build()

                Timber.d("$tag has been successfully initialized, scheduling to show it once ${activity::class.java.simpleName} is at least at ${Lifecycle.State.RESUMED} state")

                activity.lifecycleScope.launchWhenResumed {
                    Timber.d("${activity::class.java.simpleName} is at ${Lifecycle.State.RESUMED} state, showing $tag")
                    dialog.show(activity.supportFragmentManager, tag)
                }

                Timber.d("shown $tag")

                // Returned at once, before the scheduled show has run.
                dialog
            }
    }

    protected fun hideDialog(activity: FragmentActivity, tag: String) {
        Timber.d("scheduling $tag hiding when fragment is at least in onResume state")

        activity.lifecycleScope.launchWhenResumed {
            Timber.d("looking for $tag across other fragments")

            val dialog = activity
                .supportFragmentManager
                .findFragmentByTag(tag)
                ?.let { it as? ImageDialogFragment }

            dialog
                ?.run {
                    Timber.d("found $tag among fragments")

                    // A dialog that is added but not yet visible is left in place.
                    if (isVisible) {
                        Timber.d("$tag is visible at this moment, hiding it")
                        dismiss()
                    } else {
                        Timber.wtf("$tag is already hidden")
                    }
                } ?: Timber.wtf("$tag has not been found among other fragments")
        }
    }

}
