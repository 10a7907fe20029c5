/*
 * Dagger factory that builds OAuth2AuthorizationProviderImpl from three providers: the user token
 * DAO, the in-memory temporary token DAO and the app dispatchers. Callers obtain it through
 * create, and each call to get resolves the three providers afresh and passes their values to
 * newInstance, which calls the constructor directly.
 */
package com.valmerex.app.api;

import com.valmerex.app.database.dao.UserTokenDao;
import com.valmerex.app.database.inmemory.TemporaryUserTokenDao;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuth2AuthorizationProviderImpl_Factory implements Factory<OAuth2AuthorizationProviderImpl> {
  private final Provider<UserTokenDao> userTokenDaoProvider;

  private final Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public OAuth2AuthorizationProviderImpl_Factory(Provider<UserTokenDao> userTokenDaoProvider,
      Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.userTokenDaoProvider = userTokenDaoProvider;
    this.temporaryUserTokenDaoProvider = temporaryUserTokenDaoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public OAuth2AuthorizationProviderImpl get() {
    // Providers are read on every call, so whether instances are shared depends on how each
    // provider is scoped, not on this factory.
    return newInstance(userTokenDaoProvider.get(), temporaryUserTokenDaoProvider.get(), appDispatchersProvider.get());
  }

  public static OAuth2AuthorizationProviderImpl_Factory create(
      Provider<UserTokenDao> userTokenDaoProvider,
      Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new OAuth2AuthorizationProviderImpl_Factory(userTokenDaoProvider, temporaryUserTokenDaoProvider, appDispatchersProvider);
  }

  public static OAuth2AuthorizationProviderImpl newInstance(UserTokenDao userTokenDao,
      TemporaryUserTokenDao temporaryUserTokenDao, AppDispatchers appDispatchers) {
    // Static so callers holding ready values can build the provider without Provider wrappers; the
    // argument order matches the constructor.
    return new OAuth2AuthorizationProviderImpl(userTokenDao, temporaryUserTokenDao, appDispatchers);
  }
}
