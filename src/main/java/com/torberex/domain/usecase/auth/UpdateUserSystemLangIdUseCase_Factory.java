/*
 * Produces UpdateUserSystemLangIdUseCase instances for Dagger from an AuthRepository provider and
 * a CoroutineDispatcher provider. The graph calls create to get a factory and then calls get. get
 * resolves both providers and passes the results to newInstance, the single call site of the
 * constructor.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserSystemLangIdUseCase_Factory implements Factory<UpdateUserSystemLangIdUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUserSystemLangIdUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserSystemLangIdUseCase get() {
    // Provider lookups happen here, when an instance is requested, not when the factory is
    // created, so the factory can exist before its dependencies are resolved.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUserSystemLangIdUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserSystemLangIdUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateUserSystemLangIdUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateUserSystemLangIdUseCase(authRepository, ioDispatcher);
  }
}
