/*
 * Builds HasExistEmailUseCase objects from an AuthRepository and an IO CoroutineDispatcher, both
 * obtained through providers held in final fields. get is the only method that touches the
 * providers, and newInstance is the only one that calls the constructor.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HasExistEmailUseCase_Factory implements Factory<HasExistEmailUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HasExistEmailUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HasExistEmailUseCase get() {
    // The repository is resolved first, then the dispatcher, and both go to newInstance in
    // constructor order.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static HasExistEmailUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores the providers without calling them.
    return new HasExistEmailUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static HasExistEmailUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new HasExistEmailUseCase(authRepository, ioDispatcher);
  }
}
