/*
 * Builds RequestVerificationEmailUseCase objects for Dagger, resolving an AuthRepository and an IO
 * CoroutineDispatcher from stored providers only when get runs. newInstance holds the one
 * constructor call that get funnels into.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RequestVerificationEmailUseCase_Factory implements Factory<RequestVerificationEmailUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RequestVerificationEmailUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RequestVerificationEmailUseCase get() {
    // Both providers are called on every invocation, giving a new use case each time, with the
    // repository resolved before the dispatcher.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RequestVerificationEmailUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RequestVerificationEmailUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static RequestVerificationEmailUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    // Direct construction for callers that already hold both dependencies.
    return new RequestVerificationEmailUseCase(authRepository, ioDispatcher);
  }
}
