/*
 * Builds GetCaptchaImageUseCase objects for Dagger from two providers, one for an AuthRepository
 * and one for a CoroutineDispatcher. create wraps the providers in a new factory. Each get() call
 * then resolves both providers and passes the values to newInstance, which calls the constructor,
 * so every call yields a fresh use case.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCaptchaImageUseCase_Factory implements Factory<GetCaptchaImageUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCaptchaImageUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCaptchaImageUseCase get() {
    // The providers are read here, not in the constructor, so the providers' own scoping decides
    // whether instances share a repository and dispatcher.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCaptchaImageUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCaptchaImageUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static GetCaptchaImageUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetCaptchaImageUseCase(authRepository, ioDispatcher);
  }
}
