/*
 * Renders a verbal task as a two-choice radio group, positive then negative, and forwards each
 * change of the checked button as a task result. A previously stored answer is restored through
 * the base-class helper, which is given this group and the stored text.
 */
package com.valmerex.app.testtasks

import com.valmerex.app.R
import com.valmerex.app.databinding.LayoutTaskTypeVerbalBinding

import timber.log.Timber

class VerbalTaskViewRenderer(
    binding: LayoutTaskTypeVerbalBinding, testTask: TestTask.VerbalTestTask
) : BaseRadioButtonsViewRenderer<LayoutTaskTypeVerbalBinding, TestTask.VerbalTestTask>(
    binding, testTask
) {

    init {
        // Runs during construction, so the buttons and the check listener already exist by the
        // time a caller restores an earlier answer.
        initializeView()
    }

    override fun initializeView() {
        Timber.d("initializing verbal type view")
        with(binding.radioGroup) {
            // Clearing the group first means a repeated call rebuilds the pair rather than adding
            // a second pair of buttons.
            removeAllViews()

            // The positive choice is built with option id 0.
            buildRadioButton(
                context, TestTaskOption(
                    id = 0, label = context.getString(
                        R.string.web_testing_screen_test_type_task_positive_btn_title
                    )
                )
            ).let(::addView)

            // The negative choice is built with option id 1.
            buildRadioButton(
                context, TestTaskOption(
                    id = 1, label = context.getString(
                        R.string.web_testing_screen_test_type_task_negative_btn_title
                    )
                )
            ).let(::addView)
        }

        // The answer is the checked view id as text, so a checked id of 1 is sent as "1"; while no
        // listener is set, check changes are simply not reported.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onOptionSelectedListener?.onOptionSelected(
                TestTaskResult(
                    id = testTask.id, answer = checkedId.toString()
                )
            )
        }
    }

    override fun onTaskPreviouslyCompleted(result: String) {
        // Passes the radio group so the base class can find and check the button matching the
        // stored answer.
        onTaskPreviouslyCompleted(binding.radioGroup, result)
    }

}
