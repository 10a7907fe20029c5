/*
 * Registers the Crashlytics and Firebase Analytics dispatchers into a singleton Set of
 * AnalyticsDispatcher, provides the Firebase SDK instances they are built from, and hands that set
 * to AnalyticsImpl as the app-wide Analytics. Crashlytics collection is switched off here in debug
 * builds, matching the dispatchers' own isDisabled checks.
 */
package com.valmerex.core.analytics.impl.di

import android.content.Context
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.dispatchers.AnalyticsDispatcher
import com.valmerex.core.analytics.impl.AnalyticsImpl
import com.valmerex.core.analytics.impl.dispatchers.CrashlyticsDispatcherImpl
import com.valmerex.core.analytics.impl.dispatchers.FirebaseAnalyticsDispatcherImpl
import com.valmerex.utilities.BuildConfigProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AnalyticsModule {

    @Binds
    @IntoSet
    @Singleton
    abstract fun bindCrashlyticsDispatcher(crashlyticsDispatcherImpl: CrashlyticsDispatcherImpl): AnalyticsDispatcher

    @Binds
    @IntoSet
    @Singleton
    abstract fun bindFirebaseAnalyticsDispatcher(firebaseAnalytics: FirebaseAnalyticsDispatcherImpl): AnalyticsDispatcher


    companion object {
        @Provides
        @Singleton
        fun provideFirebaseAnalytics(@ApplicationContext applicationContext: Context): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(applicationContext)

        @Provides
        @Singleton
        fun provideCrashlytics(buildConfigProvider: BuildConfigProvider): FirebaseCrashlytics {
            val crashlytics = FirebaseCrashlytics.getInstance().apply {
                // Set on the shared instance before it is returned, so collection is already off
                // in debug builds when a dispatcher first uses it.
                isCrashlyticsCollectionEnabled = !buildConfigProvider.isDebug
            }
            Log.d("AnalyticsModule", "is crashlytics enabled: ${!buildConfigProvider.isDebug}")
            return crashlytics
        }

        @Provides
        @Singleton
        fun provideAnalytics(dispatchers: Set<@JvmSuppressWildcards AnalyticsDispatcher>): Analytics =
            AnalyticsImpl(dispatchers)
    }
}
