/*
 * Declares the callback that injects dependencies into a RecordService.
 */
package com.valmerex.app.services;

public interface RecordService_GeneratedInjector {
  void injectRecordService(RecordService recordService);
}
