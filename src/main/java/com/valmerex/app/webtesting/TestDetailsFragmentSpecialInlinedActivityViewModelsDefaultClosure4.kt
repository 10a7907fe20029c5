/*
 * Returns the ViewModelStore of the fragment's host activity on each call, so requireActivity
 * throws if the fragment is not attached.
 */
package com.valmerex.app.webtesting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TestDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure4(private val fragment: Fragment) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore =
      fragment.requireActivity().viewModelStore
}
