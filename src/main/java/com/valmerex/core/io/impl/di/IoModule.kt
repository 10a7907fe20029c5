/*
 * Hilt module in the singleton component that binds the FileManager interface to FileManagerImpl,
 * so any injection of FileManager receives that implementation.
 */
package com.valmerex.core.io.impl.di

import com.valmerex.core.io.api.domain.repository.FileManager
import com.valmerex.core.io.impl.data.repository.FileManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface IoModule {

    @Binds
    fun bindFileManager(fileManager: FileManagerImpl): FileManager
}
