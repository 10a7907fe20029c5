/*
 * Declares the single hook through which an App instance receives its injected fields.
 */
package com.valmerex.app;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
