/*
 * Renders a written task as a free-text field and reports its content on every edit. Non-empty
 * text is sent as the task's answer, and clearing the field withdraws the answer. Tapping the
 * surrounding input layout focuses the field and opens the keyboard.
 */
package com.valmerex.app.testtasks

import android.text.Editable
import android.text.TextWatcher

import com.valmerex.app.databinding.LayoutTaskTypeWrittenBinding
import com.valmerex.utilities.extensions.ViewUtilsK

import timber.log.Timber

class WrittenTaskViewRenderer(
    private val binding: LayoutTaskTypeWrittenBinding, testTask: TestTask.WrittenTestTask
) : QuestionViewRenderer<TestTask.WrittenTestTask>(binding.root, testTask) {

    init {
        initializeView()
    }

    override fun initializeView() {
        Timber.d("initializing written type view")
        binding.inputEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                value: CharSequence?, start: Int, count: Int, after: Int
            ) {
                // Do nothing
            }

            override fun onTextChanged(
                value: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Each change sends a new result holding the whole current text, so typing "abc"
                // reports "a", then "ab", then "abc"; deleting back to empty reports a deselection
                // for this task id instead.
                if (value.isNullOrEmpty()) {
                    onOptionDeselectedListener?.onOptionDeselected(testTask.id)
                } else {
                    onOptionSelectedListener?.onOptionSelected(
                        TestTaskResult(
                            id = testTask.id, answer = value.toString()
                        )
                    )
                }
            }

            override fun afterTextChanged(value: Editable?) {
                // Do nothing
            }
        })
        // Sends taps on the outer layout to the inner field, so the keyboard opens even when a tap
        // lands outside the text itself.
        binding.inputLayout.setOnClickListener {
            ViewUtilsK.focusAndShowKeyboard(binding.inputEditText)
        }
    }

    override fun onTaskPreviouslyCompleted(result: String) {
        Timber.d("pre-selecting answer as this task was previously completed: $result")
        // setText triggers the watcher above, so restoring a non-empty answer also reports it
        // through the selected-option listener.
        this.binding.inputEditText.setText(result)
        Timber.d("successfully pre-selected answer")
    }
}
