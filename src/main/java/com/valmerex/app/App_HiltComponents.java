/*
 * Defines the Dagger component tree that Hilt uses to inject this app's Android classes.
 * SingletonC is the root. Its builder modules declare ActivityRetainedC and ServiceC as children.
 * ActivityRetainedC is the parent of ActivityC and ViewModelC, ActivityC is the parent of
 * FragmentC and ViewC, and FragmentC is the parent of ViewWithFragmentC. Each builder module binds
 * a child's Dagger builder to Hilt's builder interface, and the entry points a parent implements
 * let Hilt's component managers fetch that builder at runtime, so a child can only be built from
 * an existing parent. The *_GeneratedInjector interfaces on each component supply the inject
 * methods for the app, activity, fragments and services.
 */
package com.valmerex.app;

import com.valmerex.app.activities.SplashScreenActivity_GeneratedInjector;
import com.valmerex.app.apptesting.AppTestingFragment_GeneratedInjector;
import com.valmerex.app.apptesting.AppTestingScreenViewModel_HiltModules;
import com.valmerex.app.apptesting.AppTestingService_GeneratedInjector;
import com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressFragment_GeneratedInjector;
import com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressViewModel_HiltModules;
import com.valmerex.app.availabletests.AvailableTestsFragment_GeneratedInjector;
import com.valmerex.app.di.modules.DbModule;
import com.valmerex.app.di.modules.KeysModule;
import com.valmerex.app.di.modules.NetworkModule;
import com.valmerex.app.di.modules.RepositoriesModule;
import com.valmerex.app.di.modules.RoomConvertersModule;
import com.valmerex.app.di.modules.RunningTestModule;
import com.valmerex.app.di.modules.UtilitiesModule;
import com.valmerex.app.fragments.SplashScreenFragment_GeneratedInjector;
import com.valmerex.app.loginflow.LoginFragment_GeneratedInjector;
import com.valmerex.app.loginflow.LoginViewModel_HiltModules;
import com.valmerex.app.posttests.PostTestFragment_GeneratedInjector;
import com.valmerex.app.pretestquestions.PreTestQuestionFragment_GeneratedInjector;
import com.valmerex.app.services.RecordService_GeneratedInjector;
import com.valmerex.app.services.SocketConnectionService_GeneratedInjector;
import com.valmerex.app.testcompatibilitycheck.TestCompatibilityCheckFragment_GeneratedInjector;
import com.valmerex.app.testfinish.TestFinishedFragment_GeneratedInjector;
import com.valmerex.app.testtips.SampleRecordingValidationFragment_GeneratedInjector;
import com.valmerex.app.testtips.StartRecordingFragment_GeneratedInjector;
import com.valmerex.app.testtips.TestTipsFragment_GeneratedInjector;
import com.valmerex.app.testuploadingscreen.TestUploadingFragment_GeneratedInjector;
import com.valmerex.app.videocompression.VideoCompressionService_GeneratedInjector;
import com.valmerex.app.videocompression.VideoCompressionViewModel_HiltModules;
import com.valmerex.app.viewmodels.AppUpdateViewModel_HiltModules;
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel_HiltModules;
import com.valmerex.app.viewmodels.DeepLinkingViewModel_HiltModules;
import com.valmerex.app.viewmodels.HttpUnauthorisedViewModel_HiltModules;
import com.valmerex.app.viewmodels.PreTestQuestionsViewModel_HiltModules;
import com.valmerex.app.viewmodels.RecordingFilesViewModel_HiltModules;
import com.valmerex.app.viewmodels.RecordingRecoveryViewModel_HiltModules;
import com.valmerex.app.viewmodels.RecordingViewModel_HiltModules;
import com.valmerex.app.viewmodels.ScreenRecordingValidationViewModel_HiltModules;
import com.valmerex.app.viewmodels.SplashScreenViewModel_HiltModules;
import com.valmerex.app.viewmodels.TestChecksViewModel_HiltModules;
import com.valmerex.app.viewmodels.TestDataViewModel_HiltModules;
import com.valmerex.app.viewmodels.UserViewModel_HiltModules;
import com.valmerex.app.webtesting.TestDetailsFragment_GeneratedInjector;
import com.valmerex.app.webtesting.WebTestingFragment_GeneratedInjector;
import com.valmerex.app.webtesting.WebTestingViewModel_HiltModules;
import com.valmerex.app.webtesting.WindowInsetsViewModel_HiltModules;
import com.valmerex.core.analytics.impl.di.HiltWrapper_AnalyticsModule;
import com.valmerex.core.ffmpeg.impl.di.HiltWrapper_SingletonModule;
import com.valmerex.core.io.impl.di.HiltWrapper_IoModule;
import com.valmerex.feature.instructions.core.TestTipsViewModel_HiltModules;
import com.valmerex.feature.instructions.impl.di.HiltWrapper_UseCaseModule;
import com.valmerex.feature.instructions.impl.ui.VideoInstructionsFragment_GeneratedInjector;
import com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor keeps code outside this class from creating an instance; the class
   * only groups the nested static types.
   */
  private App_HiltComponents() {
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC is created from a retained component and
   * sees its bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, so service components hang directly off the root with no
   * activity-level component between them.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than its
   * child, so ViewModel bindings cannot reach activity-level objects.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so plain views see activity bindings but no fragment bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, so this view component sits below a fragment and can use fragment
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each fragment component inherits that activity's bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DbModule.class,
          HiltWrapper_AnalyticsModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_IoModule.class,
          HiltWrapper_SingletonModule.class,
          com.valmerex.core.time.impl.di.HiltWrapper_SingletonModule.class,
          com.valmerex.app.di.modules.HiltWrapper_UseCaseModule.class,
          KeysModule.class,
          NetworkModule.class,
          RepositoriesModule.class,
          RoomConvertersModule.class,
          RunningTestModule.class,
          UtilitiesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Hilt builds one of these for each ViewModel it creates, as a child of ActivityRetainedC. Each
   * of the 21 BindsModule entries here has a matching KeyModule in ActivityRetainedC, so adding a
   * Hilt ViewModel means adding an entry to both lists. ViewModelFactoriesEntryPoint is how
   * HiltViewModelFactory reaches these bindings.
   */
  @Subcomponent(
      modules = {
          AppTestingScreenViewModel_HiltModules.BindsModule.class,
          AppUpdateViewModel_HiltModules.BindsModule.class,
          ApplicationTestInProgressViewModel_HiltModules.BindsModule.class,
          ApplicationTestingRecordingViewModel_HiltModules.BindsModule.class,
          DeepLinkingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HiltWrapper_UseCaseModule.class,
          HttpUnauthorisedViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          PreTestQuestionsViewModel_HiltModules.BindsModule.class,
          RecordingFilesViewModel_HiltModules.BindsModule.class,
          RecordingRecoveryViewModel_HiltModules.BindsModule.class,
          RecordingViewModel_HiltModules.BindsModule.class,
          ScreenRecordingValidationViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          TestChecksViewModel_HiltModules.BindsModule.class,
          TestDataViewModel_HiltModules.BindsModule.class,
          TestTipsViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          VideoCompressionViewModel_HiltModules.BindsModule.class,
          VideoInstructionsViewModel_HiltModules.BindsModule.class,
          WebTestingViewModel_HiltModules.BindsModule.class,
          WindowInsetsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The builder has no members of its own: Dagger implements the setters and build() it inherits
    // from ViewModelComponentBuilder, and ViewModelCBuilderModule exposes it under that Hilt type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level child of ActivityRetainedC, in which SplashScreenActivity is the only activity
   * with an injector. The two ViewModel-factory entry points let the activity's default factory
   * reach Hilt ViewModels. The fragment and view builder entry points let FragmentComponentManager
   * and ViewComponentManager create FragmentC and ViewC from this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements SplashScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements the methods inherited from ActivityComponentBuilder, and
    // ActivityCBuilderModule binds this builder to that type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt keeps this component across configuration changes of an activity, and it is the parent of
   * both ActivityC and ViewModelC. It holds every Hilt ViewModel's KeyModule, one per BindsModule
   * in ViewModelC, so the set of ViewModel keys is known above any single ViewModelC. The
   * lifecycle module and entry point expose this component's ActivityRetainedLifecycle.
   */
  @Subcomponent(
      modules = {
          AppTestingScreenViewModel_HiltModules.KeyModule.class,
          AppUpdateViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ApplicationTestInProgressViewModel_HiltModules.KeyModule.class,
          ApplicationTestingRecordingViewModel_HiltModules.KeyModule.class,
          DeepLinkingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HttpUnauthorisedViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          PreTestQuestionsViewModel_HiltModules.KeyModule.class,
          RecordingFilesViewModel_HiltModules.KeyModule.class,
          RecordingRecoveryViewModel_HiltModules.KeyModule.class,
          RecordingViewModel_HiltModules.KeyModule.class,
          ScreenRecordingValidationViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          TestChecksViewModel_HiltModules.KeyModule.class,
          TestDataViewModel_HiltModules.KeyModule.class,
          TestTipsViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          VideoCompressionViewModel_HiltModules.KeyModule.class,
          VideoInstructionsViewModel_HiltModules.KeyModule.class,
          WebTestingViewModel_HiltModules.KeyModule.class,
          WindowInsetsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements ActivityRetainedComponentBuilder's methods, and SingletonC hands out this
    // builder through its builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules of its own, so the four services injected here can only
   * receive root-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements AppTestingService_GeneratedInjector,
      RecordService_GeneratedInjector,
      SocketConnectionService_GeneratedInjector,
      VideoCompressionService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager obtains this builder through the entry point on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * This component has no modules and no injectors, so it only resolves bindings inherited from
   * ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but parented by FragmentC, so views tied to a fragment also see fragment bindings;
   * it declares no injectors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC that implements the sixteen fragment injectors listed.
   * FragmentEntryPoint supplies the fragment's default ViewModel factory.
   * ViewWithFragmentComponentBuilderEntryPoint lets ViewComponentManager create ViewWithFragmentC,
   * which this component's own builder module declares as its child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AppTestingFragment_GeneratedInjector,
      ApplicationTestInProgressFragment_GeneratedInjector,
      AvailableTestsFragment_GeneratedInjector,
      SplashScreenFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      PostTestFragment_GeneratedInjector,
      PreTestQuestionFragment_GeneratedInjector,
      TestCompatibilityCheckFragment_GeneratedInjector,
      TestFinishedFragment_GeneratedInjector,
      SampleRecordingValidationFragment_GeneratedInjector,
      StartRecordingFragment_GeneratedInjector,
      TestTipsFragment_GeneratedInjector,
      TestUploadingFragment_GeneratedInjector,
      TestDetailsFragment_GeneratedInjector,
      WebTestingFragment_GeneratedInjector,
      VideoInstructionsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Dagger implements FragmentComponentBuilder's methods, and FragmentComponentManager obtains
     * this builder from ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }
}
