/*
 * Dagger factory that builds the OAuth2 authorization provider from a user token DAO, a temporary
 * token DAO and the app dispatchers. Each dependency comes through its own Provider and is read
 * only when get() runs. The result goes through NetworkModule's provider method with a null check.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.api.OAuth2AuthorizationProvider;
import com.valmerex.app.database.dao.UserTokenDao;
import com.valmerex.app.database.inmemory.TemporaryUserTokenDao;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOAuth2AuthorizationProvider$app_releaseFactory implements Factory<OAuth2AuthorizationProvider> {
  private final Provider<UserTokenDao> userTokenDaoProvider;

  private final Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public NetworkModule_ProvideOAuth2AuthorizationProvider$app_releaseFactory(
      Provider<UserTokenDao> userTokenDaoProvider,
      Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.userTokenDaoProvider = userTokenDaoProvider;
    this.temporaryUserTokenDaoProvider = temporaryUserTokenDaoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public OAuth2AuthorizationProvider get() {
    // Each call reads all three providers once, in parameter order, and returns a new provider
    // instance from the module.
    return provideOAuth2AuthorizationProvider$app_release(userTokenDaoProvider.get(), temporaryUserTokenDaoProvider.get(), appDispatchersProvider.get());
  }

  /**
   * Unlike a factory with no dependencies, each create() builds a new factory around the given
   * providers.
   */
  public static NetworkModule_ProvideOAuth2AuthorizationProvider$app_releaseFactory create(
      Provider<UserTokenDao> userTokenDaoProvider,
      Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new NetworkModule_ProvideOAuth2AuthorizationProvider$app_releaseFactory(userTokenDaoProvider, temporaryUserTokenDaoProvider, appDispatchersProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies; it throws
   * NullPointerException if the module returns null.
   */
  public static OAuth2AuthorizationProvider provideOAuth2AuthorizationProvider$app_release(
      UserTokenDao userTokenDao, TemporaryUserTokenDao temporaryUserTokenDao,
      AppDispatchers appDispatchers) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOAuth2AuthorizationProvider$app_release(userTokenDao, temporaryUserTokenDao, appDispatchers));
  }
}
