/*
 * Provides UpdatePasswordUseCase instances to Dagger. The factory holds a provider for an
 * AuthRepository and one for a CoroutineDispatcher. get reads both and passes them to newInstance,
 * which calls the two-argument constructor, and create wraps the given providers in a new factory.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdatePasswordUseCase_Factory implements Factory<UpdatePasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdatePasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdatePasswordUseCase get() {
    // Providers are read on each call, so a later get can receive different repository or
    // dispatcher objects if their bindings are unscoped.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdatePasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdatePasswordUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdatePasswordUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdatePasswordUseCase(authRepository, ioDispatcher);
  }
}
