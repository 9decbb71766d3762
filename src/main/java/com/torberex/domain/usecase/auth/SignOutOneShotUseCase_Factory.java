/*
 * Builds SignOutOneShotUseCase objects for Dagger's dependency graph from three providers: an
 * AuthRepository, a PreferenceRepository and a CoroutineDispatcher. The graph obtains a factory
 * through create, then calls get, which pulls one value from every provider and passes them to
 * newInstance. newInstance can also be called directly with ready-made dependencies.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignOutOneShotUseCase_Factory implements Factory<SignOutOneShotUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SignOutOneShotUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SignOutOneShotUseCase get() {
    // The providers are queried on every call, so a new use case is built each time. The argument
    // order must match the constructor: auth repository, then preferences, then dispatcher.
    return newInstance(authRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SignOutOneShotUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SignOutOneShotUseCase_Factory(authRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static SignOutOneShotUseCase newInstance(AuthRepository authRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new SignOutOneShotUseCase(authRepository, preferenceRepository, ioDispatcher);
  }
}
