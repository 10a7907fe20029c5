/*
 * Declares the callback that injects dependencies into a TestCompatibilityCheckFragment.
 */
package com.valmerex.app.testcompatibilitycheck;

public interface TestCompatibilityCheckFragment_GeneratedInjector {
  void injectTestCompatibilityCheckFragment(
      TestCompatibilityCheckFragment testCompatibilityCheckFragment);
}
