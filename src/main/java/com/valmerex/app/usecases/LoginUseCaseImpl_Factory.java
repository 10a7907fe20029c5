/*
 * Produces LoginUseCaseImpl objects for Dagger from one LoginRepository provider; get() reads the
 * provider and passes the repository on to newInstance.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
    private final Provider<LoginRepository> loginRepositoryProvider;

    public LoginUseCaseImpl_Factory(Provider<LoginRepository> loginRepositoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    @Override
    public LoginUseCaseImpl get() {
        // A new use case is built on every call, as nothing is stored here.
        return newInstance(loginRepositoryProvider.get());
    }

    public static LoginUseCaseImpl_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
        return new LoginUseCaseImpl_Factory(loginRepositoryProvider);
    }

    /**
     * Lets callers that already hold a repository build the use case directly.
     */
    public static LoginUseCaseImpl newInstance(LoginRepository loginRepository) {
        return new LoginUseCaseImpl(loginRepository);
    }
}
