/*
 * Gives SUS question tasks their own layout and renderer, while other tasks fall back to the base
 * view manager. getItemViewType picks the SUS layout by task type, createTaskRenderer inflates
 * that layout when it sees this view type, and updateTaskAction emits a description update instead
 * of the base action. Results from the base class's list are split by task id into SUS and non-SUS
 * lists. Instances come only from with, which binds them to a lifecycle first.
 */
package com.valmerex.app.posttests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.valmerex.app.R
import com.valmerex.app.databinding.LayoutTaskTypeSusQuestionBinding
import com.valmerex.app.tasksviewrenderer.BaseTasksViewManager
import com.valmerex.app.tasksviewrenderer.TaskAction
import com.valmerex.app.testtasks.QuestionViewRenderer
import com.valmerex.app.testtasks.SusQuestionTaskViewRenderer
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.views.ViewPagerFlipper
import com.valmerex.core.analytics.api.Analytics
import timber.log.Timber

class PostTestQuestionsViewManager private constructor(
    testTasks: List<TestTask>,
    analytics: Analytics
) : BaseTasksViewManager(testTasks, analytics) {

    /**
     * Captured once at construction, so the result split below uses the task list passed in.
     */
    private val susQuestionTestTaskIds = testTasks.filterIsInstance<TestTask.SusQuestionTestTask>()
        .map { it.id }

    /**
     * Recomputed on each access; with SUS ids [3, 5], only results with id 3 or 5 are kept.
     */
    val susQuestionsResultsList get() =
        taskResultsList.filter { susQuestionTestTaskIds.contains(it.id) }

    /**
     * Holds exactly the results the SUS list leaves out.
     */
    val questionsResultsList get() = taskResultsList.filter { !susQuestionTestTaskIds.contains(it.id) }

    override fun createTaskRenderer(
        viewType: Int,
        parent: ViewGroup,
        testTask: TestTask,
        testTaskResults: List<TestTaskResult>?
    ): QuestionViewRenderer<*> = if (viewType == R.layout.layout_task_type_sus_question) {
        val binding = LayoutTaskTypeSusQuestionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The cast relies on getItemViewType returning this layout only for SusQuestionTestTask
        // entries.
        SusQuestionTaskViewRenderer(binding, testTask as TestTask.SusQuestionTestTask)
    } else {
        super.createTaskRenderer(viewType, parent, testTask, testTaskResults)
    }

    override suspend fun updateTaskAction(viewFlipper: ViewPagerFlipper, currentTask: TestTask) {
        if (currentTask is TestTask.SusQuestionTestTask) {
            Timber.d("current task is sus question test task")
            // The view flipper is not used for SUS tasks; only the task description is sent.
            _onActionRequired.emit(TaskAction.UpdateTaskDescription(currentTask.taskDescription))
        } else {
            super.updateTaskAction(viewFlipper, currentTask)
        }
    }

    override fun getItemViewType(position: Int): Int = when (testTasks[position]) {
        is TestTask.SusQuestionTestTask -> R.layout.layout_task_type_sus_question
        else -> super.getItemViewType(position)
    }

    companion object {
        /**
         * The private constructor means every instance is bound to a lifecycle before it is
         * returned.
         */
        fun with(
            lifecycle: Lifecycle, testTasks: List<TestTask>, analytics: Analytics
        ): PostTestQuestionsViewManager {
            val viewManager = PostTestQuestionsViewManager(testTasks, analytics)
            viewManager.bindToLifecycle(lifecycle)
            return viewManager
        }
    }
}
