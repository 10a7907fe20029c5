/*
 * Declares the Hilt hook that injects dependencies into AppTestingFragment.
 */
package com.valmerex.app.apptesting;

public interface AppTestingFragment_GeneratedInjector {
  void injectAppTestingFragment(AppTestingFragment appTestingFragment);
}
