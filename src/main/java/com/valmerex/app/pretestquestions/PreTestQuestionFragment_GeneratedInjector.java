/*
 * Declares the Dagger hook that injects members into a PreTestQuestionFragment.
 */
package com.valmerex.app.pretestquestions;

public interface PreTestQuestionFragment_GeneratedInjector {
  void injectPreTestQuestionFragment(PreTestQuestionFragment preTestQuestionFragment);
}
