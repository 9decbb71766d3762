/*
 * Supplies GetAuthCheckSumUseCase instances to Dagger from an AuthRepository provider and an IO
 * CoroutineDispatcher provider. create or the constructor stores the providers, get resolves them
 * on each call, and newInstance builds the object.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAuthCheckSumUseCase_Factory implements Factory<GetAuthCheckSumUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAuthCheckSumUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAuthCheckSumUseCase get() {
    // Resolution happens on every call, so each request gets a new use case.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAuthCheckSumUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAuthCheckSumUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAuthCheckSumUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    // Usable without Dagger when both dependencies are already at hand.
    return new GetAuthCheckSumUseCase(authRepository, ioDispatcher);
  }
}
