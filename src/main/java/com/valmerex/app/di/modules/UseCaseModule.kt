package com.valmerex.app.di.modules

import com.valmerex.app.usecases.AppUpdateUseCase
import com.valmerex.app.usecases.AppUpdateUseCaseImpl
import com.valmerex.app.usecases.AppUtilsUseCase
import com.valmerex.app.usecases.AppUtilsUseCaseImpl
import com.valmerex.app.usecases.DeepLinkingUseCase
import com.valmerex.app.usecases.DeepLinkingUseCaseImpl
import com.valmerex.app.usecases.FileDownloadUseCase
import com.valmerex.app.usecases.FileDownloadUseCaseImpl
import com.valmerex.app.usecases.LoginUseCase
import com.valmerex.app.usecases.LoginUseCaseImpl
import com.valmerex.app.usecases.LogoutUseCase
import com.valmerex.app.usecases.LogoutUseCaseImpl
import com.valmerex.app.usecases.PreviewTestsUseCase
import com.valmerex.app.usecases.PreviewTestsUseCaseImpl
import com.valmerex.app.usecases.RecordingDirectoryCreationUseCase
import com.valmerex.app.usecases.RecordingDirectoryCreationUseCaseImpl
import com.valmerex.app.usecases.RecordingFilesUseCase
import com.valmerex.app.usecases.RecordingFilesUseCaseImpl
import com.valmerex.app.usecases.RecordingRecoveryUseCase
import com.valmerex.app.usecases.RecordingRecoveryUseCaseImpl
import com.valmerex.app.usecases.RunningTestDataUseCase
import com.valmerex.app.usecases.RunningTestDataUseCaseImpl
import com.valmerex.app.usecases.ScreenerValidationUseCase
import com.valmerex.app.usecases.ScreenerValidationUseCaseImpl
import com.valmerex.app.usecases.TemporaryTestTokenUseCase
import com.valmerex.app.usecases.TemporaryTestTokenUseCaseImpl
import com.valmerex.app.usecases.TestCardsRetrievalUseCase
import com.valmerex.app.usecases.TestCardsRetrievalUseCaseImpl
import com.valmerex.app.usecases.TestRecordingFilesUploadUseCase
import com.valmerex.app.usecases.TestRecordingFilesUploadUseCaseImpl
import com.valmerex.app.usecases.TestReleaseUseCaseImpl
import com.valmerex.app.usecases.TestResultsDeleteUseCase
import com.valmerex.app.usecases.TestResultsDeleteUseCaseImpl
import com.valmerex.app.usecases.TestResultsRetrievalUseCase
import com.valmerex.app.usecases.TestResultsRetrievalUseCaseImpl
import com.valmerex.app.usecases.TestResultsSaveUseCase
import com.valmerex.app.usecases.TestResultsSaveUseCaseImpl
import com.valmerex.app.usecases.TestResultsUpdateUseCase
import com.valmerex.app.usecases.TestResultsUpdateUseCaseImpl
import com.valmerex.app.usecases.TestResultsUploadUseCase
import com.valmerex.app.usecases.TestResultsUploadUseCaseImpl
import com.valmerex.app.usecases.TestStatusChangeUseCase
import com.valmerex.app.usecases.TestStatusChangeUseCaseImpl
import com.valmerex.app.usecases.TestTakingUseCase
import com.valmerex.app.usecases.TestTakingUseCaseImpl
import com.valmerex.app.usecases.UserEmailUseCase
import com.valmerex.app.usecases.UserEmailUseCaseImpl
import com.valmerex.app.usecases.UserIdRetrievalUseCase
import com.valmerex.app.usecases.UserIdRetrievalUseCaseImpl
import com.valmerex.app.usecases.UserTokenUseCase
import com.valmerex.app.usecases.UserTokenUseCaseImpl
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase

