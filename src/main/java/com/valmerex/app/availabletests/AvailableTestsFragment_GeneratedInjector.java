/*
 * Declares the hook through which Hilt injects an AvailableTestsFragment's fields.
 */
package com.valmerex.app.availabletests;

public interface AvailableTestsFragment_GeneratedInjector {
  void injectAvailableTestsFragment(AvailableTestsFragment availableTestsFragment);
}
