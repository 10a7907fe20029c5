/*
 * Shows a multiple-choice test task as one radio button per option and reports the picked option's
 * id as the task's answer.
 */
package com.valmerex.app.testtasks

import com.valmerex.app.databinding.LayoutTaskTypeMultipleOptionsBinding
import timber.log.Timber

class MultipleTasksViewRenderer(
  binding: LayoutTaskTypeMultipleOptionsBinding,
  testTask: TestTask.MultipleTestTask
) : BaseRadioButtonsViewRenderer<LayoutTaskTypeMultipleOptionsBinding, TestTask.MultipleTestTask>(
  binding, testTask
) {

  init {
    initializeView()
  }

  override fun initializeView() {
    Timber.d("initializing multiple tasks view")
    with(binding.radioGroup) {
      // Clears earlier buttons so that calling this again does not add duplicates.
      removeAllViews()
      testTask.options.forEach { option ->
        addView(buildRadioButton(context, option))
      }

      // Checked ids with no matching option, or no listener set, report nothing; the answer string
      // is what onTaskPreviouslyCompleted parses back.
      setOnCheckedChangeListener { _, checkedId ->
        onOptionSelectedListener?.let { list ->
          testTask.options.find { option -> option.id == checkedId }?.also { option ->
            list.onOptionSelected(
              testTaskResult = TestTaskResult(
                id = testTask.id,
                answer = option.id.toString()
              )
            )
          }
        }
      }
    }
  }

  override fun onTaskPreviouslyCompleted(result: String) =
    onTaskPreviouslyCompleted(binding.radioGroup, result)
}
