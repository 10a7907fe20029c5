/*
 * Returns a fragment's arguments Bundle when invoked, acting as a supplier that runs on demand.
 */
package com.valmerex.app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class SplashScreenFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
  /**
   * When arguments are missing, this throws an IllegalStateException that names the fragment
   * instead of returning an empty Bundle.
   */
  override fun invoke(): Bundle = fragment.arguments ?:
      throw IllegalStateException("Fragment ${fragment} has null arguments")
}
