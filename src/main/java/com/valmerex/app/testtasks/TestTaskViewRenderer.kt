/*
 * Puts a positive option (id 0) and a negative option (id 1) into the layout's radio group. Each
 * change of the checked button is reported as a TestTaskResult through the base renderer's
 * listener. The init block builds the view when the renderer is constructed, and a stored answer
 * is handed to a base class helper together with the group.
 */
package com.valmerex.app.testtasks

import com.valmerex.app.R
import com.valmerex.app.databinding.LayoutTaskTypeTestTaskBinding
import timber.log.Timber

/**
 * Renders the view for a task type test task: two radio buttons
 * for a positive and a negative answer.
 * */
class TestTaskViewRenderer constructor(
    binding: LayoutTaskTypeTestTaskBinding,
    testTask: TestTask.TaskTestTask
) : BaseRadioButtonsViewRenderer<LayoutTaskTypeTestTaskBinding, TestTask.TaskTestTask>(binding, testTask) {

    init {
        initializeView()
    }

    override fun initializeView() {
        Timber.d("initializing task type view")
        val radioGroup = binding.radioGroup
        // The group is cleared first so that building the view again does not add a second pair of
        // buttons.
        radioGroup.removeAllViews()
        val context = radioGroup.context
        radioGroup.addView(
            buildRadioButton(
                context,
                TestTaskOption(0, radioGroup.context.getString(R.string.web_testing_screen_test_type_task_positive_btn_title))
            )
        )
        radioGroup.addView(
            buildRadioButton(
                context,
                TestTaskOption(1, radioGroup.context.getString(R.string.web_testing_screen_test_type_task_negative_btn_title))
            )
        )
        // The answer is the checked view's id written as decimal text. If the group's check is
        // cleared, RadioGroup reports -1, which would be sent as "-1".
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onOptionSelectedListener?.onOptionSelected(
                TestTaskResult(
                    testTask.id,
                    checkedId.toString()
                )
            )
        }
    }

    override fun onTaskPreviouslyCompleted(result: String) {
        onTaskPreviouslyCompleted(binding.radioGroup, result)
    }

}
