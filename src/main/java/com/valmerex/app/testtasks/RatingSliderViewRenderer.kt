/*
 * Shows a rating task as a slider whose range runs from the task's minRate to maxRate, and reports
 * every seek change to onOptionSelectedListener as the slider's whole-number progress text. The
 * init block builds the view at construction, and onTaskPreviouslyCompleted restores a saved
 * answer by moving the slider and reporting that value again.
 */
package com.valmerex.app.testtasks

import com.valmerex.app.databinding.LayoutTaskTypeRatingSliderBinding
import com.valmerex.app.utils.DefaultOnSeekChangeListener
import com.warkiz.widget.IndicatorSeekBar
import timber.log.Timber

internal class RatingSliderViewRenderer(private val binding: LayoutTaskTypeRatingSliderBinding, testTask: TestTask.RatingTestTask)
    : QuestionViewRenderer<TestTask.RatingTestTask>(binding.root, testTask) {

    init {
        initializeView()
    }

    override fun initializeView() {
        Timber.d("initializing rating slider task type view")

        binding.slider.apply {
            decimalScale = 0
            min = testTask.minRate.toFloat()
            max = testTask.maxRate.toFloat()

            // If the callback gets no seek bar, an empty answer is reported.
            onSeekChangeListener = DefaultOnSeekChangeListener { seekBar: IndicatorSeekBar? ->
                onOptionSelectedListener?.onOptionSelected(TestTaskResult(testTask.id, seekBar?.progress?.toString() ?: ""))
            }
        }
    }

    override fun onTaskPreviouslyCompleted(result: String) {
        Timber.d("pre-selecting answer as this task was previously completed: $result")

        // A result that isn't an integer, such as "", is ignored: the slider stays put and nothing
        // is reported.
        result.toIntOrNull()?.let {
            binding.slider.progress = it
            onOptionSelectedListener?.onOptionSelected(TestTaskResult(testTask.id, it.toString()))
            Timber.d("successfully pre-selected answer")
        }
    }
}
