/*
 * Shows a SUS question as five radio buttons labelled 1 to 5 and reports the checked button's view
 * id as the answer text. The view is built in init, and a saved answer is restored by passing the
 * group to the inherited onTaskPreviouslyCompleted.
 */
package com.valmerex.app.testtasks

import com.valmerex.app.databinding.LayoutTaskTypeSusQuestionBinding
import timber.log.Timber

internal class SusQuestionTaskViewRenderer(binding: LayoutTaskTypeSusQuestionBinding, testTask: TestTask.SusQuestionTestTask)
    : BaseRadioButtonsViewRenderer<LayoutTaskTypeSusQuestionBinding, TestTask.SusQuestionTestTask>(binding, testTask) {

    init {
        initializeView()
    }

    override fun initializeView() {
        Timber.d("initializing sus question type view")

        binding.radioGroup.apply {
            // Clearing first means a repeated build still leaves exactly five buttons.
            removeAllViews()
            for (i in 1..5) {
                addView(buildRadioButton(context, TestTaskOption(i, i.toString()), 80))
            }
        }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onOptionSelectedListener?.onOptionSelected(TestTaskResult(testTask.id, checkedId.toString()))
        }
    }

    override fun onTaskPreviouslyCompleted(result: String) {
        onTaskPreviouslyCompleted(binding.radioGroup, result)
    }
}
