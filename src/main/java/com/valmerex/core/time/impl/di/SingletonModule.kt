/*
 * Hilt module in the singleton component that binds CurrentTimeFactory to CurrentTimeFactoryImpl,
 * whose inject constructor lets Dagger build it without extra provider code.
 */
package com.valmerex.core.time.impl.di

import com.valmerex.core.time.api.CurrentTimeFactory
import com.valmerex.core.time.impl.CurrentTimeFactoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SingletonModule {

    @Binds
    fun bindCurrentTimeFactory(currentTimeFactoryImpl: CurrentTimeFactoryImpl): CurrentTimeFactory
}
