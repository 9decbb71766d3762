/*
 * Supplies ResetPasswordUseCase instances from an AuthRepository provider and an IO
 * CoroutineDispatcher provider. The providers are stored once and resolved on each get, and
 * newInstance performs the construction.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ResetPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Each call yields a new use case built from freshly resolved dependencies.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores the providers without invoking them.
    return new ResetPasswordUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static ResetPasswordUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ResetPasswordUseCase(authRepository, ioDispatcher);
  }
}
