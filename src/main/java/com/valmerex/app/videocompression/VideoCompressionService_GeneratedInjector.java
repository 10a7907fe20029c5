/*
 * Declares the hook through which a component injects members into a VideoCompressionService
 * instance.
 */
package com.valmerex.app.videocompression;

public interface VideoCompressionService_GeneratedInjector {
  void injectVideoCompressionService(VideoCompressionService service);
}
