/*
 * Declares the Dagger hook that injects members into a PostTestFragment.
 */
package com.valmerex.app.posttests;

public interface PostTestFragment_GeneratedInjector {
  void injectPostTestFragment(PostTestFragment postTestFragment);
}
