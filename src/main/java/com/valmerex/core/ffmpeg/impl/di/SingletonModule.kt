/*
 * Dagger module that binds FFmpegManager to FFmpegManagerImpl, so one scoped instance serves the
 * singleton component.
 */
package com.valmerex.core.ffmpeg.impl.di

import com.valmerex.core.ffmpeg.api.domain.FFmpegManager
import com.valmerex.core.ffmpeg.impl.FFmpegManagerImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface SingletonModule {

    @Binds
    @Singleton
    fun bindFFmpegManager(ffmpegManager: FFmpegManagerImpl): FFmpegManager
}
