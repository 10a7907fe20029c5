/*
 * Declares the Dagger hook that injects members into a SplashScreenFragment.
 */
package com.valmerex.app.fragments;

public interface SplashScreenFragment_GeneratedInjector {
  void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment);
}
