package com.valmerex.app.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * DI Module for API keys and URLs, read from the native "api_keys" library
 */
@Module
object KeysModule {

    /**
     * Loads the native library on first access to this object, before any external function below
     * can be called.
     */
    init {
        System.loadLibrary("api_keys")
    }

    private external fun getApiKey(): String

    private external fun getApiUrl(): String

    private external fun getTestUrl(): String

    @Provides
    @Singleton
    fun provideApiKey(): String = getApiKey()

    @Provides
    @Singleton
    fun provideBaseUrl(): String = getApiUrl()

    @Provides
    @Singleton
    fun provideTestUrl(): String = getTestUrl()
}
