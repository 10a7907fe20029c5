/*
 * Creates TestChecksViewModel for Dagger from one provider of PreTestRulesValidator. get pulls a
 * validator on each call and passes it to newInstance, which calls the view model constructor.
 * create and the public constructor both just store the provider.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.utils.PreTestRulesValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestChecksViewModel_Factory implements Factory<TestChecksViewModel> {
  private final Provider<PreTestRulesValidator> preTestRulesValidatorProvider;

  public TestChecksViewModel_Factory(
      Provider<PreTestRulesValidator> preTestRulesValidatorProvider) {
    this.preTestRulesValidatorProvider = preTestRulesValidatorProvider;
  }

  @Override
  public TestChecksViewModel get() {
    // A fresh lookup happens on every call, so whether the validator is shared depends on its
    // binding and not on this factory.
    return newInstance(preTestRulesValidatorProvider.get());
  }

  public static TestChecksViewModel_Factory create(
      Provider<PreTestRulesValidator> preTestRulesValidatorProvider) {
    return new TestChecksViewModel_Factory(preTestRulesValidatorProvider);
  }

  public static TestChecksViewModel newInstance(PreTestRulesValidator preTestRulesValidator) {
    return new TestChecksViewModel(preTestRulesValidator);
  }
}
