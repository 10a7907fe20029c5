package com.valmerex.core.io.impl.di

import com.valmerex.core.io.api.domain.repository.FileManager
import com.valmerex.core.io.impl.data.repository.FileManagerImpl
import dagger.Binds
import dagger.Module

@Module
interface IoModule {

    @Binds
    fun bindFileManager(fileManager: FileManagerImpl): FileManager
}
