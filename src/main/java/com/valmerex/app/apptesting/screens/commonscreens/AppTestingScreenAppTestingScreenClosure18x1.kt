/*
 * Exposes the pager's current page as a no-argument function that reads the value fresh on every
 * call.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.google.accompanist.pager.PagerState

internal class AppTestingScreenAppTestingScreenClosure18x1(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
