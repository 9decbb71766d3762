/*
 * Supplies GetSmsAuthValidateUseCase instances to Dagger and holds an AuthRepository provider and
 * a CoroutineDispatcher provider. Nothing is resolved when the factory is built. get() pulls one
 * value from each provider and hands them to newInstance, repository first, which constructs a new
 * use case on every call.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSmsAuthValidateUseCase_Factory implements Factory<GetSmsAuthValidateUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSmsAuthValidateUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSmsAuthValidateUseCase get() {
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSmsAuthValidateUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSmsAuthValidateUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Callers that already hold a repository and a dispatcher can call this directly and skip the
   * providers. The argument order must match the use case constructor.
   */
  public static GetSmsAuthValidateUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSmsAuthValidateUseCase(authRepository, ioDispatcher);
  }
}
