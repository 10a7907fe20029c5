package com.valmerex.core.time.impl.di

import com.valmerex.core.time.api.CurrentTimeFactory
import com.valmerex.core.time.impl.CurrentTimeFactoryImpl
import dagger.Binds
import dagger.Module

@Module
interface SingletonModule {

    @Binds
    fun bindCurrentTimeFactory(currentTimeFactoryImpl: CurrentTimeFactoryImpl): CurrentTimeFactory
}
