/*
 * Shows a rating task as a row of radio buttons, one per whole number in the task's capped range,
 * with the task's from and to texts as end labels. Checking a button reports its view id as the
 * answer text, and a saved answer is restored through the inherited onTaskPreviouslyCompleted with
 * the group.
 */
package com.valmerex.app.testtasks

import com.valmerex.app.databinding.LayoutTaskTypeRatingBinding
import timber.log.Timber

internal class RatingTaskViewRenderer(binding: LayoutTaskTypeRatingBinding, testTask: TestTask.RatingTestTask)
    : BaseRadioButtonsViewRenderer<LayoutTaskTypeRatingBinding, TestTask.RatingTestTask>(binding, testTask) {

    init {
        initializeView()
    }

    override fun initializeView() {
        Timber.d("initializing rating task type view")

        binding.radioGroup.apply {
            // Clearing first stops buttons from piling up if the view is built again.
            removeAllViews()

            // the upper bound is capped at 10
            val range = testTask.minRate..(if (testTask.maxRate > 10) 10 else testTask.maxRate)
            // With minRate 1 and maxRate 12, this adds ten buttons labelled 1 to 10; a minRate
            // above the cap gives an empty range and no buttons.
            for (optionId in range) {
                addView(buildRadioButton(context, TestTaskOption(optionId, optionId.toString()), 80))
            }
        }

        binding.minValueTitle.setText(testTask.rateTextFrom)
        binding.maxValueTitle.setText(testTask.rateTextTo)

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onOptionSelectedListener?.onOptionSelected(TestTaskResult(testTask.id, checkedId.toString()))
        }
    }

    override fun onTaskPreviouslyCompleted(result: String) {
        onTaskPreviouslyCompleted(binding.radioGroup, result)
    }
}
