/*
 * Returns the extras from extrasProducer when it exists and yields non-null, otherwise the host
 * activity's default creation extras; requireActivity throws if the fragment is detached.
 */
package com.valmerex.app.webtesting

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class TestDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure5(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.
      requireActivity().defaultViewModelCreationExtras
}
