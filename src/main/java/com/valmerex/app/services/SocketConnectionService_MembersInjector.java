/*
 * Writes two dependencies into an existing SocketConnectionService: the user id retrieval use case
 * and the dispatchers. injectMembers asks each provider for one value per call and assigns them
 * through the static inject methods, which can also be called directly with ready values.
 */
package com.valmerex.app.services;

import com.valmerex.app.usecases.UserIdRetrievalUseCase;
import com.valmerex.utilities.AppDispatchers;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocketConnectionService_MembersInjector implements MembersInjector<SocketConnectionService> {
  private final Provider<UserIdRetrievalUseCase> userIdRetrievalUseCaseProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public SocketConnectionService_MembersInjector(
      Provider<UserIdRetrievalUseCase> userIdRetrievalUseCaseProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.userIdRetrievalUseCaseProvider = userIdRetrievalUseCaseProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  // Only stores the providers; values are fetched on each injectMembers call, so injecting two
  // services calls each provider twice.
  public static MembersInjector<SocketConnectionService> create(
      Provider<UserIdRetrievalUseCase> userIdRetrievalUseCaseProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new SocketConnectionService_MembersInjector(userIdRetrievalUseCaseProvider, appDispatchersProvider);
  }

  @Override
  public void injectMembers(SocketConnectionService instance) {
    // The use case is assigned before the dispatchers; if a provider throws, the fields after it
    // stay unset.
    injectUserIdRetrievalUseCase(instance, userIdRetrievalUseCaseProvider.get());
    injectAppDispatchers(instance, appDispatchersProvider.get());
  }

  public static void injectUserIdRetrievalUseCase(SocketConnectionService instance,
      UserIdRetrievalUseCase userIdRetrievalUseCase) {
    instance.userIdRetrievalUseCase = userIdRetrievalUseCase;
  }

  public static void injectAppDispatchers(SocketConnectionService instance,
      AppDispatchers appDispatchers) {
    instance.appDispatchers = appDispatchers;
  }
}
