/*
 * Suspending page-index callback that notifies the change handler only when the index really
 * changes.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal class AppTestingScreenAppTestingScreenClosure18x3(
    private val state: AppTestingScreenState,
    private val onCurrentPageIndexChanged: (Int) -> Unit
) : suspend (Int) -> Unit {
    override suspend fun invoke(currentPageIndex: Int) {
        // An index equal to the stored one is dropped, so 2 against a stored 2 does nothing.
        if (currentPageIndex != state.currentPageIndex) {
            onCurrentPageIndexChanged(currentPageIndex)
        }
    }
}
