/*
 * Lifecycle stages of a timer, from not initialized through finished.
 */
package com.valmerex.app

enum class TimerState {
    NotInitialized,
    Initialized,
    Running,
    Paused,
    Stopped,
    Finished
}
