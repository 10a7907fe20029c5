/*
 * Declares the Dagger hook that injects members into a LoginFragment.
 */
package com.valmerex.app.loginflow;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
