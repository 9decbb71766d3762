/*
 * Creates UnlockDormantUseCase objects for Dagger from an AuthRepository provider and a
 * CoroutineDispatcher provider. get asks both providers for a value and forwards them, repository
 * first, to newInstance, which invokes the constructor. create is the static entry point that
 * builds the factory around the two providers.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UnlockDormantUseCase_Factory implements Factory<UnlockDormantUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UnlockDormantUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UnlockDormantUseCase get() {
    // No caching takes place: every get builds a new UnlockDormantUseCase.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UnlockDormantUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UnlockDormantUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static UnlockDormantUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UnlockDormantUseCase(authRepository, ioDispatcher);
  }
}
