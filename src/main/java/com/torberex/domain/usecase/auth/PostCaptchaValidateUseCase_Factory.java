/*
 * Builds PostCaptchaValidateUseCase objects for Dagger from an AuthRepository and a
 * CoroutineDispatcher, both reached through providers. The providers are captured at creation and
 * only queried inside get(), which forwards the repository and dispatcher to newInstance. That
 * method constructs a new use case per call, and any reuse of the repository comes from the
 * provider's own binding.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostCaptchaValidateUseCase_Factory implements Factory<PostCaptchaValidateUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PostCaptchaValidateUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostCaptchaValidateUseCase get() {
    // If either provider throws, the exception passes straight out of get() and no use case is
    // built.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PostCaptchaValidateUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostCaptchaValidateUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static PostCaptchaValidateUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    return new PostCaptchaValidateUseCase(authRepository, ioDispatcher);
  }
}
