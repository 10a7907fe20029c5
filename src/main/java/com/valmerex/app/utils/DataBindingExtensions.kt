/*
 * Forwards to the binding's root view, and does nothing when the binding is null.
 */
package com.valmerex.app.utils

import androidx.databinding.ViewDataBinding
import com.valmerex.utilities.extensions.inverseVisibility

internal fun ViewDataBinding?.inverseVisibility() { this?.root?.inverseVisibility() }
internal fun ViewDataBinding?.bringToFront() { this?.root?.bringToFront() }
