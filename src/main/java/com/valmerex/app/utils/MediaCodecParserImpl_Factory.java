/*
 * Dagger factory that builds a MediaCodecParserImpl. Its get method takes an Analytics from the
 * stored provider and passes it to newInstance, so each call yields a new parser.
 */
package com.valmerex.app.utils;

import com.valmerex.core.analytics.api.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaCodecParserImpl_Factory implements Factory<MediaCodecParserImpl> {
  private final Provider<Analytics> analyticsProvider;

  public MediaCodecParserImpl_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MediaCodecParserImpl get() {
    // The provider is read at each get, not when the factory is built, so the provider's own
    // scoping decides whether parsers share one Analytics.
    return newInstance(analyticsProvider.get());
  }

  public static MediaCodecParserImpl_Factory create(Provider<Analytics> analyticsProvider) {
    return new MediaCodecParserImpl_Factory(analyticsProvider);
  }

  public static MediaCodecParserImpl newInstance(Analytics analytics) {
    return new MediaCodecParserImpl(analytics);
  }
}
