/*
 * Callback that receives the result a user picks for a test task.
 */
package com.valmerex.app.testtasks

interface OptionSelectedListener {
  fun onOptionSelected(testTaskResult: TestTaskResult)
}
