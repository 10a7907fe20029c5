/*
 * Wraps AnalyticsModule so that it can be installed by including this empty module.
 */
package com.valmerex.core.analytics.impl.di;

@dagger.Module(
    includes = AnalyticsModule.class
)
public final class HiltWrapper_AnalyticsModule {
}
