/*
 * Declares the Hilt hook that injects dependencies into AppTestingService.
 */
package com.valmerex.app.apptesting;

public interface AppTestingService_GeneratedInjector {
  void injectAppTestingService(AppTestingService appTestingService);
}
