package com.valmerex.app.di.modules

import com.valmerex.app.webtesting.WebTestingDelegate
import com.valmerex.app.webtesting.WebTestingDelegateImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * DI Module for binding running-test-related dependencies
 */
@Module
abstract class RunningTestModule {

    /**
     * Singleton here makes every injection share one WebTestingDelegateImpl for the component's
     * lifetime.
     */
    @Binds
    @Singleton
    abstract fun bindWebTestingDelegate(webTestingDelegateImpl: WebTestingDelegateImpl): WebTestingDelegate

    /**
     * MainScope dispatches on the main thread, and being Singleton, all test coroutines share its
     * one job.
     */
    companion object {

        /**
         * Provides the [CoroutineScope] necessary to run test coroutines
         * @return the [MainScope] instance
         */
        @Provides
        @Singleton
        fun provideTestCoroutineScope(): CoroutineScope = MainScope()
    }
}
