/*
 * Builds a UserRepositoryImpl through its six-argument constructor: analytics, the user id, token
 * and email DAOs, the dispatchers and the temporary token repository. create and the constructor
 * only store the providers, and nothing is resolved until get. get pulls one value from each
 * provider and hands them to newInstance, which can also be called with ready values to skip the
 * providers. This class keeps no instance, so each get call returns a new repository.
 */
package com.valmerex.app.repositories;

import com.valmerex.app.database.dao.UserEmailDao;
import com.valmerex.app.database.dao.UserIdDao;
import com.valmerex.app.database.dao.UserTokenDao;
import com.valmerex.core.analytics.api.Analytics;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserIdDao> userIdDaoProvider;

  private final Provider<UserTokenDao> userTokenDaoProvider;

  private final Provider<UserEmailDao> userEmailDaoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<TemporaryTokenRepository> temporaryTokenRepositoryProvider;

  public UserRepositoryImpl_Factory(Provider<Analytics> analyticsProvider,
      Provider<UserIdDao> userIdDaoProvider, Provider<UserTokenDao> userTokenDaoProvider,
      Provider<UserEmailDao> userEmailDaoProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<TemporaryTokenRepository> temporaryTokenRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userIdDaoProvider = userIdDaoProvider;
    this.userTokenDaoProvider = userTokenDaoProvider;
    this.userEmailDaoProvider = userEmailDaoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.temporaryTokenRepositoryProvider = temporaryTokenRepositoryProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Java evaluates these get calls left to right, so if one provider throws, the providers after
    // it are not called and no repository is built.
    return newInstance(analyticsProvider.get(), userIdDaoProvider.get(), userTokenDaoProvider.get(), userEmailDaoProvider.get(), appDispatchersProvider.get(), temporaryTokenRepositoryProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<Analytics> analyticsProvider,
      Provider<UserIdDao> userIdDaoProvider, Provider<UserTokenDao> userTokenDaoProvider,
      Provider<UserEmailDao> userEmailDaoProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<TemporaryTokenRepository> temporaryTokenRepositoryProvider) {
    return new UserRepositoryImpl_Factory(analyticsProvider, userIdDaoProvider, userTokenDaoProvider, userEmailDaoProvider, appDispatchersProvider, temporaryTokenRepositoryProvider);
  }

  public static UserRepositoryImpl newInstance(Analytics analytics, UserIdDao userIdDao,
      UserTokenDao userTokenDao, UserEmailDao userEmailDao, AppDispatchers appDispatchers,
      TemporaryTokenRepository temporaryTokenRepository) {
    // The argument order here must match the UserRepositoryImpl constructor; each parameter type
    // differs, so a swap would fail to compile rather than mix up values.
    return new UserRepositoryImpl(analytics, userIdDao, userTokenDao, userEmailDao, appDispatchers, temporaryTokenRepository);
  }
}
