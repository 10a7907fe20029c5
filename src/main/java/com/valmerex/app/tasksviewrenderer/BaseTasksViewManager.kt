/*
 * Connects a paging ViewPagerFlipper to per-task question renderers, building pages lazily as the
 * user moves through the tasks and collecting the answers given. attachToViewFlipper adds the
 * first pages and registers a page listener. On a page change that listener may add the following
 * page through configureTaskRenderer, which picks a layout with getItemViewType, builds the
 * renderer with createTaskRenderer and wires its select and deselect callbacks. Answers flow from
 * those callbacks into two LiveData event streams and into an ordered map that taskResultsList
 * reads back. Page changes also launch updateTaskAction on the shared coroutine scope to emit UI
 * actions, and that scope is cancelled when a lifecycle bound through bindToLifecycle is
 * destroyed.
 */
package com.valmerex.app.tasksviewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.valmerex.app.R
import com.valmerex.app.databinding.LayoutTaskTypeMultipleOptionsBinding
import com.valmerex.app.databinding.LayoutTaskTypeRatingBinding
import com.valmerex.app.databinding.LayoutTaskTypeRatingSliderBinding
import com.valmerex.app.databinding.LayoutTaskTypeTestTaskBinding
import com.valmerex.app.databinding.LayoutTaskTypeVerbalBinding
import com.valmerex.app.databinding.LayoutTaskTypeWrittenBinding
import com.valmerex.app.testtasks.MultipleTasksViewRenderer
import com.valmerex.app.testtasks.OptionDeselectedListener
import com.valmerex.app.testtasks.OptionSelectedListener
import com.valmerex.app.testtasks.QuestionViewRenderer
import com.valmerex.app.testtasks.RatingSliderViewRenderer
import com.valmerex.app.testtasks.RatingTaskViewRenderer
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.testtasks.TestTaskViewRenderer
import com.valmerex.app.testtasks.VerbalTaskViewRenderer
import com.valmerex.app.testtasks.WrittenTaskViewRenderer
import com.valmerex.app.views.OnViewFlipperPageChanged
import com.valmerex.app.views.ViewPagerFlipper
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.customkeys.AnalyticsCustomKey
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This class purpose is to link [ViewPagerFlipper] (tasks paging) with multiples [QuestionViewRenderer].
 * It also handles the actions that need to be executed in the view depending on the task that the user is currently dealing with.
 */
