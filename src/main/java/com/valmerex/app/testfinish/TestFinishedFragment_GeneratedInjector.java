/*
 * Declares the callback that injects dependencies into a TestFinishedFragment.
 */
package com.valmerex.app.testfinish;

public interface TestFinishedFragment_GeneratedInjector {
  void injectTestFinishedFragment(TestFinishedFragment testFinishedFragment);
}
