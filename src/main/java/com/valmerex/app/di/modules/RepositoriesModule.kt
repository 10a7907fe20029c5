package com.valmerex.app.di.modules

import com.valmerex.app.repositories.AppUpdateRepository
import com.valmerex.app.repositories.AppUpdateRepositoryImpl
import com.valmerex.app.repositories.DeepLinkingRepository
import com.valmerex.app.repositories.DeepLinkingRepositoryImpl
import com.valmerex.app.repositories.FileDownloadRepository
import com.valmerex.app.repositories.FileDownloadRepositoryImpl
import com.valmerex.app.repositories.LoginRepository
import com.valmerex.app.repositories.LoginRepositoryImpl
import com.valmerex.app.repositories.LogoutRepository
import com.valmerex.app.repositories.LogoutRepositoryImpl
import com.valmerex.app.repositories.TemporaryTokenRepository
import com.valmerex.app.repositories.TemporaryTokenRepositoryImpl
import com.valmerex.app.repositories.TestFilesUploadRepository
import com.valmerex.app.repositories.TestFilesUploadRepositoryImpl
import com.valmerex.app.repositories.TestResultsRepository
import com.valmerex.app.repositories.TestResultsRepositoryImpl
import com.valmerex.app.repositories.TestTokenRepository
import com.valmerex.app.repositories.TestTokenRepositoryImpl
import com.valmerex.app.repositories.TestsRepository
import com.valmerex.app.repositories.TestsRepositoryImpl
import com.valmerex.app.repositories.UserRepository
import com.valmerex.app.repositories.UserRepositoryImpl
import com.valmerex.app.usecases.SampleScreenRecordingFilesUseCase
import com.valmerex.app.usecases.SampleScreenRecordingFilesUseCaseImpl

import dagger.Binds
import dagger.Module

/**
 * DI Module for repositories abstract dependencies
 */
@Module
abstract class RepositoriesModule {

    /**
     * Binds an instance of [LoginRepositoryImpl] to [LoginRepository]
     * @param loginRepositoryImpl the [LoginRepositoryImpl] instance
     * @return the [LoginRepository] instance
     */
    @Binds
    abstract fun bindLoginRepository(loginRepositoryImpl: LoginRepositoryImpl): LoginRepository

    /**
     * Binds an instance of [LogoutRepositoryImpl] to [LogoutRepository]
     * @param logoutRepositoryImpl the [LogoutRepositoryImpl] instance
     * @return the [LogoutRepository] instance
     */
    @Binds
    abstract fun bindLogoutRepository(logoutRepositoryImpl: LogoutRepositoryImpl): LogoutRepository

    /**
     * Binds an instance of [UserRepositoryImpl] to [UserRepository]
     * @param userRepositoryImpl the [UserRepositoryImpl] instance
     * @return the [UserRepository] instance
     */
    @Binds
    abstract fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository

    /**
     * Binds an instance of [TestsRepositoryImpl] to [TestsRepository]
     * @param testsRepositoryImpl the [TestsRepositoryImpl] instance
     * @return the [TestsRepository] instance
     */
    @Binds
    abstract fun bindTestRepository(testsRepositoryImpl: TestsRepositoryImpl): TestsRepository

    /**
     * Binds an instance of [TemporaryTokenRepositoryImpl] to [TemporaryTokenRepository]
     * @param temporaryTokenRepositoryImpl the [TemporaryTokenRepositoryImpl] instance
     * @return the [TemporaryTokenRepository] instance
     */
    @Binds
    abstract fun bindTemporaryTokenRepository(temporaryTokenRepositoryImpl: TemporaryTokenRepositoryImpl): TemporaryTokenRepository

    /**
     * Binds an instance of [TestTokenRepositoryImpl] to [TestTokenRepository]
     * @param testTokenRepository the [TestTokenRepositoryImpl] instance
     * @return the [TestTokenRepository] instance
     */
    @Binds
    abstract fun bindTestTokenRepository(testTokenRepository: TestTokenRepositoryImpl): TestTokenRepository

    /**
     * Binds an instance of [TestResultsRepositoryImpl] to [TestResultsRepository]
     * @param testResultsRepositoryImpl the [TestResultsRepositoryImpl] instance
     * @return the [TestResultsRepository] instance
     */
    @Binds
    abstract fun bindTestResultsRepository(testResultsRepositoryImpl: TestResultsRepositoryImpl): TestResultsRepository

    /**
     * Binds an instance of [FileDownloadRepositoryImpl] to [FileDownloadRepository]
     * @param fileDownloadRepositoryImpl the [FileDownloadRepositoryImpl] instance
     * @return the [FileDownloadRepository] instance
     */
    @Binds
    abstract fun bindFileDownloadRepository(fileDownloadRepositoryImpl: FileDownloadRepositoryImpl): FileDownloadRepository

    /**
     * Binds an instance of [AppUpdateRepositoryImpl] to [AppUpdateRepository]
     * @param appUpdateRepositoryImpl the [AppUpdateRepositoryImpl] instance
     * @return the [AppUpdateRepository] instance
     */
    @Binds
    abstract fun bindAppUpdateRepository(appUpdateRepositoryImpl: AppUpdateRepositoryImpl): AppUpdateRepository

    /**
     * Binds an instance of [DeepLinkingRepositoryImpl] to [DeepLinkingRepository]
     * @param deepLinkingRepositoryImpl the [DeepLinkingRepositoryImpl] instance
     * @return the [DeepLinkingRepository] instance
     */
    @Binds
    abstract fun bindDeepLinkingRepository(deepLinkingRepositoryImpl: DeepLinkingRepositoryImpl): DeepLinkingRepository

    /**
     * Binds an instance of [TestFilesUploadRepositoryImpl] to [TestFilesUploadRepository]
     * @param testFilesUploadRepositoryImpl the [TestFilesUploadRepositoryImpl] instance
     * @return the [TestFilesUploadRepository] instance
     */
    @Binds
    abstract fun bindTestFilesUploadRepository(testFilesUploadRepositoryImpl: TestFilesUploadRepositoryImpl): TestFilesUploadRepository

    /**
     * Binds an instance of [SampleScreenRecordingFilesUseCaseImpl] to [SampleScreenRecordingFilesUseCase]
     * @param sampleScreenRecordingFilesUseCaseImpl the [SampleScreenRecordingFilesUseCaseImpl] instance
     * @return the [SampleScreenRecordingFilesUseCase] instance
     */
    @Binds
    internal abstract fun bindSampleScreenRecordingFilesUseCase(sampleScreenRecordingFilesUseCaseImpl: SampleScreenRecordingFilesUseCaseImpl): SampleScreenRecordingFilesUseCase
}
