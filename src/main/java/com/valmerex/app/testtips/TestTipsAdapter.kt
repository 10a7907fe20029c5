/*
 * Feeds the test-tips pager: pages 0 to 2 are static instruction layouts, and page 3 is the video
 * instructions screen.
 */
package com.valmerex.app.testtips

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valmerex.app.R
import com.valmerex.feature.instructions.impl.ui.VideoInstructionsFragment

internal class TestTipsAdapter(
    private val pageQuantity: Int,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The caller supplies the page count; any value above 4 makes createFragment throw for the
     * extra positions.
     */
    override fun getItemCount(): Int = pageQuantity

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> TestInstructionFragment.newInstance(R.layout.fragment_before_we_start)
            1 -> TestInstructionFragment.newInstance(R.layout.fragment_turn_on_do_not_disturb)
            2 -> TestInstructionFragment.newInstance(R.layout.fragment_tasks_and_scenario_menu)
            3 -> VideoInstructionsFragment()
            else -> throw IllegalArgumentException("unknown position: $position")
        }
}
