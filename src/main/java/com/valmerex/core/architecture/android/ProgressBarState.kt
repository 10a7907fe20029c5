/*
 * Two states for the loading indicator: shown with an optional title, or hidden.
 */
package com.valmerex.core.architecture.android

sealed class ProgressBarState {

    data class Show(val progressBarTitle: Int = INVALID_PROGRESS_BAR_TITLE) : ProgressBarState()

    object Hide : ProgressBarState()

}
