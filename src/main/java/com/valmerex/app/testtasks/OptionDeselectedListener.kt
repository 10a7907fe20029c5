/*
 * Callback for when a test task's answer is cleared, keyed by task id.
 */
package com.valmerex.app.testtasks

interface OptionDeselectedListener {
  fun onOptionDeselected(testId: Int)
}
