/*
 * Supplies UpdateUserCountryUseCase objects to Dagger. It keeps providers for an AuthRepository
 * and a CoroutineDispatcher. get pulls one value from each and forwards them to newInstance, which
 * runs the constructor, while create is how the graph obtains a factory for the two providers.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserCountryUseCase_Factory implements Factory<UpdateUserCountryUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUserCountryUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserCountryUseCase get() {
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUserCountryUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserCountryUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand. It does no null checks of
   * its own.
   */
  public static UpdateUserCountryUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateUserCountryUseCase(authRepository, ioDispatcher);
  }
}
