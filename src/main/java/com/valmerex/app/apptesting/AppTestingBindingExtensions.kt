/*
 * Gives each app-testing overlay binding the WindowManager.LayoutParams used to show its root view
 * as a window. Each getter first reuses the root's current params if they are
 * WindowManager.LayoutParams. Otherwise it builds new ones through
 * AppTestingUtils.buildWindowManager, taking sizes from dimension resources. The fallback creates
 * a new object on every read, so a caller that changes it must keep that instance rather than read
 * the property again.
 */
package com.valmerex.app.apptesting

import android.view.Gravity
import android.view.WindowManager
import com.valmerex.app.R
import com.valmerex.app.databinding.LayoutAppTestingBubbleIconBinding
import com.valmerex.app.databinding.LayoutAppTestingContentBinding
import com.valmerex.app.databinding.LayoutAppTestingScenarioBinding
import com.valmerex.app.databinding.ViewAppTestingPauseBinding
import com.valmerex.app.databinding.ViewAppTestingStartTestBinding
import com.valmerex.app.utils.AppTestingUtils

val LayoutAppTestingContentBinding.windowManagerLayoutParams: WindowManager.LayoutParams
    get() {
        // The safe cast yields null when the root has no params or has some other LayoutParams
        // type, and that sends it to the fallback. getDimension returns pixels as a float, and
        // toInt drops any fraction.
        return (root.layoutParams as? WindowManager.LayoutParams)
            ?: AppTestingUtils.buildWindowManager(
                width = root.context.resources.getDimension(R.dimen.application_testing_screen_test_tasks_dialog_width).toInt(),
                height = root.context.resources.getDimension(R.dimen.application_testing_screen_test_tasks_dialog_height).toInt(),
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                windowBackgroundAlpha = 0.7f
            )
    }

val LayoutAppTestingBubbleIconBinding.windowManagerLayoutParams: WindowManager.LayoutParams
    get() {
        // The bubble uses one square size resource for both width and height, and it passes no dim
        // flag.
        return (root.layoutParams as? WindowManager.LayoutParams)
            ?: AppTestingUtils.buildWindowManager(
                width = root.context.resources.getDimension(R.dimen.application_testing_screen_testing_bubble_icon_size).toInt(),
                height = root.context.resources.getDimension(R.dimen.application_testing_screen_testing_bubble_icon_size).toInt()
            ).apply {
                // With TOP or START gravity, x and y are offsets from the top-left corner, so the
                // bubble starts 100 pixels down at the left edge.
                gravity = Gravity.TOP or Gravity.START
                y = 100
                x = 0
            }
    }

val ViewAppTestingStartTestBinding.windowManagerLayoutParams: WindowManager.LayoutParams
    get() {
        // Only a width is given, so the height is left to the builder's default.
        return (root.layoutParams as? WindowManager.LayoutParams)
            ?: AppTestingUtils.buildWindowManager(
                width = root.context.resources.getDimension(R.dimen.application_testing_test_start_prompt_dialog_width).toInt(),
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                windowBackgroundAlpha = 0.7f
            )
    }

val ViewAppTestingPauseBinding.windowManagerLayoutParams: WindowManager.LayoutParams
    get() {
        // No size is given, so width and height both come from the builder's defaults.
        return (root.layoutParams as? WindowManager.LayoutParams)
            ?: AppTestingUtils.buildWindowManager(
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                windowBackgroundAlpha = 0.7f
            )
    }

val LayoutAppTestingScenarioBinding.windowManagerLayoutParams: WindowManager.LayoutParams
    get() {
        return (root.layoutParams as? WindowManager.LayoutParams)
            ?: AppTestingUtils.buildWindowManager(
                width = root.context.resources.getDimension(R.dimen.application_testing_screen_test_scenario_dialog_width).toInt(),
                height = root.context.resources.getDimension(R.dimen.application_testing_screen_test_scenario_dialog_height).toInt(),
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                windowBackgroundAlpha = 0.7f
            )
    }
