/*
 * Base for views that render one test task: it holds the root view and the task, and stores the
 * selection and deselection callbacks that subclasses invoke.
 */
package com.valmerex.app.testtasks

import android.view.View

abstract class QuestionViewRenderer<T : TestTask>(
  val rootView: View,
  protected val testTask: T
) {

  protected var onOptionSelectedListener: OptionSelectedListener? = null
  protected var onOptionDeselectedListener: OptionDeselectedListener? = null

  /**
   * Replaces any earlier listener, so only one is kept.
   */
  fun doWhenOptionSelected(optionSelectedListener: OptionSelectedListener) {
    onOptionSelectedListener = optionSelectedListener
  }

  fun doWhenOptionDeselected(optionDeselectedListener: OptionDeselectedListener) {
    onOptionDeselectedListener = optionDeselectedListener
  }

  abstract fun initializeView()

  abstract fun onTaskPreviouslyCompleted(result: String)
}
