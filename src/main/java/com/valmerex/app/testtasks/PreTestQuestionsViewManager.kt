/*
 * Manager for pre-test questions that can only be made through with, which binds it to the given
 * lifecycle before returning it. All task handling comes from BaseTasksViewManager.
 */
package com.valmerex.app.testtasks

import androidx.lifecycle.Lifecycle
import com.valmerex.app.tasksviewrenderer.BaseTasksViewManager
import com.valmerex.core.analytics.api.Analytics

class PreTestQuestionsViewManager private constructor(testTasks: List<TestTask>, analytics: Analytics) :
    BaseTasksViewManager(testTasks = testTasks, analytics = analytics) {

  companion object {
    fun with(
        lifecycle: Lifecycle,
        testTasks: List<TestTask>,
        analytics: Analytics
    ): PreTestQuestionsViewManager {
      return PreTestQuestionsViewManager(
                testTasks = testTasks,
                analytics = analytics
            ).apply {
        // Done inside apply so callers never get an unbound instance.
        bindToLifecycle(lifecycle)
      }
    }
  }
}
