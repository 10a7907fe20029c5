/*
 * One-method interface that takes a VideoInstructionsFragment so its dependencies can be injected.
 */
package com.valmerex.feature.instructions.impl.ui;

public interface VideoInstructionsFragment_GeneratedInjector {
  void injectVideoInstructionsFragment(VideoInstructionsFragment videoInstructionsFragment);
}
