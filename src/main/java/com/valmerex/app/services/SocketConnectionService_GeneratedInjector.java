/*
 * Declares the callback that injects dependencies into a SocketConnectionService.
 */
package com.valmerex.app.services;

public interface SocketConnectionService_GeneratedInjector {
  void injectSocketConnectionService(SocketConnectionService socketConnectionService);
}
