/*
 * Task view manager for tests run while recording. It adds URL-redirect task pages to the base
 * renderers and forwards each page change of the attached flipper to an optional listener. A URL
 * task's load request is emitted as TaskAction.LoadUrlAction through the inherited
 * _onActionRequired in the inherited coroutineScope. Instances come only from with(), which binds
 * the new manager to a lifecycle before returning it.
 */
package com.valmerex.app.tasksviewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.valmerex.app.R
import com.valmerex.app.databinding.LayoutTaskTypeUrlRedirectBinding
import com.valmerex.app.testtasks.QuestionViewRenderer
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.testtasks.UrlRedirectTaskViewRenderer
import com.valmerex.app.views.OnViewFlipperPageChanged
import com.valmerex.app.views.ViewPagerFlipper
import com.valmerex.core.analytics.api.Analytics
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tasks view manager of the tests done while recording (web and application tests): it also renders
 * the URL tasks and reports every task page change.
 */
class WebTasksViewManager private constructor(
    testTasks: List<TestTask>,
    analytics: Analytics
) : BaseTasksViewManager(testTasks, analytics) {

    /**
     * Only one listener is kept; setting another replaces it, and with none set, page changes are
     * ignored.
     */
    private var onPageChangedListener: ((task: TestTask, currentPage: Int) -> Unit)? = null

    fun setOnPageChangedListener(listener: (task: TestTask, currentPage: Int) -> Unit) {
        onPageChangedListener = listener
    }

    override fun attachToViewFlipper(
        viewFlipper: ViewPagerFlipper,
        testTaskResults: List<TestTaskResult>?
    ) {
        super.attachToViewFlipper(viewFlipper, testTaskResults)
        viewFlipper.addOnPageChangeListener(object : OnViewFlipperPageChanged {
            override fun onPageChanged(position: Int) {
                // position indexes testTasks directly, so flipper page n reports task n; e.g. page
                // 0 reports the first task with 0.
                onPageChangedListener?.invoke(testTasks[position], position)
            }
        })
    }

    override fun createTaskRenderer(
        viewType: Int,
        parent: ViewGroup,
        testTask: TestTask,
        testTaskResults: List<TestTaskResult>?
    ): QuestionViewRenderer<*> = if (viewType == R.layout.layout_task_type_url_redirect) {
        // This branch must receive a TestTask.UrlTestTask, or the cast below throws.
        val binding = LayoutTaskTypeUrlRedirectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        UrlRedirectTaskViewRenderer(binding, testTask as TestTask.UrlTestTask) { url ->
            Timber.d("url load requested: $url")
            // launch keeps the renderer callback non-suspending while emit suspends until the flow
            // accepts the action.
            coroutineScope.launch { _onActionRequired.emit(TaskAction.LoadUrlAction(url)) }
        }
    } else {
        // Every other view type is left to the base manager.
        super.createTaskRenderer(viewType, parent, testTask, testTaskResults)
    }

    companion object {
        fun with(
            lifecycle: Lifecycle,
            testTasks: List<TestTask>,
            analytics: Analytics
        ): WebTasksViewManager {
            val viewManager = WebTasksViewManager(testTasks, analytics)
            // With the constructor private, this is the only way to get a manager, so every
            // instance is bound to a lifecycle.
            viewManager.bindToLifecycle(lifecycle)
            return viewManager
        }
    }
}
