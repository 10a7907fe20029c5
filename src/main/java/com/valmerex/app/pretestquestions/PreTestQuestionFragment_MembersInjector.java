/*
 * Fills the single Analytics field of a PreTestQuestionFragment through Dagger. injectMembers asks
 * the stored provider for a value and passes it to injectAnalytics, which assigns the field
 * directly.
 */
package com.valmerex.app.pretestquestions;

import com.valmerex.core.analytics.api.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreTestQuestionFragment_MembersInjector implements MembersInjector<PreTestQuestionFragment> {
  private final Provider<Analytics> analyticsProvider;

  public PreTestQuestionFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PreTestQuestionFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new PreTestQuestionFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Each call runs get() on the provider once, and any value already in the field is overwritten.
   */
  @Override
  public void injectMembers(PreTestQuestionFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PreTestQuestionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
