/*
 * Wires the application's object graph for Hilt. A builder that needs only the application-context
 * module produces SingletonCImpl, and that root hands out retained-activity, activity, fragment,
 * view, view-model and service components, each keeping references back up to its parents.
 * Long-lived objects sit in SingletonCImpl fields as DoubleCheck-wrapped providers, so each is
 * built on its first get() and reused afterwards: databases and DAOs, the network stack,
 * analytics, codec data, timers and scopes. Repositories and use cases are instead built anew by
 * private factory methods on every call, and they pull their long-lived parts from those cached
 * providers. Each component level has its own SwitchingProvider, whose integer id selects one
 * construction case. The view-model level maps fully-qualified class names to those providers, so
 * a requested ViewModel can be found by name.
 */
package com.valmerex.app;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.valmerex.app.activities.SplashScreenActivity;
import com.valmerex.app.api.OAuth2AuthorizationProvider;
import com.valmerex.app.api.SuspendApiEndPointInterface;
import com.valmerex.app.apptesting.AppTestingFragment;
import com.valmerex.app.apptesting.AppTestingScreenViewModel;
import com.valmerex.app.apptesting.AppTestingScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.apptesting.AppTestingService;
import com.valmerex.app.apptesting.AppTestingService_MembersInjector;
import com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressFragment;
import com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressViewModel;
import com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.availabletests.AvailableTestsFragment;
import com.valmerex.app.availabletests.AvailableTestsFragment_MembersInjector;
import com.valmerex.app.database.RoomTypeConverter;
import com.valmerex.app.database.ValmerexDatabase;
import com.valmerex.app.database.dao.TestResultsDao;
import com.valmerex.app.database.dao.UserEmailDao;
import com.valmerex.app.database.dao.UserIdDao;
import com.valmerex.app.database.dao.UserTokenDao;
import com.valmerex.app.database.inmemory.InMemoryDatabase;
import com.valmerex.app.database.inmemory.RunningTestDataDao;
import com.valmerex.app.database.inmemory.TemporaryTestTokenDao;
import com.valmerex.app.database.inmemory.TemporaryUserTokenDao;
import com.valmerex.app.di.modules.DbModule;
import com.valmerex.app.di.modules.DbModule_ProvideInMemoryDatabaseFactory;
import com.valmerex.app.di.modules.DbModule_ProvideMainSharedPreferencesFactory;
import com.valmerex.app.di.modules.DbModule_ProvideRunningTestDataDaoFactory;
import com.valmerex.app.di.modules.DbModule_ProvideTemporaryTestTokenDaoFactory;
import com.valmerex.app.di.modules.DbModule_ProvideTemporaryUserTokenDaoFactory;
import com.valmerex.app.di.modules.DbModule_ProvideTestResultsDaoFactory;
import com.valmerex.app.di.modules.DbModule_ProvideUserEmailDaoFactory;
import com.valmerex.app.di.modules.DbModule_ProvideUserIdDaoFactory;
import com.valmerex.app.di.modules.DbModule_ProvideUserTokenDaoFactory;
import com.valmerex.app.di.modules.DbModule_ProvideValmerexDatabaseFactory;
import com.valmerex.app.di.modules.HiltWrapper_UseCaseModule;
import com.valmerex.app.di.modules.KeysModule;
import com.valmerex.app.di.modules.KeysModule_ProvideApiKeyFactory;
import com.valmerex.app.di.modules.KeysModule_ProvideBaseUrlFactory;
import com.valmerex.app.di.modules.KeysModule_ProvideTestUrlFactory;
import com.valmerex.app.di.modules.NetworkModule;
import com.valmerex.app.di.modules.NetworkModule_ProvideGson$app_releaseFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideHttpLoggingInterceptor$app_releaseFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideHttpUnauthorisedInterceptorFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideOAuth2AuthorizationProvider$app_releaseFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideOAuth2InterceptorFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideOkHttpCache$app_releaseFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideOkHttpEventListener$app_releaseFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideRequestDetailsInterceptorFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideRetrofit$app_releaseFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideSuspendApiEndPointInterface$app_releaseFactory;
import com.valmerex.app.di.modules.NetworkModule_ProvideUploadOkHttpClient$app_releaseFactory;
import com.valmerex.app.di.modules.RunningTestModule_Companion_ProvideTestCoroutineScopeFactory;
import com.valmerex.app.di.modules.UtilitiesModule;
import com.valmerex.app.di.modules.UtilitiesModule_Companion_ProvideApplicationCoroutineScopeFactory;
import com.valmerex.app.di.modules.UtilitiesModule_Companion_ProvideLocalBroadcastManagerFactory;
import com.valmerex.app.di.modules.UtilitiesModule_Companion_ProvideTestPauseTimerFactory;
import com.valmerex.app.di.modules.UtilitiesModule_Companion_ProvideTestRunningTimerFactory;
import com.valmerex.app.di.modules.UtilitiesModule_ProvideAppLifecycleObserverFactory;
import com.valmerex.app.di.modules.UtilitiesModule_ProvideAudioFileFormatFactory;
import com.valmerex.app.di.modules.UtilitiesModule_ProvideDeviceInfoUtilsFactory;
import com.valmerex.app.di.modules.UtilitiesModule_ProvideDeviceTypeFactory;
import com.valmerex.app.di.modules.UtilitiesModule_ProvideVideoFileFormatFactory;
import com.valmerex.app.fragments.SplashScreenFragment;
import com.valmerex.app.fragments.SplashScreenFragment_MembersInjector;
import com.valmerex.app.loginflow.LoginFragment;
import com.valmerex.app.loginflow.LoginFragment_MembersInjector;
import com.valmerex.app.loginflow.LoginViewModel;
import com.valmerex.app.loginflow.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.model.AudioCodecInfo;
import com.valmerex.app.model.VideoCodecInfo;
import com.valmerex.app.posttests.PostTestFragment;
import com.valmerex.app.posttests.PostTestFragment_MembersInjector;
import com.valmerex.app.pretestquestions.PreTestQuestionFragment;
import com.valmerex.app.pretestquestions.PreTestQuestionFragment_MembersInjector;
import com.valmerex.app.receivers.GlobalUploadRequestObserver;
import com.valmerex.app.repositories.AppUpdateRepositoryImpl;
import com.valmerex.app.repositories.DeepLinkingRepositoryImpl;
import com.valmerex.app.repositories.FileDownloadRepositoryImpl;
import com.valmerex.app.repositories.LoginRepositoryImpl;
import com.valmerex.app.repositories.LogoutRepositoryImpl;
import com.valmerex.app.repositories.TemporaryTokenRepositoryImpl;
import com.valmerex.app.repositories.TestFilesUploadRepositoryImpl;
import com.valmerex.app.repositories.TestFilesUploadRepositoryImpl_Factory;
import com.valmerex.app.repositories.TestFilesUploadRepositoryImpl_MembersInjector;
import com.valmerex.app.repositories.TestResultsRepositoryImpl;
import com.valmerex.app.repositories.TestTokenRepositoryImpl;
import com.valmerex.app.repositories.TestsRepositoryImpl;
import com.valmerex.app.repositories.TestsRepositoryImpl_Factory;
import com.valmerex.app.repositories.TestsRepositoryImpl_MembersInjector;
import com.valmerex.app.repositories.UserRepositoryImpl;
import com.valmerex.app.services.RecordService;
import com.valmerex.app.services.RecordService_MembersInjector;
import com.valmerex.app.services.SocketConnectionService;
import com.valmerex.app.services.SocketConnectionService_MembersInjector;
import com.valmerex.app.testcompatibilitycheck.TestCompatibilityCheckFragment;
import com.valmerex.app.testfinish.TestFinishedFragment;
import com.valmerex.app.testtasks.DeviceInfoUtils;
import com.valmerex.app.testtasks.TestData;
import com.valmerex.app.testtasks.TestTaskResult;
import com.valmerex.app.testtips.SampleRecordingValidationFragment;
import com.valmerex.app.testtips.StartRecordingFragment;
import com.valmerex.app.testtips.TestTipsFragment;
import com.valmerex.app.testuploadingscreen.TestUploadingFragment;
import com.valmerex.app.testuploadingscreen.TestUploadingFragment_MembersInjector;
import com.valmerex.app.usecases.AppUpdateUseCaseImpl;
import com.valmerex.app.usecases.AppUtilsUseCaseImpl;
import com.valmerex.app.usecases.DeepLinkingUseCaseImpl;
import com.valmerex.app.usecases.FileDownloadUseCaseImpl;
import com.valmerex.app.usecases.LoginUseCaseImpl;
import com.valmerex.app.usecases.LogoutUseCaseImpl;
import com.valmerex.app.usecases.PreviewTestsUseCaseImpl;
import com.valmerex.app.usecases.RecordingDirectoryCreationUseCaseImpl;
import com.valmerex.app.usecases.RecordingFilesUseCaseImpl;
import com.valmerex.app.usecases.RecordingRecoveryUseCaseImpl;
import com.valmerex.app.usecases.RunningTestDataUseCaseImpl;
import com.valmerex.app.usecases.SampleScreenRecordingFilesUseCaseImpl;
import com.valmerex.app.usecases.ScreenerValidationUseCaseImpl;
import com.valmerex.app.usecases.TemporaryTestTokenUseCaseImpl;
import com.valmerex.app.usecases.TestCardsRetrievalUseCaseImpl;
import com.valmerex.app.usecases.TestRecordingFilesUploadUseCaseImpl;
import com.valmerex.app.usecases.TestReleaseUseCaseImpl;
import com.valmerex.app.usecases.TestResultsDeleteUseCaseImpl;
import com.valmerex.app.usecases.TestResultsRetrievalUseCaseImpl;
import com.valmerex.app.usecases.TestResultsSaveUseCaseImpl;
import com.valmerex.app.usecases.TestResultsUpdateUseCaseImpl;
import com.valmerex.app.usecases.TestResultsUploadUseCaseImpl;
import com.valmerex.app.usecases.TestStatusChangeUseCaseImpl;
import com.valmerex.app.usecases.TestTakingUseCaseImpl;
import com.valmerex.app.usecases.UserEmailUseCaseImpl;
import com.valmerex.app.usecases.UserIdRetrievalUseCaseImpl;
import com.valmerex.app.usecases.UserTokenUseCaseImpl;
import com.valmerex.app.utils.AppLifecycleObserver;
import com.valmerex.app.utils.HttpUnauthorisedCallback;
import com.valmerex.app.utils.MediaCodecParser;
import com.valmerex.app.utils.MediaCodecParserImpl;
import com.valmerex.app.utils.PreTestRulesValidatorImpl;
import com.valmerex.app.videocompression.VideoCompressionManager;
import com.valmerex.app.videocompression.VideoCompressionManagerImpl;
import com.valmerex.app.videocompression.VideoCompressionService;
import com.valmerex.app.videocompression.VideoCompressionService_MembersInjector;
import com.valmerex.app.videocompression.VideoCompressionViewModel;
import com.valmerex.app.videocompression.VideoCompressionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.AppUpdateViewModel;
import com.valmerex.app.viewmodels.AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel;
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.DeepLinkingViewModel;
import com.valmerex.app.viewmodels.DeepLinkingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.HttpUnauthorisedViewModel;
import com.valmerex.app.viewmodels.HttpUnauthorisedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.PreTestQuestionsViewModel;
import com.valmerex.app.viewmodels.PreTestQuestionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.RecordingFilesViewModel;
import com.valmerex.app.viewmodels.RecordingFilesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.RecordingRecoveryViewModel;
import com.valmerex.app.viewmodels.RecordingRecoveryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.RecordingViewModel;
import com.valmerex.app.viewmodels.RecordingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.ScreenRecordingValidationViewModel;
import com.valmerex.app.viewmodels.ScreenRecordingValidationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.SplashScreenViewModel;
import com.valmerex.app.viewmodels.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.TestChecksViewModel;
import com.valmerex.app.viewmodels.TestChecksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.TestDataViewModel;
import com.valmerex.app.viewmodels.TestDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.viewmodels.UserViewModel;
import com.valmerex.app.viewmodels.UserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.webtesting.TestDetailsFragment;
import com.valmerex.app.webtesting.TestDetailsFragment_MembersInjector;
import com.valmerex.app.webtesting.WebTestingDelegate;
import com.valmerex.app.webtesting.WebTestingDelegateImpl;
import com.valmerex.app.webtesting.WebTestingFragment;
import com.valmerex.app.webtesting.WebTestingFragment_MembersInjector;
import com.valmerex.app.webtesting.WebTestingViewModel;
import com.valmerex.app.webtesting.WebTestingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.app.webtesting.WindowInsetsViewModel;
import com.valmerex.app.webtesting.WindowInsetsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.core.analytics.api.Analytics;
import com.valmerex.core.analytics.api.dispatchers.AnalyticsDispatcher;
import com.valmerex.core.analytics.impl.di.AnalyticsModule_Companion_ProvideAnalyticsFactory;
import com.valmerex.core.analytics.impl.di.AnalyticsModule_Companion_ProvideCrashlyticsFactory;
import com.valmerex.core.analytics.impl.di.AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory;
import com.valmerex.core.analytics.impl.di.HiltWrapper_AnalyticsModule;
import com.valmerex.core.analytics.impl.dispatchers.CrashlyticsDispatcherImpl;
import com.valmerex.core.analytics.impl.dispatchers.FirebaseAnalyticsDispatcherImpl;
import com.valmerex.core.ffmpeg.api.domain.FFmpegManager;
import com.valmerex.core.ffmpeg.impl.FFmpegManagerImpl;
import com.valmerex.core.ffmpeg.impl.di.HiltWrapper_SingletonModule;
import com.valmerex.core.io.impl.data.repository.FileManagerImpl;
import com.valmerex.core.io.impl.di.HiltWrapper_IoModule;
import com.valmerex.core.time.impl.CurrentTimeFactoryImpl;
import com.valmerex.feature.instructions.core.TestTipsViewModel;
import com.valmerex.feature.instructions.core.TestTipsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.feature.instructions.impl.data.usecase.IsVideoHasBeenShownTodayUseCaseImpl;
import com.valmerex.feature.instructions.impl.data.usecase.UpdateLastInstructionVideoSeenUseCaseImpl;
import com.valmerex.feature.instructions.impl.ui.VideoInstructionsFragment;
import com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel;
import com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.valmerex.utilities.AppDispatchers;
import com.valmerex.utilities.AppVersionComparatorImpl;
import com.valmerex.utilities.ApplicationInfoProviderImpl;
import com.valmerex.utilities.BuildConfigProviderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // The constructor is private, so builder() is the only entry point; the class itself holds no
  // state.
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on every call, and each builder leads to its own SingletonCImpl. Two
  // builders therefore give two unrelated graphs with separate singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one module instance the graph keeps. Every other setter only checks its argument
  // for null and returns this, so call order among the setters does not matter.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() refuses to continue while
     * it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_IoModule(HiltWrapper_IoModule hiltWrapper_IoModule) {
      // A null argument still fails here with NullPointerException even though the module is then
      // discarded. Passing null is therefore an error rather than a quiet no-op.
      Preconditions.checkNotNull(hiltWrapper_IoModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dbModule(DbModule dbModule) {
      Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * Stores the module that supplies both the Context and the Application read throughout the
     * graph. Null throws NullPointerException immediately, and a second call simply replaces the
     * module stored by the first.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder keysModule(KeysModule keysModule) {
      Preconditions.checkNotNull(keysModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_AnalyticsModule(HiltWrapper_AnalyticsModule hiltWrapper_AnalyticsModule) {
      Preconditions.checkNotNull(hiltWrapper_AnalyticsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_SingletonModule(HiltWrapper_SingletonModule hiltWrapper_SingletonModule) {
      Preconditions.checkNotNull(hiltWrapper_SingletonModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_UseCaseModule(HiltWrapper_UseCaseModule hiltWrapper_UseCaseModule) {
      Preconditions.checkNotNull(hiltWrapper_UseCaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_SingletonModule(
        com.valmerex.core.time.impl.di.HiltWrapper_SingletonModule hiltWrapper_SingletonModule) {
      // Overload for a module type that shares its simple name with the parameter of the earlier
      // hiltWrapper_SingletonModule setter but lives in another package. The fully qualified
      // parameter type is the only thing that tells the two apart for callers.
      Preconditions.checkNotNull(hiltWrapper_SingletonModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule(...) was never called, before any component object
      // exists. On success, each build() call creates a new SingletonCImpl with its own set of
      // cached singletons.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Gathers the View for a view-level component. The three parent components are fixed when
  // ActivityCImpl.viewComponentBuilder() creates this builder, so only the View is left to supply.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at once with NullPointerException. Otherwise the failure would only show up
      // later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws if view(...) was never called, so a ViewCImpl is never built without going through
      // the View check.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // View-level component that keeps references to its singleton, retained and activity parents and
  // declares no bindings of its own.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Gathers the Activity for an activity component. The singleton and retained parents come from
  // ActivityRetainedCImpl.activityComponentBuilder().
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // build() throws if activity(...) was skipped. A new ActivityCImpl is created on each call.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity-level component. It assembles the view-model factory plumbing and creates fragment
  // and view component builders, passing itself down as their parent so those children reach
  // singletons through the same chain.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a fresh factory object on every call from three parts: the Application from the
      // context module, the 21 view-model class names from getViewModelKeys(), and a new
      // ViewModelCBuilder. That builder is tied to this activity's retained component, so the
      // view-model components it produces hang off the retained component rather than this
      // activity object.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Uses Guava's of(e1..e6, others...) overload: six names are passed directly and fifteen in
      // the trailing array, for 21 in all. The same 21 classes appear as keys in
      // ViewModelCImpl.getHiltViewModelMap(), one per provider. Adding a ViewModel means keeping
      // this set, that map, a provider field and a SwitchingProvider case in step.
      return ImmutableSet.<String>of(AppTestingScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ApplicationTestInProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ApplicationTestingRecordingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeepLinkingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HttpUnauthorisedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), new String[]{LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PreTestQuestionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecordingFilesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecordingRecoveryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecordingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScreenRecordingValidationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestChecksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestTipsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoCompressionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoInstructionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebTestingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WindowInsetsViewModel_HiltModules_KeyModule_ProvideFactory.provide()});
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new, empty builder on every call. The caller must supply a SavedStateHandle
      // before build(), or build() throws.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The body is empty, so injecting SplashScreenActivity through this component sets none of its
     * fields.
     */
    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call yields a separate builder. Two fragments injected at the same time never share
      // builder state.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Gathers the Fragment for a fragment component. The singleton, retained and activity parents
  // are captured when ActivityCImpl creates this builder.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws if fragment(...) was never called. The fragment object itself is not kept by the
      // component built here.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment-level component. Each public inject method either forwards to a private helper that
  // sets the fragment's fields from singleton-level sources, or has an empty body when the
  // fragment takes nothing from this component.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity, so a fragment sees the same 21-name key set and builds
      // view-model components under the same retained component. A new factory object is still
      // created on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down as a parent, so views created inside a fragment keep a
      // link to it as well as to the activity.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment) {
      injectSplashScreenFragment2(splashScreenFragment);
    }

    @Override
    public void injectAvailableTestsFragment(AvailableTestsFragment availableTestsFragment) {
      injectAvailableTestsFragment2(availableTestsFragment);
    }

    /**
     * The body is empty, so AppTestingFragment gets no fields from here; the same holds for every
     * other inject method in this class with an empty body.
     */
    @Override
    public void injectAppTestingFragment(AppTestingFragment appTestingFragment) {
    }

    @Override
    public void injectTestTipsFragment(TestTipsFragment testTipsFragment) {
    }

    @Override
    public void injectPostTestFragment(PostTestFragment postTestFragment) {
      injectPostTestFragment2(postTestFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectApplicationTestInProgressFragment(
        ApplicationTestInProgressFragment applicationTestInProgressFragment) {
    }

    @Override
    public void injectTestFinishedFragment(TestFinishedFragment testFinishedFragment) {
    }

    @Override
    public void injectPreTestQuestionFragment(PreTestQuestionFragment preTestQuestionFragment) {
      injectPreTestQuestionFragment2(preTestQuestionFragment);
    }

    @Override
    public void injectTestUploadingFragment(TestUploadingFragment testUploadingFragment) {
      injectTestUploadingFragment2(testUploadingFragment);
    }

    @Override
    public void injectStartRecordingFragment(StartRecordingFragment startRecordingFragment) {
    }

    @Override
    public void injectSampleRecordingValidationFragment(
        SampleRecordingValidationFragment sampleRecordingValidationFragment) {
    }

    @Override
    public void injectTestCompatibilityCheckFragment(
        TestCompatibilityCheckFragment testCompatibilityCheckFragment) {
    }

    @Override
    public void injectTestDetailsFragment(TestDetailsFragment testDetailsFragment) {
      injectTestDetailsFragment2(testDetailsFragment);
    }

    @Override
    public void injectVideoInstructionsFragment(VideoInstructionsFragment videoInstructionsFragment) {
    }

    @Override
    public void injectWebTestingFragment(WebTestingFragment webTestingFragment) {
      injectWebTestingFragment2(webTestingFragment);
    }

    /**
     * Analytics comes from a DoubleCheck-cached provider, so every fragment shares one instance.
     * buildConfigProviderImpl() constructs a new BuildConfigProviderImpl on each injection.
     */
    private SplashScreenFragment injectSplashScreenFragment2(SplashScreenFragment instance) {
      SplashScreenFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      SplashScreenFragment_MembersInjector.injectBuildConfigProvider(instance, singletonCImpl.buildConfigProviderImpl());
      return instance;
    }

    private AvailableTestsFragment injectAvailableTestsFragment2(AvailableTestsFragment instance) {
      AvailableTestsFragment_MembersInjector.injectBuildConfigProvider(instance, singletonCImpl.buildConfigProviderImpl());
      // The observer is cached at singleton level. This fragment, PostTestFragment,
      // TestUploadingFragment, WebTestingFragment and App therefore all receive the same
      // GlobalUploadRequestObserver object.
      AvailableTestsFragment_MembersInjector.injectGlobalUploadRequestObserver(instance, singletonCImpl.globalUploadRequestObserverProvider.get());
      return instance;
    }

    private PostTestFragment injectPostTestFragment2(PostTestFragment instance) {
      // Both format strings are cached singletons derived from codec info. The first read of
      // either can trigger construction of the media codec parser and, through its Analytics
      // dependency, the Firebase and Crashlytics dispatchers.
      PostTestFragment_MembersInjector.injectVideoFileFormat(instance, singletonCImpl.provideVideoFileFormatProvider.get());
      PostTestFragment_MembersInjector.injectAudioFileFormat(instance, singletonCImpl.provideAudioFileFormatProvider.get());
      PostTestFragment_MembersInjector.injectGlobalUploadRequestObserver(instance, singletonCImpl.globalUploadRequestObserverProvider.get());
      PostTestFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      // Builds a fresh BuildConfigProviderImpl from the application context, then sets the shared
      // Analytics instance. The two injections are independent and may run in either order.
      LoginFragment_MembersInjector.injectBuildContentProvider(instance, singletonCImpl.buildConfigProviderImpl());
      LoginFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private PreTestQuestionFragment injectPreTestQuestionFragment2(PreTestQuestionFragment instance) {
      PreTestQuestionFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private TestUploadingFragment injectTestUploadingFragment2(TestUploadingFragment instance) {
      TestUploadingFragment_MembersInjector.injectGlobalUploadRequestObserver(instance, singletonCImpl.globalUploadRequestObserverProvider.get());
      return instance;
    }

    private TestDetailsFragment injectTestDetailsFragment2(TestDetailsFragment instance) {
      // TestDetailsFragment receives only the shared Analytics, the same object that
      // PostTestFragment, LoginFragment and the services get.
      TestDetailsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private WebTestingFragment injectWebTestingFragment2(WebTestingFragment instance) {
      WebTestingFragment_MembersInjector.injectGlobalUploadRequestObserver(instance, singletonCImpl.globalUploadRequestObserverProvider.get());
      return instance;
    }
  }

  // Gathers the View for a view component that sits under a fragment. All four parents are fixed
  // when FragmentCImpl.viewWithFragmentComponentBuilder() creates this builder.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // build() throws if view(...) was skipped. A new component is created per call.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // View-under-fragment component that keeps links to all four parents and declares no bindings of
  // its own.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Gathers the SavedStateHandle for a view-model component. Parents are the singleton and the
  // retained component, not the activity, so the component does not reference any Activity
  // instance.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle with NullPointerException straight away.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Throws unless savedStateHandle(...) ran first. The handle is then handed to the
      // ViewModelCImpl constructor.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // View-model component holding 21 providers, one per Hilt ViewModel class, each a
  // SwitchingProvider with an id from 0 to 20. None is wrapped in DoubleCheck, so each get()
  // constructs a new ViewModel with freshly built use cases and repositories. Any caching of the
  // ViewModel is left to the caller.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AppTestingScreenViewModel> appTestingScreenViewModelProvider;

    private Provider<AppUpdateViewModel> appUpdateViewModelProvider;

    private Provider<ApplicationTestInProgressViewModel> applicationTestInProgressViewModelProvider;

    private Provider<ApplicationTestingRecordingViewModel> applicationTestingRecordingViewModelProvider;

    private Provider<DeepLinkingViewModel> deepLinkingViewModelProvider;

    private Provider<HttpUnauthorisedViewModel> httpUnauthorisedViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<PreTestQuestionsViewModel> preTestQuestionsViewModelProvider;

    private Provider<RecordingFilesViewModel> recordingFilesViewModelProvider;

    private Provider<RecordingRecoveryViewModel> recordingRecoveryViewModelProvider;

    private Provider<RecordingViewModel> recordingViewModelProvider;

    private Provider<ScreenRecordingValidationViewModel> screenRecordingValidationViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<TestChecksViewModel> testChecksViewModelProvider;

    private Provider<TestDataViewModel> testDataViewModelProvider;

    private Provider<TestTipsViewModel> testTipsViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private Provider<VideoCompressionViewModel> videoCompressionViewModelProvider;

    private Provider<VideoInstructionsViewModel> videoInstructionsViewModelProvider;

    private Provider<WebTestingViewModel> webTestingViewModelProvider;

    private Provider<WindowInsetsViewModel> windowInsetsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Fills the 21 provider fields before the constructor returns, so getHiltViewModelMap()
      // never sees a null provider.
      initialize(savedStateHandleParam);

    }

    private IsVideoHasBeenShownTodayUseCaseImpl isVideoHasBeenShownTodayUseCaseImpl() {
      // Builds a new use case on each call. Only the SharedPreferences is shared, being the cached
      // singleton from provider id 41, while the time source is a new CurrentTimeFactoryImpl each
      // time.
      return new IsVideoHasBeenShownTodayUseCaseImpl(singletonCImpl.provideMainSharedPreferencesProvider.get(), new CurrentTimeFactoryImpl());
    }

    private UpdateLastInstructionVideoSeenUseCaseImpl updateLastInstructionVideoSeenUseCaseImpl() {
      // Works on the same cached SharedPreferences object as
      // isVideoHasBeenShownTodayUseCaseImpl(), so both use cases read and write one preferences
      // instance.
      return new UpdateLastInstructionVideoSeenUseCaseImpl(singletonCImpl.provideMainSharedPreferencesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Only wraps ids in providers, so no ViewModel is built here. Each id must match the case
      // with the same number in SwitchingProvider.get(); a mismatched id would construct the wrong
      // class behind a correctly typed field, failing only with a ClassCastException at use.
      this.appTestingScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.applicationTestInProgressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.applicationTestingRecordingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.deepLinkingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.httpUnauthorisedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.preTestQuestionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.recordingFilesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.recordingRecoveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.recordingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.screenRecordingValidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.splashScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.testChecksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.testDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.testTipsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.userViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.videoCompressionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.videoInstructionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.webTestingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.windowInsetsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully-qualified class names written out as string literals, so moving or renaming
      // a ViewModel class requires changing its string here too. The raw (Provider) casts widen
      // each typed provider to Provider<ViewModel>. builderWithExpectedSize(21) only presizes the
      // builder, and Guava's build() throws if the same key is put twice.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(21).put("com.valmerex.app.apptesting.AppTestingScreenViewModel", ((Provider) appTestingScreenViewModelProvider)).put("com.valmerex.app.viewmodels.AppUpdateViewModel", ((Provider) appUpdateViewModelProvider)).put("com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressViewModel", ((Provider) applicationTestInProgressViewModelProvider)).put("com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel", ((Provider) applicationTestingRecordingViewModelProvider)).put("com.valmerex.app.viewmodels.DeepLinkingViewModel", ((Provider) deepLinkingViewModelProvider)).put("com.valmerex.app.viewmodels.HttpUnauthorisedViewModel", ((Provider) httpUnauthorisedViewModelProvider)).put("com.valmerex.app.loginflow.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.valmerex.app.viewmodels.PreTestQuestionsViewModel", ((Provider) preTestQuestionsViewModelProvider)).put("com.valmerex.app.viewmodels.RecordingFilesViewModel", ((Provider) recordingFilesViewModelProvider)).put("com.valmerex.app.viewmodels.RecordingRecoveryViewModel", ((Provider) recordingRecoveryViewModelProvider)).put("com.valmerex.app.viewmodels.RecordingViewModel", ((Provider) recordingViewModelProvider)).put("com.valmerex.app.viewmodels.ScreenRecordingValidationViewModel", ((Provider) screenRecordingValidationViewModelProvider)).put("com.valmerex.app.viewmodels.SplashScreenViewModel", ((Provider) splashScreenViewModelProvider)).put("com.valmerex.app.viewmodels.TestChecksViewModel", ((Provider) testChecksViewModelProvider)).put("com.valmerex.app.viewmodels.TestDataViewModel", ((Provider) testDataViewModelProvider)).put("com.valmerex.feature.instructions.core.TestTipsViewModel", ((Provider) testTipsViewModelProvider)).put("com.valmerex.app.viewmodels.UserViewModel", ((Provider) userViewModelProvider)).put("com.valmerex.app.videocompression.VideoCompressionViewModel", ((Provider) videoCompressionViewModelProvider)).put("com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel", ((Provider) videoInstructionsViewModelProvider)).put("com.valmerex.app.webtesting.WebTestingViewModel", ((Provider) webTestingViewModelProvider)).put("com.valmerex.app.webtesting.WindowInsetsViewModel", ((Provider) windowInsetsViewModelProvider)).build();
    }

    /**
     * Lets one class stand in for 21 provider types. The id chosen in initialize() selects which
     * constructor get() runs, and the three component references give each case access to
     * singleton, retained and view-model-level factories.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id outside 0 to 20 reaches default and throws an AssertionError carrying that id.
        switch (id) {
          case 0: // com.valmerex.app.apptesting.AppTestingScreenViewModel 
          // Every factory call here builds new objects. Tracing it, testStatusChangeUseCaseImpl
          // and testReleaseUseCaseImpl each build their own TestsRepositoryImpl, each holding a
          // UserRepositoryImpl; userTokenUseCaseImpl adds a third and logoutUseCaseImpl a fourth.
          // So one AppTestingScreenViewModel holds four UserRepositoryImpl and three
          // FileManagerImpl objects. They all share the same cached DAOs, API interface and
          // dispatchers.
          return (T) new AppTestingScreenViewModel(singletonCImpl.testStatusChangeUseCaseImpl(), singletonCImpl.applicationInfoProviderImpl(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.fileDownloadUseCaseImpl(), singletonCImpl.testReleaseUseCaseImpl(), singletonCImpl.userTokenUseCaseImpl(), singletonCImpl.appUtilsUseCaseImpl(), singletonCImpl.logoutUseCaseImpl(), singletonCImpl.fileManagerImpl());

          case 1: // com.valmerex.app.viewmodels.AppUpdateViewModel 
          return (T) new AppUpdateViewModel(singletonCImpl.appUpdateUseCaseImpl());

          case 2: // com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressViewModel 
          // Same pattern as case 0 without the file and app-info parts: two separate
          // TestsRepositoryImpl objects, plus the user repositories inside the token and logout
          // use cases.
          return (T) new ApplicationTestInProgressViewModel(singletonCImpl.testStatusChangeUseCaseImpl(), singletonCImpl.testReleaseUseCaseImpl(), singletonCImpl.userTokenUseCaseImpl(), singletonCImpl.logoutUseCaseImpl());

          case 3: // com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel 
          // The Application is read from the context module on each construction, while the
          // lifecycle observer and both timers are cached singletons. This ViewModel and
          // WebTestingDelegateImpl (id 42) therefore hold the very same running and pause timer
          // objects.
          return (T) new ApplicationTestingRecordingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.recordingFilesUseCaseImpl(), singletonCImpl.testStatusChangeUseCaseImpl(), singletonCImpl.testReleaseUseCaseImpl(), singletonCImpl.userTokenUseCaseImpl(), singletonCImpl.logoutUseCaseImpl(), singletonCImpl.provideAppLifecycleObserverProvider.get(), singletonCImpl.runningTestDataUseCaseImpl(), singletonCImpl.provideTestRunningTimerProvider.get(), singletonCImpl.provideTestPauseTimerProvider.get());

          case 4: // com.valmerex.app.viewmodels.DeepLinkingViewModel 
          // deepLinkingUseCaseImpl() and previewTestsUseCaseImpl() each build their own
          // DeepLinkingRepositoryImpl. This ViewModel thus receives two repository objects that
          // share only the cached dispatchers.
          return (T) new DeepLinkingViewModel(singletonCImpl.temporaryTestTokenUseCaseImpl(), singletonCImpl.previewTestsUseCaseImpl(), singletonCImpl.deepLinkingUseCaseImpl(), singletonCImpl.userTokenUseCaseImpl(), singletonCImpl.logoutUseCaseImpl());

          case 5: // com.valmerex.app.viewmodels.HttpUnauthorisedViewModel 
          // httpUnauthorisedCallback() calls the module method again on each construction, and
          // nothing in this class caches the result. The interceptor of id 33, by contrast,
          // received one result when it was first built.
          return (T) new HttpUnauthorisedViewModel(singletonCImpl.logoutUseCaseImpl(), singletonCImpl.httpUnauthorisedCallback());

          case 6: // com.valmerex.app.loginflow.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.userTokenUseCaseImpl(), singletonCImpl.loginUseCaseImpl());

          case 7: // com.valmerex.app.viewmodels.PreTestQuestionsViewModel 
          // All three use cases wrap separate TestsRepositoryImpl objects, since
          // testsRepositoryImpl() constructs a new one each time; previewTestsUseCaseImpl also
          // adds a DeepLinkingRepositoryImpl.
          return (T) new PreTestQuestionsViewModel(singletonCImpl.testTakingUseCaseImpl(), singletonCImpl.previewTestsUseCaseImpl(), singletonCImpl.screenerValidationUseCaseImpl());

          case 8: // com.valmerex.app.viewmodels.RecordingFilesViewModel 
          // testRecordingFilesUploadUseCaseImpl() brings a TestFilesUploadRepositoryImpl whose
          // format strings, base URL and API key are set by field injection right after its
          // construction.
          return (T) new RecordingFilesViewModel(singletonCImpl.recordingFilesUseCaseImpl(), singletonCImpl.testResultsRetrievalUseCaseImpl(), singletonCImpl.testRecordingFilesUploadUseCaseImpl());

          case 9: // com.valmerex.app.viewmodels.RecordingRecoveryViewModel 
          // Combines recovery, result upload and file upload. Recovery and result upload together
          // build three TestsRepositoryImpl objects: one inside recovery and one inside each of
          // their... more precisely, recovery builds one TestsRepositoryImpl and result upload
          // builds another, while recovery also adds its own TestResultsRepositoryImpl.
          return (T) new RecordingRecoveryViewModel(singletonCImpl.recordingRecoveryUseCaseImpl(), singletonCImpl.testResultsUploadUseCaseImpl(), singletonCImpl.testRecordingFilesUploadUseCaseImpl());

          case 10: // com.valmerex.app.viewmodels.RecordingViewModel 
          // Needs only the Application and a recording-files use case, which wraps a new
          // FileManagerImpl.
          return (T) new RecordingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.recordingFilesUseCaseImpl());

          case 11: // com.valmerex.app.viewmodels.ScreenRecordingValidationViewModel 
          return (T) new ScreenRecordingValidationViewModel(singletonCImpl.sampleScreenRecordingFilesUseCaseImpl());

          case 12: // com.valmerex.app.viewmodels.SplashScreenViewModel 
          return (T) new SplashScreenViewModel(singletonCImpl.userTokenUseCaseImpl());

          case 13: // com.valmerex.app.viewmodels.TestChecksViewModel 
          // preTestRulesValidatorImpl() gets the application Context, the cached dispatchers and a
          // new BuildConfigProviderImpl.
          return (T) new TestChecksViewModel(singletonCImpl.preTestRulesValidatorImpl());

          case 14: // com.valmerex.app.viewmodels.TestDataViewModel 
          // The heaviest case. Counting the calls, testCardsRetrieval, testResultsUpload,
          // testStatusChange, testTaking and testRelease each build a TestsRepositoryImpl, giving
          // five. Each of those holds a TestResultsRepositoryImpl, and delete and save add two
          // more, for seven TestResultsRepositoryImpl objects in one ViewModel.
          return (T) new TestDataViewModel(singletonCImpl.temporaryTestTokenUseCaseImpl(), singletonCImpl.testCardsRetrievalUseCaseImpl(), singletonCImpl.testResultsDeleteUseCaseImpl(), singletonCImpl.testResultsUploadUseCaseImpl(), singletonCImpl.testStatusChangeUseCaseImpl(), singletonCImpl.testResultsSaveUseCaseImpl(), singletonCImpl.testTakingUseCaseImpl(), singletonCImpl.testReleaseUseCaseImpl());

          case 15: // com.valmerex.feature.instructions.core.TestTipsViewModel 
          // Receives only the release use case, which wraps a new TestsRepositoryImpl.
          return (T) new TestTipsViewModel(singletonCImpl.testReleaseUseCaseImpl());

          case 16: // com.valmerex.app.viewmodels.UserViewModel 
          // Four of the five use cases reach a UserRepositoryImpl: email, token, logout and login.
          // Login holds two of them, one directly and one inside its TemporaryTokenRepositoryImpl
          // path.
          return (T) new UserViewModel(singletonCImpl.temporaryTestTokenUseCaseImpl(), singletonCImpl.userEmailUseCaseImpl(), singletonCImpl.userTokenUseCaseImpl(), singletonCImpl.logoutUseCaseImpl(), singletonCImpl.loginUseCaseImpl());

          case 17: // com.valmerex.app.videocompression.VideoCompressionViewModel 
          // The compression manager is a cached singleton, so every VideoCompressionViewModel
          // shares one manager even though the ViewModel object itself is new.
          return (T) new VideoCompressionViewModel(singletonCImpl.bindVideoCompressionManagerProvider.get());

          case 18: // com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel 
          // Uses this component's own factory methods rather than singleton ones. Counting the
          // calls, each construction creates two CurrentTimeFactoryImpl objects: one inside the
          // shown-today use case and one passed directly.
          return (T) new VideoInstructionsViewModel(viewModelCImpl.isVideoHasBeenShownTodayUseCaseImpl(), viewModelCImpl.updateLastInstructionVideoSeenUseCaseImpl(), new CurrentTimeFactoryImpl());

          case 19: // com.valmerex.app.webtesting.WebTestingViewModel 
          // The delegate is the singleton behind bindWebTestingDelegateProvider, the same object
          // AppTestingService receives.
          return (T) new WebTestingViewModel(singletonCImpl.bindWebTestingDelegateProvider.get());

          case 20: // com.valmerex.app.webtesting.WindowInsetsViewModel 
          // Takes no dependencies, so this case always succeeds without touching any other
          // provider.
          return (T) new WindowInsetsViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs no input, so build() can be called straight away. Each call yields a new retained
  // component.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Retained-activity component and parent of activity and view-model components. It holds one
  // ActivityRetainedLifecycle, built on first request and reused for as long as this component
  // object lives.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a per-component singleton: two get() calls on the same
      // ActivityRetainedCImpl return one object, while separate retained components each get their
      // own.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle object, and later calls return that same instance.
      return lifecycleProvider.get();
    }

    /**
     * Single-case provider. Id 0 builds the lifecycle, and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Gathers the Service for a service component. Only the singleton parent is needed, because
  // services sit directly under the application graph.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws if service(...) was skipped. A new ServiceCImpl is built for each call.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service-level component. Each inject method forwards to a helper that sets the service's
  // fields, all from singleton-level sources or fresh use cases.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectAppTestingService(AppTestingService appTestingService) {
      injectAppTestingService2(appTestingService);
    }

    @Override
    public void injectVideoCompressionService(VideoCompressionService videoCompressionService) {
      injectVideoCompressionService2(videoCompressionService);
    }

    @Override
    public void injectSocketConnectionService(SocketConnectionService socketConnectionService) {
      injectSocketConnectionService2(socketConnectionService);
    }

    @Override
    public void injectRecordService(RecordService recordService) {
      injectRecordService2(recordService);
    }

    private AppTestingService injectAppTestingService2(AppTestingService instance) {
      // The dispatchers, Analytics and WebTestingDelegate are all cached singletons. The delegate
      // is the same object WebTestingViewModel receives, so state held in it is seen by both.
      AppTestingService_MembersInjector.injectAppDispatchers(instance, singletonCImpl.appDispatchersProvider.get());
      AppTestingService_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      AppTestingService_MembersInjector.injectWebTestingDelegate(instance, singletonCImpl.bindWebTestingDelegateProvider.get());
      return instance;
    }

    private VideoCompressionService injectVideoCompressionService2(
        VideoCompressionService instance) {
      // Format strings, FFmpeg manager and both codec-info objects are cached. The first of these
      // reads on a fresh graph may build the media codec parser and the Analytics chain behind it.
      VideoCompressionService_MembersInjector.injectVideoFileFormat(instance, singletonCImpl.provideVideoFileFormatProvider.get());
      VideoCompressionService_MembersInjector.injectAudioFileFormat(instance, singletonCImpl.provideAudioFileFormatProvider.get());
      VideoCompressionService_MembersInjector.injectAppDispatchers(instance, singletonCImpl.appDispatchersProvider.get());
      VideoCompressionService_MembersInjector.injectFfmpegManager(instance, singletonCImpl.bindFFmpegManagerProvider.get());
      VideoCompressionService_MembersInjector.injectSetVideoCodecInfo(instance, singletonCImpl.provideVideoCodecInfoProvider.get());
      VideoCompressionService_MembersInjector.injectSetAudioCodecInfo(instance, singletonCImpl.provideAudioCodecInfoProvider.get());
      return instance;
    }

    private SocketConnectionService injectSocketConnectionService2(
        SocketConnectionService instance) {
      // userIdRetrievalUseCaseImpl() builds a new use case and UserRepositoryImpl for each
      // injected service. The repository's DAOs and Analytics are shared singletons.
      SocketConnectionService_MembersInjector.injectUserIdRetrievalUseCase(instance, singletonCImpl.userIdRetrievalUseCaseImpl());
      SocketConnectionService_MembersInjector.injectAppDispatchers(instance, singletonCImpl.appDispatchersProvider.get());
      return instance;
    }

    private RecordService injectRecordService2(RecordService instance) {
      RecordService_MembersInjector.injectAppDispatchers(instance, singletonCImpl.appDispatchersProvider.get());
      // The directory-creation use case wraps a new FileManagerImpl, whose construction reads the
      // cached format strings and dispatchers.
      RecordService_MembersInjector.injectRecordingDirectoryCreationUseCase(instance, singletonCImpl.recordingDirectoryCreationUseCaseImpl());
      RecordService_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      RecordService_MembersInjector.injectSetVideoCodecInfo(instance, singletonCImpl.provideVideoCodecInfoProvider.get());
      RecordService_MembersInjector.injectSetAudioCodecInfo(instance, singletonCImpl.provideAudioCodecInfoProvider.get());
      return instance;
    }
  }

  // Root component. Singleton bindings live in Provider fields set by initialize(), and everything
  // else is built on demand by private factory methods that read those fields. A repository or use
  // case obtained twice is therefore two objects, while anything read through a DoubleCheck field
  // is one.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field is assigned exactly once in initialize() and is null before that. Fields
     * ending in ImplProvider are unwrapped and read only through their matching bind field.
     */
    private Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider;

    /**
     * One of five Provider<String> fields, along with the audio format, video format, base URL and
     * API key. They share a type, so a consumer gets the right value only by reading the correct
     * field.
     */
    private Provider<String> provideTestUrlProvider;

    private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

    private Provider<InMemoryDatabase> provideInMemoryDatabaseProvider;

    private Provider<RunningTestDataDao> provideRunningTestDataDaoProvider;

    private Provider<ValmerexDatabase> provideValmerexDatabaseProvider;

    private Provider<UserEmailDao> provideUserEmailDaoProvider;

    private Provider<AppDispatchers> appDispatchersProvider;

    private Provider<AudioCodecInfo> provideAudioCodecInfoProvider;

    private Provider<String> provideAudioFileFormatProvider;

    private Provider<VideoCodecInfo> provideVideoCodecInfoProvider;

    private Provider<String> provideVideoFileFormatProvider;

    /**
     * Application-wide scope from id 21. It is distinct from provideTestCoroutineScopeProvider (id
     * 44): the two are built by different module methods and cached separately.
     */
    private Provider<CoroutineScope> provideApplicationCoroutineScopeProvider;

    private Provider<String> provideBaseUrlProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$app_releaseProvider;

    private Provider<String> provideApiKeyProvider;

    private Provider<Interceptor> provideOAuth2InterceptorProvider;

    private Provider<OAuth2AuthorizationProvider> provideOAuth2AuthorizationProvider$app_releaseProvider;

    private Provider<UserTokenDao> provideUserTokenDaoProvider;

    private Provider<TemporaryUserTokenDao> provideTemporaryUserTokenDaoProvider;

    private Provider<Interceptor> provideHttpUnauthorisedInterceptorProvider;

    private Provider<Cache> provideOkHttpCache$app_releaseProvider;

    private Provider<Gson> provideGson$app_releaseProvider;

    private Provider<Retrofit> provideRetrofit$app_releaseProvider;

    private Provider<SuspendApiEndPointInterface> provideSuspendApiEndPointInterface$app_releaseProvider;

    private Provider<UserIdDao> provideUserIdDaoProvider;

    private Provider<AppLifecycleObserver> provideAppLifecycleObserverProvider;

    private Provider<CoroutineScope> provideTestCoroutineScopeProvider;

    /**
     * Running and pause timers share the TimerUseCase type but come from ids 37 and 38, so they
     * are two separate cached objects built from the same application scope and dispatchers.
     */
    private Provider<TimerUseCase> provideTestRunningTimerProvider;

    private Provider<TimerUseCase> provideTestPauseTimerProvider;

    private Provider<DeviceInfoUtils> provideDeviceInfoUtilsProvider;

    private Provider<SharedPreferences> provideMainSharedPreferencesProvider;

    /**
     * Cached interface view of the Firebase dispatcher. The Impl field below it is the uncached
     * source, so calling get() on that field directly would build a new dispatcher every time.
     */
    private Provider<AnalyticsDispatcher> bindFirebaseAnalyticsDispatcherProvider;

    private Provider<FirebaseAnalyticsDispatcherImpl> firebaseAnalyticsDispatcherImplProvider;

    private Provider<AnalyticsDispatcher> bindCrashlyticsDispatcherProvider;

    private Provider<CrashlyticsDispatcherImpl> crashlyticsDispatcherImplProvider;

    /**
     * Client from id 0 with only an event listener. It is separate from
     * provideOkHttpClient$app_releaseProvider (id 25), which carries the interceptors and cache
     * and backs Retrofit.
     */
    private Provider<OkHttpClient> provideUploadOkHttpClient$app_releaseProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<TestResultsDao> provideTestResultsDaoProvider;

    /**
     * Cached interface view over MediaCodecParserImpl. Both codec-info providers read this field,
     * so audio and video info come from one parser instance.
     */
    private Provider<MediaCodecParser> bindMediaCodedParserProvider;

    private Provider<MediaCodecParserImpl> mediaCodecParserImplProvider;

    private Provider<Interceptor> provideRequestDetailsInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

    private Provider<TemporaryTestTokenDao> provideTemporaryTestTokenDaoProvider;

    /**
     * Cached view over VideoCompressionManagerImpl. The same wrap-an-uncached-Impl pattern is used
     * for the web testing delegate and the FFmpeg manager below.
     */
    private Provider<VideoCompressionManager> bindVideoCompressionManagerProvider;

    private Provider<VideoCompressionManagerImpl> videoCompressionManagerImplProvider;

    private Provider<WebTestingDelegate> bindWebTestingDelegateProvider;

    private Provider<WebTestingDelegateImpl> webTestingDelegateImplProvider;

    private Provider<FFmpegManager> bindFFmpegManagerProvider;

    private Provider<FFmpegManagerImpl> fFmpegManagerImplProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // The module is stored before initialize() runs. Providers read
      // singletonCImpl.applicationContextModule only when get() is called, and initialize() itself
      // constructs nothing.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    private TestTaskResult.RoomConverter roomConverter() {
      // Each converter holds the cached Gson. Both factory methods build new converter objects per
      // call.
      return new TestTaskResult.RoomConverter(provideGson$app_releaseProvider.get());
    }

    private TestData.RoomConverter roomConverter2() {
      return new TestData.RoomConverter(provideGson$app_releaseProvider.get());
    }

    private Set<RoomTypeConverter> setOfRoomTypeConverter() {
      // Builds a two-element set on every call. Its only caller is case 12, whose result is
      // cached, so in practice the set is built once, when ValmerexDatabase is first created.
      return ImmutableSet.<RoomTypeConverter>of(roomConverter(), roomConverter2());
    }

    private BuildConfigProviderImpl buildConfigProviderImpl() {
      // Not cached: every caller, including several provider cases and fragment injectors, gets
      // its own BuildConfigProviderImpl over the same application Context.
      return new BuildConfigProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Set<AnalyticsDispatcher> setOfAnalyticsDispatcher() {
      // Reading both dispatcher providers is what first creates them, together with
      // FirebaseAnalytics and FirebaseCrashlytics. The only caller is case 1, which is cached, so
      // this set is built once per graph.
      return ImmutableSet.<AnalyticsDispatcher>of(bindFirebaseAnalyticsDispatcherProvider.get(), bindCrashlyticsDispatcherProvider.get());
    }

    private ApplicationInfoProviderImpl applicationInfoProviderImpl() {
      return new ApplicationInfoProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appDispatchersProvider.get());
    }

    private FileManagerImpl fileManagerImpl() {
      // New per call. The first FileManagerImpl on a fresh graph forces the audio and video format
      // strings, and with them the codec-info and Analytics chain.
      return new FileManagerImpl(provideAudioFileFormatProvider.get(), provideVideoFileFormatProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appDispatchersProvider.get(), buildConfigProviderImpl());
    }

    private TestResultsUpdateUseCaseImpl testResultsUpdateUseCaseImpl() {
      // Called only from case 6. The GlobalUploadRequestObserver singleton captures this one use
      // case when it is built and keeps it from then on.
      return new TestResultsUpdateUseCaseImpl(testResultsRepositoryImpl());
    }

    private TestStatusChangeUseCaseImpl testStatusChangeUseCaseImpl() {
      return new TestStatusChangeUseCaseImpl(testsRepositoryImpl());
    }

    private TestsRepositoryImpl testsRepositoryImpl() {
      // Constructed through the factory, then member-injected: the constructor gets the API
      // interface, a new TestResultsRepositoryImpl, a new UserRepositoryImpl and the dispatchers.
      // injectTestsRepositoryImpl then sets the device type and Gson fields. Those fields are set
      // only after the constructor returns, so the constructor body sees them unset.
      return injectTestsRepositoryImpl(TestsRepositoryImpl_Factory.newInstance(provideSuspendApiEndPointInterface$app_releaseProvider.get(), testResultsRepositoryImpl(), userRepositoryImpl(), appDispatchersProvider.get()));
    }

    private TestResultsRepositoryImpl testResultsRepositoryImpl() {
      // Mixes both databases: RunningTestDataDao comes from the in-memory database (id 10), while
      // the email and results DAOs come from ValmerexDatabase (id 12).
      return new TestResultsRepositoryImpl(provideRunningTestDataDaoProvider.get(), provideUserEmailDaoProvider.get(), appDispatchersProvider.get(), provideTestResultsDaoProvider.get(), fileManagerImpl());
    }

    private UserRepositoryImpl userRepositoryImpl() {
      // Reading Analytics here means the first UserRepositoryImpl on a fresh graph also builds the
      // whole analytics chain. Each repository also gets its own TemporaryTokenRepositoryImpl.
      return new UserRepositoryImpl(provideAnalyticsProvider.get(), provideUserIdDaoProvider.get(), provideUserTokenDaoProvider.get(), provideUserEmailDaoProvider.get(), appDispatchersProvider.get(), temporaryTokenRepositoryImpl());
    }

    private TemporaryTokenRepositoryImpl temporaryTokenRepositoryImpl() {
      return new TemporaryTokenRepositoryImpl(provideTemporaryUserTokenDaoProvider.get(), appDispatchersProvider.get());
    }

    private String deviceTypeString() {
      // Recomputed from the application Context on each call. It is passed to each new
      // TestsRepositoryImpl through field injection.
      return UtilitiesModule_ProvideDeviceTypeFactory.provideDeviceType(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private FileDownloadRepositoryImpl fileDownloadRepositoryImpl() {
      return new FileDownloadRepositoryImpl(provideSuspendApiEndPointInterface$app_releaseProvider.get(), appDispatchersProvider.get());
    }

    private FileDownloadUseCaseImpl fileDownloadUseCaseImpl() {
      return new FileDownloadUseCaseImpl(fileDownloadRepositoryImpl());
    }

    private TestReleaseUseCaseImpl testReleaseUseCaseImpl() {
      return new TestReleaseUseCaseImpl(testsRepositoryImpl());
    }

    private UserTokenUseCaseImpl userTokenUseCaseImpl() {
      return new UserTokenUseCaseImpl(userRepositoryImpl());
    }

    private AppUtilsUseCaseImpl appUtilsUseCaseImpl() {
      return new AppUtilsUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appDispatchersProvider.get());
    }

    private LogoutUseCaseImpl logoutUseCaseImpl() {
      return new LogoutUseCaseImpl(logoutRepositoryImpl());
    }

    private LogoutRepositoryImpl logoutRepositoryImpl() {
      // Each logout repository builds its own UserRepositoryImpl, distinct from any the caller
      // already holds, though they share DAOs.
      return new LogoutRepositoryImpl(provideSuspendApiEndPointInterface$app_releaseProvider.get(), userRepositoryImpl(), appDispatchersProvider.get());
    }

    private RecordingFilesUseCaseImpl recordingFilesUseCaseImpl() {
      return new RecordingFilesUseCaseImpl(fileManagerImpl());
    }

    private RunningTestDataUseCaseImpl runningTestDataUseCaseImpl() {
      return new RunningTestDataUseCaseImpl(testResultsRepositoryImpl());
    }

    private TemporaryTestTokenUseCaseImpl temporaryTestTokenUseCaseImpl() {
      return new TemporaryTestTokenUseCaseImpl(testTokenRepositoryImpl());
    }

    private TestTokenRepositoryImpl testTokenRepositoryImpl() {
      return new TestTokenRepositoryImpl(provideTemporaryTestTokenDaoProvider.get(), appDispatchersProvider.get());
    }

    private DeepLinkingUseCaseImpl deepLinkingUseCaseImpl() {
      return new DeepLinkingUseCaseImpl(deepLinkingRepositoryImpl());
    }

    private DeepLinkingRepositoryImpl deepLinkingRepositoryImpl() {
      return new DeepLinkingRepositoryImpl(appDispatchersProvider.get());
    }

    private PreviewTestsUseCaseImpl previewTestsUseCaseImpl() {
      // Takes a separate DeepLinkingRepositoryImpl from the one deepLinkingUseCaseImpl() builds,
      // so any state kept inside the repository is not shared between the two use cases.
      return new PreviewTestsUseCaseImpl(testsRepositoryImpl(), deepLinkingRepositoryImpl());
    }

    private LoginUseCaseImpl loginUseCaseImpl() {
      return new LoginUseCaseImpl(loginRepositoryImpl());
    }

    private LoginRepositoryImpl loginRepositoryImpl() {
      // Holds two TemporaryTokenRepositoryImpl objects: one passed directly and one inside the new
      // UserRepositoryImpl. Both read the same cached TemporaryUserTokenDao.
      return new LoginRepositoryImpl(temporaryTokenRepositoryImpl(), provideSuspendApiEndPointInterface$app_releaseProvider.get(), userRepositoryImpl(), appDispatchersProvider.get(), provideAnalyticsProvider.get());
    }

    private TestTakingUseCaseImpl testTakingUseCaseImpl() {
      return new TestTakingUseCaseImpl(testsRepositoryImpl());
    }

    private ScreenerValidationUseCaseImpl screenerValidationUseCaseImpl() {
      return new ScreenerValidationUseCaseImpl(testsRepositoryImpl());
    }

    private TestResultsRetrievalUseCaseImpl testResultsRetrievalUseCaseImpl() {
      return new TestResultsRetrievalUseCaseImpl(testResultsRepositoryImpl());
    }

    private TestFilesUploadRepositoryImpl testFilesUploadRepositoryImpl() {
      // The OAuth2AuthorizationProvider is the cached instance also behind the OAuth2 interceptor
      // (id 29), so uploads and regular API calls read tokens from one provider. Format strings,
      // base URL and API key are set afterwards by injectTestFilesUploadRepositoryImpl.
      return injectTestFilesUploadRepositoryImpl(TestFilesUploadRepositoryImpl_Factory.newInstance(provideOAuth2AuthorizationProvider$app_releaseProvider.get(), appDispatchersProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    }

    private TestRecordingFilesUploadUseCaseImpl testRecordingFilesUploadUseCaseImpl() {
      return new TestRecordingFilesUploadUseCaseImpl(testFilesUploadRepositoryImpl(), fileManagerImpl());
    }

    private RecordingRecoveryUseCaseImpl recordingRecoveryUseCaseImpl() {
      // Recovery receives one TestResultsRepositoryImpl directly and another inside its new
      // TestsRepositoryImpl.
      return new RecordingRecoveryUseCaseImpl(testResultsRepositoryImpl(), testsRepositoryImpl());
    }

    private TestResultsUploadUseCaseImpl testResultsUploadUseCaseImpl() {
      return new TestResultsUploadUseCaseImpl(testsRepositoryImpl());
    }

    private SampleScreenRecordingFilesUseCaseImpl sampleScreenRecordingFilesUseCaseImpl() {
      return new SampleScreenRecordingFilesUseCaseImpl(fileManagerImpl());
    }

    private PreTestRulesValidatorImpl preTestRulesValidatorImpl() {
      return new PreTestRulesValidatorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appDispatchersProvider.get(), buildConfigProviderImpl());
    }

    private TestCardsRetrievalUseCaseImpl testCardsRetrievalUseCaseImpl() {
      return new TestCardsRetrievalUseCaseImpl(testsRepositoryImpl());
    }

    private TestResultsDeleteUseCaseImpl testResultsDeleteUseCaseImpl() {
      return new TestResultsDeleteUseCaseImpl(testResultsRepositoryImpl());
    }

    private TestResultsSaveUseCaseImpl testResultsSaveUseCaseImpl() {
      return new TestResultsSaveUseCaseImpl(testResultsRepositoryImpl());
    }

    private UserEmailUseCaseImpl userEmailUseCaseImpl() {
      return new UserEmailUseCaseImpl(userRepositoryImpl());
    }

    private RecordingDirectoryCreationUseCaseImpl recordingDirectoryCreationUseCaseImpl() {
      return new RecordingDirectoryCreationUseCaseImpl(fileManagerImpl());
    }

    private UserIdRetrievalUseCaseImpl userIdRetrievalUseCaseImpl() {
      return new UserIdRetrievalUseCaseImpl(userRepositoryImpl());
    }

    private AppUpdateUseCaseImpl appUpdateUseCaseImpl() {
      // Update checks combine the API-backed repository, a version comparator and a fresh
      // BuildConfigProviderImpl, all built anew per call except the cached API interface and
      // dispatchers.
      return new AppUpdateUseCaseImpl(appUpdateRepositoryImpl(), appVersionComparatorImpl(), buildConfigProviderImpl());
    }

    private AppUpdateRepositoryImpl appUpdateRepositoryImpl() {
      return new AppUpdateRepositoryImpl(provideSuspendApiEndPointInterface$app_releaseProvider.get(), appDispatchersProvider.get());
    }

    private AppVersionComparatorImpl appVersionComparatorImpl() {
      return new AppVersionComparatorImpl(appDispatchersProvider.get());
    }

    private HttpUnauthorisedCallback httpUnauthorisedCallback() {
      // Calls the module method on every invocation with the application Context. Nothing in this
      // class stores the result.
      return UtilitiesModule.provideHttpUnauthorisedCallback(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assigns every provider field without constructing anything, since DoubleCheck.provider
      // only wraps and SwitchingProvider only stores its id. Dependencies are resolved inside
      // get() by reading these fields, so line order matters only in that every field must be set
      // before the first get(). The constructor ensures that by finishing this method before
      // build() returns.
      this.provideUploadOkHttpClient$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 0));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 3));
      this.firebaseAnalyticsDispatcherImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      // The raw Provider cast lets a provider of the Impl class be stored as a provider of the
      // AnalyticsDispatcher interface. The DoubleCheck wrapper makes the dispatcher a singleton
      // even though the inner provider is not.
      this.bindFirebaseAnalyticsDispatcherProvider = DoubleCheck.provider((Provider) firebaseAnalyticsDispatcherImplProvider);
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 5));
      this.crashlyticsDispatcherImplProvider = new SwitchingProvider<>(singletonCImpl, 4);
      this.bindCrashlyticsDispatcherProvider = DoubleCheck.provider((Provider) crashlyticsDispatcherImplProvider);
      // Analytics (id 1) depends on both dispatchers through setOfAnalyticsDispatcher(), and they
      // depend on the Firebase SDK objects (ids 3 and 5). One get() here can build up to five
      // objects.
      this.provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(singletonCImpl, 1));
      this.provideTestUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 7));
      this.provideLocalBroadcastManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocalBroadcastManager>(singletonCImpl, 8));
      // The in-memory database (id 10) backs three DAOs: running test data (9), temporary user
      // token (32) and temporary test token (39).
      this.provideInMemoryDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<InMemoryDatabase>(singletonCImpl, 10));
      this.provideRunningTestDataDaoProvider = DoubleCheck.provider(new SwitchingProvider<RunningTestDataDao>(singletonCImpl, 9));
      this.provideGson$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 13));
      // ValmerexDatabase (id 12) needs the Gson from id 13 through its type converters, and it
      // backs the email, results, user token and user id DAOs.
      this.provideValmerexDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ValmerexDatabase>(singletonCImpl, 12));
      this.provideUserEmailDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserEmailDao>(singletonCImpl, 11));
      this.appDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<AppDispatchers>(singletonCImpl, 14));
      this.provideTestResultsDaoProvider = DoubleCheck.provider(new SwitchingProvider<TestResultsDao>(singletonCImpl, 15));
      this.mediaCodecParserImplProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.bindMediaCodedParserProvider = DoubleCheck.provider((Provider) mediaCodecParserImplProvider);
      this.provideAudioCodecInfoProvider = DoubleCheck.provider(new SwitchingProvider<AudioCodecInfo>(singletonCImpl, 17));
      this.provideAudioFileFormatProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 16));
      this.provideVideoCodecInfoProvider = DoubleCheck.provider(new SwitchingProvider<VideoCodecInfo>(singletonCImpl, 20));
      this.provideVideoFileFormatProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 19));
      this.provideApplicationCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 21));
      // The observer (id 6) captures the test URL, broadcast manager, application scope and one
      // TestResultsUpdateUseCaseImpl when first built.
      this.globalUploadRequestObserverProvider = DoubleCheck.provider(new SwitchingProvider<GlobalUploadRequestObserver>(singletonCImpl, 6));
      this.provideBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 24));
      this.provideHttpLoggingInterceptor$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 26));
      this.provideApiKeyProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 28));
      this.provideRequestDetailsInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 27));
      this.provideUserTokenDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserTokenDao>(singletonCImpl, 31));
      this.provideTemporaryUserTokenDaoProvider = DoubleCheck.provider(new SwitchingProvider<TemporaryUserTokenDao>(singletonCImpl, 32));
      this.provideOAuth2AuthorizationProvider$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OAuth2AuthorizationProvider>(singletonCImpl, 30));
      this.provideOAuth2InterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 29));
      this.provideHttpUnauthorisedInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 33));
      this.provideOkHttpCache$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 34));
      this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 25));
      this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 23));
      // The API interface (id 22) sits at the top of the network chain: Retrofit (23) needs the
      // base URL (24), Gson (13) and the main OkHttpClient (25). That client needs the logging,
      // request-details, OAuth2 and unauthorised interceptors and the cache. Its first get() can
      // build the user token and temporary token DAOs and both databases.
      this.provideSuspendApiEndPointInterface$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SuspendApiEndPointInterface>(singletonCImpl, 22));
      this.provideUserIdDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserIdDao>(singletonCImpl, 35));
      this.provideAppLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<AppLifecycleObserver>(singletonCImpl, 36));
      this.provideTestRunningTimerProvider = DoubleCheck.provider(new SwitchingProvider<TimerUseCase>(singletonCImpl, 37));
      this.provideTestPauseTimerProvider = DoubleCheck.provider(new SwitchingProvider<TimerUseCase>(singletonCImpl, 38));
      this.provideTemporaryTestTokenDaoProvider = DoubleCheck.provider(new SwitchingProvider<TemporaryTestTokenDao>(singletonCImpl, 39));
      this.videoCompressionManagerImplProvider = new SwitchingProvider<>(singletonCImpl, 40);
      this.bindVideoCompressionManagerProvider = DoubleCheck.provider((Provider) videoCompressionManagerImplProvider);
      this.provideMainSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 41));
      this.provideDeviceInfoUtilsProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoUtils>(singletonCImpl, 43));
      this.provideTestCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 44));
      this.webTestingDelegateImplProvider = new SwitchingProvider<>(singletonCImpl, 42);
      this.bindWebTestingDelegateProvider = DoubleCheck.provider((Provider) webTestingDelegateImplProvider);
      this.fFmpegManagerImplProvider = new SwitchingProvider<>(singletonCImpl, 45);
      this.bindFFmpegManagerProvider = DoubleCheck.provider((Provider) fFmpegManagerImplProvider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set on every call; no Boolean values are contributed to this multibinding
      // here.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public void injectApp(App app) {
      // Forwards to injectApp2, which sets the App's fields from three cached providers.
      injectApp2(app);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained-component builder per call. Each retained component it yields owns its own
      // lifecycle object.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    private TestsRepositoryImpl injectTestsRepositoryImpl(TestsRepositoryImpl instance) {
      // Runs right after TestsRepositoryImpl_Factory.newInstance, so any method reading deviceType
      // or gson is valid only on the instance this method returns.
      TestsRepositoryImpl_MembersInjector.injectDeviceType(instance, deviceTypeString());
      TestsRepositoryImpl_MembersInjector.injectGson(instance, provideGson$app_releaseProvider.get());
      return instance;
    }

    private TestFilesUploadRepositoryImpl injectTestFilesUploadRepositoryImpl(
        TestFilesUploadRepositoryImpl instance) {
      // The two format strings and the API key share the Provider<String> type, so each injector
      // must read its own field. Swapping fields would still compile.
      TestFilesUploadRepositoryImpl_MembersInjector.injectVideoFileFormat(instance, provideVideoFileFormatProvider.get());
      TestFilesUploadRepositoryImpl_MembersInjector.injectAudioFileFormat(instance, provideAudioFileFormatProvider.get());
      TestFilesUploadRepositoryImpl_MembersInjector.injectBaseUrl(instance, provideBaseUrlProvider.get());
      TestFilesUploadRepositoryImpl_MembersInjector.injectApiKey(instance, provideApiKeyProvider.get());
      return instance;
    }

    private App injectApp2(App instance) {
      // App receives the upload client from id 0, not the interceptor-laden client from id 25 that
      // backs Retrofit.
      App_MembersInjector.injectOkHttpClient(instance, provideUploadOkHttpClient$app_releaseProvider.get());
      App_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      App_MembersInjector.injectGlobalUploadRequestObserver(instance, globalUploadRequestObserverProvider.get());
      return instance;
    }

    /**
     * Shared construction code for the 46 singleton-level bindings, ids 0 to 45. Every field
     * holding one of these is either DoubleCheck-wrapped or read only through a DoubleCheck
     * wrapper, so each case runs once per SingletonCImpl. If a case throws, nothing is cached and
     * the next get() tries again.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // okhttp3.OkHttpClient 
          // The event listener is created inside this case, which is cached, so the upload client
          // is built with exactly one listener.
          return (T) NetworkModule_ProvideUploadOkHttpClient$app_releaseFactory.provideUploadOkHttpClient$app_release(NetworkModule_ProvideOkHttpEventListener$app_releaseFactory.provideOkHttpEventListener$app_release());

          case 1: // com.valmerex.core.analytics.api.Analytics 
          return (T) AnalyticsModule_Companion_ProvideAnalyticsFactory.provideAnalytics(singletonCImpl.setOfAnalyticsDispatcher());

          case 2: // com.valmerex.core.analytics.impl.dispatchers.FirebaseAnalyticsDispatcherImpl 
          // The dispatcher gets the cached FirebaseAnalytics and its own new
          // BuildConfigProviderImpl.
          return (T) new FirebaseAnalyticsDispatcherImpl(singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.buildConfigProviderImpl());

          case 3: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.valmerex.core.analytics.impl.dispatchers.CrashlyticsDispatcherImpl 
          return (T) new CrashlyticsDispatcherImpl(singletonCImpl.provideCrashlyticsProvider.get(), singletonCImpl.buildConfigProviderImpl());

          case 5: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          // Crashlytics is built from a BuildConfigProviderImpl rather than from the Context,
          // unlike FirebaseAnalytics in case 3.
          return (T) AnalyticsModule_Companion_ProvideCrashlyticsFactory.provideCrashlytics(singletonCImpl.buildConfigProviderImpl());

          case 6: // com.valmerex.app.receivers.GlobalUploadRequestObserver 
          // The observer keeps whatever it receives here for the life of the graph, including the
          // one TestResultsUpdateUseCaseImpl built for this call.
          return (T) new GlobalUploadRequestObserver(singletonCImpl.provideTestUrlProvider.get(), singletonCImpl.provideLocalBroadcastManagerProvider.get(), singletonCImpl.testResultsUpdateUseCaseImpl(), singletonCImpl.provideApplicationCoroutineScopeProvider.get());

          case 7: // java.lang.String 
          // Takes no arguments. The test URL comes from KeysModule alone, as do the base URL (case
          // 24) and API key (case 28).
          return (T) KeysModule_ProvideTestUrlFactory.provideTestUrl();

          case 8: // androidx.localbroadcastmanager.content.LocalBroadcastManager 
          return (T) UtilitiesModule_Companion_ProvideLocalBroadcastManagerFactory.provideLocalBroadcastManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.valmerex.app.database.inmemory.RunningTestDataDao 
          // Reading id 10 here creates the in-memory database if it does not exist yet, so the
          // first DAO request builds the database too.
          return (T) DbModule_ProvideRunningTestDataDaoFactory.provideRunningTestDataDao(singletonCImpl.provideInMemoryDatabaseProvider.get());

          case 10: // com.valmerex.app.database.inmemory.InMemoryDatabase 
          return (T) DbModule_ProvideInMemoryDatabaseFactory.provideInMemoryDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.valmerex.app.database.dao.UserEmailDao 
          return (T) DbModule_ProvideUserEmailDaoFactory.provideUserEmailDao(singletonCImpl.provideValmerexDatabaseProvider.get());

          case 12: // com.valmerex.app.database.ValmerexDatabase 
          // Builds the persistent database with the application Context and both Room converters.
          // setOfRoomTypeConverter() reads Gson (id 13), so Gson is created before the database
          // when neither exists yet.
          return (T) DbModule_ProvideValmerexDatabaseFactory.provideValmerexDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.setOfRoomTypeConverter());

          case 13: // com.google.gson.Gson 
          return (T) NetworkModule_ProvideGson$app_releaseFactory.provideGson$app_release();

          case 14: // com.valmerex.utilities.AppDispatchers 
          // A plain new AppDispatchers, but cached by the wrapper on its field. Nearly every
          // repository, use case and service here shares this one object.
          return (T) new AppDispatchers();

          case 15: // com.valmerex.app.database.dao.TestResultsDao 
          return (T) DbModule_ProvideTestResultsDaoFactory.provideTestResultsDao(singletonCImpl.provideValmerexDatabaseProvider.get());

          case 16: // java.lang.String 
          // Chain on first use: the audio format (16) needs AudioCodecInfo (17), which needs the
          // parser (18), which needs Analytics (1), which needs both dispatchers (2 and 4) and the
          // Firebase objects (3 and 5).
          return (T) UtilitiesModule_ProvideAudioFileFormatFactory.provideAudioFileFormat(singletonCImpl.provideAudioCodecInfoProvider.get());

          case 17: // com.valmerex.app.model.AudioCodecInfo 
          // AudioCodecInfo and VideoCodecInfo (case 20) are both derived from the same cached
          // parser instance.
          return (T) UtilitiesModule.provideAudioCodecInfo(singletonCImpl.bindMediaCodedParserProvider.get());

          case 18: // com.valmerex.app.utils.MediaCodecParserImpl 
          return (T) new MediaCodecParserImpl(singletonCImpl.provideAnalyticsProvider.get());

          case 19: // java.lang.String 
          return (T) UtilitiesModule_ProvideVideoFileFormatFactory.provideVideoFileFormat(singletonCImpl.provideVideoCodecInfoProvider.get());

          case 20: // com.valmerex.app.model.VideoCodecInfo 
          return (T) UtilitiesModule.provideVideoCodecInfo(singletonCImpl.bindMediaCodedParserProvider.get());

          case 21: // kotlinx.coroutines.CoroutineScope 
          // Application scope used by the observer and both timers. The test scope of case 44 is a
          // separate object.
          return (T) UtilitiesModule_Companion_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope();

          case 22: // com.valmerex.app.api.SuspendApiEndPointInterface 
          return (T) NetworkModule_ProvideSuspendApiEndPointInterface$app_releaseFactory.provideSuspendApiEndPointInterface$app_release(singletonCImpl.provideRetrofit$app_releaseProvider.get());

          case 23: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofit$app_releaseFactory.provideRetrofit$app_release(singletonCImpl.provideBaseUrlProvider.get(), singletonCImpl.provideGson$app_releaseProvider.get(), singletonCImpl.provideOkHttpClient$app_releaseProvider.get());

          case 24: // java.lang.String 
          return (T) KeysModule_ProvideBaseUrlFactory.provideBaseUrl();

          case 25: // okhttp3.OkHttpClient 
          // The main client combines four interceptors, a new BuildConfigProviderImpl and the
          // cache. It is cached, so Retrofit and every API call share this one client.
          return (T) NetworkModule_ProvideOkHttpClient$app_releaseFactory.provideOkHttpClient$app_release(singletonCImpl.provideHttpLoggingInterceptor$app_releaseProvider.get(), singletonCImpl.provideRequestDetailsInterceptorProvider.get(), singletonCImpl.provideOAuth2InterceptorProvider.get(), singletonCImpl.provideHttpUnauthorisedInterceptorProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.provideOkHttpCache$app_releaseProvider.get());

          case 26: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) NetworkModule_ProvideHttpLoggingInterceptor$app_releaseFactory.provideHttpLoggingInterceptor$app_release();

          case 27: // okhttp3.Interceptor 
          // Needs the application Context and the API key from case 28.
          return (T) NetworkModule_ProvideRequestDetailsInterceptorFactory.provideRequestDetailsInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiKeyProvider.get());

          case 28: // java.lang.String 
          return (T) KeysModule_ProvideApiKeyFactory.provideApiKey();

          case 29: // okhttp3.Interceptor 
          return (T) NetworkModule_ProvideOAuth2InterceptorFactory.provideOAuth2Interceptor(singletonCImpl.provideOAuth2AuthorizationProvider$app_releaseProvider.get());

          case 30: // com.valmerex.app.api.OAuth2AuthorizationProvider 
          // Token sources are the persistent UserTokenDao (31) and the in-memory
          // TemporaryUserTokenDao (32), read with the shared dispatchers.
          return (T) NetworkModule_ProvideOAuth2AuthorizationProvider$app_releaseFactory.provideOAuth2AuthorizationProvider$app_release(singletonCImpl.provideUserTokenDaoProvider.get(), singletonCImpl.provideTemporaryUserTokenDaoProvider.get(), singletonCImpl.appDispatchersProvider.get());

          case 31: // com.valmerex.app.database.dao.UserTokenDao 
          return (T) DbModule_ProvideUserTokenDaoFactory.provideUserTokenDao(singletonCImpl.provideValmerexDatabaseProvider.get());

          case 32: // com.valmerex.app.database.inmemory.TemporaryUserTokenDao 
          return (T) DbModule_ProvideTemporaryUserTokenDaoFactory.provideTemporaryUserTokenDao(singletonCImpl.provideInMemoryDatabaseProvider.get());

          case 33: // okhttp3.Interceptor 
          // Captures one HttpUnauthorisedCallback when first built. HttpUnauthorisedViewModel
          // later receives results of separate calls to the same module method.
          return (T) NetworkModule_ProvideHttpUnauthorisedInterceptorFactory.provideHttpUnauthorisedInterceptor(singletonCImpl.httpUnauthorisedCallback());

          case 34: // okhttp3.Cache 
          // The OkHttp cache is built from the application Context and used only by the main
          // client of case 25.
          return (T) NetworkModule_ProvideOkHttpCache$app_releaseFactory.provideOkHttpCache$app_release(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // com.valmerex.app.database.dao.UserIdDao 
          return (T) DbModule_ProvideUserIdDaoFactory.provideUserIdDao(singletonCImpl.provideValmerexDatabaseProvider.get());

          case 36: // com.valmerex.app.utils.AppLifecycleObserver 
          return (T) UtilitiesModule_ProvideAppLifecycleObserverFactory.provideAppLifecycleObserver();

          case 37: // TimerUseCase 
          // Cases 37 and 38 pass identical arguments to different module methods. Each result is
          // cached in its own field, so the running and pause timers are two objects.
          return (T) UtilitiesModule_Companion_ProvideTestRunningTimerFactory.provideTestRunningTimer(singletonCImpl.provideApplicationCoroutineScopeProvider.get(), singletonCImpl.appDispatchersProvider.get());

          case 38: // TimerUseCase 
          return (T) UtilitiesModule_Companion_ProvideTestPauseTimerFactory.provideTestPauseTimer(singletonCImpl.provideApplicationCoroutineScopeProvider.get(), singletonCImpl.appDispatchersProvider.get());

          case 39: // com.valmerex.app.database.inmemory.TemporaryTestTokenDao 
          return (T) DbModule_ProvideTemporaryTestTokenDaoFactory.provideTemporaryTestTokenDao(singletonCImpl.provideInMemoryDatabaseProvider.get());

          case 40: // com.valmerex.app.videocompression.VideoCompressionManagerImpl 
          // Compression manager with its own FileManagerImpl. Being cached, it keeps that single
          // FileManagerImpl for the life of the graph.
          return (T) new VideoCompressionManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appDispatchersProvider.get(), singletonCImpl.fileManagerImpl());

          case 41: // android.content.SharedPreferences 
          return (T) DbModule_ProvideMainSharedPreferencesFactory.provideMainSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // com.valmerex.app.webtesting.WebTestingDelegateImpl 
          // Application-level singleton that combines the test coroutine scope (44), both timers
          // (37 and 38), device info (43) and one save and one running-data use case built at this
          // moment. AppTestingService and WebTestingViewModel share it.
          return (T) new WebTestingDelegateImpl(singletonCImpl.provideDeviceInfoUtilsProvider.get(), singletonCImpl.testResultsSaveUseCaseImpl(), singletonCImpl.runningTestDataUseCaseImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTestRunningTimerProvider.get(), singletonCImpl.provideTestPauseTimerProvider.get(), singletonCImpl.provideTestCoroutineScopeProvider.get());

          case 43: // com.valmerex.app.testtasks.DeviceInfoUtils 
          // Reads the video format string (19), so building DeviceInfoUtils can pull in the video
          // codec info, the parser and Analytics.
          return (T) UtilitiesModule_ProvideDeviceInfoUtilsFactory.provideDeviceInfoUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideVideoFileFormatProvider.get());

          case 44: // kotlinx.coroutines.CoroutineScope 
          // Separate CoroutineScope from case 21, cached in its own field and handed only to
          // WebTestingDelegateImpl.
          return (T) RunningTestModule_Companion_ProvideTestCoroutineScopeFactory.provideTestCoroutineScope();

          case 45: // com.valmerex.core.ffmpeg.impl.FFmpegManagerImpl 
          // The FFmpeg manager needs only the shared dispatchers. It is cached behind
          // bindFFmpegManagerProvider and injected into VideoCompressionService.
          return (T) new FFmpegManagerImpl(singletonCImpl.appDispatchersProvider.get());

          // An id not listed above throws AssertionError with that id. Every id assigned in
          // initialize() lies within 0 to 45, so this is reached only if an id and its case drift
          // apart.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
