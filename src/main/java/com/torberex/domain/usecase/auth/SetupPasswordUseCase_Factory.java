/*
 * Yields SetupPasswordUseCase objects for injection, resolving an AuthRepository and an IO
 * CoroutineDispatcher from providers only inside get. newInstance is the single place that calls
 * the use case constructor.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetupPasswordUseCase_Factory implements Factory<SetupPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SetupPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetupPasswordUseCase get() {
    // The repository is resolved before the dispatcher, and a new use case is returned on every
    // call.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SetupPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetupPasswordUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static SetupPasswordUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    // Argument order matches the use case constructor: repository first, dispatcher second.
    return new SetupPasswordUseCase(authRepository, ioDispatcher);
  }
}
