/*
 * Makes HasExistPhoneNumberUseCase instances for Dagger from an AuthRepository provider and a
 * CoroutineDispatcher provider. The factory holds no state beyond those two final references.
 * get() reads both providers each time and calls newInstance, which invokes the use case
 * constructor, so no result is cached and each request gets a new object.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HasExistPhoneNumberUseCase_Factory implements Factory<HasExistPhoneNumberUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HasExistPhoneNumberUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HasExistPhoneNumberUseCase get() {
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a factory that holds the given providers and resolves nothing until get() is called.
   */
  public static HasExistPhoneNumberUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HasExistPhoneNumberUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static HasExistPhoneNumberUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new HasExistPhoneNumberUseCase(authRepository, ioDispatcher);
  }
}
