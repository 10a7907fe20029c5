package com.valmerex.app.testtasks

import com.valmerex.app.databinding.LayoutTaskTypeUrlRedirectBinding
import timber.log.Timber

/**
 * Renders the view for a URL test task: a proceed button that marks the task
 * as answered and requests loading the task's URL.
 * */
class UrlRedirectTaskViewRenderer constructor(
    private val binding: LayoutTaskTypeUrlRedirectBinding,
    testTask: TestTask.UrlTestTask,
    private val urlLoadRequest: ((url: String) -> Unit)? = null
) : QuestionViewRenderer<TestTask.UrlTestTask>(
    binding.root,
    testTask
) {

    init {
        initializeView()
    }

    override fun initializeView() {
        Timber.d("initializing url redirection task type view")
        // Each click reports the answer "1" before the URL load request. The task counts as
        // answered even when urlLoadRequest is null.
        binding.proceedBtn.setOnClickListener {
            onOptionSelectedListener?.onOptionSelected(
                TestTaskResult(
                    testTask.id,
                    "1"
                )
            )
            urlLoadRequest?.invoke(testTask.url)
        }
    }

    /**
     * Nothing to restore, since this view keeps no selection.
     */
    override fun onTaskPreviouslyCompleted(result: String) {}

}
