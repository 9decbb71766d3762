/*
 * Produces LeaveServiceUseCase objects for injection, drawing an AuthRepository and an IO
 * CoroutineDispatcher from two providers. The factory holds no other state, so one factory can
 * serve any number of get calls.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeaveServiceUseCase_Factory implements Factory<LeaveServiceUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LeaveServiceUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LeaveServiceUseCase get() {
    // Resolves both providers afresh and builds a new use case on every call.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static LeaveServiceUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores the providers and resolves nothing.
    return new LeaveServiceUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static LeaveServiceUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new LeaveServiceUseCase(authRepository, ioDispatcher);
  }
}
