/*
 * Dagger Factory that yields a new HasExistUsernameUseCase on each get call, assembled from an
 * AuthRepository and an IO CoroutineDispatcher. The providers are captured once and resolved only
 * inside get.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HasExistUsernameUseCase_Factory implements Factory<HasExistUsernameUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HasExistUsernameUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HasExistUsernameUseCase get() {
    // An exception thrown by either provider propagates out of get, and in that case no use case
    // is built.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static HasExistUsernameUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HasExistUsernameUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static wrapper around the constructor, taking the dependencies in the same order as the use
   * case constructor.
   */
  public static HasExistUsernameUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new HasExistUsernameUseCase(authRepository, ioDispatcher);
  }
}
