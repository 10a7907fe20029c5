/*
 * Creates TestsRepositoryImpl objects by running the constructor with four dependencies, then
 * injecting two more. The constructor takes the suspend API endpoint, the test results repository,
 * the user repository and the app dispatchers. After construction, a device-type String and a Gson
 * instance are handed to static methods of TestsRepositoryImpl_MembersInjector. All six providers
 * are stored by create and resolved again on each get.
 */
package com.valmerex.app.repositories;

import com.google.gson.Gson;
import com.valmerex.app.api.SuspendApiEndPointInterface;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestsRepositoryImpl_Factory implements Factory<TestsRepositoryImpl> {
  private final Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider;

  private final Provider<TestResultsRepository> testResultsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * The only String dependency here, so its position is unambiguous. It is supplied after
   * construction rather than to the constructor.
   */
  private final Provider<String> deviceTypeProvider;

  private final Provider<Gson> gsonProvider;

  public TestsRepositoryImpl_Factory(
      Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider,
      Provider<TestResultsRepository> testResultsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<String> deviceTypeProvider,
      Provider<Gson> gsonProvider) {
    this.apiEndPointInterfaceProvider = apiEndPointInterfaceProvider;
    this.testResultsRepositoryProvider = testResultsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TestsRepositoryImpl get() {
    // The constructor receives only these four values, so the device type and Gson are not yet
    // supplied by this factory while it runs.
    TestsRepositoryImpl instance = newInstance(apiEndPointInterfaceProvider.get(), testResultsRepositoryProvider.get(), userRepositoryProvider.get(), appDispatchersProvider.get());
    TestsRepositoryImpl_MembersInjector.injectDeviceType(instance, deviceTypeProvider.get());
    TestsRepositoryImpl_MembersInjector.injectGson(instance, gsonProvider.get());
    // Both post-construction injections finish before the instance is returned, so a caller of get
    // receives the object with all six dependencies applied.
    return instance;
  }

  public static TestsRepositoryImpl_Factory create(
      Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider,
      Provider<TestResultsRepository> testResultsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<String> deviceTypeProvider,
      Provider<Gson> gsonProvider) {
    return new TestsRepositoryImpl_Factory(apiEndPointInterfaceProvider, testResultsRepositoryProvider, userRepositoryProvider, appDispatchersProvider, deviceTypeProvider, gsonProvider);
  }

  /**
   * Produces an instance without the device type or Gson. Code that calls this directly has to
   * supply those two values itself.
   */
  public static TestsRepositoryImpl newInstance(
      SuspendApiEndPointInterface apiEndPointInterface,
      TestResultsRepository testResultsRepository, UserRepository userRepository,
      AppDispatchers appDispatchers) {
    return new TestsRepositoryImpl(apiEndPointInterface, testResultsRepository, userRepository, appDispatchers);
  }
}