abstract class BaseTasksViewManager protected constructor(
    protected val testTasks: List<TestTask>,
    protected val analytics: Analytics,
) : LifecycleObserver {

    /**
     * The supervisor job stops one failed launch from cancelling the others. Main.immediate runs a
     * launch started on the main thread right away, up to its first suspension.
     */
    protected val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    // One-time events
    protected val _onOptionSelected: MutableLiveData<Event<TestTaskResult>> = MutableLiveData()
    /**
     * Read-only view of the selection events. The listeners set values through LiveData.value, so
     * selections must be reported on the main thread.
     */
    val onOptionSelected: LiveData<Event<TestTaskResult>> = _onOptionSelected
    /**
     * Carries the id of the task whose answer was withdrawn, the same key that is removed from the
     * results map.
     */
    protected val _onOptionDeselected: MutableLiveData<Event<Int>> = MutableLiveData()
    val onOptionDeselected: LiveData<Event<Int>> = _onOptionDeselected
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent action, but
     * only that one. For a URL task it gets only the description update that follows
     * HideNextButton.
     */
    protected val _onActionRequired: MutableSharedFlow<TaskAction> by lazy { MutableSharedFlow(replay = 1) }
    val onActionRequired: Flow<TaskAction> by lazy { _onActionRequired }
    /**
     * Answers keyed by task id in first-insertion order. Selecting again for the same id replaces
     * the answer but keeps its position, and a deselect removes the entry.
     */
    private val _taskResultsMap = LinkedHashMap<Int, String>()

    /**
     * Reports the number of tasks to analytics once, at construction.
     */
    init {
        analytics.setCustomKey(
            AnalyticsCustomKey.IntCustomKey("test_tasks_quantity", testTasks.size),
        )
    }

    /**
     * Builds a new list on each read from the map's current entries. Answers first given for ids 7
     * then 3 yield [7, 3], even if the answer for 7 is changed later.
     */
    val taskResultsList: List<TestTaskResult> get() {
        val list = ArrayList<TestTaskResult>(_taskResultsMap.size)
        for ((k, v) in _taskResultsMap) {
            list.add(TestTaskResult(k, v))
        }
        return list
    }

    open fun attachToViewFlipper(
        viewFlipper: ViewPagerFlipper,
        testTaskResults: List<TestTaskResult>? = null,
    ) {
        Timber.d("attaching to view flipper, questions list size: ${testTasks.size}")
        // Pre-builds at most two pages: none for an empty list, one for a single task, and pages 0
        // and 1 otherwise. The listener below adds later pages one step ahead of the current page.
        repeat(Math.min(testTasks.size, 2)) { index ->
            viewFlipper.addView(
                configureTaskRenderer(
                    index,
                    viewFlipper,
                    testTasks[index],
                    testTaskResults,
                ).rootView,
            )
        }
        viewFlipper.addOnPageChangeListener(object : OnViewFlipperPageChanged {
            override fun onPageChanged(currentPage: Int) {
                Timber.d("on page changed, current page: $currentPage")
                // Assumes the flipper's page index equals the task's index in testTasks.
                val currentTask = testTasks[currentPage]
                // Add the next test task after the current page
                if ((currentPage >= 1) && ((testTasks.size - 1) > currentPage)) {
                    // Reached only from page 1 on, and only while a later task exists. With four
                    // tasks, page 1 adds task 2, page 2 adds task 3 and page 3 adds nothing. Page
                    // 0 needs nothing because task 1 was built up front.
                    Timber.d("adding next test task to view flipper")
                    // Clear the previous page's views
                    if (currentPage > 0) {
                        (viewFlipper[currentPage - 1] as? ViewGroup)?.removeAllViews()
                    }
                    // The previous page keeps its container in the flipper but has just lost its
                    // child views. The next task's page is built now so it exists before the user
                    // pages forward.
                    viewFlipper.addView(
                        configureTaskRenderer(
                            index = currentPage + 1,
                            viewFlipper,
                            task = testTasks[currentPage + 1],
                            testTaskResults = testTaskResults,
                        ).rootView,
                    )
                }
                // Request a new layout pass before the next draw
                viewFlipper.doOnPreDraw {
                    // Runs once on the next pre-draw and asks the flipper to lay out again after
                    // pages were added or emptied.
                    viewFlipper.requestLayout()
                }
                // Launched on the shared scope because updateTaskAction suspends to emit. Once the
                // scope is cancelled, the launch starts nothing.
                coroutineScope.launch { updateTaskAction(viewFlipper, currentTask) }
            }
        })
    }

    protected fun bindToLifecycle(lifecycle: Lifecycle) {
        // Must be called for the ON_DESTROY handler below to run; without it the coroutine scope
        // is never cancelled.
        lifecycle.addObserver(this)
    }

    protected open fun configureTaskRenderer(
        index: Int,
        viewFlipper: ViewPagerFlipper,
        task: TestTask,
        testTaskResults: List<TestTaskResult>? = null,
    ): QuestionViewRenderer<*> {
        return createTaskRenderer(
            viewType = getItemViewType(index),
            parent = viewFlipper,
            testTask = task,
            testTaskResults = testTaskResults,
        ).also { testTaskViewRenderer ->
            testTaskViewRenderer.doWhenOptionSelected(object : OptionSelectedListener {
                override fun onOptionSelected(it: TestTaskResult) {
                    Timber.d("on option selected, task model: $it")
                    // LiveData.value dispatches to active observers at once, so an observer
                    // reacting here still sees the old taskResultsList, because the map is updated
                    // on the next line.
                    _onOptionSelected.value = it.asEvent()
                    // Keep track of the current test task results
                    _taskResultsMap[it.id] = it.answer
                    Timber.d("added test task result to list")
                }
            })
            testTaskViewRenderer.doWhenOptionDeselected(object : OptionDeselectedListener {
                override fun onOptionDeselected(it: Int) {
                    Timber.d("on option deselected, test task id: $it")
                    _onOptionDeselected.value = it.asEvent()
                    // Removing an id that was never answered leaves the map unchanged.
                    _taskResultsMap.remove(it)
                }
            })
            // Handle task answered before
            testTaskResults?.let { results ->
                results.find { it.id == task.taskId }?.let {
                    Timber.d("found that this test type has already been answered")
                    // Matches by task id. If several results share that id, only the first is
                    // restored, and a null or unmatched list skips restoring.
                    testTaskViewRenderer.onTaskPreviouslyCompleted(it.answer)
                }
            }
        }
    }

    protected open fun createTaskRenderer(
        viewType: Int,
        parent: ViewGroup,
        testTask: TestTask,
        testTaskResults: List<TestTaskResult>? = null,
    ): QuestionViewRenderer<*> {
        // viewType must come from getItemViewType for the same task, because each branch casts the
        // task to the subtype its layout expects and a mismatch throws ClassCastException. A
        // layout id without a branch throws IllegalArgumentException.
        return when (viewType) {
            R.layout.layout_task_type_multiple_options -> {
                // attachToRoot is false: the parent only supplies layout params, and
                // attachToViewFlipper adds the root view itself.
                val binding = LayoutTaskTypeMultipleOptionsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                MultipleTasksViewRenderer(
                    binding = binding,
                    testTask = testTask as TestTask.MultipleTestTask,
                )
            }
            R.layout.layout_task_type_rating -> {
                val binding = LayoutTaskTypeRatingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                RatingTaskViewRenderer(
                    binding = binding,
                    testTask = testTask as TestTask.RatingTestTask,
                )
            }
            R.layout.layout_task_type_rating_slider -> {
                val binding = LayoutTaskTypeRatingSliderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                // Shares RatingTestTask with the plain rating layout; the rate range checked in
                // getItemViewType decides which one is used.
                RatingSliderViewRenderer(
                    binding = binding,
                    testTask = testTask as TestTask.RatingTestTask,
                )
            }
            R.layout.layout_task_type_verbal -> {
                val binding = LayoutTaskTypeVerbalBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                VerbalTaskViewRenderer(
                    binding = binding,
                    testTask = testTask as TestTask.VerbalTestTask,
                )
            }
            R.layout.layout_task_type_written -> {
                val binding = LayoutTaskTypeWrittenBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                WrittenTaskViewRenderer(
                    binding = binding,
                    testTask = testTask as TestTask.WrittenTestTask,
                )
            }
            R.layout.layout_task_type_test_task -> {
                val binding = LayoutTaskTypeTestTaskBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                TestTaskViewRenderer(
                    binding = binding,
                    testTask = testTask as TestTask.TaskTestTask,
                )
            }
            else -> throw IllegalArgumentException("unknown view type: $testTask")
        }
    }

    protected open fun getItemViewType(position: Int): Int {
        // Maps each task subtype to a layout id, which doubles as the view type passed to
        // createTaskRenderer.
        return when (val testTask = testTasks[position]) {
            is TestTask.VerbalTestTask -> R.layout.layout_task_type_verbal
            is TestTask.MultipleTestTask -> R.layout.layout_task_type_multiple_options
            is TestTask.WrittenTestTask -> R.layout.layout_task_type_written
            is TestTask.TaskTestTask -> R.layout.layout_task_type_test_task
            is TestTask.UrlTestTask -> R.layout.layout_task_type_url_redirect
            is TestTask.RatingTestTask -> {
                // Only ranges wider than 10 use the slider. 1..5 gives 4 and 0..10 gives 10, so
                // both use the plain rating, while 0..100 gives 100 and picks the slider.
                if ((testTask.maxRate - testTask.minRate) > 10) {
                    R.layout.layout_task_type_rating_slider
                } else {
                    R.layout.layout_task_type_rating
                }
            }
            else -> throw IllegalArgumentException("unknown view type: $testTask")
        }
    }

    /**
     * Called when a new page is selected in the view flipper. The code here is intended for
     * configuring UI actions depending on the current active page.
     */
    protected open suspend fun updateTaskAction(
        viewFlipper: ViewPagerFlipper,
        currentTask: TestTask,
    ) {
        // Most task types emit their description as an action. URL tasks first hide the next
        // button, and verbal and URL tasks wrap their text in a formatted string resource. A SUS
        // question emits nothing, so late collectors still receive whatever action came before.
        when (currentTask) {
            is TestTask.MultipleTestTask -> {
                Timber.d("current task is multiple test task")
                _onActionRequired.emit(
                    TaskAction.UpdateTaskDescription(currentTask.taskDescription),
                )
            }
            is TestTask.VerbalTestTask -> {
                Timber.d("current task is verbal test task")
                _onActionRequired.emit(
                    TaskAction.UpdateTaskDescription(
                        viewFlipper.context.getString(
                            R.string.web_testing_screen_test_type_verbal_task_description,
                            currentTask.taskDescription,
                        ),
                    ),
                )
            }
            is TestTask.TaskTestTask -> {
                Timber.d("current task is task test task")
                _onActionRequired.emit(
                    TaskAction.UpdateTaskDescription(currentTask.taskDescription),
                )
            }
            is TestTask.SusQuestionTestTask -> {}
            is TestTask.UrlTestTask -> {
                Timber.d("current task is URL load task")
                _onActionRequired.emit(TaskAction.HideNextButton)
                _onActionRequired.emit(
                    TaskAction.UpdateTaskDescription(
                        viewFlipper.context.getString(
                            R.string.web_testing_screen_test_type_url_task_description,
                            currentTask.url,
                        ),
                    ),
                )
            }
            is TestTask.WrittenTestTask -> {
                Timber.d("current task is written test task")
                _onActionRequired.emit(
                    TaskAction.UpdateTaskDescription(currentTask.taskDescription),
                )
            }
            is TestTask.RatingTestTask -> {
                Timber.d("current task is rating test task")
                _onActionRequired.emit(
                    TaskAction.UpdateTaskDescription(currentTask.taskDescription),
                )
            }
        }
    }

    /**
     * Called as soon as the lifecycle goes to the DESTROYED state and not executed any more.
     * The purpose of this method is to cancel all coroutines when views go out of scope.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected fun onParentLifecycleDestroyed() {
        // Cancels every coroutine launched from page changes. A cancelled scope starts no new
        // coroutines, so later page changes emit no actions.
        coroutineScope.cancel()
    }
}