import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {

    /**
     * Binds [LoginUseCaseImpl] to [LoginUseCase]
     * @param loginUseCaseImpl the [LoginUseCaseImpl] instance
     * @return the bound [LoginUseCase] instance
     */
    @Binds
    abstract fun bindLoginUseCase(loginUseCaseImpl: LoginUseCaseImpl): LoginUseCase

    /**
     * Binds [LogoutUseCaseImpl] to [LogoutUseCase]
     * @param logoutUseCaseImpl the [LogoutUseCaseImpl] instance
     * @return the bound [LogoutUseCase] instance
     */
    @Binds
    abstract fun bindLogoutUseCase(logoutUseCaseImpl: LogoutUseCaseImpl): LogoutUseCase

    /**
     * Binds [UserEmailUseCaseImpl] to [UserEmailUseCase]
     * @param userEmailUseCaseImpl the [UserEmailUseCaseImpl] instance
     * @return the bound [UserEmailUseCase] instance
     */
    @Binds
    abstract fun bindUserEmailUseCase(userEmailUseCaseImpl: UserEmailUseCaseImpl): UserEmailUseCase

    /**
     * Binds [UserTokenUseCaseImpl] to [UserTokenUseCase]
     * @param userTokenUseCaseImpl the [UserTokenUseCaseImpl] instance
     * @return the bound [UserTokenUseCase] instance
     */
    @Binds
    abstract fun bindUserTokenUseCase(userTokenUseCaseImpl: UserTokenUseCaseImpl): UserTokenUseCase

    /**
     * Binds [TestCardsRetrievalUseCaseImpl] to [TestCardsRetrievalUseCase]
     * @param testCardsRetrievalUseCaseImpl the [TestCardsRetrievalUseCaseImpl] instance
     * @return the bound [TestCardsRetrievalUseCase] instance
     */
    @Binds
    internal abstract fun bindTestCardsRetrievalUseCase(testCardsRetrievalUseCaseImpl: TestCardsRetrievalUseCaseImpl): TestCardsRetrievalUseCase

    /**
     * Binds [PreviewTestsUseCaseImpl] to [PreviewTestsUseCase]
     * @param previewTestsUseCaseImpl the [PreviewTestsUseCaseImpl] instance
     * @return the bound [PreviewTestsUseCase] instance
     */
    @Binds
    abstract fun bindPreviewTestsUseCase(previewTestsUseCaseImpl: PreviewTestsUseCaseImpl): PreviewTestsUseCase

    /**
     * Binds [TemporaryTestTokenUseCaseImpl] to [TemporaryTestTokenUseCase]
     * @param temporaryTestTokenUseCaseImpl the [TemporaryTestTokenUseCaseImpl] instance
     * @return the bound [TemporaryTestTokenUseCase] instance
     */
    @Binds
    internal abstract fun bindTemporaryTestTokenUseCase(temporaryTestTokenUseCaseImpl: TemporaryTestTokenUseCaseImpl): TemporaryTestTokenUseCase

    /**
     * Binds [TestTakingUseCaseImpl] to [TestTakingUseCase]
     * @param testTakingUseCaseImpl the [TestTakingUseCaseImpl] instance
     * @return the bound [TestTakingUseCase] instance
     */
    @Binds
    abstract fun bindTestTakingUseCase(testTakingUseCaseImpl: TestTakingUseCaseImpl): TestTakingUseCase

    /**
     * Binds [RunningTestDataUseCaseImpl] to [RunningTestDataUseCase]
     * @param runningTestDataUseCaseImpl the [RunningTestDataUseCaseImpl] instance
     * @return the bound [RunningTestDataUseCase] instance
     */
    @Binds
    abstract fun bindRunningTestDataUseCase(runningTestDataUseCaseImpl: RunningTestDataUseCaseImpl): RunningTestDataUseCase

    /**
     * Binds [TestStatusChangeUseCaseImpl] to [TestStatusChangeUseCase]
     * @param testStatusChangeUseCaseImpl the [TestStatusChangeUseCaseImpl] instance
     * @return the bound [TestStatusChangeUseCase] instance
     */
    @Binds
    abstract fun bindTestStatusChangeUseCase(testStatusChangeUseCaseImpl: TestStatusChangeUseCaseImpl): TestStatusChangeUseCase

    /**
     * Binds [TestResultsSaveUseCaseImpl] to [TestResultsSaveUseCase]
     * @param testResultsSaveUseCase the [TestResultsSaveUseCaseImpl] instance
     * @return the bound [TestResultsSaveUseCase] instance
     */
    @Binds
    abstract fun bindTestResultsSaveUseCase(testResultsSaveUseCase: TestResultsSaveUseCaseImpl): TestResultsSaveUseCase

    /**
     * Binds [TestResultsRetrievalUseCaseImpl] to [TestResultsRetrievalUseCase]
     * @param testResultsRetrievalUseCase the [TestResultsRetrievalUseCaseImpl] instance
     * @return the bound [TestResultsRetrievalUseCase] instance
     */
    @Binds
    internal abstract fun bindTestResultsRetrievalUseCase(testResultsRetrievalUseCase: TestResultsRetrievalUseCaseImpl): TestResultsRetrievalUseCase

    /**
     * Binds [RecordingDirectoryCreationUseCaseImpl] to [RecordingDirectoryCreationUseCase]
     * @param recordingDirectoryCreationUseCase the [RecordingDirectoryCreationUseCaseImpl] instance
     * @return the bound [RecordingDirectoryCreationUseCase] instance
     */
    @Binds
    abstract fun bindRecordingDirectoryCreationUseCase(recordingDirectoryCreationUseCase: RecordingDirectoryCreationUseCaseImpl): RecordingDirectoryCreationUseCase

    /**
     * Binds [TestResultsUpdateUseCaseImpl] to [TestResultsUpdateUseCase]
     * @param testResultsUpdateUseCaseImpl the [TestResultsUpdateUseCaseImpl] instance
     * @return the bound [TestResultsUpdateUseCase] instance
     */
    @Binds
    abstract fun bindTestResultsUpdateUseCase(testResultsUpdateUseCaseImpl: TestResultsUpdateUseCaseImpl): TestResultsUpdateUseCase

    /**
     * Binds [TestResultsUploadUseCaseImpl] to [TestResultsUploadUseCase]
     * @param testResultsUploadUseCase the [TestResultsUploadUseCaseImpl] instance
     * @return the bound [TestResultsUploadUseCase] instance
     */
    @Binds
    abstract fun bindTestResultsUploadUseCase(testResultsUploadUseCase: TestResultsUploadUseCaseImpl): TestResultsUploadUseCase

    /**
     * Binds [TestRecordingFilesUploadUseCaseImpl] to [TestRecordingFilesUploadUseCase]
     * @param testRecordingFilesUploadUseCaseImpl the [TestRecordingFilesUploadUseCaseImpl] instance
     * @return the bound [TestRecordingFilesUploadUseCase] instance
     */
    @Binds
    internal abstract fun bindTestFilesUploadRepository(testRecordingFilesUploadUseCaseImpl: TestRecordingFilesUploadUseCaseImpl): TestRecordingFilesUploadUseCase

    /**
     * Binds [TestResultsDeleteUseCaseImpl] to [TestResultsDeleteUseCase]
     * @param testResultsDeleteUseCaseImpl the [TestResultsDeleteUseCaseImpl] instance
     * @return the bound [TestResultsDeleteUseCase] instance
     */
    @Binds
    internal abstract fun bindTestResultsDeleteUseCase(testResultsDeleteUseCaseImpl: TestResultsDeleteUseCaseImpl): TestResultsDeleteUseCase

    /**
     * Binds [RecordingFilesUseCaseImpl] to [RecordingFilesUseCase]
     * @param recordingFilesUseCaseImpl the [RecordingFilesUseCaseImpl] instance
     * @return the bound [RecordingFilesUseCase] instance
     */
    @Binds
    abstract fun bindRecordingFilesUseCase(recordingFilesUseCaseImpl: RecordingFilesUseCaseImpl): RecordingFilesUseCase

    /**
     * Binds [FileDownloadUseCaseImpl] to [FileDownloadUseCase]
     * @param fileDownloadUseCaseImpl the [FileDownloadUseCaseImpl] instance
     * @return the bound [FileDownloadUseCase] instance
     */
    @Binds
    abstract fun bindFileDownloadUseCase(fileDownloadUseCaseImpl: FileDownloadUseCaseImpl): FileDownloadUseCase

    /**
     * Binds [AppUpdateUseCaseImpl] to [AppUpdateUseCase]
     * @param appUpdateUseCase the [AppUpdateUseCaseImpl] instance
     * @return the bound [AppUpdateUseCase] instance
     */
    @Binds
    abstract fun bindAppUpdateUseCase(appUpdateUseCase: AppUpdateUseCaseImpl): AppUpdateUseCase

    /**
     * Binds [UserIdRetrievalUseCaseImpl] to [UserIdRetrievalUseCase]
     * @param userIdRetrievalUseCase the [UserIdRetrievalUseCaseImpl] instance
     * @return the bound [UserIdRetrievalUseCase] instance
     */
    @Binds
    abstract fun bindUserIdRetrievalUseCase(userIdRetrievalUseCase: UserIdRetrievalUseCaseImpl): UserIdRetrievalUseCase

    /**
     * Binds [DeepLinkingUseCaseImpl] to [DeepLinkingUseCase]
     * @param deepLinkingUseCaseImpl the [DeepLinkingUseCaseImpl] instance
     * @return the bound [DeepLinkingUseCase] instance
     */
    @Binds
    abstract fun bindDeepLinkingUseCase(deepLinkingUseCaseImpl: DeepLinkingUseCaseImpl): DeepLinkingUseCase

    /**
     * Binds [AppUtilsUseCaseImpl] to [AppUtilsUseCase]
     * @param appUtilsUseCaseImpl the [AppUtilsUseCaseImpl] instance
     * @return the bound [AppUtilsUseCase] instance
     */
    @Binds
    abstract fun bindAppUtilsUseCase(appUtilsUseCaseImpl: AppUtilsUseCaseImpl): AppUtilsUseCase

    /**
     * Binds [ScreenerValidationUseCaseImpl] to [ScreenerValidationUseCase]
     * @param screenerValidationUseCaseImpl the [ScreenerValidationUseCaseImpl] instance
     * @return the bound [ScreenerValidationUseCase] instance
     */
    @Binds
    internal abstract fun bindScreenerValidationUseCase(screenerValidationUseCaseImpl: ScreenerValidationUseCaseImpl): ScreenerValidationUseCase

    /**
     * Binds [RecordingRecoveryUseCaseImpl] to [RecordingRecoveryUseCase]
     * @param recordingRecoveryUseCase the [RecordingRecoveryUseCaseImpl] instance
     * @return the bound [RecordingRecoveryUseCase] instance
     */
    @Binds
    abstract fun bindRecordingRecoveryUseCase(recordingRecoveryUseCase: RecordingRecoveryUseCaseImpl): RecordingRecoveryUseCase

    /**
     * Binds [TestReleaseUseCaseImpl] to [TestReleaseUseCase]
     * @param testReleaseUseCase the [TestReleaseUseCaseImpl] instance
     * @return the bound [TestReleaseUseCase] instance
     */
    @Binds
    internal abstract fun bindTestReleaseUseCase(testReleaseUseCase: TestReleaseUseCaseImpl): TestReleaseUseCase
}
