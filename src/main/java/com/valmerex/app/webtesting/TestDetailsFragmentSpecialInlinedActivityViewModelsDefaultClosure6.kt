/*
 * Returns the host activity's default ViewModelProvider.Factory on each call; requireActivity
 * throws if the fragment is not attached.
 */
package com.valmerex.app.webtesting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TestDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure6(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
      .defaultViewModelProviderFactory
}
