package com.valmerex.utilities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * returns the LifecycleOwner for the whole application process
 */
val processLifecycleOwner: LifecycleOwner get() = ProcessLifecycleOwner.get()
