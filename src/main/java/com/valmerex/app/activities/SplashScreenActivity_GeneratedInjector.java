/*
 * Declares the Hilt hook that injects dependencies into SplashScreenActivity.
 */
package com.valmerex.app.activities;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
